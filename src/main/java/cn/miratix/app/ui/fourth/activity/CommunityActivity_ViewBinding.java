/*
 * Binds the community screen's views from a root view to the fields of a CommunityActivity, and
 * wires two of them to its onClick handler; unbind undoes all of it. Construction must run on the
 * UI thread after the activity's content view is set, because every lookup is required and fails
 * when an id is missing from the layout. Both award rows are kept here so that unbind can remove
 * their click listeners. After unbind the binding is spent and cannot be used again.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CommunityActivity target;

  /**
   * Kept only so unbind can detach the click listener from the push award row.
   */
  private View pushAwardClickView;

  /**
   * Kept only so unbind can detach the click listener from the team award row.
   */
  private View teamAwardClickView;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity view tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type.
    target.tv_teamNum = Utils.findRequiredViewAsType(source, R.id.tv_teamNum, "field 'tv_teamNum'", TextView.class);
    target.tv_referrerNum = Utils.findRequiredViewAsType(source, R.id.tv_referrerNum, "field 'tv_referrerNum'", TextView.class);
    target.tv_wireTeam = Utils.findRequiredViewAsType(source, R.id.tv_wireTeam, "field 'tv_wireTeam'", TextView.class);
    target.tv_maxWireTeam = Utils.findRequiredViewAsType(source, R.id.tv_maxWireTeam, "field 'tv_maxWireTeam'", TextView.class);
    target.tv_minWireTeam = Utils.findRequiredViewAsType(source, R.id.tv_minWireTeam, "field 'tv_minWireTeam'", TextView.class);
    target.tv_referrerAward = Utils.findRequiredViewAsType(source, R.id.tv_referrerAward, "field 'tv_referrerAward'", TextView.class);
    target.tv_teamAward = Utils.findRequiredViewAsType(source, R.id.tv_teamAward, "field 'tv_teamAward'", TextView.class);
    target.tv_promoCode = Utils.findRequiredViewAsType(source, R.id.tv_promoCode, "field 'tv_promoCode'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The row is looked up once and then serves both as the field and as the click source, which
    // is why the error text names both uses.
    view = Utils.findRequiredView(source, R.id.ll_push_award, "field 'll_push_award' and method 'onClick'");
    target.ll_push_award = Utils.castView(view, R.id.ll_push_award, "field 'll_push_award'", LinearLayout.class);
    pushAwardClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run its queue once, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_award, "field 'll_team_award' and method 'onClick'");
    target.ll_team_award = Utils.castView(view, R.id.ll_team_award, "field 'll_team_award'", LinearLayout.class);
    teamAwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_teamNum = null;
    target.tv_referrerNum = null;
    target.tv_wireTeam = null;
    target.tv_maxWireTeam = null;
    target.tv_minWireTeam = null;
    target.tv_referrerAward = null;
    target.tv_teamAward = null;
    target.tv_promoCode = null;
    target.rv_list = null;
    target.ll_push_award = null;
    target.ll_team_award = null;
    target.ll_star = null;
    target.viewStub = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' reference back to the activity through the anonymous
    // listeners.
    pushAwardClickView.setOnClickListener(null);
    pushAwardClickView = null;
    teamAwardClickView.setOnClickListener(null);
    teamAwardClickView = null;
  }
}
