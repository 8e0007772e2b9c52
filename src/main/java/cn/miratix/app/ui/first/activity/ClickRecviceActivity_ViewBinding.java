/*
 * Binds the views of a ClickRecviceActivity to its fields and sends clicks on five of them to the
 * activity's onClick. The constructor looks up each view under a root view, casts it to the
 * field's type and stores it. The five clickable views are also kept in private fields so that
 * unbind can remove their listeners after the activity's fields are nulled. unbind works once per
 * binding: a second call throws IllegalStateException because target is already null.
 */
package cn.miratix.app.ui.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miratix.app.R;

public class ClickRecviceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ClickRecviceActivity target;

  /**
   * This field and the four below hold the clickable views only so that unbind can reach them
   * after the activity's own fields are cleared.
   */
  private View view2131231066;

  private View view2131230996;

  private View view2131231005;

  private View view2131231067;

  private View view2131231570;

  @UiThread
  public ClickRecviceActivity_ViewBinding(ClickRecviceActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before this constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickRecviceActivity_ViewBinding(final ClickRecviceActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast for the field and saved for unbind. The
    // description string names the field and method in the error raised if the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "field 'll_select_bank' and method 'onClick'");
    target.ll_select_bank = Utils.castView(view, R.id.ll_select_bank, "field 'll_select_bank'", LinearLayout.class);
    view2131231066 = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks. All five
    // listeners call the same onClick and pass the clicked view, so the activity has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_card, "field 'll_add_card' and method 'onClick'");
    target.ll_add_card = Utils.castView(view, R.id.ll_add_card, "field 'll_add_card'", LinearLayout.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_receive and the six views bound at the end get no listener, so they need no saved
    // reference.
    target.ll_receive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'll_receive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'll_bank' and method 'onClick'");
    target.ll_bank = Utils.castView(view, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_channel, "field 'll_select_channel' and method 'onClick'");
    target.ll_select_channel = Utils.castView(view, R.id.ll_select_channel, "field 'll_select_channel'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tv_receive' and method 'onClick'");
    target.tv_receive = Utils.castView(view, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    view2131231570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_cx_card = Utils.findRequiredViewAsType(source, R.id.tv_cx_card, "field 'tv_cx_card'", TextView.class);
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickRecviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call reaches the exception above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout.
    target.ll_select_bank = null;
    target.ll_add_card = null;
    target.ll_receive = null;
    target.ll_bank = null;
    target.ll_select_channel = null;
    target.tv_receive = null;
    target.iv_bank_logo = null;
    target.iv_bank = null;
    target.tv_bank_name = null;
    target.tv_cx_card = null;
    target.tv_channel = null;
    target.et_amount = null;

    // Detaching the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable.
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
  }
}
