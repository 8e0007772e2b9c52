/*
 * Binds the activity's annotated view fields from a root view and routes clicks on four text views
 * to the activity's onClick. The constructor looks up each view by id, assigns it to the activity
 * field, and for the clickable ones keeps its own reference and attaches a debouncing listener.
 * unbind reverses this: it nulls every activity field, removes the four listeners through the kept
 * references, and refuses a second call.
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

public class TrusteeshipAccountListActivity_ViewBinding implements Unbinder {
  private TrusteeshipAccountListActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields have been nulled.
   */
  private View tvSelectView;
  private View tvCoinageView;
  private View tvCarryView;
  private View tvRotationView;

  @UiThread
  public TrusteeshipAccountListActivity_ViewBinding(TrusteeshipAccountListActivity target) {
    // An activity uses its window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrusteeshipAccountListActivity_ViewBinding(final TrusteeshipAccountListActivity target,
      View source) {
    this.target = target;

    // The required lookup throws if the id is absent under source or the view is not of the given
    // type.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_tyoe = Utils.findRequiredViewAsType(source, R.id.tv_tyoe, "field 'tv_tyoe'", TextView.class);
    target.tv_freeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tv_freeze'", TextView.class);
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_totalAssets = Utils.findRequiredViewAsType(source, R.id.tv_totalAssets, "field 'tv_totalAssets'", TextView.class);
    View view;
    // Found and cast in two steps because the uncast view is also kept for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    // The debouncing listener drops a click that comes right after another, then passes the view
    // on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coinage, "field 'tv_coinage' and method 'onClick'");
    target.tv_coinage = Utils.castView(view, R.id.tv_coinage, "field 'tv_coinage'", TextView.class);
    tvCoinageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carry, "field 'tv_carry' and method 'onClick'");
    target.tv_carry = Utils.castView(view, R.id.tv_carry, "field 'tv_carry'", TextView.class);
    tvCarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotation, "field 'tv_rotation' and method 'onClick'");
    target.tv_rotation = Utils.castView(view, R.id.tv_rotation, "field 'tv_rotation'", TextView.class);
    tvRotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipAccountListActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_tyoe = null;
    target.tv_freeze = null;
    target.tv_ye = null;
    target.tv_totalAssets = null;
    target.tv_select = null;
    target.tv_coinage = null;
    target.tv_carry = null;
    target.tv_rotation = null;
    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;

    // The saved views are used because the activity fields are already null at this point.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCoinageView.setOnClickListener(null);
    tvCoinageView = null;
    tvCarryView.setOnClickListener(null);
    tvCarryView = null;
    tvRotationView.setOnClickListener(null);
    tvRotationView = null;
  }
}
