// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.appoa.aframework.listener.OnCallbackListener;
import zm.bus.event.BusProvider;

/**
 * Wraps the Dialog that the subclass builds in initDialog (called from the constructor, after
 * context is set; nothing is shown until showDialog). While the dialog shows, this object is
 * registered on the event bus, so a subclass's @Subscribe methods hear events.
 */
public abstract class BaseDialog implements View.OnClickListener {

    protected Context context;
    protected Dialog dialog;
    protected OnCallbackListener onCallbackListener;
    private LoadingDialog loadingDialog;
    private boolean registered;

    public BaseDialog(Context context) {
        this.context = context;
        this.dialog = initDialog(context);
        if (dialog != null) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    if (!registered) {
                        registered = true;
                        BusProvider.getInstance().register(BaseDialog.this);
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (registered) {
                        registered = false;
                        BusProvider.getInstance().unregister(BaseDialog.this);
                    }
                }
            });
        }
    }

    public abstract Dialog initDialog(Context context);

    /** A no-title dialog with a transparent window: full width, content height, at gravity. */
    protected Dialog initMatchWrapDialog(View view, Context context, int gravity, int windowAnimStyle) {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(view);
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
            window.setWindowAnimations(windowAnimStyle);
        }
        return d;
    }

    /** A bottom sheet that slides in and moves up with the soft keyboard. */
    protected Dialog initBottomInputMethodDialog(View view, Context context) {
        Dialog d = initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
        Window window = d.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return d;
    }

    /** A centred dialog, 80% of the screen wide. */
    protected Dialog initCenterToastDialog(View view, Context context) {
        Dialog d = initMatchWrapDialog(view, context, Gravity.CENTER, android.R.style.Animation_Toast);
        Window window = d.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    public void showDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    public void showLoading(CharSequence message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show(message);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
