/*
 * Connects LookCardDetailActivity's annotated fields to views found by id under a root view, and
 * routes taps on the two plan buttons to its onClick. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must already be set. Each required
 * lookup throws at once, naming the quoted field, when a view is missing or has another type.
 * unbind reverses the work: it nulls the fields and detaches both click listeners, and it can
 * succeed only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class LookCardDetailActivity_ViewBinding implements Unbinder {
  private LookCardDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the customized plan view.
   */
  private View view2131231357;

  /**
   * Kept so unbind can remove the click listener from the select way view.
   */
  private View view2131231608;

  @UiThread
  public LookCardDetailActivity_ViewBinding(LookCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookCardDetailActivity_ViewBinding(final LookCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
    target.tv_bill_date = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tv_bill_date'", TextView.class);
    target.tv_repay_date = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tv_repay_date'", TextView.class);
    target.tv_finish_number = Utils.findRequiredViewAsType(source, R.id.tv_finish_number, "field 'tv_finish_number'", TextView.class);
    target.tv_start_number = Utils.findRequiredViewAsType(source, R.id.tv_start_number, "field 'tv_start_number'", TextView.class);
    target.tv_cancel_number = Utils.findRequiredViewAsType(source, R.id.tv_cancel_number, "field 'tv_cancel_number'", TextView.class);
    // The view is looked up as a plain View first, so the same object can be cast into the field
    // and can also receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_customized_plan, "field 'tv_customized_plan' and method 'onClick'");
    target.tv_customized_plan = Utils.castView(view, R.id.tv_customized_plan, "field 'tv_customized_plan'", TextView.class);
    view2131231357 = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_way, "field 'tv_select_way' and method 'onClick'");
    target.tv_select_way = Utils.castView(view, R.id.tv_select_way, "field 'tv_select_way'", TextView.class);
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookCardDetailActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer point at the old view tree.
    target.iv_bank_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_no = null;
    target.tv_quota = null;
    target.tv_bill_date = null;
    target.tv_repay_date = null;
    target.tv_finish_number = null;
    target.tv_start_number = null;
    target.tv_cancel_number = null;
    target.tv_customized_plan = null;
    target.tv_select_way = null;
    target.rv_list = null;
    target.viewStub = null;

    // The listeners are removed from the stored views because each anonymous listener holds the
    // target activity.
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;
  }
}
