/*
 * Looks up the list, refresh layout and empty-state stub of TransactionNoticeActivity in a root
 * view and stores them in its fields, then clears those fields on unbind. A lookup throws if a
 * view id is missing or has another type, so the layout must hold all three views.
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

public class TransactionNoticeActivity_ViewBinding implements Unbinder {
  private TransactionNoticeActivity target;

  @UiThread
  public TransactionNoticeActivity_ViewBinding(TransactionNoticeActivity target) {
    // With no root given, the whole window is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionNoticeActivity_ViewBinding(TransactionNoticeActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionNoticeActivity target = this.target;
    // Unbinding twice fails here instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the target is no longer held even if a later step fails.
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
  }
}
