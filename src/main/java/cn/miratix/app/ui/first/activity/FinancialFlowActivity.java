/*
 * Shows a member's earnings record details as a paged list with pull-to-refresh and load-more,
 * fetched through EarnRecordPresenter.getEarnRecordDetail. refresh empties the list and resets
 * page to 0, and loadMore raises page before requesting. The presenter answers through
 * setFEarnRecordDetail, which appends rows and builds or notifies the adapter. If nothing has
 * loaded yet, an empty reply hides the list and shows the empty-state stub. The spinners close on
 * a one-second timer rather than on the reply.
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
import cn.miratix.app.adapter.FinancialRecordAdapter;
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

public class FinancialFlowActivity extends BaseActivity<EarnRecordPresenter> implements OnListItemClickListener, EarnRecordView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private FinancialRecordAdapter adapter;
    private int status;
    private List<EarnRecordDetail.DataResult.EarnList> list = new ArrayList<>();
    /**
     * Zero-based page index, and the only argument that changes between requests.
     */
    private int page = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_layout);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("财务流水").setLineHeight(0.0f).setBackImage(R.drawable.arrow_back_blue).create();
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
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                // The spinner closes after one second whether or not the data has arrived.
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
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // Raising the index before the request means an empty page is passed over, not retried;
        // with pages 0 and 1 loaded, an empty page 2 makes the next load-more ask for page 3.
        page++;
        getData();
    }

    private void getData() {
        // Sends the member id from MyApplication, the fixed "9999" argument and the current page;
        // every call repeats the first two.
        mPresenter.getEarnRecordDetail(mActivity, MyApplication.memberId,"9999", page );
    }


    @Override
    public void setFEarnRecord(EarnRecord.DataResult dataResult) {

    }

    @Override
    public void setFEarnRecordDetail(EarnRecordDetail.DataResult dataResult) {

        if (dataResult != null ) {
            List<EarnRecordDetail.DataResult.EarnList> records = dataResult.list;
            // Non-empty pages are appended; the adapter over the whole accumulated list is built
            // once and notified on later pages.
            if (records != null && records.size() > 0) {
                list.addAll(records);
                if (adapter == null) {
                    // Reuses the item_day_profit_record_list row layout for these rows.
                    adapter = new FinancialRecordAdapter(mActivity, list, R.layout.item_day_profit_record_list, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Disabling nested scrolling keeps the RecyclerView from handing scroll events to
                // its parents.
                rv_list.setNestedScrollingEnabled(false);
                rv_list.requestFocus();
            } else if (list.isEmpty()) {
                // An empty or missing list hides the list and shows the empty-state view only when
                // no rows have been loaded yet.
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }


        }

    }

    @Override
    public void setDayEarnRecordDetaill(DayEarnRecordDetail.DataResult dataResult) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
