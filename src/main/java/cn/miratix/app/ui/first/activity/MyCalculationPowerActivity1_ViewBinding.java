/*
 * Binds MyCalculationPowerActivity1's annotated view fields to views found under a root view and
 * wires the order and back buttons to the activity's onClick. The single-argument constructor uses
 * the window's decor view as the root, so it must run after the activity's content has been set.
 * unbind clears every field and both click listeners, and it may be called only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCalculationPowerActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private MyCalculationPowerActivity1 target;

  /**
   * Kept so unbind can detach this button's listener after the activity's field has been cleared.
   */
  private View tvOrderView;
  private View ivBackView;

  @UiThread
  public MyCalculationPowerActivity1_ViewBinding(MyCalculationPowerActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCalculationPowerActivity1_ViewBinding(final MyCalculationPowerActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.tv_countHashRate = Utils.findRequiredViewAsType(source, R.id.tv_countHashRate, "field 'tv_countHashRate'", TextView.class);
    target.tv_lineHashRate = Utils.findRequiredViewAsType(source, R.id.tv_lineHashRate, "field 'tv_lineHashRate'", TextView.class);
    target.tv_stopHashRate = Utils.findRequiredViewAsType(source, R.id.tv_stopHashRate, "field 'tv_stopHashRate'", TextView.class);
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    tvOrderView = view;
    // Clicks go through a debouncing listener, so a rapid repeat click is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalculationPowerActivity1 target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_countHashRate = null;
    target.tv_lineHashRate = null;
    target.tv_stopHashRate = null;
    target.tv_order = null;
    target.rv_list = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.nsv_view = null;
    target.viewStub = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
