/*
 * Changes the login password with a verification code. initData shows the phone stored under
 * user_phone. The code button starts a countdown and requests a code of type "2". Confirm
 * validates both password entries and the code, then calls RegisterPresenter.findPwd with every
 * text value passed through Des3Util.encode. On success the user is sent to LoginActivity and this
 * screen finishes.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebarBlue;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity1;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.ui.Fifth.mvp.presenter.RegisterPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.RegisterView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

public class UpdateLoginPwdActivity extends BaseActivity1<RegisterPresenter> implements View.OnClickListener, RegisterView {
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;

    /**
     * Bound as a TextView; its text is filled from storage in initData.
     */
    @BindView(R.id.et_phone)
    TextView et_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Written by setVerifyCode replies; onClick sends the typed code instead.
     */
    private String code;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_update_login_pwd);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this)
                .setTitle("修改登录密码")
                .setLineHeight(0)
                .setBackImage(R.drawable.icon_white_back)
                .create();

    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }


    @Override
    public void initData() {
        // Falls back to an empty string when nothing is stored, and that empty text then becomes
        // the phone sent with code requests and with findPwd.
        String phone = (String) SpUtils.getData(mActivity, "user_phone", "");
        et_phone.setText(phone);

    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String pwdText = AtyUtils.getText(et_pwd);
                String pwdConfirmText = AtyUtils.getText(et_confirm_pwd);
                String phoneText = AtyUtils.getText(et_phone);
                String codeText = AtyUtils.getText(et_code);

                // Checks run in this order: empty password, AtyUtils.isPassword format, empty
                // confirmation, mismatch, empty code. The first failure shows a toast and returns
                // without a request. The phone is not checked.
                if (TextUtils.isEmpty(pwdText)) {
                    ToastUtils.showToast(mActivity, "请输入密码");
                    return;
                }
                if(!AtyUtils.isPassword(pwdText)){
                    ToastUtils.showToast(mActivity, "密码格式错误");
                    return;
                }
                if (TextUtils.isEmpty(pwdConfirmText)) {
                    ToastUtils.showToast(mActivity, "请再次输入新的登录密码");
                    return;
                }
                // TextUtils.equals compares content, so "abc123" against "abc123" passes, while
                // "abc123" against "abc124" stops here.
                if (!TextUtils.equals(pwdConfirmText, pwdText)) {
                    ToastUtils.showToast(mActivity, "两次密码输入不一致");
                    return;
                }
                if (TextUtils.isEmpty(codeText)) {
                    ToastUtils.showToast(mActivity, "请输入6位验证码");
                    return;
                }


                // Both password copies are sent encoded, while the trailing 2 goes to the
                // presenter unencoded.
                mPresenter.findPwd(mActivity, Des3Util.encode(phoneText), Des3Util.encode(codeText), Des3Util.encode(pwdText), Des3Util.encode(pwdConfirmText), 2);
                break;
            case R.id.tv_code:
                String phone = AtyUtils.getText(et_phone);
                // The countdown starts before the request is made, even when the phone text is
                // empty.
                countDown(mActivity, tv_code);
                mPresenter.getVerifyCode(mActivity, Des3Util.encode(phone), Des3Util.encode("2"));
                break;
        }
    }

    /**
     * Part of RegisterView but left empty on this screen.
     */
    @Override
    public void registerSuccess(String phone, String pwd) {

    }

    @Override
    public void findPwdSuccess(String phone, String pwd ) {
        // Opens the login screen so the user signs in with the new password, and finish removes
        // this activity.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setVerifyCode(VerifyCode code) {
        if (code != null) {
            this.code = code.code;
        }
    }
}
