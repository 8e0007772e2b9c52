/*
 * Finds the three text views of the contribution value layout in a root view and stores them in
 * ContributionValueActivity's fields. unbind clears them again and throws if it is called a second
 * time.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class ContributionValueActivity_ViewBinding implements Unbinder {
  private ContributionValueActivity target;

  @UiThread
  public ContributionValueActivity_ViewBinding(ContributionValueActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionValueActivity_ViewBinding(ContributionValueActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if any of these ids is missing or is not a TextView.
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_level = null;
    target.tv_credit = null;
    target.tv_last = null;
  }
}
