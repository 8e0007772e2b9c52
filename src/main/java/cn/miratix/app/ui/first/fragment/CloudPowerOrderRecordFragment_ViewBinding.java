/*
 * Binds rv_list, refreshLayout and viewStub of a CloudPowerOrderRecordFragment's layout into its
 * fields, throwing if any is missing or of another type. unbind nulls the three fields and works
 * only once; there are no click listeners to detach.
 */
package cn.miratix.app.ui.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudPowerOrderRecordFragment_ViewBinding implements Unbinder {
  private CloudPowerOrderRecordFragment target;

  @UiThread
  public CloudPowerOrderRecordFragment_ViewBinding(CloudPowerOrderRecordFragment target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPowerOrderRecordFragment target = this.target;
    // target was nulled on the first call, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
  }
}
