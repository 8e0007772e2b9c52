/*
 * Butter Knife binder for ZeroCurrencyDetailFragment. The constructor finds the two LinearLayouts
 * by id in the given root view and stores them on the fragment, and unbind() clears them again.
 */
package cn.miratix.app.ui.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class ZeroCurrencyDetailFragment_ViewBinding implements Unbinder {
  private ZeroCurrencyDetailFragment target;

  @UiThread
  public ZeroCurrencyDetailFragment_ViewBinding(ZeroCurrencyDetailFragment target, View source) {
    this.target = target;

    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroCurrencyDetailFragment target = this.target;
    // unbind works only once: the first call nulls target, so a second call fails here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout1 = null;
    target.ll_layout2 = null;
  }
}
