/*
 * Wires the activity's view fields to views in its layout and sends clicks on four of them to the
 * activity's onClick. The constructor looks up each id under a root view, casts the view to the
 * field's type and stores it on the activity. For the clickable views it also keeps its own
 * reference, so unbind can later detach their listeners. unbind undoes both steps and may run only
 * once per instance.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

/**
 * 发布广告
 */
public class PublishAdverActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PublishAdverActivity target;

  /**
   * Views that received a click listener, kept here so unbind can still reach them after it has
   * nulled the activity's fields.
   */
  private View llSelectTypeView;
  private View llSelectPayView;
  private View llSelectCurrencyView;
  private View tvPublishView;

  @UiThread
  public PublishAdverActivity_ViewBinding(PublishAdverActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAdverActivity_ViewBinding(final PublishAdverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // absent from the layout, so a missing view fails here rather than as a later
    // NullPointerException; castView fails the same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'll_select_type' and method 'onClick'");
    target.ll_select_type = Utils.castView(view, R.id.ll_select_type, "field 'll_select_type'", LinearLayout.class);
    llSelectTypeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once. All four clickable views share the one target
    // method, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_pay, "field 'll_select_pay' and method 'onClick'");
    target.ll_select_pay = Utils.castView(view, R.id.ll_select_pay, "field 'll_select_pay'", LinearLayout.class);
    llSelectPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.ll_available_amount = Utils.findRequiredViewAsType(source, R.id.ll_available_amount, "field 'll_available_amount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_currency, "field 'll_select_currency' and method 'onClick'");
    target.ll_select_currency = Utils.castView(view, R.id.ll_select_currency, "field 'll_select_currency'", LinearLayout.class);
    llSelectCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_adver_type = Utils.findRequiredViewAsType(source, R.id.tv_adver_type, "field 'tv_adver_type'", TextView.class);
    target.tv_currency_type = Utils.findRequiredViewAsType(source, R.id.tv_currency_type, "field 'tv_currency_type'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClick'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    tvPublishView = view;
    // The publish button is bound like the selectors above: stored on the activity, remembered for
    // unbind and routed to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_max_amount = Utils.findRequiredViewAsType(source, R.id.et_max_amount, "field 'et_max_amount'", EditText.class);
    target.et_min_amount = Utils.findRequiredViewAsType(source, R.id.et_min_amount, "field 'et_min_amount'", EditText.class);
    // The three payment icons are bound as ImageView; a layout that declared any of them as
    // another type would fail at this point.
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'iv_wxpay'", ImageView.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.tv_buy_unit = Utils.findRequiredViewAsType(source, R.id.tv_buy_unit, "field 'tv_buy_unit'", TextView.class);
    target.tv_min_unit = Utils.findRequiredViewAsType(source, R.id.tv_min_unit, "field 'tv_min_unit'", TextView.class);
    target.tv_max_unit = Utils.findRequiredViewAsType(source, R.id.tv_max_unit, "field 'tv_max_unit'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_available = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_available_coin = Utils.findRequiredViewAsType(source, R.id.tv_available_coin, "field 'tv_available_coin'", TextView.class);
    target.tv_exchange_amount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_amount, "field 'tv_exchange_amount'", TextView.class);
  }

  /**
   * Nulls every view field on the activity so it no longer holds the views, then removes the four
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishAdverActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_select_type = null;
    target.ll_select_pay = null;
    target.ll_available_amount = null;
    target.ll_select_currency = null;
    target.tv_adver_type = null;
    target.tv_currency_type = null;
    target.tv_pay_type = null;
    target.tv_publish = null;
    target.tv_amount = null;
    target.tv_number = null;
    target.et_amount = null;
    target.et_number = null;
    target.et_max_amount = null;
    target.et_min_amount = null;
    target.iv_alipay = null;
    target.iv_wxpay = null;
    target.iv_bank = null;
    target.tv_buy_unit = null;
    target.tv_min_unit = null;
    target.tv_max_unit = null;
    target.tv_price = null;
    target.tv_available = null;
    target.tv_info = null;
    target.tv_available_coin = null;
    target.tv_exchange_amount = null;

    // Each anonymous listener captures the activity, so it is detached before the view reference
    // is dropped; a listener left attached would keep the activity reachable through the view.
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    llSelectPayView.setOnClickListener(null);
    llSelectPayView = null;
    llSelectCurrencyView.setOnClickListener(null);
    llSelectCurrencyView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
