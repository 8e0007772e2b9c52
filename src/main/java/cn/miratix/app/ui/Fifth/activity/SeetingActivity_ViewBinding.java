/*
 * Links SeetingActivity to its layout. The constructor finds each view in the source tree, casts
 * it and stores it in the activity's field. For six clickable views it also keeps a reference and
 * installs a debounced listener that calls the activity's onClick. unbind reverses this by
 * clearing the fields and detaching those listeners.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class SeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SeetingActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131231004;

  private View view2131231530;

  private View view2131231464;

  private View view2131231002;

  private View view2131231463;

  private View view2131231692;

  @UiThread
  public SeetingActivity_ViewBinding(SeetingActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeetingActivity_ViewBinding(final SeetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
    // The view is looked up once and then cast, because the same view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd, "field 'tv_pay_pwd' and method 'onClick'");
    target.tv_pay_pwd = Utils.castView(view, R.id.tv_pay_pwd, "field 'tv_pay_pwd'", TextView.class);
    view2131231530 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tv_login_pwd' and method 'onClick'");
    target.tv_login_pwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tv_login_pwd'", TextView.class);
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "field 'll_authentication' and method 'onClick'");
    target.ll_authentication = Utils.castView(view, R.id.ll_authentication, "field 'll_authentication'", LinearLayout.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'll_avatar' and method 'onClick'");
    target.ll_avatar = Utils.castView(view, R.id.ll_avatar, "field 'll_avatar'", LinearLayout.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tv_unit' and method 'onClick'");
    target.tv_unit = Utils.castView(view, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    view2131231692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are display-only and get no listener.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onClick'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    view2131231463 = view;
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
    SeetingActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding onto views after unbinding.
    target.et_nickname = null;
    target.tv_id = null;
    target.tv_account = null;
    target.iv_user_avatar = null;
    target.tv_pay_pwd = null;
    target.tv_login_pwd = null;
    target.ll_authentication = null;
    target.ll_avatar = null;
    target.tv_unit = null;
    target.tv_state = null;
    target.tv_version = null;
    target.tv_login_out = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
  }
}
