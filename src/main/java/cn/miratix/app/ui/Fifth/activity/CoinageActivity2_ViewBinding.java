/*
 * Binds CoinageActivity2's layout to its fields and click handler in ButterKnife's way. The
 * constructor looks up eleven views by id and stores each in the activity's package-visible field.
 * It routes five of them to the activity's onClick through a DebouncingOnClickListener and keeps
 * those five in its own fields so unbind can detach them. unbind may run only once; afterwards
 * both the activity's view fields and this object's references are null.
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

public class CoinageActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CoinageActivity2 target;

  /**
   * The clickable views are kept only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewSelect;

  private View viewSave;

  private View viewCopyAddress;

  private View viewCarry;

  private View viewUpload;

  @UiThread
  public CoinageActivity2_ViewBinding(CoinageActivity2 target) {
    // Binds against the activity's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinageActivity2_ViewBinding(final CoinageActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the given description when the id is
    // absent, so a layout missing any bound view fails here instead of later.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    viewSelect = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only displayed or read need no listener, so they are found and cast in one
    // step.
    target.tv_currency_logo = Utils.findRequiredViewAsType(source, R.id.tv_currency_logo, "field 'tv_currency_logo'", ImageView.class);
    target.tv_currency_type = Utils.findRequiredViewAsType(source, R.id.tv_currency_type, "field 'tv_currency_type'", TextView.class);
    target.tv_currency_name = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tv_currency_name'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_address, "field 'tv_copy_address' and method 'onClick'");
    target.tv_copy_address = Utils.castView(view, R.id.tv_copy_address, "field 'tv_copy_address'", TextView.class);
    viewCopyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carry, "field 'tv_carry' and method 'onClick'");
    target.tv_carry = Utils.castView(view, R.id.tv_carry, "field 'tv_carry'", TextView.class);
    viewCarry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    viewUpload = view;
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
    CoinageActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.ll_select = null;
    target.tv_currency_logo = null;
    target.tv_currency_type = null;
    target.tv_currency_name = null;
    target.iv_qrcode = null;
    target.tv_save = null;
    target.tv_address = null;
    target.tv_copy_address = null;
    target.tv_carry = null;
    target.et_quantity = null;
    target.iv_upload = null;

    // Listeners are removed through the stored views because the activity's own fields were
    // already cleared above.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCopyAddress.setOnClickListener(null);
    viewCopyAddress = null;
    viewCarry.setOnClickListener(null);
    viewCarry = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
