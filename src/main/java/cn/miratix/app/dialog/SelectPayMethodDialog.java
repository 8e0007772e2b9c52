/*
 * Shows a bottom sheet with three payment rows. Tapping a row shows the selected image on that
 * row's icon and the unchecked image on the other two. It then stores a mode code, reports it to
 * the listener and closes the sheet. The code follows row order: the first row gives "1", the
 * second "2" and the third "3".
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;

public class SelectPayMethodDialog extends BaseDialog {

    private Context mContext;
    //支付方式
    private String mode = "1";
    private SelectPayMethodDialog.OnGetListListener onGetListListener;
    private LinearLayout ll_alipay;
    private LinearLayout ll_weixin;
    private LinearLayout ll_bank;
    private ImageView iv_alipay;
    private ImageView iv_weiixn;
    private ImageView iv_bank;

    public SelectPayMethodDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_select_pay_mwthod, null);

        ll_alipay = contentView.findViewById(R.id.ll_alipay);
        ll_weixin = contentView.findViewById(R.id.ll_weixin);
        ll_bank = contentView.findViewById(R.id.ll_bank);
        iv_alipay = contentView.findViewById(R.id.iv_alipay);
        iv_weiixn = contentView.findViewById(R.id.iv_weiixn);
        iv_bank = contentView.findViewById(R.id.iv_bank);

        // Passing this compiles only because BaseDialog implements View.OnClickListener, which
        // routes row clicks to onClick.
        ll_alipay.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_bank.setOnClickListener(this);
        return initMatchWrapDialog(contentView, context, Gravity.BOTTOM,
                android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alipay:
                // The icons are set even though the sheet closes at once, so they still show this
                // choice if the same views appear again.
                iv_alipay.setImageResource(R.drawable.pay_popup_selected);
                iv_weiixn.setImageResource(R.drawable.pay_popup_uncheck);
                iv_bank.setImageResource(R.drawable.pay_popup_uncheck);
                // First row maps to "1".
                mode = "1";
                if (onGetListListener != null) {
                    onGetListListener.submit(mode);
                }
                // Closes whether or not a listener received the code.
                dismissDialog();
                break;
            case R.id.ll_weixin:
                iv_alipay.setImageResource(R.drawable.pay_popup_uncheck);
                iv_weiixn.setImageResource(R.drawable.pay_popup_selected);
                iv_bank.setImageResource(R.drawable.pay_popup_uncheck);
                // Second row maps to "2".
                mode = "2";
                if (onGetListListener != null) {
                    onGetListListener.submit(mode);
                }
                dismissDialog();
                break;
            case R.id.ll_bank:
                iv_alipay.setImageResource(R.drawable.pay_popup_uncheck);
                iv_weiixn.setImageResource(R.drawable.pay_popup_uncheck);
                iv_bank.setImageResource(R.drawable.pay_popup_selected);
                // Third row maps to "3".
                mode = "3";
                if (onGetListListener != null) {
                    onGetListListener.submit(mode);
                }
                dismissDialog();
                break;
        }

    }

    public void setOnGetListListener(SelectPayMethodDialog.OnGetListListener listener) {
        this.onGetListListener = listener;
    }


    public interface OnGetListListener {
        /**
         * data is one of the strings "1", "2" or "3".
         */
        void submit(String data);
    }

}
