/*
 * Shows a centered confirmation with a message, a checkbox and cancel/confirm buttons, where
 * confirm stays disabled until the box is ticked. initDialog builds and wires the views; each
 * showHintDialog1 overload shows only the confirm button and each showHintDialog2 overload shows
 * both, all going through showButtonCount to reset labels before applying their own text. The
 * listener passed to the latest show call is kept in a field and receives the button click, after
 * which onClick dismisses.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.listener.DefaultHintDialogListener;

public class OrderDefaultHintDialog extends BaseDialog {

	public CheckBox cb_check;
	public TextView tv_hint_message;
	public TextView tv_hint_cancel;
	public TextView tv_hint_confirm;
	public TextView tv_title;
	public TextView tv_check_info;
	private DefaultHintDialogListener listener;

	public OrderDefaultHintDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context,
				R.layout.dialog_default_order_hint, null);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_hint_message = (TextView) view.findViewById(R.id.tv_hint_message);
		tv_check_info = (TextView) view.findViewById(R.id.tv_check_info);
		cb_check = (CheckBox) view.findViewById(R.id.cb_check);
		tv_hint_cancel = (TextView) view.findViewById(R.id.tv_hint_cancel);
		tv_hint_confirm = (TextView) view.findViewById(R.id.tv_hint_confirm);
		tv_hint_cancel.setOnClickListener(this);
		tv_hint_confirm.setOnClickListener(this);
		//默认勾选状态为没有勾选
		cb_check.setChecked(false);
		//如果是没有勾选不可点击确定
		tv_hint_confirm.setEnabled(false);
		//为复选框设置监听
		cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					//设置确定按钮可用
					tv_hint_confirm.setEnabled(true);
				}else {
					//设置确定按钮不可用
					tv_hint_confirm.setEnabled(false);
				}
			}
		});
		return initCenterToastDialog(view, context);
	}

	@Override
	public void onClick(View v) {
		// Without a listener nothing happens, not even dismissal, so the dialog stays open; every
		// show overload sets one, but passing null to it leads here.
		if (listener != null) {
			if (v.getId() == R.id.tv_hint_cancel) {
				listener.clickCancelButton();
			}
			if (v.getId() == R.id.tv_hint_confirm) {
				listener.clickConfirmButton();
			}
			dismissDialog();
		}
	}

	/**
	 * Resets the message and both button labels to the cancel and confirm string resources, then
	 * sets visibility: 1 hides cancel, 2 shows both, and any other count leaves visibility as it
	 * was. It does not touch tv_title, tv_check_info or the checkbox, so a title or caption set by
	 * an earlier showHintDialog2 call, and the checkbox's checked state with the confirm button's
	 * enabled state, carry over to the next show.
	 */
	private void showButtonCount(int count) {
		tv_hint_message.setText(null);
		tv_hint_cancel.setText(context.getResources().getString(
				R.string.cancel));
		tv_hint_confirm.setText(context.getResources()
				.getString(R.string.confirm));
		if (count == 1) {
			tv_hint_cancel.setVisibility(View.GONE);
			tv_hint_confirm.setVisibility(View.VISIBLE);
		} else if (count == 2) {
			tv_hint_cancel.setVisibility(View.VISIBLE);
			tv_hint_confirm.setVisibility(View.VISIBLE);
		}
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
		tv_hint_message.setText(message);
		this.listener = listener;
		showDialog();
	}

	/**
	 * The title argument is not displayed here. Only the showHintDialog2 overloads that take a
	 * title set tv_title.
	 */
	public void showHintDialog1(CharSequence title, CharSequence message,
			DefaultHintDialogListener listener) {
		showButtonCount(1);
		tv_hint_message.setText(message);
		this.listener = listener;
		showDialog();
	}

	public void showHintDialog1(CharSequence hint_confirm, CharSequence title,
			CharSequence message, DefaultHintDialogListener listener) {
		showButtonCount(1);
		// Must come after showButtonCount, which would otherwise overwrite this label with the
		// default confirm string.
		tv_hint_confirm.setText(hint_confirm);
		tv_hint_message.setText(message);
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
		tv_hint_message.setText(message);
		this.listener = listener;
		showDialog();
	}

	public void showHintDialog2(CharSequence title, CharSequence message,
			DefaultHintDialogListener listener) {
		showButtonCount(2);
		tv_title.setText(title);
		tv_hint_message.setText(message);
		this.listener = listener;
		showDialog();
	}

	/**
	 * This is the only overload that sets custom button labels and the checkbox caption; it also
	 * sets the title.
	 */
	public void showHintDialog2(CharSequence hint_cancel,
			CharSequence hint_confirm, CharSequence title,
			CharSequence message,CharSequence check_info, DefaultHintDialogListener listener) {
		showButtonCount(2);
		// Both labels are set after showButtonCount for the same reason: it resets them to the
		// default resource strings.
		tv_hint_cancel.setText(hint_cancel);
		tv_hint_confirm.setText(hint_confirm);
		tv_hint_message.setText(message);
		tv_check_info.setText(check_info);
		tv_title.setText(title);
		this.listener = listener;
		showDialog();
	}
}
