/*
 * Connects PleasePayActivity's view fields to the widgets of its layout and sends clicks on twelve
 * of them to the activity's single onClick method. The constructor looks up each id under a root
 * view, casts it to the declared widget type and stores it in the activity. Clickable widgets also
 * get a debouncing listener and are kept in a private field here. unbind reverses both steps and
 * may run only once, on an instance whose constructor has finished.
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

public class PleasePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private PleasePayActivity target;

  /**
   * Kept apart from the activity's own iv_back field because unbind clears the activity fields
   * first and still needs this reference to detach the listener; every View field below follows
   * the same pattern.
   */
  private View ivBackView;

  private View tvCancelView;

  private View tvCallView;

  private View tvCopyQrcodeView;

  private View llSelectView;

  private View llPaidView;

  private View tvObjRealNameView;

  private View tvPayAccountView;

  private View tvOrderNoView;

  private View tvBankNoView;

  private View tvBankView;

  private View tvReferenceNumberView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the layout must already be set, or the required lookups fail.
   */
  @UiThread
  public PleasePayActivity_ViewBinding(PleasePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds widgets in layout order. Utils.findRequiredView throws if an id is missing under source,
   * and castView throws if the widget is not of the declared class, so a layout change that drops
   * or retypes a widget fails here at bind time rather than later as a null field.
   */
  @UiThread
  public PleasePayActivity_ViewBinding(final PleasePayActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable widget: the same object goes into the activity field and
    // into the private field that unbind uses.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Every listener delegates to the same target.onClick, which tells the widgets apart by view
    // id. The debouncing base class drops a click that lands before the main thread re-enables
    // clicks, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only widgets use findRequiredViewAsType, which does lookup and cast in one step;
    // they get no listener and no private field.
    target.tv_orderstate = Utils.findRequiredViewAsType(source, R.id.tv_orderstate, "field 'tv_orderstate'", TextView.class);
    target.tv_order_message = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tv_order_message'", TextView.class);
    target.tv_tranprice = Utils.findRequiredViewAsType(source, R.id.tv_tranprice, "field 'tv_tranprice'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_qrcode, "field 'tv_copy_qrcode' and method 'onClick'");
    target.tv_copy_qrcode = Utils.castView(view, R.id.tv_copy_qrcode, "field 'tv_copy_qrcode'", TextView.class);
    tvCopyQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paid, "field 'll_paid' and method 'onClick'");
    target.ll_paid = Utils.castView(view, R.id.ll_paid, "field 'll_paid'", LinearLayout.class);
    llPaidView = view;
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
    tvObjRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_account, "field 'tv_pay_account' and method 'onClick'");
    target.tv_pay_account = Utils.castView(view, R.id.tv_pay_account, "field 'tv_pay_account'", TextView.class);
    tvPayAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onClick'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    tvOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_no, "field 'tv_bank_no' and method 'onClick'");
    target.tv_bank_no = Utils.castView(view, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    tvBankNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reference_number, "field 'tv_reference_number' and method 'onClick'");
    target.tv_reference_number = Utils.castView(view, R.id.tv_reference_number, "field 'tv_reference_number'", TextView.class);
    tvReferenceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sell_nickname = Utils.findRequiredViewAsType(source, R.id.tv_sell_nickname, "field 'tv_sell_nickname'", TextView.class);
    // Custom timer widget bound by its own class; the cast fails if the layout puts a different
    // view type at this id.
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerView1.class);
  }

  /**
   * Clears everything the constructor set. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PleasePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other step, so a repeat call hits the check above even if a
    // later line here throws.
    this.target = null;

    // Dropping the activity's widget references means the activity no longer holds the view
    // hierarchy after unbinding.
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
    target.countDownTimerView = null;

    // Each anonymous listener captured target, so removing the listeners breaks the link from the
    // views back to the activity. The saved views are used here because the activity fields were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvCopyQrcodeView.setOnClickListener(null);
    tvCopyQrcodeView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llPaidView.setOnClickListener(null);
    llPaidView = null;
    tvObjRealNameView.setOnClickListener(null);
    tvObjRealNameView = null;
    tvPayAccountView.setOnClickListener(null);
    tvPayAccountView = null;
    tvOrderNoView.setOnClickListener(null);
    tvOrderNoView = null;
    tvBankNoView.setOnClickListener(null);
    tvBankNoView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvReferenceNumberView.setOnClickListener(null);
    tvReferenceNumberView = null;
  }
}
