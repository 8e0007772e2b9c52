/*
 * Connects AccountCancelFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's matching field, and routes clicks on tv_confirm, tv_start and
 * tv_get_code to the fragment's onClick. The three clickable views are also kept here so unbind
 * can remove their listeners and clear every field, after which the binding cannot be used again.
 */
package cn.miratix.app.ui.Fifth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class AccountCancelFragment_ViewBinding implements Unbinder {
  private AccountCancelFragment target;

  /**
   * Holds the tv_confirm view so unbind can detach its listener. The two fields below do the same
   * for tv_start and tv_get_code.
   */
  private View view2131231335;

  private View view2131231625;

  private View view2131231413;

  @UiThread
  public AccountCancelFragment_ViewBinding(final AccountCancelFragment target, View source) {
    this.target = target;

    View view;
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131231335 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131231413 = view;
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
    AccountCancelFragment target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout1 = null;
    target.ll_layout2 = null;
    target.tv_confirm = null;
    target.tv_start = null;
    target.tv_state = null;
    target.et_login_phone = null;
    target.et_code = null;
    target.tv_get_code = null;

    // Listeners are removed so the views no longer hold the fragment through their click
    // callbacks.
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
  }
}
