/*
 * Binds the view fields of MyFishActivity1 to views in a layout by id, sends tv_look clicks to the
 * activity's onClick, and clears all of this on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one searches any given root. Each required lookup throws
 * an exception naming the field if the view is missing or has the wrong type, so the layout ids
 * and the field types must stay in step.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.appoa.aframework.widget.pager.LazyViewPager;
import cn.miratix.app.R;

public class MyFishActivity1_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MyFishActivity1 target;

    /**
     * Kept so that unbind can remove the click listener from tv_look.
     */
    private View tvLookView;

    @UiThread
    public MyFishActivity1_ViewBinding(MyFishActivity1 target) {
        // The activity's content must already be set, because every lookup searches its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFishActivity1_ViewBinding(final MyFishActivity1 target, View source) {
        this.target = target;

        target.tv_machineEffiency = Utils.findRequiredViewAsType(source, R.id.tv_machineEffiency, "field 'tv_machineEffiency'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
        target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
        tvLookView = view;
        // A DebouncingOnClickListener drops repeat clicks until its posted re-enable runs, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_incomingToday = Utils.findRequiredViewAsType(source, R.id.tv_incomingToday, "field 'tv_incomingToday'", TextView.class);
        target.tv_totalIncoming = Utils.findRequiredViewAsType(source, R.id.tv_totalIncoming, "field 'tv_totalIncoming'", TextView.class);
        target.btn_order1 = Utils.findRequiredViewAsType(source, R.id.btn_order1, "field 'btn_order1'", RadioButton.class);
        target.btn_order2 = Utils.findRequiredViewAsType(source, R.id.btn_order2, "field 'btn_order2'", RadioButton.class);
        target.btn_order3 = Utils.findRequiredViewAsType(source, R.id.btn_order3, "field 'btn_order3'", RadioButton.class);
        target.line_order1 = Utils.findRequiredView(source, R.id.line_order1, "field 'line_order1'");
        target.line_order2 = Utils.findRequiredView(source, R.id.line_order2, "field 'line_order2'");
        target.line_order3 = Utils.findRequiredView(source, R.id.line_order3, "field 'line_order3'");
        target.mLazyViewPager = Utils.findRequiredViewAsType(source, R.id.mLazyViewPager, "field 'mLazyViewPager'", LazyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFishActivity1 target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_machineEffiency = null;
        target.tv_look = null;
        target.tv_incomingToday = null;
        target.tv_totalIncoming = null;
        target.btn_order1 = null;
        target.btn_order2 = null;
        target.btn_order3 = null;
        target.line_order1 = null;
        target.line_order2 = null;
        target.line_order3 = null;
        target.mLazyViewPager = null;

        // The anonymous listener holds the activity, so removing it lets the view stop referring
        // to the activity.
        tvLookView.setOnClickListener(null);
        tvLookView = null;
    }
}
