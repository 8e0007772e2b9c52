/*
 * Binds RotationRecordActivity's annotated fields to views found in a source view, and routes
 * clicks on the back arrow and the filter label to the activity's onClick; unbind reverses this.
 * Each required lookup fails with the quoted field description if its id is missing from the
 * layout.
 */
package cn.miratix.app.ui.Fifth.activity;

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

public class RotationRecordActivity_ViewBinding implements Unbinder {
  private RotationRecordActivity target;

  private View ivBackView;

  private View tvSelectView;

  @UiThread
  public RotationRecordActivity_ViewBinding(RotationRecordActivity target) {
    // Uses the window's decor view as the source, so it must run after the content layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotationRecordActivity_ViewBinding(final RotationRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the click listener after the activity's field is cleared.
    ivBackView = view;
    // The debouncing wrapper drops repeated clicks until the main thread resets it, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotationRecordActivity target = this.target;
    // A second unbind throws here, because the first call nulls the target before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_select = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.viewStub = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
