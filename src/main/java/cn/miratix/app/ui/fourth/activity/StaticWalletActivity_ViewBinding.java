/*
 * Butter Knife binding for StaticWalletActivity: it fills the two text-view fields and wraps the
 * buy button's click in a debouncing listener that calls the activity's onClick. The button view
 * is kept in a field so unbind can remove that listener. unbind also sets the text-view fields to
 * null, and a second unbind throws.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class StaticWalletActivity_ViewBinding implements Unbinder {
  private StaticWalletActivity target;

  /**
   * Holds the tv_buy view so unbind can clear its click listener; the activity has no field for
   * this button.
   */
  private View view2131231297;

  @UiThread
  public StaticWalletActivity_ViewBinding(StaticWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaticWalletActivity_ViewBinding(final StaticWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The description string is used in the error raised when no view with this id is found.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ye = null;
    target.tv_total = null;

    // Removing the listener drops the button's reference to the anonymous listener, and with it to
    // the activity.
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
  }
}
