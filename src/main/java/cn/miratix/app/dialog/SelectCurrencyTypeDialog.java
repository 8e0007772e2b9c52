/*
 * Bottom dialog listing PayMethod.DataResult entries, with no default pick. setList adopts only
 * the first non-empty list, creating the adapter and wiring item clicks. A tap clears every
 * selected flag, marks the tapped entry and refreshes the rows; if a listener is set, it reports
 * the entry and dismisses. Nothing is submitted until the user taps.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.adapter.SelectCurrencyTypeAdater;
import cn.miratix.app.bean.PayMethod;

import java.util.List;

public class SelectCurrencyTypeDialog extends BaseDialog {
	public ListView listView;
	private SelectCurrencyTypeAdater adapter;
	private OnGetListListener onGetListListener;
	/**
	 * Guards initAdapter so the adapter and click handler are set up once; lists passed later are
	 * ignored.
	 */
	private boolean isInited;

	public SelectCurrencyTypeDialog(Context context) {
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
		// The close icon dismisses on its own listener, so this path closes only when a listener
		// is registered.
		if (onGetListListener != null) {
			dismissDialog();
		}
	}

	public void setList(List<PayMethod.DataResult> list) {
		initAdapter(list);
	}

	public boolean isInited() {
		return isInited;
	}

	private void initAdapter(final List<PayMethod.DataResult> list) {
		if (!isInited) {
			if (list != null && list.size() > 0) {
				adapter = new SelectCurrencyTypeAdater(context, list);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						// Clearing every flag first leaves exactly one entry with selected = true
						// for the adapter to draw.
						for (int i = 0; i < list.size(); i++) {
							list.get(i).selected = false;
						}
						list.get(position).selected = true;
						adapter.notifyDataSetChanged();
						// With no listener, a tap only moves the highlight and the dialog stays
						// open.
						if (onGetListListener != null) {
							onGetListListener.submit(list.get(position));
							dismissDialog();
						}
					}
				});
				isInited = true;
			}
		}
		// Shows the dialog on every call, even when the list was null, empty or ignored.
		dialog.show();
	}
	public void setOnGetListListener(OnGetListListener listener) {
		onGetListListener = listener;
	}

	public interface OnGetListListener {
		void submit(PayMethod.DataResult currency);
	}
}
