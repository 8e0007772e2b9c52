/*
 * Binds MyBuyDetailActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view.
 * The two-argument constructor takes any root view and assigns each field by id. It fails if a
 * required view is missing or has the wrong type. unbind drops the target reference and sets every
 * bound field to null.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class MyBuyDetailActivity_ViewBinding implements Unbinder {
  private MyBuyDetailActivity target;

  @UiThread
  public MyBuyDetailActivity_ViewBinding(MyBuyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyDetailActivity_ViewBinding(MyBuyDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name for its error message, so a layout that lacks an id
    // names the field that needed it.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_countOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_countOrderNum, "field 'tv_countOrderNum'", TextView.class);
    target.tv_thirtyDayOrder = Utils.findRequiredViewAsType(source, R.id.tv_thirtyDayOrder, "field 'tv_thirtyDayOrder'", TextView.class);
    target.tv_orderRate = Utils.findRequiredViewAsType(source, R.id.tv_orderRate, "field 'tv_orderRate'", TextView.class);
    target.tv_pass_time = Utils.findRequiredViewAsType(source, R.id.tv_pass_time, "field 'tv_pass_time'", TextView.class);
    target.ll_sell = Utils.findRequiredViewAsType(source, R.id.ll_sell, "field 'll_sell'", LinearLayout.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_list2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rv_list2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyDetailActivity target = this.target;
    // Calling unbind a second time finds the target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.iv_rank = null;
    target.tv_nickname = null;
    target.tv_time = null;
    target.tv_countOrderNum = null;
    target.tv_thirtyDayOrder = null;
    target.tv_orderRate = null;
    target.tv_pass_time = null;
    target.ll_sell = null;
    target.ll_buy = null;
    target.rv_list = null;
    target.rv_list2 = null;
  }
}
