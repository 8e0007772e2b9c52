/*
 * Binds ThirdFragment's view fields by id and routes clicks on tv_buy, tv_sell and iv_select to
 * its onClick. Each clickable view is also kept in its own field so unbind can detach its listener
 * later, and unbind may run only once per binder.
 */
package cn.miratix.app.ui.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  /**
   * Held only so unbind can remove the click listeners; each listener captures target, so a view
   * left with its listener would keep the fragment reachable.
   */
  private View tvBuyClickView;
  private View tvSellClickView;
  private View ivSelectClickView;

  @UiThread
  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView fails if the view is not a
    // TextView, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tv_sell' and method 'onClick'");
    target.tv_sell = Utils.castView(view, R.id.tv_sell, "field 'tv_sell'", TextView.class);
    tvSellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    ivSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_bar2 is only stored in a field and gets no listener.
    target.ll_bar2 = Utils.findRequiredViewAsType(source, R.id.ll_bar2, "field 'll_bar2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_buy = null;
    target.tv_sell = null;
    target.iv_select = null;
    target.ll_bar2 = null;

    // Listeners are removed through the kept views, because the target's fields were already
    // nulled above.
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvSellClickView.setOnClickListener(null);
    tvSellClickView = null;
    ivSelectClickView.setOnClickListener(null);
    ivSelectClickView = null;
  }
}
