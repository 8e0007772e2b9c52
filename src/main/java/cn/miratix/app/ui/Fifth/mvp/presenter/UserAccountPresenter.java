/*
 * Loads asset overviews, a fund-type choice list, per-currency record pages and single record
 * details for an attached UserAccountView. Each of the four public methods checks the view, shows
 * loading and posts a form map to a path under /ZET/neoAssets through OkHttpUtils. It reads the
 * body on the OkHttp thread, then inside AsyncRun.runInMain dismisses loading and parses the body
 * with fastjson into its own bean. Data reaches the view only when the bean parses, its code is 0
 * and its data is non-null. Each method feeds a different view setter, so one kind of result never
 * arrives through another's setter.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.AssetsChooseList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.OneCurrencyList;
import cn.miratix.app.bean.OneDealDetail;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.UserAccountView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserAccountPresenter extends VerifyCodePresenter {

    /**
     * Null until onAttach gets a UserAccountView and null again after onDetach; the early returns
     * in every method and callback depend on it.
     */
    protected UserAccountView userAccountView;

    @Override
    public void onAttach(IBaseView view) {
        // Any other view type is ignored, leaving the field as it was.
        if (view instanceof UserAccountView)
            userAccountView = (UserAccountView) view;
    }

    @Override
    public void onDetach() {
        if (userAccountView != null) userAccountView = null;
    }

    //    账户列表
    public void getList(Context context, String method) {
        if (userAccountView == null)
            return;
        Map<String, String> params = new HashMap<>();
        // The user id is read from MyApplication.mID and encoded, while method is sent as given.
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("method", method);
        userAccountView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/myAssets", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only removes the loading indicator; the view gets no error
                // call.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread because reading it blocks, and the
                // result must be a final string for the Runnable below.
                final String str = response.body().string();
                LogUtils.e("获取账户记录", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the request was pending, in which
                        // case the parsed data is never delivered.
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                        MyAssetsBean model = JSON.parseObject(str, MyAssetsBean.class);
                        if (model != null) {
                            // Code 0 is the success marker. A body like {"code":1}, or one with
                            // code 0 but no data, only dismisses loading.
                            if (model.getCode() == 0) {
                                MyAssetsBean.DataResult result = model.data;
                                if (result != null) {
                                    userAccountView.setList(result);
                                }
                            }
                        }
                    }
                });
            }
        });
    }


    //    资金类型下拉框
    public void assetsChooseList(Context context, String method) {
        if (userAccountView == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("method", method);
        userAccountView.showLoading("加载中...");
        // Same parameters as getList, but the response holds the fund-type choices rather than the
        // asset records.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/assetsChooseList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("资金类型下拉框", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                        AssetsChooseList model = JSON.parseObject(str, AssetsChooseList.class);
                        if (model != null) {
                            if (model.getCode() == 0) {
                                // The drop-down choices arrive as a plain string-to-string map and
                                // are passed to setResult unchanged.
                                Map<String, String> result = model.data;
                                if (result != null) {
                                    userAccountView.setResult(result);
                                }
                            }
                        }
                    }
                });
            }
        });
    }


    //    单个币种记录列表
    public void oneCurrencyList(Context context, String currencyid,
                                String method, int page, String code) {
        if (userAccountView == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        // Only userid and page go through Des3Util.encode; currencyid, method and code are sent
        // unencoded. Page 1 becomes "1" before encoding.
        params.put("currencyid", currencyid);
        params.put("method", method);
        params.put("page", Des3Util.encode(page + ""));
        params.put("code", code);
        userAccountView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/oneCurrencyList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("外部充提币记录", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                        // The body is parsed into OneCurrencyList and delivered through
                        // setCurrencyList, kept apart from the setList used by getList.
                        OneCurrencyList model = JSON.parseObject(str, OneCurrencyList.class);
                        if (model != null) {
                            if (model.getCode() == 0) {
                                OneCurrencyList.DataResult result = model.data;
                                if (result != null) {
                                    userAccountView.setCurrencyList(result);
                                }
                            }
                        }
                    }
                });
            }
        });
    }


    //    账户详情
    public void oneDealDetail(Context context, String id,
                              String method, String guess) {
        if (userAccountView == null)
            return;
        Map<String, String> params = new HashMap<>();
        // The form holds only id, method and guess, all unencoded, and carries no user id.
        params.put("id", id);
        params.put("method", method);
        params.put("guess", guess);
        userAccountView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/oneDealDetail", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("外部充提币记录", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAccountView == null) return;
                        userAccountView.dismissLoading();
                        // Same success rule as the other methods: code 0 and non-null data are
                        // required before setDetail is called.
                        OneDealDetail model = JSON.parseObject(str, OneDealDetail.class);
                        if (model != null) {
                            if (model.getCode() == 0) {
                                OneDealDetail.DataResult result = model.data;
                                if (result != null) {
                                    userAccountView.setDetail(result);
                                }
                            }
                        }
                    }
                });
            }
        });
    }
}
