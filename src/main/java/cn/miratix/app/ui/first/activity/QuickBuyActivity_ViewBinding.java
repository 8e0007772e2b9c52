/*
 * Binds QuickBuyActivity's buy, sell and select views from a root view into its fields and routes
 * clicks on those three plus iv_back to the activity's onClick through debouncing listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class QuickBuyActivity_ViewBinding implements Unbinder {
  private QuickBuyActivity target;

  /**
   * Each of these keeps a clicked view so unbind can still detach its listener after the
   * activity's fields are nulled.
   */
  private View view2131231297;

  private View view2131231609;

  private View view2131230968;

  private View view2131230929;

  @UiThread
  public QuickBuyActivity_ViewBinding(QuickBuyActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickBuyActivity_ViewBinding(final QuickBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed view
    // surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view2131231297 = view;
    // The debouncing listener drops a second click arriving before the first has been handled, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tv_sell' and method 'onClick'");
    target.tv_sell = Utils.castView(view, R.id.tv_sell, "field 'tv_sell'", TextView.class);
    view2131231609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickBuyActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_buy = null;
    target.tv_sell = null;
    target.iv_select = null;

    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231609.setOnClickListener(null);
    view2131231609 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
