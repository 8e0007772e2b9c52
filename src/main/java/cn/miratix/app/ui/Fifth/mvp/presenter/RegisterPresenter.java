/*
 * Sends the account registration and login-password reset requests. Each method builds a form map,
 * shows a loading message on the attached RegisterView and posts through OkHttpUtils.jxswPost.
 * Back on the main thread via AsyncRun, the reply is parsed into a BaseModel, and the view is told
 * on code 0. mRegisterView is set in onAttach and cleared in onDetach, and every callback checks
 * it again, so replies that arrive after detaching are dropped.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.RegisterView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RegisterPresenter extends VerifyCodePresenter {

    /**
     * Non-null only between an onAttach with a RegisterView and the next onDetach; register and
     * findPwd return at once while it is null.
     */
    protected RegisterView mRegisterView;

    @Override
    public void onAttach(IBaseView view) {
        super.onAttach(view);
        if (view instanceof RegisterView) {
            mRegisterView = (RegisterView) view;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mRegisterView != null) {
            mRegisterView = null;
        }
    }

    /**
     * 注册
     *
     * @param c
     */
    public void register(final Context c, final String phone, final String code, final String password, String promoCode) {
        if (mRegisterView == null) {
            return;
        }


            // Phone, code, password and promo code are sent as given; unlike the userid fields in
            // the asset requests, none of them goes through Des3Util.encode.
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("phonecode", code);
            map.put("pwd", password);
        map.put("promoCode", promoCode);

            mRegisterView.showLoading("正在注册，请稍后...");
            OkHttpUtils.getInstance().jxswPost("/ZET/account/register", map, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only hides the loading message; registration gets no
                    // success or error callback.
                    AsyncRun.runInMain(new Runnable() {

                        @Override
                        public void run() {
                            if (mRegisterView != null) {
                                mRegisterView.dismissLoading();
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String str = response.body().string();
                    LogUtils.e("注册信息获取", str.toString());
                    AsyncRun.runInMain(new Runnable() {

                        @Override
                        public void run() {
                            if (mRegisterView == null) {
                                return;
                            }
                            mRegisterView.dismissLoading();
                            BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
                            // registerSuccess receives the phone and code captured as finals. The
                            // server message is toasted for any code, so a rejected registration
                            // still shows its reason.
                            if (baseModel != null) {
                                if (baseModel.getCode() == 0) {
                                    mRegisterView.registerSuccess(phone, code);
                                }
                                ToastUtils.showToast(c, baseModel.getMessage());
                            }
                        }
                    });
                }
            });
    }

    /**
     * 忘记密码
     *
     * @param c
     */
    public void findPwd(final Context c, final String phone, final String code, final String password, final String password2, int type) {
        if (mRegisterView == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Only type 2 adds the encoded MyApplication.mID as userid; every other type sends just
        // the phone, the code and the two passwords.
        switch (type) {
            case 2:
                map.put("userid", Des3Util.encode(MyApplication.mID));//用户ID
                break;
        }

        map.put("phone", phone);    //电话
        map.put("phonecode", code);    //验证码
        map.put("pwd", password);

        // pwd2 is sent beside pwd as given; the two values are not compared here.
        map.put("pwd2", password2);

        mRegisterView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/account/resetLoginPwd", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (mRegisterView != null) {
                            mRegisterView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String str = response.body().string();
                LogUtils.e("找回登录密码", str.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (mRegisterView == null) {
                            return;
                        }
                        mRegisterView.dismissLoading();
                        BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
                        if (baseModel != null) {
                            // The toast is shown only on code 0, so a failed reset just dismisses
                            // the loading message without any text.
                            if (baseModel.getCode() == 0) {
                                mRegisterView.findPwdSuccess(phone, code);
                                ToastUtils.showToast(c, baseModel.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

}
