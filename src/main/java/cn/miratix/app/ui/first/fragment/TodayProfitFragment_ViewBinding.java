/*
 * Looks up TodayProfitFragment's list, view stub and refresh layout in its inflated view and nulls
 * those fields when unbound.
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

public class TodayProfitFragment_ViewBinding implements Unbinder {
  private TodayProfitFragment target;

  /**
   * Each field is assigned straight from source by id and class; the layout must contain all three
   * or this constructor throws IllegalStateException.
   */
  @UiThread
  public TodayProfitFragment_ViewBinding(TodayProfitFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayProfitFragment target = this.target;
    // Guards against a repeated unbind; target is cleared next, so the binding no longer refers to
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;
  }
}
