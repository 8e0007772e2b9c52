/*
 * Wires CardPaymentActivity1 to its layout in the pattern of a ButterKnife binding. The
 * constructor looks up each id under the source view, casts it to its field's type, and stores it
 * in the activity. The ten tappable views also get a debouncing listener that forwards to the
 * activity's onClick, and these views are kept in fields so the listeners can be detached later.
 * Binding has to happen after the layout is set, because required lookups fail when an id is
 * missing. unbind clears every field and listener and throws if it is called twice.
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

import cn.appoa.aframework.widget.pager.UPMarqueeView;
import cn.miratix.app.R;

/**
 * Holds the activity and its tappable views between binding and unbinding; an instance can be
 * unbound only once.
 */
public class CardPaymentActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind detect that the bindings are already
   * cleared.
   */
  private CardPaymentActivity1 target;

  /**
   * Each tappable view is kept so unbind can remove its listener; each listener captures the
   * activity, so leaving it attached would keep the activity reachable through the view.
   */
  private View ivBackClickView;
  private View tvRepaymentClickView;
  private View tvReceiveClickView;
  private View llUpgradeClickView;
  private View llUpgradeAgentClickView;
  private View llProfitClickView;
  private View llMyCardClickView;
  private View llHelpCenterClickView;
  private View llInfoUploadClickView;
  private View llCardClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   */
  @UiThread
  public CardPaymentActivity1_ViewBinding(CardPaymentActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPaymentActivity1_ViewBinding(final CardPaymentActivity1 target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the description string names the field in the exception thrown
    // when the id is missing or the type does not match.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_location_city = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tv_location_city'", TextView.class);
    target.up_main_message = Utils.findRequiredViewAsType(source, R.id.up_main_message, "field 'up_main_message'", UPMarqueeView.class);
    // Looked up and cast in two steps because the untyped view is also needed to attach the click
    // listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repayment, "field 'tv_repayment' and method 'onClick'");
    target.tv_repayment = Utils.castView(view, R.id.tv_repayment, "field 'tv_repayment'", TextView.class);
    tvRepaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tv_receive' and method 'onClick'");
    target.tv_receive = Utils.castView(view, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    tvReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'll_upgrade' and method 'onClick'");
    target.ll_upgrade = Utils.castView(view, R.id.ll_upgrade, "field 'll_upgrade'", LinearLayout.class);
    llUpgradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgrade_agent, "field 'll_upgrade_agent' and method 'onClick'");
    target.ll_upgrade_agent = Utils.castView(view, R.id.ll_upgrade_agent, "field 'll_upgrade_agent'", LinearLayout.class);
    llUpgradeAgentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profit, "field 'll_profit' and method 'onClick'");
    target.ll_profit = Utils.castView(view, R.id.ll_profit, "field 'll_profit'", LinearLayout.class);
    llProfitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_card, "field 'll_my_card' and method 'onClick'");
    target.ll_my_card = Utils.castView(view, R.id.ll_my_card, "field 'll_my_card'", LinearLayout.class);
    llMyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank-detail views only show data, so they are bound by type with no listener.
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
    target.tv_bill_date = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tv_bill_date'", TextView.class);
    target.tv_repay_date = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tv_repay_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'll_help_center' and method 'onClick'");
    target.ll_help_center = Utils.castView(view, R.id.ll_help_center, "field 'll_help_center'", LinearLayout.class);
    llHelpCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_upload, "field 'll_info_upload' and method 'onClick'");
    target.ll_info_upload = Utils.castView(view, R.id.ll_info_upload, "field 'll_info_upload'", LinearLayout.class);
    llInfoUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onClick'");
    target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    llCardClickView = view;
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
    CardPaymentActivity1 target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so a later call fails the check above
    // even if something below throws.
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree after teardown.
    target.tv_nickname = null;
    target.tv_level = null;
    target.tv_location_city = null;
    target.up_main_message = null;
    target.iv_back = null;
    target.tv_repayment = null;
    target.tv_receive = null;
    target.ll_upgrade = null;
    target.ll_upgrade_agent = null;
    target.ll_profit = null;
    target.ll_my_card = null;
    target.iv_bank_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_no = null;
    target.tv_quota = null;
    target.tv_bill_date = null;
    target.tv_repay_date = null;
    target.ll_help_center = null;
    target.ll_info_upload = null;
    target.ll_card = null;

    // Removing each listener before dropping the view breaks the view-to-activity link that the
    // captured target creates.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRepaymentClickView.setOnClickListener(null);
    tvRepaymentClickView = null;
    tvReceiveClickView.setOnClickListener(null);
    tvReceiveClickView = null;
    llUpgradeClickView.setOnClickListener(null);
    llUpgradeClickView = null;
    llUpgradeAgentClickView.setOnClickListener(null);
    llUpgradeAgentClickView = null;
    llProfitClickView.setOnClickListener(null);
    llProfitClickView = null;
    llMyCardClickView.setOnClickListener(null);
    llMyCardClickView = null;
    llHelpCenterClickView.setOnClickListener(null);
    llHelpCenterClickView = null;
    llInfoUploadClickView.setOnClickListener(null);
    llInfoUploadClickView = null;
    llCardClickView.setOnClickListener(null);
    llCardClickView = null;
  }
}
