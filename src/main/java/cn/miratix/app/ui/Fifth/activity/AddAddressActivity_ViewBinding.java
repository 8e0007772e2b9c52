/*
 * Looks up AddAddressActivity's views by id under a root view, stores them in the activity's
 * fields, and sends taps on tv_ok and iv_scan to the activity's one onClick, which tells them
 * apart by the view it receives. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run only once, and afterwards every field it touched is null.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that to reject a second call.
   */
  private AddAddressActivity target;

  private View tvOkView;

  private View ivScanView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_address =
        Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // findRequiredView throws when the layout has no view with this id, so a renamed id fails at
    // bind time rather than at first use.
    view =
        Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok =
        Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_remark =
        Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view =
        Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan =
        Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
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
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails the check above.
    this.target = null;

    target.et_address = null;
    target.tv_ok = null;
    target.et_remark = null;
    target.iv_scan = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
