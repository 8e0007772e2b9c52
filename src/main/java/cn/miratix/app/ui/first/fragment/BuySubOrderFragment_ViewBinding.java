/*
 * Binds the views of a BuySubOrderFragment's inflated layout into the fragment's fields and sends
 * clicks on ll_buy and tv_select to the fragment's onClick. The constructor fills each field
 * through ButterKnife's Utils lookups, which throw when a required id is absent or has another
 * type. unbind reverses the work once, nulling every field and detaching both click listeners, and
 * any later call throws.
 */
package cn.miratix.app.ui.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuySubOrderFragment_ViewBinding implements Unbinder {
  private BuySubOrderFragment target;

  /**
   * Keeps the ll_buy view so unbind can remove its click listener; view2131297619 does the same
   * for tv_select.
   */
  private View view2131296968;

  private View view2131297619;

  @UiThread
  public BuySubOrderFragment_ViewBinding(final BuySubOrderFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    // The view is looked up untyped first because the same instance is both cast into the field
    // and given a listener. The description names both uses, so a missing id reports them
    // together.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onClick'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    view2131296968 = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable step posted to
    // the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySubOrderFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
    target.viewStub = null;
    target.ll_buy = null;
    target.ll_header = null;
    target.tv_type = null;
    target.tv_select = null;
    target.et_count = null;
    target.nsv_view = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the fragment,
    // which nulling the fields alone would leave in place.
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
  }
}
