/*
 * Wires a MineFieldActivity's views to its fields and sends clicks on five of them to the
 * activity's onClick, then undoes all of it in unbind. The constructor looks up each view by id
 * under the given root. A view that is missing or of the wrong type makes the lookup fail with the
 * description string as its message. The five clickable views are also kept in this object's own
 * fields so unbind can detach their listeners without a second lookup. unbind clears the target's
 * fields, removes the listeners and drops every reference; calling it a second time throws
 * IllegalStateException.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFieldActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private MineFieldActivity target;

  /**
   * Each of these keeps a view that received a click listener, so unbind can remove that listener
   * directly.
   */
  private View view2131230929;

  private View view2131231538;

  private View view2131231542;

  private View view2131231098;

  private View view2131230968;

  @UiThread
  public MineFieldActivity_ViewBinding(MineFieldActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFieldActivity_ViewBinding(final MineFieldActivity target, View source) {
    this.target = target;

    View view;
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_hashLastDay = Utils.findRequiredViewAsType(source, R.id.tv_hashLastDay, "field 'tv_hashLastDay'", TextView.class);
    target.tv_earnLastDay = Utils.findRequiredViewAsType(source, R.id.tv_earnLastDay, "field 'tv_earnLastDay'", TextView.class);
    target.tv_millAll = Utils.findRequiredViewAsType(source, R.id.tv_millAll, "field 'tv_millAll'", TextView.class);
    // The view is kept untyped for the listener and the stored field, and is cast separately for
    // the target's typed field; the description names both the field and the method for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230929 = view;
    // The debouncing listener filters a repeat tap that arrives before the previous click has
    // finished posting, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same target.onClick with the tapped view, so the
        // activity must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tv_power' and method 'onClick'");
    target.tv_power = Utils.castView(view, R.id.tv_power, "field 'tv_power'", TextView.class);
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tv_profit' and method 'onClick'");
    target.tv_profit = Utils.castView(view, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zec, "field 'll_zec' and method 'onClick'");
    target.ll_zec = Utils.castView(view, R.id.ll_zec, "field 'll_zec'", LinearLayout.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener, so unbind only has to null their fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    view2131230968 = view;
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
    MineFieldActivity target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, since they all read as null.
    target.tv_ye = null;
    target.tv_hashLastDay = null;
    target.tv_earnLastDay = null;
    target.tv_millAll = null;
    target.iv_back = null;
    target.tv_power = null;
    target.tv_profit = null;
    target.ll_zec = null;
    target.refreshLayout = null;
    target.nsv_view = null;
    target.rv_list = null;
    target.viewStub = null;
    target.iv_select = null;

    // Each listener is an anonymous object that holds the activity, so it is removed before the
    // view reference is dropped.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
