/*
 * Shows the same three-row payment sheet as SelectPayMethodDialog, but with a different code
 * mapping and different closing rules. Tapping a row updates the three icons and reports a code:
 * the first row gives "2", the second "1" and the third "3". A tap does not close the sheet, so
 * several taps produce several submit calls. The sheet closes from updateUserState when an Otto
 * event with state 6 arrives, which Otto delivers only to objects registered with its bus.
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
import cn.miratix.app.ui.Fifth.mvp.UserState;

import com.squareup.otto.Subscribe;

public class SelectPayMethodDialog1 extends BaseDialog {

    private Context mContext;
    //支付方式
    private String mode = "1";
    private SelectPayMethodDialog1.OnGetListListener onGetListListener;
    private LinearLayout ll_alipay;
    private LinearLayout ll_weixin;
    private LinearLayout ll_bank;
    private ImageView iv_alipay;
    private ImageView iv_weiixn;
    private ImageView iv_bank;

    public SelectPayMethodDialog1(Context context) {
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
                iv_alipay.setImageResource(R.drawable.pay_popup_selected);
                iv_weiixn.setImageResource(R.drawable.pay_popup_uncheck);
                iv_bank.setImageResource(R.drawable.pay_popup_uncheck);
                // The first row reports "2" here, while SelectPayMethodDialog reports "1" for the
                // same row.
                mode = "2";
                if (onGetListListener != null) {
                    onGetListListener.submit(mode);
                }
                // There is no dismissDialog in any case, so the sheet stays open after a choice.
                break;
            case R.id.ll_weixin:
                iv_alipay.setImageResource(R.drawable.pay_popup_uncheck);
                iv_weiixn.setImageResource(R.drawable.pay_popup_selected);
                iv_bank.setImageResource(R.drawable.pay_popup_uncheck);
                // The second row reports "1".
                mode = "1";
                if (onGetListListener != null) {
                    onGetListListener.submit(mode);
                }
                break;
            case R.id.ll_bank:
                iv_alipay.setImageResource(R.drawable.pay_popup_uncheck);
                iv_weiixn.setImageResource(R.drawable.pay_popup_uncheck);
                iv_bank.setImageResource(R.drawable.pay_popup_selected);
                // The third row reports "3", the same as in SelectPayMethodDialog.
                mode = "3";
                if (onGetListListener != null) {
                    onGetListListener.submit(mode);
                }
                break;
        }

    }

    @Subscribe
    public void updateUserState(UserState userState) {
        // A null event or any state other than 6 leaves the sheet open.
        if (userState != null && userState.state == 6) {
            dismissDialog();
        }
    }


    public void setOnGetListListener(SelectPayMethodDialog1.OnGetListListener listener) {
        this.onGetListListener = listener;
    }


    public interface OnGetListListener {
        /**
         * data is "1", "2" or "3" and may arrive more than once while the sheet is open.
         */
        void submit(String data);
    }

}
