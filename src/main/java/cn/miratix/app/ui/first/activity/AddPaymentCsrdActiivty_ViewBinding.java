/*
 * Connects the views of the card-adding screen's layout to fields of AddPaymentCsrdActiivty and
 * sends clicks on seven of them to the activity's single onClick, using Butter Knife's helpers.
 * The constructor finds every view under a root view and stores it in the activity. For each
 * clickable view it also keeps the raw view in a field of this class. unbind reverses that work:
 * it clears the activity fields, then removes the listeners through the kept views, and it can run
 * only once per binding.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class AddPaymentCsrdActiivty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding has already been
   * released.
   */
  private AddPaymentCsrdActiivty target;

  /**
   * These seven view fields each hold a clickable view only so that unbind can remove its listener
   * after the activity's own field has been cleared.
   */
  private View tvSelecDateView;

  private View tvSelecDate1View;

  private View tvSelectBankView;

  private View tvConfirmView;

  private View ivDateTipsView;

  private View ivNumberTipsView;

  private View tvGetCodeView;

  @UiThread
  public AddPaymentCsrdActiivty_ViewBinding(AddPaymentCsrdActiivty target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPaymentCsrdActiivty_ViewBinding(final AddPaymentCsrdActiivty target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view across its lookup, its cast and its
    // listener setup.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the description string names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    target.et_validity_date = Utils.findRequiredViewAsType(source, R.id.et_validity_date, "field 'et_validity_date'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_max_quota = Utils.findRequiredViewAsType(source, R.id.et_max_quota, "field 'et_max_quota'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Clickable views are found and cast in two steps because the uncast View is also needed to
    // attach the listener and to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_selec_date, "field 'tv_selec_date' and method 'onClick'");
    target.tv_selec_date = Utils.castView(view, R.id.tv_selec_date, "field 'tv_selec_date'", TextView.class);
    tvSelecDateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. The listener captures target, so the
    // activity stays reachable through this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which must tell the views apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selec_date1, "field 'tv_selec_date1' and method 'onClick'");
    target.tv_selec_date1 = Utils.castView(view, R.id.tv_selec_date1, "field 'tv_selec_date1'", TextView.class);
    tvSelecDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tv_select_bank' and method 'onClick'");
    target.tv_select_bank = Utils.castView(view, R.id.tv_select_bank, "field 'tv_select_bank'", TextView.class);
    tvSelectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_tips, "field 'iv_date_tips' and method 'onClick'");
    target.iv_date_tips = Utils.castView(view, R.id.iv_date_tips, "field 'iv_date_tips'", ImageView.class);
    ivDateTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_number_tips, "field 'iv_number_tips' and method 'onClick'");
    target.iv_number_tips = Utils.castView(view, R.id.iv_number_tips, "field 'iv_number_tips'", ImageView.class);
    ivNumberTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_code is bound between two clickable views but gets no listener, so it needs no kept view
    // field.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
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
    AddPaymentCsrdActiivty target = this.target;
    // A second call finds target already null and throws, so views are not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_card = null;
    target.et_card_no = null;
    target.et_validity_date = null;
    target.et_number = null;
    target.et_max_quota = null;
    target.et_phone = null;
    target.tv_selec_date = null;
    target.tv_selec_date1 = null;
    target.tv_select_bank = null;
    target.tv_confirm = null;
    target.iv_date_tips = null;
    target.iv_number_tips = null;
    target.et_code = null;
    target.tv_get_code = null;

    // Listeners are removed through the kept views, because the activity fields were nulled just
    // above.
    tvSelecDateView.setOnClickListener(null);
    tvSelecDateView = null;
    tvSelecDate1View.setOnClickListener(null);
    tvSelecDate1View = null;
    tvSelectBankView.setOnClickListener(null);
    tvSelectBankView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivDateTipsView.setOnClickListener(null);
    ivDateTipsView = null;
    ivNumberTipsView.setOnClickListener(null);
    ivNumberTipsView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
