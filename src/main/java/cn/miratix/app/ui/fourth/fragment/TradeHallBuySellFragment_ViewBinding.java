/*
 * Connects the layout of a TradeHallBuySellFragment to that fragment's fields, and sends taps on
 * two of its layouts to the fragment's onClick. The constructor looks up every view by id in
 * source and casts it to the field's type. It keeps the two clickable views in private fields so
 * that unbind can detach their listeners later. unbind clears the fields and the listeners, and it
 * may run only once for each binding.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeHallBuySellFragment_ViewBinding implements Unbinder
{
  /**
   * The fragment being bound. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private TradeHallBuySellFragment target;
  
  /**
   * Holds the ll_number view so unbind can still remove its listener after the fragment's field
   * has been set to null.
   */
  private View view7f080144;
  
  /**
   * Holds the ll_buy view for the same reason: unbind removes its listener through this reference.
   */
  private View view7f080125;
  
  /**
   * Must run on the UI thread. Each lookup below fails if the id is missing from source or the
   * view has a different type, so the layout must contain every one of these ids.
   */
  @UiThread
  public TradeHallBuySellFragment_ViewBinding(final TradeHallBuySellFragment target, View source)
  {
    this.target = target;
    target.tv_cny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tv_cny'", TextView.class);
    target.tv_min_max = Utils.findRequiredViewAsType(source, R.id.tv_min_max, "field 'tv_min_max'", TextView.class);
    target.tv_szetPrice = Utils.findRequiredViewAsType(source, R.id.tv_szetPrice, "field 'tv_szetPrice'", TextView.class);
    target.tv_cnyToday = Utils.findRequiredViewAsType(source, R.id.tv_cnyToday, "field 'tv_cnyToday'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_cnyMaxToday = Utils.findRequiredViewAsType(source, R.id.tv_cnyMaxToday, "field 'tv_cnyMaxToday'", TextView.class);
    target.tv_pricegrade = Utils.findRequiredViewAsType(source, R.id.tv_pricegrade, "field 'tv_pricegrade'", TextView.class);
    target.tv_totalToday = Utils.findRequiredViewAsType(source, R.id.tv_totalToday, "field 'tv_totalToday'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    View view;
    // The description names both the field and the method, so a failure message shows which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_number, "field 'll_number' and method 'onClick'");
    target.ll_number = Utils.castView(view, R.id.ll_number, "field 'll_number'", LinearLayout.class);
    view7f080144 = view;
    // Both clickable layouts send taps to the same onClick, which must tell ll_number and ll_buy
    // apart by view id. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    // Bound in the same way as ll_number: the view is stored for unbind and its taps go to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onClick'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.cb_ali = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cb_ali'", CheckBox.class);
    target.cb_wexin = Utils.findRequiredViewAsType(source, R.id.cb_wexin, "field 'cb_wexin'", CheckBox.class);
    target.cb_usdt = Utils.findRequiredViewAsType(source, R.id.cb_usdt, "field 'cb_usdt'", CheckBox.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }
  
  /**
   * A subclass that overrides this method must call super so that these bindings are cleared.
   */
  @CallSuper
  public void unbind()
  {
    TradeHallBuySellFragment target = this.target;
    // The reference is cleared before the fields, so a repeated call throws IllegalStateException
    // instead of running a second time.
    if (target != null) {
      this.target = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tv_cny = null;
    target.tv_min_max = null;
    target.tv_szetPrice = null;
    target.tv_cnyToday = null;
    target.tv_rate = null;
    target.tv_cnyMaxToday = null;
    target.tv_pricegrade = null;
    target.tv_totalToday = null;
    target.tv_total_amount = null;
    target.et_price = null;
    target.tv_number = null;
    target.viewStub = null;
    target.ll_number = null;
    target.ll_buy = null;
    target.ll_layout1 = null;
    target.ll_layout2 = null;
    target.rv_list = null;
    target.cb_ali = null;
    target.cb_wexin = null;
    target.cb_usdt = null;
    target.refreshLayout = null;
    target.tv_title = null;
    // Removing the listeners means the views no longer hold the anonymous listeners, and those
    // listeners refer to the fragment.
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
  }
}
