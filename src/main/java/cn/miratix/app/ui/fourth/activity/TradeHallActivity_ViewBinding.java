/*
 * Butter Knife binding for TradeHallActivity: it finds the back icon, casts it to ImageView and
 * gives it a debouncing click listener that calls the activity's onClick. It binds the two tab
 * radio buttons by id. unbind sets the three fields to null, removes the back icon's listener and
 * throws if called a second time.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class TradeHallActivity_ViewBinding implements Unbinder {
  private TradeHallActivity target;

  private View view2131230929;

  @UiThread
  public TradeHallActivity_ViewBinding(TradeHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeHallActivity_ViewBinding(final TradeHallActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the description names both uses
    // for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230929 = view;
    // The debouncing wrapper keeps quick repeated taps on back from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btn_tab1 = Utils.findRequiredViewAsType(source, R.id.btn_tab1, "field 'btn_tab1'", RadioButton.class);
    target.btn_tab2 = Utils.findRequiredViewAsType(source, R.id.btn_tab2, "field 'btn_tab2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeHallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.btn_tab1 = null;
    target.btn_tab2 = null;

    // The listener is removed through the stored view, because the iv_back field was already set
    // to null above.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
