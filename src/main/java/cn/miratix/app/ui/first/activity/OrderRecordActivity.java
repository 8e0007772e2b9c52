/*
 * Shows a paged, filterable list of orders and opens a detail screen for the tapped order.
 * initData wires pull-to-refresh, load-more and a filter popup, then asks the presenter for page
 * 0. The presenter answers through setOrderList, which appends each non-empty page to one shared
 * list behind a single adapter. Refresh clears that list and restarts at page 0, load-more asks
 * for the next page, and a filter choice replaces type and state before refreshing. The position
 * onItemClick receives indexes the same list the adapter displays.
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
import cn.miratix.app.adapter.OrderListAdapter;
import cn.miratix.app.adapter.QuickOrderListAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.QuickOrderBean;
import cn.miratix.app.bean.QuickOrderDetailBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.pop.OrderStatePopwin;
import cn.miratix.app.ui.first.mvp.presenter.QuickOrderPresenter;
import cn.miratix.app.ui.first.mvp.view.QuickOrderView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录界面
 */
public class OrderRecordActivity extends BaseActivity<QuickOrderPresenter> implements OnListItemClickListener, QuickOrderView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private OrderListAdapter adapter1;
    private QuickOrderListAdapter adapter;
    /**
     * Zero-based page index sent to the presenter; refresh resets it to 0 and loadMore increments
     * it.
     */
    private int page = 0;
    /**
     * Filter popup, created in initData; until then the menu button does nothing.
     */
    private OrderStatePopwin popu;
    /**
     * Passed through Des3Util.encode on every getData call. The popup's choice is stored here so
     * refresh and load-more keep the same filter.
     */
    private String type = "9999";
    /**
     * Second filter value, handled like type: encoded on each request and replaced from the
     * popup's choice.
     */
    private String state = "9999";
    /**
     * Accumulates every page received since the last refresh; the adapter holds this same list, so
     * each change must be followed by a notify call.
     */
    private List<QuickOrderBean.Data> list = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_order_record);
    }


    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("订单记录")
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuImage(R.drawable.order_screen)
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        // The popup exists only after initData has run, so a menu tap before that
                        // is ignored; the popup is anchored to view_line.
                        if (popu != null) {
                            popu.showShopSortPop1(mActivity, view_line);
                        }
                    }
                })
                .create();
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
        if (getIntent() != null) {
            String orcType = getIntent().getStringExtra("orcType");
            if (orcType.equals("5")) {

            } else if (orcType.equals("6")) {


            }
        }
        // The refresh indicator is stopped on a fixed one-second timer rather than when the
        // response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        popu = new OrderStatePopwin(mActivity);
        // A filter choice updates both values and then refreshes, so results loaded under the
        // previous filter are cleared and paging restarts at 0.
        popu.setOnCommitPwdListener(new OrderStatePopwin.CommitSelectListener() {
            @Override
            public void onGetCommit(String type1, String state1) {
                type = type1;
                state = state1;
                refresh();
            }
        });
        // The initial load uses page 0 and the default filter values.
        getData();
    }

    public void refresh() {
        // Clearing before notifying keeps the adapter from reading positions that no longer exist;
        // page returns to 0 so the next response starts the list anew.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore() {
        // Increments before requesting, so after the initial load the first load-more asks for
        // page 1.
        page++;
        getData();
    }

    private void getData() {
        // Both filter values are encoded on every call; the response comes back through
        // setOrderList.
        mPresenter.getOrderList(mActivity, page, Des3Util.encode(type), Des3Util.encode(state));
    }


    @Override
    public void onItemClick(View view, int pos) {

        // Routes by the item's type and ordertype. Type 0 with ordertype 1 opens
        // PleasePayActivity, type 0 with any other ordertype opens StayReleaseActivity, type 1
        // opens SellStayReleaseActivity, and any other type does nothing. Each screen receives the
        // order's id and cid.
        if (list.get(pos).type.equals("0")) {
            if (list.get(pos).ordertype.equals("1")) {
                startActivity(new Intent(mActivity, PleasePayActivity.class).putExtra("orderId", list.get(pos).id).putExtra("cid", list.get(pos).cid));
            } else {
                startActivity(new Intent(mActivity, StayReleaseActivity.class).putExtra("orderId", list.get(pos).id).putExtra("cid", list.get(pos).cid));
            }
        } else if (list.get(pos).type.equals("1")) {
            startActivity(new Intent(mActivity, SellStayReleaseActivity.class).putExtra("orderId", list.get(pos).id).putExtra("cid", list.get(pos).cid));
        }
    }


    @Override
    public void setOrderList(List<QuickOrderBean.Data> mlist) {
        // A null response is ignored. An empty page shows the empty view only when nothing has
        // been loaded yet, so an empty load-more page leaves earlier results on screen.
        if (mlist != null) {
            if (mlist.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                // Appending rather than replacing is what makes load-more pages stack below the
                // earlier ones.
                list.addAll(mlist);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
                // The adapter is built once over the accumulated list and notified after each
                // non-empty page.
                if (adapter == null) {
                    adapter = new QuickOrderListAdapter(mActivity, list, R.layout.item_order_record_list, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                }
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Detail results are not used on this screen; the method only satisfies the view interface.
     */
    @Override
    public void setOrderDetail(QuickOrderDetailBean.DataResult orderDetail) {

    }
}
