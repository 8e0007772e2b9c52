/*
 * Binds the views of an AddWechatActivity screen onto its fields and sends clicks on the picture
 * view and the save button to the activity's onClick, then undoes all of it in unbind. The
 * one-argument constructor looks views up under the window's decor view, so the activity's content
 * must already be set when it runs. unbind works only once: it nulls target, so a second call
 * throws IllegalStateException.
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

public class AddWechatActivity_ViewBinding implements Unbinder {
  private AddWechatActivity target;

  /**
   * Holds the iv_add_pic view so unbind can remove its click listener after the activity's field
   * has been cleared.
   */
  private View view11f4;

  /**
   * Holds the tv_save view for the same reason: unbind needs it to detach the listener.
   */
  private View view14c9;

  @UiThread
  public AddWechatActivity_ViewBinding(AddWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWechatActivity_ViewBinding(final AddWechatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    // The view is fetched once as a plain View so that the same instance is both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic' and method 'onClick'");
    target.iv_add_pic = Utils.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    view11f4 = view;
    // Each click goes through ButterKnife's debouncing listener and then to the activity's single
    // onClick, which has to tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", Button.class);
    view14c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_meaage = Utils.findRequiredViewAsType(source, R.id.tv_meaage, "field 'tv_meaage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.et_account = null;
    target.iv_add_pic = null;
    target.tv_save = null;
    target.tv_meaage = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    view11f4.setOnClickListener(null);
    view11f4 = null;
    view14c9.setOnClickListener(null);
    view14c9 = null;
  }
}
