/*
 * Centered notice explaining the early-redemption rules, with confirm and cancel buttons; confirm
 * calls submit("") on the registered listener, and either button closes the dialog. Registering a
 * listener through setOnGetListListener also shows the dialog.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;

public class CloudPowerRedeemeDialog extends BaseDialog implements View.OnClickListener {

    public CloudPowerRedeemeDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_redeem_notice, null);
        view.findViewById(R.id.tv_publish).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView tvMsg2 = view.findViewById(R.id.tv_message2);
        // Html.fromHtml renders the font tags, so the key phrases appear in a highlight color.
        tvMsg2.setText(Html.fromHtml("1.用户申请提前赎回需“+<font color=\"#3A7CF6\">一次性全部赎回</font>"));
        TextView tvMsg3 = view.findViewById(R.id.tv_message3);
        tvMsg3.setText(Html.fromHtml("2.每月<font color=\"#3A7CF6\">1日</font>和<font color=\"#3A7CF6\">15日</font>为提前赎回开放日，自用户认购期满60天后，可在开放日申请提前赎回，平台将在开放日后的第一个工作日将申请赎回的质押代币转入用户托管账户，提前赎回将扣除<font color=\"#3A7CF6\">5%</font>的质押代币并退还剩余部分质押代币。"));
        return initCenterToastDialog(view, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_publish:
                if (onGetListListener != null) {
                    // An empty string is passed; the callback only signals that the user
                    // confirmed.
                    onGetListListener.submit("");
                }
                break;
            default:
                break;
        }
        // Runs for cancel, confirm and any other id.
        dismissDialog();
    }

    public void show(String... texts) {
        showDialog();
    }

    public void setOnGetListListener(OnGetListListener onGetListListener) {
        this.onGetListListener = onGetListListener;
        // Setting the listener shows the dialog as a side effect.
        showDialog();
    }

    private OnGetListListener onGetListListener;

    public interface OnGetListListener {
        public void submit(String value);
    }
}
