/*
 * Wires the plan form's views into the activity's fields and routes taps on the two dates, the
 * channel, the area and commit to its onClick. The clickable views are kept in this object so
 * unbind can remove their listeners as well as null the fields. A binding can be unbound once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CustomizedPlanActiivty_ViewBinding implements Unbinder {
  private CustomizedPlanActiivty target;

  /**
   * Held only so unbind can detach the click listener; the activity's own fields are nulled
   * separately.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvChannelView;

  private View tvCityView;

  private View tvCommitView;

  @UiThread
  public CustomizedPlanActiivty_ViewBinding(CustomizedPlanActiivty target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedPlanActiivty_ViewBinding(final CustomizedPlanActiivty target, View source) {
    this.target = target;

    // A scratch variable, reused for each view that is both a field and a click source.
    View view;
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // findRequiredView plus castView is used where the view also needs a listener; a missing id or
    // a view that isn't a TextView fails with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    // ButterKnife's debouncing listener ignores further taps, across all its bound views, until
    // the main thread has run its re-enable post, so a quick double tap on commit reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group gets no listener; its checked id is read only on commit.
    target.rg_count = Utils.findRequiredViewAsType(source, R.id.rg_count, "field 'rg_count'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tv_channel' and method 'onClick'");
    target.tv_channel = Utils.castView(view, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    tvChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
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
    CustomizedPlanActiivty target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bank_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_no = null;
    target.et_money = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.rg_count = null;
    target.tv_channel = null;
    target.tv_city = null;
    target.tv_commit = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity through them.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
