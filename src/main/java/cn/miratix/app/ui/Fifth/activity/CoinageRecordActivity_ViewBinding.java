/*
 * Binds the record list, the empty-state stub and the refresh layout of CoinageRecordActivity to
 * its fields by view id, and clears those fields again on unbind.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinageRecordActivity_ViewBinding implements Unbinder {
  private CoinageRecordActivity target;

  @UiThread
  public CoinageRecordActivity_ViewBinding(CoinageRecordActivity target) {
    // Looks the views up in the window's decor view, so the activity's content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinageRecordActivity_ViewBinding(CoinageRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with that id or the view is of another
    // type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinageRecordActivity target = this.target;
    // unbind works once; a second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;
  }
}
