/*
 * Connects the views of FifthFragment2's inflated layout to its fields and routes their clicks to
 * its onClick method. The constructor finds each view in the source root by id, casts it to the
 * field's type, and assigns it. For the seventeen views that take clicks, it also adds a listener
 * that calls target.onClick and keeps the view in a private field. unbind later uses those kept
 * views to remove the listeners, and it clears every field on the fragment.
 */
package cn.miratix.app.ui.Fifth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

/**
 * One instance serves one binding of one fragment view; once unbind has run, the instance cannot
 * be used again.
 */
public class FifthFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null value is what marks the bindings as
   * already released.
   */
  private FifthFragment2 target;

  /**
   * These kept views exist only for the clickable ids, so unbind can remove their listeners after
   * the fragment fields are nulled.
   */
  private View ivUserAvatarView;
  private View tvNicknameView;
  private View tvRechargeView;
  private View tvWithdrawView;
  private View tvTurnView;
  private View llBbView;
  private View llFbView;
  private View llKcView;
  private View tvSignView;
  private View tvAuthorView;
  private View tvEarningsView;
  private View tvPartnerView;
  private View tvCollectionView;
  private View tvTransferView;
  private View tvReamView;
  private View llLockView;
  private View tvActivityView;

  /**
   * Has to run on the UI thread after the layout is inflated; if any required id is missing from
   * source, the ButterKnife lookup throws, so no partial binding is left behind.
   */
  @UiThread
  public FifthFragment2_ViewBinding(final FifthFragment2 target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the id is missing, so it names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar' and method 'onClick'");
    // castView fails with an error naming the field if the view found under this id is not an
    // ImageView.
    target.iv_user_avatar = Utils.castView(view, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
    ivUserAvatarView = view;
    // The ButterKnife debouncing listener drops a repeat click that comes in before the previous
    // one has been handled, so fast double taps start one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname view is bound the same way as the avatar, and onClick sends both to the same
    // dialog branch.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four amount labels are only displayed, so they are looked up and cast in one step and
    // keep no listener.
    target.tv_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tv_all_amount'", TextView.class);
    target.tv_cny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tv_cny'", TextView.class);
    target.tv_all_earn = Utils.findRequiredViewAsType(source, R.id.tv_all_earn, "field 'tv_all_earn'", TextView.class);
    target.tv_yesterday_earn = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_earn, "field 'tv_yesterday_earn'", TextView.class);
    // Recharge, withdraw and turn follow the same pattern of lookup, cast, keep, listen.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn, "field 'tv_turn' and method 'onClick'");
    target.tv_turn = Utils.castView(view, R.id.tv_turn, "field 'tv_turn'", TextView.class);
    tvTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three account rows are bound as LinearLayout, so the fragment fields must keep that
    // type.
    view = Utils.findRequiredView(source, R.id.ll_bb, "field 'll_bb' and method 'onClick'");
    target.ll_bb = Utils.castView(view, R.id.ll_bb, "field 'll_bb'", LinearLayout.class);
    llBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fb, "field 'll_fb' and method 'onClick'");
    target.ll_fb = Utils.castView(view, R.id.ll_fb, "field 'll_fb'", LinearLayout.class);
    llFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kc, "field 'll_kc' and method 'onClick'");
    target.ll_kc = Utils.castView(view, R.id.ll_kc, "field 'll_kc'", LinearLayout.class);
    llKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign button gets its listener here even though setUserInfo may later make it
    // unclickable; a view that is not clickable receives no taps.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the following blocks keeps the same order: assign the field first, then keep the
    // view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tv_author' and method 'onClick'");
    target.tv_author = Utils.castView(view, R.id.tv_author, "field 'tv_author'", TextView.class);
    tvAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tv_earnings' and method 'onClick'");
    target.tv_earnings = Utils.castView(view, R.id.tv_earnings, "field 'tv_earnings'", TextView.class);
    tvEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner, "field 'tv_partner' and method 'onClick'");
    target.tv_partner = Utils.castView(view, R.id.tv_partner, "field 'tv_partner'", TextView.class);
    tvPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_frozen is bound without a listener, since its id is not in the fragment's @OnClick list.
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
    // The collection, transfer, ream, lock and activity views come next and each get a forwarding
    // listener like the ones above.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer' and method 'onClick'");
    target.tv_transfer = Utils.castView(view, R.id.tv_transfer, "field 'tv_transfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ream, "field 'tv_ream' and method 'onClick'");
    target.tv_ream = Utils.castView(view, R.id.tv_ream, "field 'tv_ream'", TextView.class);
    tvReamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "field 'll_lock' and method 'onClick'");
    target.ll_lock = Utils.castView(view, R.id.ll_lock, "field 'll_lock'", LinearLayout.class);
    llLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onClick'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bar2 is bound last; the fragment only passes it to the status bar setup in initData.
    target.ll_bar2 = Utils.findRequiredViewAsType(source, R.id.ll_bar2, "field 'll_bar2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthFragment2 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a failure partway through leaves the instance counted
    // as unbound.
    this.target = null;

    // All twenty-three view fields are nulled, so the fragment stops referencing views of a
    // destroyed layout; using them afterwards gives a NullPointerException.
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

    // Each listener is removed before its view reference is dropped, because the listener holds
    // target and would otherwise keep the fragment reachable from the view.
    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvTurnView.setOnClickListener(null);
    tvTurnView = null;
    llBbView.setOnClickListener(null);
    llBbView = null;
    llFbView.setOnClickListener(null);
    llFbView = null;
    llKcView.setOnClickListener(null);
    llKcView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvAuthorView.setOnClickListener(null);
    tvAuthorView = null;
    tvEarningsView.setOnClickListener(null);
    tvEarningsView = null;
    tvPartnerView.setOnClickListener(null);
    tvPartnerView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvReamView.setOnClickListener(null);
    tvReamView = null;
    llLockView.setOnClickListener(null);
    llLockView = null;
    // tvActivityView is the last of the seventeen kept views; after this, the binding holds no
    // references at all.
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
  }
}
