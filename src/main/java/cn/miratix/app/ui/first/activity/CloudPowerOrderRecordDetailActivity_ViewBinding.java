/*
 * Binds the views of a CloudPowerOrderRecordDetailActivity to its package-visible fields by
 * resource id, and unbind clears them again. The constructor looks up each view under a root view
 * and casts it to the field's type. If the view is missing or of another type, binding fails with
 * an error that names the field. unbind nulls the same fields and drops the target.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudPowerOrderRecordDetailActivity_ViewBinding implements Unbinder {
  private CloudPowerOrderRecordDetailActivity target;

  @UiThread
  public CloudPowerOrderRecordDetailActivity_ViewBinding(CloudPowerOrderRecordDetailActivity target) {
    // With no root given, lookups search the whole window, so the activity's layout must already
    // be in its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudPowerOrderRecordDetailActivity_ViewBinding(CloudPowerOrderRecordDetailActivity target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPowerOrderRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_status = null;
    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
  }
}
