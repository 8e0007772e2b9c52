/*
 * Binds the views of OrderDetailActivity2's layout onto its fields and routes clicks on its two
 * tab text views to the activity's onClick. The constructor looks up each required view under a
 * root view, casts it to the field's type and assigns it. The two clickable views are also kept in
 * private fields so that unbind can later detach their listeners. unbind nulls every bound field
 * and listener, and may run only once per binding.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class OrderDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrderDetailActivity2 target;

  /**
   * Kept only so unbind can remove the click listener set on this view; tvTab2View serves the same
   * purpose for the second tab.
   */
  private View tvTab1View;

  private View tvTab2View;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's content, meaning its layout has been set; otherwise the first required lookup
   * fails.
   */
  @UiThread
  public OrderDetailActivity2_ViewBinding(OrderDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity2_ViewBinding(final OrderDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the tree under source or the view isn't
    // of the given class; the quoted text names the field in that error.
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
    target.tv_hashOne = Utils.findRequiredViewAsType(source, R.id.tv_hashOne, "field 'tv_hashOne'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tatal = Utils.findRequiredViewAsType(source, R.id.tv_tatal, "field 'tv_tatal'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tv_all_amount'", TextView.class);
    // Looked up as a plain View first because it serves two purposes: it is cast into the tv_tab1
    // field and it also gets a click listener that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onClick'");
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    tvTab1View = view;
    // The debouncing listener filters out rapid repeat clicks, so one tap reaches onClick once;
    // target is captured as final by this anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as tv_tab1; both tabs share the single onClick, which must tell them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onClick'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_energyPrice = Utils.findRequiredViewAsType(source, R.id.tv_energyPrice, "field 'tv_energyPrice'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_all_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_all_amount1, "field 'tv_all_amount1'", TextView.class);
    target.btn_tab1 = Utils.findRequiredViewAsType(source, R.id.btn_tab1, "field 'btn_tab1'", RadioButton.class);
    target.btn_tab2 = Utils.findRequiredViewAsType(source, R.id.btn_tab2, "field 'btn_tab2'", RadioButton.class);
    target.btn_tab3 = Utils.findRequiredViewAsType(source, R.id.btn_tab3, "field 'btn_tab3'", RadioButton.class);
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    target.ll_select_fee = Utils.findRequiredViewAsType(source, R.id.ll_select_fee, "field 'll_select_fee'", LinearLayout.class);
    target.ll_paid_fee = Utils.findRequiredViewAsType(source, R.id.ll_paid_fee, "field 'll_paid_fee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity2 target = this.target;
    // Guards against a second call: target was nulled on the first call, so reusing this binding
    // is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_state = null;
    target.tv_projectName = null;
    target.tv_hashOne = null;
    target.tv_number = null;
    target.tv_price = null;
    target.tv_tatal = null;
    target.tv_order_no = null;
    target.tv_time = null;
    target.tv_period = null;
    target.tv_all_amount = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_energyPrice = null;
    target.tv_days = null;
    target.tv_all_amount1 = null;
    target.btn_tab1 = null;
    target.btn_tab2 = null;
    target.btn_tab3 = null;
    target.et_day = null;
    target.ll_select_fee = null;
    target.ll_paid_fee = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so these
    // views no longer keep it alive after unbinding.
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
  }
}
