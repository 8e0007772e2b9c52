/*
 * Login screen offering password or SMS code login for a mobile number. onClick validates the
 * inputs, encodes phone, secret and login type with Des3Util, and hands them to LoginPresenter,
 * which reports back through the LoginView callbacks loginSuccess and setVerifyCode. The code
 * request bypasses the presenter and posts directly through OkHttpUtils, switching back to the
 * main thread with AsyncRun for UI updates. The codeLogin flag, toggled by the switch link,
 * decides which input is validated and which type value is sent.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.MainActivity;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.presenter.LoginPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.LoginView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginView {

    @BindView(R.id.ll_pwd_login)
    LinearLayout ll_pwd_login;
    @BindView(R.id.ll_code_login)
    LinearLayout ll_code_login;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_code_login)
    TextView tv_code_login;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * True while the code login panel is visible; the login branch reads it to choose between the
     * code field and the password field.
     */
    boolean codeLogin = false;
    boolean isSwitch = false;
    /**
     * Holds the password or code chosen on the last login attempt; it and type are overwritten on
     * each valid submit, before encoding.
     */
    private String userinput = "";
    /**
     * "1" is sent for password login and "0" for code login, as set in the login branch.
     */
    private String type = "1";
    private String code;


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_login);
    }

    @Override
    public void initData() {

        // Checked shows the password in plain text and unchecked masks it again; only the password
        // field is affected, not the code field.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }


    @Override
    public void onAttachView() {
        // Registers this activity as the presenter's view so login results come back through the
        // LoginView callbacks.
        mPresenter.onAttach(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_code_login, R.id.tv_forget_pwd, R.id.tv_register})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                String phoneStr = AtyUtils.getText(et_login_phone);
                String pwdStr = AtyUtils.getText(et_login_pwd);
                String codeStr = AtyUtils.getText(et_code);
                // Checks run in order and the first failure shows a toast and returns, so nothing
                // is sent: empty phone, then phone format, then the secret for the current mode.
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showToast(mActivity, "请输入手机号");
                    return;
                }
                if (!AtyUtils.isMobile(phoneStr)) {
                    ToastUtils.showToast(mActivity, "手机号输入错误");
                    return;
                }
                // Only the field of the visible mode is validated; text left in the hidden field
                // is ignored.
                if(codeLogin){
                    if (TextUtils.isEmpty(codeStr)) {
                        ToastUtils.showToast(mActivity, "请输入验证码");
                        return;
                    }
                    userinput = codeStr;
                    type = "0";
                }else{
                    if (TextUtils.isEmpty(pwdStr)) {
                        ToastUtils.showToast(mActivity, "请输入密码");
                        return;
                    }
                    if (!AtyUtils.isPassword(pwdStr)) {
                        ToastUtils.showToast(mActivity, "密码输入错误");
                        return;
                    }
                    userinput = pwdStr;
                    type = "1";
                }

                //登录
                try {
                    // All three values are encoded before sending; if encoding throws, the stack
                    // trace is printed and no request is made, with no message to the user.
                    mPresenter.login(mActivity, Des3Util.encode(phoneStr),
                            Des3Util.encode(userinput), Des3Util.encode(type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_get_code:
                String phone = AtyUtils.getText(et_login_phone);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "请输入手机号");
                    return;
                }
                if (!AtyUtils.isMobile(phone)) {
                    ToastUtils.showToast(mActivity, "手机号输入错误");
                    return;
                }
                // countDown is called before the request is sent, so it runs whatever the
                // request's outcome.
                countDown(mActivity, tv_get_code);
                //获取验证码
                try {
                    getLoginVerifyCode(mActivity, Des3Util.encode(phone), Des3Util.encode("1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_code_login:
                // Each tap flips the link text, the visible panel and both flags together, so they
                // agree after every tap.
                if (codeLogin) {
                    tv_code_login.setText("验证码登录");
                    ll_pwd_login.setVisibility(View.VISIBLE);
                    ll_code_login.setVisibility(View.GONE);
                    codeLogin = false;
                    isSwitch = false;
                } else {
                    tv_code_login.setText("使用密码登录");
                    ll_pwd_login.setVisibility(View.GONE);
                    ll_code_login.setVisibility(View.VISIBLE);
                    codeLogin = true;
                    isSwitch = true;
                }

                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                startActivity(new Intent(mActivity, ForgetLoginPwdActivity.class));
                break;
            case R.id.tv_register:
                //注册
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
        }
    }

    //获取手机验证码
    public void getLoginVerifyCode(final Context context, String mobile, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("type", type);

        showLoading("发送中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/sendCode/send", params, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run on a background thread, so UI work is posted back through
                // AsyncRun.runInMain.
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(context, "获取验证码失败，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // A response body can be read only once, so it is captured as a string here and
                // parsed later on the main thread.
                final String str = response.body().string();
                LogUtils.e("获取手机验证码", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // A body that parses to null shows nothing; otherwise the server's message
                        // is shown whatever its code.
                        BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
                        if (baseModel != null) {
                            baseModel.getCode();
                            ToastUtils.showToast(context, baseModel.getMessage());
                        }
                    }

                });
            }

        });
    }

    @Override
    public void loginSuccess(UserInfoBean.DataResult dataResult) {
        if (dataResult != null) {
            SpUtils.putData(mActivity, "is_login", true);
            startActivity(new Intent(mActivity, MainActivity.class));
            dataResult.saveUserInfoData(mActivity, dataResult);
            finish();
        }
    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {
        if (verifyCode != null) {
            this.code = verifyCode.code;
        }

    }
}
