/*
 * Binds the TabLayout and ViewPager of the RepayPlanActiivty screen into its fields, and clears
 * them on unbind.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class RepayPlanActiivty_ViewBinding implements Unbinder {
  private RepayPlanActiivty target;

  @UiThread
  public RepayPlanActiivty_ViewBinding(RepayPlanActiivty target) {
    // Delegates with the decor view as root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayPlanActiivty_ViewBinding(RepayPlanActiivty target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view is not the requested class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanActiivty target = this.target;
    // unbind works once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
