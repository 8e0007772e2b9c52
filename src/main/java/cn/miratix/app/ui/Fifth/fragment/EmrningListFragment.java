/*
 * Shows a paged list of profit records for one status value, fetched through ProfitlistPresenter
 * and delivered back through setProfitInfo. Pull-to-refresh clears the list and reloads from page
 * 0, while load-more asks for the next page. Each response is appended to one shared list that the
 * adapter reads directly. An empty response on an empty list swaps the refresh layout for an
 * empty-state stub.
 */
package cn.miratix.app.ui.Fifth.fragment;

import android.annotation.SuppressLint;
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
import cn.miratix.app.adapter.EmrningListAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.ProfitBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.ProfitlistPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.ProfitView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class EmrningListFragment extends BaseFragment<ProfitlistPresenter> implements OnListItemClickListener, ProfitView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private EmrningListAdapter adapter;
    /**
     * Fixed at construction and passed both to every presenter request and to the adapter.
     */
    private int status;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent with each request. refresh resets it, and loadMore advances it
     * before fetching.
     */
    private int page = 0;
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter is notified
     * rather than replaced.
     */
    private List<ProfitBean.Data> list = new ArrayList<>();

    public EmrningListFragment(int status) {
        this.status = status;
    }

    /**
     * 初始化fragment
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_emring_list, null);
    }

    /**
     * 建立presenter
     *
     * @return
     */
    @Override
    public ProfitlistPresenter initPresenter() {
        return new ProfitlistPresenter();
    }

    /**
     * presenter 附加 view层
     */
    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refresh();
                // The spinner stops after a fixed 1000 ms, not when the response arrives. A slower
                // reply still updates the list afterwards.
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
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Initial load of page 0.
        getData();
    }

    private void getData() {
        mPresenter.getProfitList(mActivity, status, page);
    }

    //刷新
    public void refresh() {
        // Clearing and notifying before the request keeps stale rows from staying visible while
        // page 0 loads.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    //加载更多
    public void loadMore() {
        // A page that comes back empty still leaves page advanced, so the next load-more asks for
        // the page after it.
        page++;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void setProfitInfo(List<ProfitBean.Data> info) {
        // A null response changes nothing. For example, page 0 returns 10 rows, so list holds 10.
        // A load-more that returns none leaves those 10 shown and keeps the empty state hidden,
        // because the empty state only appears while the list is still empty.
        if (info != null) {
            if (info.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(info);
            }
            // The adapter and layout manager are set once per list view; later results only
            // notify the adapter of the changed list.
            if (rv_list.getAdapter() == null) {
                adapter = new EmrningListAdapter(mActivity, list, R.layout.item_enrming_list, this, status);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }
}
