/*
 * Serves the T-plan screens of a TPlanView: the ranking list, the block detail list, the collide
 * records, the home page data, the order-entry data for a plan and the detail of one collide
 * record. Every method follows the same order. It returns if no view is attached, shows loading
 * and posts a parameter map to a /ZET/tPlan path through OkHttpUtils.jxswPost. It then reads the
 * body as a string and switches to AsyncRun.runInMain to dismiss loading, parse with fastjson and
 * hand the data object to one view setter. The view field is the only shared state: onAttach sets
 * it and onDetach clears it, so each runnable checks it again. The three list calls check the
 * response code and toast the server message on failure, while the detail calls only need a
 * non-null data object.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.bean.CollideRecordDetailBean;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.bean.PlanToOrderBean;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.bean.TPlanDataBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.TPlanView;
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

public class TPlanPressenter extends BasePresenter {
    //T计划相关操作
    protected TPlanView tPlanView;
    @Override
    public void onAttach(IBaseView iBaseView) {
        // Views of other types are ignored, and the earlier reference stays in place.
        if (iBaseView instanceof TPlanView){
            tPlanView = (TPlanView) iBaseView;
        }
    }
    @Override
    public void onDetach() {
        if (tPlanView != null) {
            tPlanView = null;
        }
    }

    //获取排行榜列表
    public void getRankingList(final Context context,int pageIndex) {
        // An early return here means no loading dialog and no request while the screen is not
        // attached.
        if (tPlanView == null) return;
        tPlanView.showLoading("加载中...");
        // The map stays empty, so this request carries no account id and no page value.
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/getRankingList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only clears the loading indicator, and only if a view is still
                // attached.
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (tPlanView == null) return; tPlanView.dismissLoading(); } });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once on the callback's thread and captured as a final string
                // for the runnable.
                final String result = response.body().string();
                LogUtils.e("q获取排行榜",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (tPlanView == null) return;
                        tPlanView.dismissLoading();
                        RankingListBean rankingList = JSON.parseObject(result.toString(), RankingListBean.class);
                        if(rankingList != null){
                            // Code 0 with a list passes the rows to setRankinrList. Any other code
                            // shows the server message through the given Context, and code 0 with
                            // a null list changes nothing.
                            if (rankingList.getCode() == 0) {
                                List<RankingListBean.Data>dataList=rankingList.data;
                                if (dataList != null) {
                                    tPlanView.setRankinrList(dataList);
                                }
                            } else {
                                //提示错误信息
                                ToastUtils.showToast(context, rankingList.getMessage());
                            }
                        }
                    }
                });
            }


        });
    }

    //获取区块明细
    public void getBlocksDetailList(final Context context,int pageIndex,String status) {
        if (tPlanView == null) return;
        tPlanView.showLoading("加载中...");
        Map<String,String> map=new HashMap<>();
        // The account id, the status and both paging values are all encoded. pageIndex is sent
        // unchanged as start, with limit fixed at 10; for example, pageIndex 2 gives start "2" and
        // limit "10" before encoding.
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        map.put("status", Des3Util.encode(status));
        map.put("start", Des3Util.encode(pageIndex + ""));
        map.put("limit", Des3Util.encode("10"));
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/getBlocksDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (tPlanView == null) return; tPlanView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("区块明细",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // This runnable does not return early. When the view is detached, a
                        // non-zero code still shows a toast, and only the view calls are skipped.
                        if (tPlanView != null) tPlanView.dismissLoading();
                        BlocksDetailListBean listBean = JSON.parseObject(result.toString(), BlocksDetailListBean.class);
                        if(listBean != null){
                            if (listBean.getCode() == 0) {
                                BlocksDetailListBean.DataResult dataResult=listBean.data;
                                // Code 0 with a null data object leaves the block list as it was.
                                if (dataResult != null) {
                                    if (tPlanView != null) tPlanView.setBlockDetailList(dataResult);
                                }
                            } else {
                                //提示错误信息
                                ToastUtils.showToast(context, listBean.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    //获取对碰记录
    public void getOrderList(final Context context, int pageIndex) {
        if (tPlanView == null) return;
        tPlanView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        // Paging works as in getBlocksDetailList: start is pageIndex as text and limit is fixed at
        // 10.
        map.put("start", Des3Util.encode(pageIndex + ""));
        map.put("limit", Des3Util.encode("10"));
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/getOrderList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure path only removes the loading indicator, and no error is shown.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (tPlanView == null) return;
                        tPlanView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("对碰记录", result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // As in getBlocksDetailList, a detached view skips only the view calls,
                        // and the error toast still runs.
                        if (tPlanView != null) tPlanView.dismissLoading();
                        CollideRecordListBean orderList = JSON.parseObject(result.toString(), CollideRecordListBean.class);
                        if (orderList != null) {
                            // Code 0 with a non-null list goes to setOrderList; other codes toast
                            // the server message instead.
                            if (orderList.getCode() == 0) {
                                List<CollideRecordListBean.Data> dataList = orderList.data;
                                if (dataList != null) {
                                    if (tPlanView != null) tPlanView.setOrderList(dataList);
                                }
                            } else {
                                //提示错误信息
                                ToastUtils.showToast(context, orderList.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

   //获取T计划首页详情
    public void getTDetail(final Context context) {
        if (tPlanView == null) return;
        tPlanView.showLoading("加载中...");
        Map<String,String> map=new HashMap<>();
        // Only the encoded account id is sent for the home page.
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/getHomePage", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (tPlanView == null) return; tPlanView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("获取T计划首页数据",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // When the view is detached, the runnable returns before parsing.
                        if (tPlanView == null) return;
                        tPlanView.dismissLoading();
                        TPlanDataBean tPlanData = JSON.parseObject(result.toString(), TPlanDataBean.class);
                        // The response code is not checked. A reply with a non-null data object
                        // replaces the home data, and anything else leaves the screen as it was.
                        if(tPlanData != null){
                            TPlanDataBean.DataResult dataResult=tPlanData.data;
                            if(dataResult!=null){
                                tPlanView.setHomeData(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }

    //对碰详细信息（下单页面）
    public void getToOrder(final Context context,String planId) {
        if (tPlanView == null) return;
        tPlanView.showLoading("加载中...");
        Map<String,String> map=new HashMap<>();
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        // planId is posted as given while accountId is encoded, so the caller supplies planId in
        // the form the request sends.
        map.put("planId", planId);
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/toOrder", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (tPlanView == null) return; tPlanView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("对碰详细信息（下单页面）",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (tPlanView == null) return;
                        tPlanView.dismissLoading();
                        PlanToOrderBean toOrder = JSON.parseObject(result.toString(), PlanToOrderBean.class);
                        if(toOrder != null){
                            // The order-entry data reaches setPlanToOrder only when the data
                            // object is non-null; the response code is ignored.
                            PlanToOrderBean.DataResult dataResult=toOrder.data;
                            if(dataResult!=null){
                                tPlanView.setPlanToOrder(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }

    //对碰订单详情
    public void getOrderInfo(final Context context,String orderId) {
        if (tPlanView == null) return;
        tPlanView.showLoading("加载中...");
        Map<String,String> map=new HashMap<>();
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        // Here both ids are encoded, unlike planId in getToOrder.
        map.put("orderId", Des3Util.encode(orderId));
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/getOrderInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (tPlanView == null) return; tPlanView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("对碰订单详情",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (tPlanView == null) return;
                        tPlanView.dismissLoading();
                        CollideRecordDetailBean recordDetail = JSON.parseObject(result.toString(), CollideRecordDetailBean.class);
                        if(recordDetail != null){
                            // As with the other detail calls, a null data object, for any reason,
                            // leaves the detail view unchanged and shows no message.
                            CollideRecordDetailBean.DataResult dataResult=recordDetail.data;
                            if(dataResult!=null){
                                tPlanView.setCollideRecordDetail(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }

}
