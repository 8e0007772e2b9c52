/*
 * Fetches the OTC index page data and the market header for an attached OtcTradeView. Both methods
 * post the Des3Util-encoded MyApplication.mID with OkHttpUtils.jxswPost and read and log the body
 * in the callback. Then, on the main thread through AsyncRun.runInMain, they parse the JSON with
 * fastjson and pass the data part to the view. onAttach sets the view reference and onDetach
 * clears it, and each main-thread block checks it before calling the view.
 */
package cn.miratix.app.ui.fourth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.OtcIndexPageHeard;
import cn.miratix.app.bean.OtcTradsocke;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.mvp.view.OtcTradeView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OtcTradePresenter extends BasePresenter {
    /**
     * Null until onAttach receives an OtcTradeView and null again after onDetach.
     */
    protected OtcTradeView otcTradeView;

    /**
     * The view is not available at construction; it becomes usable only after onAttach has run.
     */
    public OtcTradePresenter() {
        this.otcTradeView = otcTradeView;
    }

    @Override
    public void onAttach(IBaseView view) {
        // A view of another type is ignored and the current reference is kept.
        if (view instanceof OtcTradeView) {
            otcTradeView = (OtcTradeView) view;
        }
    }

    @Override
    public void onDetach() {
        // After this, pending callbacks skip their view calls.
        if (otcTradeView != null) {
            otcTradeView = null;
        }
    }

    /***
     * 获取主页信息
     *
     * @param context
     */
    public void getOtctradsocket(final Context context) {
        // This request does not call showLoading and its success path does not call
        // dismissLoading; only the failure path calls dismissLoading, guarded by the null check.
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        OkHttpUtils.getInstance().jxswPost("/ZET/otc/otcIndexPage", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                       if (otcTradeView != null) {
                           otcTradeView.dismissLoading();
                       }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here and captured as a final string for the Runnable.
                final String str = response.body().string();
                LogUtils.e("获取主页", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing happens before any view check, so a response for a detached view
                        // is still parsed; setOtcMain runs only when both the data and the view
                        // are non-null.
                        OtcTradsocke otcTradsocke = JSON.parseObject(str.toString(), OtcTradsocke.class);
                        if (otcTradsocke != null) {
                            OtcTradsocke.DataResult data = otcTradsocke.data;
                            if (data != null && otcTradeView!=null) {
                                otcTradeView.setOtcMain(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     * 获取大盘信息
     *
     * @param context
     */
    public void otcIndexPageHeard(final Context context) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as accountId here, whereas getOtctradsocket sends it as userid.
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        // showLoading is called without a null check, so this method must only be called while a
        // view is attached.
        otcTradeView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/otc/otcIndexPageHeard", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcTradeView != null) {
                            otcTradeView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取大盘信息", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Loading is dismissed before parsing, so it ends even when the body
                        // yields no data part.
                        if (otcTradeView != null) {
                            otcTradeView.dismissLoading();
                        }
                        OtcIndexPageHeard heard = JSON.parseObject(str.toString(), OtcIndexPageHeard.class);
                        if (heard != null) {
                            OtcIndexPageHeard.DataResult data = heard.data;
                            // Both the data and the view must be non-null for setOtcMainHead to be
                            // called.
                            if (data != null && otcTradeView!=null) {
                                otcTradeView.setOtcMainHead(data);
                            }
                        }
                    }
                });
            }
        });
    }

}
