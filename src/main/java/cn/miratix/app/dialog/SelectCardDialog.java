/*
 * Bottom dialog that lists CardList.Data entries and reports the chosen one through
 * OnGetListListener. setList builds the adapter only on its first call with a non-empty list. That
 * call also marks the first entry selected and, if a listener is already set, submits it and
 * dismisses at once, so setOnGetListListener must be called before setList for that default pick.
 * Each later tap clears every selected flag, marks the tapped entry, refreshes the list, submits
 * it and dismisses.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.adapter.SelectCardAdater;
import cn.miratix.app.bean.CardList;

import java.util.List;

public class SelectCardDialog extends BaseDialog {
	public ListView listView;
	private SelectCardAdater adapter;
	private OnGetListListener onGetListListener;
	/**
	 * Set once a non-empty list has been adopted; later setList calls keep the old adapter and
	 * only show the dialog.
	 */
	private boolean isInited;

	public SelectCardDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context, R.layout.dialog_select_currency, null);
		view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismissDialog();
			}
		});
		view.setClickable(true);
		listView = (ListView) view.findViewById(R.id.listView);
		return initBottomInputMethodDialog(view, context);
	}

	@Override
	public void onClick(View v) {
		// Closes only when a listener is registered.
		if (onGetListListener != null) {
			dismissDialog();
		}
	}
    public void setList(List<CardList.Data> list) {
		initAdapter(list);
    }

		public boolean isInited() {
			return isInited;
		}

    private void initAdapter(final List<CardList.Data> list) {
    	if (!isInited) {
    		if (list != null && list.size() > 0) {
				adapter = new SelectCardAdater(context, list);
				listView.setAdapter(adapter);
				// The selected flag lives on the list items themselves, which the adapter reads
				// when it draws rows.
				list.get(0).selected = true;
				if (onGetListListener != null) {
					onGetListListener.submit(list.get(0));
					dismissDialog();
				}
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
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
    	}
		// Runs on every setList call, including an empty or ignored list and right after the
		// default pick has dismissed the dialog.
		dialog.show();
    }
	public void setOnGetListListener(OnGetListListener listener) {
		onGetListListener = listener;
	}

	public interface OnGetListListener {
		void submit(CardList.Data card);
	}
}
