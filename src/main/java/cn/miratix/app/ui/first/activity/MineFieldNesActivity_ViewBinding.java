/*
 * Binds MineFieldNesActivity's list, refresh layout, empty-state stub and header card views by id,
 * and sends clicks on ll_layout to the activity's onClick. unbind clears these fields and the one
 * listener, and it throws if called a second time.
 */
package cn.miratix.app.ui.first.activity;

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

public class MineFieldNesActivity_ViewBinding implements Unbinder {
  private MineFieldNesActivity target;

  /**
   * Holds the header card view so that unbind can detach its listener.
   */
  private View view2131231033;

  @UiThread
  public MineFieldNesActivity_ViewBinding(MineFieldNesActivity target) {
    // Searches the whole window from its decor view, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFieldNesActivity_ViewBinding(final MineFieldNesActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_layout is found once, cast to LinearLayout for the field, and given a debouncing listener
    // whose clicks reach onClick with the card view, matching the R.id.ll_layout case there.
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onClick'");
    target.ll_layout = Utils.castView(view, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view2131231033 = view;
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
    MineFieldNesActivity target = this.target;
    // target becomes null on the first unbind, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
    target.iv_iamge = null;
    target.iv_title = null;
    target.tv_count = null;
    target.tv_time = null;
    target.ll_layout = null;

    // Removing the listener means the card no longer refers to the activity.
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
