/*
 * Collects the phone, verification code, password and invite code for sign-up, and keeps the
 * register button enabled only while all four fields are non-empty and cb_check is ticked. A tap
 * on register checks the input again and passes each value through Des3Util.encode to
 * RegisterPresenter.register. The get-code button checks the phone, starts countDown on
 * tv_get_code and requests a code. The presenter answers through setVerifyCode, which stores the
 * returned code, and through registerSuccess, which returns RESULT_OK to the caller and closes the
 * screen.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.ui.Fifth.mvp.presenter.RegisterPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.RegisterView;
import cn.miratix.app.ui.first.activity.WebViewActivity;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ToastUtils;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener, RegisterView {

    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.et_register_pwd)
    EditText et_register_pwd;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    /**
     * Set by setVerifyCode to the code field of the last non-null VerifyCode response.
     */
    private String code;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_register);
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
        // checkBox only toggles password visibility: checked shows et_register_pwd as plain text
        // and unchecked masks it again. It plays no part in enabling registration.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    et_register_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_register_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // Starts disabled because every field is empty when the screen opens.
        tv_register.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the enabled state from all four fields and cb_check after every edit.
                // For example, with phone, password and code filled but the invite code empty, the
                // button stays disabled.
                if (et_register_phone.getText().length() > 0
                        & et_register_pwd.getText().length() > 0
                        & et_invite_code.getText().length() > 0
                        & et_code.getText().length() > 0
                        & cb_check.isChecked()) {
                    tv_register.setEnabled(true);
                } else {
                    tv_register.setEnabled(false);
                }
            }
        };
        // One watcher instance is shared by all four fields, so a change in any of them
        // re-evaluates the whole condition.
        et_register_phone.addTextChangedListener(textWatcher);
        et_register_pwd.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
        et_invite_code.addTextChangedListener(textWatcher);
        // Ticking cb_check does not fire the text watcher, so this listener repeats the same check
        // using the new checked value b.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (et_register_phone.getText().length() > 0
                        & et_register_pwd.getText().length() > 0
                        & et_invite_code.getText().length() > 0
                        & et_code.getText().length() > 0
                        & b) {
                    tv_register.setEnabled(true);
                } else {
                    tv_register.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_register, R.id.iv_close, R.id.tv_service})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.tv_register://注册
                // The checks below run in this order: phone present, phone format, code, password
                // present, password format, invite code. The first one that fails shows its toast
                // and stops the tap.
                String phone = AtyUtils.getText(et_register_phone);
                String code = AtyUtils.getText(et_code);
                String pwd = AtyUtils.getText(et_register_pwd);
                String inviteCode = AtyUtils.getText(et_invite_code);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "请输入手机号");
                    return;
                }
                if (!AtyUtils.isMobile(phone)) {
                    ToastUtils.showToast(mActivity, "手机号输入错误");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mActivity, "请输入新密码");
                    return;
                }
                if (!AtyUtils.isPassword(pwd)) {
                    ToastUtils.showToast(mActivity, "密码格式错误");
                    return;
                }
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtils.showToast(mActivity, "输入邀请码");
                    return;
                }
                // An exception from encoding or from the request is only printed, so the user sees
                // no message and the screen stays open.
                try {
                    mPresenter.register(mActivity, Des3Util.encode(phone), Des3Util.encode(code), Des3Util.encode(pwd), Des3Util.encode(inviteCode));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_get_code://获取验证码
                String mobile = AtyUtils.getText(et_register_phone);
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(mActivity, "请输入手机号");
                    return;
                }
                if (!AtyUtils.isMobile(mobile)) {
                    ToastUtils.showToast(mActivity, "手机号输入错误");
                    return;
                }
                // The countdown starts before the request is made, so it runs even if encoding
                // then throws.
                countDown(mActivity, tv_get_code);
                try {
                    // Both the phone and the literal "0" pass through Des3Util.encode before being
                    // handed to the presenter.
                    mPresenter.getVerifyCode(mActivity, Des3Util.encode(mobile), Des3Util.encode("0"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //登陆
            case R.id.tv_login:
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;
            case R.id.tv_service://协议
                // Opens WebViewActivity with the int extra type set to 3 for the agreement link.
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 3));
                break;
        }
    }

    @Override
    public void setVerifyCode(VerifyCode code) {
        if (null != code) {
            this.code = code.code;
        }
    }

    @Override
    public void registerSuccess(String phone, String password) {
        // The screen closes only when both values are non-empty; otherwise it stays open and shows
        // nothing.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void findPwdSuccess(String phone, String password) {
        // Reuses the registerSuccess path, so a findPwdSuccess callback also ends this screen with
        // RESULT_OK.
        registerSuccess(phone, password);
    }
}
