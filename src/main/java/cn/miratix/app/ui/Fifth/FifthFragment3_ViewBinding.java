/*
 * Connects a FifthFragment3 instance to its inflated layout. The constructor looks up twenty-five
 * views by resource id and stores each one in a field of the target. Seventeen of those views get
 * a debouncing click listener, and every listener forwards to the target's single onClick(View)
 * method. The binding keeps its own reference to each clickable view, so unbind() can detach the
 * listeners after the target's fields have been cleared. Construction runs on the UI thread
 * against a layout that contains every id. unbind() works once, and a second call throws.
 */
package cn.miratix.app.ui.Fifth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

/**
 * Implementing Unbinder means the caller only needs unbind() to release everything the constructor
 * set up. The constructor is the only place fields are filled, so an instance cannot be bound
 * again after unbinding.
 */
public class FifthFragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() relies on the null state to detect a
   * repeated call.
   */
  private FifthFragment3 target;

  /**
   * A separate reference is needed because unbind() nulls target.iv_user_avatar before it removes
   * listeners. Each *ClickView field below mirrors one target field that gets a listener.
   */
  private View ivUserAvatarClickView;

  private View tvNicknameClickView;

  private View tvRechargeClickView;

  private View tvWithdrawClickView;

  private View tvTurnClickView;

  private View llBbClickView;

  private View llFbClickView;

  private View llKcClickView;

  private View tvSignClickView;

  private View tvAuthorClickView;

  private View tvEarningsClickView;

  private View tvPartnerClickView;

  private View tvCollectionClickView;

  private View tvTransferClickView;

  private View tvReamClickView;

  private View llLockClickView;

  private View tvActivityClickView;

  /**
   * source is the root that is searched for each id. Every lookup is required: a missing id throws
   * IllegalStateException with the description string in its message. A layout that drops or
   * renames any of these ids therefore fails here, rather than later through a null field.
   */
  @UiThread
  public FifthFragment3_ViewBinding(final FifthFragment3 target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found as a plain View, cast into the target
    // field, saved in the binding, and then given a listener, so one object ends up in both
    // places.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar' and method 'onClick'");
    // castView throws if the found view is not an ImageView. The description string is used only
    // in that error message.
    target.iv_user_avatar = Utils.castView(view, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
    ivUserAvatarClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been let through and re-enabled on the main thread. That gate is shared by all such
    // listeners, so a rapid second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the constructor's final parameter, captured by this anonymous class. Every
        // listener here calls the same onClick, so the clicked view passed in is the only thing
        // that tells the sources apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    tvNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views are found and type-checked in one call with no listener. They have no
    // *ClickView field, and unbind() only nulls them.
    target.tv_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tv_all_amount'", TextView.class);
    target.tv_cny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tv_cny'", TextView.class);
    target.tv_all_earn = Utils.findRequiredViewAsType(source, R.id.tv_all_earn, "field 'tv_all_earn'", TextView.class);
    target.tv_yesterday_earn = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_earn, "field 'tv_yesterday_earn'", TextView.class);
    // tv_recharge, tv_withdraw and tv_turn use the same find, cast, save and listen sequence, each
    // with its own saved reference.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    tvRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    tvWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn, "field 'tv_turn' and method 'onClick'");
    target.tv_turn = Utils.castView(view, R.id.tv_turn, "field 'tv_turn'", TextView.class);
    tvTurnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Whole LinearLayout rows are made clickable. Only the cast class changes from TextView to
    // LinearLayout; the wiring is the same.
    view = Utils.findRequiredView(source, R.id.ll_bb, "field 'll_bb' and method 'onClick'");
    target.ll_bb = Utils.castView(view, R.id.ll_bb, "field 'll_bb'", LinearLayout.class);
    llBbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fb, "field 'll_fb' and method 'onClick'");
    target.ll_fb = Utils.castView(view, R.id.ll_fb, "field 'll_fb'", LinearLayout.class);
    llFbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kc, "field 'll_kc' and method 'onClick'");
    target.ll_kc = Utils.castView(view, R.id.ll_kc, "field 'll_kc'", LinearLayout.class);
    llKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tv_author' and method 'onClick'");
    target.tv_author = Utils.castView(view, R.id.tv_author, "field 'tv_author'", TextView.class);
    tvAuthorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tv_earnings' and method 'onClick'");
    target.tv_earnings = Utils.castView(view, R.id.tv_earnings, "field 'tv_earnings'", TextView.class);
    tvEarningsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner, "field 'tv_partner' and method 'onClick'");
    target.tv_partner = Utils.castView(view, R.id.tv_partner, "field 'tv_partner'", TextView.class);
    tvPartnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_frozen sits between clickable views in lookup order but gets no listener.
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    tvCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer' and method 'onClick'");
    target.tv_transfer = Utils.castView(view, R.id.tv_transfer, "field 'tv_transfer'", TextView.class);
    tvTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ream, "field 'tv_ream' and method 'onClick'");
    target.tv_ream = Utils.castView(view, R.id.tv_ream, "field 'tv_ream'", TextView.class);
    tvReamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "field 'll_lock' and method 'onClick'");
    target.ll_lock = Utils.castView(view, R.id.ll_lock, "field 'll_lock'", LinearLayout.class);
    llLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onClick'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    tvActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three lookups have no listener. drawer_layout and navigationView must be
    // DrawerLayout and NavigationView (or subclasses) in the layout, or the cast throws.
    target.ll_bar2 = Utils.findRequiredViewAsType(source, R.id.ll_bar2, "field 'll_bar2'", LinearLayout.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The value is copied to a local so this.target can be nulled first. A second unbind() then
    // sees null and throws instead of clearing again.
    FifthFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-five view fields the constructor set, clickable and display-only alike, so
    // the target no longer holds the view tree. Code on the target that reads these fields
    // afterwards sees null.
    target.iv_user_avatar = null;
    target.tv_nickname = null;
    target.tv_all_amount = null;
    target.tv_cny = null;
    target.tv_all_earn = null;
    target.tv_yesterday_earn = null;
    target.tv_recharge = null;
    target.tv_withdraw = null;
    target.tv_turn = null;
    target.ll_bb = null;
    target.ll_fb = null;
    target.ll_kc = null;
    target.tv_sign = null;
    target.tv_author = null;
    target.tv_earnings = null;
    target.tv_partner = null;
    target.tv_frozen = null;
    target.tv_collection = null;
    target.tv_transfer = null;
    target.tv_ream = null;
    target.ll_lock = null;
    target.tv_activity = null;
    target.ll_bar2 = null;
    target.drawer_layout = null;
    target.navigationView = null;

    // Listeners are removed through the binding's own references, because the target fields above
    // are already null. Clearing each listener drops the anonymous object that captured target, so
    // a late click cannot reach the fragment.
    ivUserAvatarClickView.setOnClickListener(null);
    ivUserAvatarClickView = null;
    tvNicknameClickView.setOnClickListener(null);
    tvNicknameClickView = null;
    tvRechargeClickView.setOnClickListener(null);
    tvRechargeClickView = null;
    tvWithdrawClickView.setOnClickListener(null);
    tvWithdrawClickView = null;
    tvTurnClickView.setOnClickListener(null);
    tvTurnClickView = null;
    llBbClickView.setOnClickListener(null);
    llBbClickView = null;
    llFbClickView.setOnClickListener(null);
    llFbClickView = null;
    llKcClickView.setOnClickListener(null);
    llKcClickView = null;
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
    tvAuthorClickView.setOnClickListener(null);
    tvAuthorClickView = null;
    tvEarningsClickView.setOnClickListener(null);
    tvEarningsClickView = null;
    tvPartnerClickView.setOnClickListener(null);
    tvPartnerClickView = null;
    tvCollectionClickView.setOnClickListener(null);
    tvCollectionClickView = null;
    tvTransferClickView.setOnClickListener(null);
    tvTransferClickView = null;
    tvReamClickView.setOnClickListener(null);
    tvReamClickView = null;
    llLockClickView.setOnClickListener(null);
    llLockClickView = null;
    // Last clickable view. Each setOnClickListener(null) here pairs with one call in the
    // constructor, so a new clickable view needs a line in both places.
    tvActivityClickView.setOnClickListener(null);
    tvActivityClickView = null;
  }
}
