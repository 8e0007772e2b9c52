/*
 * Shows a paged list of EnergyList.Data rows with pull-to-refresh and load-more, fetched ten at a
 * time through MineFieldEnergyPresenter. refresh clears the list and restarts at page 0, and
 * loadMore raises the page index before it requests. The presenter calls seEnergyList with each
 * page, which appends the rows, builds the adapter once and notifies it afterwards. An empty reply
 * while nothing is loaded swaps the list for the empty-state stub. The spinners close on a
 * one-second timer, independent of the reply.
 */
package cn.miratix.app.ui.first.activity;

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
import cn.miratix.app.adapter.FeeOrderAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.EnergyList;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldEnergyPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldEnergyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FeeOrderActivity extends BaseActivity<MineFieldEnergyPresenter> implements OnListItemClickListener, MineFieldEnergyView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private FeeOrderAdapter adapter;
    /**
     * Zero-based page index sent with every request.
     */
    private int page = 0;
    private List<EnergyList.Data> list = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_refresh);

    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("电费订单").setLineHeight(0.0f).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public MineFieldEnergyPresenter initPresenter() {
        return new MineFieldEnergyPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                // The refresh spinner is closed after one second, whatever the state of the
                // request.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //加载完成
                        refreshlayout.finishRefresh();

                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                loadMore();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //加载完成
                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        getData();
    }

    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The index moves before the request, so an empty page is skipped rather than retried. For
        // example, after pages 0 and 1 have loaded, an empty page 2 makes the next load-more ask
        // for page 3.
        page++;
        getData();
    }

    private void getData() {
        // Always asks for ten rows; after two load-mores the request is page 2, size 10.
        mPresenter.getEnergyList(mActivity, page, 10);
    }


    @Override
    public void setInvestList(List<UserInvestList.Data> investList) {

    }

    @Override
    public void seEnergyList(List<EnergyList.Data> dataList) {
        // A null list changes nothing on screen.
        if (dataList != null) {
            if (dataList.size() == 0) {//无数据
                // An empty page that arrives after rows have loaded keeps those rows visible.
                if (list.size() == 0) {
                    //显示暂无数据视图
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {//有数据
                //添加数据
                list.addAll(dataList);
            }


            // The adapter is built once over the full list and notified on every later non-null
            // response, including empty ones.
            if (adapter == null) {
                // The adapter is built over the shared list itself, so appending to the list and
                // calling notifyDataSetChanged is enough to show new rows.
                adapter = new FeeOrderAdapter(mActivity, list, R.layout.item_fee_order_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();
            } else {
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
