/*
 * Binds TrusteeshipAccountFragment's banner container, title, refresh layout, list, empty-state
 * stub and two total fields from its layout into the fragment, and clears them on unbind. No
 * clicks are bound here; the fragment passes itself to its adapter as the item-click listener
 * instead. A second unbind throws IllegalStateException because the first one clears the target
 * reference.
 */
package cn.miratix.app.ui.Fifth.fragment;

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

public class TrusteeshipAccountFragment_ViewBinding implements Unbinder {
  private TrusteeshipAccountFragment target;

  @UiThread
  public TrusteeshipAccountFragment_ViewBinding(TrusteeshipAccountFragment target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of the wrong class makes binding fail with
    // the quoted field description.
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
    TrusteeshipAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.ll_bg = null;
    target.tv_account_name = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.viewStub = null;
    target.tv_totalUsdt = null;
    target.tv_totalCny = null;
  }
}
