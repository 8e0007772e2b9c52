/*
 * Connects MainActivity to its layout: it looks up the five tab RadioButtons, stores them in the
 * activity's fields and routes every checked change to MainActivity.onCheckedChanged, which tells
 * the tabs apart by view id. unbind reverses this, clearing the fields and detaching the
 * listeners, and may be called only once.
 */
package cn.miratix.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept apart from the activity fields so that unbind can still remove each listener after
   * nulling those fields.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;
  private View tab5View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the tab ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and castView throws if the view
    // is not a RadioButton, so layout errors fail at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_main_tab1, "field 'btn_main_tab1' and method 'onCheckedChanged'");
    target.btn_main_tab1 = Utils.castView(view, R.id.btn_main_tab1, "field 'btn_main_tab1'", RadioButton.class);
    tab1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes the button and its new state straight through; the activity itself ignores
        // unchecked events.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_tab2, "field 'btn_main_tab2' and method 'onCheckedChanged'");
    target.btn_main_tab2 = Utils.castView(view, R.id.btn_main_tab2, "field 'btn_main_tab2'", RadioButton.class);
    tab2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_tab3, "field 'btn_main_tab3' and method 'onCheckedChanged'");
    target.btn_main_tab3 = Utils.castView(view, R.id.btn_main_tab3, "field 'btn_main_tab3'", RadioButton.class);
    tab3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_tab4, "field 'btn_main_tab4' and method 'onCheckedChanged'");
    target.btn_main_tab4 = Utils.castView(view, R.id.btn_main_tab4, "field 'btn_main_tab4'", RadioButton.class);
    tab4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_tab5, "field 'btn_main_tab5' and method 'onCheckedChanged'");
    target.btn_main_tab5 = Utils.castView(view, R.id.btn_main_tab5, "field 'btn_main_tab5'", RadioButton.class);
    tab5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each listener is removed so the views no longer call back
    // into the activity.
    target.btn_main_tab1 = null;
    target.btn_main_tab2 = null;
    target.btn_main_tab3 = null;
    target.btn_main_tab4 = null;
    target.btn_main_tab5 = null;

    ((CompoundButton) tab1View).setOnCheckedChangeListener(null);
    tab1View = null;
    ((CompoundButton) tab2View).setOnCheckedChangeListener(null);
    tab2View = null;
    ((CompoundButton) tab3View).setOnCheckedChangeListener(null);
    tab3View = null;
    ((CompoundButton) tab4View).setOnCheckedChangeListener(null);
    tab4View = null;
    ((CompoundButton) tab5View).setOnCheckedChangeListener(null);
    tab5View = null;
  }
}
