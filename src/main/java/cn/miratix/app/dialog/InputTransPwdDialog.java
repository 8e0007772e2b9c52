/*
 * Collects a transaction password in a dialog anchored to the bottom of the screen and hands it to
 * an OnGetListListener. initDialog inflates the layout, wires both buttons to onClick and keeps
 * the OK button disabled until the password field has text, while setList is what actually shows
 * the dialog. The listener is read when OK is pressed, so it must be set before then; with none
 * set, OK still dismisses but the password is not passed anywhere.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.ToastUtils;

public class InputTransPwdDialog extends BaseDialog implements OnListItemClickListener{

    private TextView tv_ok;
    private boolean isInited;
    private Context mContext;
    private ImageView iv_close;
    private OnGetListListener onGetListListener;
    private EditText et_pwd;


    public InputTransPwdDialog(Context context){
        super(context);
        mContext = context;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_transaction_pwd, null);
        et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        tv_ok =(TextView)view.findViewById(R.id.tv_ok);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_ok.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // Starts disabled because the field is empty on inflation; the watcher below is the only
        // code that turns it back on.
        tv_ok.setEnabled(false);

        TextWatcher pwdWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Reads the field directly, so OK is enabled for any text of length one or more
                // and disabled again as soon as the field is cleared.
                boolean hasInput = et_pwd.getText().length() > 0;
                if (hasInput) {
                    tv_ok.setEnabled(true);
                } else {
                    tv_ok.setEnabled(false);

                }
            }
        };

        et_pwd.addTextChangedListener(pwdWatcher);
        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_ok:
                String pwd =  AtyUtils.getText(et_pwd);
                // Second guard behind the disabled button: an empty value shows a toast and
                // returns before the listener or dismissDialog run, so the dialog stays open for
                // another attempt.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mContext, "请输入交易密码验证");
                    return;
                }
                if (onGetListListener != null)
                    onGetListListener.submit(pwd);
                dismissDialog();
                break;
        }
    }


    /**
     * Shows the dialog through initAdapter; despite the name, nothing is passed in and no list is
     * built.
     */
    public void setList() {
        initAdapter();
    }

    public boolean isInited() {
        return isInited;
    }

    private void initAdapter() {

        dialog.show();
    }

    //设置监听
    public void setOnGetListListener(OnGetListListener onGetListListener) {
        this.onGetListListener = onGetListListener;
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    public interface OnGetListListener {

        void submit(String pwd);

    }
}
