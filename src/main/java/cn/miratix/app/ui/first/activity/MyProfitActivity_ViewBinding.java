/*
 * Assigns MyProfitActivity's ten bound fields from views found by id under a source view. Taps on
 * iv_back and iv_miner go to the activity's onClick through debouncing listeners. Those two
 * clickable views are kept in fields so that unbind can remove their listeners after nulling the
 * activity's fields. unbind works once and throws on a second call.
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

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  /**
   * Held so unbind can remove the back view's click listener.
   */
  private View ivBackView;

  /**
   * Held so unbind can remove the iv_miner view's click listener.
   */
  private View ivMinerView;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // The search root defaults to the window's decor view, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Throws if the id is missing; the message names both the field and the onClick method tied to
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener turns rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.tv_earnall = Utils.findRequiredViewAsType(source, R.id.tv_earnall, "field 'tv_earnall'", TextView.class);
    target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_miner, "field 'iv_miner' and method 'onClick'");
    // castView throws if the view with this id is not a TextView, which matches the activity's
    // field type.
    target.iv_miner = Utils.castView(view, R.id.iv_miner, "field 'iv_miner'", TextView.class);
    ivMinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_earnyesterday = Utils.findRequiredViewAsType(source, R.id.tv_earnyesterday, "field 'tv_earnyesterday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A null target means bindings are already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.nsv_view = null;
    target.viewStub = null;
    target.tv_earnall = null;
    target.tv_paid = null;
    target.iv_miner = null;
    target.tv_balance = null;
    target.tv_earnyesterday = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMinerView.setOnClickListener(null);
    ivMinerView = null;
  }
}
