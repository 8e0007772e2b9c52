/*
 * Lists the current user's own published OTC orders page by page through
 * OtcPresenter.getMyMasterOrders. A side type fixed at construction and a status filter that
 * refreshData can change are sent with each request. Gestures go through refresh or loadMore to
 * getData, and setBuyDellList receives each page, appends it to the shared list and attaches the
 * adapter on the first response. Row cancel buttons call cancelOrder, and cancelOrderSuccess
 * reloads from page 0, as does an Otto OrderState event with state 5.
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
import cn.miratix.app.dialog.InputPayPwdDialog;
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
public class PublishOrderRecordFragment extends BaseFragment<OtcPresenter> implements OnListItemClickListener,OtcView,View.OnClickListener {
    private PublishOrderRecordAdapter adapter;
    private InputPayPwdDialog inputPwdDialog;
    private List<OtcPageListBean.Data> list = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Status filter sent with every request; it starts at "9999" and is replaced by refreshData.
     */
    private String orderStatus="9999";
    private int page=0;
    private String orderId="";
    private int type;

    @Override
    public void setDetail(MerchantOrderInfo.DataResult data) {

    }

    @Override
    public void setOtcList(List<OtcPageListBean.Data> list, String msg) {

    }

    /**
     * The parameter shadows the field, so this.list is the adapter's data and list is only the
     * incoming page. An empty page shows the empty stub only when nothing is held yet, and a null
     * page changes nothing.
     */
    @Override
    public void setBuyDellList(List<OtcPageListBean.Data> list) {
        if (list!=null){
            if (list.size()==0){
                if (this.list.size()==0){
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }else {
                this.list.addAll(list);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // The adapter is built and attached once per list view, always over this.list; later
            // responses only notify it.
            if (rv_list.getAdapter()==null){
                adapter=new PublishOrderRecordAdapter(mActivity, this.list, R.layout.item_publish_order_record_list,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter.setOnClickListener(this);
                rv_list.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult data) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {
        refresh();
    }

    /**
     * Arguments 0 and 1 are copied as they are; any other value leaves type at its default 0.
     */
    public PublishOrderRecordFragment(int type) {
        switch (type){
            case 0:
                this.type=0;
                break;
            case 1:
                this.type=1;
                break;

        }
    }


    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_purchase_record,null);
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
        // Both spinners are closed after a fixed 1000 ms delay, whether or not the response has
        // arrived.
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
     * The adapter is notified right after the clear, so it never shows rows that are gone.
     */
    public void refresh(){
        list.clear();
        if (adapter!=null) adapter.notifyDataSetChanged();
        page=0;
        getData();
    }
    /**
     * Advances page before asking and does not roll it back, so an empty last page still moves the
     * counter on.
     */
    public void loadMore(){
        page++;
        getData();
    }
    private void getData() {
        // type goes out as a string, so side 1 is sent as "1"; the current orderStatus and page
        // travel with it.
        mPresenter.getMyMasterOrders(mActivity,type+"",orderStatus,page);
    }


    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.tv_cancel:
               // The row position comes from the view's tag, which must hold an Integer; only a
               // button whose text is "撤单" triggers a cancel, and the id is encoded with Des3Util
               // first.
               int position= (int) v.getTag();
               TextView tv= (TextView) v;
               //取消订单
               if (tv.getText().toString().equals("撤单")){
                   mPresenter.cancelOrder(mActivity,Des3Util.encode(list.get(position).orderid));
               }
               break;
       }
    }
    //刷新数据
    @Subscribe
    public void updateUserState(OrderState state){
        if (state!=null){
            // Only state 5 reloads this list, unlike the state 6 that OrderListFragment reacts to;
            // null events are ignored.
            if (state.state==5){
                refresh();
            }

        }
    }

    /**
     * Stores the new filter before refreshing, so the page-0 request that refresh sends already
     * carries it.
     */
    public void refreshData(String status){
        orderStatus=status;
        Log.e("订单状态",orderStatus+"");
        refresh();
    }
}
