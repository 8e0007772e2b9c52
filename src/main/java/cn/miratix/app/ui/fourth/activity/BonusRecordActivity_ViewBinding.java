/*
 * Binds the refresh layout, RecyclerView and empty-state ViewStub of a BonusRecordActivity to its
 * fields by resource id, and nulls them on unbind. The constructor must run after the content view
 * is set, since lookups search the window's decor view, and unbind may be called only once.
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

public class BonusRecordActivity_ViewBinding implements Unbinder {
  private BonusRecordActivity target;

  @UiThread
  public BonusRecordActivity_ViewBinding(BonusRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusRecordActivity_ViewBinding(BonusRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusRecordActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
    target.viewStub = null;
  }
}
