/*
 * Shows one tab of the user's quick-order records as a pull-to-refresh, paged list, and opens a
 * detail screen for a tapped row. The constructor turns the tab index into a status code. getData
 * sends the page, type and that code through the presenter. Results come back through the
 * QuickOrderView callback setOrderList, which appends each page to the list the adapter renders.
 * refresh and loadMore only reset or advance the page (refresh also empties the list) before
 * calling getData, so the list and the page counter together hold the paging state, and an Otto
 * event with state 5 restarts from the first page.
 */
package cn.miratix.app.ui.first.fragment;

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
import cn.miratix.app.adapter.QuickOrderListAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.QuickOrderBean;
import cn.miratix.app.bean.QuickOrderDetailBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.PleasePayActivity;
import cn.miratix.app.ui.first.activity.SellStayReleaseActivity;
import cn.miratix.app.ui.first.activity.StayReleaseActivity;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.QuickOrderPresenter;
import cn.miratix.app.ui.first.mvp.view.QuickOrderView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖币订单记录
 */
@SuppressLint("ValidFragment")
public class BuySellOrderRecordFragment1 extends BaseFragment<QuickOrderPresenter>
        implements OnListItemClickListener, QuickOrderView, View.OnClickListener {

    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    
    private QuickOrderListAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; rows are appended here and the adapter is
     * only notified, so this list must not be replaced with a new instance.
     */
    private List<QuickOrderBean.Data> list = new ArrayList<>();
    /**
     * Zero-based page sent with each request; refresh resets it to 0 and loadMore increments it
     * before requesting.
     */
    private int page = 0;
    private String orderId = "";
    private int type = 0;
    /**
     * Status code sent with each request; set once in the constructor and left at the int default
     * 0 when orderType is outside 0 to 4.
     */
    private int orderStatus;

    /**
     * Maps the tab index orderType to a status code, e.g. orderType 2 gives orderStatus 5 and
     * orderType 0 gives 9999; type is stored unchanged and sent as its own request parameter.
     */
    public BuySellOrderRecordFragment1(int orderType , int type) {
        this.type = type;
        switch (orderType){
            case 0:
                orderStatus = 9999;
                break;
            case 1:
                orderStatus = 2;
                break;
            case 2:
                orderStatus = 5;
                break;
            case 3:
                orderStatus = 3;
                break;
            case 4:
                orderStatus = 6;
                break;
        }
    }
    
    @Override
    public View initFragment(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return View.inflate(mActivity, R.layout.fragment_purchase_record, null);
    }

    @Override
    public QuickOrderPresenter initPresenter() {
        return new QuickOrderPresenter();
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
                // The spinner is closed after a fixed one second by a new Handler, not when the
                // data actually arrives.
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

    /**
     * Clears the rows and notifies the adapter first so it never shows stale rows against an
     * emptied list, then requests page 0.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The page is advanced before the request, so the first loadMore after a refresh asks for
        // page 1.
        page++;
        getData();
    }


    private void getData() {
        // Both type and orderStatus are converted to strings and passed through Des3Util.encode;
        // the page number is sent as a plain int.
        mPresenter.getOrderList(mActivity,page, Des3Util.encode(type+""),
                Des3Util.encode(orderStatus+""));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Routes by the row's type and ordertype strings: type "0" with ordertype "1" opens
        // PleasePayActivity, type "0" with any other ordertype opens StayReleaseActivity, type "1"
        // opens SellStayReleaseActivity, and any other type does nothing. Each screen receives the
        // row's id as orderId and its cid.
        if (list.get(position).type.equals("0")){
            if (list.get(position).ordertype.equals("1")){
                startActivity(new Intent(mActivity, PleasePayActivity.class)
                        .putExtra("orderId",list.get(position).id)
                        .putExtra("cid",list.get(position).cid));
            } else {
                startActivity(new Intent(mActivity, StayReleaseActivity.class)
                        .putExtra("orderId",list.get(position).id)
                        .putExtra("cid",list.get(position).cid));
            }
        }else if (list.get(position).type.equals("1")){
            startActivity(new Intent(mActivity, SellStayReleaseActivity.class)
                    .putExtra("orderId",list.get(position).id)
                    .putExtra("cid",list.get(position).cid));
        }
    }

    @Override
    public void setOrderList(List<QuickOrderBean.Data> beanList) {
        // A null batch is ignored. An empty batch swaps in the empty view only when no rows are
        // loaded yet, so an empty later page keeps the rows already shown.
        if (beanList != null) {
            if (beanList.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(beanList);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
                // The adapter and layout manager are created on the first non-empty batch only;
                // later batches reuse them and just notify.
                if (rv_list.getAdapter() == null) {
                    adapter = new QuickOrderListAdapter(mActivity,list,
                            R.layout.item_order_record_list,this);
                    LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                    rv_list.setLayoutManager(manager);
                    rv_list.setAdapter(adapter);
                }
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setOrderDetail(QuickOrderDetailBean.DataResult beanList) {
    }

    /**
     * 刷新页面
     *
     * @param orderState
     */
    @Subscribe
    public void updateUserState(OrderState orderState) {
        if (null != orderState) {
            // Only state 5 reloads from the first page; any other state is ignored.
            if (orderState.state == 5) {
                refresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

}
