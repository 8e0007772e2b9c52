/*
 * Connects the views of a FourthFragment layout to the fragment's fields, using ButterKnife's
 * Utils to find each view by id and check its type. Nine of the views also get a click listener,
 * and each of those listeners forwards to the fragment's single onClick. The constructor does all
 * the lookups against the given source view. For each clickable view it also keeps its own View
 * reference, so unbind can still remove the listener after the fragment's fields have been nulled.
 * unbind is meant to be called once; it clears the fragment's fields, removes every listener, and
 * throws IllegalStateException if called a second time.
 */
package cn.miratix.app.ui.fourth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;
import cn.miratix.app.widget.TextWall;

public class FourthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is held from construction until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private FourthFragment target;

  /**
   * These references are separate from the fragment's fields, so unbind can reach each clickable
   * view to remove its listener even though the matching fragment field is nulled first.
   */
  private View tvNameView;
  private View tvReleaseView;
  private View tvCommunityView;
  private View tvGetView;
  private View tvLeaseMinerView;
  private View llQuotaView;
  private View llBonusWalletView;
  private View llStaticWalletView;
  private View tvTransactionView;

  @UiThread
  public FourthFragment_ViewBinding(final FourthFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only for the error message when the view is missing, which is
    // why it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable post has
    // run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick, so the clicked view p0 is the only
        // thing that tells the clicks apart.
        target.onClick(p0);
      }
    });
    // Views without a click handler use the combined find-and-cast helper, and no extra reference
    // is kept for them.
    target.tv_miningassets = Utils.findRequiredViewAsType(source, R.id.tv_miningassets, "field 'tv_miningassets'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_staticassets = Utils.findRequiredViewAsType(source, R.id.tv_staticassets, "field 'tv_staticassets'", TextView.class);
    target.tv_selllimit = Utils.findRequiredViewAsType(source, R.id.tv_selllimit, "field 'tv_selllimit'", TextView.class);
    target.tv_bonusassets = Utils.findRequiredViewAsType(source, R.id.tv_bonusassets, "field 'tv_bonusassets'", TextView.class);
    target.tv_effiency = Utils.findRequiredViewAsType(source, R.id.tv_effiency, "field 'tv_effiency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tv_community' and method 'onClick'");
    target.tv_community = Utils.castView(view, R.id.tv_community, "field 'tv_community'", TextView.class);
    tvCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lease_miner, "field 'tv_lease_miner' and method 'onClick'");
    target.tv_lease_miner = Utils.castView(view, R.id.tv_lease_miner, "field 'tv_lease_miner'", TextView.class);
    tvLeaseMinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is cast to RelativeLayout despite its ll prefix, so the layout must declare it as a
    // RelativeLayout or the cast check throws.
    target.ll_member = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'll_member'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_quota, "field 'll_quota' and method 'onClick'");
    target.ll_quota = Utils.castView(view, R.id.ll_quota, "field 'll_quota'", LinearLayout.class);
    llQuotaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bonus_wallet, "field 'll_bonus_wallet' and method 'onClick'");
    target.ll_bonus_wallet = Utils.castView(view, R.id.ll_bonus_wallet, "field 'll_bonus_wallet'", LinearLayout.class);
    llBonusWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_static_wallet, "field 'll_static_wallet' and method 'onClick'");
    target.ll_static_wallet = Utils.castView(view, R.id.ll_static_wallet, "field 'll_static_wallet'", LinearLayout.class);
    llStaticWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // TextWall is the app's own widget; the type check is the same as for the framework views.
    target.tw_test = Utils.findRequiredViewAsType(source, R.id.tw_test, "field 'tw_test'", TextWall.class);
    view = Utils.findRequiredView(source, R.id.tv_transaction, "field 'tv_transaction' and method 'onClick'");
    target.tv_transaction = Utils.castView(view, R.id.tv_transaction, "field 'tv_transaction'", TextView.class);
    tvTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fish_one = Utils.findRequiredViewAsType(source, R.id.tv_fish_one, "field 'tv_fish_one'", TextView.class);
    target.tv_fish_two = Utils.findRequiredViewAsType(source, R.id.tv_fish_two, "field 'tv_fish_two'", TextView.class);
    target.tv_fish_three = Utils.findRequiredViewAsType(source, R.id.tv_fish_three, "field 'tv_fish_three'", TextView.class);
    target.tv_fish_four = Utils.findRequiredViewAsType(source, R.id.tv_fish_four, "field 'tv_fish_four'", TextView.class);
    target.tv_fish_five = Utils.findRequiredViewAsType(source, R.id.tv_fish_five, "field 'tv_fish_five'", TextView.class);
    target.tv_fish_six = Utils.findRequiredViewAsType(source, R.id.tv_fish_six, "field 'tv_fish_six'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourthFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a re-entrant or repeated call fails on
    // the check above.
    this.target = null;

    // Nulling these fields releases the old view tree while the fragment instance stays alive, for
    // example after its view is destroyed.
    target.tv_name = null;
    target.tv_miningassets = null;
    target.tv_release = null;
    target.tv_staticassets = null;
    target.tv_selllimit = null;
    target.tv_bonusassets = null;
    target.tv_effiency = null;
    target.tv_community = null;
    target.tv_get = null;
    target.tv_lease_miner = null;
    target.ll_member = null;
    target.ll_quota = null;
    target.ll_bonus_wallet = null;
    target.ll_static_wallet = null;
    target.tw_test = null;
    target.tv_transaction = null;
    target.tv_fish_one = null;
    target.tv_fish_two = null;
    target.tv_fish_three = null;
    target.tv_fish_four = null;
    target.tv_fish_five = null;
    target.tv_fish_six = null;
    target.tv_level = null;

    // The anonymous listeners capture target, so a listener left on a view would keep the fragment
    // reachable from that view.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    tvLeaseMinerView.setOnClickListener(null);
    tvLeaseMinerView = null;
    llQuotaView.setOnClickListener(null);
    llQuotaView = null;
    llBonusWalletView.setOnClickListener(null);
    llBonusWalletView = null;
    llStaticWalletView.setOnClickListener(null);
    llStaticWalletView = null;
    tvTransactionView.setOnClickListener(null);
    tvTransactionView = null;
  }
}
