/*
 * Binds ThirdLevelTeamActivity's RecyclerView, ViewStub and SmartRefreshLayout from the given view
 * tree into the activity, and clears them again in unbind. It attaches no listeners, so unbind
 * only nulls the three fields and the stored target, and it throws if called a second time.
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

public class ThirdLevelTeamActivity_ViewBinding implements Unbinder {
  private ThirdLevelTeamActivity target;

  @UiThread
  public ThirdLevelTeamActivity_ViewBinding(ThirdLevelTeamActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLevelTeamActivity_ViewBinding(ThirdLevelTeamActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLevelTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;
  }
}
