/*
 * Binds DayCheckInActivity's views by id and routes clicks on the check-in button to the
 * activity's onClick. The button view is also kept in a field, so unbind can remove its listener
 * as well as null out the bound fields.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.appoa.aframework.widget.noscroll.NoScrollGridView;
import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DayCheckInActivity_ViewBinding implements Unbinder {
  private DayCheckInActivity target;

  private View view2131231311;

  @UiThread
  public DayCheckInActivity_ViewBinding(DayCheckInActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayCheckInActivity_ViewBinding(final DayCheckInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks that id or the view is of another type.
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    // The check-in button is fetched as a plain View first, so the same reference can be cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tv_check_in' and method 'onClick'");
    target.tv_check_in = Utils.castView(view, R.id.tv_check_in, "field 'tv_check_in'", TextView.class);
    view2131231311 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayCheckInActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_date = null;
    target.tv_check_in = null;
    target.gridView = null;
    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
  }
}
