/*
 * Drives the machine screens of an attached FishView. It loads user info, the machines for sale,
 * the remaining credit, the user's machines by page and type and the machine home page, and it
 * submits machine rentals. Each method returns at once if no view is attached; otherwise it shows
 * loading and posts a Des3Util-encoded form map with OkHttpUtils.jxswPost. The callback reads and
 * logs the body, then hands off to AsyncRun.runInMain, where the view is checked again because
 * onDetach may have cleared it during the request. Loading is then dismissed and the parsed data
 * part goes to the matching setter; a failed request only dismisses loading.
 */
package cn.miratix.app.ui.fourth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.mvp.view.FishView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.JsonUtils;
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
 * All requests share the single fishView reference, so each result goes to whichever view is
 * attached when its response arrives.
 */
public class FishPresenter extends BasePresenter{
    /**
     * Set by onAttach and cleared by onDetach; every request method and every main-thread block
     * reads it fresh.
     */
    protected FishView fishView;

    /**
     * The view is not available at construction; it becomes usable only after onAttach has run.
     */
    public FishPresenter() {
        this.fishView = fishView;
    }

    @Override
    public void onAttach(IBaseView view) {
        // A view that is not a FishView is ignored and the current reference is kept.
        if (view instanceof FishView) {
            fishView = (FishView) view;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference makes in-flight callbacks return early instead of updating a view
        // that is gone.
        if (fishView != null) {
            fishView = null;
        }
    }

    /***
     * 获取个人信息
     *
     * @param context
     */
    public void getUserInfo(final Context context) {
        // Checking the view first means a call made while detached sends no request at all.
        if (fishView == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        fishView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/account/getAccountInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is captured as a final string for the
                // main-thread Runnable.
                final String str = response.body().string();
                LogUtils.e("获取用户信息", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                        // This response is parsed with JsonUtils.parse, while the other methods
                        // here use fastjson's JSON.parseObject; a null result or null data skips
                        // setUserInfo.
                        UserInfoBean userInfoBean = JsonUtils.parse(str.toString(), UserInfoBean.class);
                        if (userInfoBean != null) {
                            UserInfoBean.DataResult data = userInfoBean.data;
                            if (data != null) {
                                fishView.setUserInfo(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     * 获取矿机列表
     *
     * @param context
     */
    public void getSellMachineList(final Context context) {
        if (fishView == null) return;
        // The map stays empty, so the sale list is requested without any user id.
        HashMap< String, String> map = new HashMap<>();
        fishView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/machine/getSellMachineList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取矿机列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                        LeaseMainer mainer = JSON.parseObject(str.toString(), LeaseMainer.class);
                        if (mainer != null) {
                            List<LeaseMainer.Data> data = mainer.data;
                            if (data != null) {
                                // A null data list skips setMInerList, so the view is not called
                                // with nothing to show.
                                fishView.setMInerList(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     * 剩余额度
     *
     * @param context
     */
    public void credit(final Context context) {
        if (fishView == null) return;
        Map<String, String> map = new HashMap<>();
        // This endpoint takes the id under the key accountId rather than userid.
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        fishView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/myteam/credit", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取矿机列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                        // Parsed into Credit; only a non-null data part reaches setCredit.
                        Credit credit = JSON.parseObject(str.toString(), Credit.class);
                        if (credit != null) {
                            Credit.DataResult data = credit.data;
                            if (data != null) {
                                fishView.setCredit(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     * 我的矿机
     *
     * @param context
     */
    public void getUserMachineList(final Context context, int pages, int typle) {
        if (fishView == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        // pages and typle become strings by concatenation and are encoded like the id; for example
        // pages=1 and typle=2 send the encoded texts "1" and "2" as page and type.
        map.put("page", Des3Util.encode(pages + ""));
        map.put("type", Des3Util.encode(typle + ""));
        fishView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/machine/getUserMachineList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取矿机列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                        // A null wrapper or a null list skips setUserMachineList, while loading
                        // has already been dismissed.
                        MyFishList myFishList = JSON.parseObject(str.toString(), MyFishList.class);
                        if (myFishList != null) {
                            List<MyFishList.Data> data = myFishList.data;
                            if (data != null) {
                                fishView.setUserMachineList(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     * 矿机首页
     *
     * @param context
     */
    public void getUserMachineIndexPage(final Context context) {
        // Requests the user's machine summary using only the encoded id.
        if (fishView == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        fishView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/machine/userMachineIndexPage", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取矿机首页", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                        // Parsed into UserMachineIndexPage; only a non-null data part reaches
                        // setUserMachineIndexPage.
                        UserMachineIndexPage indexPage = JSON.parseObject(str.toString(), UserMachineIndexPage.class);
                        if (indexPage != null) {
                            UserMachineIndexPage.DataResult data = indexPage.data;
                            if (data != null) {
                                fishView.setUserMachineIndexPage(data);
                            }
                        }
                    }
                });
            }
        });
    }


    /***
     * 租赁矿机
     *
     * @param context
     */
    public void userRentMachine(final Context context, String typle, String purchaseNumber,String trad) {
        if (fishView == null) return;
        Map<String, String> map = new HashMap<>();
        // All four values, including the trade password, are passed through Des3Util.encode; none
        // are checked here, so empty or non-numeric input is posted as is.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("machinetype", Des3Util.encode(typle));
        map.put("purchaseNumber", Des3Util.encode(purchaseNumber));
        map.put("tradpassword", Des3Util.encode(trad));
        fishView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/machine/userRentMachine", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (fishView == null) return;
                        fishView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("租赁矿机_", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The view check guards each call instead of returning, so the server
                        // message is still toasted through the captured context after detach.
                        if (fishView != null) fishView.dismissLoading();
                        BaseModel baseModel = JSON.parseObject(str.toString(), BaseModel.class);
                        if (baseModel != null) {
                            int code = baseModel.getCode();
                            // Only code 0 calls commitSuccess("0"); the message toast appears for
                            // every parsed response, whether it succeeded or not.
                            if (code==0){
                                if (fishView != null) fishView.commitSuccess("0");
                            }
                            String message = baseModel.getMessage();
                            ToastUtils.showToast(context,message);
                        }
                    }
                });
            }
        });
    }


}
