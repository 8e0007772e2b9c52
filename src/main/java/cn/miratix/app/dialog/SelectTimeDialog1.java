/*
 * Bottom dialog that lets the user pick a date on a wheel. Confirming sends the year, month and
 * day to OnGetTimeListener, first as ints and then joined into one string, and closes the dialog.
 * Cancelling just closes it.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.widget.DateWheelView;

public class SelectTimeDialog1 extends BaseDialog implements View.OnClickListener {

    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;

    private DateWheelView mDateWheelView;

    public SelectTimeDialog1(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_user_age, null);
        tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_confirm.setOnClickListener(this);
        mDateWheelView = (DateWheelView) view.findViewById(R.id.mDateWheelView);
        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The missing break is deliberate in effect: control continues into the cancel case,
            // so a confirm also dismisses the dialog.
            case R.id.tv_dialog_confirm:
                if (onGetTimeListener != null) {
                    // The wheel getters run twice, once for the int arguments and once to build
                    // the text. The values are concatenated without padding, so a month of 3 and a
                    // day of 7 become "-3-7".
                    onGetTimeListener.onGetTime(mDateWheelView.getYear(), mDateWheelView.getMonth(), mDateWheelView.getDay(), mDateWheelView.getYear() + "-" + mDateWheelView.getMonth() + "-" + mDateWheelView.getDay());
                }
            case R.id.tv_dialog_cancel:
                dismissDialog();
                break;
        }

    }

    public interface OnGetTimeListener {
        void onGetTime(int year, int month, int day, String time);
    }

    /**
     * If no listener is registered, confirm behaves like cancel.
     */
    private OnGetTimeListener onGetTimeListener;

    public void setOnGetTimeListener(OnGetTimeListener onGetTimeListener) {
        this.onGetTimeListener = onGetTimeListener;
    }
}
