/*
 * Shows a merchant's own OTC orders for one status in a pull-to-refresh list, and lets the user
 * cancel an order from its row. initData wires the refresh layout and asks OtcPresenter for the
 * orders. The rows arrive through setBuyDellList, which appends them to the shared list field and
 * rebinds the RecyclerView. Refresh empties that list before fetching again, and an OrderState
 * event with state 5 or 10 triggers the same refresh. The other OtcView callbacks have empty
 * bodies.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.PublishOrderRecordAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.MerchantOrderInfo;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.OtcPresenter;
import cn.miratix.app.ui.first.mvp.view.OtcView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AdverBuySellOrderRecordFragment extends BaseFragment<OtcPresenter> implements OnListItemClickListener, OtcView, View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private PublishOrderRecordAdapter adapter;
    /**
     * Holds every row received since the last refresh. The adapter is built over this same list,
     * and the cancel handler uses the int in the button tag as an index into it.
     */
    private List<OtcPageListBean.Data> list = new ArrayList<>();
    private int page = 0;
    private String orderId = "";

    /**
     * Holds the status code supplied by the parent. It is sent with every request as a decimal
     * string, so 3 becomes "3".
     */
    private int orderStatus;
    public AdverBuySellOrderRecordFragment(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_purchase_record, null);
    }
    @Override
    public OtcPresenter initPresenter() {
        return new OtcPresenter();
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
        // Load-more is switched off, so the listener below runs only if something turns it on
        // again.
        refreshLayout.setEnableLoadMore(false);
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
     * The rows are cleared and the adapter is notified before the new request, so old rows vanish
     * at once and the response is appended to an empty list.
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
        // Requests the orders for this fragment's status, turned into a string by concatenation
        // with an empty string.
        mPresenter.getMyOnlineMasterOrders(mActivity,orderStatus + "");
    }

    /**
     * Event-bus subscriber. An OrderState with state 5 or 10 reloads the list from the start, and
     * null or any other state is ignored.
     */
    @Subscribe
    public void updateUserState(OrderState state) {
        if(state!=null&&state.state==5)
            refresh();
        if(state!=null&&state.state==10)
            refresh();


    }
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The button's tag holds an int that serves as the index into list, so it is cast
                // back to int here.
                int tag = (int) v.getTag();
                // The cancel request is sent only when the button text equals this literal label.
                // Other texts on the same view id do nothing.
                if (((TextView) v).getText().toString().equals("撤单")) {

                    // The order id goes through Des3Util.encode before it reaches the presenter.
                    mPresenter.cancelOrder(mActivity, Des3Util.encode(list.get(tag).orderid));

                }
                break;
        }
    }

    @Override
    public void setOtcList(List<OtcPageListBean.Data> list, String time) {


    }

    @Override
    public void setBuyDellList(List<OtcPageListBean.Data> orderList) {
        Log.e("订单记录", orderList.size() + "dddd;k;k;");
        // The empty-state stub is shown only when the response is empty and nothing was loaded
        // earlier; a later non-empty response shows the list again.
        if (orderList != null) {
            if (orderList.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // Rows are appended whatever the response size, so an empty response leaves the list
            // as it was.
            list.addAll(orderList);
                // A new adapter and layout manager are made on every response and bound over the
                // whole accumulated list. This fragment serves as both the item listener and the
                // click listener.
                adapter = new PublishOrderRecordAdapter(mActivity, list, R.layout.item_publish_order_record_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter.setOnClickListener(this);
                rv_list.setAdapter(adapter);
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();

        }
    }

    @Override
    public void setDetail(MerchantOrderInfo.DataResult data) {

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult data) {
    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {

    }

    @Override
    public void cancelOrderSuccess(String data) {

    }
}
