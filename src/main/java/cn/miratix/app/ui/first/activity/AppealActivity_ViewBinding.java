/*
 * Wires AppealActivity to its layout: it looks up the views gv_img, tv_select, tv_commit and
 * et_content by id and stores them in the activity's fields. It also sends taps on tv_select and
 * tv_commit to the activity's onClick. The one-argument constructor searches the window's decor
 * view, so the content view must be set before binding. unbind clears fields and listeners and
 * throws if called a second time.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.appoa.aframework.widget.noscroll.NoScrollGridView;
import cn.miratix.app.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  /**
   * Held only so unbind can detach the click listeners it attached.
   */
  private View tvSelectView;
  private View tvCommitView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // Uses the whole window as the search root for the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.gv_img = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gv_img'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    // The debouncing listener lets only one of several rapid taps through, which keeps a fast
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // target doubles as the "already unbound" marker: it is null after the first call, so the next
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_img = null;
    target.tv_select = null;
    target.tv_commit = null;
    target.et_content = null;

    // Detaching listeners drops the last references from the views back to the activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
