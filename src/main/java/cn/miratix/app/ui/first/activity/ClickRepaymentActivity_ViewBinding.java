/*
 * Binds four views of ClickRepaymentActivity to its fields and forwards clicks on ll_add_card and
 * tv_add_card to the activity's onClick. The constructor fills the fields from a root view and
 * keeps the two clickable views. unbind nulls the fields and removes both listeners, and it can
 * run only once.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClickRepaymentActivity_ViewBinding implements Unbinder {
  private ClickRepaymentActivity target;

  /**
   * These two fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131230996;

  private View view2131231263;

  @UiThread
  public ClickRepaymentActivity_ViewBinding(ClickRepaymentActivity target) {
    // The decor view is used as the root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickRepaymentActivity_ViewBinding(final ClickRepaymentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_card, "field 'll_add_card' and method 'onClick'");
    target.ll_add_card = Utils.castView(view, R.id.ll_add_card, "field 'll_add_card'", LinearLayout.class);
    view2131230996 = view;
    // Both listeners call the same onClick and pass the view, and ClickRepaymentActivity switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tv_add_card' and method 'onClick'");
    target.tv_add_card = Utils.castView(view, R.id.tv_add_card, "field 'tv_add_card'", TextView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast in one call. No listener is attached, so no reference is kept.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickRepaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws.
    this.target = null;

    target.ll_add_card = null;
    target.tv_add_card = null;
    target.rv_list = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // anonymous listeners.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
  }
}
