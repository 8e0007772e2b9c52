/*
 * Butter Knife binding for UpdateAuthenticationInfoActivity. The constructor looks up each
 * annotated view under the given root and assigns it to the activity's fields, failing when a
 * required view is missing or has the wrong type. Only tv_confirm gets a click listener, a
 * DebouncingOnClickListener that forwards to target.onClick. Its view is kept in view7f080267 so
 * unbind can detach it. unbind clears the target and every field, and a second call throws
 * IllegalStateException.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class UpdateAuthenticationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the binding was already released.
   */
  private UpdateAuthenticationInfoActivity target;

  private View view7f080267;

  @UiThread
  public UpdateAuthenticationInfoActivity_ViewBinding(UpdateAuthenticationInfoActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAuthenticationInfoActivity_ViewBinding(final UpdateAuthenticationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_bank_code = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'et_bank_code'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    // Uses findRequiredView plus castView instead of findRequiredViewAsType because the untyped
    // view is also stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f080267 = view;
    // The debouncing wrapper ignores taps that come in too close together, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_name_clear = Utils.findRequiredViewAsType(source, R.id.iv_name_clear, "field 'iv_name_clear'", ImageView.class);
    target.iv_dicard_clear = Utils.findRequiredViewAsType(source, R.id.iv_dicard_clear, "field 'iv_dicard_clear'", ImageView.class);
    target.iv_phone_clear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'iv_phone_clear'", ImageView.class);
    target.iv_backCard_clear = Utils.findRequiredViewAsType(source, R.id.iv_backCard_clear, "field 'iv_backCard_clear'", ImageView.class);
    target.iv_bank_clear = Utils.findRequiredViewAsType(source, R.id.iv_bank_clear, "field 'iv_bank_clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAuthenticationInfoActivity target = this.target;
    // Guards against unbinding twice, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_area = null;
    target.tv_message = null;
    target.et_name = null;
    target.et_card = null;
    target.et_phone = null;
    target.et_bank_code = null;
    target.et_bank = null;
    target.tv_confirm = null;
    target.iv_name_clear = null;
    target.iv_dicard_clear = null;
    target.iv_phone_clear = null;
    target.iv_backCard_clear = null;
    target.iv_bank_clear = null;

    // Removing the listener also drops the anonymous listener's reference to target.
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
  }
}
