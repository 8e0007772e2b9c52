/*
 * Butter Knife binding that looks up the list, the refresh layout and the empty-state stub by id
 * and stores them in the activity's fields, then sets them back to null on unbind.
 * findRequiredViewAsType throws if an id is missing from the layout or the view has a different
 * type.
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

public class OfficakNoticeActivity_ViewBinding implements Unbinder {
  private OfficakNoticeActivity target;

  @UiThread
  public OfficakNoticeActivity_ViewBinding(OfficakNoticeActivity target) {
    // With no root given, lookups search the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficakNoticeActivity_ViewBinding(OfficakNoticeActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficakNoticeActivity target = this.target;
    // Unbinding a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
  }
}
