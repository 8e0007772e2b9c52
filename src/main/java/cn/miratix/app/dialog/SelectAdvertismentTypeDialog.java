/*
 * Bottom sheet with two choice rows and a cancel row. Tapping a choice reports code 1 or 2 to the
 * listener set through setOnSelectListener, and any tap then dismisses the sheet. All of this
 * happens only once a listener is registered, since otherwise onClick does nothing.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;

/**
 * 选择账户的
 */
public class SelectAdvertismentTypeDialog extends BaseDialog {

	public TextView tv_tg_acount;
	public TextView tv_fb_acount ;
	public TextView tv_upload_cancel;

	public SelectAdvertismentTypeDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View v = View.inflate(context, R.layout.dialog_select_advertisment_type, null);
		v.setClickable(true);
		tv_tg_acount=(TextView) v.findViewById(R.id.tv_tg_acount);
		tv_fb_acount=(TextView) v.findViewById(R.id.tv_fb_acount);
		tv_upload_cancel=(TextView) v.findViewById(R.id.tv_upload_cancel);
		tv_tg_acount.setOnClickListener(this);
		tv_fb_acount.setOnClickListener(this);
		tv_upload_cancel.setOnClickListener(this);
		return initBottomInputMethodDialog(v, context);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// tv_tg_acount maps to 1 and tv_fb_acount to 2; cancel reports nothing and only
			// reaches dismissDialog.
			if (v.getId() == R.id.tv_tg_acount) {
				listener.onSelect(1);
			}
			if (v.getId()==R.id.tv_fb_acount){
				listener.onSelect(2);
			}
			if(v.getId()==R.id.tv_upload_cancel){

			}
			dismissDialog();
		}
	}

	private OnSelectAccountListener listener;

	public void setOnSelectListener(OnSelectAccountListener listener) {
		this.listener = listener;
	}

	public interface OnSelectAccountListener {
		void onSelect( int type);
	}
}
