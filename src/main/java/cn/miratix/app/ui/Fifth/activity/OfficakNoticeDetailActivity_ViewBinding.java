/*
 * Butter Knife binding that finds the time, title and content text views by id and stores them in
 * the detail activity's fields, and sets those fields back to null on unbind. A missing id or a
 * view of another type makes the lookup throw while binding.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class OfficakNoticeDetailActivity_ViewBinding implements Unbinder {
  private OfficakNoticeDetailActivity target;

  @UiThread
  public OfficakNoticeDetailActivity_ViewBinding(OfficakNoticeDetailActivity target) {
    // With no root given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficakNoticeDetailActivity_ViewBinding(OfficakNoticeDetailActivity target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficakNoticeDetailActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
