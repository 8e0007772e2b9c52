/*
 * Shows a paged list of collision records from the presenter, with pull-to-refresh and load-more.
 * initData wires both gestures and requests page 0, and refresh and loadMore adjust the page
 * before calling getData. setOrderList takes each batch and appends it to the list the adapter
 * shows. Tapping a row opens CollideRecordDetallActivity with that row's orderId. The other
 * callbacks of the shared view interface are left empty here.
 */
package cn.miratix.app.ui.first.activity;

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
import cn.miratix.app.adapter.CollisionRecordAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.bean.CollideRecordDetailBean;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.bean.PlanToOrderBean;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.bean.TPlanDataBean;
import cn.miratix.app.dialog.LotteryNotuceDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.TPlanPressenter;
import cn.miratix.app.ui.first.mvp.view.TPlanView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollideRecordActivity extends BaseActivity<TPlanPressenter> implements OnListItemClickListener, TPlanView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private CollisionRecordAdapter adapter;
    /**
     * Holds the rows of every batch received since the last refresh, in arrival order; onItemClick
     * reads orderId from it by the clicked position.
     */
    private List<CollideRecordListBean.Data> list = new ArrayList<>();
    /**
     * Zero-based page index sent to the presenter: refresh resets it to 0 and loadMore increments
     * it, so after two load-mores the request is for page 2.
     */
    private int page = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_collide_record);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // The title bar's menu text opens a new LotteryNotuceDialog on each tap.
        return new DefaultTitlebar.Builder(this)
                .setTitle("对撞记录")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("开奖提示")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        new LotteryNotuceDialog(mActivity).show();
                    }
                })
                .create();
    }

    @Override
    public TPlanPressenter initPresenter() {
        return new TPlanPressenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // the refresh/load-more indicators are closed after a fixed delay
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                CollideRecordActivity.this.refresh();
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
                CollideRecordActivity.this.loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Requests the first page, page 0, once both listeners are in place.
        getData();
    }

    public void refresh() {
        // The rows are cleared and the adapter told before page 0 is requested, so the old rows
        // are not left showing. The new batch is then appended by setOrderList.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore() {
        // Incremented before the request, so the first load-more after a refresh asks for page 1.
        page++;
        getData();
    }

    private void getData() {
        // No result is returned here; setOrderList is the view callback that takes an order list.
        mPresenter.getOrderList(mActivity, page);
    }

    @Override
    public void setHomeData(TPlanDataBean.DataResult dataResult) {

    }

    @Override
    public void setRankinrList(List<RankingListBean.Data> listData) {

    }

    @Override
    public void setPlanToOrder(PlanToOrderBean.DataResult dataResult) {

    }

    @Override
    public void setOrderList(List<CollideRecordListBean.Data> listData) {
        // A null batch is ignored. The empty-state stub replaces the list only when this batch and
        // the accumulated list are both empty, which is the case of a first page with nothing in
        // it. An empty later page leaves the existing rows visible.
        if (listData != null) {
            if (listData.size() == 0 && list.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }
            list.addAll(listData);
            // The adapter and layout manager are created on the first non-null batch; every later
            // batch only notifies the existing adapter.
            if (adapter == null) {
                adapter = new CollisionRecordAdapter(mActivity, list, R.layout.item_ollide_record_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();

        }
    }

    @Override
    public void setBlockDetailList(BlocksDetailListBean.DataResult dataResult) {

    }

    @Override
    public void setCollideRecordDetail(CollideRecordDetailBean.DataResult dataResult) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the accumulated list. The detail screen reads the id back under the
        // same "orderId" key.
        startActivity(new Intent(mActivity, CollideRecordDetallActivity.class)
                .putExtra("orderId", list.get(position).orderId));
    }

}
