/*
 * Connects PaymentMethodActivity to its layout. The constructor finds the three row layouts and
 * three state labels under the given root and stores them in the activity's fields. A click on any
 * row goes to the activity's onClick through a DebouncingOnClickListener. unbind undoes this once,
 * clearing the fields and the row listeners; a second call throws IllegalStateException.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  private View view7f080146;

  private View view7f080143;

  private View view7f080147;

  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so no field is ever
    // left silently null.
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'll_bank' and method 'onClick'");
    target.ll_bank = Utils.castView(view, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    // The row is also kept here so unbind can still detach its listener after the activity's
    // fields have been nulled.
    view7f080146 = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onClick'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view7f080143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onClick'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bank_state = Utils.findRequiredViewAsType(source, R.id.tv_bank_state, "field 'tv_bank_state'", TextView.class);
    target.tv_alipay_state = Utils.findRequiredViewAsType(source, R.id.tv_alipay_state, "field 'tv_alipay_state'", TextView.class);
    target.tv_weixin_state = Utils.findRequiredViewAsType(source, R.id.tv_weixin_state, "field 'tv_weixin_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // target also marks whether the bindings are live: it is nulled before anything else, so any
    // later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bank = null;
    target.ll_alipay = null;
    target.ll_wechat = null;
    target.tv_bank_state = null;
    target.tv_alipay_state = null;
    target.tv_weixin_state = null;

    // Listeners are removed through the saved views, because the activity's fields were just set
    // to null.
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
  }
}
