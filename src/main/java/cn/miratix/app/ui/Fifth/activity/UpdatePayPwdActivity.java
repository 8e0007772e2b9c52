/*
 * Sets or changes the payment password. initIntent reads type, which initTitlebar uses to pick the
 * title, and initData shows the stored phone. The code button starts a countdown and requests a
 * verification code. Confirm checks for empty inputs, builds a signature string and calls
 * UpdatePwdPresenter.updatePayPwd with each value passed through Des3Util.encode. On success it
 * posts UserState(20) on the BusProvider bus, sets RESULT_OK and finishes.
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
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity1;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UpdatePwdPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UpdatePwdView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import zm.bus.event.BusProvider;

public class UpdatePayPwdActivity extends BaseActivity1<UpdatePwdPresenter> implements View.OnClickListener, UpdatePwdView {
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private String code;
    /**
     * Stays 0 unless the starting Intent carries "type". Both 0 and 1 give the set-password title,
     * and 2 gives the change title.
     */
    private int type = 0;
    /**
     * Loaded from user_name in initData.
     */
    private String name = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_update_pay_pwd);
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
    public void initIntent(Intent intent) {
        // initTitlebar reads type, so it only shows the change title if this has run first.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        String title = "设置支付密码";
        switch (type) {
            case 1:
                title = "设置支付密码";
                break;
            case 2:
                title = "修改支付密码";
                break;
            default:
                break;
        }
        return new DefaultTitlebarBlue.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.icon_white_back)
                .create();

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String phone = (String) SpUtils.getData(mActivity, "user_phone", "");
        name = (String) SpUtils.getData(mActivity, "user_name", "");
        // When the stored phone is empty, tv_phone keeps its layout text, and that text is what
        // onClick later reads and sends.
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setText(phone);
        }

    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String pwdText = AtyUtils.getText(et_pwd);
                String pwdConfirmText = AtyUtils.getText(et_confirm_pwd);
                String codeText = AtyUtils.getText(et_code);
                String phoneText = AtyUtils.getText(tv_phone);
                // Checks stop at the first empty field, in this order: new password, confirmation,
                // code. The phone is not checked.
                if (TextUtils.isEmpty(pwdText)) {
                    ToastUtils.showToast(mActivity, "请输入新的支付密码");
                    return;
                }
                if (TextUtils.isEmpty(pwdConfirmText)) {
                    ToastUtils.showToast(mActivity, "请再次输入新的支付密码");
                    return;
                }
                if (TextUtils.isEmpty(codeText)) {
                    ToastUtils.showToast(mActivity, "请输入验证码");
                    return;
                }
                // Signature string built from the request fields plus a shared secret
                String signStr = "userid" + MyApplication.mID + "tradpwd" + pwdText + "tradpwd2" + pwdConfirmText +
                        "phone" + phoneText + "phonecode" + codeText + "YOUR_SIGN_SECRET";
                // The signature joins each key name with its raw value in a fixed order: userid
                // with MyApplication.mID, then tradpwd, tradpwd2, phone and phonecode. It is
                // encoded like the other fields, so changing the order or any key changes the
                // value sent.
                mPresenter.updatePayPwd(mActivity, Des3Util.encode(pwdText), Des3Util.encode(pwdConfirmText),
                        Des3Util.encode(phoneText), Des3Util.encode(codeText), Des3Util.encode(signStr));
                break;
            case R.id.tv_code:

                String phone = AtyUtils.getText(tv_phone);
                // The countdown starts before the request, so it keeps running even if the request
                // below throws.
                countDown(mActivity, tv_code);
                // Any exception while encoding or sending is printed and swallowed, leaving the
                // screen open with the countdown running.
                try {
                    mPresenter.getVerifyCode(mActivity, Des3Util.encode(phone), Des3Util.encode("2"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void updatePwdSuccess(String pwdText) {
        // Notifies bus subscribers with UserState(20) before the screen closes.
        BusProvider.getInstance().post(new UserState(20));
        Intent intent = new Intent();
        // RESULT_OK lets a caller started for result react after finish.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setVerifyCode(VerifyCode code) {
        // Stores the returned code; the confirm path sends the typed code instead.
        if (code != null) {
            this.code = code.code;
        }
    }
}
