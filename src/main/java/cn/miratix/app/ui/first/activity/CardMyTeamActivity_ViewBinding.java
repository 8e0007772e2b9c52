/*
 * Binds CardMyTeamActivity's back icon, list, empty-view stub, refresh layout and four summary
 * text views from a source view, and clears them again in unbind. Only the back icon gets a click
 * listener, a debounced one that forwards to the activity's onClick, so only that view is kept in
 * a field for later detaching.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardMyTeamActivity_ViewBinding implements Unbinder {
    private CardMyTeamActivity target;

    private View view2131230929;

    @UiThread
    public CardMyTeamActivity_ViewBinding(CardMyTeamActivity target) {
        // Searches from the window's decor view, so every id must be found in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardMyTeamActivity_ViewBinding(final CardMyTeamActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with this description, so binding fails at
        // once instead of leaving null fields.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups also check the found view's class, so a layout change of view type fails
        // here rather than at first use.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_restKey = Utils.findRequiredViewAsType(source, R.id.tv_restKey, "field 'tv_restKey'", TextView.class);
        target.tv_useKey = Utils.findRequiredViewAsType(source, R.id.tv_useKey, "field 'tv_useKey'", TextView.class);
        target.tv_directPushNum = Utils.findRequiredViewAsType(source, R.id.tv_directPushNum, "field 'tv_directPushNum'", TextView.class);
        target.tv_teamNum = Utils.findRequiredViewAsType(source, R.id.tv_teamNum, "field 'tv_teamNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardMyTeamActivity target = this.target;
        // unbind may run once; a repeat call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.rv_list = null;
        target.viewStub = null;
        target.refreshLayout = null;
        target.tv_restKey = null;
        target.tv_useKey = null;
        target.tv_directPushNum = null;
        target.tv_teamNum = null;

        // Detaching the listener stops the back view from holding the activity through the
        // anonymous click class.
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
    }
}
