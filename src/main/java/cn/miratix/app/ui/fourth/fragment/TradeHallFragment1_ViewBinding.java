/*
 * Binds the order link, the tab layout and the pager of TradeHallFragment1 to its fields. Taps on
 * tv_order go to the fragment's onClick. unbind sets the fields to null and removes that listener,
 * and it may run only once.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;
import cn.miratix.app.widget.EnhanceTabLayout;

public class TradeHallFragment1_ViewBinding implements Unbinder
{
  private TradeHallFragment1 target;
  
  /**
   * Keeps the tv_order view so unbind can remove its listener after the field has been set to
   * null.
   */
  private View view7f080313;
  
  @UiThread
  public TradeHallFragment1_ViewBinding(final TradeHallFragment1 target, View source)
  {
    this.target = target;
    View view;
    // Fails if tv_order is missing from source. The message names both the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    view7f080313 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
  
  @CallSuper
  public void unbind()
  {
    TradeHallFragment1 target = this.target;
    // If target is already null, unbind has already run, so a repeated call throws.
    if (target != null) {
      this.target = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tv_order = null;
    target.tab_layout = null;
    target.viewPager = null;
    // Removes the listener, which refers to the fragment, from the view.
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
  }
}
