/*
 * Centered dialog that asks for a channel verification code. Confirm rejects empty input with a
 * toast; otherwise it passes the code to the registered listener and closes, while cancel only
 * closes. The listener field and setter take InputPayPwdDialog.OnGetListListener, so callers
 * register that type rather than the interface nested here.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.utils.ToastUtils;

public class InputCodeDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_phone;
    private EditText et_code;

    private InputPayPwdDialog.OnGetListListener onGetListListener;

    public InputCodeDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_input_code, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        et_code = (EditText) view.findViewById(R.id.et_code);
        return initCenterToastDialog(view, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_save:
                String code = AtyUtils.getText(et_code);
                // TextUtils.isEmpty also treats a null result from AtyUtils.getText as empty, so
                // neither case reaches the listener.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(context, "请输入通道验证码");
                    return;
                }
                if (onGetListListener != null) {
                    onGetListListener.submit(code);
                }
                dismissDialog();
                break;
        }
    }

    public void setOnGetListListener(InputPayPwdDialog.OnGetListListener onGetListListener) {
        this.onGetListListener = onGetListListener;
    }

    public interface OnGetListListener {
        void submit(String pwd);
    }
}
