package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.listener.DefaultHintDialogListener;

/**
 * Centered hint dialog with one (confirm) or two (cancel, confirm) buttons. It uses the layout of
 * OrderDefaultHintDialog with the checkbox row hidden; either button calls the listener and
 * closes the dialog.
 */
public class DefaultHintDialog extends BaseDialog {

	public TextView tv_title;
	public TextView tv_hint_message;
	public TextView tv_hint_cancel;
	public TextView tv_hint_confirm;
	private DefaultHintDialogListener listener;

	public DefaultHintDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context, R.layout.dialog_default_order_hint, null);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_hint_message = (TextView) view.findViewById(R.id.tv_hint_message);
		tv_hint_cancel = (TextView) view.findViewById(R.id.tv_hint_cancel);
		tv_hint_confirm = (TextView) view.findViewById(R.id.tv_hint_confirm);
		view.findViewById(R.id.cb_check).setVisibility(View.GONE);
		view.findViewById(R.id.tv_check_info).setVisibility(View.GONE);
		tv_hint_cancel.setOnClickListener(this);
		tv_hint_confirm.setOnClickListener(this);
		return initCenterToastDialog(view, context);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			if (v.getId() == R.id.tv_hint_cancel) {
				listener.clickCancelButton();
			}
			if (v.getId() == R.id.tv_hint_confirm) {
				listener.clickConfirmButton();
			}
		}
		dismissDialog();
	}

	/**
	 * Resets the texts for a new show: no title, default button labels, count 1 hides cancel.
	 */
	private void showButtonCount(int count) {
		tv_title.setText(null);
		tv_title.setVisibility(View.GONE);
		tv_hint_message.setText(null);
		tv_hint_cancel.setText(context.getResources().getString(R.string.cancel));
		tv_hint_confirm.setText(context.getResources().getString(R.string.confirm));
		tv_hint_cancel.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
		tv_hint_confirm.setVisibility(View.VISIBLE);
	}

	private void setTitle(CharSequence title) {
		tv_title.setText(title);
		tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
	}

	/**
	 * One button with its own label; an empty title is not shown.
	 */
	public void showHintDialog1(CharSequence hint_confirm, CharSequence title,
			CharSequence message, DefaultHintDialogListener listener) {
		showButtonCount(1);
		tv_hint_confirm.setText(hint_confirm);
		setTitle(title);
		tv_hint_message.setText(message);
		this.listener = listener;
		showDialog();
	}

	/**
	 * Cancel and confirm with the default labels.
	 */
	public void showHintDialog2(CharSequence message,
			DefaultHintDialogListener listener) {
		showButtonCount(2);
		tv_hint_message.setText(message);
		this.listener = listener;
		showDialog();
	}

	/**
	 * Cancel and confirm with their own labels; an empty title is not shown.
	 */
	public void showHintDialog2(CharSequence hint_cancel,
			CharSequence hint_confirm, CharSequence title,
			CharSequence message, DefaultHintDialogListener listener) {
		showButtonCount(2);
		tv_hint_cancel.setText(hint_cancel);
		tv_hint_confirm.setText(hint_confirm);
		setTitle(title);
		tv_hint_message.setText(message);
		this.listener = listener;
		showDialog();
	}
}
