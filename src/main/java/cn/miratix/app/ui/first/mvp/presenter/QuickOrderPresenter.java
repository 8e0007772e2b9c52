/*
 * Loads a user's order list and the detail of one order for a QuickOrderView. onAttach keeps the
 * view and onDetach nulls it, and both request methods return without posting while it is null.
 * Each call shows a loading message and posts its parameters with OkHttpUtils.jxswPost. In the
 * AsyncRun.runInMain runnable it first returns if the view has gone, then dismisses loading and
 * delivers the parsed data.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.QuickOrderBean;
import cn.miratix.app.bean.QuickOrderDetailBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.QuickOrderView;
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

public class QuickOrderPresenter extends BasePresenter {
    //快捷买币订单相关操作
    protected QuickOrderView mOrderView;

    @Override
    public void onAttach(IBaseView iBaseView) {
        // A view of another type leaves mOrderView unchanged.
        if (iBaseView instanceof QuickOrderView){
            mOrderView = (QuickOrderView) iBaseView;
        }
    }

    @Override
    public void onDetach() {
        if (mOrderView != null) {
            mOrderView = null;
        }
    }

    //获取快捷买币订单记录
    public void getOrderList(final Context context,int pageIndex,String type,String state) {
        if (mOrderView == null) return;
        mOrderView.showLoading("正在获取订单记录...");
        Map<String,String> map=new HashMap<>();
        // Only userid and page are encoded; type and state are posted as given. The page number is
        // turned into text first, so pageIndex 3 becomes "3" before encoding.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("page", Des3Util.encode(""+pageIndex));
        map.put("type", type);
        map.put("state", state);
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/userOrders", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the loading indicator is removed, and only while a view is
                // attached; nothing is shown to the user.
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (mOrderView == null) return; mOrderView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取快捷买币订单记录",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Returning here when detached also skips parsing and the error toast.
                        if (mOrderView == null) return;
                        mOrderView.dismissLoading();
                        // This method parses with JsonUtils.parse, while getOrderDetail uses
                        // fastjson directly. A non-zero code toasts the server message, and code 0
                        // with a null list leaves the view unchanged.
                        QuickOrderBean orderBean = JsonUtils.parse(result.toString(), QuickOrderBean.class);
                        if(orderBean != null){
                            if (orderBean.getCode() == 0) {
                                List<QuickOrderBean.Data> dataList=orderBean.data;
                                if (dataList != null) {
                                    mOrderView.setOrderList(dataList);
                                }
                            } else {
                                //提示错误信息
                                ToastUtils.showToast(context, orderBean.getMessage());
                            }

                        }
                    }
                });
            }
        });
    }

    //获取订单详情
    public void getOrderDetail(final Context context,String orderid,String cid) {
        if (mOrderView == null) return;
        mOrderView.showLoading("加载中...");
        Map<String,String> map=new HashMap<>();
        // No user id is sent here, and orderid and cid are posted unencoded.
        map.put("orderid", orderid);
        map.put("cid", cid);
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/userOrderDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (mOrderView == null) return; mOrderView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取订单详情",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mOrderView == null) return;
                        mOrderView.dismissLoading();
                        QuickOrderDetailBean detailBean = JSON.parseObject(result.toString(), QuickOrderDetailBean.class);
                        if(detailBean != null){
                            QuickOrderDetailBean.DataResult dataResult=detailBean.data;
                            // Only a non-null data object reaches setOrderDetail; the response
                            // code is not checked.
                            if(dataResult!=null){
                                mOrderView.setOrderDetail(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }
}
