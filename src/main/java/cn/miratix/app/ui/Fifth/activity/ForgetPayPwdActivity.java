/*
 * Screen for resetting the current user's payment password. initData shows the stored phone number
 * from preferences in a read-only label. The code button requests a verification code for that
 * number, sending "2", and starts countDown. The confirm button checks that the code, the new
 * password and the confirmation are non-empty. It then builds a signature string from the user id,
 * both passwords, the phone and the code, and sends all five values through Des3Util.encode to
 * updatePayPwd. updatePwdSuccess simply closes the screen.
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
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity1;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.ui.Fifth.mvp.presenter.UpdatePwdPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UpdatePwdView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

/**
 * 忘记支付密码
 */
public class ForgetPayPwdActivity extends BaseActivity1<UpdatePwdPresenter> implements View.OnClickListener, UpdatePwdView {
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Written only by setVerifyCode. The confirm branch reads the typed code into a local variable
     * that hides this field.
     */
    private String code;
    private String name ="";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_forget_pay_pwd);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this).setTitle("忘记支付密码").setLineHeight(0).setBackImage(R.drawable.icon_white_back).create();
    }

    @Override
    public UpdatePwdPresenter initPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        name = (String) SpUtils.getData(mActivity,"user_name","");
        // SpUtils returns "" when "user_phone" is not stored. In that case the label keeps its
        // layout text.
        String phone = (String) SpUtils.getData(mActivity,"user_phone","");
        name = (String) SpUtils.getData(mActivity,"user_name","");
        if (!TextUtils.isEmpty(phone)){
            tv_phone.setText(phone);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String pwd = AtyUtils.getText(et_pwd);
                String pwd2 = AtyUtils.getText(et_confirm_pwd);
                String code = AtyUtils.getText(et_code);
                // The phone number is read from the label, not from user input, so it is whatever
                // initData placed there.
                String mobile = AtyUtils.getText(tv_phone);
                // Only emptiness is checked, in the order code, new password, confirmation. The
                // first empty value shows a toast and returns.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mActivity, "请输入新的支付密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showToast(mActivity, "请再次输入新的支付密码");
                    return;
                }
                // Alternates labels and values in a fixed order and ends with a fixed suffix. For
                // example, with mID 7, both passwords "1234", phone "138" and code "99", it starts
                // "userid7tradpwd1234tradpwd21234phone138phonecode99". If mID is null, string
                // concatenation writes the text "null". Reordering the pieces changes the encoded
                // value that is sent.
                String signStr = "userid"+ MyApplication.mID+"tradpwd"+pwd+"tradpwd2"+pwd2+"phone"+mobile+"phonecode"+code+"signer@example.com";

                mPresenter.updatePayPwd(mActivity, Des3Util.encode(pwd),Des3Util.encode(pwd2),Des3Util.encode(mobile),Des3Util.encode(code),Des3Util.encode(signStr));

                break;
            case R.id.tv_code:
                String phone = AtyUtils.getText(tv_phone);
                // The phone number is not checked here, so an empty label still starts the
                // countdown and the request.
                countDown(mActivity, tv_code);
                try {
                    mPresenter.getVerifyCode(mActivity, Des3Util.encode(phone), Des3Util.encode("2"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {
        if (verifyCode != null) {
            code = verifyCode.code;
        }
    }

    @Override
    public void updatePwdSuccess(String data) {
        this.finish();
    }
}
