/*
 * Connects RegisterActivity to its layout. It finds four EditText fields, two CheckBoxes and five
 * clickable views under the given root and stores them in the activity. Each clickable view gets a
 * DebouncingOnClickListener that forwards to the activity's onClick. Only the five click targets
 * are also kept here, because unbind must remove their listeners after it has nulled the
 * activity's fields. unbind may run only once: the activity reference is cleared first, so a
 * second call throws.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f080115;

  private View view7f0800e7;

  private View view7f08019e;

  private View view7f0801e7;

  private View view7f080206;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window decor view, so setContent must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // For plain fields, findRequiredViewAsType fails when the id is absent or the view is not of
    // the requested class.
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
    target.et_register_pwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_register_pwd'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // A click target is first fetched as a plain View, then cast for the typed field, then saved
    // so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f080115 = view;
    // Every listener forwards to the one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkBox and cb_check get no click binding here; RegisterActivity.initData attaches their
    // checked-change listeners.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f08019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb_check is bound last, and it is the checkbox whose state gates the register button.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The earlier unbind has already nulled target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so the views can no longer be reached through
    // it after unbinding.
    target.et_register_phone = null;
    target.et_register_pwd = null;
    target.et_invite_code = null;
    target.et_code = null;
    target.iv_close = null;
    target.checkBox = null;
    target.tv_register = null;
    target.tv_get_code = null;
    target.tv_login = null;
    target.tv_service = null;
    target.cb_check = null;

    // Listeners are removed through the saved views rather than the target fields, since those
    // were just set to null.
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
