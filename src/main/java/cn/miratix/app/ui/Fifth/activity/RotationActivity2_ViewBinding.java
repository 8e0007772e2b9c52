/*
 * Ties RotationActivity2's view fields to the views in its layout and routes clicks on six of them
 * to the activity's onClick. The constructor fills every field by id and keeps each clickable
 * view, so unbind can clear both the fields and the listeners. A required lookup throws if its id
 * is missing or the view has the wrong type.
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

public class RotationActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private RotationActivity2 target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View tvAllView;
  private View tvSelectView;
  private View tvTgView;
  private View tvFbView;
  private View ivSwitchView;
  private View tvRotationView;

  @UiThread
  public RotationActivity2_ViewBinding(RotationActivity2 target) {
    // Looks the views up from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotationActivity2_ViewBinding(final RotationActivity2 target, View source) {
    this.target = target;

    View view;
    target.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
    // Views that both fill a field and take a click are found once, then cast, and the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tg, "field 'tv_tg' and method 'onClick'");
    target.tv_tg = Utils.castView(view, R.id.tv_tg, "field 'tv_tg'", TextView.class);
    tvTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fb, "field 'tv_fb' and method 'onClick'");
    target.tv_fb = Utils.castView(view, R.id.tv_fb, "field 'tv_fb'", TextView.class);
    tvFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_currency_name = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tv_currency_name'", TextView.class);
    target.tv_rquantity_name = Utils.findRequiredViewAsType(source, R.id.tv_rquantity_name, "field 'tv_rquantity_name'", TextView.class);
    // iv_switch is also routed to onClick like the other five clickable views.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onClick'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotation, "field 'tv_rotation' and method 'onClick'");
    target.tv_rotation = Utils.castView(view, R.id.tv_rotation, "field 'tv_rotation'", TextView.class);
    tvRotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_available is only filled in, with no click listener attached.
    target.tv_available = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotationActivity2 target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field in the activity, so later use of a view after unbind fails.
    target.et_quantity = null;
    target.tv_all = null;
    target.tv_select = null;
    target.tv_tg = null;
    target.tv_fb = null;
    target.tv_currency_name = null;
    target.tv_rquantity_name = null;
    target.iv_switch = null;
    target.tv_rotation = null;
    target.tv_available = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvTgView.setOnClickListener(null);
    tvTgView = null;
    tvFbView.setOnClickListener(null);
    tvFbView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvRotationView.setOnClickListener(null);
    tvRotationView = null;
  }
}
