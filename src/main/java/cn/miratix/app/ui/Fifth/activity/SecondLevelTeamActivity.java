/*
 * Lists direct-push team members for a user id and type taken from the launching intent, in pages
 * with pull-to-refresh and load-more. Refresh and load-more adjust the page and share getData,
 * which asks the presenter for that page. The presenter replies through setTeamInfo, which appends
 * into the single list the adapter wraps. An empty first reply hides the list and shows the stub's
 * empty view. The totals and item-click callbacks do nothing.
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
import cn.miratix.app.adapter.MyTeamAdapter;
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

public class SecondLevelTeamActivity extends BaseActivity<TeamPresenter> implements OnListItemClickListener, TeamView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Zero-based page index; refresh resets it and loadMore increments it before each request.
     */
    private int page = 0;
    /**
     * Shared with the adapter by reference, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<MyTeamBean.Data> list = new ArrayList<>();
    private MyTeamAdapter adapter;

    private String userid = "";
    private String type = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_team_level);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // Flat title bar with no divider line and a blue back arrow.
        return new DefaultTitlebar.Builder(this)
                .setTitle("二级直推人数")
                .setLineHeight(0.0F)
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

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // Finishes the indicator after a fixed one second, whenever the presenter happens
                // to reply.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        // Read after the listeners are set but before the first fetch; both values go to the
        // presenter unchanged.
        userid = getIntent().getStringExtra("userid");
        type = getIntent().getStringExtra("type");

        getData();
    }

    private void getData() {
        // User id and type are sent as read from the intent, without encoding.
        mPresenter.getDirectPushList(mActivity, userid, page, type);

    }

    /**
     * Clears the rows and notifies the adapter so the old rows vanish at once, then reloads from
     * page 0.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore() {
        page += 1;
        getData();
    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> list) {
        // Null replies are ignored. With an empty reply the empty view appears only if nothing is
        // loaded yet; an empty later page appends nothing.
        if (list != null) {
            if (list.size() == 0) {
                if (this.list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                this.list.addAll(list);
            }

            // Runs for every non-null result, including empty pages, so the adapter is notified
            // over the whole list even when nothing was added.
            if (adapter == null) {
                adapter = new MyTeamAdapter(mActivity, this.list, R.layout.item_team_list, this);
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
    public void setProxyTeamTotal(ProxyTeamTotal.DataResult data) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
