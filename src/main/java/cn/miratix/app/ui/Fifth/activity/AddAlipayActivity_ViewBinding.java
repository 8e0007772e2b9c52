/*
 * Finds AddAlipayActivity's five bound views by id under a root view and stores them in the
 * activity's fields. Taps on iv_add_pic and tv_save go to the activity's onClick, which switches
 * on the view id. The two clickable views are kept here so that unbind can remove their listeners.
 * unbind must be called at most once.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class AddAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddAlipayActivity target;

  private View ivAddPicView;

  private View tvSaveView;

  @UiThread
  public AddAlipayActivity_ViewBinding(AddAlipayActivity target) {
    // Searching from the decor view reaches every id in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlipayActivity_ViewBinding(final AddAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name =
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_account =
        Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    // Throws if the layout lacks iv_add_pic, so a missing or renamed id fails while binding
    // instead of as a null field later.
    view =
        Utils.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic' and method 'onClick'");
    target.iv_add_pic =
        Utils.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    ivAddPicView = view;
    // A debouncing listener ignores a tap that comes in before the previous one has been
    // processed, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_meaage =
        Utils.findRequiredViewAsType(source, R.id.tv_meaage, "field 'tv_meaage'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    // castView throws if tv_save is not a Button, matching the field's declared type.
    target.tv_save =
        Utils.castView(view, R.id.tv_save, "field 'tv_save'", Button.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails at the check above.
    this.target = null;

    target.tv_name = null;
    target.et_account = null;
    target.iv_add_pic = null;
    target.tv_meaage = null;
    target.tv_save = null;

    // Clearing the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
