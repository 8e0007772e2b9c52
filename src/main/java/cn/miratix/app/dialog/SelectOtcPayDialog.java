/*
 * Shows a bottom list of PayMethod1 items reusing a currency layout, with its close icon hidden
 * and its title set in code. The first setList with a non-empty list builds the adapter and the
 * tap handler. Later calls skip that step and only show the dialog again, so the first list stays
 * in use. A tap keeps one item selected, refreshes the list, passes that item to the listener and
 * closes the dialog when a listener is set.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.adapter.SelectOtcPayAdater;
import cn.miratix.app.bean.PayMethod1;

import java.util.List;

public class SelectOtcPayDialog extends BaseDialog {

    public ListView listView;
    private boolean isInited;
    private SelectOtcPayAdater adapter;
    private SelectOtcPayDialog.OnGetListListener onGetListListener;

    public SelectOtcPayDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_select_currency, null);
        contentView.findViewById(R.id.iv_close).setVisibility(View.GONE);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("请选择支付方式");
        contentView.setClickable(true);
        listView = contentView.findViewById(R.id.listView);
        return initBottomInputMethodDialog(contentView, context);
    }

    @Override
    public void onClick(View v) {
        if (onGetListListener != null) {
            dismissDialog();
        }
    }

    public void setList(List<PayMethod1> list) {
        initAdapter(list);
    }

    public boolean isInited() {
        return isInited;
    }


    private void initAdapter(final List<PayMethod1> list) {
        // Because isInited is never cleared, later lists are ignored; a null or empty list shows
        // the dialog without an adapter.
        if (!isInited && list != null && list.size() > 0) {
            adapter = new SelectOtcPayAdater(context, list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clearing every flag before setting one keeps at most one item selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).selected = false;
                    }
                    list.get(position).selected = true;

                    adapter.notifyDataSetChanged();
                    if (onGetListListener != null) {
                        onGetListListener.submit(list.get(position));
                        dismissDialog();
                    }
                }
            });
            isInited = true;
        }
        // Runs on every call, including those where the guard skipped setup.
        dialog.show();
    }


    public void setOnGetListListener(SelectOtcPayDialog.OnGetListListener listener) {
        this.onGetListListener = listener;
    }


    public interface OnGetListListener {
        /**
         * data is the tapped PayMethod1 object from the first non-empty list.
         */
        void submit(PayMethod1 data);
    }


}
