/*
 * Sends the credit-card repayment-plan requests and passes parsed replies to a CredePlanView. Each
 * public method encodes its arguments with Des3Util into a string map, shows the view's loading
 * indicator, and posts the map to one path through OkHttpUtils.jxswPost. The OkHttp callback reads
 * the reply body, logs it, and queues the UI work through AsyncRun.runInMain, where the indicator
 * is dismissed and the fastjson-parsed bean is handed to a view setter. The attached view is the
 * only shared state: onAttach sets it, onDetach clears it, and callbacks check it because a reply
 * can arrive after detach.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.view.CredePlanView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import zm.bus.event.BusProvider;

/**
 * Holds one view reference between onAttach and onDetach and starts any number of independent
 * requests against it, with no queueing or cancelling of earlier calls.
 */
public class CredePlanPresenter extends BasePresenter {
    /**
     * Null until a CredePlanView is attached and again after onDetach, so every callback re-checks
     * it before use.
     */
    protected CredePlanView mainView;

    @Override
    public void onAttach(IBaseView view) {
        // A view of any other type is ignored, so mainView keeps its earlier value (null on first
        // attach) and the guarded request methods below return at once.
        if (view instanceof CredePlanView) {
            mainView = (CredePlanView) view;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference makes replies that land after detach skip the view; requests
        // already sent are not cancelled.
        if (mainView != null) {
            mainView = null;
        }
    }

    /**
     * 定制计划
     */
    public void generateReimbursementPlan(final Context context,
                                          String memberId,
                                          String bankId,
                                          String reimbursementMoney,
                                          String startTime,
                                          String endTime,
                                          String dayCount,
                                          String channel,
                                          String proName,
                                          String cityName) {
        // Each argument passes through Des3Util.encode before it goes into the map, and the key
        // names are the form fields the endpoint receives; a null argument goes to encode
        // unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        map.put("bankId", Des3Util.encode(bankId));
        map.put("reimbursementMoney", Des3Util.encode(reimbursementMoney));
        map.put("startTime", Des3Util.encode(startTime));
        map.put("endTime", Des3Util.encode(endTime));
        map.put("dayCount", Des3Util.encode(dayCount));
        map.put("channel", Des3Util.encode(channel));
        map.put("proName", Des3Util.encode(proName));
        map.put("cityName", Des3Util.encode(cityName));

        // Paired with dismissLoading in both callbacks below, so a failure or a reply both close
        // the indicator this call opens.
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/generateReimbursementPlan", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only closes the indicator: there is no toast, no view
                // callback and no bus event, so the screen stays as it was.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // ResponseBody.string() reads the whole body and can be consumed only once, so it
                // is read here on the callback thread and the final String is captured by the
                // Runnable.
                final String responseText = response.body().string();
                LogUtils.e("定制计划", responseText.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                        // fastjson returns null for empty text. In that case only the loading
                        // indicator is dismissed and no toast is shown.
                        ReimbursementPlanResult basee = JSON.parseObject(responseText.toString(), ReimbursementPlanResult.class);
                        // Nothing in this block reads the HTTP status; the JSON code field alone
                        // decides the outcome.
                        if (basee != null) {
                            // A code of 0 is the success case: an OrderState(100) event goes on
                            // the bus first, then the plan data goes to the view; the bus post
                            // happens even if the view has detached.
                            if (basee.getCode() == 0) {
                                ReimbursementPlanResult.DataResult data = basee.data;
                                BusProvider.getInstance().post(new OrderState(100));
                                if (mainView != null) {
                                    // data may be null here even on success; commitResult receives
                                    // it as parsed.
                                    mainView.commitResult(data);
                                }
                            }
                            // The toast fires for every parsed reply, success or not, and uses the
                            // captured context rather than mainView, so the server message still
                            // shows after the view detaches.
                            ToastUtils.showToast(context, basee.getMessage());
                        }
                    }
                });
            }
        });
    }
    /**
     * 确认计划
     */
    public void confirmPlan(final Context context,String memberId, String planId, String payPass) {
        // Unlike generateReimbursementPlan, this method and those after it return quietly when no
        // view is attached, sending nothing.
        if (mainView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        map.put("planId", Des3Util.encode(planId));
        // The pay password travels only in this map, through Des3Util.encode like the other
        // fields.
        map.put("payPass", Des3Util.encode(payPass));

        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/confirmPlan", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("确认计划", responseText.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                        // Parsed as the plain BaseModel because only the code and message are
                        // used; no data is passed to the view.
                        BaseModel basee = JSON.parseObject(responseText.toString(), BaseModel.class);
                        if (basee != null) {
                            if (basee.getCode() == 0) {
                                // On success the same OrderState(100) event as a generated plan is
                                // posted, but the view gets no direct callback; listeners on the
                                // bus must react.
                                BusProvider.getInstance().post(new OrderState(100));
                            }
                            ToastUtils.showToast(context, basee.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * 查看信用卡
     */
    public void getMemberPlan(final Context context, String memberId, String memberBankId) {
        if (mainView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        // The key is sent with a capital M as written, and the 5-argument overload below uses the
        // same spelling.
        map.put("MemberBankId", Des3Util.encode(memberBankId));

        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/getMemberPlan", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("查看信用卡", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Returning early also skips dismissLoading, which is harmless because
                        // there is no view left to update.
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                        // This reply and the three below have no code check and no toast: the view
                        // is updated only when both the bean and its data object are non-null, so
                        // an error reply just closes the indicator.
                        LookMemberBankPlan basee = JSON.parseObject(responseText.toString(), LookMemberBankPlan.class);
                        if (basee != null) {
                            LookMemberBankPlan.DataResult data = basee.data;
                            if(data!=null){
                                mainView.setBankPlan(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 计划详情
     */
    public void getMemberBankPlanDetail(final Context context, String planId, String status) {
        if (mainView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The plan id goes under the key PlanId with a capital P, unlike planId in confirmPlan.
        map.put("PlanId", Des3Util.encode(planId));
        map.put("status", Des3Util.encode(status));

        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/getMemberBankPlanDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("获取用户计划详情接口", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                        // Same flow as getMemberPlan, but the parsed type and the view setter are
                        // MemberBankPlanDetail ones.
                        MemberBankPlanDetail basee = JSON.parseObject(responseText.toString(), MemberBankPlanDetail.class);
                        if (basee != null) {
                            MemberBankPlanDetail.DataResult data = basee.data;
                            if(data!=null){
                                mainView.setMemberBankPlanDetail(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 查看信用卡详情
     */
    public void bankInfo(final Context context, String memberId, String bankId) {
        if (mainView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        map.put("bankId", Des3Util.encode(bankId));
        mainView.showLoading("加载中...");
        // This path is under creditMemberBank, not creditCard like the others in this class.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberBank/bankInfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("查看信用卡详情", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                        // Reaches setBankInfo only for a non-null data object; no message is shown
                        // either way.
                        BankInfo basee = JSON.parseObject(responseText.toString(), BankInfo.class);
                        if (basee != null) {
                            BankInfo.DataResult data = basee.data;
                            if(data!=null){
                                mainView.setBankInfo(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取用户计划
     */
    public void getMemberPlan(final Context context, String memberId, String memberBankId,int tmrpStatus,int addTime) {
        // Overload of the 3-argument getMemberPlan that adds two int filters and posts to
        // getMemberBankPlan instead of getMemberPlan, yet parses the same LookMemberBankPlan and
        // calls the same setBankPlan, so the view cannot tell which request produced the data.
        if (mainView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        map.put("MemberBankId", Des3Util.encode(memberBankId));
        // The ints become strings by concatenation before encoding, for example tmrpStatus 2
        // becomes "2" and addTime 0 becomes "0".
        map.put("tmrpStatus", Des3Util.encode(tmrpStatus+""));
        // The key is spelled Addtime, with a lower-case t, as sent.
        map.put("Addtime", Des3Util.encode(addTime+""));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/getMemberBankPlan", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) {
                            mainView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("获取用户计划", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        // As in the other requests here, the indicator is dismissed inside the
                        // main-thread block, right before the reply is applied.
                        mainView.dismissLoading();
                        // A reply whose data is null leaves the plan already shown in place
                        // instead of clearing it.
                        LookMemberBankPlan basee = JSON.parseObject(responseText.toString(), LookMemberBankPlan.class);
                        if (basee != null) {
                            LookMemberBankPlan.DataResult data = basee.data;
                            if(data!=null){
                                mainView.setBankPlan(data);
                            }
                        }
                    }
                });
            }
        });
    }
}
