/*
 * Connects a PayBondActivity to its layout by looking up five required TextViews under a root
 * view. tv_confirm and tv_select also get debouncing listeners that forward to target.onClick, and
 * both are kept in private fields so unbind can detach them. unbind clears the activity's fields
 * and throws if called a second time.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class PayBondActivity_ViewBinding implements Unbinder {
  private PayBondActivity target;

  private View view2131231335;

  private View view2131231603;

  @UiThread
  public PayBondActivity_ViewBinding(PayBondActivity target) {
    // Searches the window's decor view, so setContent must already have run, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBondActivity_ViewBinding(final PayBondActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView fails here, naming the field and the onClick
    // method it feeds.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the activity's single onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only display values set by setList and the currency dialog, so they get no
    // listener.
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PayBondActivity target = this.target;
    // A second call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.tv_select = null;
    target.tv_deposit = null;
    target.tv_amount = null;
    target.tv_ye = null;

    // Detaching the listeners removes the views' references to the captured activity.
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
  }
}
