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

public class UserBranchBankWheelDialog extends BaseDialog implements View.OnClickListener, OnWheelChangedListener {
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;

    private WheelView mWheelView2;
    private ArrayWheelAdapter<String> adapter;
    private List<String> list;
    /**
     * Set true by the first non-empty list and left true afterwards, including after an empty
     * list.
     */
    private boolean isInited;
    /**
     * These start at index 0 and its entry after each non-empty setList, and then follow every
     * wheel change.
     */
    private int position;
    private String str;

    public UserBranchBankWheelDialog(Context context) {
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
            // Without a break, confirm continues into the cancel case and shares its dismiss call.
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
        // The wheel index maps straight into the stored list. This holds only while that list
        // matches the array the wheel was built from.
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
        // An empty adapter goes in first, so a null or empty list clears the wheel. position and
        // str are then left as they were.
        mWheelView2.setAdapter(new ArrayWheelAdapter<String>(context, new String[]{}));
        if (list != null && list.size() > 0) {
            // The entries are copied into a String array for ArrayWheelAdapter, so the wheel shows
            // the list as it was at this moment.
            String[] items = new String[list.size()];
            list.toArray(items);
            adapter = new ArrayWheelAdapter<String>(context, items);
            mWheelView2.setAdapter(adapter);
            position = 0;
            // Reading through this.list works because setList has already stored the same list in
            // the field.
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
