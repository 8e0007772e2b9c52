/*
 * Attaches BuyFragmentOrder's TabLayout and ViewPager fields to views found in its layout, and
 * drops them again in unbind.
 */
package cn.miratix.app.ui.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class BuyFragmentOrder_ViewBinding implements Unbinder {
  private BuyFragmentOrder target;

  @UiThread
  public BuyFragmentOrder_ViewBinding(BuyFragmentOrder target, View source) {
    this.target = target;

    // The view found by id is cast to the given class; a missing id or wrong type ends in
    // IllegalStateException naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyFragmentOrder target = this.target;
    // Guards against unbinding twice; the target reference is released first so this binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
