/*
 * Butter Knife binding for BlockDetailsFragment. The constructor looks up the five annotated views
 * in the inflated layout and writes them into the fragment's fields, and unbind clears them again.
 */
package cn.miratix.app.ui.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlockDetailsFragment_ViewBinding implements Unbinder {
  private BlockDetailsFragment target;

  /**
   * Every lookup is required. A missing id, or a view of another type, fails here with the field
   * name in the message.
   */
  @UiThread
  public BlockDetailsFragment_ViewBinding(BlockDetailsFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.tv_unLeasedNum = Utils.findRequiredViewAsType(source, R.id.tv_unLeasedNum, "field 'tv_unLeasedNum'", TextView.class);
    target.tv_reLeasedNum = Utils.findRequiredViewAsType(source, R.id.tv_reLeasedNum, "field 'tv_reLeasedNum'", TextView.class);
  }

  /**
   * Runs once per binding, since a second call finds target null and throws IllegalStateException.
   * The target reference is dropped before the fragment's fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    BlockDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.viewStub = null;
    target.tv_unLeasedNum = null;
    target.tv_reLeasedNum = null;
  }
}
