/*
 * Connects the ButterKnife-annotated fields of OtcSellOrderDetailActivity to views in its layout
 * and routes clicks on six of them to the activity's onClick. The constructor looks up each view
 * by id, casts it to the field's type and assigns it. Each clickable view is also kept in a field
 * here, so unbind can detach its listener. unbind reverses this work and can run only once,
 * because it clears target first and throws on a second call.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;
import cn.miratix.app.widget.SnapUpCountDownTimerView1;

public class OtcSellOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set in the constructor and cleared by unbind, which treats null as the
     * already-unbound marker.
     */
    private OtcSellOrderDetailActivity target;

    /**
     * These six views are kept only so unbind can remove their click listeners.
     */
    private View ivBackView;
    private View tvObjRealNameView;
    private View tvOrderNoView;
    private View tvAppealView;
    private View tvCallView;
    private View llPaidView;

    @UiThread
    public OtcSellOrderDetailActivity_ViewBinding(OtcSellOrderDetailActivity target) {
        // With no explicit root, views are searched for in the window's decor view, so the
        // activity's content must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtcSellOrderDetailActivity_ViewBinding(final OtcSellOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the id is missing, and castView
        // throws the same way on a type mismatch; a layout lacking any of these ids stops binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks on bound views until it re-enables
        // itself on a later main-thread pass, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.tv_orderstate = Utils.findRequiredViewAsType(source, R.id.tv_orderstate, "field 'tv_orderstate'", TextView.class);
        target.tv_tranprice = Utils.findRequiredViewAsType(source, R.id.tv_tranprice, "field 'tv_tranprice'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_objRealName, "field 'tv_objRealName' and method 'onClick'");
        target.tv_objRealName = Utils.castView(view, R.id.tv_objRealName, "field 'tv_objRealName'", TextView.class);
        tvObjRealNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_sell_nickname = Utils.findRequiredViewAsType(source, R.id.tv_sell_nickname, "field 'tv_sell_nickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onClick'");
        target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        tvOrderNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Appeal, "field 'tv_Appeal' and method 'onClick'");
        target.tv_Appeal = Utils.castView(view, R.id.tv_Appeal, "field 'tv_Appeal'", TextView.class);
        tvAppealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
        target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_fx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tv_fx'", TextView.class);
        target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_paid, "field 'll_paid' and method 'onClick'");
        target.ll_paid = Utils.castView(view, R.id.ll_paid, "field 'll_paid'", LinearLayout.class);
        llPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerView1.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtcSellOrderDetailActivity target = this.target;
        // A second call to unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set to null, so later access from the activity
        // sees null rather than a view from the old layout.
        target.iv_back = null;
        target.tv_orderstate = null;
        target.tv_tranprice = null;
        target.tv_price = null;
        target.tv_quantity = null;
        target.tv_objRealName = null;
        target.tv_sell_nickname = null;
        target.tv_order_no = null;
        target.tv_Appeal = null;
        target.tv_call = null;
        target.tv_order_time = null;
        target.tv_info = null;
        target.tv_fx = null;
        target.ll_buttom = null;
        target.ll_paid = null;
        target.countDownTimerView = null;

        // Listeners are removed before the saved view references are dropped, so the views stop
        // holding the anonymous listeners that point back at the target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvObjRealNameView.setOnClickListener(null);
        tvObjRealNameView = null;
        tvOrderNoView.setOnClickListener(null);
        tvOrderNoView = null;
        tvAppealView.setOnClickListener(null);
        tvAppealView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        llPaidView.setOnClickListener(null);
        llPaidView = null;
    }
}
