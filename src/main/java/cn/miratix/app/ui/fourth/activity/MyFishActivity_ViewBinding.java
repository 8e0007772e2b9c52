/*
 * Binds the view fields of MyFishActivity to views in a layout by id, sends tv_look clicks to the
 * activity's onClick, and nulls everything on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one takes any root. A missing view, or one of the wrong
 * type, throws during binding and names the field. tv_look is the only view that gets a listener
 * here; other clicks, such as tv_status, have to be wired elsewhere.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFishActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; unbind sets it to null so that a later call can detect the cleared state.
     */
    private MyFishActivity target;

    /**
     * Kept so that unbind can detach the tv_look click listener.
     */
    private View tvLookView;

    @UiThread
    public MyFishActivity_ViewBinding(MyFishActivity target) {
        // Must run after the activity's layout is set, since the lookups search the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFishActivity_ViewBinding(final MyFishActivity target, View source) {
        this.target = target;

        target.tv_machineEffiency = Utils.findRequiredViewAsType(source, R.id.tv_machineEffiency, "field 'tv_machineEffiency'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
        target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
        tvLookView = view;
        // Repeat clicks are dropped until the debouncer re-enables itself, so onClick runs once
        // for a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_incomingToday = Utils.findRequiredViewAsType(source, R.id.tv_incomingToday, "field 'tv_incomingToday'", TextView.class);
        target.tv_totalIncoming = Utils.findRequiredViewAsType(source, R.id.tv_totalIncoming, "field 'tv_totalIncoming'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
        // The refresh layout must be bound before initData, which attaches its refresh and
        // load-more listeners.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFishActivity target = this.target;
        // Calling unbind twice throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_machineEffiency = null;
        target.tv_look = null;
        target.tv_incomingToday = null;
        target.tv_totalIncoming = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rv_list = null;
        target.viewStub = null;
        target.refreshLayout = null;

        // Detaching the listener drops the activity reference that the anonymous listener holds.
        tvLookView.setOnClickListener(null);
        tvLookView = null;
    }
}
