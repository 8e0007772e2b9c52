/*
 * Finds the seven views of TrusteeshipAccountActivity in a root view and stores them in its
 * fields: banner, account label, refresh layout, list, empty stub and the two totals. A missing id
 * or a view of the wrong type makes a lookup throw. On unbind it clears all seven fields, so the
 * activity must not touch them afterwards.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrusteeshipAccountActivity_ViewBinding implements Unbinder {
  private TrusteeshipAccountActivity target;

  @UiThread
  public TrusteeshipAccountActivity_ViewBinding(TrusteeshipAccountActivity target) {
    // The window's decor view is searched, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrusteeshipAccountActivity_ViewBinding(TrusteeshipAccountActivity target, View source) {
    this.target = target;

    // These fields must be set before initData, which sets the banner and label and adds the
    // refresh listener.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.tv_totalUsdt = Utils.findRequiredViewAsType(source, R.id.tv_totalUsdt, "field 'tv_totalUsdt'", TextView.class);
    target.tv_totalCny = Utils.findRequiredViewAsType(source, R.id.tv_totalCny, "field 'tv_totalCny'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipAccountActivity target = this.target;
    // Only one unbind is allowed; a second one throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the fields are cleared, so this binding no longer holds the activity.
    this.target = null;

    target.ll_bg = null;
    target.tv_account_name = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.viewStub = null;
    target.tv_totalUsdt = null;
    target.tv_totalCny = null;
  }
}
