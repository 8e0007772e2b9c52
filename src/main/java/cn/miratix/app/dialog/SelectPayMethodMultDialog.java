/*
 * Shows a bottom sheet with a list of AccountPayInfoBean.DataResult items that the user checks,
 * plus confirm and cancel buttons. setList puts a new adapter on the list view and shows the
 * dialog. Confirm asks the adapter for the checked items. If none are checked it shows a toast and
 * stays open; otherwise it hands them to the listener and closes. Cancel only closes.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.adapter.SelectProjectListAdater;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.utils.ToastUtils;

import java.util.List;

public class SelectPayMethodMultDialog extends BaseDialog {
    private boolean isInited;
    private SelectProjectListAdater adapter;
    private SelectPayMethodMultDialog.OnGetListListener onGetListListener;
    private Context mContext;
    //支付方式
    private String mode = "1";

    private TextView iv_confirm;
    private TextView tv_cancel;
    private ListView listView;

    public SelectPayMethodMultDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_select_pay_multmwthod, null);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        iv_confirm = contentView.findViewById(R.id.iv_confirm);
        listView = contentView.findViewById(R.id.listView);
        tv_cancel.setOnClickListener(this);
        iv_confirm.setOnClickListener(this);
        return initMatchWrapDialog(contentView, context, Gravity.BOTTOM,
                android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm:
                // adapter is created only by setList, so confirming before setList throws a
                // NullPointerException.
                List<AccountPayInfoBean.DataResult> check = adapter.getCheck();
                if (check.size()==0) {
                    ToastUtils.showToast(context, "请选择支付方式");
                    // Returning here skips dismissDialog, so the user can check an item and
                    // confirm again.
                    return;
                }
                if (onGetListListener != null) {
                    onGetListListener.submit(check);
                }
                // Closes after a non-empty submit even when no listener is set.
                dismissDialog();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }

    }

    public void setList(List<AccountPayInfoBean.DataResult> list) {
        initAdapter(list);
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * Each call builds a new adapter, so items checked during an earlier showing are not carried
     * over.
     */
    private void initAdapter(List<AccountPayInfoBean.DataResult> list) {
        adapter = new SelectProjectListAdater(context, list);
        listView.setAdapter(adapter);

        dialog.show();
    }

    public void setOnGetListListener(SelectPayMethodMultDialog.OnGetListListener listener) {
        this.onGetListListener = listener;
    }

    public interface OnGetListListener {
        /**
         * data holds only the items the adapter reports as checked and is never empty.
         */
        void submit(List<AccountPayInfoBean.DataResult> data);
    }
}
