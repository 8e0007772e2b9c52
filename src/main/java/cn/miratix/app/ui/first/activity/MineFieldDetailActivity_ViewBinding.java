/*
 * Binds the detail screen's views to fields of MineFieldDetailActivity and routes clicks from
 * seven of them to the activity's single onClick method. The constructor looks up each view in the
 * source and assigns it to the activity. For clickable views it also keeps a private reference and
 * attaches a debouncing listener that forwards the clicked view. unbind reverses this by clearing
 * the activity's view fields and detaching every stored listener, and it may run only once per
 * binding.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class MineFieldDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private MineFieldDetailActivity target;

  /**
   * Each of the seven View fields holds one clickable view, so unbind can remove its listener
   * without looking the view up again.
   */
  private View view2131231365;

  private View view2131231349;

  private View view2131231348;

  private View view2131231297;

  private View view2131231366;

  private View view2131231367;

  private View view2131230929;

  @UiThread
  public MineFieldDetailActivity_ViewBinding(MineFieldDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFieldDetailActivity_ViewBinding(final MineFieldDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from the source or the view is not of the given class, so a layout change that drops
    // one of these ids breaks binding at once.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_trusteeship = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship, "field 'tv_trusteeship'", TextView.class);
    target.tv_electricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
    target.tv_hashOne = Utils.findRequiredViewAsType(source, R.id.tv_hashOne, "field 'tv_hashOne'", TextView.class);
    target.tv_hashleave = Utils.findRequiredViewAsType(source, R.id.tv_hashleave, "field 'tv_hashleave'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and kept in a private field so that the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view2131231365 = view;
    // The debouncing listener passes only the first of rapid repeated clicks on to doClick; every
    // target here shares onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_reduce, "field 'tv_count_reduce' and method 'onClick'");
    target.tv_count_reduce = Utils.castView(view, R.id.tv_count_reduce, "field 'tv_count_reduce'", TextView.class);
    view2131231349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_add, "field 'tv_count_add' and method 'onClick'");
    target.tv_count_add = Utils.castView(view, R.id.tv_count_add, "field 'tv_count_add'", TextView.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.tv_usdt = Utils.findRequiredViewAsType(source, R.id.tv_usdt, "field 'tv_usdt'", TextView.class);
    target.tv_zet = Utils.findRequiredViewAsType(source, R.id.tv_zet, "field 'tv_zet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail1, "field 'tv_detail1' and method 'onClick'");
    target.tv_detail1 = Utils.castView(view, R.id.tv_detail1, "field 'tv_detail1'", TextView.class);
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail2, "field 'tv_detail2' and method 'onClick'");
    target.tv_detail2 = Utils.castView(view, R.id.tv_detail2, "field 'tv_detail2'", TextView.class);
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressBar is bound but has no click handler, so there is no stored reference to clean up
    // for it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFieldDetailActivity target = this.target;
    // Reading the field into a local first lets the null check and the clearing act on the same
    // value; a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind; any code that
    // touches them afterwards sees null.
    target.tv_name = null;
    target.tv_period = null;
    target.tv_trusteeship = null;
    target.tv_electricity = null;
    target.tv_hashOne = null;
    target.tv_hashleave = null;
    target.tv_detail = null;
    target.tv_count_reduce = null;
    target.tv_count = null;
    target.tv_count_add = null;
    target.tv_total = null;
    target.tv_buy = null;
    target.tv_kc = null;
    target.tv_usdt = null;
    target.tv_zet = null;
    target.tv_detail1 = null;
    target.tv_detail2 = null;
    target.iv_back = null;
    target.progressBar = null;

    // Removing each listener drops the anonymous object that refers to the activity, and only then
    // is the stored view reference cleared.
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
