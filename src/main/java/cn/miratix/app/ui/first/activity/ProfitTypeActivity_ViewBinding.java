/*
 * Connects the views in ProfitTypeActivity's layout to its fields and routes back-arrow clicks to
 * its onClick, then undoes all of it in unbind. Binding happens in the constructor, which looks up
 * each view by id inside a source view and fails if one is missing or of the wrong type. unbind
 * must run only once; after it, the activity's view fields are null.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitTypeActivity_ViewBinding implements Unbinder {
  private ProfitTypeActivity target;

  /**
   * Kept so unbind can detach the click listener from the back arrow.
   */
  private View view2131230929;

  @UiThread
  public ProfitTypeActivity_ViewBinding(ProfitTypeActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitTypeActivity_ViewBinding(final ProfitTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230929 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_meaage = Utils.findRequiredViewAsType(source, R.id.tv_meaage, "field 'tv_meaage'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitTypeActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_ye = null;
    target.tv_title = null;
    target.tv_meaage = null;
    target.rv_list = null;
    target.viewStub = null;
    target.refreshLayout = null;

    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
