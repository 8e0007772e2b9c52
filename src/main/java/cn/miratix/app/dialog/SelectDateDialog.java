/*
 * Shows a bottom list of SelectAccount entries and reports the tapped entry's name and type.
 * setList builds a new adapter on every call, marks the first entry selected, installs the item
 * click handler and shows the dialog. The caller's list is shared by the adapter and the click
 * handler, so the selected flags written here are what the adapter draws. A tap moves the flag to
 * that row, refreshes the list, then calls submit and closes the dialog if a listener is set.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.adapter.SelectSessionListAdater;
import cn.miratix.app.bean.SelectAccount;

import java.util.List;

public class SelectDateDialog extends BaseDialog {

    public ListView listView;
    private boolean isInited;
    private SelectSessionListAdater adapter;
    private SelectDateDialog.OnGetListListener onGetListListener;

    public SelectDateDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_select_appwal, null);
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

    public void setList(List<SelectAccount> list) {
        initAdapter(list);
    }

    public boolean isInited() {
        return isInited;
    }


    private void initAdapter(final List<SelectAccount> list) {

        adapter = new SelectSessionListAdater(context, list);
        listView.setAdapter(adapter);
        // Clears flags left from an earlier showing so that only the first entry starts selected.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).selected = false;
        }
        // The list must be non-null and non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        list.get(0).selected=true;
        // The handler is replaced on each setList call and captures that call's list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).selected = false;
                }
                list.get(position).selected = true;

                adapter.notifyDataSetChanged();
                // With no listener the selection still moves, but nothing is reported and the
                // dialog stays open.
                if (onGetListListener != null) {
                    onGetListListener.submit(list.get(position).name,  list.get(position).type);
                    dismissDialog();
                }
            }
        });
        dialog.show();
    }


    public void setOnGetListListener(SelectDateDialog.OnGetListListener listener) {
        this.onGetListListener = listener;
    }


    public interface OnGetListListener {
        /**
         * data receives the entry's name and weekData its type.
         */
        void submit(String data, String weekData);
    }


}
