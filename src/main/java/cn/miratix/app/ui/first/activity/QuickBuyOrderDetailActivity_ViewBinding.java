/*
 * Binds the thirteen views QuickBuyOrderDetailActivity uses from a root view into its fields. Five
 * of them, iv_back, tv_call, tv_sell_realname, tv_order_no and tv_efernce_number, also get
 * debouncing click listeners that forward to the activity's onClick; the rest are only looked up
 * and cast. unbind clears every field and listener and throws if called a second time.
 */
package cn.miratix.app.ui.first.activity;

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

public class QuickBuyOrderDetailActivity_ViewBinding implements Unbinder {
  private QuickBuyOrderDetailActivity target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131230929;

  private View view2131231301;

  private View view2131231613;

  private View view2131231511;

  private View view2131231383;

  @UiThread
  public QuickBuyOrderDetailActivity_ViewBinding(QuickBuyOrderDetailActivity target) {
    // The window's decor view serves as root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickBuyOrderDetailActivity_ViewBinding(final QuickBuyOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and castView so the same View can be stored and
    // given a listener; either step fails with the description if the id is absent or of another
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230929 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // guarding against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step, since they need no listener or extra
    // reference.
    target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tv_all_amount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_sell_nickname = Utils.findRequiredViewAsType(source, R.id.tv_sell_nickname, "field 'tv_sell_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_realname, "field 'tv_sell_realname' and method 'onClick'");
    target.tv_sell_realname = Utils.castView(view, R.id.tv_sell_realname, "field 'tv_sell_realname'", TextView.class);
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onClick'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    // The reference-number row is bound as a LinearLayout, so its layout element must be one or a
    // subclass of it.
    target.ll_refrence_number = Utils.findRequiredViewAsType(source, R.id.ll_refrence_number, "field 'll_refrence_number'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_efernce_number, "field 'tv_efernce_number' and method 'onClick'");
    target.tv_efernce_number = Utils.castView(view, R.id.tv_efernce_number, "field 'tv_efernce_number'", TextView.class);
    view2131231383 = view;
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
    QuickBuyOrderDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeat call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_call = null;
    target.tv_order_title = null;
    target.tv_order_state = null;
    target.tv_all_amount = null;
    target.tv_price = null;
    target.tv_number = null;
    target.tv_sell_nickname = null;
    target.tv_sell_realname = null;
    target.tv_order_no = null;
    target.tv_order_time = null;
    target.ll_refrence_number = null;
    target.tv_efernce_number = null;

    // Listeners are removed through the stored views, which stay reachable even though the
    // activity's fields are already null.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
