/*
 * Looks up five views of a BbOrderActivity by resource id and stores them in its fields, then
 * nulls those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content layout must already be set. unbind may run only once, after
 * which the binding holds no reference to the activity.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BbOrderActivity_ViewBinding implements Unbinder {
  private BbOrderActivity target;

  @UiThread
  public BbOrderActivity_ViewBinding(BbOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbOrderActivity_ViewBinding(BbOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, and the quoted field name appears in that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbOrderActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;
  }
}
