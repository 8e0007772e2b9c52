/*
 * Paged list of team members for the user id passed in the "userid" intent extra. initData hooks
 * pull-to-refresh and load-more on the SmartRefreshLayout, then requests page 0 through
 * TeamPresenter.getTeamList. Each reply arrives in setTeamInfo, which appends rows to one shared
 * list. It creates the adapter on the first reply and notifies it on later ones. refresh clears
 * the list and resets page to 0, loadMore increments page, and both then call getData. The refresh
 * and load-more indicators are closed by a fixed one-second timer, not by the reply.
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

public class FourthLevelTeamActivity extends BaseActivity<TeamPresenter> implements OnListItemClickListener,
        TeamView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyTeamAdapter adapter;
    /**
     * Zero-based page index sent to the presenter. It is changed only by refresh and loadMore.
     */
    private int page = 0;
    /**
     * The adapter is given this exact list. The list is changed in place and never replaced, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<MyTeamBean.Data> list = new ArrayList<MyTeamBean.Data>();
    private String userid = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_team_level);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("四级直推人数").setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).create();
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
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The spinner stops 1000 ms after the pull whether or not the request has
                // returned.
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
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        // That null is then passed on to getTeamList.
        userid = getIntent().getStringExtra("userid");
        getData();
    }

    private void getData() {
        mPresenter.getTeamList(mActivity,userid,page);
    }

    public void refresh(){
        // Clears the rows and notifies the adapter before requesting, so the old rows disappear at
        // once. page goes back to 0 before getData reads it.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page=0;
        getData();
    }
    public void loadMore(){
        // Increments before requesting, so the first pull-up asks for page 1. Nothing in this
        // class lowers it again.
        page++;
        getData();
    }

    @Override
    public void setProxyTeamTotal(ProxyTeamTotal.DataResult proxyTeamTotal) {

    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> teamInfo) {
        // A null reply is ignored entirely. An empty page hides the refresh layout and shows the
        // empty-state stub only when no rows are held yet. An empty page after earlier rows keeps
        // those rows. This class never shows the refresh layout again.
        if (teamInfo!=null){
            if (teamInfo.size() == 0){
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }else {
                list.addAll(teamInfo);
            }
            // The first non-null reply creates the adapter and its vertical LinearLayoutManager,
            // even if that reply is empty. Later replies only notify the adapter.
            if (adapter == null) {
                adapter = new MyTeamAdapter(mActivity, list, R.layout.item_team_list, this);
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
    public void onItemClick(View v, int position) {

    }
}
