/*
 * Binds CollideRecordActivity's list, refresh layout and stub fields to views under a root view,
 * by default the window's decor view, and unbind clears them. Each lookup requires the id to exist
 * with the expected type, so a layout lacking rv_list, refreshLayout or viewStub fails at bind
 * time.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollideRecordActivity_ViewBinding implements Unbinder {
  private CollideRecordActivity target;

  @UiThread
  public CollideRecordActivity_ViewBinding(CollideRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollideRecordActivity_ViewBinding(CollideRecordActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollideRecordActivity target = this.target;
    // target is nulled on the first call, so a second call to unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
  }
}
