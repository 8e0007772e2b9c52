/*
 * Presenter that asks the server to send a phone verification code and shows the server's reply as
 * a toast. Both request methods post the phone and type unencoded to the same send endpoint. Each
 * one shows a "sending" loading state on the attached VerifyCodeView and dismisses it on the main
 * thread when the call ends, whether it succeeds or fails. getVerifyCode returns early when no
 * view is attached and parses with JsonUtils. getLoginVerifyCode parses with fastjson directly.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.VerifyCodeView;
import cn.miratix.app.utils.JsonUtils;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class  VerifyCodePresenter extends BasePresenter {
    /**
     * Assigned in onAttach only for a VerifyCodeView and cleared in onDetach. Every main-thread
     * callback checks it before dismissing the loading state.
     */
    protected VerifyCodeView mVerifyCodeView;
    @Override
    public void onAttach(IBaseView iView) {
        if (iView instanceof VerifyCodeView) {
            mVerifyCodeView=(VerifyCodeView) iView;
        }
    }

    @Override
    public void onDetach() {
        if(mVerifyCodeView!=null) {
            mVerifyCodeView=null;
        }
    }
    /**
     * type is logged through toString before the request is built, so a null type throws before
     * anything is sent.
     */
    public void getVerifyCode(final Context context, String phone, String type) {
        if (mVerifyCodeView == null) {
            return;
        }
        Map<String, String> map = new HashMap<String,String>();
        map.put("phone", phone);
        map.put("type", type);
        LogUtils.e("获取type",type.toString());
        mVerifyCodeView.showLoading("发送中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/sendCode/send",map,new Callback(){
            @Override
            public void onFailure(Call call, IOException arg1) {
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        // The view may have detached while the request was in flight, so the
                        // dismiss call is skipped when the field is null.
                        if (mVerifyCodeView != null) {
                            mVerifyCodeView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread; dismissing loading, parsing and the
                // toast run on the main thread.
                final String str = response.body().string();
                LogUtils.e("获取手机验证码", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mVerifyCodeView != null) {
                            mVerifyCodeView.dismissLoading();
                        }
                        BaseModel base = JsonUtils.parse(str, BaseModel.class);
                        // The message is toasted whatever the code, so both success and
                        // server-side errors reach the user the same way; a code of 0 triggers
                        // nothing extra.
                        if(base!=null) {
                            if(base.getCode()==0){
                            }
                            ToastUtils.showToast(context, base.getMessage());
                        }
                    }
                });
            }
        });
    }
    /**
     * Calls showLoading on the field without checking it first, so this may only be called while a
     * VerifyCodeView is attached.
     */
    public void getLoginVerifyCode(final Context context, String phone, String type) {

        Map<String, String> map = new HashMap<String,String>();
        map.put("phone", phone);
        map.put("type", type);
        mVerifyCodeView.showLoading("发送中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/sendCode/send",map,new Callback(){
            @Override
            public void onFailure(Call call, IOException arg1) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mVerifyCodeView != null) {
                            mVerifyCodeView.dismissLoading();
                        }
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
                        // The field is re-checked here because detach can happen between sending
                        // the request and the reply arriving.
                        if (mVerifyCodeView != null) {
                            mVerifyCodeView.dismissLoading();
                        }
                                BaseModel base = JSON.parseObject(str, BaseModel.class);
                        // A null parse result shows no toast at all. Otherwise the server message
                        // is shown regardless of the code.
                        if(base!=null) {
                            if(base.getCode()==0){

                            }
                            ToastUtils.showToast(context, base.getMessage());
                        }
                    }
                });
            }
        });
    }
}
