/*
 * Bottom sheet that offers five transfer-direction rows and a cancel row, and turns a tap into an
 * integer code for the registered listener. initDialog inflates the layout, forces three rows
 * visible, sets every row label in code and routes all clicks to onClick. onClick maps the tapped
 * view id to a code and then dismisses. A listener must be set through setOnSelectListener before
 * the user taps, because without one onClick does nothing at all, not even dismiss.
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
public class SelectAccountDialog2 extends BaseDialog {

	public TextView tv_all_acount ;
	public TextView tv_tg_acount;
	public TextView tv_fb_acount ;//法币转托管
	public TextView tv_kc_acount ;//矿场转托管
	public TextView tv_kc_acount1;//矿场转法币
	public TextView tv_upload_cancel;

	public SelectAccountDialog2(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View v = View.inflate(context, R.layout.dialog_select_account, null);
		v.setClickable(true);
		tv_all_acount =(TextView)v.findViewById(R.id.tv_all_acount);
		tv_tg_acount=(TextView) v.findViewById(R.id.tv_tg_acount);
		tv_fb_acount=(TextView) v.findViewById(R.id.tv_fb_acount);
		tv_kc_acount=(TextView) v.findViewById(R.id.tv_kc_acount);
		tv_kc_acount1=(TextView) v.findViewById(R.id.tv_kc_acount1);

		// These rows are shown whatever their layout visibility is, so all five choices appear
		// every time.
		tv_kc_acount.setVisibility(View.VISIBLE);
		tv_all_acount.setVisibility(View.VISIBLE);
		tv_kc_acount1.setVisibility(View.VISIBLE);


		tv_tg_acount.setText("托管转法币");
		tv_fb_acount.setText("法币转托管");
		tv_kc_acount.setText("矿场转托管");
		tv_kc_acount1.setText("矿场转法币");
		tv_upload_cancel=(TextView) v.findViewById(R.id.tv_upload_cancel);
		tv_all_acount.setOnClickListener(this);
		tv_tg_acount.setOnClickListener(this);
		tv_fb_acount.setOnClickListener(this);
		tv_kc_acount.setOnClickListener(this);
		tv_kc_acount1.setOnClickListener(this);

		tv_upload_cancel.setOnClickListener(this);
		return initBottomInputMethodDialog(v, context);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// The all row yields 9999, and the next four rows yield 1 to 4 in order; cancel
			// reports nothing but still reaches dismissDialog.
			if(v.getId()==R.id.tv_all_acount){
				listener.onSelect(9999);
			}
			if (v.getId() == R.id.tv_tg_acount) {
				listener.onSelect(1);
			}
			if (v.getId()==R.id.tv_fb_acount){
				listener.onSelect(2);
			}
			if (v.getId()==R.id.tv_kc_acount){
				listener.onSelect(3);
			}
			if (v.getId()==R.id.tv_kc_acount1){
				listener.onSelect(4);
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
