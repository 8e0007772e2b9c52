/*
 * Binds the fee screen's radio buttons, day input, labels and coin list to their fields, and wires
 * tv_pay's click to the activity's onClick. The tv_pay view is kept in a field so unbind can
 * remove its click listener as well as nulling the fields. As with the other bindings, lookups are
 * required and typed, the one-argument form searches the window's decor view, and a second unbind
 * throws.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class RechargeFeeActivity_ViewBinding implements Unbinder {

    private RechargeFeeActivity target;
    /**
     * Holds the tv_pay view only so unbind can detach the click listener set on it.
     */
    private View view2131231523;

    @UiThread
    public RechargeFeeActivity_ViewBinding(RechargeFeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeFeeActivity_ViewBinding(final RechargeFeeActivity target, View source) {
        this.target = target;

        target.btn_tab1 = Utils.findRequiredViewAsType(source, R.id.btn_tab1, "field 'btn_tab1'", RadioButton.class);
        target.btn_tab2 = Utils.findRequiredViewAsType(source, R.id.btn_tab2, "field 'btn_tab2'", RadioButton.class);
        target.btn_tab3 = Utils.findRequiredViewAsType(source, R.id.btn_tab3, "field 'btn_tab3'", RadioButton.class);
        target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
        // tv_pay is found as a plain view and then cast, because the same view also takes a click
        // listener here.
        View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        view2131231523 = view;
        // Butter Knife's DebouncingOnClickListener drops quick repeat clicks before calling
        // target.onClick, which helps keep one tap from opening the password dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeFeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_tab1 = null;
        target.btn_tab2 = null;
        target.btn_tab3 = null;
        target.et_day = null;
        target.tv_pay = null;
        target.tv_ye = null;
        target.tv_total_amount = null;
        target.listView = null;

        // The listener is removed so the view no longer refers to the unbound activity through the
        // anonymous listener.
        view2131231523.setOnClickListener(null);
        view2131231523 = null;
    }
}
