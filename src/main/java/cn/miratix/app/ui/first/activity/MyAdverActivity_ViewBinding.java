/*
 * Binds MyAdverActivity's annotated fields to views in its layout and wires clicks on
 * tv_cancel_record to the activity's onClick; unbind undoes both. Every lookup is required, so the
 * layout must contain each id, including iv_rank and tv_pass_time. The binding holds the activity
 * only until unbind.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class MyAdverActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null marks the binding as released.
     */
    private MyAdverActivity target;

    /**
     * The clickable view, kept so its listener can be removed in unbind.
     */
    private View view2131231305;

    @UiThread
    public MyAdverActivity_ViewBinding(MyAdverActivity target) {
        // Searches from the window's decor view, so the layout must already be attached to the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAdverActivity_ViewBinding(final MyAdverActivity target, View source) {
        this.target = target;

        View view;
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_countOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_countOrderNum, "field 'tv_countOrderNum'", TextView.class);
        target.tv_thirtyDayOrder = Utils.findRequiredViewAsType(source, R.id.tv_thirtyDayOrder, "field 'tv_thirtyDayOrder'", TextView.class);
        target.tv_orderRate = Utils.findRequiredViewAsType(source, R.id.tv_orderRate, "field 'tv_orderRate'", TextView.class);
        target.tv_pass_time = Utils.findRequiredViewAsType(source, R.id.tv_pass_time, "field 'tv_pass_time'", TextView.class);
        // findRequiredView and castView are used instead of findRequiredViewAsType because the
        // untyped view is also needed for the listener. The description string names both the
        // field and the method so a failure message covers both.
        view = Utils.findRequiredView(source, R.id.tv_cancel_record, "field 'tv_cancel_record' and method 'onClick'");
        target.tv_cancel_record = Utils.castView(view, R.id.tv_cancel_record, "field 'tv_cancel_record'", TextView.class);
        view2131231305 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // released, then calls onClick with the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab layout and pager are bound here, and initData's setupWithViewPager call uses
        // them.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAdverActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_logo = null;
        target.iv_rank = null;
        target.tv_nickname = null;
        target.tv_time = null;
        target.tv_countOrderNum = null;
        target.tv_thirtyDayOrder = null;
        target.tv_orderRate = null;
        target.tv_pass_time = null;
        target.tv_cancel_record = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listener removes the view's reference back to the activity.
        view2131231305.setOnClickListener(null);
        view2131231305 = null;
    }
}
