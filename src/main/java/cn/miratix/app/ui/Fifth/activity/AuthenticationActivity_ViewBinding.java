/*
 * Looks up the nine views of AuthenticationActivity by id and assigns them to its fields. It also
 * sends clicks on the get-code view and the confirm button to the activity's onClick, which
 * branches on the view id. Each required lookup fails if the layout lacks the id or holds a view
 * of another type. unbind clears the fields and listeners and may be called only once.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Holds the tv_get_code view so unbind can detach its click listener.
   */
  private View view1112;

  /**
   * Holds the tv_confirm button for the same detaching step in unbind.
   */
  private View view1490;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_bank_code = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'et_bank_code'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The view is fetched once and serves both as the field value and as the click source.
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view1112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to Button. The activity's text watcher toggles its enabled state, and onClick submits
    // the form from it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", Button.class);
    view1490 = view;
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
    AuthenticationActivity target = this.target;
    // Guards against a second unbind. Once target is null, any further call throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_area = null;
    target.et_name = null;
    target.et_card = null;
    target.et_phone = null;
    target.et_bank_code = null;
    target.et_bank = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.tv_confirm = null;

    // Listeners are removed before the view references are dropped, so neither view keeps a
    // callback into the old activity.
    view1112.setOnClickListener(null);
    view1112 = null;
    view1490.setOnClickListener(null);
    view1490 = null;
  }
}
