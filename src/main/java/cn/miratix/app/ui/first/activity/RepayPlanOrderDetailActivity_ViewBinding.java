/*
 * Binds RepayPlanOrderDetailActivity's annotated view fields to views found under a root view and
 * sends clicks on tv_cancel to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root. unbind clears every bound field and the click listener, and it
 * can run only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class RepayPlanOrderDetailActivity_ViewBinding implements Unbinder {
  private RepayPlanOrderDetailActivity target;

  /**
   * Keeps its own reference to the cancel view so unbind can still remove the listener after
   * target.tv_cancel has been set to null.
   */
  private View tvCancelView;

  @UiThread
  public RepayPlanOrderDetailActivity_ViewBinding(RepayPlanOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayPlanOrderDetailActivity_ViewBinding(final RepayPlanOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error message.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_add_date = Utils.findRequiredViewAsType(source, R.id.tv_add_date, "field 'tv_add_date'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tv_amount1'", TextView.class);
    target.tv_repaid_amount = Utils.findRequiredViewAsType(source, R.id.tv_repaid_amount, "field 'tv_repaid_amount'", TextView.class);
    // The cancel view is looked up as a plain View so that one reference is both cast into the
    // field and given the listener. Its description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener ignores clicks until it re-enables itself on the main
    // thread. A rapid double tap therefore reaches the activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_norepay = Utils.findRequiredViewAsType(source, R.id.tv_norepay, "field 'tv_norepay'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanOrderDetailActivity target = this.target;
    // target is set to null right after this check, so a second call to unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.tv_order_state = null;
    target.tv_order_amount = null;
    target.tv_order_no = null;
    target.tv_add_date = null;
    target.tv_amount = null;
    target.tv_count = null;
    target.tv_city = null;
    target.tv_amount1 = null;
    target.tv_repaid_amount = null;
    target.tv_cancel = null;
    target.tv_norepay = null;
    target.rv_list = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // class.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
