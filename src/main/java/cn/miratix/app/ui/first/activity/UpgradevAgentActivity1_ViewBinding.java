/*
 * Binds 23 views of the agent upgrade screen into the activity's fields. Four of them, tv_commit,
 * iv_left, iv_right and ll_select_city, also get click listeners that all call the same
 * target.onClick. The constructor does every lookup and wiring step, and each lookup throws if its
 * view is missing. unbind, allowed once, nulls every field and then detaches the four listeners
 * through the views kept here.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class UpgradevAgentActivity1_ViewBinding implements Unbinder {
  private UpgradevAgentActivity1 target;

  /**
   * These four views are kept only so unbind can remove their click listeners; the activity's
   * typed fields are nulled before that happens.
   */
  private View tvCommitView;
  private View ivLeftView;
  private View ivRightView;
  private View llSelectCityView;

  @UiThread
  public UpgradevAgentActivity1_ViewBinding(UpgradevAgentActivity1 target) {
    // Uses the decor view as root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradevAgentActivity1_ViewBinding(final UpgradevAgentActivity1 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to cast it, remember
    // it and attach its listener.
    View view;
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.ll_area_msg = Utils.findRequiredViewAsType(source, R.id.ll_area_msg, "field 'll_area_msg'", LinearLayout.class);
    target.tv_area_info1 = Utils.findRequiredViewAsType(source, R.id.tv_area_info1, "field 'tv_area_info1'", TextView.class);
    target.tv_area_info2 = Utils.findRequiredViewAsType(source, R.id.tv_area_info2, "field 'tv_area_info2'", TextView.class);
    target.ll_city_msg = Utils.findRequiredViewAsType(source, R.id.ll_city_msg, "field 'll_city_msg'", LinearLayout.class);
    target.tv_city_info1 = Utils.findRequiredViewAsType(source, R.id.tv_city_info1, "field 'tv_city_info1'", TextView.class);
    target.tv_city_info2 = Utils.findRequiredViewAsType(source, R.id.tv_city_info2, "field 'tv_city_info2'", TextView.class);
    target.ll_province_msg = Utils.findRequiredViewAsType(source, R.id.ll_province_msg, "field 'll_province_msg'", LinearLayout.class);
    target.tv_province_info1 = Utils.findRequiredViewAsType(source, R.id.tv_province_info1, "field 'tv_province_info1'", TextView.class);
    target.tv_province_info2 = Utils.findRequiredViewAsType(source, R.id.tv_province_info2, "field 'tv_province_info2'", TextView.class);
    target.tv_province_info3 = Utils.findRequiredViewAsType(source, R.id.tv_province_info3, "field 'tv_province_info3'", TextView.class);
    // findRequiredView returns the plain View for listener wiring, while castView checks its class
    // and produces the typed field. A wrong class throws here.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the current click has been
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to one onClick, which has to tell the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'll_select_city' and method 'onClick'");
    target.ll_select_city = Utils.castView(view, R.id.ll_select_city, "field 'll_select_city'", LinearLayout.class);
    llSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_city = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tv_select_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradevAgentActivity1 target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_phone = null;
    target.tv_type = null;
    target.iv_price = null;
    target.tv_quantity = null;
    target.ll_area_msg = null;
    target.tv_area_info1 = null;
    target.tv_area_info2 = null;
    target.ll_city_msg = null;
    target.tv_city_info1 = null;
    target.tv_city_info2 = null;
    target.ll_province_msg = null;
    target.tv_province_info1 = null;
    target.tv_province_info2 = null;
    target.tv_province_info3 = null;
    target.tv_commit = null;
    target.tv_phone = null;
    target.viewpager = null;
    target.tv_type1 = null;
    target.iv_left = null;
    target.iv_right = null;
    target.et_phone = null;
    target.ll_select_city = null;
    target.tv_select_city = null;

    // Listeners are removed only after the fields are cleared; each kept view is then nulled so
    // this binding holds no views either.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llSelectCityView.setOnClickListener(null);
    llSelectCityView = null;
  }
}
