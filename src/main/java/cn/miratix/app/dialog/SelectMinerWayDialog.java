/*
 * Shows a small popup in the top end corner with two rows, each of which opens a different
 * activity before the popup closes. initDialog builds the Dialog itself and sets the window
 * gravity, wrap-content size, dim amount and toast animation on it. onClick picks the target
 * activity from the clicked view's id.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.ui.Fifth.activity.MyTeamActivity;
import cn.miratix.app.ui.first.activity.PurchaseRecordActivity;

public class SelectMinerWayDialog extends BaseDialog implements View.OnClickListener {
    public SelectMinerWayDialog(Context context) {
        super(context);
    }


    @Override
    public Dialog initDialog(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_selectaddway1, null);
        contentView.findViewById(R.id.ll_order_record).setOnClickListener(this);
        contentView.findViewById(R.id.ll_publish).setOnClickListener(this);
        // A plain Dialog with the SimpleDialog style is built here so the window parameters below
        // can be set directly.
        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.END;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 0.8 darkens the content behind the popup strongly.
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_Toast);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_record:
                context.startActivity(new Intent(context, PurchaseRecordActivity.class));
                break;
            case R.id.ll_publish:
               // The type extra is the string "1", not an integer.
               context.startActivity(new Intent(context,MyTeamActivity.class).putExtra("type","1"));
                break;
        }
        // Runs for every click, so the popup closes even if no case matched.
        dismissDialog();
    }

    /**
     * The varargs are ignored; it only shows the dialog.
     */
    public void show(String... s) {
        showDialog();
    }
}
