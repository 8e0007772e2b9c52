/*
 * Wires TPlanActivity's fields to views in its layout, sends clicks on three text views to the
 * activity's onClick, and undoes both on unbind. The constructor finds each view under the given
 * root, casts it to the field's type and stores it on the activity. tv_record, tv_duizhuang and
 * tv_turn also get a debounced listener and are kept in this object's own fields. unbind may run
 * once after construction: it nulls the activity's view fields and then detaches those three
 * listeners.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.appoa.aframework.widget.noscroll.NoScrollListView;
import cn.miratix.app.R;
import cn.miratix.app.widget.SnapUpCountDownTimerRedView;

public class TPlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null so that a second call can be detected.
   */
  private TPlanActivity target;

  /**
   * tvRecordView, tvDuizhuangView and tvTurnView keep the clickable views because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View tvRecordView;
  private View tvDuizhuangView;
  private View tvTurnView;

  @UiThread
  public TPlanActivity_ViewBinding(TPlanActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPlanActivity_ViewBinding(final TPlanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the field, kept in one of
    // this object's fields and given a listener.
    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_countDown = Utils.findRequiredViewAsType(source, R.id.ll_countDown, "field 'll_countDown'", LinearLayout.class);
    // findRequiredView throws if source has no view with this id; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    // The anonymous listener captures the final target, so the view holds the activity until
    // unbind removes the listener. Debouncing ignores taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duizhuang, "field 'tv_duizhuang' and method 'onClick'");
    target.tv_duizhuang = Utils.castView(view, R.id.tv_duizhuang, "field 'tv_duizhuang'", TextView.class);
    tvDuizhuangView = view;
    // Shares onClick with tv_record and tv_turn; the activity tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.iv_imgovall = Utils.findRequiredViewAsType(source, R.id.iv_imgovall, "field 'iv_imgovall'", ImageView.class);
    // This field is looked up under the id tv_amountdetail, not an id matching its name, so that
    // id must stay in the layout.
    target.tv_progesssValue = Utils.findRequiredViewAsType(source, R.id.tv_amountdetail, "field 'tv_progesssValue'", TextView.class);
    target.tv_textname = Utils.findRequiredViewAsType(source, R.id.tv_textname, "field 'tv_textname'", TextView.class);
    target.tv_ConsumeNumAll = Utils.findRequiredViewAsType(source, R.id.tv_ConsumeNumAll, "field 'tv_ConsumeNumAll'", TextView.class);
    target.tv_ConsumeNumAll1 = Utils.findRequiredViewAsType(source, R.id.tv_ConsumeNumAll1, "field 'tv_ConsumeNumAll1'", TextView.class);
    target.tv_unConsumeNumAll = Utils.findRequiredViewAsType(source, R.id.tv_unConsumeNumAll, "field 'tv_unConsumeNumAll'", TextView.class);
    target.tv_inConsumeNumDay = Utils.findRequiredViewAsType(source, R.id.tv_inConsumeNumDay, "field 'tv_inConsumeNumDay'", TextView.class);
    target.tv_inConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_inConsumeNum, "field 'tv_inConsumeNum'", TextView.class);
    target.tv_unConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_unConsumeNum, "field 'tv_unConsumeNum'", TextView.class);
    target.tv_unConsumeNumCNY = Utils.findRequiredViewAsType(source, R.id.tv_unConsumeNumCNY, "field 'tv_unConsumeNumCNY'", TextView.class);
    target.tv_rewards = Utils.findRequiredViewAsType(source, R.id.tv_rewards, "field 'tv_rewards'", TextView.class);
    target.tv_releaseNum = Utils.findRequiredViewAsType(source, R.id.tv_releaseNum, "field 'tv_releaseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_turn, "field 'tv_turn' and method 'onClick'");
    target.tv_turn = Utils.castView(view, R.id.tv_turn, "field 'tv_turn'", TextView.class);
    tvTurnView = view;
    // The third and last debounced listener; unbind removes exactly these three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView_time_shengxu = Utils.findRequiredViewAsType(source, R.id.textView_time_shengxu, "field 'textView_time_shengxu'", TextView.class);
    // Both countdown views must be SnapUpCountDownTimerRedView in the layout; a view of another
    // class fails the cast with an error naming the field.
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerRedView.class);
    target.countDownTimerView1 = Utils.findRequiredViewAsType(source, R.id.countDownTimerView1, "field 'countDownTimerView1'", SnapUpCountDownTimerRedView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_collisionRate1 = Utils.findRequiredViewAsType(source, R.id.tv_collisionRate1, "field 'tv_collisionRate1'", TextView.class);
    target.tv_collisionRate2 = Utils.findRequiredViewAsType(source, R.id.tv_collisionRate2, "field 'tv_collisionRate2'", TextView.class);
    target.tv_collisionRate3 = Utils.findRequiredViewAsType(source, R.id.tv_collisionRate3, "field 'tv_collisionRate3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TPlanActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the guard above trips on any later call.
    this.target = null;

    target.rv_list = null;
    target.ll_countDown = null;
    target.tv_record = null;
    target.tv_duizhuang = null;
    target.listView = null;
    target.pb_progress = null;
    target.iv_imgovall = null;
    target.tv_progesssValue = null;
    target.tv_textname = null;
    target.tv_ConsumeNumAll = null;
    target.tv_ConsumeNumAll1 = null;
    target.tv_unConsumeNumAll = null;
    target.tv_inConsumeNumDay = null;
    target.tv_inConsumeNum = null;
    target.tv_unConsumeNum = null;
    target.tv_unConsumeNumCNY = null;
    target.tv_rewards = null;
    target.tv_releaseNum = null;
    target.tv_turn = null;
    target.textView_time_shengxu = null;
    target.countDownTimerView = null;
    target.countDownTimerView1 = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_name3 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_collisionRate1 = null;
    target.tv_collisionRate2 = null;
    target.tv_collisionRate3 = null;

    // Removing the listeners releases the activity reference captured by the anonymous listeners;
    // nulling the fields afterwards releases the views themselves.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvDuizhuangView.setOnClickListener(null);
    tvDuizhuangView = null;
    tvTurnView.setOnClickListener(null);
    tvTurnView = null;
  }
}
