/*
 * Shows a centered notice built from dialog_lottery_notice whose only wired control, tv_ok, closes
 * it; show accepts any number of strings, including none, and opens the dialog.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;

public class LotteryNotuceDialog extends BaseDialog implements View.OnClickListener {

    public LotteryNotuceDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_lottery_notice, null);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);

        return initCenterToastDialog(view, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                dismissDialog();
                break;
        }
    }

    public void show(String... datas) {
        showDialog();
    }
}
