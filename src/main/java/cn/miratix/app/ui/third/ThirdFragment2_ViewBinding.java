/*
 * Binds ThirdFragment2's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup is required, so the layout must contain every id and the
 * expected view type. unbind may be called only once per binder.
 */
package cn.miratix.app.ui.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class ThirdFragment2_ViewBinding implements Unbinder {
  private ThirdFragment2 target;

  @UiThread
  public ThirdFragment2_ViewBinding(ThirdFragment2 target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.btn_tab1 = Utils.findRequiredViewAsType(source, R.id.btn_tab1, "field 'btn_tab1'", RadioButton.class);
    target.btn_tab2 = Utils.findRequiredViewAsType(source, R.id.btn_tab2, "field 'btn_tab2'", RadioButton.class);
    target.ll_bar2 = Utils.findRequiredViewAsType(source, R.id.ll_bar2, "field 'll_bar2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment2 target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.btn_tab1 = null;
    target.btn_tab2 = null;
    target.ll_bar2 = null;
  }
}
