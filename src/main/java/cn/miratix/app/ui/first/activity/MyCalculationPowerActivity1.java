/*
 * Shows the user's hash-rate totals and a paged list of investment records. initData wires
 * pull-to-refresh and load-more to refresh and loadMore, then starts two independent requests.
 * getUserInvestDetail posts directly through OkHttpUtils and fills the three total fields on the
 * main thread. getData asks MineFieldPresenter for the page held in page, and the result comes
 * back through setInvest. The list, page counter and databean are shared by these paths: refresh
 * resets list and page to zero, loadMore advances page, and setInvest appends each response to
 * list, while header buttons and row clicks all route into onClick.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.MyPowerAdapter1;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestDetail;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的算力
 */

public class MyCalculationPowerActivity1 extends BaseActivity<MineFieldPresenter> implements OnListItemClickListener, View.OnClickListener, MineFieldView {



    @BindView(R.id.tv_countHashRate)
    TextView tv_countHashRate;

    @BindView(R.id.tv_lineHashRate)
    TextView tv_lineHashRate;

    @BindView(R.id.tv_stopHashRate)
    TextView tv_stopHashRate;

    @BindView(R.id.tv_order)
    TextView tv_order;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Accumulates rows from every page loaded since the last refresh. The adapter is built over
     * this same instance, so clearing or appending here changes what it shows.
     */
    private List<UserInvestList2.DataResult.InvestLists> list = new ArrayList<>();
    private MyPowerAdapter1 adapter;
    /**
     * Zero-based page index sent to the presenter; refresh sets it to 0 and each loadMore
     * increments it before requesting.
     */
    private int page=0;
    /**
     * Latest page response from setInvest, passed to the recharge screen. It stays null until the
     * first non-null response, and the pay-fee click returns early while it is null.
     */
    private UserInvestList2.DataResult databean=null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_power1);
    }

    @Override
    public void initView() {
        StateAppBar.translucentStatusBar(mActivity,true);
    }

    @Override
    public MineFieldPresenter initPresenter() {
        return new MineFieldPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Both listeners close their spinner after a fixed 1000 ms delay instead of when the
        // request finishes, so the indicator can stop before or after the data arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                //结束刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
                //结束加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Totals and the first list page are requested in parallel; neither waits for the other.
        getUserInvestDetail();
        getData();
    }

    private void getUserInvestDetail() {
        // The loading dialog is dismissed in both the failure and the response callbacks, each
        // switched to the main thread first.
        showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        // The user id is encoded with Des3Util before it is sent as the userid form value.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getUserInvestDetail", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();

                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the OkHttp callback thread; only parsing and view updates
                // are posted to the main thread.
                final String str = response.body().string();
                LogUtils.e("我的算力中，总算力，可用算力，暂停算",str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // If parsing yields null or its data is null, the three totals stay
                        // unchanged. Each value is shown with "ksol/s" appended, so 12.5 becomes
                        // "12.5ksol/s".
                        UserInvestDetail userInvestDetail = JSON.parseObject(str.toString(), UserInvestDetail.class);
                        if (userInvestDetail!=null){
                            UserInvestDetail.DataResult dataResult = userInvestDetail.data;
                            if (dataResult!=null){
                                tv_countHashRate.setText(dataResult.countHashRate+"ksol/s");
                                tv_lineHashRate.setText(dataResult.lineHashRate+"ksol/s");
                                tv_stopHashRate.setText(dataResult.stopHashRate+"ksol/s");
                            }

                        }
                    }
                });
            }
        });
    }

    private void getData(){
        // The result arrives later in setInvest, which appends to list, so the page sent here must
        // follow on from the rows already held.
        mPresenter.getUserInvestList2(mActivity,page);
    }



    public void refresh(){
        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once instead of having the new first page appended after them.
        list.clear();
        if(adapter!=null) adapter.notifyDataSetChanged();
        page=0;
        getData();
    }

    public void loadMore(){
        // page is incremented before the request whatever the request's outcome; after a refresh
        // (page 0), two load-mores request page 2.
        page++;
        getData();
    }

    @OnClick({R.id.iv_back
            ,R.id.tv_order
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order:
                startActivity(new Intent(mActivity,FeeOrderActivity.class));
                break;
            // Reached from pay-fee buttons inside list rows, whose clicks come here because
            // setInvest passes this activity to adapter.setOnClickListener. The view's tag must
            // hold the row position as an Integer, which indexes list.
            case R.id.tv_pay_fee:
                int position = (int) v.getTag();
                if(databean==null){
                    return;
                }
                // Passes the row's hashRate and id, plus the whole page response and its hashFee,
                // to the recharge screen.
                startActivity(new Intent(mActivity,RechargeFeeActivity.class)
                        .putExtra("hashRate",list.get(position).hashRate)
                        .putExtra("databean",databean)
                        .putExtra("orderId",list.get(position).id)
                        .putExtra("hashFee",databean.hashFee)
                );
                break;
        }
    }

    /**
     * Row taps do nothing here; row actions arrive through onClick instead.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * This screen reacts only to setInvest among the MineFieldView callbacks; this setter and the
     * others below have empty bodies.
     */
    @Override
    public void setInvestList(List<UserInvestList.Data> bean) {

    }

    @Override
    public void setInvest(UserInvestList2.DataResult bean) {
        // A null bean is ignored entirely, leaving list, databean and the adapter as they were.
        if(bean!=null){
            databean = bean;
            List<UserInvestList2.DataResult.InvestLists> investList = bean.InvestList;
            // An empty page switches to the empty view only when nothing has been loaded yet. An
            // empty page after earlier pages leaves the existing rows visible.
            if (investList.size() == 0) {
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                list.addAll(investList);
            }
            // The adapter is built once over the whole accumulated list and notified on later
            // responses, so the view always shows all pages loaded so far.
            if(adapter==null){
                adapter = new MyPowerAdapter1(mActivity, list, R.layout.item_fee_list,this);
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
    public void setInfo(MineFieldDetail.DataResult dataResult) {

    }

    @Override
    public void setList(List<MineField.Data> data) {

    }

    @Override
    public void setFieldMillList(List<FieldMillList.Data> data) {

    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult dataResult) {

    }

    @Override
    public void setHeadInfo(MineFieldHeaderInfo.DataResult dataResult) {

    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult dataResult) {

    }
}
