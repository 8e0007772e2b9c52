/*
 * Connects MyTeamActivity's annotated fields to the views in its layout and sends clicks on the
 * back arrow and the record link to its onClick. The constructor looks up each view by id and
 * casts it to the field's declared type, failing at once if an id is missing or the type does not
 * match. Only the two clickable views are kept in this class's own fields, because unbind must
 * later remove their listeners. unbind nulls every field on the activity and can be called only
 * once.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View viewIvBack;

  private View viewTvRecord;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Resolves ids against the activity's decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    // Holds the clickable view between lookup, cast and listener setup; the views that are not
    // clickable use findRequiredViewAsType and never pass through it.
    View view;
    target.tv_directPushNum = Utils.findRequiredViewAsType(source, R.id.tv_directPushNum, "field 'tv_directPushNum'", TextView.class);
    target.tv_teamNum = Utils.findRequiredViewAsType(source, R.id.tv_teamNum, "field 'tv_teamNum'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_iamge = Utils.findRequiredViewAsType(source, R.id.tv_iamge, "field 'tv_iamge'", TextView.class);
    target.tv_pushRewardZET = Utils.findRequiredViewAsType(source, R.id.tv_pushRewardZET, "field 'tv_pushRewardZET'", TextView.class);
    target.tv_pushRewardUSDT = Utils.findRequiredViewAsType(source, R.id.tv_pushRewardUSDT, "field 'tv_pushRewardUSDT'", TextView.class);
    target.tv_totalHashRate = Utils.findRequiredViewAsType(source, R.id.tv_totalHashRate, "field 'tv_totalHashRate'", TextView.class);
    // The message mentions both the field and the onClick method so a missing id points at both
    // users of the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener forwards the click to onClick, which tells back from record by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_zet = Utils.findRequiredViewAsType(source, R.id.ll_zet, "field 'll_zet'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The ViewStub is bound as a plain field; setTeamInfo later makes it visible for the empty
    // state.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field on the activity is nulled so no view outlives the binding through the activity.
    target.tv_directPushNum = null;
    target.tv_teamNum = null;
    target.tv_title = null;
    target.tv_iamge = null;
    target.tv_pushRewardZET = null;
    target.tv_pushRewardUSDT = null;
    target.tv_totalHashRate = null;
    target.iv_back = null;
    target.tv_record = null;
    target.ll_zet = null;
    target.ll_layout = null;
    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // keeps a reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
  }
}
