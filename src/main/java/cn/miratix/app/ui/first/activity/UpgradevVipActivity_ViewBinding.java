/*
 * Binds the VIP upgrade screen's four labels and its commit button into the activity. The button
 * gets a debounced listener that forwards to the activity's onClick. unbind clears the fields,
 * then removes that listener, and may be called only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class UpgradevVipActivity_ViewBinding implements Unbinder {
  private UpgradevVipActivity target;

  private View tvCommitView;

  @UiThread
  public UpgradevVipActivity_ViewBinding(UpgradevVipActivity target) {
    // Searches the decor view, which holds these views only after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradevVipActivity_ViewBinding(final UpgradevVipActivity target, View source) {
    this.target = target;

    View view;
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_rank_phone = Utils.findRequiredViewAsType(source, R.id.tv_rank_phone, "field 'tv_rank_phone'", TextView.class);
    target.tv_proxy_phone = Utils.findRequiredViewAsType(source, R.id.tv_proxy_phone, "field 'tv_proxy_phone'", TextView.class);
    // Kept untyped so the listener can be attached and later removed; castView then checks it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // Debouncing drops rapid repeat taps, so one press leads to a single proxyUpRank request.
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
    UpgradevVipActivity target = this.target;
    // Once target is null the bindings are gone, and a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cost = null;
    target.tv_balance = null;
    target.tv_rank_phone = null;
    target.tv_proxy_phone = null;
    target.tv_commit = null;

    // Clearing the listener releases the activity captured by the anonymous class.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
