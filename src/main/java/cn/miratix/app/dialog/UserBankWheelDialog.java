/*
 * Bottom dialog with a single wheel of strings. setList stores the list and rebuilds the wheel
 * from it, resetting the selection to index 0. Each wheel change updates position and str. Confirm
 * reports str and position to OnGetStringWheelListener and then closes, and cancel only closes.
 * onChanged indexes the stored list, so the wheel items and the list must stay in step.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.widget.wheel.WheelView;
import cn.appoa.aframework.widget.wheel.adapter.ArrayWheelAdapter;
import cn.appoa.aframework.widget.wheel.listener.OnWheelChangedListener;
import cn.miratix.app.R;

import java.util.List;

public class UserBankWheelDialog extends BaseDialog implements View.OnClickListener, OnWheelChangedListener {
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;

    private WheelView mWheelView2;
    private ArrayWheelAdapter<String> adapter;
    private List<String> list;
    /**
     * Becomes true on the first non-empty list and never goes back to false, even if a later list
     * is empty.
     */
    private boolean isInited;
    /**
     * position is the wheel index last selected and str is the list entry at that index. Both are
     * reset to the first item whenever a non-empty list is set.
     */
    private int position;
    private String str;

    public UserBankWheelDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_bank_wheel, null);
        tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_confirm.setOnClickListener(this);

        mWheelView2 = (WheelView) view.findViewById(R.id.mWheelView2);
        mWheelView2.addChangingListener(this);

        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_confirm:
                if (onGetStringWheelListener != null) {
                    onGetStringWheelListener.onGetStringWheel(str, position);
                }
            case R.id.tv_dialog_cancel:
                dismissDialog();
                break;
        }

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue indexes the stored list directly. That works because the wheel items are copied
        // from that same list in the same order.
        position = newValue;
        str = list.get(position);
    }

    public void setList(List<String> list) {
        this.list = list;
        initAdapter(list);
    }

    public boolean isInited() {
        return isInited;
    }

    private void initAdapter(List<String> list) {
        // The wheel is cleared first, so a null or empty list leaves it blank instead of showing
        // the previous items. position and str keep their old values in that case.
        mWheelView2.setAdapter(new ArrayWheelAdapter<String>(context, new String[]{}));
        if (list != null && list.size() > 0) {
            // The list is copied into an array because ArrayWheelAdapter takes a String array.
            // Later changes to the list do not reach the wheel, but onChanged still reads the
            // list.
            String[] items = new String[list.size()];
            list.toArray(items);
            adapter = new ArrayWheelAdapter<String>(context, items);
            mWheelView2.setAdapter(adapter);
            position = 0;
            // this.list is the same list as the parameter, because setList assigns the field
            // before calling this method.
            str = this.list.get(position);
            isInited = true;
        }
    }

    public interface OnGetStringWheelListener {
        void onGetStringWheel(String str, int position);
    }

    private OnGetStringWheelListener onGetStringWheelListener;

    public void setOnGetStringWheelListener(OnGetStringWheelListener onGetStringWheelListener) {
        this.onGetStringWheelListener = onGetStringWheelListener;
    }
}
