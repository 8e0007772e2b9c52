/*
 * Connects each view field of LeaseMainerDetailActivity to its view in a given root and routes
 * clicks on tv_count_reduce, tv_count_add and tv_rent to the activity's onClick. Lookups go
 * through the library's findRequired helpers, which throw rather than return null when an id is
 * missing or of the wrong type. The three clickable views are kept in fields of their own so
 * unbind can detach their listeners after it clears every field of the activity. unbind may run
 * once; a second call throws.
 */
package cn.miratix.app.ui.fourth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class LeaseMainerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared and makes a repeated unbind fail.
   */
  private LeaseMainerDetailActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, because unbind nulls
   * those fields first and still needs these to remove the listeners.
   */
  private View countReduceView;

  private View countAddView;

  private View rentView;

  @UiThread
  public LeaseMainerDetailActivity_ViewBinding(LeaseMainerDetailActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseMainerDetailActivity_ViewBinding(final LeaseMainerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_outputhour = Utils.findRequiredViewAsType(source, R.id.tv_outputhour, "field 'tv_outputhour'", TextView.class);
    target.tv_renttime = Utils.findRequiredViewAsType(source, R.id.tv_renttime, "field 'tv_renttime'", TextView.class);
    target.tv_outputmax = Utils.findRequiredViewAsType(source, R.id.tv_outputmax, "field 'tv_outputmax'", TextView.class);
    // Found as a plain View first so the same reference can be stored for the listener and then
    // cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_count_reduce, "field 'tv_count_reduce' and method 'onClick'");
    target.tv_count_reduce = Utils.castView(view, R.id.tv_count_reduce, "field 'tv_count_reduce'", TextView.class);
    countReduceView = view;
    // The debouncing listener ignores a further click until the main thread runs the re-enable
    // that the first click posts, so a quick double tap does not step the count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_add, "field 'tv_count_add' and method 'onClick'");
    target.tv_count_add = Utils.castView(view, R.id.tv_count_add, "field 'tv_count_add'", TextView.class);
    countAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_rent_price = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tv_rent_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tv_rent' and method 'onClick'");
    target.tv_rent = Utils.castView(view, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    rentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_marquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tv_marquee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseMainerDetailActivity target = this.target;
    // Fails fast on a second call instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so the layout can be
    // released.
    target.iv_image = null;
    target.tv_name = null;
    target.tv_outputhour = null;
    target.tv_renttime = null;
    target.tv_outputmax = null;
    target.tv_count_reduce = null;
    target.tv_count = null;
    target.tv_count_add = null;
    target.tv_rent_price = null;
    target.tv_number = null;
    target.tv_total = null;
    target.tv_rent = null;
    target.tv_marquee = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    countReduceView.setOnClickListener(null);
    countReduceView = null;
    countAddView.setOnClickListener(null);
    countAddView = null;
    rentView.setOnClickListener(null);
    rentView = null;
  }
}
