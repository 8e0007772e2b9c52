/*
 * Connects BonusWalletActivity's eight views to its fields and routes clicks on tv_all and
 * tv_confirm to its onClick, then undoes both on unbind. The two clickable views are also kept in
 * this binding's own fields so unbind can detach their listeners after the activity's fields are
 * nulled. The one-argument constructor searches the window's decor view, so the content layout
 * must be set first.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class BonusWalletActivity_ViewBinding implements Unbinder {
  private BonusWalletActivity target;

  /**
   * Held apart from target.tv_all so the listener can still be detached in unbind after the
   * activity's field is cleared.
   */
  private View tvAllView;

  private View tvConfirmView;

  @UiThread
  public BonusWalletActivity_ViewBinding(BonusWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusWalletActivity_ViewBinding(final BonusWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_worth = Utils.findRequiredViewAsType(source, R.id.tv_worth, "field 'tv_worth'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    // Found as a plain View first so one reference serves both the typed field and the click
    // listener; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_worth = null;
    target.tv_total = null;
    target.tv_ye = null;
    target.tv_sd = null;
    target.et_number = null;
    target.tv_all = null;
    target.tv_get = null;
    target.tv_confirm = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures through the final target parameter.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
