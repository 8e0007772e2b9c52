/*
 * Lists repayment plan rows of type BankPlanList for one bank id, filtered by an order status
 * chosen from the constructor's tab index. initData wires pull-to-refresh, disables load-more and
 * asks CredePlanPresenter.getMemberPlan for the rows. The presenter answers through setBankPlan,
 * which appends into the shared list and switches between the list and the empty view. refresh
 * clears the list and asks again, and it runs on a pull or when an OrderState event arrives with
 * state 6 or 102. Tapping a row opens RepayPlanOrderDetailActivity for that row.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.RepayPlanOrderListAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.BankPlanList;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;
import cn.miratix.app.bean.RepayPalnlist;
import cn.miratix.app.dialog.InputPayPwdDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.RepayPlanOrderDetailActivity;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.CredePlanPresenter;
import cn.miratix.app.ui.first.mvp.view.CredePlanView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 代还计划流水
 */
@SuppressLint("ValidFragment")
public class RepayPlanOrderFragment extends BaseFragment<CredePlanPresenter> implements OnListItemClickListener, View.OnClickListener, CredePlanView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private RepayPlanOrderListAdapter adapter;
    /**
     * Rows shown by the adapter; replies are appended here, so only refresh empties it.
     */
    private List<BankPlanList> list = new ArrayList<>();
    private int page = 0;
    private String orderId = "";
    private InputPayPwdDialog inputPwdDialog;
    /**
     * Status code sent to the presenter, set once by the constructor and never changed afterwards.
     */
    private int orderStatus;
    private String bankId = "";

    /**
     * 显示待审核、尚未还款、已还订单、还款失败列表
     *
     * @param status 1、代还审核中订单
     *               2、尚未还款订单
     *               3、代还失败订单
     *               4、已还款订单
     */
    public RepayPlanOrderFragment(int status, String bankId) {
        this.bankId = bankId;
        // Tab index to server code: 0 gives 9999, 1 gives 1, 2 gives 3, 3 gives 5 and 4 gives 2;
        // any other index leaves orderStatus at 0.
        switch (status) {
            case 0://全部
                orderStatus = 9999;
                break;
            case 1://待审核
                orderStatus = 1;
                break;
            case 2://还款中
                orderStatus = 3;
                break;
            case 3://还款失败
                orderStatus = 5;
                break;
            case 4://已完成
                orderStatus = 2;
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The whole row goes as the dataBean extra, with its tmrp_id and tmrp_status also passed
        // separately as planId and status.
        startActivity(new Intent(mActivity, RepayPlanOrderDetailActivity.class)
                .putExtra("dataBean", list.get(position))
                .putExtra("planId", list.get(position).tmrp_id)
                .putExtra("status", list.get(position).tmrp_status));
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_purchase_record, null);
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
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more is disabled, so the load-more listener below does not fire and loadMore is
        // reached only by a direct call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        getData();
    }

    public void refresh() {
        // Clearing and notifying first empties the screen, so the reply that follows is not
        // appended onto stale rows.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore() {
        page++;
        getData();
    }

    private void getData() {
        // The request carries the member id, bank id, orderStatus and a fixed 9999; the page field
        // is not passed.
        mPresenter.getMemberPlan(mActivity, MyApplication.memberId, bankId, orderStatus, 9999);
    }

    @Subscribe
    public void updateUserState(OrderState event) {
        // States 6 and 102 each reload the list, while a null event or any other state is ignored.
        if (event != null) {
            if (event.state == 6) {//刷新数据
                refresh();
            }
        }
        if (event != null) {
            if (event.state == 102) {//刷新数据
                refresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void getOrderList(List<RepayPalnlist.Data> data) {

    }

    @Override
    public void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult bankPlanResult) {

    }

    @Override
    public void setBankPlan(LookMemberBankPlan.DataResult dataResult) {
        // A null result leaves the screen as it is; a non-null result must carry a non-null list,
        // since its size is read directly.
        if (dataResult != null) {
            List<BankPlanList> data = dataResult.list;
            // An empty reply shows the empty view only when nothing is loaded yet; otherwise the
            // current rows stay visible.
            if (data.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(data);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // The adapter is built on the first reply with this fragment as row listener; later
            // replies hand it the same list again and notify it.
            if (adapter == null) {
                adapter = new RepayPlanOrderListAdapter(mActivity, list, R.layout.item_repay_plan_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
                // Touch-mode focus is turned off before requestFocus, so taps on the list do not
                // first move focus to it.
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();
            } else {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setBankInfo(BankInfo.DataResult dataResult) {

    }

    @Override
    public void commitResult(ReimbursementPlanResult.DataResult dataBean) {

    }
}
