/*
 * Presenter for a wallet-list screen that holds an attached UserWalletListView. It sends a sign-in
 * request and a paged wallet-address query through OkHttpUtils, then reports back on the main
 * thread via AsyncRun.runInMain. onAttach keeps the view only if it implements UserWalletListView,
 * and onDetach clears it, so each main-thread callback checks the field before touching the view.
 * User ids and query values are Des3Util-encoded before posting. A successful sign-in is also
 * published as a UserState(5) event on BusProvider.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.view.UserWalletListView;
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

import zm.bus.event.BusProvider;

public class UserWalletListPresenter extends BasePresenter {
    /**
     * Null until onAttach receives a matching view, and null again after onDetach.
     */
    protected UserWalletListView userWalletListView;
    @Override
    public void onAttach(IBaseView iView) {
        if (iView instanceof UserWalletListView) {
            userWalletListView=(UserWalletListView) iView;
        }

    }

    @Override
    public void onDetach() {
        if(userWalletListView!=null) {
            userWalletListView=null;
        }
    }
    /**
     * Needs no attached view and shows no loading indicator, so it may run while the field is
     * null; the handlers guard each view call separately. Only code 0 has any effect: it posts
     * UserState(5), calls signSuccess("1") and toasts the message. Other codes are ignored
     * silently.
     */
    public void userSign(final Context context) {
        Map<String, String> map = new HashMap<String,String>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        OkHttpUtils.getInstance().jxswPost("/ZET/membercenter/signUp",map,new Callback(){
            @Override
            public void onFailure(Call call, IOException arg1) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userWalletListView == null) {
                            return;
                        }
                        userWalletListView.dismissLoading();
                    }
                });


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("用户签到", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing goes on even without a view, so the bus event and the toast
                        // still happen after detach.
                        if (userWalletListView != null) {
                            userWalletListView.dismissLoading();
                        }

                        BaseModel base = JSON.parseObject(str, BaseModel.class);
                        if(base!=null) {
                            if(base.getCode()==0){
                                BusProvider.getInstance().post(new UserState(5));
                                if (userWalletListView != null) {
                                    userWalletListView.signSuccess("1");
                                }
                                ToastUtils.showToast(context, base.getMessage());
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Loads one page of wallet entries for the given user and currency. The page is turned into a
     * string before encoding, so page 2 is sent as the encoded "2". The currencyType argument goes
     * under the key type.
     */
    public void getAddresslist(Context context,String userId, int page,String currencyid,String currencyType) {
        if (userWalletListView == null) {
            return;
        }
        Map<String, String> map = new HashMap<String,String>();
        map.put("userid",Des3Util.encode(userId));
        // The concatenation never yields null, so the page value is always encoded; any of the
        // string arguments may still be passed to Des3Util as null.
        map.put("page", Des3Util.encode(page+""));
        map.put("currencyid", Des3Util.encode(currencyid));
        map.put("type",Des3Util.encode(currencyType));
        userWalletListView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/userWalletList",map,new Callback(){
            @Override
            public void onFailure(Call call, IOException arg1) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userWalletListView == null) {
                            return;
                        }
                        userWalletListView.dismissLoading();
                    }
                });


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取地址列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userWalletListView == null) {
                            return;
                        }
                        userWalletListView.dismissLoading();
                        // A parsed reply whose data is null leaves the current list untouched,
                        // while an empty list is still passed to setList.
                        UserWalletListBean walletListBean = JSON.parseObject(str, UserWalletListBean.class);
                        if(walletListBean!=null) {
                            List<UserWalletListBean.Data> datas=walletListBean.data;
                            if (datas!=null) {
                                userWalletListView.setList(datas);
                            }
                        }
                    }
                });


            }
        });
    }


}
