/*
 * Connects the seven TextView fields of MemberLevelActivity to their views in a given root,
 * throwing if an id is missing or the view is not a TextView. No click listeners are set, so
 * unbind only clears the activity's fields and marks the bindings cleared; calling it twice
 * throws.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MemberLevelActivity target;

  @UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    // The decor view is the root, so the lookups reach every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target, View source) {
    this.target = target;

    target.tv_level1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tv_level1'", TextView.class);
    target.tv_level2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tv_level2'", TextView.class);
    target.tv_level3 = Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'tv_level3'", TextView.class);
    target.tv_level4 = Utils.findRequiredViewAsType(source, R.id.tv_level4, "field 'tv_level4'", TextView.class);
    target.tv_level5 = Utils.findRequiredViewAsType(source, R.id.tv_level5, "field 'tv_level5'", TextView.class);
    target.tv_level6 = Utils.findRequiredViewAsType(source, R.id.tv_level6, "field 'tv_level6'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLevelActivity target = this.target;
    // Throws on a second call instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the layout's views be released with the activity.
    target.tv_level1 = null;
    target.tv_level2 = null;
    target.tv_level3 = null;
    target.tv_level4 = null;
    target.tv_level5 = null;
    target.tv_level6 = null;
    target.tv_level = null;
  }
}
