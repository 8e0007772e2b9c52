/*
 * Binds the views of CustomizedPlanDetailFragment in the Butter Knife style. The constructor finds
 * each required view in source by its id and stores it in the matching fragment field. unbind
 * clears those fields and may run only once per binding.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CustomizedPlanDetailFragment_ViewBinding implements Unbinder {
  private CustomizedPlanDetailFragment target;

  /**
   * Each lookup fails if the id is not found in source or the view is not of the given class; the
   * quoted field name is used in that failure message.
   */
  @UiThread
  public CustomizedPlanDetailFragment_ViewBinding(CustomizedPlanDetailFragment target,
      View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedPlanDetailFragment target = this.target;
    // target is set to null on the next line, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views that were bound.
    target.tv_amount = null;
    target.tv_time = null;
    target.tv_count = null;
    target.tv_city = null;
    target.ll_layout1 = null;
    target.ll_layout2 = null;
    target.rv_list = null;
  }
}
