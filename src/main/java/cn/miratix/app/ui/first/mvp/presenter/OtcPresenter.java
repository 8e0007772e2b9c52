/*
 * Drives the OTC trading screens: loading the user's account info, the coin list, the paged OTC
 * market list, a merchant's order detail and the user's own advertisement and master-order lists,
 * and cancelling a master order. Each request shows loading on the attached OtcView, posts a form
 * map through OkHttpUtils, reads the reply body on the OkHttp thread and then, on the main thread
 * via AsyncRun, dismisses loading, parses the JSON with fastjson and hands the data field to one
 * view setter. The loading methods pass results on only when both the parsed bean and its data are
 * non-null, and every failure only clears the loading indicator. Cancelling goes through a
 * confirmation prompt and then a transaction-password dialog, and on code 0 posts OrderState(5,
 * orderId) on the event bus before telling the view. Parameter keys here are lower-case, such as
 * userid and orderid.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.MerchantOrderInfo;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.view.OtcView;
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

public class OtcPresenter extends BasePresenter{
    /**
     * Set only when onAttach receives an OtcView and cleared by onDetach; every main-thread
     * runnable re-checks it because replies can outlive the screen.
     */
    protected OtcView otcView;
    @Override
    public void onAttach(IBaseView view) {
        if (view instanceof OtcView) {
            otcView = (OtcView)view;
        }
    }

    @Override
    public void onDetach() {
        if (otcView!=null) {
            otcView = null;
        }
    }


    /**
     * Created on the first confirmed cancel and kept for later cancels, so it stays bound to the
     * context passed to that first call.
     */
    private InputTransPwdDialog inputDialog;

    /**
     * 获取用户信息
     * @param context
     */
    public void getUserInfo(Context context) {
        // Sends the current user's id, Des3-encoded, under the key userid; the reply's data object
        // goes to setUserInfo.
        Map<String, String> map = new HashMap<>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        // Loading is shown before the request and cleared on both the failure and the response
        // path.
        otcView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/account/getAccountInfo", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView != null) {
                            otcView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取用户信息", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView == null) {
                            return;
                        }
                        otcView.dismissLoading();
                       // Parsing happens only after the view check, so a detached screen never
                       // triggers it; a bean without data leaves the view unchanged.
                       UserInfoBean userInfoBean = JSON.parseObject(result.toString(), UserInfoBean.class);
                       if (userInfoBean!=null) {
                           UserInfoBean.DataResult data = userInfoBean.data;
                           if (data!=null) {
                               otcView.setUserInfo(data);
                           }
                       }
                    }
                });

            }
        });
    }
    /**
     获取币种信息
     /ZET/neoOtc/getOtcHeaderCoinList
     * @param context
     */
    public void getCurencyList(Context context) {
        // The map stays empty, so this request carries no parameters at all.
        HashMap<String, String> map = new HashMap<>();
        otcView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/getOtcHeaderCoinList", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView != null) {
                            otcView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取支付方式信息22222", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView == null) {
                            return;
                        }
                        otcView.dismissLoading();
                        // The coin list is parsed as PayMethod and handed to setPayInfo, so the
                        // view receives the coins through its payment-info setter.
                        PayMethod paymenthod = JSON.parseObject(result.toString(), PayMethod.class);
                        if (paymenthod!=null) {
                            List<PayMethod.DataResult> data = paymenthod.data;
                            if (data!=null) {
                                otcView.setPayInfo(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     获取OTC列表信息
     /ZET/neoOtc/otcIndexPage
     * @param context
     */
    public void getOtcList(Context context,int p,String currencyid,String type) {
        // Returns without a request or loading indicator when no view is attached.
        if (otcView == null) {
            return;
        }
        otcView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        // Only the user id and page are encoded, e.g. p = 3 becomes "3" before encoding;
        // currencyid and type go as given, so callers must pass them in the form the server
        // expects.
        map.put("page",Des3Util.encode(p + ""));
        map.put("currencyid",currencyid);
        map.put("type",type);
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/otcIndexPage", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView != null) {
                            otcView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取otc列表", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView == null) {
                            return;
                        }
                        otcView.dismissLoading();
                        OtcPageListBean pageList = JSON.parseObject(result.toString(), OtcPageListBean.class);
                        if (pageList!=null) {
                            List<OtcPageListBean.Data> data = pageList.data;
                            if (data!=null) {
                                // maxQuantity is read from the top-level bean, not from each list
                                // item, and is passed alongside the page of entries.
                                otcView.setOtcList(data,pageList.maxQuantity);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     *
     商户订单详情
     */
    public void merchantOrderInfo(Context context,String userid) {
        if (otcView == null) {
            return;
        }
        otcView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        // Encodes the user id passed in rather than MyApplication.mID, so the detail loaded
        // belongs to whichever merchant the caller names.
        map.put("userid",Des3Util.encode(userid));
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/merchantOrderInfo", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView != null) {
                            otcView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("商户详情", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView == null) {
                            return;
                        }
                        otcView.dismissLoading();
                        //json转换成实体类
                        MerchantOrderInfo info = JSON.parseObject(result.toString(), MerchantOrderInfo.class);
                        if (info!=null) {
                            MerchantOrderInfo.DataResult data = info.data;
                            if (data!=null) {
                                otcView.setDetail(data);
                            }
                        }
                    }
                });
            }
        });
    }



    /**
     获取我的广告_主单列表
     /ZET/neoOtc/MyOnlineMasterOrders
     * @param context
     */

    public void getMyOnlineMasterOrders(Context context,String type) {
        if (otcView == null) {
            return;
        }
        otcView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        // type is encoded here, unlike getOtcList where it is sent raw.
        map.put("type",Des3Util.encode(type));
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/MyOnlineMasterOrders", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView != null) {
                            otcView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("我的广告_主单列表", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView == null) {
                            return;
                        }
                        otcView.dismissLoading();
                        OtcPageListBean pageList = JSON.parseObject(result.toString(), OtcPageListBean.class);
                        if (pageList!=null) {
                            List<OtcPageListBean.Data> data = pageList.data;
                            if (data!=null) {
                                // This method and getMyMasterOrders both feed setBuyDellList, so
                                // whichever reply arrives last decides what that list shows.
                                otcView.setBuyDellList(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     挂单记录列表
     * @param context
     */
    /*	userid	用户id
     * 	type	类型
     *	state	状态
     * 	page	分页
     */
    public void getMyMasterOrders(Context context,String type,String state,int p) {
        if (otcView == null) {
            return;
        }
        otcView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        map.put("type",Des3Util.encode(type));
        // State and page narrow the same kind of list that getMyOnlineMasterOrders returns; the
        // page is turned into a decimal string first, e.g. 1 becomes "1".
        map.put("state",Des3Util.encode(state));
        map.put("page",Des3Util.encode(p + ""));
        Log.e("订单状态", type + "ddddd" + state);
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/MyMasterOrders", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView != null) {
                            otcView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("q挂单记录", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (otcView == null) {
                            return;
                        }
                        otcView.dismissLoading();
                        OtcPageListBean pageList = JSON.parseObject(result.toString(), OtcPageListBean.class);
                        if (pageList!=null) {
                            List<OtcPageListBean.Data> data = pageList.data;
                            if (data!=null) {
                                otcView.setBuyDellList(data);
                            }
                        }
                    }
                });
            }
        });
    }



    /**
     取消主单，需输入交易密码
     orderid	交易ID	param
     * @param context
     */
    public void cancelOrder(final Context context,final String orderId) {
        if (otcView == null) {
            return;
        }
        // Nothing is sent unless the user confirms this prompt and then submits a trade password.
        new DefaultHintDialog(context).showHintDialog2("确定撤单正在挂卖/买中的订单吗？撤回后系统将不再匹配订单", new ConfirmHintDialogListener() {
            @Override
            public void clickConfirmButton() {
                if (inputDialog==null) {
                    inputDialog = new InputTransPwdDialog(context);
                }
                    // The listener is replaced on every confirmation, so a reused dialog submits
                    // the order id of the latest cancelOrder call, not an earlier one.
                    inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                        @Override
                         public void submit(String tradePassword) {
                            if (otcView != null) {
                                // Loading is shown only if a view is still attached when the
                                // password arrives.
                                otcView.showLoading("正在撤单...");
                            }
                            Map<String,String> map = new HashMap<>();
                            // Only the order id and the encoded trade password are sent; no user
                            // id is included.
                            map.put("orderid",orderId);
                            map.put("tradpassword",Des3Util.encode(tradePassword));
                            OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/cancelMasterOrder", map, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    AsyncRun.runInMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (otcView != null) {
                                                otcView.dismissLoading();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    final String result = response.body().string();
                                    LogUtils.e("主单撤单", result.toString());
                                    AsyncRun.runInMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (otcView != null) {
                                                otcView.dismissLoading();
                                            }
                                            BaseModel baseModel = JSON.parseObject(result,BaseModel.class);
                                            if(baseModel!=null) {
                                                if(baseModel.getCode() == 0) {
                                                    // Unlike OrderPresenter, which posts OrderState(6)
                                                    // with no id, this event carries state 5 and the
                                                    // order id, so subscribers can tell which order was
                                                    // withdrawn.
                                                    BusProvider.getInstance().post(new OrderState(5 ,orderId));
                                                    if (otcView != null) {
                                                        otcView.cancelOrderSuccess(orderId);
                                                    }
                                                }
                                                // The server's message is toasted for any reply that
                                                // parses, success or not.
                                                ToastUtils.showToast(context,baseModel.getMessage());
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                // Shows the shared dialog; its submit callback sends the request.
                inputDialog.showDialog();
            }
        });
    }


}
