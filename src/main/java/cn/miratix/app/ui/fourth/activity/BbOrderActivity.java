/*
 * Shows the user's orders in three tabs: pending, completed and exception orders. Selecting a tab
 * sets type to the tab's position and reloads from page 0. getData passes page and type to
 * PoolPresenter.getUserOtcSlaveOrders. Replies arrive through setUserOtcSlaveOrders, which appends
 * to one shared list and attaches the adapter that matches the current type. A row tap opens a
 * detail screen chosen by the order's ordertype and state. An OrderState event with state 5
 * reloads the current tab.
 */
package cn.miratix.app.ui.fourth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.BbOrderAdapter;
import cn.miratix.app.adapter.BbOrderAdapter1;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.OtcPleasePayActivity;
import cn.miratix.app.ui.first.activity.OtcStayReleaseActivity;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.fourth.mvp.presenter.PoolPresenter;
import cn.miratix.app.ui.fourth.mvp.view.PoolView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class BbOrderActivity extends BaseActivity<PoolPresenter> implements OnListItemClickListener,
        PoolView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private List<Fragment> listFragment;
    private int page = 0;
    private List<UserOtcSlaveOrders.Data> list = new ArrayList<>();
    /**
     * Matches the selected tab position (0 to 2); the default of 0 matches the first tab.
     */
    private int type;
    /**
     * Both adapters are built over the same list, and only one is attached to rv_list at a time.
     */
    private BbOrderAdapter adapter;
    private BbOrderAdapter1 adapter1;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_order);
    }


    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("我的订单")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public PoolPresenter initPresenter() {
        return new PoolPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("待处理");
        titles.add("已完成");
        titles.add("异常单");
        // The tabs are added before the listener is registered. The auto-selection of the first
        // tab therefore triggers no refresh, and the first load comes only from the getData call
        // at the end.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles.get(i));
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping the third tab sets type 2, clears the list and requests
                // page 0 of exception orders.
                switch (tab.getPosition()) {
                    case 0:
                        type = 0;
                        refresh();
                        break;
                    case 1:
                        type = 1;
                        refresh();
                        break;
                    case 2:
                        type = 2;
                        refresh();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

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

    /**
     * Both adapters are notified because either one may be the one attached when the list is
     * cleared.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (adapter1 != null) adapter1.notifyDataSetChanged();
        page = 0;
        getData();
    }


    public void loadMore() {
        page = page + 1;
        getData();
    }

    /**
     * The request always uses the current type, so a load-more continues whichever tab is
     * selected.
     */
    private void getData() {
        mPresenter.getUserOtcSlaveOrders(mActivity, page, type);
    }

    /**
     * The position indexes the shared list that the adapter shows. ordertype "0" with state "1"
     * opens OtcPleasePayActivity, and ordertype "0" with any other state opens
     * OtcStayReleaseActivity. ordertype "1" opens OtcSellOrderDetailActivity, and any other
     * ordertype does nothing. Each screen receives orderid and ordertype.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (list.get(position).ordertype.equals("0")) {
            if (list.get(position).state.equals("1")) {
                startActivity(new Intent(mActivity, OtcPleasePayActivity.class)
                        .putExtra("orderId", list.get(position).orderid)
                        .putExtra("ordertype", list.get(position).ordertype));
            } else {
                startActivity(new Intent(mActivity, OtcStayReleaseActivity.class)
                        .putExtra("orderId", list.get(position).orderid)
                        .putExtra("ordertype", list.get(position).ordertype));
            }
        } else if (list.get(position).ordertype.equals("1")) {
            startActivity(new Intent(mActivity, OtcSellOrderDetailActivity.class)
                    .putExtra("orderId", list.get(position).orderid)
                    .putExtra("ordertype", list.get(position).ordertype)
            );
        }
    }

    @Override
    public void setPoolMain(FishPoolBean.DataResult data) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult dataResult) {

    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> datas) {

    }

    @Override
    public void setherMine(String s) {

    }

    @Override
    public void setMasterOrderDetail(MasterOrderDetail.DataResult dataResult) {

    }

    @Override
    public void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> dataList) {

        // A null reply changes nothing.
        if (dataList != null) {
            // An empty page hides the list only when nothing has been loaded yet. An empty later
            // page leaves the loaded rows visible.
            if (dataList.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(dataList);
                // Any non-empty page shows the list again, undoing an earlier empty state.
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // Types 0 and 2 share BbOrderAdapter, which is also given type. Type 1 uses the
            // finished-order layout. A first page (or a tab whose adapter is not shown) builds the
            // adapter over the whole accumulated list; a load-more page only notifies it.
            switch (type) {
                case 0:
                case 2:
                    // A new adapter is built on the first page, or when the other adapter is
                    // attached. For example, switching from tab 0 to tab 2 resets page to 0, so a
                    // new BbOrderAdapter is built with type 2. A load-more on the same tab only
                    // notifies the existing adapter.
                    if (page == 0 || rv_list.getAdapter() != adapter) {
                        adapter = new BbOrderAdapter(mActivity, list, type, R.layout.item_bb_order_list, this);
                        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                        rv_list.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                    break;
                case 1:
                    // Same rule for completed orders, which use BbOrderAdapter1 with its own row
                    // layout.
                    if (page == 0 || rv_list.getAdapter() != adapter1) {
                        adapter1 = new BbOrderAdapter1(mActivity, list, R.layout.item_bb_order_finish_list, this);
                        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                        rv_list.setAdapter(adapter1);
                    }
                    adapter1.notifyDataSetChanged();
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                    break;
            }
        }
    }

    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> dataList) {

    }

    /**
     * Receives OrderState events through Otto. A null event and any state other than 5 are
     * ignored; state 5 clears the list and reloads the current tab from page 0.
     */
    @Subscribe
    public void updateUserState(OrderState orderState) {
        if (orderState == null) {
            return;
        }
        if (orderState.state == 5) {
           refresh();
        }
    }
}
