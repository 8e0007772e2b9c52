/*
 * Shows a bottom wheel picker over a list of strings and hands the chosen text and index to a
 * listener on confirm. setList stores the list, rebuilds the wheel adapter from it, resets the
 * choice to index 0 and shows the dialog. Each wheel change updates position and str from the
 * stored list, and confirm passes those two fields on. position and str are therefore always read
 * from the list given to the most recent setList.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectNumberWheelDialog extends BaseDialog implements View.OnClickListener,
        OnWheelChangedListener {

    // 默认是第一个选项
    private int position;
    /**
     * onChanged indexes this list, so it must be set through setList before the wheel can move.
     */
    private List<String> list;
    private String str;
    private boolean isInited;
    private OnGetStringWheelListener onGetStringWheelListener;
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;

    private WheelView mWheelView2;
    private ArrayWheelAdapter<String> adapter;
    private Map<Integer, List<String>> map;

    public SelectNumberWheelDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_bank_wheel, null);
        tv_dialog_cancel = contentView.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_confirm = contentView.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_confirm.setOnClickListener(this);
        mWheelView2 = (WheelView) contentView.findViewById(R.id.mWheelView2);
        mWheelView2.addChangingListener(this);
        map = new HashMap<Integer, List<String>>();
        return initMatchWrapDialog(contentView, context, Gravity.BOTTOM,
                android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismissDialog();
                break;
            case R.id.tv_dialog_confirm:
                if (onGetStringWheelListener != null) {
                    // After an empty or null list this passes null and 0, because initAdapter left
                    // str and position at their reset values.
                    onGetStringWheelListener.onGetStringWheel(str, position);
                }
                dismissDialog();
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is the wheel index; scrolling to the third item gives position 2 and str =
        // list.get(2).
        this.position = newValue;
        this.str = list.get(position);
    }

    public void setList(List<String> list) {
        this.list = list;
        initAdapter(list);
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * 设置滑动框的Adapter
     */
    private void initAdapter(final List<String> list) {
        // An empty adapter goes in first so that a null or empty list clears the items from the
        // previous call.
        mWheelView2.setAdapter(new ArrayWheelAdapter<String>(context, new String[]{}));
        position = 0;
        str = null;
        if (list != null && list.size() > 0) {
            String[] strs = new String[list.size()];
            // toArray fills the pre-sized array; for a list of 3 strings, strs holds those 3 in
            // order.
            list.toArray(strs);
            adapter = new ArrayWheelAdapter<String>(context, strs);
            mWheelView2.setAdapter(adapter);
            // 设置默认选项
            position = (0);
            str = this.list.get(position);

            // Set only after a non-empty list and never reset, so it stays true after a later
            // empty list.
            isInited = true;
        }
        // Shows the dialog even when the list was null or empty, leaving an empty wheel.
        showDialog();
    }

    /**
     * 设置确定按钮接口
     */
    public void setOnGetStringWheelListener(
            OnGetStringWheelListener onOnGetStringWheelListener) {
        this.onGetStringWheelListener = onOnGetStringWheelListener;
    }

    /**
     * 确定按钮接口
     */
    public interface OnGetStringWheelListener {
        /**
         * check is the chosen text and id is its index in the list.
         */
        public void onGetStringWheel(String check, int id);
    }
}
