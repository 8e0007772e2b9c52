/*
 * Binds CloudPowerDetailActivity1's views in the ButterKnife way. The constructor finds each id
 * under a root view, stores the views in the activity's fields, and routes tv_buy clicks to
 * target.onClick through a debouncing listener. unbind clears those fields and removes the click
 * listener. Construction must happen after the activity's content is set, because a required
 * lookup fails if the id is not in the layout.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CloudPowerDetailActivity1_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private CloudPowerDetailActivity1 target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View buyView;

    @UiThread
    public CloudPowerDetailActivity1_ViewBinding(CloudPowerDetailActivity1 target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudPowerDetailActivity1_ViewBinding(final CloudPowerDetailActivity1 target, View source) {
        this.target = target;

        target.tv_everyMoney = Utils.findRequiredViewAsType(source, R.id.tv_everyMoney, "field 'tv_everyMoney'", TextView.class);
        target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
        target.tv_surplus= Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
        target.tv_maxBuy = Utils.findRequiredViewAsType(source, R.id.tv_maxBuy, "field 'tv_maxBuy'", TextView.class);
        target.tv_workDate= Utils.findRequiredViewAsType(source, R.id.tv_workDate, "field 'tv_workDate'", TextView.class);
        target.tv_base_hash = Utils.findRequiredViewAsType(source, R.id.tv_base_hash, "field 'tv_base_hash'", TextView.class);
        target.tv_period1= Utils.findRequiredViewAsType(source, R.id.tv_period1, "field 'tv_period1'", TextView.class);
        // One lookup serves both the field and the click handler, so only one error message names
        // both uses.
        View view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        buyView = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onClick, so one tap
        // cannot open the order screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_earn_name = Utils.findRequiredViewAsType(source, R.id.tv_earn_name, "field 'tv_earn_name'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CloudPowerDetailActivity1 target = this.target;
        // A second call to unbind throws instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_everyMoney = null;
        target.tv_period = null;
        target.tv_surplus = null;
        target.tv_maxBuy = null;
        target.tv_workDate = null;
        target.tv_base_hash = null;
        target.tv_period1 = null;

        target.tv_buy = null;
        target.tv_earn_name = null;

        // Detaching the listener stops the view from holding a reference back to the activity
        // after unbind.
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
