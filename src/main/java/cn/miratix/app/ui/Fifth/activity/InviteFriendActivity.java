/*
 * Shows the user's invite code read from shared preferences and offers two actions: copy the
 * displayed code to the clipboard, or open the invite code screen. initContent sets the layout and
 * initData fills the code view after binding. onClick handles both buttons by view id.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_invite)
    TextView tv_invite;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_invite_friend);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("邀请好友").setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        // Falls back to an empty string when no code is stored, and the view then keeps whatever
        // text the layout gave it.
        String invitecode = (String) SpUtils.getData(mActivity, "user_invite_code", "");
        if(!TextUtils.isEmpty(invitecode)){
            tv_invite_code.setText(invitecode);
        }
    }


    @OnClick({R.id.tv_invite, R.id.tv_copy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                startActivity(new Intent(mActivity, MyInviteCodeActivity.class));
                break;
            case R.id.tv_copy:
                //将内容复制到剪贴板
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the view shows, so with no stored code the layout's default text
                // is what gets copied.
                String invite_code = tv_invite_code.getText().toString();
                cm.setText(invite_code);
                ToastUtils.showToast(mActivity,"复制成功");
                break;
        }
    }
}
