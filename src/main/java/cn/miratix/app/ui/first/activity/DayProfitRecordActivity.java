/*
 * Shows a member's daily earnings records in a list that supports pull-to-refresh and load-more,
 * fetched through EarnRecordPresenter. initData registers both handlers and requests the first
 * page. The presenter answers through setDayEarnRecordDetaill, which appends rows to the shared
 * list and then builds or notifies the adapter. refresh clears the list and resets the page index.
 * loadMore asks for page + 1 and lets the response advance the index. The spinners close on a
 * fixed one-second timer, not when the response arrives.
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
import cn.miratix.app.adapter.DayProfitRecordAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.bean.EarnRecord;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.EarnRecordPresenter;
import cn.miratix.app.ui.first.mvp.view.EarnRecordView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DayProfitRecordActivity extends BaseActivity <EarnRecordPresenter>implements OnListItemClickListener,EarnRecordView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private DayProfitRecordAdapter adapter;
    private int status;
    private List<DayEarnRecordDetail.DataResult.DayEarnList> list = new ArrayList<>();
    /**
     * Zero-based index of the last page loaded. Refresh resets it and a non-empty load-more page
     * advances it by one.
     */
    private int page = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_layout);
    }

    @Override
    public EarnRecordPresenter initPresenter() {
        return new EarnRecordPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("日收益记录").setLineHeight(0.0f).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                // The spinner stops after one second whether or not the request has finished.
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
        // Notifying straight after the clear keeps the adapter in step with the emptied list until
        // the first page arrives.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The next page is requested; the index advances only when that page arrives with rows.
        mPresenter.getDayEarnRecordDetail(mActivity, MyApplication.memberId, page + 1);
    }

    private void getData() {
        // The first load and every refresh send page 0.
        mPresenter.getDayEarnRecordDetail(mActivity, MyApplication.memberId, page );
    }


    @Override
    public void setFEarnRecord(EarnRecord.DataResult dataResult) {

    }

    @Override
    public void setFEarnRecordDetail(EarnRecordDetail.DataResult dataResult) {

    }


    @Override
    public void setDayEarnRecordDetaill(DayEarnRecordDetail.DataResult dataResult) {
        // A null result or an empty page changes nothing; this screen never shows the empty-state
        // stub.
        if (dataResult != null) {
            List<DayEarnRecordDetail.DataResult.DayEarnList> records = dataResult.list;
            if ( records != null && records.size() > 0) {
                // A page that fills an empty list leaves the index at 0, and each later non-empty
                // page raises it by one. For example, page 0 loads, loadMore asks for 1, and its
                // rows move page to 1, so the next request asks for 2. An empty page leaves page
                // unchanged, so the next loadMore repeats the same request.
                if (!list.isEmpty()) page++;
                list.addAll(records);
                // The adapter is built once over the shared list and notified on later pages.
                if (adapter == null) {
                    adapter = new DayProfitRecordAdapter(mActivity, list, R.layout.item_day_profit_record_list,this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Disabling nested scrolling stops the RecyclerView from passing nested scroll
                // events to its parents.
                rv_list.setNestedScrollingEnabled(false);
                rv_list.requestFocus();
            }

        }

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
