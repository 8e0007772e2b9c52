/*
 * Binds TodayProfitActivity's six view fields to its layout and sends iv_back clicks to the
 * activity's onClick through a debounced listener. The iv_back view is kept in view2131230929 so
 * that unbind can detach that listener after it has nulled the activity's fields. unbind may run
 * only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class TodayProfitActivity_ViewBinding implements Unbinder {
  private TodayProfitActivity target;

  /**
   * Holds the iv_back view only so that unbind can remove its click listener.
   */
  private View view2131230929;

  @UiThread
  public TodayProfitActivity_ViewBinding(TodayProfitActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayProfitActivity_ViewBinding(final TodayProfitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks iv_back; the quoted text names the field and the onClick method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_divided_earn = Utils.findRequiredViewAsType(source, R.id.tv_divided_earn, "field 'tv_divided_earn'", TextView.class);
    target.tv_total_earn = Utils.findRequiredViewAsType(source, R.id.tv_total_earn, "field 'tv_total_earn'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayProfitActivity target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_ye = null;
    target.tv_divided_earn = null;
    target.tv_total_earn = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops the activity reference that the anonymous listener captured.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
