/*
 * Shows a paged, refreshable list of records whose kind comes from the integer extra "type". That
 * type picks the title bar text and is sent with the zero-based page number to the presenter on
 * each request. Pull-to-refresh clears the list and asks for page 0, and load-more asks for the
 * next page. Each list that setRecordList receives is appended to one shared list, which is given
 * to the adapter the first time a list arrives. Both pull gestures stop their spinners after a
 * fixed one second, whether or not any data has arrived.
 */
package cn.miratix.app.ui.fourth.activity;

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
import cn.miratix.app.adapter.SaleQuotaAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BonusAssetsDetail;
import cn.miratix.app.bean.SaleQuota;
import cn.miratix.app.bean.StaticAssetsDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.fourth.mvp.presenter.AssetsPresenter;
import cn.miratix.app.ui.fourth.mvp.view.AssetsView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SakeQuotaActivity extends BaseActivity<AssetsPresenter> implements OnListItemClickListener, AssetsView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Accumulates every page received since the last refresh; this same list object is handed to
     * the adapter constructor, so it is changed in place and the adapter is then notified.
     */
    private List<SaleQuota.Data> list = new ArrayList<>();
    private SaleQuotaAdapter adapter;

    /**
     * Zero-based page index: refresh sets it back to 0 and each load-more adds 1.
     */
    private int page = 0;

    /**
     * Read from the intent; 0 when the extra is absent.
     */
    private int type = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_refresh);
    }

    @Override
    public void initIntent(Intent intent) {
        // A caller that sends no "type" gets 0, which keeps the default title and sends type 0 to
        // the presenter.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // The default covers type 0 and any value other than 1, 2 or 3, because the switch has no
        // default branch.
        String title = "可售额度";
        switch (type) {
            case 1:
                title = "可售额度";
                break;
            case 2:
                title = "静态钱包记录";
                break;
            case 3:
                title = "分红记录";
                break;
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refresh();
                // The spinner ends after 1000 ms whatever the state of the request started by
                // refresh().
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // First load, for page 0 and the type read from the intent.
        getData();
    }

    @Override
    public AssetsPresenter initPresenter() {
        return new AssetsPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    private void getData() {
        // Page and type are passed through unchanged, so a refresh followed by two load-mores asks
        // for pages 0, 1 and 2 in turn.
        mPresenter.getRecordList(mActivity,page,type);
    }

    public void refresh() {
        // The adapter is notified as soon as the list is emptied, so the rows vanish before the
        // new first page is requested.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The page is raised before the request, so the request asks for the page after the last
        // one loaded.
        page++;
        getData();
    }

    @Override
    public void commitSuccess(String msg) {

    }

    @Override
    public void setStaticAssetsDetail(StaticAssetsDetail.DataResult item) {

    }

    @Override
    public void setBonusAssetsDetail(BonusAssetsDetail.DataResult item) {

    }

    @Override
    public void setRecordList(List<SaleQuota.Data> list) {
        // A null list changes nothing: the accumulated rows and the views stay as they are.
        if (list != null) {
            // The empty view is shown only when nothing has arrived yet and this list is also
            // empty, as with an empty first page. An empty later page appends nothing and leaves
            // the list showing.
            if (list.size() == 0 && this.list.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }
            this.list.addAll(list);
            // The adapter and layout manager are built on the first reply, over the whole
            // accumulated list, and the adapter is notified on later replies.
            if (adapter == null) {
                adapter = new SaleQuotaAdapter(mActivity, this.list, type, R.layout.item_sale_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
