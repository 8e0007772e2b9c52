/*
 * Shows a paged, pull-to-refresh list of entries fetched by TeamPresenter.getPushRewardList.
 * initData reads the "type" extra and hooks SmartRefreshLayout's refresh and load-more gestures.
 * It then fetches the first page with MyApplication.mID, the current page and type. Results come
 * back through setTeamInfo, which appends them to the list backing RecommendAwardAdapter. refresh
 * clears that list and restarts at page 0, while loadMore advances page by one before fetching.
 */
package cn.miratix.app.ui.Fifth.activity;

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
import cn.miratix.app.adapter.RecommendAwardAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.ProxyTeamTotal;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.TeamPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.TeamView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//盈利
public class ZetProfitActivity extends BaseActivity<TeamPresenter> implements OnListItemClickListener, TeamView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RecommendAwardAdapter adapter;
    /**
     * Zero-based page index sent with each request. For example, two load-more gestures after the
     * first load request pages 1 and then 2, and a refresh sets the index back to 0.
     */
    private int page = 0;
    private List<MyTeamBean.Data> list = new ArrayList<>();
    /**
     * Becomes null if the launching intent has no "type" extra, because getStringExtra returns
     * null in that case. The value is passed to the presenter as is.
     */
    private String type = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_layout);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(ZetProfitActivity.this)
                .setTitle("推荐奖励")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public TeamPresenter initPresenter() {
        return new TeamPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        if(getIntent()!=null){
            type=getIntent().getStringExtra("type");
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                refresh();

                // The spinner stops after a fixed one second whether or not the request has
                // answered. The data itself arrives separately through setTeamInfo.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                loadMore();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.finishLoadMore();
                    }
                }, 1000);
            }
        });
        getData();
    }
    private void getData() {
        mPresenter.getPushRewardList(mActivity, MyApplication.mID, page,type);
    }


    /*下拉刷新数据*/
    public void refresh() {
        // The list is cleared and the adapter notified before the new request, so stale rows
        // disappear before page 0 arrives.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    /*上拉加载更多*/
    public void loadMore() {
        page++;
        getData();
    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> list) {
        // A null response is ignored entirely, and the views and accumulated list stay as they
        // were.
        if (list != null) {
            if (list.size() == 0) {
                // An empty page with nothing accumulated, as on the first load or right after a
                // refresh, hides the list and shows the empty placeholder. An empty later page
                // leaves the shown rows unchanged.
                if (this.list.size() == 0) {//第一次请求
                    refreshLayout.setVisibility(View.GONE);//隐藏列表
                    viewStub.setVisibility(View.VISIBLE);   //显示缺省页
                }
            } else {
                this.list.addAll(list);
            }
            // The adapter and layout manager are built once over the accumulated list; later
            // responses only notify the existing adapter.
            if (adapter == null) {
                adapter = new RecommendAwardAdapter(mActivity, this.list, R.layout.item_zet_profit_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    /**
     * This callback and onItemClick below have no effect on this screen.
     */
    @Override
    public void setProxyTeamTotal(ProxyTeamTotal.DataResult data) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
