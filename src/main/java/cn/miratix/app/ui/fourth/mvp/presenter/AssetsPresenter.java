/*
 * Loads the static and bonus wallet details and paged sale records for an attached AssetsView, and
 * submits a transfer from the bonus wallet into assets. Each request method builds a form map
 * whose values go through Des3Util.encode, starting with MyApplication.mID as userid. It then
 * shows loading and posts the map with OkHttpUtils.jxswPost. The callback reads and logs the body,
 * then moves to AsyncRun.runInMain, where it dismisses loading, parses the JSON with fastjson and
 * passes the data part to the view. onAttach sets the shared view reference and onDetach clears
 * it, so the main-thread blocks check it before use.
 */
package cn.miratix.app.ui.fourth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.BonusAssetsDetail;
import cn.miratix.app.bean.SaleQuota;
import cn.miratix.app.bean.StaticAssetsDetail;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.mvp.view.AssetsView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The only state kept is the attached view, so several requests in flight all report to the same
 * view and each one dismisses the same loading indicator when it finishes.
 */
public class AssetsPresenter extends BasePresenter{
    /**
     * Null until onAttach receives an AssetsView and null again after onDetach; callbacks read it
     * when the response is delivered, not when the request was sent.
     */
    protected AssetsView assetsView;

    /**
     * The view is not available at construction; it becomes usable only after onAttach has run.
     */
    public AssetsPresenter() {
        this.assetsView = assetsView;
    }

    @Override
    public void onAttach(IBaseView view) {
        // An IBaseView that is not an AssetsView is ignored, and whatever view was attached before
        // stays in place.
        if (view instanceof AssetsView) {
            assetsView = (AssetsView) view;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference lets pending callbacks see that the view is gone and drop their
        // results instead of calling into it.
        if (assetsView != null) {
            assetsView = null;
        }
    }

    /***
     * 静态钱包
     *
     */
    public void getStaticAssetsDetail(final Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        // showLoading is called without a null check, so this method, like the other request
        // methods here, must only be called while a view is attached.
        assetsView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/assets/staticAssetsDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only dismisses the loading state; nothing is reported to the
                // view or the user.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (assetsView == null) {
                            return;
                        }
                        assetsView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp response bodies can be read only once, so the string is kept in a final
                // local that the Runnable captures for use on the main thread.
                final String str = response.body().string();
                LogUtils.e("静态钱包详情", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Returning here means a response for a detached view is dropped without
                        // being parsed.
                        if (assetsView == null) {
                            return;
                        }
                        assetsView.dismissLoading();
                        StaticAssetsDetail staticAssetsDetail = JSON.parseObject(str.toString(), StaticAssetsDetail.class);
                        // A null wrapper or null data part leaves the view without an update,
                        // although loading has already been dismissed above.
                        if (staticAssetsDetail != null) {
                            StaticAssetsDetail.DataResult data = staticAssetsDetail.data;
                            if (data != null) {
                                assetsView.setStaticAssetsDetail(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     * 分红钱包
     *
     */
    public void getBonusAssetsDetail(final Context context) {
        // Same flow as getStaticAssetsDetail but against the bonus endpoint, delivering
        // BonusAssetsDetail.DataResult to setBonusAssetsDetail.
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        assetsView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/assets/bonusAssetsDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (assetsView == null) {
                            return;
                        }
                        assetsView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("分红钱包详情", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (assetsView == null) {
                            return;
                        }
                        assetsView.dismissLoading();
                        BonusAssetsDetail bonusAssetsDetail = JSON.parseObject(str.toString(), BonusAssetsDetail.class);
                        if (bonusAssetsDetail != null) {
                            BonusAssetsDetail.DataResult data = bonusAssetsDetail.data;
                            if (data != null) {
                                assetsView.setBonusAssetsDetail(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 分红钱包转入资产
     *
     * @param context
     * @param quantity
     */
    public void bonusAssetsRechargeToAssets(final Context context,String quantity) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        // quantity is sent as given, encoded like the user id; this method does no parsing or
        // range check on it.
        map.put("quantity",Des3Util.encode(quantity));
        assetsView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/assets/bonusAssetsRechargeToAssets", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike the read-only loaders, a failure here also toasts a network error through
                // the captured context, and does so even when the view has been detached.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (assetsView != null) {
                            assetsView.dismissLoading();
                        }
                        ToastUtils.showToast(context, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("分红钱包详情", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The view check guards each view call separately instead of returning
                        // early, so the parse and the toast below still run after detach.
                        if (assetsView != null) {
                            assetsView.dismissLoading();
                        }
                        BaseModel baseModel = JSON.parseObject(str.toString(), BaseModel.class);
                        if (baseModel != null) {
                            int code = baseModel.getCode();
                            // Only code 0 counts as success and triggers commitSuccess("1"); the
                            // server message is toasted for every parsed response, so a code of 0
                            // produces both the callback and the toast.
                            if (code==0){
                                if (assetsView != null) {
                                    assetsView.commitSuccess("1");
                                }
                            }
                            ToastUtils.showToast(context,baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }
    /***
     * 获取记录
     * @param context
     * @param pages
     * @param typle
     */

    public void getRecordList(final Context context, int pages,int typle) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        // The page number becomes a string by concatenation before encoding, so pages=3 is sent as
        // the encoded text "3".
        map.put("page", Des3Util.encode(pages+""));
        String url="";
        // typle picks the endpoint: 1 for saleable-quota records, 2 for static wallet records, 3
        // for bonus wallet records.
        switch (typle){
            case 1:
                //可出售额度出售记录
                url="/ZET/assets/getSaleableRecord";
                break;
            case 2:
                //静态出售记录
                url="/ZET/assets/staticAssetsRecord";
                break;
            case 3:
                //分红出售记录
                url="/ZET/assets/bonusAssetsRecord";
                break;

        }
        assetsView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (assetsView == null) {
                            return;
                        }
                        assetsView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("静态钱包记录", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (assetsView == null) {
                            return;
                        }
                        assetsView.dismissLoading();
                        // Whichever endpoint was chosen, the body is parsed into SaleQuota and the
                        // view receives the same List<SaleQuota.Data> type through setRecordList.
                        SaleQuota saleQuota = JSON.parseObject(str.toString(), SaleQuota.class);
                        if (saleQuota != null) {
                            List<SaleQuota.Data> data = saleQuota.data;
                            if (data != null) {
                                assetsView.setRecordList(data);
                            }
                        }
                    }
                });
            }
        });
    }


}
