/*
 * Connects views in a fragment's layout to that fragment's fields, so `target` must already exist
 * and `source` must be the root view that holds every id used here. The constructor looks up 18
 * views and stores each one in a field of `target`. It also points 13 of those views at the single
 * `target.onClick`. It keeps its own reference to each clickable view, so `unbind` can still reach
 * those views after it has nulled the fragment's fields. `unbind` then clears the fields, detaches
 * the listeners and marks the binding as spent.
 */
package cn.miratix.app.ui.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.appoa.aframework.widget.pager.UPMarqueeView;
import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` uses null here to mean the bindings were
   * already cleared.
   */
  private FirstFragment target;

  /**
   * Each of these `*View` fields holds a clickable view apart from the fragment's field. `unbind`
   * nulls the fragment's fields first and still needs these references to remove the listeners.
   */
  private View llMineFeildView;

  private View llSelectCurrency1View;

  private View llSelectCurrency2View;

  private View llSelectCurrency3View;

  private View llSelectCurrency4View;

  private View llYbbView;

  private View llAiView;

  private View llCloudView;

  private View llTplanView;

  private View llQuuickBuyView;

  private View tvHqView;

  private View tvInviteView;

  private View tvHelpInfoView;

  /**
   * Must run on the UI thread. Every lookup is "required", so a missing id or a view of the wrong
   * class throws at once and the binding is never half built.
   */
  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is cast into the fragment's field, saved
    // in this class's field, and given a listener.
    View view;
    // Finds and casts in one step; this form is used only for views that get no click listener.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The description string only feeds the exception message if the view is absent, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_mine_feild, "field 'll_mine_feild' and method 'onClick'");
    // The cast is separate from the lookup because the uncast view is still needed for the
    // listener and the saved reference; a class mismatch throws here.
    target.ll_mine_feild = Utils.castView(view, R.id.ll_mine_feild, "field 'll_mine_feild'", LinearLayout.class);
    llMineFeildView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before it calls `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 13 clickable views route to this same method, so `onClick` has to tell them apart by
        // `v.getId()`.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_currency1, "field 'll_select_currency1' and method 'onClick'");
    target.ll_select_currency1 = Utils.castView(view, R.id.ll_select_currency1, "field 'll_select_currency1'", LinearLayout.class);
    llSelectCurrency1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_currency2, "field 'll_select_currency2' and method 'onClick'");
    target.ll_select_currency2 = Utils.castView(view, R.id.ll_select_currency2, "field 'll_select_currency2'", LinearLayout.class);
    llSelectCurrency2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_currency3, "field 'll_select_currency3' and method 'onClick'");
    target.ll_select_currency3 = Utils.castView(view, R.id.ll_select_currency3, "field 'll_select_currency3'", LinearLayout.class);
    llSelectCurrency3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_currency4, "field 'll_select_currency4' and method 'onClick'");
    target.ll_select_currency4 = Utils.castView(view, R.id.ll_select_currency4, "field 'll_select_currency4'", LinearLayout.class);
    llSelectCurrency4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ybb, "field 'll_ybb' and method 'onClick'");
    target.ll_ybb = Utils.castView(view, R.id.ll_ybb, "field 'll_ybb'", LinearLayout.class);
    llYbbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ai, "field 'll_ai' and method 'onClick'");
    target.ll_ai = Utils.castView(view, R.id.ll_ai, "field 'll_ai'", LinearLayout.class);
    llAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cloud, "field 'll_cloud' and method 'onClick'");
    target.ll_cloud = Utils.castView(view, R.id.ll_cloud, "field 'll_cloud'", LinearLayout.class);
    llCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tplan, "field 'll_tplan' and method 'onClick'");
    target.ll_tplan = Utils.castView(view, R.id.ll_tplan, "field 'll_tplan'", LinearLayout.class);
    llTplanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quuick_buy, "field 'll_quuick_buy' and method 'onClick'");
    target.ll_quuick_buy = Utils.castView(view, R.id.ll_quuick_buy, "field 'll_quuick_buy'", LinearLayout.class);
    llQuuickBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hq, "field 'tv_hq' and method 'onClick'");
    target.tv_hq = Utils.castView(view, R.id.tv_hq, "field 'tv_hq'", TextView.class);
    tvHqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    // The layout view with this id must be an `ImageView`, whatever its name suggests; any other
    // class makes the cast throw.
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", ImageView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_info, "field 'tv_help_info' and method 'onClick'");
    target.tv_help_info = Utils.castView(view, R.id.tv_help_info, "field 'tv_help_info'", TextView.class);
    tvHelpInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last four views only fill fields, so they need no saved reference and no listener
    // cleanup.
    target.up_main_message = Utils.findRequiredViewAsType(source, R.id.up_main_message, "field 'up_main_message'", UPMarqueeView.class);
    target.home_play_banner = Utils.findRequiredViewAsType(source, R.id.home_play_banner, "field 'home_play_banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_bar2 = Utils.findRequiredViewAsType(source, R.id.ll_bar2, "field 'll_bar2'", LinearLayout.class);
  }

  /**
   * Meant to be called once when the fragment drops its view. A second call throws
   * `IllegalStateException` instead of failing later on null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding stops holding the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling all 18 fields lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.rv_list = null;
    target.ll_mine_feild = null;
    target.ll_select_currency1 = null;
    target.ll_select_currency2 = null;
    target.ll_select_currency3 = null;
    target.ll_select_currency4 = null;
    target.ll_ybb = null;
    target.ll_ai = null;
    target.ll_cloud = null;
    target.ll_tplan = null;
    target.ll_quuick_buy = null;
    target.tv_hq = null;
    target.tv_invite = null;
    target.tv_help_info = null;
    target.up_main_message = null;
    target.home_play_banner = null;
    target.refreshLayout = null;
    target.ll_bar2 = null;

    // Each listener is an anonymous class that captures `target`. Removing it keeps a
    // still-referenced view from pinning the fragment.
    llMineFeildView.setOnClickListener(null);
    llMineFeildView = null;
    llSelectCurrency1View.setOnClickListener(null);
    llSelectCurrency1View = null;
    llSelectCurrency2View.setOnClickListener(null);
    llSelectCurrency2View = null;
    llSelectCurrency3View.setOnClickListener(null);
    llSelectCurrency3View = null;
    llSelectCurrency4View.setOnClickListener(null);
    llSelectCurrency4View = null;
    llYbbView.setOnClickListener(null);
    llYbbView = null;
    llAiView.setOnClickListener(null);
    llAiView = null;
    llCloudView.setOnClickListener(null);
    llCloudView = null;
    llTplanView.setOnClickListener(null);
    llTplanView = null;
    llQuuickBuyView.setOnClickListener(null);
    llQuuickBuyView = null;
    tvHqView.setOnClickListener(null);
    tvHqView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvHelpInfoView.setOnClickListener(null);
    tvHelpInfoView = null;
  }
}
