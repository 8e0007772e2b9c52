/*
 * Binds the views of a CustomizedPlanDetailActiivty to its fields, wires the pay view's click to
 * the activity's onClick, and undoes both in unbind. The constructor looks up each view under a
 * source view and throws if one is missing or has another type. unbind clears every field and the
 * pay listener, and it may run only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CustomizedPlanDetailActiivty_ViewBinding implements Unbinder {
  private CustomizedPlanDetailActiivty target;

  /**
   * Holds the pay view so unbind can remove the click listener it was given.
   */
  private View view2131231523;

  @UiThread
  public CustomizedPlanDetailActiivty_ViewBinding(CustomizedPlanDetailActiivty target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedPlanDetailActiivty_ViewBinding(final CustomizedPlanDetailActiivty target, View source) {
    this.target = target;

    View view;
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
    target.tv_repay_date = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tv_repay_date'", TextView.class);
    target.tv_bill_date = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tv_bill_date'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view is found untyped first because it serves both the field and the click listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131231523 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedPlanDetailActiivty target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bank_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_no = null;
    target.tv_quota = null;
    target.tv_repay_date = null;
    target.tv_bill_date = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_pay = null;
    target.tv_total_price = null;

    // Removing the listener stops the anonymous listener from keeping a reference to the activity
    // after unbind.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
  }
}
