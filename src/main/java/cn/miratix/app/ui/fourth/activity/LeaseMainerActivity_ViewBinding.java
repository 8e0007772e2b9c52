/*
 * Binds the refresh layout, the list and the empty-state stub of the shared list layout to
 * LeaseMainerActivity's fields. unbind clears them and throws if the binding was already cleared.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaseMainerActivity_ViewBinding implements Unbinder {
  private LeaseMainerActivity target;

  @UiThread
  public LeaseMainerActivity_ViewBinding(LeaseMainerActivity target) {
    // Uses the decor view as root, so setContent must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseMainerActivity_ViewBinding(LeaseMainerActivity target, View source) {
    this.target = target;

    // All three lookups are required; a missing id or a wrong view type throws
    // IllegalStateException naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseMainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this check makes any later call fail.
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
    target.viewStub = null;
  }
}
