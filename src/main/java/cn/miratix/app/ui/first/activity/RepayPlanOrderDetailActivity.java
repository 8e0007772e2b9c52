/*
 * Shows the detail of one repayment plan and lets the user cancel it. initData reads planId,
 * status and a serialized BankPlanList from the intent and asks CredePlanPresenter for the plan
 * detail. The presenter calls back into setMemberBankPlanDetail, which fills the header from the
 * first plan entry and the record list from the bill list. Tapping tv_cancel posts the encoded
 * planId straight through OkHttpUtils. On result code 0 it posts OrderState(102) on the bus and
 * closes the screen; the other CredePlanView callbacks do nothing here.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.RepaymentRecordAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.BankPlanList;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.CredePlanPresenter;
import cn.miratix.app.ui.first.mvp.view.CredePlanView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class RepayPlanOrderDetailActivity extends BaseActivity<CredePlanPresenter>  implements OnListItemClickListener, CredePlanView, View.OnClickListener {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_add_date)
    TextView tv_add_date;
    @BindView(R.id.tv_amount)
    TextView tv_amount;


    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_amount1)
    TextView tv_amount1;
    @BindView(R.id.tv_repaid_amount)
    TextView tv_repaid_amount;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_norepay)
    TextView tv_norepay;


    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Both start as empty strings but are overwritten in initData, and getStringExtra returns null
     * when an extra is absent.
     */
    private String planId = "";
    private String status = "";

    /**
     * This list backs the records adapter, and setMemberBankPlanDetail appends to it. A second
     * callback would therefore add rows to the same list and build a new adapter around it.
     */
    private List<MemberBankPlanDetail.DataResult.Billlist> list = new ArrayList<>();
    private RepaymentRecordAdapter adapter;

    private InputTransPwdDialog inputDialog;

    private BankPlanList datABean = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_repayment_plan_order_detail);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("计划详情")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {

        planId = getIntent().getStringExtra("planId");
        status = getIntent().getStringExtra("status");
        datABean = (BankPlanList) getIntent().getSerializableExtra("dataBean");
        // The detail arrives asynchronously through setMemberBankPlanDetail, and the status extra
        // is passed to the presenter exactly as received.
        mPresenter.getMemberBankPlanDetail(mActivity, planId, status);

    }

    @Override
    public CredePlanPresenter initPresenter() {
        return new CredePlanPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void setBankInfo(BankInfo.DataResult dataResult) {

    }

    @Override
    public void commitResult(ReimbursementPlanResult.DataResult dataResult) {

    }

    @Override
    public void setBankPlan(LookMemberBankPlan.DataResult dataResult) {

    }

    @Override
    public void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult dataResult) {

        if (dataResult != null) {
            List<BankPlanList> listplanList = dataResult.listplanList;
            // Only the first entry of listplanList feeds the header, and any further entries are
            // ignored.
            if (listplanList != null && listplanList.size() > 0) {

                // Shows the account followed by its last four characters in parentheses, so
                // "6222001234" becomes "6222001234(1234)". The substring requires tmb_account to
                // have at least four characters.
                tv_name.setText(listplanList.get(0).tmb_account + "(" + listplanList.get(0).tmb_account.substring(listplanList.get(0).tmb_account.length() - 4, listplanList.get(0).tmb_account.length()) + ")");
                tv_order_amount.setText("订单金额：" + listplanList.get(0).tmrp_reimbursement_money + "元");
                tv_amount.setText(listplanList.get(0).tmrp_reimbursement_money);
                tv_amount1.setText(listplanList.get(0).tmrp_reimbursement_money);
                tv_add_date.setText(listplanList.get(0).addDate);
                tv_order_no.setText("订单：" + listplanList.get(0).tmrp_plan_number);
                tv_city.setText(listplanList.get(0).tmrp_province + listplanList.get(0).tmrp_city);
                // Money strings are parsed as BigDecimal and shown through doubleValue, so
                // "100.50" displays as "100.5" and "100" as "100.0". A non-numeric string throws
                // NumberFormatException.
                BigDecimal complete_money = new BigDecimal(listplanList.get(0).complete_money);
                tv_repaid_amount.setText(complete_money.doubleValue() + "");
                BigDecimal wait_money = new BigDecimal(listplanList.get(0).wait_money);
                tv_norepay.setText(wait_money.doubleValue() + "");
                // A count of "1" shows once per day, and every other value, "2" included, shows
                // twice per day.
                if (listplanList.get(0).tmrp_reimbursement_count.equals("1")) {
                    tv_count.setText("一日一次");
                } else {
                    tv_count.setText("一日两次");
                }

                // This local status shadows the field. Only codes 1, 2, 3 and 5 set the label,
                // colour and cancel visibility: cancel stays visible for 1 and 5 and is hidden for
                // 2 and 3. Any other code leaves the layout defaults in place.
                String status = listplanList.get(0).tmrp_status;
                if (status.equals("1")) {
                    tv_order_state.setText("执行中");
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_order_state.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                } else if (status.equals("2")) {
                    tv_order_state.setText("已取消");
                    tv_cancel.setVisibility(View.GONE);
                    tv_order_state.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                } else if (status.equals("3")) {
                    tv_order_state.setText("已完成");
                    tv_cancel.setVisibility(View.GONE);
                    tv_order_state.setTextColor(mActivity.getResources().getColor(R.color.green));
                } else if (status.equals("5")) {
                    tv_order_state.setText("异常");
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_order_state.setTextColor(mActivity.getResources().getColor(R.color.red));
                }
            }

            List<MemberBankPlanDetail.DataResult.Billlist> billList = dataResult.list;
            // The records adapter is created only for a non-empty bill list. A null or empty list
            // leaves rv_list without an adapter.
            if (billList != null && billList.size() > 0) {
                list.addAll(billList);
                adapter = new RepaymentRecordAdapter(mActivity, list, R.layout.item_repayment_record_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
                rv_list.requestFocus();
            }
        }

    }

    @OnClick(R.id.tv_cancel)
    @Override
    public void onClick(View v) {
        // Clicks reach this method through the binding's debouncing listener, and the id check
        // limits the action to tv_cancel.
        if (v.getId() == R.id.tv_cancel) {
            cancelPlan();
        }
    }



    private void cancelPlan() {

        Map<String,String> map=new HashMap<>();
        // The planId is sent as the only form field, encoded with Des3Util before sending.
        map.put("planId", Des3Util.encode(planId));

        showLoading("加载中...");
        // OkHttp runs these callbacks off the main thread, so view work is posted back through
        // AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/updateMemberPlan", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs off the main thread, so the dialog is dismissed and the failure
                // message shown through runInMain.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read into a final string once, because OkHttp's body can be consumed
                // only a single time, and the runnable then uses that copy.
                final String responseStr = response.body().string();
                LogUtils.e("取消计划", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result shows nothing. On code 0 the screen posts
                        // OrderState(102) to the bus for any subscriber and then finishes. The
                        // server message is toasted on both success and failure.
                        BaseModel baseModel = JSON.parseObject(responseStr.toString(), BaseModel.class);
                        if (baseModel != null) {
                            if (baseModel.getCode() == 0) {
                                BusProvider.getInstance().post(new OrderState(102));
                                finish();
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onItemClick(View v, int position) {

    }
}
