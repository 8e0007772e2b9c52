/*
 * Shows one bank card passed in the "dataBean" extra, together with the repayment plans tied to
 * it. initData fills the card header from the extra and asks CredePlanPresenter for the member's
 * plans for that card. The presenter answers through setBankPlan, which fills the three status
 * counters and the plan list. The list field is shared between setBankPlan and onItemClick, so a
 * tapped row position indexes the last loaded plans. Otto OrderState events either close the
 * screen or repeat the plan request, and the two text buttons open the plan screens for the same
 * card.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.adapter.RepayStartPlanOrderListAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.BankPlanList;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.CredePlanPresenter;
import cn.miratix.app.ui.first.mvp.view.CredePlanView;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LookCardDetailActivity extends BaseActivity<CredePlanPresenter> implements View.OnClickListener, OnListItemClickListener, CredePlanView  {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_look_card_detail);
    }

    @Override
    public CredePlanPresenter initPresenter() {
        return new CredePlanPresenter();
    }

    @Override
    public void onAttachView() {
        // Links the presenter to this activity, so its answers come back through the CredePlanView
        // callbacks such as setBankPlan.
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("查看银行卡")
                .setLineHeight(1.0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @BindView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_quota)
    TextView tv_quota;
    @BindView(R.id.tv_bill_date)
    TextView tv_bill_date;
    @BindView(R.id.tv_repay_date)
    TextView tv_repay_date;
    @BindView(R.id.tv_finish_number)
    TextView tv_finish_number;
    @BindView(R.id.tv_start_number)
    TextView tv_start_number;
    @BindView(R.id.tv_cancel_number)
    TextView tv_cancel_number;
    @BindView(R.id.tv_customized_plan)
    TextView tv_customized_plan;
    @BindView(R.id.tv_select_way)
    TextView tv_select_way;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @Override
    public void initData() {
        // The card arrives as a Serializable extra. When it is missing, nothing is filled in and
        // no plan request is made, and both buttons do nothing because onClick checks the same
        // field.
        dataBean=(CardList.Data) getIntent().getSerializableExtra("dataBean");
        if (dataBean!=null){
            // Glide shows default_img while loading, when the load fails, and when tsbi_icon is
            // null.
            Glide.with(mActivity)
                    .load(dataBean.tsbi_icon)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(iv_bank_logo);
            tv_bank_name.setText(dataBean.tsbi_name);
            tv_quota.setText(dataBean.tmb_lines);
            // The raw tmb_account is passed through AtyUtils.frormatCard, and only the returned
            // text reaches the view.
            String formatBank = AtyUtils.frormatCard(dataBean.tmb_account);
            tv_bank_no.setText(formatBank);
            // Bill and repayment days are shown with the 号 suffix; for example, tmb_bill_day 5
            // gives "账单日 5号".
            tv_bill_date.setText("账单日 "+dataBean.tmb_bill_day+"号");
            tv_repay_date.setText("还款日 "+dataBean.tmb_reimbursement_day+"号");
            // Requests the plans for this card for the current member; the answer arrives in
            // setBankPlan.
            mPresenter.getMemberPlan(mActivity, MyApplication.memberId,dataBean.tmb_id);
        }
    }

    @OnClick(value = {R.id.tv_customized_plan, R.id.tv_select_way})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_customized_plan://定制计划
                // Both buttons need the card, so a tap made when no card was received is ignored.
                if (dataBean == null) return;
                // The plan setup screen gets the whole card object, while the plan list screen
                // below gets only its tmb_id.
                startActivity(new Intent(mActivity, SelectPassWayActiivty.class).putExtra("dataBean",dataBean));
                break;
            case R.id.tv_select_way://我的还款定制计划
                if (dataBean == null) return;
                startActivity(new Intent(mActivity, RepayPlanActiivty.class).putExtra("bankId",dataBean.tmb_id));
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same list that setBankPlan refills, so the plan, its tmrp_id
        // and its tmrp_status all come from one entry.
        startActivity(new Intent(mActivity, RepayPlanOrderDetailActivity.class)
                .putExtra("dataBean",list.get(position))
                .putExtra("planId",list.get(position).tmrp_id)
                .putExtra("status",list.get(position).tmrp_status));
    }

    @Subscribe
    public void updateUserState(OrderState mOrderState) {
        // State 100 closes this screen, and state 102 repeats the plan request from initData so
        // the counters and list show fresh data; other states are ignored.
        if (mOrderState != null && mOrderState.state == 100) {

            finish();
        }
        if (mOrderState != null && mOrderState.state == 102) {
            mPresenter.getMemberPlan(mActivity, MyApplication.memberId,dataBean.tmb_id);

        }

    }

/**
 * Plan submission results are not used on this screen.
 */
@Override
public void commitResult(ReimbursementPlanResult.DataResult result) {

    }

    private RepayStartPlanOrderListAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on every setBankPlan, so row
     * positions match the latest response.
     */
    private List<BankPlanList> list = new ArrayList<>();
    private CardList.Data dataBean;
    @Override
    public void setBankPlan(LookMemberBankPlan.DataResult result) {
        if (result!=null){
            // The completed and in-progress counts are wrapped in font tags and rendered with
            // Html.fromHtml so only the number is colored; the cancelled count stays plain text.
            String finishNumber="已完成（<font color=\"#0060FF\">"+result.head.completeCount+"</font>）";
            tv_finish_number.setText(Html.fromHtml(finishNumber));
            String startPlan="进行中（<font color=\"#2CAF7D\">"+result.head.executingCount+"</font>）";
            tv_start_number.setText(Html.fromHtml(startPlan));
            String caneclNumber="已取消（"+result.head.cancelCount+"）";
            tv_cancel_number.setText(caneclNumber);
            //定制计划
            List<BankPlanList> plans = result.list;
            // The list is cleared before the size check, so an empty response also drops plans
            // from an earlier load.
            list.clear();
            if (plans!=null&&plans.size()>0){
                list.addAll(plans);
                rv_list.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
                // Every non-empty response builds a new adapter and layout manager rather than
                // notifying the old adapter.
                adapter = new RepayStartPlanOrderListAdapter(mActivity,list,R.layout.item_repay_start_plan_list,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();
            }else {
                // With no plans, the list is hidden and the ViewStub is made visible; calling
                // setVisibility on a ViewStub inflates its layout the first time.
                rv_list.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The bank info and plan detail callbacks from CredePlanView are left empty here.
     */
    @Override
    public void setBankInfo(BankInfo.DataResult result) {

    }

    @Override
    public void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult result) {

    }
}
