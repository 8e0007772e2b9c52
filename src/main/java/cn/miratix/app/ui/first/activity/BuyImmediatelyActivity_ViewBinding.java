/*
 * Binds the views and click handlers of a buy screen onto BuyImmediatelyActivity's fields, and
 * undoes that binding in unbind. The constructors look up each required view under a source view,
 * cast it to its declared type and store it on the activity. Three of them (the back icon, the
 * "all" text and the buy text) also get debounced click listeners that forward to the activity's
 * onClick. Those three views are kept in fields so unbind can detach their listeners after it
 * clears the activity's fields.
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

public class BuyImmediatelyActivity_ViewBinding implements Unbinder {
    private BuyImmediatelyActivity target;

    /**
     * References to the three views that carry click listeners, held only so unbind can remove
     * those listeners again.
     */
    private View view2131230929;
    private View view2131231270;
    private View view2131231297;

    @UiThread
    public BuyImmediatelyActivity_ViewBinding(BuyImmediatelyActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyImmediatelyActivity_ViewBinding(final BuyImmediatelyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method in this description if
        // the id is absent, so a missing view stops binding instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131230929 = view;
        // The debouncing listener drops further clicks that arrive before its reset is posted, so
        // a fast double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain required bindings with no listener; findRequiredViewAsType also fails if the found
        // view is not the requested class.
        target.et_ratio = Utils.findRequiredViewAsType(source, R.id.et_ratio, "field 'et_ratio'", EditText.class);
        target.et_buy_count = Utils.findRequiredViewAsType(source, R.id.et_buy_count, "field 'et_buy_count'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        view2131231270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_sell_amount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'tv_sell_amount'", TextView.class);
        target.tv_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tv_all_amount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        view2131231297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_asset = Utils.findRequiredViewAsType(source, R.id.tv_asset, "field 'tv_asset'", TextView.class);
        target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
        target.tv_maxNum = Utils.findRequiredViewAsType(source, R.id.tv_maxNum, "field 'tv_maxNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyImmediatelyActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.et_ratio = null;
        target.et_buy_count = null;
        target.tv_all = null;
        target.tv_sell_amount = null;
        target.tv_all_amount = null;
        target.tv_buy = null;
        target.tv_asset = null;
        target.tv_cost = null;
        target.tv_maxNum = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer keep it reachable.
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
        view2131231270.setOnClickListener(null);
        view2131231270 = null;
        view2131231297.setOnClickListener(null);
        view2131231297 = null;
    }
}
