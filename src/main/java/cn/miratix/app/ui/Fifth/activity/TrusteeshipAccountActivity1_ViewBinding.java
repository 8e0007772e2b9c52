/*
 * Finds the pager, back image and title of TrusteeshipAccountActivity1 in a root view and stores
 * them in its fields. It also routes back-image clicks to the activity's onClick. On unbind it
 * clears those fields and removes the click listener.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class TrusteeshipAccountActivity1_ViewBinding implements Unbinder {
  private TrusteeshipAccountActivity1 target;

  /**
   * Kept here because unbind clears the activity's own reference before it removes the listener.
   */
  private View ivBackView;

  @UiThread
  public TrusteeshipAccountActivity1_ViewBinding(TrusteeshipAccountActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrusteeshipAccountActivity1_ViewBinding(final TrusteeshipAccountActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click binding, so a missing back image fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipAccountActivity1 target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.iv_back = null;
    target.tv_title = null;

    // The listener holds the activity, so removing it lets the view stop keeping the activity
    // alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
