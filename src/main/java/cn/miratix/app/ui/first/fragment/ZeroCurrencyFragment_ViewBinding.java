/*
 * Butter Knife binder for ZeroCurrencyFragment. The constructor finds the LinearLayout and the
 * MPAndroidChart LineChart by id in the inflated view and assigns them to the fragment's fields.
 * findRequiredViewAsType throws if either id is missing or has another type.
 */
package cn.miratix.app.ui.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.github.mikephil.charting.charts.LineChart;

public class ZeroCurrencyFragment_ViewBinding implements Unbinder {
  private ZeroCurrencyFragment target;

  @UiThread
  public ZeroCurrencyFragment_ViewBinding(ZeroCurrencyFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroCurrencyFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.lineChart = null;
  }
}
