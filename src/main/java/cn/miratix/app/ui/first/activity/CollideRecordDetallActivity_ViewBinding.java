/*
 * Binds the image view and six text views of CollideRecordDetallActivity to its fields by resource
 * id, searching the given root view. Each lookup throws if the id is missing or the view has
 * another type, naming the field in the message. unbind nulls the same fields and throws if it is
 * called a second time.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class CollideRecordDetallActivity_ViewBinding implements Unbinder {
  private CollideRecordDetallActivity target;

  @UiThread
  public CollideRecordDetallActivity_ViewBinding(CollideRecordDetallActivity target) {
    // Defaulting to the decor view means binding must happen after the activity's layout is in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollideRecordDetallActivity_ViewBinding(CollideRecordDetallActivity target, View source) {
    this.target = target;

    target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_stage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tv_stage'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_usdt = Utils.findRequiredViewAsType(source, R.id.tv_usdt, "field 'tv_usdt'", TextView.class);
    target.tv_sell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tv_sell'", TextView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollideRecordDetallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_iamge = null;
    target.tv_status = null;
    target.tv_stage = null;
    target.tv_number = null;
    target.tv_usdt = null;
    target.tv_sell = null;
    target.tv_kc = null;
  }
}
