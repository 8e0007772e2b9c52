/*
 * Binds the receipt detail screen's eight TextView fields to views looked up by id, and clears
 * them again on unbind. Each lookup uses Butter Knife's required-view helper, so a missing id or a
 * view of another type fails while the constructor runs, not later. The one-argument constructor
 * uses the activity window's decor view as the lookup root. Binding and unbinding are paired:
 * unbind may be called only once for each binding.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class ReceiptRecordADetailctiivty_ViewBinding implements Unbinder {

    private ReceiptRecordADetailctiivty target;

    @UiThread
    public ReceiptRecordADetailctiivty_ViewBinding(ReceiptRecordADetailctiivty target) {
        // Delegates to the two-argument constructor with the decor view as the root, so the
        // activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptRecordADetailctiivty_ViewBinding(ReceiptRecordADetailctiivty target, View source) {
        this.target = target;

        // The string argument only names the field in the error thrown when the id is absent or
        // has another type.
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
        target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
        target.tv_receive_amount = Utils.findRequiredViewAsType(source, R.id.tv_receive_amount, "field 'tv_receive_amount'", TextView.class);
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptRecordADetailctiivty target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw here instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_amount = null;
        target.tv_status = null;
        target.tv_bank_name = null;
        target.tv_pay_method = null;
        target.tv_pay_amount = null;
        target.tv_receive_amount = null;
        target.tv_fee = null;
        target.tv_time = null;
    }
}
