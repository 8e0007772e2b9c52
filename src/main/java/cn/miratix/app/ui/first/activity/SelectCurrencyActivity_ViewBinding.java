/*
 * Stores the currency list RecyclerView in the activity's rv_list field, and sets it back to null
 * when unbind is called.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class SelectCurrencyActivity_ViewBinding implements Unbinder {
  private SelectCurrencyActivity target;

  @UiThread
  public SelectCurrencyActivity_ViewBinding(SelectCurrencyActivity target) {
    // Searches the decor view, so the activity must have set its layout first or the required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCurrencyActivity_ViewBinding(SelectCurrencyActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCurrencyActivity target = this.target;
    // Guards against a second unbind: target is already null by then, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
