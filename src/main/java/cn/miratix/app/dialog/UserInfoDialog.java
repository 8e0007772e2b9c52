/*
 * Shows the given user's panel as a full-width bottom sheet. The constructor keeps the user info;
 * initDialog inflates the layout and routes the entries to onClick; show then fills avatar,
 * nickname and ID from the kept info. onClick either copies the ID or shows a toast and returns
 * with the sheet still open, or starts the matching screen and closes the sheet.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.ui.Fifth.activity.FeedBackActivity;
import cn.miratix.app.ui.Fifth.activity.InviteFriendActivity;
import cn.miratix.app.ui.Fifth.activity.MessageNoticeActivity;
import cn.miratix.app.ui.Fifth.activity.SeetingActivity;
import cn.miratix.app.ui.Fifth.activity.UserInfoActivity;
import cn.miratix.app.ui.first.activity.WebViewActivity;
import cn.miratix.app.utils.ToastUtils;
import cn.miratix.app.widget.CircularImage;

/**
 * The user panel (the layout FifthFragment3 uses as its drawer header) as a bottom sheet: avatar,
 * nickname and ID, and the entries to profile, invite, messages, feedback, about, service and
 * settings.
 */
public class UserInfoDialog extends BaseDialog {

	private CircularImage iv_user_avatar;
	private TextView tv_nickname;
	private TextView tv_id;
	private UserInfoBean.DataResult userInfo;

	public UserInfoDialog(Context context, UserInfoBean.DataResult userInfo) {
		super(context);
		this.userInfo = userInfo;
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context, R.layout.dialog_userindo, null);
		iv_user_avatar = (CircularImage) view.findViewById(R.id.iv_user_avatar);
		tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
		tv_id = (TextView) view.findViewById(R.id.tv_id);
		LinearLayout ll_user = (LinearLayout) view.findViewById(R.id.ll_user);
		ll_user.setOnClickListener(this);
		// The ID label is clickable too, for copying.
		tv_id.setOnClickListener(this);
		view.findViewById(R.id.tv_invite).setOnClickListener(this);
		view.findViewById(R.id.tv_message).setOnClickListener(this);
		view.findViewById(R.id.tv_feed_back).setOnClickListener(this);
		view.findViewById(R.id.tv_about).setOnClickListener(this);
		view.findViewById(R.id.tv_service).setOnClickListener(this);
		view.findViewById(R.id.tv_setting).setOnClickListener(this);
		// Match-width and wrap-height at the bottom of the screen, sliding with the input-method
		// animation.
		return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
	}

	/**
	 * Fills the panel from the user info given to the constructor and shows it.
	 */
	public void show() {
		// With null info only showDialog runs, so the panel shows the layout's defaults.
		if (userInfo != null) {
			// The default portrait covers loading, a failed load and a null icon URL.
			Glide.with(context).load(userInfo.icon)
					.placeholder(R.drawable.my_icon_portrait)
					.error(R.drawable.my_icon_portrait)
					.fallback(R.drawable.my_icon_portrait)
					.into(iv_user_avatar);
			tv_nickname.setText(userInfo.nickname);
			tv_id.setText("ID:" + userInfo.number);
		}
		showDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Copy and the service entry return early, so the sheet stays open and only a toast
			// appears.
			case R.id.tv_id:
				// Copies the label as shown, "ID:" included.
				ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(tv_id.getText().toString());
				ToastUtils.showToast(context, "复制成功");
				return;
			case R.id.tv_service:
				ToastUtils.showToast(context, "暂未开放");
				return;
			// Each navigating case breaks to the dismissDialog below, so the sheet closes behind
			// the new screen.
			case R.id.ll_user:
				context.startActivity(new Intent(context, UserInfoActivity.class));
				break;
			case R.id.tv_invite:
				context.startActivity(new Intent(context, InviteFriendActivity.class));
				break;
			case R.id.tv_message:
				context.startActivity(new Intent(context, MessageNoticeActivity.class));
				break;
			case R.id.tv_feed_back:
				context.startActivity(new Intent(context, FeedBackActivity.class));
				break;
			case R.id.tv_about:
				context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", 6));
				break;
			case R.id.tv_setting:
				context.startActivity(new Intent(context, SeetingActivity.class));
				break;
		}
		// Reached by the navigating cases and by any other clicked id, which just closes the
		// sheet.
		dismissDialog();
	}
}
