/*
 * Looks up the activity's list, empty-view stub and refresh layout in a source view and assigns
 * them to its bound fields; unbind clears them. Each lookup fails with the quoted field
 * description if an id is missing.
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

public class SecondLevelTeamActivity_ViewBinding implements Unbinder {
  private SecondLevelTeamActivity target;

  @UiThread
  public SecondLevelTeamActivity_ViewBinding(SecondLevelTeamActivity target) {
    // Defaults the source to the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondLevelTeamActivity_ViewBinding(SecondLevelTeamActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondLevelTeamActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;
  }
}
