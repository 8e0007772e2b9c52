/*
 * Connects MinerDetailActivity's annotated fields to views in its layout and routes clicks on
 * tv_guzhang to the activity's onClick; unbind reverses both. Every lookup is required and fails
 * if its id is missing from the layout. unbind may be called only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class MinerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null and uses that null to detect a second call.
     */
    private MinerDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View view2131231415;

    @UiThread
    public MinerDetailActivity_ViewBinding(MinerDetailActivity target) {
        // Searches from the window's decor view, so the layout must already be attached to the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinerDetailActivity_ViewBinding(final MinerDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_countEarn = Utils.findRequiredViewAsType(source, R.id.tv_countEarn, "field 'tv_countEarn'", TextView.class);
        target.tv_yesterdayearn = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayearn, "field 'tv_yesterdayearn'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_guzhang, "field 'tv_guzhang' and method 'onClick'");
        target.tv_guzhang = Utils.castView(view, R.id.tv_guzhang, "field 'tv_guzhang'", TextView.class);
        view2131231415 = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // is released, then forwards the view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinerDetailActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_iamge = null;
        target.tv_name = null;
        target.tv_state = null;
        target.tv_countEarn = null;
        target.tv_yesterdayearn = null;
        target.tv_time = null;
        target.tv_guzhang = null;
        target.tv_adress = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // anonymous listener.
        view2131231415.setOnClickListener(null);
        view2131231415 = null;
    }
}
