/*
 * Connects a FifthFragment instance to its inflated layout. The constructor finds twenty-five
 * views by id and assigns each one to a target field. Nineteen of those views get a debouncing
 * click listener that forwards to the target's onClick(View). Unlike FifthFragment3's binding,
 * iv_user_avatar and tv_nickname are display-only here, while iv_setting, ll_user, tv_order,
 * tv_invite, tv_message, tv_feed_back, tv_about and tv_service are clickable. The binding keeps
 * its own reference to each clickable view so unbind() can remove listeners after clearing the
 * target's fields. Bind once on the UI thread, then unbind once.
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
 * One instance serves one bind. After unbind() it holds no references and cannot be reused,
 * because only the constructor fills its fields.
 */
public class FifthFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value is how a repeated unbind() is detected and rejected.
   */
  private FifthFragment target;

  /**
   * Kept apart from target.iv_setting because unbind() nulls that field before detaching
   * listeners. Each *ClickView field below mirrors one clickable target field.
   */
  private View ivSettingClickView;

  private View llBbClickView;

  private View llUserClickView;

  private View llFbClickView;

  private View llKcClickView;

  private View tvSignClickView;

  private View tvOrderClickView;

  private View tvEarningsClickView;

  private View tvPartnerClickView;

  private View tvCollectionClickView;

  private View tvTransferClickView;

  private View tvInviteClickView;

  private View tvReamClickView;

  private View llLockClickView;

  private View tvActivityClickView;

  private View tvMessageClickView;

  private View tvFeedBackClickView;

  private View tvAboutClickView;

  private View tvServiceClickView;

  @UiThread
  public FifthFragment_ViewBinding(final FifthFragment target, View source) {
    this.target = target;

    View view;
    // The first five views get no listener. findRequiredViewAsType combines lookup and cast
    // because no View reference has to be kept for unbind().
    target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.iv_goid = Utils.findRequiredViewAsType(source, R.id.iv_goid, "field 'iv_goid'", ImageView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // Clickable views take the longer path: find as a View, cast into the field, keep the View in
    // the binding, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingClickView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. This gate applies across all bound views, not just this
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is captured from the constructor's final parameter. This listener therefore keeps
        // the fragment reachable until unbind() replaces it with null.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bb, "field 'll_bb' and method 'onClick'");
    target.ll_bb = Utils.castView(view, R.id.ll_bb, "field 'll_bb'", LinearLayout.class);
    llBbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_user is bound only here; FifthFragment3_ViewBinding has no lookup for this id.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onClick'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    llUserClickView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    tvOrderClickView = view;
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
    // tv_frozen is looked up mid-sequence but is display-only, so it has no *ClickView field and
    // no listener to remove.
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
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    tvInviteClickView = view;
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
    // tv_message, tv_feed_back, tv_about and tv_service have no counterpart in
    // FifthFragment3_ViewBinding. Each one follows the same four steps and is paired with a clear
    // in unbind().
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onClick'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tv_feed_back' and method 'onClick'");
    target.tv_feed_back = Utils.castView(view, R.id.tv_feed_back, "field 'tv_feed_back'", TextView.class);
    tvFeedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about' and method 'onClick'");
    target.tv_about = Utils.castView(view, R.id.tv_about, "field 'tv_about'", TextView.class);
    tvAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last binding. The constructor sets twenty-five target fields and nineteen listeners, and
    // unbind() mirrors both counts.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling this.target makes unbind() one-shot: the second call throws
    // IllegalStateException before touching anything.
    FifthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-five view fields set in the constructor, clickable and display-only alike,
    // so the target stops holding the view tree. Any later read of these fields on the target sees
    // null.
    target.iv_user_avatar = null;
    target.tv_nickname = null;
    target.iv_level = null;
    target.iv_goid = null;
    target.tv_id = null;
    target.iv_setting = null;
    target.ll_bb = null;
    target.ll_user = null;
    target.ll_fb = null;
    target.ll_kc = null;
    target.tv_sign = null;
    target.tv_order = null;
    target.tv_earnings = null;
    target.tv_partner = null;
    target.tv_frozen = null;
    target.tv_collection = null;
    target.tv_transfer = null;
    target.tv_invite = null;
    target.tv_ream = null;
    target.ll_lock = null;
    target.tv_activity = null;
    target.tv_message = null;
    target.tv_feed_back = null;
    target.tv_about = null;
    target.tv_service = null;

    // Uses the binding's own View references, since the target's fields are now null. Clearing
    // each listener also drops the anonymous object holding the captured target.
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    llBbClickView.setOnClickListener(null);
    llBbClickView = null;
    llUserClickView.setOnClickListener(null);
    llUserClickView = null;
    llFbClickView.setOnClickListener(null);
    llFbClickView = null;
    llKcClickView.setOnClickListener(null);
    llKcClickView = null;
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
    tvOrderClickView.setOnClickListener(null);
    tvOrderClickView = null;
    tvEarningsClickView.setOnClickListener(null);
    tvEarningsClickView = null;
    tvPartnerClickView.setOnClickListener(null);
    tvPartnerClickView = null;
    tvCollectionClickView.setOnClickListener(null);
    tvCollectionClickView = null;
    tvTransferClickView.setOnClickListener(null);
    tvTransferClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
    tvReamClickView.setOnClickListener(null);
    tvReamClickView = null;
    llLockClickView.setOnClickListener(null);
    llLockClickView = null;
    tvActivityClickView.setOnClickListener(null);
    tvActivityClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    tvFeedBackClickView.setOnClickListener(null);
    tvFeedBackClickView = null;
    tvAboutClickView.setOnClickListener(null);
    tvAboutClickView = null;
    // Paired with the last listener set in the constructor. A new clickable view needs a set there
    // and a clear here, or its listener keeps the target reachable after unbinding.
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
  }
}
