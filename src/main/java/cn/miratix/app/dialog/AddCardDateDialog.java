/*
 * Centered notice dialog with one acknowledge button; any click routed to onClick closes it, and
 * show ignores its text arguments and only displays the dialog.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;

public class AddCardDateDialog extends BaseDialog implements View.OnClickListener {

    public AddCardDateDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_add_card_date_notice, null);
        view.findViewById(R.id.tv_know).setOnClickListener(this);
        return initCenterToastDialog(view, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The acknowledge case does nothing itself; the dismiss below runs for every click,
            // whatever its id.
            case R.id.tv_know:
                break;
        }
        dismissDialog();
    }

    public void show(String... texts) {
        showDialog();
    }

}
