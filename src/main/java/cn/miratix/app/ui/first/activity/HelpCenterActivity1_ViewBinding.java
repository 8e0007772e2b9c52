/*
 * Binds the livtView field of HelpCenterActivity1 to the view with id livtView, and sets that
 * field back to null on unbind.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class HelpCenterActivity1_ViewBinding implements Unbinder {
  private HelpCenterActivity1 target;

  @UiThread
  public HelpCenterActivity1_ViewBinding(HelpCenterActivity1 target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity1_ViewBinding(HelpCenterActivity1 target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a ListView.
    target.livtView = Utils.findRequiredViewAsType(source, R.id.livtView, "field 'livtView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity1 target = this.target;
    // A second unbind throws instead of clearing an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livtView = null;
  }
}
