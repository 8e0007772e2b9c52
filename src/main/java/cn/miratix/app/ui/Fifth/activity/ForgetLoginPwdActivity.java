/*
 * Screen for resetting the login password: the user enters a phone number, a verification code, a
 * new password and its confirmation, and two buttons drive a RegisterPresenter. The get-code
 * button checks the phone number, starts countDown on the button and asks the presenter for a
 * code, sending "1" as the second value. The confirm button runs its checks in a fixed order and
 * stops at the first failure with a toast. If all checks pass, it sends the four values, each
 * passed through Des3Util.encode, to findPwd. The presenter answers through setVerifyCode and
 * findPwdSuccess; the second of these returns RESULT_OK to the caller and closes the screen.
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
import cn.miratix.app.utils.ToastUtils;

public class ForgetLoginPwdActivity extends BaseActivity1<RegisterPresenter> implements View.OnClickListener, RegisterView {
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Set only by setVerifyCode. The confirm branch declares a local variable with the same name,
     * which hides this field inside that branch.
     */
    private String code;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_forget_login_pwd);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this).setTitle("忘记登录密码").setLineHeight(0).setBackImage(R.drawable.icon_white_back).create();
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onAttachView() {
        // Registers this activity as the presenter's view, so the presenter's replies reach
        // setVerifyCode and findPwdSuccess. Both click branches call mPresenter, so this must run
        // before any click is handled.
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {

    }

    /**
     * ButterKnife routes both ids to this one method, and the switch tells them apart. The
     * generated binding wraps each button in a debouncing listener.
     */
    @OnClick({R.id.tv_confirm,R.id.tv_get_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //重置密码
            case R.id.tv_confirm:
                String pwd = AtyUtils.getText(et_pwd);
                String pwd2 = AtyUtils.getText(et_confirm_pwd);
                String account = AtyUtils.getText(et_phone);
                String code = AtyUtils.getText(et_code);
                // The checks run in this order: phone, code, password, confirmation. The first one
                // that fails shows a single toast and returns, so a user with several mistakes
                // sees only the earliest one.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(mActivity, "请输入手机号");
                    return;
                }
                if (!AtyUtils.isMobile(account)) {
                    ToastUtils.showToast(mActivity, "手机号输入错误");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入6位验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mActivity, "请输入密码");
                    return;
                }
                // AtyUtils.isPassword decides the allowed password format. Its rule is not visible
                // here.
                if (!AtyUtils.isPassword(pwd)) {
                    ToastUtils.showToast(mActivity, "密码格式错误");
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showToast(mActivity, "请再次输入新的登录密码");
                    return;
                }
                // TextUtils.equals compares string contents, so "abc" and "abc" pass. Both strings
                // are already known to be non-empty at this point.
                if (!TextUtils.equals(pwd2, pwd)) {
                    ToastUtils.showToast(mActivity, "两次密码输入不一致");
                    return;
                }
                // Both the password and its confirmation are sent, each encoded on its own,
                // followed by the literal 1.
                mPresenter.findPwd(mActivity, Des3Util.encode(account),Des3Util.encode(code),Des3Util.encode(pwd),Des3Util.encode(pwd2),1);
                break;
            case R.id.tv_get_code:
                String phone = AtyUtils.getText(et_phone);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "请输入手机号");
                    return;
                }
                if (!AtyUtils.isMobile(phone)) {
                    ToastUtils.showToast(mActivity, "手机号输入错误");
                    return;
                }
                // countDown starts before the request is made. Any exception from encoding or from
                // the request is caught and printed, so the countdown keeps running even if the
                // call throws.
                countDown(mActivity,tv_get_code);
                try {
                    mPresenter.getVerifyCode(mActivity, Des3Util.encode(phone),Des3Util.encode("1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void registerSuccess(String s, String msg) {

    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {
        if (verifyCode != null){
            code = verifyCode.code;
        }
    }

    @Override
    public void findPwdSuccess(String code, String msg) {
        setResult(RESULT_OK, new Intent());
        ForgetLoginPwdActivity.this.finish();
    }

}
