/*
 * Shows a paged list of buy orders filtered by a type code, fetched through OrderPresenter and
 * drawn by OrderListAdapter inside a pull-to-refresh layout. initData wires the refresh and
 * load-more gestures, and both go through getData using the shared page counter. Results arrive in
 * getOrderList, which appends to the shared list and then either builds the adapter or hands the
 * list to it. Row taps and per-row button taps look up that same list by position, so it must stay
 * in the order the adapter shows. An Otto OrderState event with state 6 triggers a full reload.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.OrderListAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.OderDetailBean;
import cn.miratix.app.bean.OrderBean;
import cn.miratix.app.dialog.InputPayPwdDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.OrderDetailActivity2;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.OrderPresenter;
import cn.miratix.app.ui.first.mvp.view.OrderView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

//买币订单
@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment<OrderPresenter> implements OnListItemClickListener,OrderView,View.OnClickListener {
    private OrderListAdapter adapter;
    private InputPayPwdDialog inputPwdDialog;
    private List<OrderBean.Data> list = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private int page=0;
    private String orderId="";
    private int type;
    /**
     * Maps the tab position to the type code sent to the server: tab 0 gives 9999, 1 gives 0, 2
     * gives 1, 3 gives 3 and 4 gives 2. Any other tab leaves type at its default 0, the same code
     * as tab 1.
     */
    public OrderListFragment(int tabIndex) {
        switch (tabIndex){
            case 0:
                this.type=9999;
                break;
            case 1:
                this.type=0;
                break;
            case 2:
                this.type=1;
                break;
            case 3:
                this.type=3;
                break;
            case 4:
                this.type=2;
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped row with its raw orderId; position indexes list,
        // which is also the adapter's data.
        startActivity(new Intent(mActivity, OrderDetailActivity2.class).putExtra("orderId",list.get(position).orderId));
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no layout params from the container are applied to the root
        // view.
        return View.inflate(mActivity, R.layout.fragment_purchase_record,null);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // The spinner is closed after a fixed 1000 ms delay, not when the response arrives, so it
        // can stop before or after the rows appear.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                },1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                },1000);
            }
        });
        getData();
    }



    /**
     * Clears the rows and notifies the adapter first so stale rows leave the screen, then resets
     * page to 0 and asks for the first page; the new rows are appended later by getOrderList.
     */
    public void refresh(){
        list.clear();
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        page=0;
        getData();
    }
    /**
     * Advances page before asking, so after pages 0 and 1 have loaded the next request is for page
     * 2; the counter is not rolled back if that page comes back empty.
     */
    public void loadMore(){
        page++;
        getData();
    }
    private void getData() {
        mPresenter.getOrderList(mActivity,page,type);
    }


    @Override
    public void getOrderDetailt(OderDetailBean.DataResult list) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {
        if (TextUtils.isEmpty(msg)){}
    }

    @Override
    public void payOrderSuccess(String msg) {
        if (TextUtils.isEmpty(msg)){}
    }

    @Override
    public void deleteOrderSuccess(String msg) {
        if (TextUtils.isEmpty(msg)){}
    }

    /**
     * A null result changes nothing. An empty page shows the empty stub only when no rows are
     * held, so an empty last page keeps earlier rows on screen. The adapter is created on the
     * first non-null response, even an empty one, and later responses pass it the same list and
     * notify.
     */
    @Override
    public void getOrderList(List<OrderBean.Data> lis) {
        if (lis!=null){
            if (lis.size()==0){
                if (list.size()==0){
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }else {
                list.addAll(lis);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            if (adapter==null){
                adapter=new OrderListAdapter(mActivity,list, R.layout.item_purchase_record_list,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter.setOnClickListener(this);
                rv_list.setAdapter(adapter);
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();
            }else {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
            Log.e("获取数据列表",list.size()+"sdfsfdsaf");

        }
    }

    @Override
    public void onClick(View v) {
       // Handles the action buttons on each row. The row position comes from the view's tag, which
       // must hold an Integer, and the action is picked by the button's visible text: cancel,
       // delete, or pay now, which opens the detail screen.
       switch (v.getId()){
           case R.id.tv_tab1:
           case R.id.tv_tab2:
               int position= (int) v.getTag();
               TextView tv= (TextView) v;
               //取消订单
               if (tv.getText().toString().equals("取消订单")){
                   // The order id is encoded with Des3Util before it goes to the presenter, while
                   // the detail screen receives the raw id.
                   mPresenter.cancelOrder(mActivity,Des3Util.encode(list.get(position).orderId));
               }
               //删除订单
               if (tv.getText().toString().equals("删除订单")){
                   mPresenter.deleteOrder(mActivity,Des3Util.encode(list.get(position).orderId));
               }else if (tv.getText().toString().equals("立即付款")){
                   startActivity(new Intent(mActivity, OrderDetailActivity2.class).putExtra("orderId",list.get(position).orderId));
               }
               break;
       }
    }
    //刷新数据
    @Subscribe
    public void updateUserState(OrderState state){
        // Null events and every state other than 6 are ignored.
        if (state!=null){
            if (state.state==6){
                Log.e("执行了","dsfsafsda");
                refresh();
            }

        }
    }
}
