/*
 * Binds SurplusCurrencyActivity's back image, list and two text buttons with ButterKnife
 * utilities, routing clicks on the three clickable views to the activity's onClick. The
 * constructor looks each view up in the given root and stores it in the activity's fields. It
 * keeps the clickable views so that unbind can remove their listeners and clear the activity's
 * fields exactly once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class SurplusCurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SurplusCurrencyActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View view2131296618;

  private View view2131301061;

  private View view2131301114;

  @UiThread
  public SurplusCurrencyActivity_ViewBinding(SurplusCurrencyActivity target) {
    // Uses the window's decor view as the search root, so all bound ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurplusCurrencyActivity_ViewBinding(final SurplusCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view has another
    // type, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296618 = view;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list has no click handler, so no view reference is kept for it.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tv_out' and method 'onClick'");
    target.tv_out = Utils.castView(view, R.id.tv_out, "field 'tv_out'", TextView.class);
    view2131301061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tv_in' and method 'onClick'");
    target.tv_in = Utils.castView(view, R.id.tv_in, "field 'tv_in'", TextView.class);
    view2131301114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurplusCurrencyActivity target = this.target;
    // A second unbind call fails here instead of clearing already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_list = null;
    target.tv_out = null;
    target.tv_in = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131301061.setOnClickListener(null);
    view2131301061 = null;
    view2131301114.setOnClickListener(null);
    view2131301114 = null;
  }
}
