/*
 * Shows a paged, pull-to-refresh list of reward entries; the type extra (0 or 1) chooses the title
 * and the reward kind. initIntent stores type, initTitlebar reads it, and initData installs the
 * refresh and load-more handlers and requests page 0. getData asks PoolPresenter.rewardsDetail for
 * the current type and page, and the reply arrives through setCommunityPeople, which appends to
 * one shared list. Of the PoolView callbacks, only setCommunityPeople does anything here.
 */
package cn.miratix.app.ui.fourth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.CommunityPeopleAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.fourth.mvp.presenter.PoolPresenter;
import cn.miratix.app.ui.fourth.mvp.view.PoolView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直推奖励、团队奖励
 * */
public class AwardActiivty extends BaseActivity<PoolPresenter> implements OnListItemClickListener,
        PoolView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Selects both the title and the request; it is sent to the presenter as a string, so 1
     * becomes "1".
     */
    private int type = 0;
    /**
     * Zero-based page index. It resets to 0 on refresh and goes up by one on each load-more.
     */
    private int page = 0;
    /**
     * All pages accumulate in this one list, and the adapter is built on the same list object, so
     * adding or clearing here shows up after a notify.
     */
    private List<CommunityPeople.Data> list = new ArrayList<>();
    private CommunityPeopleAdapter adapter;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_layout);
    }

    @Override
    public void initIntent(Intent intent) {
        // A missing extra gives 0, the first reward kind.
        type = intent.getIntExtra("type",0);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // The initial value also covers any type outside 0 and 1. Because the title depends on
        // type, initIntent must already have run.
        String title = "直推奖励";
        switch (type){
            case 0:
                title = "直推奖励";
                break;
            case 1:
                title = "团队奖励";
                break;
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The spinner is stopped after a fixed 1000 ms, whether or not the data has
                // arrived by then.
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
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });

        // First request: page 0 for the type taken from the intent.
        getData();
    }

    @Override
    public PoolPresenter initPresenter() {
        return new PoolPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    private void getData(){
        // For example, type 1 and page 2 call rewardsDetail(mActivity, "1", 2).
        mPresenter.rewardsDetail(mActivity,type+"",page);
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void setPoolMain(FishPoolBean.DataResult result) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult result) {

    }
    /**
     * Clears the list and notifies the adapter before the new request, so the RecyclerView never
     * shows rows for entries that have been removed.
     */
    public void refresh(){
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore(){
        // page is increased before the request and has no upper limit; an empty reply leaves the
        // list unchanged.
        page = page +1;
        getData();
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

    }

    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> dataList) {
        // A null reply is ignored completely: the list, the adapter and the visibility all stay as
        // they are.
        if (dataList!=null){
            // The empty view is shown only when this reply is empty and nothing has been loaded
            // yet. An empty later page keeps the rows already shown.
            if (dataList.size()==0&&list.size()==0){
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }
            list.addAll(dataList);
            // The adapter is built over the whole accumulated list on the first response and
            // notified on later ones.
            if (adapter == null) {
                adapter = new CommunityPeopleAdapter(mActivity,list,R.layout.item_aeard_list,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.requestFocus();
        }

    }

}
