/*
 * Connects CarryCurencyActivity2's annotated view fields and its onClick handler to the views of
 * its layout. The constructor looks up each view by id under a source view, which is the window's
 * decor view by default, and relies on Utils to fail when a required view is missing or has the
 * wrong type. Five clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick, and they are kept in fields so unbind can detach them. unbind clears every field
 * and listener and may run only once.
 */
package cn.miratix.app.ui.Fifth.activity;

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

public class CarryCurencyActivity2_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
     */
    private CarryCurencyActivity2 target;

    /**
     * The five views that received click listeners, held only so unbind can remove those
     * listeners.
     */
    private View view2131231064;
    private View view2131230844;
    private View view2131230927;
    private View view2131231307;
    private View view2131230967;

    @UiThread
    public CarryCurencyActivity2_ViewBinding(CarryCurencyActivity2 target) {
        // Uses the whole window as the search root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarryCurencyActivity2_ViewBinding(final CarryCurencyActivity2 target, View source) {
        this.target = target;

        View view;
        // A view with a click handler is found first as a plain View and then cast, so one
        // reference can be stored, assigned and given a listener. The description string goes into
        // the error raised when the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
        target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        view2131231064 = view;
        // Every listener forwards to the single onClick, which decides what to do by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A view without a click handler is found and cast in one step.
        target.tv_currency_logo = Utils.findRequiredViewAsType(source, R.id.tv_currency_logo, "field 'tv_currency_logo'", ImageView.class);
        target.tv_currency_type = Utils.findRequiredViewAsType(source, R.id.tv_currency_type, "field 'tv_currency_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_carry, "field 'tv_carry' and method 'onClick'");
        target.tv_carry = Utils.castView(view, R.id.tv_carry, "field 'tv_carry'", TextView.class);
        view2131231307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_currency_name = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tv_currency_name'", TextView.class);
        target.tv_sxf_name = Utils.findRequiredViewAsType(source, R.id.tv_sxf_name, "field 'tv_sxf_name'", TextView.class);
        target.tv_realquantity_name = Utils.findRequiredViewAsType(source, R.id.tv_realquantity_name, "field 'tv_realquantity_name'", TextView.class);
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.tv_realquantity = Utils.findRequiredViewAsType(source, R.id.tv_realquantity, "field 'tv_realquantity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_all, "field 'et_all' and method 'onClick'");
        target.et_all = Utils.castView(view, R.id.et_all, "field 'et_all'", TextView.class);
        view2131230844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_min_t = Utils.findRequiredViewAsType(source, R.id.tv_min_t, "field 'tv_min_t'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
        target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        view2131230967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_address, "field 'iv_address' and method 'onClick'");
        target.iv_address = Utils.castView(view, R.id.iv_address, "field 'iv_address'", ImageView.class);
        view2131230927 = view;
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
        CarryCurencyActivity2 target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_select = null;
        target.tv_currency_logo = null;
        target.tv_currency_type = null;
        target.tv_carry = null;
        target.tv_currency_name = null;
        target.tv_sxf_name = null;
        target.tv_realquantity_name = null;
        target.tv_fee = null;
        target.tv_realquantity = null;
        target.et_all = null;
        target.tv_min_t = null;
        target.et_address = null;
        target.et_quantity = null;
        target.iv_scan = null;
        target.iv_address = null;

        // Each listener calls target.onClick and so holds the activity; removing the listeners
        // drops that reference from the views.
        view2131231064.setOnClickListener(null);
        view2131231064 = null;
        view2131231307.setOnClickListener(null);
        view2131231307 = null;
        view2131230844.setOnClickListener(null);
        view2131230844 = null;
        view2131230967.setOnClickListener(null);
        view2131230967 = null;
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
    }
}
