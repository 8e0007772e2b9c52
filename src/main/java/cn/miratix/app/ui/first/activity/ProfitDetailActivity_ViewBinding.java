/*
 * Connects ProfitDetailActivity's thirteen annotated fields to widgets in its layout and sends
 * clicks on ten of them to the activity's onClick. The constructor looks up each id under a root
 * view, casts it and writes it into the activity. For clickable widgets it also installs a
 * debouncing listener and keeps the view in a private field. unbind undoes this once: it clears
 * the activity fields, then uses the kept views to remove the listeners.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so that a second unbind call is detected and
   * rejected.
   */
  private ProfitDetailActivity target;

  /**
   * Kept here because unbind clears the activity's iv_back before detaching listeners, so the
   * listener can only be removed through this reference; the other View fields serve the same
   * purpose.
   */
  private View ivBackView;

  private View tvTodayProfitView;

  private View tvFinancialFlowView;

  private View tvDayProfitView;

  private View tvWithdrawalView;

  private View ivMinerView;

  private View llEarn1View;

  private View llEarn2View;

  private View llTab1View;

  private View llTab2View;

  /**
   * Searches from the window's decor view, so the activity's content must already be set, or
   * findRequiredView throws for the first missing id.
   */
  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds widgets in layout order. A missing id makes findRequiredView throw, and a widget of the
   * wrong class makes castView throw, so layout mismatches surface at bind time instead of as null
   * fields later.
   */
  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    // Holds the current clickable widget so the same object can be cast into the activity field
    // and saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Each listener calls the activity's one onClick, which switches on the view id. The
    // debouncing base class drops a click that arrives before the main thread re-enables clicks,
    // so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields use findRequiredViewAsType and have no listener, so unbind only has to
    // null them.
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_profit, "field 'tv_today_profit' and method 'onClick'");
    target.tv_today_profit = Utils.castView(view, R.id.tv_today_profit, "field 'tv_today_profit'", TextView.class);
    tvTodayProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hashLastDay = Utils.findRequiredViewAsType(source, R.id.tv_hashLastDay, "field 'tv_hashLastDay'", TextView.class);
    target.tv_earnLastDay = Utils.findRequiredViewAsType(source, R.id.tv_earnLastDay, "field 'tv_earnLastDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_financial_flow, "field 'tv_financial_flow' and method 'onClick'");
    target.tv_financial_flow = Utils.castView(view, R.id.tv_financial_flow, "field 'tv_financial_flow'", TextView.class);
    tvFinancialFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_profit, "field 'tv_day_profit' and method 'onClick'");
    target.tv_day_profit = Utils.castView(view, R.id.tv_day_profit, "field 'tv_day_profit'", TextView.class);
    tvDayProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal' and method 'onClick'");
    target.tv_withdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'", TextView.class);
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity declares iv_miner as a TextView, so the cast is to TextView; an image widget at
    // this id would make castView throw.
    view = Utils.findRequiredView(source, R.id.iv_miner, "field 'iv_miner' and method 'onClick'");
    target.iv_miner = Utils.castView(view, R.id.iv_miner, "field 'iv_miner'", TextView.class);
    ivMinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_earn1 and ll_tab1, like ll_earn2 and ll_tab2, get separate listeners, but the activity
    // handles each pair in one case.
    view = Utils.findRequiredView(source, R.id.ll_earn1, "field 'll_earn1' and method 'onClick'");
    target.ll_earn1 = Utils.castView(view, R.id.ll_earn1, "field 'll_earn1'", LinearLayout.class);
    llEarn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn2, "field 'll_earn2' and method 'onClick'");
    target.ll_earn2 = Utils.castView(view, R.id.ll_earn2, "field 'll_earn2'", LinearLayout.class);
    llEarn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1' and method 'onClick'");
    target.ll_tab1 = Utils.castView(view, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2' and method 'onClick'");
    target.ll_tab2 = Utils.castView(view, R.id.ll_tab2, "field 'll_tab2'", LinearLayout.class);
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set, and may run only once; the second call finds target
   * null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so a repeat call always reaches the exception rather than
    // partly re-running.
    this.target = null;

    // Clearing these means the activity no longer references its widgets after unbinding.
    target.iv_back = null;
    target.tv_ye = null;
    target.tv_today_profit = null;
    target.tv_hashLastDay = null;
    target.tv_earnLastDay = null;
    target.tv_financial_flow = null;
    target.tv_day_profit = null;
    target.tv_withdrawal = null;
    target.iv_miner = null;
    target.ll_earn1 = null;
    target.ll_earn2 = null;
    target.ll_tab1 = null;
    target.ll_tab2 = null;

    // The anonymous listeners captured target, so they must be removed to cut the views' link back
    // to the activity. The saved views are used because the activity fields are already null at
    // this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTodayProfitView.setOnClickListener(null);
    tvTodayProfitView = null;
    tvFinancialFlowView.setOnClickListener(null);
    tvFinancialFlowView = null;
    tvDayProfitView.setOnClickListener(null);
    tvDayProfitView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    ivMinerView.setOnClickListener(null);
    ivMinerView = null;
    llEarn1View.setOnClickListener(null);
    llEarn1View = null;
    llEarn2View.setOnClickListener(null);
    llEarn2View = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
  }
}
