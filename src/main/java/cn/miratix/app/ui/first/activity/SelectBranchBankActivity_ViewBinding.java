/*
 * Binds SelectBranchBankActivity's view fields from a root view and sends taps on tv_search to the
 * activity's onClick; unbind undoes both. The one-argument constructor uses the window's decor
 * view as the root. unbind works once, and a second call throws.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectBranchBankActivity_ViewBinding implements Unbinder {
  private SelectBranchBankActivity target;

  /**
   * Kept so unbind can detach the click listener from the search button.
   */
  private View view2131231599;

  @UiThread
  public SelectBranchBankActivity_ViewBinding(SelectBranchBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBranchBankActivity_ViewBinding(final SelectBranchBankActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has the
    // wrong type, so a layout change surfaces here.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131231599 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on search triggers
    // only one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout =Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectBranchBankActivity target = this.target;
    // The target is nulled first, so this check makes a second unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_search = null;
    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;

    // Detaching the listener lets the view release its reference to the activity.
    view2131231599.setOnClickListener(null);
    view2131231599 = null;

  }
}
