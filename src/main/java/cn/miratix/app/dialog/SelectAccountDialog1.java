/*
 * Works like SelectAccountDialog and reuses dialog_select_account, but makes the third account
 * option, tv_kc_acount, visible and wires it. Codes 1 to 3 go to this class's own
 * OnSelectAccountListener, and here 3 means tv_kc_acount, whereas SelectAccountDialog sends 3 for
 * cancel, so code handling both dialogs must know which one the value came from.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;

public class SelectAccountDialog1 extends BaseDialog {

    public TextView tv_tg_acount;
    public TextView tv_fb_acount;
    public TextView tv_kc_acount;
    public TextView tv_upload_cancel;
    private OnSelectAccountListener listener;

    public SelectAccountDialog1(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_select_account, null);
        view.setClickable(true);
        tv_tg_acount = (TextView) view.findViewById(R.id.tv_tg_acount);
        tv_fb_acount = (TextView) view.findViewById(R.id.tv_fb_acount);
        tv_kc_acount = (TextView) view.findViewById(R.id.tv_kc_acount);
        // Forced visible here so the extra option shows whatever its visibility in the shared
        // layout.
        tv_kc_acount.setVisibility(View.VISIBLE);
        tv_upload_cancel = (TextView) view.findViewById(R.id.tv_upload_cancel);

        tv_tg_acount.setOnClickListener(this);
        tv_fb_acount.setOnClickListener(this);
        tv_kc_acount.setOnClickListener(this);
        tv_upload_cancel.setOnClickListener(this);
        return initBottomInputMethodDialog(view, context);
    }

    @Override
    public void onClick(View v) {
        // If no listener is set, even the cancel button does not close the dialog.
        if (listener != null) {
            if (v.getId() == R.id.tv_tg_acount) {
                listener.onSelect(1);
            }
            if (v.getId() == R.id.tv_fb_acount) {
                listener.onSelect(2);
            }
            if (v.getId() == R.id.tv_kc_acount) {
                listener.onSelect(3);
            }
            // 取消只关闭弹窗，不回调
            dismissDialog();
        }
    }

    public void setOnSelectListener(OnSelectAccountListener listener) {
        this.listener = listener;
    }

    public interface OnSelectAccountListener {

        /**
         * @param type
         *            1=tv_tg_acount；2=tv_fb_acount；3=tv_kc_acount
         */
        void onSelect(int type);

    }
}
