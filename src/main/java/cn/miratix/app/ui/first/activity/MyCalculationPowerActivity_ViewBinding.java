/*
 * Binds MyCalculationPowerActivity's view fields from a root view and routes its back button to
 * the activity's onClick. Unlike the binding for MyCalculationPowerActivity1, it binds no order
 * button. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. unbind nulls every field and the back listener, and it throws if called twice.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class MyCalculationPowerActivity_ViewBinding implements Unbinder {
  private MyCalculationPowerActivity target;

  /**
   * Held so unbind can remove the back button's listener.
   */
  private View ivBackView;

  @UiThread
  public MyCalculationPowerActivity_ViewBinding(MyCalculationPowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCalculationPowerActivity_ViewBinding(final MyCalculationPowerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_countHashRate = Utils.findRequiredViewAsType(source, R.id.tv_countHashRate, "field 'tv_countHashRate'", TextView.class);
    target.tv_lineHashRate = Utils.findRequiredViewAsType(source, R.id.tv_lineHashRate, "field 'tv_lineHashRate'", TextView.class);
    target.tv_stopHashRate = Utils.findRequiredViewAsType(source, R.id.tv_stopHashRate, "field 'tv_stopHashRate'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // findRequiredView throws when iv_back is absent; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a second click that arrives within the debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalculationPowerActivity target = this.target;
    // unbind is single-use, because target doubles as the bound or unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_countHashRate = null;
    target.tv_lineHashRate = null;
    target.tv_stopHashRate = null;
    target.rv_list = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.nsv_view = null;
    target.viewStub = null;

    // Clearing the listener drops the reference the anonymous listener holds on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
