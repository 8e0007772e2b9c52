/*
 * Shows a paged list of the user's OTC slave orders for one order type, loaded through
 * PoolPresenter. initData connects pull-to-refresh and load-more to refresh and loadMore, which
 * reset or advance page and then call getData. The presenter answers through
 * setUserOtcSlaveOrders, which appends rows to the shared list and sets one of two adapters chosen
 * by type. Tapping a row opens an order screen picked from the row's ordertype and state. An
 * OrderState event with state 5 reloads the list from page 0, and the other PoolView callbacks do
 * nothing.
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
import cn.miratix.app.adapter.BbOrderAdapter;
import cn.miratix.app.adapter.BbOrderAdapter1;
import cn.miratix.app.base.BaseFragment;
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
import cn.miratix.app.ui.fourth.activity.OtcSellOrderDetailActivity;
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
 * The lint suppression covers the constructor that takes the order type instead of a no-argument
 * one.
 */
@SuppressLint("ValidFragment")
public class BbOrderFragment extends BaseFragment<PoolPresenter> implements OnListItemClickListener,PoolView{
    private BbOrderAdapter adapter;
    private BbOrderAdapter1 adapter1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    /**
     * Backing list handed to whichever adapter gets built, so adapters read it directly; refresh
     * empties it and each response appends to it.
     */
    private List<UserOtcSlaveOrders.Data> list = new ArrayList<>();
    /**
     * Zero-based page index sent with every request; refresh sets it back to 0 and loadMore adds
     * one.
     */
    private int page = 0;
    /**
     * Sent with each request and used to pick the adapter: 0 and 2 use BbOrderAdapter with
     * item_bb_order_list, 1 uses BbOrderAdapter1 with item_bb_order_finish_list; any other value
     * appends rows but sets no adapter.
     */
    private int type;

    public BbOrderFragment(int type) {
        this.type = type;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.detault_list_layout,null);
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The spinner stops after a fixed 1000 ms, whether or not the response has arrived
                // by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
        getData();
    }

    public void refresh(){
        // The list is emptied and the adapters notified before the new request goes out, so the
        // view matches the empty list until page 0 returns.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (adapter1 != null) adapter1.notifyDataSetChanged();
        page=0;
        getData();
    }
    public void loadMore(){
        // No upper bound is kept, and an empty reply does not step page back, so each further pull
        // asks for the next page number.
        page=page+1;
        getData();
    }

    private void getData() {
        // The result comes back through setUserOtcSlaveOrders, not as a return value.
        mPresenter.getUserOtcSlaveOrders(mActivity,page,type);
    }

    @Override
    public void onItemClick(View view, int position) {
        // For ordertype "0", state "1" opens OtcPleasePayActivity and any other state opens
        // OtcStayReleaseActivity; ordertype "1" opens OtcSellOrderDetailActivity; other ordertype
        // values open nothing. Each screen receives the orderid and ordertype extras.
        if(list.get(position).ordertype.equals("0")){
            if(list.get(position).state.equals("1"))
                startActivity(new Intent(mActivity,OtcPleasePayActivity.class).putExtra("orderId",list.get(position).orderid).putExtra("ordertype",list.get(position).ordertype));
            else
                startActivity(new Intent(mActivity,OtcStayReleaseActivity.class).putExtra("orderId",list.get(position).orderid).putExtra("ordertype",list.get(position).ordertype));

        }else if(list.get(position).ordertype.equals("1")){
            startActivity(new Intent(mActivity,OtcSellOrderDetailActivity.class).putExtra("orderId",list.get(position).orderid).putExtra("ordertype",list.get(position).ordertype));
        }
    }

    /**
     * This and the following PoolView callbacks have empty bodies here; only setUserOtcSlaveOrders
     * is acted on.
     */
    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> list) {

    }

    @Override
    public void setPoolMain(FishPoolBean.DataResult dataResult) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult dataResult) {

    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> list) {

    }

    @Override
    public void setMasterOrderDetail(MasterOrderDetail.DataResult dataResult) {

    }

    @Override
    public void setherMine(String msg) {

    }

    @Override
    public void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> list) {
        // A null reply changes neither the held rows nor the visibility of the list and the empty
        // view.
        if(list!=null){
            // The empty view appears only when nothing is held and nothing arrived, as on a first
            // page with no rows. An empty later page keeps the current rows; a page with rows
            // shows the list again.
            if(list.size()==0&&this.list.size()==0){
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }else if(list.size()>0){
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // Appending to this.list updates what the adapter already holds, so the notify below
            // is enough to show the new rows.
            this.list.addAll(list);
            switch (type){
                case 0:
                case 2:
                    // The adapter is built once per list view over the whole accumulated list;
                    // later responses only notify it.
                    if (rv_list.getAdapter() == null) {
                        adapter = new BbOrderAdapter(mActivity,this.list,type,R.layout.item_bb_order_list,this);
                        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                        rv_list.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                    break;
                case 1:
                    if (rv_list.getAdapter() == null) {
                        adapter1 = new BbOrderAdapter1(mActivity,this.list,R.layout.item_bb_order_finish_list,this);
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

    /**
     * Receives OrderState messages as an Otto subscriber; null messages and any state other than 5
     * are ignored.
     */
    @Subscribe
    public void updateUserState(OrderState msg) {
        if(msg!=null){
            if(msg.state==5){
                refresh();
            }
        }
    }
}
