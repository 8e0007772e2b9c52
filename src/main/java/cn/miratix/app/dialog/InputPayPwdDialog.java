/*
 * Bottom-sheet dialog for entering the payment password. Confirm checks that the field is
 * non-empty, hands the password to OnGetListListener.submit and dismisses. Back only dismisses,
 * and the forgot-password link opens ForgetPayPwdActivity and then dismisses. setOnGetListListener
 * must be called before the user confirms; otherwise the password is dropped after validation and
 * the dialog just closes.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.ui.Fifth.activity.ForgetPayPwdActivity;
import cn.miratix.app.utils.ToastUtils;

public class InputPayPwdDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private EditText et_pwd;
    private TextView tv_forget_pwd;
    private TextView tv_ok;
    private ImageView iv_back;
    private OnGetListListener onGetListListener;

    public InputPayPwdDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(final Context context) {
        View view = View.inflate(context, R.layout.dialog_input_paypwd, null);
        et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        tv_forget_pwd = (TextView) view.findViewById(R.id.tv_forget_pwd);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        tv_forget_pwd.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismissDialog();
                break;
            case R.id.tv_forget_pwd:
                // Starts the recovery screen from the dialog's context, then closes the dialog so
                // it is not left open over that screen.
                context.startActivity(new Intent(context, ForgetPayPwdActivity.class));
                dismissDialog();
                break;
            case R.id.tv_ok:
                String pwd = AtyUtils.getText(et_pwd);
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(context, "请输入支付密码");
                    return;
                }
                if (onGetListListener != null) {
                    onGetListListener.submit(pwd);
                }
                dismissDialog();
                break;
        }
    }

    public void setOnGetListListener(OnGetListListener onGetListListener) {
        this.onGetListListener = onGetListListener;
    }

    /**
     * InputCodeDialog also uses this as its callback type, where the single string is the
     * verification code rather than a password.
     */
    public interface OnGetListListener {
        void submit(String pwd);
    }
}
