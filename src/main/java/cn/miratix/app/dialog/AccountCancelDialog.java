/*
 * Bottom-sheet dialog that shows rank, bonus and max-sell figures and asks for a trade password
 * before handing it to a callback. initDialog wires the close and confirm views to onClick and
 * keeps confirm disabled until the password field has text. initData fills the figures and shows
 * the dialog. On confirm, the password goes to OnGetListListener.submit and the dialog closes;
 * with no listener registered, the password is dropped and the dialog still closes.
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
import cn.miratix.app.bean.Deblockinfo;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.ToastUtils;

public class AccountCancelDialog extends BaseDialog implements OnListItemClickListener {

    private EditText et_pwd;
	private TextView tv_rank;
	private TextView tv_bonus;
	private TextView tv_maxsell;
    private ImageView iv_close;
	private TextView tv_ok;
    /**
     * Kept for the toast shown when the password is empty.
     */
    private Context mContext;

    public AccountCancelDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_account_cancel, null);
        et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        tv_bonus = (TextView) view.findViewById(R.id.tv_bonus);
        tv_maxsell = (TextView) view.findViewById(R.id.tv_maxsell);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_ok.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // Starts disabled because the field is empty when inflated; the watcher below switches it
        // on and off.
        tv_ok.setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even a single space, enables confirm.
                boolean hasInput = et_pwd.getText().length() > 0;
                if (hasInput) {
                    tv_ok.setEnabled(true);
                } else {
                    tv_ok.setEnabled(false);
                }
            }
        };
        et_pwd.addTextChangedListener(watcher);

        // Full-width, wrap-height sheet anchored to the bottom, using the input-method animation.
        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_ok:
                String pwd = AtyUtils.getText(et_pwd);
                // This guard still runs even though confirm is disabled on empty input, so a click
                // with no text only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mContext, "请输入交易密码验证");
                    return;
                }
                if (onGetListListener != null) {
                    onGetListListener.submit(pwd);
                }
                // Dismisses whether or not a listener is registered.
                dismissDialog();
                break;
        }
    }


    /**
     * A null data still shows the dialog, with the text views left as inflated.
     */
    public void initData(Deblockinfo.DataResult data) {
        if (data != null) {
            tv_rank.setText(data.rankStr);
            // For example, a bonus of 12.5 is shown as "12.5 SZET".
            tv_bonus.setText(data.bonus + " SZET");
            tv_maxsell.setText(data.maxsell + " SZET");
        }
        dialog.show();
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    public void setOnGetListListener(OnGetListListener onGetListListener) {
        this.onGetListListener = onGetListListener;
    }

    private OnGetListListener onGetListListener;

    public interface OnGetListListener {
        void submit(String pwd);
    }

}
