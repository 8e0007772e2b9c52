/*
 * Connects CloudOrderDetailActivity's view fields to the views of its layout, sends clicks on
 * three of them to the activity's onClick, and undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view. The two-argument constructor does the lookups and
 * keeps each clickable view in a private field, so unbind can later detach its listener. Every
 * lookup is required, so a missing id or a wrong widget class fails during construction instead of
 * leaving a null field. unbind works only once: it clears the target first, so a second call
 * throws.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CloudOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private CloudOrderDetailActivity target;

  /**
   * Kept apart from the activity's own field because unbind nulls the activity fields first and
   * still needs this view afterwards to remove its listener.
   */
  private View tvReduceView;

  private View tvAddView;

  private View tvPayView;

  @UiThread
  public CloudOrderDetailActivity_ViewBinding(CloudOrderDetailActivity target) {
    // Uses the whole window hierarchy as the search root, so the activity's layout must already be
    // in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudOrderDetailActivity_ViewBinding(final CloudOrderDetailActivity target, View source) {
    this.target = target;

    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the message names both so a
    // failure points at each use.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onClick'");
    target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    tvReduceView = view;
    // Every clickable view goes to the same onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_hashall = Utils.findRequiredViewAsType(source, R.id.tv_hashall, "field 'tv_hashall'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_base_hash = Utils.findRequiredViewAsType(source, R.id.tv_base_hash, "field 'tv_base_hash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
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
    CloudOrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.tv_projectName = null;
    target.tv_reduce = null;
    target.tv_add = null;
    target.tv_number = null;
    target.tv_hashall = null;
    target.tv_total_amount = null;
    target.tv_base_hash = null;
    target.tv_pay = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
