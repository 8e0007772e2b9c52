/*
 * Binds the select icon, the tab layout and the pager of TradeHallFragment2 to its fields. Taps on
 * iv_select go to the fragment's onClick. unbind sets the fields to null and removes that
 * listener, and a second call throws.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;
import cn.miratix.app.widget.EnhanceTabLayout;

public class TradeHallFragment2_ViewBinding implements Unbinder
{
  private TradeHallFragment2 target;
  
  /**
   * Keeps the iv_select view so unbind can remove its listener after the field has been set to
   * null.
   */
  private View view7f0800f8;
  
  @UiThread
  public TradeHallFragment2_ViewBinding(final TradeHallFragment2 target, View source)
  {
    this.target = target;
    View view;
    // Fails if iv_select is missing from source. The message names both the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    view7f0800f8 = view;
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
    TradeHallFragment2 target = this.target;
    // A null target means unbind has already run, so a repeated call throws IllegalStateException.
    if (target != null) {
      this.target = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.iv_select = null;
    target.tab_layout = null;
    target.viewPager = null;
    // Removes the listener, which refers to the fragment, from the view.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
