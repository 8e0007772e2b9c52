/*
 * Connects the views of SelectPassWayActiivty to its fields by id and sends taps on tv_select,
 * tv_select1 and tv_select2 to its onClick. A missing id makes the lookup fail at once. unbind
 * clears every field and listener, and a second call throws IllegalStateException.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

/**
 * Holds the target and the three clicked views until unbind.
 */
public class SelectPassWayActiivty_ViewBinding implements Unbinder {
  private SelectPassWayActiivty target;

  private View tvSelectView;
  private View tvSelect1View;
  private View tvSelect2View;

  /**
   * The window's decor view serves as the root for the id lookups.
   */
  @UiThread
  public SelectPassWayActiivty_ViewBinding(SelectPassWayActiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPassWayActiivty_ViewBinding(final SelectPassWayActiivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    // A debounced listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are checked by type only and get no click listener.
    target.tv_stateA = Utils.findRequiredViewAsType(source, R.id.tv_stateA, "field 'tv_stateA'", TextView.class);
    target.tv_stateB = Utils.findRequiredViewAsType(source, R.id.tv_stateB, "field 'tv_stateB'", TextView.class);
    target.tv_stateC = Utils.findRequiredViewAsType(source, R.id.tv_stateC, "field 'tv_stateC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tv_select1' and method 'onClick'");
    target.tv_select1 = Utils.castView(view, R.id.tv_select1, "field 'tv_select1'", TextView.class);
    tvSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tv_select2' and method 'onClick'");
    target.tv_select2 = Utils.castView(view, R.id.tv_select2, "field 'tv_select2'", TextView.class);
    tvSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_channel1 = Utils.findRequiredViewAsType(source, R.id.ll_channel1, "field 'll_channel1'", LinearLayout.class);
    target.ll_channel2 = Utils.findRequiredViewAsType(source, R.id.ll_channel2, "field 'll_channel2'", LinearLayout.class);
    target.ll_channel3 = Utils.findRequiredViewAsType(source, R.id.ll_channel3, "field 'll_channel3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPassWayActiivty target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select = null;
    target.tv_stateA = null;
    target.tv_stateB = null;
    target.tv_stateC = null;
    target.tv_select1 = null;
    target.tv_select2 = null;
    target.ll_channel1 = null;
    target.ll_channel2 = null;
    target.ll_channel3 = null;

    // Listeners are cleared so these views no longer refer to the activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvSelect1View.setOnClickListener(null);
    tvSelect1View = null;
    tvSelect2View.setOnClickListener(null);
    tvSelect2View = null;
  }
}
