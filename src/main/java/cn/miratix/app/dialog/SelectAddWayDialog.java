/*
 * Top-right popup menu with three entries: the trusteeship account screen, order records and ad
 * publishing. initDialog builds a plain Dialog pinned to the top end corner, sized to its content
 * with a 0.8 dim. onClick routes each entry and passes along the orcType that show() stored.
 * Publishing depends on values read through SpUtils: a missing real name leads to authentication,
 * and the user_merchan value chooses between a review hint, the ad screen and a bond prompt. Every
 * click ends by dismissing the menu.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountActivity;
import cn.miratix.app.ui.first.activity.MyAdverActivity;
import cn.miratix.app.ui.first.activity.OrderRecordActivity1;
import cn.miratix.app.ui.first.activity.PayBondActivity;
import cn.miratix.app.utils.SpUtils;

/**
 * 右上角菜单弹窗
 */
public class SelectAddWayDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Filled by show() and sent as the orcType extra; it stays empty until show is called.
	 */
	private String orcType = "";

	public SelectAddWayDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(final Context context) {
		View v = View.inflate(context, R.layout.dialog_selectaddway, null);
		v.findViewById(R.id.ll_hz).setOnClickListener(this);
		v.findViewById(R.id.ll_order_record).setOnClickListener(this);
		v.findViewById(R.id.ll_publish).setOnClickListener(this);
		Dialog dialog = new Dialog(context, R.style.SimpleDialog);
		dialog.setContentView(v);
		Window dialogWindow = dialog.getWindow();
		android.view.WindowManager.LayoutParams params = dialogWindow.getAttributes();
		params.gravity = Gravity.TOP | Gravity.END;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.dimAmount = 0.8f;
		dialogWindow.setAttributes(params);
		dialogWindow.setWindowAnimations(android.R.style.Animation_Toast);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_hz:
				context.startActivity(new Intent(context, TrusteeshipAccountActivity.class).putExtra("type",1));
				break;
			case R.id.ll_order_record:
				context.startActivity(new Intent(context, OrderRecordActivity1.class).putExtra("orcType",orcType));
				break;
			case R.id.ll_publish:
				// Both reads fall back to an empty string; an empty real name goes to
				// AuthenticationActivity before user_merchan is checked.
				String userRealName = (String) SpUtils.getData(context, "user_real_name", "");
				String userMerchan = (String) SpUtils.getData(context, "user_merchan", "");
				if (TextUtils.isEmpty(userRealName)){
					context.startActivity(new Intent(context, AuthenticationActivity.class));
				}else {
					// Only "0", "1" and "2" are handled; any other value, including empty, shows
					// nothing and just dismisses.
					if (userMerchan.equals("0")){
						new DefaultHintDialog(context).showHintDialog1("我知道了", "",
								 "您发布的广告正在审核中，审核通过才可发布广告", new ConfirmHintDialogListener() {
									@Override
									public void clickConfirmButton() {

									}
								});
					}else if (userMerchan.equals("1")){
						context.startActivity(new Intent(context, MyAdverActivity.class).putExtra("orcType",orcType));
					}else if (userMerchan.equals("2")){
						new DefaultHintDialog(context).showHintDialog2("取消", "去申请", "",
								"请先申请为做市商用户并缴纳保证金",
								new ConfirmHintDialogListener() {
							@Override
							public void clickConfirmButton() {
								context.startActivity(new Intent(context, PayBondActivity.class));
							}
						});
					}
				}

				break;
		}
		dismissDialog();
	}

	public void show(String... values) {
		// At least one value is required, because show() with no arguments throws
		// ArrayIndexOutOfBoundsException before the dialog appears; extra values are ignored.
		orcType = values[0];
		showDialog();
	}
}
