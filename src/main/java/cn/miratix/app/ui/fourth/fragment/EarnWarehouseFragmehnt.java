/*
 * Shows paged profit repository records for one of two tabs, loaded through ProfitRepoPressenter.
 * The tab index from the constructor is turned into a query type in initData, before the refresh
 * and load-more handlers are set and the first page is requested. Those handlers reset or advance
 * page and request again, and setProfitList appends each reply to the shared list behind a single
 * EarnWarehouseAdapter. Item clicks and setProfitRepo do nothing.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.annotation.SuppressLint;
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
import cn.miratix.app.adapter.EarnWarehouseAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.ProfitRepo;
import cn.miratix.app.bean.ProfitRepoList;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.fourth.mvp.presenter.ProfitRepoPressenter;
import cn.miratix.app.ui.fourth.mvp.view.ProfitRepoView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the constructor that takes the tab index instead of a no-argument
 * one.
 */
@SuppressLint("ValidFragment")
public class EarnWarehouseFragmehnt extends BaseFragment<ProfitRepoPressenter> implements OnListItemClickListener,ProfitRepoView{
    private EarnWarehouseAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    /**
     * Backing list given to the adapter; refresh empties it and each reply is appended to it.
     */
    private List<ProfitRepoList.Data> list = new ArrayList<>();
    /**
     * Zero-based page index; refresh sets it to 0 and loadMore adds one without any upper bound.
     */
    private int page = 0;
    /**
     * Query type sent with each request; it stays at 1 when status is neither 0 nor 1.
     */
    private int type = 1;

    public EarnWarehouseFragmehnt(int status) {
        this.status = status;
    }

    /**
     * Tab index from the constructor; it is read only in initData to choose type.
     */
    private int status;

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.detault_list_refresh,null);
    }

    @Override
    public ProfitRepoPressenter initPresenter() {
        return new ProfitRepoPressenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // tab 0 queries type 1, tab 1 queries type 0
        switch (status){
            case 0:
                type = 1;
                break;
            case 1:
                type = 0;
                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // Refresh and load-more stop after a fixed 1000 ms, not when the reply arrives.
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
        // The adapter is told about the emptied list before page 0 is requested again.
        list.clear();
        if(adapter!=null) adapter.notifyDataSetChanged();
        page=0;
        getData();
    }
    public void loadMore(){
        page=page+1;
        getData();
    }

    private void getData() {
        // The rows come back through setProfitList.
        mPresenter.profitRepoList(mActivity,page,type);
    }

    @Override
    public void setProfitRepo(ProfitRepo.DataResult dataResult) {

    }

    @Override
    public void setProfitList(List<ProfitRepoList.Data> list) {
        // A null reply leaves the rows and the views as they were.
        if(list!=null){
            // Only the empty case changes visibility here. A later reply with rows does not bring
            // refreshLayout back or hide viewStub.
            if(list.size()==0&&this.list.size()==0){
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }
            this.list.addAll(list);
            // The adapter over the full accumulated list is set once per list view and notified
            // on later responses.
            if(rv_list.getAdapter()==null){
                adapter = new EarnWarehouseAdapter(mActivity,this.list,R.layout.item_earn_warehouse_list,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setNestedScrollingEnabled(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
