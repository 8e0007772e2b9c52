/*
 * Bottom dialog with a date wheel plus cancel and confirm buttons. Confirm passes the wheel's
 * year, month and day to OnGetTimeListener, both as separate numbers and as one string, and then
 * closes. Cancel only closes.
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

public class SelectTimeDialog extends BaseDialog implements View.OnClickListener{
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;

    private DateWheelView mDateWheelView;

    public SelectTimeDialog(Context context) {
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
        return initMatchWrapDialog(view, context, Gravity.BOTTOM,android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // This case has no break, so after notifying the listener it falls through into the
            // cancel case and dismisses. Removing that fall-through would leave the dialog open
            // after a confirm.
            case R.id.tv_dialog_confirm:
                if (onGetTimeListener != null) {
                    // The string joins the three values with "-" and no zero padding, so month 3
                    // and day 7 end as "-3-7".
                    onGetTimeListener.onGetTime(mDateWheelView.getYear(), mDateWheelView.getMonth(), mDateWheelView.getDay(),mDateWheelView.getYear()+"-"+mDateWheelView.getMonth()+"-"+mDateWheelView.getDay());
                }
            case R.id.tv_dialog_cancel:
                dismissDialog();
                break;
        }

    }

    public interface OnGetTimeListener {
        void onGetTime(int year, int month, int day,String time);
    }

    /**
     * When this is null, confirm still closes the dialog without reporting anything.
     */
    private OnGetTimeListener onGetTimeListener;

    public void setOnGetTimeListener(OnGetTimeListener onGetTimeListener) {
        this.onGetTimeListener = onGetTimeListener;
    }
}
