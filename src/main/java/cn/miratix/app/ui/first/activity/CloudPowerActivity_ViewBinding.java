/*
 * Links CloudPowerActivity's ten view fields to its layout and sends clicks on the recharge, team,
 * pledge and profit views to the activity's onClick. Construction looks up every view as required
 * and keeps the four clickable ones in private fields. unbind nulls the activity's fields and then
 * uses those private references to detach the listeners. The binding works only once: after unbind
 * the target is null, and a second unbind throws.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CloudPowerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private CloudPowerActivity target;

  /**
   * The four clickable views are kept here because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View tvRechargeView;

  private View tvMyTeamView;

  private View llPledgeView;

  private View llProfitView;

  @UiThread
  public CloudPowerActivity_ViewBinding(CloudPowerActivity target) {
    // Searches the window's decor view, so the layout must already be in the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudPowerActivity_ViewBinding(final CloudPowerActivity target, View source) {
    this.target = target;

    // A missing view, or a view of another class, makes these lookups throw with the field name in
    // the message.
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_totalExpend = Utils.findRequiredViewAsType(source, R.id.tv_totalExpend, "field 'tv_totalExpend'", TextView.class);
    target.tv_totalEarn = Utils.findRequiredViewAsType(source, R.id.tv_totalEarn, "field 'tv_totalEarn'", TextView.class);
    target.tv_ye_name = Utils.findRequiredViewAsType(source, R.id.tv_ye_name, "field 'tv_ye_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    tvRechargeView = view;
    // The debouncing listener drops a click that comes too close after another and passes the rest
    // to onClick, where the view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_team, "field 'tv_my_team' and method 'onClick'");
    target.tv_my_team = Utils.castView(view, R.id.tv_my_team, "field 'tv_my_team'", TextView.class);
    tvMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tabs and pager get no listeners here; the activity wires them itself in initData.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_pledge, "field 'll_pledge' and method 'onClick'");
    target.ll_pledge = Utils.castView(view, R.id.ll_pledge, "field 'll_pledge'", LinearLayout.class);
    llPledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profit, "field 'll_profit' and method 'onClick'");
    target.ll_profit = Utils.castView(view, R.id.ll_profit, "field 'll_profit'", LinearLayout.class);
    llProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPowerActivity target = this.target;
    // Stops a repeated unbind before it reaches the view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ye = null;
    target.tv_totalExpend = null;
    target.tv_totalEarn = null;
    target.tv_ye_name = null;
    target.tv_recharge = null;
    target.tv_my_team = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_pledge = null;
    target.ll_profit = null;

    // Detaching each listener lets the views drop their reference to the activity.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvMyTeamView.setOnClickListener(null);
    tvMyTeamView = null;
    llPledgeView.setOnClickListener(null);
    llPledgeView = null;
    llProfitView.setOnClickListener(null);
    llProfitView = null;
  }
}
