/*
 * Shows a centered reward layout whose only wired control is a close image. Every showHintDialog1
 * and showHintDialog2 overload does the same thing, storing the given listener and showing the
 * dialog, so the listener from the latest show call is the one notified when close is tapped.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.listener.DefaultHintDialogListener;

public class RewardDialog extends BaseDialog {

	public ImageView iv_close;

	private DefaultHintDialogListener listener;

	public RewardDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context, R.layout.dialog_reward, null);
		iv_close = (ImageView) view.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(this);
		return initCenterToastDialog(view, context);
	}

	@Override
	public void onClick(View v) {
		// Dismissal depends on a listener: with none set, tapping close leaves the dialog open;
		// with one set, close reports clickCancelButton and then dismisses.
		if (listener != null) {
			if (v.getId() == R.id.iv_close) {
				listener.clickCancelButton();
			}
			dismissDialog();
		}
	}

	private void showButtonCount(int count) {

	}

	/**
	 * 重载方法
	 *
	 * @param message
	 * @param listener
	 */
	public void showHintDialog1(CharSequence message,
			DefaultHintDialogListener listener) {
		showButtonCount(1);
		// Overwrites any earlier listener; passing null here makes the close image do nothing.
		this.listener = listener;
		showDialog();
	}

	public void showHintDialog1(CharSequence title, CharSequence message,
			DefaultHintDialogListener listener) {
		showButtonCount(1);
		this.listener = listener;
		showDialog();
	}

	public void showHintDialog1(CharSequence hint_confirm, CharSequence title,
			CharSequence message, DefaultHintDialogListener listener) {
		showButtonCount(1);
		this.listener = listener;
		showDialog();
	}

	/**
	 * 高级重载方法（有按钮）
	 *
	 * @param message
	 * @param listener
	 */
	public void showHintDialog2(CharSequence message,
			DefaultHintDialogListener listener) {
		showButtonCount(2);
		this.listener = listener;
		showDialog();
	}

	public void showHintDialog2(CharSequence title, CharSequence message,
			DefaultHintDialogListener listener) {
		showButtonCount(2);
		this.listener = listener;
		showDialog();
	}

	public void showHintDialog2(CharSequence hint_cancel,
			CharSequence hint_confirm, CharSequence title,
			CharSequence message, DefaultHintDialogListener listener) {
		showButtonCount(2);
		this.listener = listener;
		showDialog();
	}


}
