/*
 * Sends verification-code and pay-password-reset requests for an attached UpdatePwdView,
 * overriding VerifyCodePresenter's getVerifyCode with its own callback. Both methods check the
 * view, show loading and post a form map through OkHttpUtils. They read the body on the callback
 * thread, then switch to AsyncRun.runInMain to dismiss loading and parse a BaseModel. A server
 * code of 0 counts as success; any other code, a failed request or a body that does not parse only
 * dismisses loading.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.UpdatePwdView;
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

public class UpdatePwdPresenter extends VerifyCodePresenter {

    /**
     * Set only when onAttach receives an UpdatePwdView, and cleared by onDetach; both methods and
     * their callbacks return early while it is null.
     */
    protected UpdatePwdView mUpdatePwdView;

    @Override
    public void onAttach(IBaseView view) {
        if (view instanceof UpdatePwdView)
            mUpdatePwdView = (UpdatePwdView) view;
    }

    @Override
    public void onDetach() {
        if (mUpdatePwdView != null)
            mUpdatePwdView = null;
    }

    @Override
    public void getVerifyCode(Context context, String phone, String type) {
        if (mUpdatePwdView == null)
            return;
        Map<String, String> params = new HashMap<>();
        // Phone and type are sent as given, without Des3Util.encode, unlike the userid in
        // updatePayPwd.
        params.put("phone", phone);
        params.put("type", type);
        mUpdatePwdView.showLoading("发送中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/sendCode/send", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mUpdatePwdView == null)
                            return;
                        mUpdatePwdView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取手机验证码", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mUpdatePwdView == null)
                            return;
                        mUpdatePwdView.dismissLoading();
                        BaseModel model = JSON.parseObject(str, BaseModel.class);
                        if (model != null) {
                            // On code 0 the server message is shown as a toast. The view gets no
                            // callback, so it cannot tell success from failure here.
                            if (model.getCode() == 0) {
                                // 弹出提示
                                ToastUtils.showToast(context, model.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 修改支付密码
     */
    public void updatePayPwd(Context context, String tradpwd,
                             String tradpwd2, String phone,
                             String phonecode, String sign) {
        if (mUpdatePwdView == null)
            return;
        Map<String, String> params = new HashMap<>();
        // The user id comes from MyApplication.mID rather than a parameter, so it must be set
        // before this is called; the remaining fields are passed through unchanged.
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("tradpwd", tradpwd);
        params.put("tradpwd2", tradpwd2);
        params.put("phone", phone);
        params.put("phonecode", phonecode);
        params.put("sign", sign);
        mUpdatePwdView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/account/resetTradPwd", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mUpdatePwdView == null)
                            return;
                        mUpdatePwdView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("修改支付密码", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mUpdatePwdView == null)
                            return;
                        mUpdatePwdView.dismissLoading();
                        BaseModel model = JSON.parseObject(str, BaseModel.class);
                        if (model != null) {
                            if (model.getCode() == 0) {
                                // The view is told of success with the first password value,
                                // tradpwd, before the server message is toasted. tradpwd and
                                // context are captured by the inner classes, which is why these
                                // parameters must stay effectively final.
                                mUpdatePwdView.updatePwdSuccess(tradpwd);
                                ToastUtils.showToast(context, model.getMessage());
                            }

                        }
                    }
                });
            }
        });
    }

}
