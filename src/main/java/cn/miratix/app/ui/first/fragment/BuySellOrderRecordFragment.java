/*
 * Lists quick-trade orders of one kind, buy or sell, filtered by status, with pull-to-refresh,
 * load-more and a tap that opens the matching order screen. The constructor turns the tab index
 * into a status code. getData sends the page and the encoded type and status to
 * QuickOrderPresenter, and setOrderList appends each non-empty result to the shared list field.
 * Refresh clears the list and resets page to 0, and an OrderState event with state 5 does the
 * same. The adapter is made on the first response and reused afterwards.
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

@SuppressLint("ValidFragment")
public class BuySellOrderRecordFragment extends BaseFragment<QuickOrderPresenter> implements OnListItemClickListener, QuickOrderView, View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private QuickOrderListAdapter adapter;
    /**
     * Holds all rows loaded since the last refresh, and onItemClick indexes into it by position.
     */
    private List<QuickOrderBean.Data> list = new ArrayList<>();
    /**
     * Holds the zero-based page. Refresh resets it to 0 and each load-more raises it by one.
     */
    private int page = 0;
    private String orderId = "";
    private int type = 0;  //0购买订单，1卖出订单

    /**
     * Holds the status code sent with every request, chosen in the constructor.
     */
    private int orderStatus;

    public BuySellOrderRecordFragment(int tabIndex,int type) {
        this.type = type;
        // Maps the tab index to a status: 0 gives 9999, 1 gives 1, 2 gives 2, 3 gives 5, 4 gives 3
        // and 5 gives 6. So the fourth tab, index 3, asks for status 5. An index outside 0 to 5
        // leaves orderStatus at 0.
        switch (tabIndex) {
            case 0:
                this.orderStatus = 9999;
                break;
            case 1:
                this.orderStatus = 1;
                break;
            case 2:
                this.orderStatus = 2;
                break;
            case 3:
                this.orderStatus = 5;
                break;
            case 4:
                this.orderStatus = 3;
                break;
            case 5:
                this.orderStatus = 6;
                break;
        }
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {


                refresh();

                // The spinner closes after a fixed one second, whether or not the response has
                // arrived by then.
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
        getData();
    }

    /**
     * Clearing and notifying before the request keeps old rows off screen. The response for page 0
     * then fills an empty list.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        page += 1;
        getData();
    }

    private void getData() {

        // Type and status are turned into decimal strings and passed through Des3Util.encode,
        // while page is sent as an int.
        mPresenter.getOrderList(mActivity, page, Des3Util.encode(type + ""), Des3Util.encode(orderStatus + ""));
    }



    @Override
    public void onClick(View v) {

    }


    @Override
    public void onItemClick(View view, int position) {
        // Routes the tap by type and ordertype. A buy row waiting for payment opens
        // PleasePayActivity, any other buy row opens StayReleaseActivity, and a sell row opens
        // SellStayReleaseActivity. Any other type opens nothing, and each screen receives the
        // order id and cid as extras.
        if (list.get(position).type.equals("0")) {//0代表购买 1代表出售
            if (list.get(position).ordertype.equals("1")) {//1代表待支付
                startActivity(new Intent(mActivity, PleasePayActivity.class).putExtra("orderId", list.get(position).id).putExtra("cid",list.get(position).cid));
            } else {
                startActivity(new Intent(mActivity, StayReleaseActivity.class).putExtra("orderId", list.get(position).id).putExtra("cid",list.get(position).cid));
            }
        } else if (list.get(position).type.equals("1")) {
            startActivity(new Intent(mActivity, SellStayReleaseActivity.class).putExtra("orderId", list.get(position).id).putExtra("cid",list.get(position).cid));
        }

    }


    @Override
    public void setOrderList(List<QuickOrderBean.Data> orderList) {

        if (orderList != null) {
            // An empty response shows the empty state only when no rows are loaded yet. An empty
            // later page keeps the current rows and their visibility.
            if (orderList.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                // Only non-empty responses are appended, and such a response also brings the list
                // back into view.
                list.addAll(orderList);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);

            }

            // The adapter is made once over list. Later responses hand that same list to setData
            // and then notify.
            if (adapter == null) {

                adapter = new QuickOrderListAdapter(mActivity, list, R.layout.item_order_record_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);

                rv_list.setFocusableInTouchMode(false);

                rv_list.requestFocus();

            } else {

                adapter.setData(list);
                adapter.notifyDataSetChanged();

            }

        }
    }

    @Override
    public void setOrderDetail(QuickOrderDetailBean.DataResult data) {

    }

    /**
     * Event-bus subscriber. Only state 5 reloads from page 0, and null or any other state is
     * ignored.
     */
    @Subscribe
    public void updateUserState(OrderState state) {

        if(state!=null&&state.state==5)
            refresh();

    }
}
