/*
 * Shows a refreshable list of SaleQuota rows under the title 可售额度, backed by one list that a
 * SaleQuotaAdapter reads. initData seeds that list with placeholder rows and wires the
 * RecyclerView and the pull-to-refresh and load-more gestures, then calls getData. Rows reach the
 * screen through setRecordList, which appends them and notifies the adapter. refresh clears the
 * list and resets the page to zero, loadMore advances the page, and both then call getData.
 */
package cn.miratix.app.ui.fourth.activity;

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
import cn.miratix.app.adapter.SaleQuotaAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BonusAssetsDetail;
import cn.miratix.app.bean.SaleQuota;
import cn.miratix.app.bean.StaticAssetsDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.fourth.mvp.presenter.AssetsPresenter;
import cn.miratix.app.ui.fourth.mvp.view.AssetsView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BonusRecordActivity extends BaseActivity<AssetsPresenter> implements OnListItemClickListener, AssetsView{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private SaleQuotaAdapter adapter;
    /**
     * Shared backing list: the adapter reads it, refresh clears it and setRecordList appends to
     * it, so it must stay this same instance.
     */
    private List<SaleQuota.Data> list = new ArrayList<>();
    /**
     * Zero-based page index; after a refresh and two load-mores it is 2.
     */
    private int page = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_refresh);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("可售额度")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {

        // placeholder rows shown before any data arrives
        for (int i=0;i<5;i++){
            list.add(new SaleQuota.Data());
        }

        adapter = new SaleQuotaAdapter(mActivity,list,R.layout.item_sale_list,this);
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_list.setAdapter(adapter);
        // The same focus pair runs again in setRecordList after every delivery.
        rv_list.setFocusableInTouchMode(false);
        rv_list.requestFocus();


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The spinner is closed on a fixed 1000 ms timer, not when rows arrive, so a
                // slower reply lands after the indicator has gone.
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
                // Same 1000 ms close as refresh; page has already advanced by then whether or not
                // any rows come back.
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

    @Override
    public AssetsPresenter initPresenter() {
        return new AssetsPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }


    private void getData() {
    }

    public void refresh(){
        // Clearing and notifying before the fetch removes the placeholder rows and old pages at
        // once; the null check covers a call made before initData has built the adapter.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore(){
        page++;
        getData();
    }

    @Override
    public void setBonusAssetsDetail(BonusAssetsDetail.DataResult dataResult) {

    }

    @Override
    public void setStaticAssetsDetail(StaticAssetsDetail.DataResult dataResult) {

    }

    @Override
    public void setRecordList(List<SaleQuota.Data> list) {
        // A null delivery is ignored entirely, leaving the list and views as they were.
        if (list != null){
            // Because initData seeds five placeholder rows, this.list is empty here only after
            // refresh has cleared it, and only then does an empty delivery hide the refresh layout
            // and show the stub; an empty later page leaves the list visible.
            if (list.size() == 0 && this.list.size() == 0){
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }
            this.list.addAll(list);

            // The adapter built in initData, over the same backing list that refresh and loadMore
            // change, is notified on every delivery.
            adapter.notifyDataSetChanged();
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }


    @Override
    public void commitSuccess(String id) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
