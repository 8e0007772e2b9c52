/*
 * Connects UpdateCsrdActiivty's @BindView fields and @OnClick handler to the views of its layout,
 * and later undoes that link. The constructor looks up each id in the given root view, casts it
 * and assigns it to the activity field. For the eight clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind may run only once: it nulls
 * the activity's view fields and detaches each listener, and a second call throws
 * IllegalStateException.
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

public class UpdateCsrdActiivty_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private UpdateCsrdActiivty target;

    /**
     * One field per clickable view, kept so unbind can detach that view's listener.
     */
    private View view2131230848;
    private View view2131230849;
    private View view2131231332;
    private View view2131231413;
    private View view2131230944;
    private View view2131230945;
    private View view2131231430;
    private View view2131231431;

    @UiThread
    public UpdateCsrdActiivty_ViewBinding(UpdateCsrdActiivty target) {
        // Uses the window's decor view as the lookup root, so the activity must already have set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateCsrdActiivty_ViewBinding(final UpdateCsrdActiivty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType and castView throw if the id is absent or the view has another
        // type. A layout mismatch therefore fails here rather than showing up later as a null
        // field.
        target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_bnnk, "field 'et_bnnk' and method 'onClick'");
        target.et_bnnk = Utils.castView(view, R.id.et_bnnk, "field 'et_bnnk'", TextView.class);
        view2131230848 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one. This keeps a double tap from, for example,
        // submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_branch_bnnk, "field 'et_branch_bnnk' and method 'onClick'");
        target.et_branch_bnnk = Utils.castView(view, R.id.et_branch_bnnk, "field 'et_branch_bnnk'", TextView.class);
        view2131230849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // et_phone, tv_name, tv_card and et_code get no listener because they are not listed in
        // @OnClick.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'onClick'");
        target.iv_image1 = Utils.castView(view, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
        view2131230944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'onClick'");
        target.iv_image2 = Utils.castView(view, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
        view2131230945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
        target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        view2131231413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        view2131231332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_iamge1, "field 'tv_iamge1' and method 'onClick'");
        target.tv_iamge1 = Utils.castView(view, R.id.tv_iamge1, "field 'tv_iamge1'", TextView.class);
        view2131231430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_iamge2, "field 'tv_iamge2' and method 'onClick'");
        target.tv_iamge2 = Utils.castView(view, R.id.tv_iamge2, "field 'tv_iamge2'", TextView.class);
        view2131231431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateCsrdActiivty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call fail fast.
        this.target = null;

        // Nulling these fields stops the activity from holding on to views after unbind.
        target.et_card_no = null;
        target.et_bnnk = null;
        target.et_branch_bnnk = null;
        target.et_phone = null;
        target.iv_image1 = null;
        target.iv_image2 = null;
        target.tv_name = null;
        target.tv_card = null;
        target.et_code = null;
        target.tv_get_code = null;
        target.tv_commit = null;
        target.tv_iamge1 = null;
        target.tv_iamge2 = null;

        // Each listener is removed before its reference is dropped, because every anonymous
        // listener holds the activity.
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
        view2131230945.setOnClickListener(null);
        view2131230945 = null;
        view2131231413.setOnClickListener(null);
        view2131231413 = null;
        view2131231332.setOnClickListener(null);
        view2131231332 = null;
        view2131231430.setOnClickListener(null);
        view2131231430 = null;
        view2131231431.setOnClickListener(null);
        view2131231431 = null;
    }
}
