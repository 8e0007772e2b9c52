/*
 * Binds SecondFragment's annotated fields to views in its layout and routes clicks on five of them
 * to the fragment's onClick. The constructor finds each view by id and casts it to the field's
 * type. For each clickable view it also stores the view and attaches a DebouncingOnClickListener
 * that forwards to target.onClick. unbind nulls every bound field, detaches the listeners through
 * the stored views and clears target, and a second call throws.
 */
package cn.miratix.app.ui.second;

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

public class SecondFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private SecondFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the fragment's own fields are nulled
   * separately.
   */
  private View backView;
  private View selectView;
  private View powerView;
  private View profitView;
  private View zecView;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type, so a layout mismatch fails at bind time rather than at first use.
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_hashLastDay = Utils.findRequiredViewAsType(source, R.id.tv_hashLastDay, "field 'tv_hashLastDay'", TextView.class);
    target.tv_earnLastDay = Utils.findRequiredViewAsType(source, R.id.tv_earnLastDay, "field 'tv_earnLastDay'", TextView.class);
    target.tv_millAll = Utils.findRequiredViewAsType(source, R.id.tv_millAll, "field 'tv_millAll'", TextView.class);
    // Clickable views are found untyped first so the same view can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that comes before the previous one has been cleared
    // and forwards the rest. onClick has no case for iv_back, so this forward does nothing there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tv_power' and method 'onClick'");
    target.tv_power = Utils.castView(view, R.id.tv_power, "field 'tv_power'", TextView.class);
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tv_profit' and method 'onClick'");
    target.tv_profit = Utils.castView(view, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    profitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zec, "field 'll_zec' and method 'onClick'");
    target.ll_zec = Utils.castView(view, R.id.ll_zec, "field 'll_zec'", LinearLayout.class);
    zecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    // Prevents a second unbind from running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ye = null;
    target.tv_hashLastDay = null;
    target.tv_earnLastDay = null;
    target.tv_millAll = null;
    target.iv_back = null;
    target.iv_select = null;
    target.tv_power = null;
    target.tv_profit = null;
    target.ll_zec = null;
    target.refreshLayout = null;
    target.nsv_view = null;
    target.rv_list = null;
    target.viewStub = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    powerView.setOnClickListener(null);
    powerView = null;
    profitView.setOnClickListener(null);
    profitView = null;
    zecView.setOnClickListener(null);
    zecView = null;
  }
}
