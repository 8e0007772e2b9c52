/*
 * Bottom sheet that lists account record types and reports the type string of the tapped item.
 * initDialog only inflates the list and the cancel row. setList then builds the adapter, wires
 * single selection and shows the dialog, so it must run after the dialog is built, and it is the
 * call that displays it. A tap clears every selected flag, marks the tapped item, refreshes the
 * list and, when a listener is set, submits its type and dismisses.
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
import cn.miratix.app.adapter.SelectAccountListAdater;
import cn.miratix.app.bean.SelectRecord;

import java.util.List;

/**
 * 账户流水
 */
public class SelectAccountRecordDialog extends BaseDialog {
	public ListView listview;
	private SelectAccountListAdater adapter;
	private boolean isInited;
	public TextView tv_upload_cancel;


	public SelectAccountRecordDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View v = View.inflate(context, R.layout.dialog_select_account_record, null);
		v.setClickable(true);
		listview = (ListView) v.findViewById(R.id.rv_list);
		tv_upload_cancel = (TextView) v.findViewById(R.id.tv_upload_cancel);
		tv_upload_cancel.setOnClickListener(this);

		return initBottomInputMethodDialog(v, context);
	}

	@Override
	public void onClick(View v) {
		// The cancel row closes the sheet only when an OnGetListListener has been registered;
		// otherwise the tap has no effect.
		if (onGetListListener != null) {
			switch (v.getId()) {
				case R.id.tv_upload_cancel:
					break;
			}
			dismissDialog();
		}
	}

	public void setList(List<SelectRecord> list) {
		initAdapter(list);
	}

	public boolean isInited() {
		return isInited;
	}

	private void initAdapter(final List<SelectRecord> list) {
		// Each call replaces the adapter and the item listener, which holds this list, so the
		// selected flags are written into the caller's own SelectRecord objects.
		adapter = new SelectAccountListAdater(context, list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				//先清除全部选中，再选中当前项
				for (int j = 0; j < list.size(); j++) {
					list.get(j).selected = false;
				}
				list.get(i).selected = true;
				//更新list状态
				adapter.notifyDataSetChanged();
				//回传选中项的type
				if (onGetListListener != null) {
					onGetListListener.submit(list.get(i).type);
					dismissDialog();
				}
			}
		});
		dialog.show();
	}

	private OnGetListListener onGetListListener;

	public void setOnGetListListener(OnGetListListener onGetListListener) {
		this.onGetListListener = onGetListListener;
	}

	public interface OnGetListListener {
		void submit(String type);
	}
}
