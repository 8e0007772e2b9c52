/*
 * Bottom sheet for picking an appeal reason from a list; it reports the chosen item's name and
 * type. initDialog only inflates the list. setList attaches a SelectSessionListAdater, wires
 * single selection and shows the dialog, so it must be called after the dialog is built. A tap
 * clears every selected flag, marks the tapped item, refreshes the adapter and, if a listener is
 * set, submits name and type, then dismisses.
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

/**
 * 选择申诉原因
 */

public class SelectAppealSeasionDialog extends BaseDialog {

	public ListView listView;
	private SelectSessionListAdater adapter;
	private boolean isInited;

	public SelectAppealSeasionDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View v = View.inflate(context, R.layout.dialog_select_appwal, null);
		v.setClickable(true);
		listView = (ListView) v.findViewById(R.id.listView);

		return initBottomInputMethodDialog(v, context);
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
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				//先清除全部选中，再选中当前项
				for (int j = 0; j < list.size(); j++) {
					list.get(j).selected = false;
				}
				list.get(i).selected = true;
				//更新list状态
				adapter.notifyDataSetChanged();
				//回传选中项的name和type
				if (onGetListListener != null) {
					// Without a listener the tapped item stays marked and the sheet stays open, so
					// the user can pick again.
					onGetListListener.submit(list.get(i).name, list.get(i).type);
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
		void submit(String name, String type);
	}
}
