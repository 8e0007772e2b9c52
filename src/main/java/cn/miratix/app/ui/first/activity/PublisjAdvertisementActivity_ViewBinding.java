/*
 * Binds the eight view fields that PublisjAdvertisementActivity declares with @BindView, and
 * connects the three ids named in its @OnClick to that activity's onClick. The constructor
 * resolves every id under the given root and fails on a missing or mistyped view. unbind clears
 * the fields and listeners and may run once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class PublisjAdvertisementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private PublisjAdvertisementActivity target;

  /**
   * Views holding click listeners, kept so unbind can detach them after the activity's fields are
   * nulled.
   */
  private View llSelectTypeView;
  private View llSelectPayView;
  private View tvPublishView;

  @UiThread
  public PublisjAdvertisementActivity_ViewBinding(PublisjAdvertisementActivity target) {
    // Looks ids up under the window's decor view, so each must lie in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublisjAdvertisementActivity_ViewBinding(final PublisjAdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException quoting the description string, and castView
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'll_select_type' and method 'onClick'");
    target.ll_select_type = Utils.castView(view, R.id.ll_select_type, "field 'll_select_type'", LinearLayout.class);
    llSelectTypeView = view;
    // Debounced so a rapid double tap reaches the activity's onClick once; that method picks the
    // action by the clicked view's id.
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
    target.tv_adver_type = Utils.findRequiredViewAsType(source, R.id.tv_adver_type, "field 'tv_adver_type'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClick'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two inputs and the result field that the activity's text watchers read and write.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_exchange_amount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_amount, "field 'tv_exchange_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisjAdvertisementActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_select_type = null;
    target.ll_select_pay = null;
    target.tv_adver_type = null;
    target.tv_pay_type = null;
    target.tv_publish = null;
    target.et_amount = null;
    target.et_number = null;
    target.tv_exchange_amount = null;

    // Listeners capture the activity, so each is removed before the view reference is dropped.
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    llSelectPayView.setOnClickListener(null);
    llSelectPayView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
