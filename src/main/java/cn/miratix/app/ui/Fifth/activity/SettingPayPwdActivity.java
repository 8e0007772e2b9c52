/*
 * Shows the form for setting a payment password, with phone, verification code, password and
 * confirmation fields, and checks on confirm that none of them is blank. Its layout is set in
 * initContent and its blue title bar with a white back icon comes from initTitlebar. Clicks on
 * tv_code and tv_confirm reach onClick through the listeners that
 * SettingPayPwdActivity_ViewBinding installs.
 */
package cn.miratix.app.ui.Fifth.activity;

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
import cn.miratix.app.utils.ToastUtils;

public class SettingPayPwdActivity  extends BaseActivity1 implements View.OnClickListener{
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_setting_pay_pwd);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this).setTitle("设置支付密码")
                .setLineHeight(0)
                .setBackImage(R.drawable.icon_white_back)
                .create();
    }

    @Override
    public void initData() {

    }

    /**
     * The switch runs on the clicked view's id, so this one method serves both bound views.
     */
    @OnClick({R.id.tv_code, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                break;
            case R.id.tv_confirm:
                String phone = AtyUtils.getText(et_phone);
                String code = AtyUtils.getText(et_code);
                String pwd = AtyUtils.getText(et_pwd);
                String confirmPwd = AtyUtils.getText(et_confirm_pwd);
                // Fields are checked in form order, and the first blank one ends the method with
                // its own toast. For example, with a phone filled in and the code left blank, only
                // the code prompt appears and the two password fields are never looked at.
                // TextUtils.isEmpty treats null and a zero-length string alike.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mActivity, "请输入新的支付密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showToast(mActivity, "请再次输入新的支付密码");
                    return;
                }

                break;
        }
    }

}
