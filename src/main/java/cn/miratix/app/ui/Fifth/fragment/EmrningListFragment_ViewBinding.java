/*
 * Binds EmrningListFragment's list, refresh layout and empty-state stub from its layout into the
 * fragment's fields, and clears them again on unbind. No click handlers are bound, so unbinding
 * only nulls the fields. Calling unbind twice throws IllegalStateException.
 */
package cn.miratix.app.ui.Fifth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmrningListFragment_ViewBinding implements Unbinder {
  private EmrningListFragment target;

  @UiThread
  public EmrningListFragment_ViewBinding(EmrningListFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view is of another
    // type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmrningListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
  }
}
