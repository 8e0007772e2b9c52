/*
 * Binds the eight TextViews of AuthenticationInfoActiivity by id onto its fields. There are no
 * click bindings here, so unbind only clears the fields. Each lookup fails if the id is missing or
 * names a view that is not a TextView, and unbind may be called only once.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class AuthenticationInfoActiivity_ViewBinding implements Unbinder {
  private AuthenticationInfoActiivity target;

  @UiThread
  public AuthenticationInfoActiivity_ViewBinding(AuthenticationInfoActiivity target) {
    // Looks up views under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationInfoActiivity_ViewBinding(AuthenticationInfoActiivity target, View source) {
    this.target = target;

    // Every lookup is independent, so their order does not matter. A missing view fails the whole
    // bind here rather than later.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_certificates_member = Utils.findRequiredViewAsType(source, R.id.tv_certificates_member, "field 'tv_certificates_member'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_bank_code = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tv_bank_code'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationInfoActiivity target = this.target;
    // Once target has been cleared, a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views after unbinding.
    target.tv_state = null;
    target.tv_nickname = null;
    target.tv_account = null;
    target.tv_country = null;
    target.tv_certificates_member = null;
    target.tv_phone = null;
    target.tv_bank_code = null;
    target.tv_bank_name = null;
  }
}
