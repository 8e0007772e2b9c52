/*
 * Connects the order-payment screen's layout views to fields of an OtcPleasePayActivity, sends
 * clicks on twelve of them to that activity's onClick, and undoes both on unbind. The constructor
 * finds each view by resource id under a source view, casts it to the field's type and stores it
 * on the target. Clickable views are also kept in this object's own view fields so their listeners
 * can be removed later. unbind may run only once after construction; it clears all 25 view fields
 * on the target and all twelve listeners.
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
import cn.miratix.app.widget.SnapUpCountDownTimerView1;

public class OtcPleasePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. The constructor sets it and unbind clears it, so null
   * means the bindings have already been released.
   */
  private OtcPleasePayActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor. It is kept only
   * so unbind can detach that view's click listener; the name is used as it stands.
   */
  private View view2131230929;

  private View view2131231302;

  private View view2131231301;

  private View view2131231340;

  private View view2131231064;

  private View view2131231046;

  private View view2131231504;

  private View view2131231526;

  private View view2131231511;

  private View view2131231289;

  private View view2131231286;

  private View view2131231576;

  @UiThread
  public OtcPleasePayActivity_ViewBinding(OtcPleasePayActivity target) {
    // Uses the window's decor view as the lookup root, so the views are found only after the
    // activity's content view has been set; before that, the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtcPleasePayActivity_ViewBinding(final OtcPleasePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, using the description string to name
    // the field and method. A layout missing any of these views therefore cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks the found view against ImageView and reports the same description if the
    // type does not match.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230929 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap reaches onClick once. Every clickable view below follows this
    // pattern and passes the clicked view to onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so this object does
    // not keep them.
    target.tv_orderstate = Utils.findRequiredViewAsType(source, R.id.tv_orderstate, "field 'tv_orderstate'", TextView.class);
    target.tv_order_message = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tv_order_message'", TextView.class);
    target.tv_tranprice = Utils.findRequiredViewAsType(source, R.id.tv_tranprice, "field 'tv_tranprice'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_qrcode, "field 'tv_copy_qrcode' and method 'onClick'");
    target.tv_copy_qrcode = Utils.castView(view, R.id.tv_copy_qrcode, "field 'tv_copy_qrcode'", TextView.class);
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paid, "field 'll_paid' and method 'onClick'");
    target.ll_paid = Utils.castView(view, R.id.ll_paid, "field 'll_paid'", LinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_alipa_weixin = Utils.findRequiredViewAsType(source, R.id.ll_alipa_weixin, "field 'll_alipa_weixin'", LinearLayout.class);
    target.ll_bank_info = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'll_bank_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_objRealName, "field 'tv_objRealName' and method 'onClick'");
    target.tv_objRealName = Utils.castView(view, R.id.tv_objRealName, "field 'tv_objRealName'", TextView.class);
    view2131231504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_account, "field 'tv_pay_account' and method 'onClick'");
    target.tv_pay_account = Utils.castView(view, R.id.tv_pay_account, "field 'tv_pay_account'", TextView.class);
    view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onClick'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_no, "field 'tv_bank_no' and method 'onClick'");
    target.tv_bank_no = Utils.castView(view, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reference_number, "field 'tv_reference_number' and method 'onClick'");
    target.tv_reference_number = Utils.castView(view, R.id.tv_reference_number, "field 'tv_reference_number'", TextView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sell_nickname = Utils.findRequiredViewAsType(source, R.id.tv_sell_nickname, "field 'tv_sell_nickname'", TextView.class);
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    // The countdown view is bound as SnapUpCountDownTimerView1; a layout holding a different view
    // class under this id fails the cast.
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerView1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and clears the field first. A second call then finds null and
    // throws instead of clearing the fields again.
    OtcPleasePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be released even while the activity object
    // is still referenced. This list must cover every field the constructor sets.
    target.iv_back = null;
    target.tv_orderstate = null;
    target.tv_order_message = null;
    target.tv_tranprice = null;
    target.tv_price = null;
    target.tv_quantity = null;
    target.tv_account_name = null;
    target.tv_cancel = null;
    target.tv_call = null;
    target.tv_pay_method = null;
    target.tv_copy_qrcode = null;
    target.tv_tip = null;
    target.ll_select = null;
    target.ll_paid = null;
    target.ll_alipa_weixin = null;
    target.ll_bank_info = null;
    target.tv_objRealName = null;
    target.tv_pay_account = null;
    target.tv_order_no = null;
    target.tv_bank_no = null;
    target.tv_bank = null;
    target.tv_reference_number = null;
    target.tv_sell_nickname = null;
    target.tv_switch = null;
    target.countDownTimerView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. Each view field is then nulled so this object keeps no view either.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
  }
}
