/*
 * Offers two account choices plus cancel in a bottom sheet and turns the tap into an integer code
 * for OnSelectAccountListener, which must be set through setOnSelectListener before the user taps.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;

public class SelectAccountDialog extends BaseDialog {

	public TextView tv_tg_acount;
	public TextView tv_fb_acount;
	public TextView tv_upload_cancel;
	private OnSelectAccountListener listener;
		
	public SelectAccountDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context, R.layout.dialog_select_account, null);
		// Makes the root view clickable so taps on its empty area are consumed there.
		view.setClickable(true);
		tv_tg_acount = (TextView) view.findViewById(R.id.tv_tg_acount);
		tv_fb_acount = (TextView) view.findViewById(R.id.tv_fb_acount);
		tv_upload_cancel = (TextView) view.findViewById(R.id.tv_upload_cancel);
		tv_tg_acount.setOnClickListener(this);
		tv_fb_acount.setOnClickListener(this);
		tv_upload_cancel.setOnClickListener(this);
		return initBottomInputMethodDialog(view, context);
	}

	@Override
	public void onClick(View v) {
		// Without a listener no code is reported and the dialog is not dismissed; with one, each
		// tap reports exactly one code, cancel included, and then dismisses.
		if (listener != null) {
			if (v.getId() == R.id.tv_tg_acount) {
				listener.onSelect(1);
			}
			if (v.getId() == R.id.tv_fb_acount) {
				listener.onSelect(2);
			}
			if (v.getId() == R.id.tv_upload_cancel) {
				listener.onSelect(3);
			}
			dismissDialog();
		}
	}

	public void setOnSelectListener(OnSelectAccountListener listener) {
		this.listener = listener;
	}

	public interface OnSelectAccountListener {

		/**
		 * @param type
		 *            1=tv_tg_acount；2=tv_fb_acount；3=tv_upload_cancel
		 */
		void onSelect(int type);

	}
}
