/*
 * Connects FinancialRecordDetailActivity's twelve view fields to their views in a source view and
 * clears them in unbind. No click listeners are set up.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class FinancialRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to reject a second call.
   */
  private FinancialRecordDetailActivity target;

  @UiThread
  public FinancialRecordDetailActivity_ViewBinding(FinancialRecordDetailActivity target) {
    // The activity's window decor view is used as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialRecordDetailActivity_ViewBinding(FinancialRecordDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, with the field description in the
    // error.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_statusStr = Utils.findRequiredViewAsType(source, R.id.tv_statusStr, "field 'tv_statusStr'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_showquantity = Utils.findRequiredViewAsType(source, R.id.tv_showquantity, "field 'tv_showquantity'", TextView.class);
    target.tv_realquantity = Utils.findRequiredViewAsType(source, R.id.tv_realquantity, "field 'tv_realquantity'", TextView.class);
    target.tv_walleturl = Utils.findRequiredViewAsType(source, R.id.tv_walleturl, "field 'tv_walleturl'", TextView.class);
    target.ll_walleturl = Utils.findRequiredViewAsType(source, R.id.ll_walleturl, "field 'll_walleturl'", LinearLayout.class);
    target.ll_sxf = Utils.findRequiredViewAsType(source, R.id.ll_sxf, "field 'll_sxf'", LinearLayout.class);
    target.ll_realquantity = Utils.findRequiredViewAsType(source, R.id.ll_realquantity, "field 'll_realquantity'", LinearLayout.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_reamrk = Utils.findRequiredViewAsType(source, R.id.tv_reamrk, "field 'tv_reamrk'", TextView.class);
    target.tv_sxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tv_sxf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialRecordDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any callback that reaches setDetail would find null views.
    target.tv_type = null;
    target.tv_statusStr = null;
    target.tv_time = null;
    target.tv_showquantity = null;
    target.tv_realquantity = null;
    target.tv_walleturl = null;
    target.ll_walleturl = null;
    target.ll_sxf = null;
    target.ll_realquantity = null;
    target.ll_remark = null;
    target.tv_reamrk = null;
    target.tv_sxf = null;
  }
}
