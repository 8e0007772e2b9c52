/*
 * Drives the user's own order screens: paying for, cancelling and deleting an order, and loading
 * the paged order list and one order's detail, all reported back to an attached OrderView. Each
 * public method returns at once when no view is attached; otherwise it shows a loading indicator,
 * posts a form map to a server path through OkHttpUtils and handles the reply in an OkHttp
 * Callback. The callback reads the body on the network thread, then moves to the main thread with
 * AsyncRun to dismiss loading, parse the JSON with fastjson and call the view. Pay, cancel and
 * delete first ask for a transaction password or a confirmation through a dialog, and on a reply
 * code of 0 they post OrderState(6) on the event bus for any subscribers. The user id comes from
 * MyApplication.mID and is Des3Util-encoded, while order ids are sent as given.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.OderDetailBean;
import cn.miratix.app.bean.OrderBean;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.view.OrderView;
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

public class OrderPresenter extends BasePresenter {

    /**
     * The attached view; it is null before onAttach receives an OrderView and after onDetach,
     * which is why every main-thread runnable below re-checks it, since a reply can arrive after
     * the screen is gone.
     */
    protected OrderView mOrderView;

    @Override
    public void onAttach(IBaseView view) {
        // A view of any other type is ignored and leaves the previous reference in place.
        if (view instanceof OrderView) {
            mOrderView = (OrderView) view;
        }
    }

    @Override
    public void onDetach() {
        if(mOrderView != null) {
            mOrderView = null;
        }
    }

    /**
     * Replaced with a new dialog on every payOrder call, so only the most recent dialog is held.
     */
    private InputTransPwdDialog inputPwdDialog;

    //用户下单购买
    public void payOrder(final Context context,final String order_id){
        // Without a view nothing is shown and no request is made; otherwise the request waits
        // until the user submits a password in the dialog opened at the end of this method.
        if (mOrderView == null) {
            return;
        }

        inputPwdDialog = new InputTransPwdDialog(context);
        inputPwdDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
            @Override
            public void submit(String passWord) {
                // The body is built inside submit, so the password just entered is the one sent;
                // the user id and password pass through Des3Util.encode, the order id does not.
                Map<String, String> map = new HashMap<>();
                map.put("userId", Des3Util.encode(MyApplication.mID));
                map.put("orderId", order_id);
                map.put("passWard", Des3Util.encode(passWord));
                mOrderView.showLoading("加载中...");
                // The request runs asynchronously and both callbacks fire on an OkHttp thread, so
                // all UI work is moved to the main thread.
                OkHttpUtils.getInstance().jxswPost("/ZET/field/paymentField", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the loading indicator is cleared and a generic
                        // network-error toast is shown; no OrderState event is posted.
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                if (mOrderView != null) {
                                    mOrderView.dismissLoading();
                                }
                                ToastUtils.showToast(context, "网络异常，请稍后重试");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, off the main thread, because string() blocks on
                        // I/O and a body can be consumed only once; the final copy is captured by
                        // the main-thread runnable.
                        final String result = response.body().string();
                        LogUtils.e("用户下单购买", result.toString());
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                if (mOrderView != null) {
                                    mOrderView.dismissLoading();
                                }
                                // A reply that parses to null gets neither a toast nor a view
                                // callback.
                                BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
                                if(baseModel!=null) {
                                    // Only code 0 counts as paid: a reply with code 0 posts
                                    // OrderState(6) and then calls payOrderSuccess with the same
                                    // order id, while any other code falls through to the toast
                                    // alone.
                                    if(baseModel.getCode() == 0) {
                                        BusProvider.getInstance().post(new OrderState(6));
                                        if (mOrderView != null) {
                                            mOrderView.payOrderSuccess(order_id);
                                        }
                                    }
                                    // The server's message is shown for success and failure alike.
                                    ToastUtils.showToast(context, baseModel.getMessage());
                                }
                            }
                        });
                    }
                });
            }
        });
        // Opens the password dialog; nothing is sent until its submit callback runs.
        inputPwdDialog.showDialog();
    }

    //取消订单
    public void cancelOrder(final Context context,final String orderId){
        if (mOrderView == null) {
            return;
        }

        // The request is sent only after the user confirms this prompt; dismissing it sends
        // nothing.
        new DefaultHintDialog(context).showHintDialog2("您是否确定取消订单", new ConfirmHintDialogListener() {
            @Override
            public void clickConfirmButton() {
                mOrderView.showLoading("正在取消订单...");
                Map<String,String> map = new HashMap<>();
                map.put("userId",Des3Util.encode(MyApplication.mID));
                map.put("orderId",orderId);
                OkHttpUtils.getInstance().jxswPost("/ZET/field/abolishFieldOrder", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Unlike payOrder, a failure here only clears loading and shows no toast.
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                if (mOrderView == null) {
                                    return;
                                }
                                mOrderView.dismissLoading();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        LogUtils.e("正在取消订单", result.toString());

                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                if (mOrderView != null) {
                                    mOrderView.dismissLoading();
                                }
                                BaseModel baseModel = JSON.parseObject(result,BaseModel.class);
                                if(baseModel!=null) {
                                    if(baseModel.getCode() == 0) {
                                        // Cancelling posts the same OrderState(6) as paying, so
                                        // subscribers cannot tell the two apart from the event
                                        // alone.
                                        BusProvider.getInstance().post(new OrderState(6));
                                        if (mOrderView != null) {
                                            mOrderView.cancelOrderSuccess(orderId);
                                        }
                                    }
                                    ToastUtils.showToast(context,baseModel.getMessage());
                                }
                            }
                        });
                    }
                });
            }


        });
    }

    //删除订单
    /*
        * 	userId	用户Id
         *  orderId	订单Id
    */
    public void deleteOrder(final Context context,final String orderId){
        if (mOrderView == null) {
            return;
        }
        // Same flow as cancelOrder, including the confirmation prompt, but against the delete
        // path.
        new DefaultHintDialog(context).showHintDialog2("您是否确定删除订单", new ConfirmHintDialogListener() {
            @Override
            public void clickConfirmButton() {
                mOrderView.showLoading("正在删除订单...");
                Map<String,String> map = new HashMap<>();
                map.put("userId",Des3Util.encode(MyApplication.mID));
                map.put("orderId",orderId);
                OkHttpUtils.getInstance().jxswPost("/ZET/field/deleteFieldOrder", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                if (mOrderView == null) {
                                    return;
                                }
                                mOrderView.dismissLoading();
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        LogUtils.e("删除订单", result.toString());
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                if (mOrderView != null) {
                                    mOrderView.dismissLoading();
                                }
                                BaseModel baseModel = JSON.parseObject(result,BaseModel.class);
                                if(baseModel!=null) {
                                    if(baseModel.getCode() == 0) {
                                        BusProvider.getInstance().post(new OrderState(6));
                                        if(mOrderView != null) {
                                            // A successful delete is reported through
                                            // cancelOrderSuccess, the same view callback as a
                                            // cancel, so the view handles both as the order
                                            // leaving its list.
                                            mOrderView.cancelOrderSuccess(orderId);
                                        }
                                    }
                                    ToastUtils.showToast(context,baseModel.getMessage());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    //获取订单列表

    public void getOrderList(Context context,int page,int status){
        if (mOrderView == null) {
            return;
        }
        Log.e("status",  status + "....");
        mOrderView.showLoading("正在获取订单...");
        Map map = new HashMap();
        map.put("userId", Des3Util.encode(MyApplication.mID));
        // Page and status are turned into decimal strings before encoding, e.g. page 2 and status
        // 1 become "2" and "1" passed to Des3Util.encode.
        map.put("start",Des3Util.encode(page + ""));
        map.put("status",Des3Util.encode(status + ""));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getPaymentFieldList", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mOrderView == null) {
                            return;
                        }
                        mOrderView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取订单数据", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the action methods, a detached view stops all handling here, so a
                        // late reply is not even parsed.
                        if (mOrderView == null) {
                            return;
                        }
                        mOrderView.dismissLoading();
                        OrderBean orderBean = JSON.parseObject(result,OrderBean.class);
                        if(orderBean!=null) {
                            List<OrderBean.Data> orderList = orderBean.data;
                            // A missing data field skips the callback, while an empty list is
                            // still passed on, so the view does receive empty pages.
                            if(orderList!=null) {
                                mOrderView.getOrderList(orderList);
                            }
                        }
                    }
                });
            }
        });
    }

    //获取订单详情数据信息

    /*
        * 	userId	用户Id
        *	orderId	订单Id
     */
    public void getOrderDetail(final Context context,final String orderId) {
        if (mOrderView == null) {
            return;
        }
        mOrderView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", Des3Util.encode(MyApplication.mID));
        map.put("orderId",orderId);
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getPaymentField", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mOrderView == null) {
                            return;
                        }
                        mOrderView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取订单详情数据", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mOrderView == null) {
                            return;
                        }
                        mOrderView.dismissLoading();
                        // Detail parsing mirrors the list path: getOrderDetailt is called only
                        // when both the parsed bean and its data object are non-null.
                        OderDetailBean orderBean = JSON.parseObject(result,OderDetailBean.class);
                        if(orderBean!=null) {
                            OderDetailBean.DataResult dataResult = orderBean.data;
                            if(dataResult!=null) {
                                mOrderView.getOrderDetailt(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }

}
