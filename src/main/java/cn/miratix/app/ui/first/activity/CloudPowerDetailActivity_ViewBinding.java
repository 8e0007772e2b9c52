/*
 * Binds CloudPowerDetailActivity's fifteen views in the ButterKnife way. The constructor finds
 * each id under a root view and assigns the typed view to the matching field: thirteen TextViews,
 * a ProgressBar, and tv_buy, which is also clickable. tv_buy and tv_detail both send clicks to the
 * same target.onClick, so the activity must tell them apart by view id. unbind nulls every field
 * and detaches both listeners. It is a one-shot operation, guarded by the target reference.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CloudPowerDetailActivity_ViewBinding implements Unbinder {
    private CloudPowerDetailActivity target;

    /**
     * These two fields keep the clickable views so unbind can detach their listeners after the
     * activity fields have been cleared.
     */
    private View buyView;
    private View detailView;

    @UiThread
    public CloudPowerDetailActivity_ViewBinding(CloudPowerDetailActivity target) {
        // Defaults the search root to the decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudPowerDetailActivity_ViewBinding(final CloudPowerDetailActivity target, View source) {
        this.target = target;

        target.tv_earnRate = Utils.findRequiredViewAsType(source, R.id.tv_earnRate, "field 'tv_earnRate'", TextView.class);
        target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
        target.tv_hashOne= Utils.findRequiredViewAsType(source, R.id.tv_hashOne, "field 'tv_hashOne'", TextView.class);
        target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
        target.tv_workDate = Utils.findRequiredViewAsType(source, R.id.tv_workDate, "field 'tv_workDate'", TextView.class);
        target.tv_workEndDate = Utils.findRequiredViewAsType(source, R.id.tv_workEndDate, "field 'tv_workEndDate'", TextView.class);
        // The required lookup fails if tv_buy is missing, and its message names both the field and
        // the onClick method.
        View view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        buyView = view;
        // Debounced, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_currency_name= Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tv_currency_name'", TextView.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
        target.tv_everyTotalEarn= Utils.findRequiredViewAsType(source, R.id.tv_everyTotalEarn, "field 'tv_everyTotalEarn'", TextView.class);
        target.tv_totalNum= Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tv_totalNum'", TextView.class);
        target.tv_everyEarnDays = Utils.findRequiredViewAsType(source, R.id.tv_everyEarnDays, "field 'tv_everyEarnDays'", TextView.class);
        // tv_detail is bound the same way as tv_buy and shares the same handler, so both views
        // reach one onClick method.
        View view2 = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
        target.tv_detail = Utils.castView(view2, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        detailView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the only non-TextView field; a view with this id of another type fails the typed
        // lookup.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CloudPowerDetailActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_earnRate = null;
        target.tv_period = null;
        target.tv_hashOne = null;
        target.tv_surplus = null;
        target.tv_workDate = null;
        target.tv_workEndDate = null;
        target.tv_buy = null;
        target.tv_end_time = null;
        target.tv_currency_name = null;
        target.tv_limit = null;
        target.tv_everyTotalEarn = null;
        target.tv_totalNum = null;
        target.tv_everyEarnDays = null;
        target.tv_detail = null;
        target.progressBar = null;

        // Both listeners are removed so neither view keeps a reference to the unbound activity.
        buyView.setOnClickListener(null);
        buyView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
