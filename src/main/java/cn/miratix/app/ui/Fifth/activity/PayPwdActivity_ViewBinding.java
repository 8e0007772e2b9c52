/*
 * Butter Knife binding for the pay-password screen: it finds both text views, stores them in the
 * activity's fields, and keeps its own references to them. Each view gets a debounced click
 * listener that forwards to the activity's onClick. unbind clears the fields and removes both
 * listeners.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class PayPwdActivity_ViewBinding implements Unbinder {
  private PayPwdActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's field is cleared.
   */
  private View tvUpdatePwdView;

  private View tvForgetPwdView;

  @UiThread
  public PayPwdActivity_ViewBinding(PayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdActivity_ViewBinding(final PayPwdActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_update_pwd, "field 'tv_update_pwd' and method 'onClick'");
    target.tv_update_pwd = Utils.castView(view, R.id.tv_update_pwd, "field 'tv_update_pwd'", TextView.class);
    tvUpdatePwdView = view;
    // Debounced so a rapid second tap is dropped instead of calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onClick'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    tvForgetPwdView = view;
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
    PayPwdActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_update_pwd = null;
    target.tv_forget_pwd = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    tvUpdatePwdView.setOnClickListener(null);
    tvUpdatePwdView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
