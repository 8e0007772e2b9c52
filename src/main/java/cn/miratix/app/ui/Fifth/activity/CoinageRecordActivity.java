/*
 * Shows a paged list of deposit or withdrawal records for one currency, chosen by the intent
 * extras "type" and "curencyId". initTitlebar turns type into a title and a record type code.
 * initData reads the currency id, wires pull-to-refresh and load-more, and requests page 0 through
 * the presenter. Each request sends the currency id and record type encoded with Des3Util. The
 * presenter hands results back through setList, which appends them to the list the adapter
 * displays; refresh and loadMore share that list and the page counter, so refresh clears both
 * before asking again.
 */
package cn.miratix.app.ui.Fifth.activity;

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
import cn.miratix.app.adapter.CoinageRecordAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.RechargeWithdrawPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.RechargeWithdrawView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充币/提币记录
 */

public class CoinageRecordActivity extends BaseActivity<RechargeWithdrawPresenter> implements OnListItemClickListener, RechargeWithdrawView {

    /**
     * Zero-based page index sent with each request; refresh sets it back to 0 and each load-more
     * adds one, so three load-mores after a refresh ask for page 3.
     */
    private int page = 0;
    /**
     * Copied from the "type" extra and 0 when the extra is absent; only 1 and 2 change the title
     * and record type.
     */
    private int type = 0;
    /**
     * Record type code sent with each request: "0" for type 1 or any unmatched type, "1" for type
     * 2.
     */
    private String recrodType = "0";
    private String curencyId="";
    /**
     * Holds every record loaded since the last refresh; the adapter is built over this same
     * instance, so clearing or appending here is what the screen shows after a notify.
     */
    private List<RechargeWithdrawRecordBean.Data> list = new ArrayList<>();
    private CoinageRecordAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initContent(Bundle savedInstanceState) {
          setContent(R.layout.activity_coinge_record);
    }
    @Override
    public void initIntent(Intent intent) {
        type = intent.getIntExtra("type",0);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        String title = "充币记录";
        // Any type other than 1 or 2, including the default 0, keeps the deposit title and code
        // "0".
        switch (type) {
            case 1:
                title = "充币记录";
                recrodType = "0";
                break;
            case 2:
                title = "提币记录";
                recrodType = "1";
                break;
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public RechargeWithdrawPresenter initPresenter() {
        return new RechargeWithdrawPresenter();
    }
    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }
    @Override
    public void initData() {
        if (getIntent()!=null){
            // getStringExtra returns null when the extra is missing, so curencyId can become null
            // here even though it starts as an empty string.
            curencyId = getIntent().getStringExtra("curencyId");
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                // The spinner is closed after a fixed 1000 ms, whether or not the request has
                // returned by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();//结束相应刷新操作，如果不结束，会一直去刷新
                    }
                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();//结束相应刷新操作，如果不结束，会一直去刷新
                    }
                }, 1000);
            }
        });
        getData();
    }
    private void getData() {
        mPresenter.getList(mActivity, Des3Util.encode(curencyId),Des3Util.encode(recrodType), page, 1);
    }
    public void refresh() {
        // Clearing and notifying first empties the screen at once, so the page-0 rows that setList
        // appends replace the old ones instead of following them.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore() {
        // The counter moves forward before the request is sent, and only refresh sets it back to
        // 0.
        page++;
        getData();
    }
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void setWallList(List<UserWalletListBean.Data> list) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> list) {

    }

    @Override
    public void setAccountList(MyAssetsBean.DataResult result) {

    }

    @Override
    public void commitSuccess(String msg) {

    }

    /**
     * Null input is ignored. An empty page shows the empty view only if nothing has loaded yet, so
     * an empty later page leaves the list visible. Pages with data are appended, and the adapter
     * is created once over the shared list and notified on later calls.
     */
    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> datalist) {
        if (datalist!=null){
            if (datalist.size()==0){
                if (list.size()==0){
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }else {
                list.addAll(datalist);
            }
            if (adapter == null) {
                adapter = new CoinageRecordAdapter(mActivity, list,R.layout.item_trusteeship_list,this);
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
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> list) {

    }
}
