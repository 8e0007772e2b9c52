/*
 * Connects OrderRecordActivity1's back button and two tab views to its fields and routes a click
 * on any of the three to its onClick. Each clickable view is kept privately after lookup so that
 * unbind can clear both the activity's fields and the listeners; a second unbind throws.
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

public class OrderRecordActivity1_ViewBinding implements Unbinder {
  private OrderRecordActivity1 target;

  private View ivBackView;

  private View tvTab1View;

  private View tvTab2View;

  /**
   * The decor view is the search root, so the layout must be set on the activity first.
   */
  @UiThread
  public OrderRecordActivity1_ViewBinding(OrderRecordActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecordActivity1_ViewBinding(final OrderRecordActivity1 target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id, or a view that isn't an ImageView, throws with the field
    // named in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper filters out rapid repeat clicks; all three listeners forward to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onClick'");
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onClick'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    tvTab2View = view;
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
    OrderRecordActivity1 target = this.target;
    // target becomes null after the first unbind, so calling it again is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;

    // Clearing the listeners drops their hold on the activity that the anonymous classes captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
  }
}
