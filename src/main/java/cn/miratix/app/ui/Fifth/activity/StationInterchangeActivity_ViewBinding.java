/*
 * Binds StationInterchangeActivity's account and amount fields, tv_all and tv_ok from the given
 * view tree into the activity. It makes tv_ok forward clicks to the activity's onClick through a
 * debouncing listener. unbind, allowed only once, clears those four fields and detaches the tv_ok
 * listener held in view7f080311.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class StationInterchangeActivity_ViewBinding implements Unbinder {
  private StationInterchangeActivity target;

  private View view7f080311;

  @UiThread
  public StationInterchangeActivity_ViewBinding(StationInterchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationInterchangeActivity_ViewBinding(final StationInterchangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // tv_ok is looked up as a plain View first so that the same reference can be kept for unbind
    // and given the listener, and it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view7f080311 = view;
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
    StationInterchangeActivity target = this.target;
    // A null target means unbind has already run; clearing target first makes any later call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_count = null;
    target.tv_all = null;
    target.tv_ok = null;

    view7f080311.setOnClickListener(null);
    view7f080311 = null;
  }
}
