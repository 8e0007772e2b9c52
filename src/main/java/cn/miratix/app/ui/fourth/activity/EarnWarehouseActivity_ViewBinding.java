/*
 * Binds the earnings warehouse views from a root view to EarnWarehouseActivity's fields and routes
 * clicks on the back image to the activity's onClick. unbind nulls every field, removes that
 * listener and marks the binding as spent, so a second call throws.
 */
package cn.miratix.app.ui.fourth.activity;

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

public class EarnWarehouseActivity_ViewBinding implements Unbinder {
  private EarnWarehouseActivity target;

  /**
   * Held only so unbind can detach the back image's click listener.
   */
  private View ivBackClickView;

  @UiThread
  public EarnWarehouseActivity_ViewBinding(EarnWarehouseActivity target) {
    // With the decor view as root, the activity's content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnWarehouseActivity_ViewBinding(final EarnWarehouseActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once and used both as the field and as the click source. A
    // missing id throws with both uses named in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    // Debounced: a second click that comes before the main thread has run its queue once is
    // ignored, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_machineTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_machineTotalProfit, "field 'tv_machineTotalProfit'", TextView.class);
    target.tv_poolTodayRelease = Utils.findRequiredViewAsType(source, R.id.tv_poolTodayRelease, "field 'tv_poolTodayRelease'", TextView.class);
    target.tv_machineTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_machineTodayProfit, "field 'tv_machineTodayProfit'", TextView.class);
    target.tv_today_release = Utils.findRequiredViewAsType(source, R.id.tv_today_release, "field 'tv_today_release'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnWarehouseActivity target = this.target;
    // The target is cleared before the fields, so this check makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_machineTotalProfit = null;
    target.tv_poolTodayRelease = null;
    target.tv_machineTodayProfit = null;
    target.tv_today_release = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
