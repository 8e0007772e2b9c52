/*
 * Shows a paged list of CloudPowerEarn entries in a pull-to-refresh RecyclerView, with the title
 * and the request chosen by the "type" and "selectType" intent extras. Refresh and load-more
 * change a page counter and call getData, which asks CloudProjectPresenter for that page. The
 * presenter answers through setCloudPowerEarn, which appends to the shared list the adapter
 * displays. Of the view callbacks, only setCloudPowerEarn does any work; the rest are empty.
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
import cn.miratix.app.adapter.CloudPowerEarnAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.CloudProjectPresenter;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyPledgeActivity extends BaseActivity<CloudProjectPresenter> implements OnListItemClickListener, CloudProjectView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<CloudPowerEarn.Data> list = new ArrayList<>();
    private CloudPowerEarnAdapter adapter;
    /**
     * Zero-based page index sent with each request; reset to 0 by refresh and raised by one on
     * each load-more.
     */
    private int page = 0;
    private String selectType = "";
    /**
     * Values 1 and 2 pick a title; any other value, including the default 0, keeps the first
     * title.
     */
    private int type;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_pledge);
    }

    @Override
    public void initIntent(Intent intent) {
        // Defaults to 0 when the extra is absent.
        type = intent.getIntExtra("type", 0);
        // Null when the extra is absent; getData then sends the text "null" because of the string
        // concatenation.
        selectType = intent.getStringExtra("selectType");
    }

    @Override
    public CloudProjectPresenter initPresenter() {
        return new CloudProjectPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // Default used for type 1 and for any type not matched below.
        String title = "我的质押";
        switch (type) {
            case 1:
                title = "我的质押";
                break;
            case 2:
                title = "累计收益";
                break;
        }
        return new DefaultTitlebar.Builder(this).setTitle(title)
                .setLineHeight(0).setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The refresh indicator is closed after a fixed 1000 ms, whether or not the
                // response has arrived by then.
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
                // Load-more is likewise closed after 1000 ms, independent of the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Loads page 0 once at startup; later loads come only from the refresh and load-more
        // gestures.
        getData();
    }

    public void refresh() {
        // The list is emptied before the request, so the next response starts fresh instead of
        // appending to old rows. Notifying the adapter clears the rows on screen right away.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore() {
        // Example: after two load-mores from a fresh start, page is 2 and the third page is
        // requested.
        page++;
        getData();
    }

    private void getData() {
        // The page and type are passed through unchanged, so the presenter decides what each page
        // number and type value means.
        mPresenter.getHomeAssetscList(mActivity, "" + selectType, page, type);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void setCloudPowerInfo(CloudPowerInfoBean.DataResult result) {

    }

    @Override
    public void setCloudProject(CloudPowerBean.DataResult result) {

    }

    @Override
    public void setCloudPowerEarn(List<CloudPowerEarn.Data> data) {
        // An empty page shows the empty state only when nothing has been loaded yet. An empty page
        // after earlier pages leaves those rows on screen. Example: refresh clears the list, the
        // reply is empty, so the list is hidden and the stub is shown.
        if (data.size() == 0) {
            if (list.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }
        } else {
            this.list.addAll(data);
        }
        // The adapter and layout manager are set on the first response. The adapter holds the whole
        // accumulated list and is notified on later responses.
        if (adapter == null) {
            // The adapter wraps the same list object, so later addAll calls followed by
            // notifyDataSetChanged are enough to show new rows.
            adapter = new CloudPowerEarnAdapter(mActivity, list, R.layout.item_pledge_list, this);
            rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Focus is moved to the list after every response, with touch-mode focus turned off first.
        rv_list.setFocusableInTouchMode(false);
        rv_list.requestFocus();
    }

    @Override
    public void setEnergyList(EnergyListrBean.DataResult dataResult) {

    }

    @Override
    public void setCloudOrderList(List<CloudPowerOrderRecord.Data> data) {

    }
}
