/*
 * Lists the team members of the user named by the "userid" intent extra, page by page, with
 * pull-to-refresh and load-more. getData passes that id and the current page to
 * TeamPresenter.getTeamList, and the results come back through setTeamInfo, which appends them to
 * list and shows them in rv_list. refresh restarts at page 0 with an emptied list and loadMore
 * asks for the next page. list, adapter and page are the state these methods share with the
 * callback.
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
import cn.miratix.app.adapter.CtcTeamAdapter;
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

public class ThirdLevelTeamActivity extends BaseActivity<TeamPresenter> implements OnListItemClickListener, TeamView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent to the presenter; refresh resets it and loadMore advances it.
     */
    private int page = 0;
    private List<MyTeamBean.Data> list = new ArrayList<>();//团队list
    private CtcTeamAdapter adapter;//团队adapter
    private String userid="";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_team_level);
    }


    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("直推二级")
                .setLineHeight(0)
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
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The refresh indicator closes after a fixed 1000 ms, whether or not setTeamInfo
                // has been called by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull  final RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //结束加载
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
        // getStringExtra returns null when the extra is missing, and that null replaces the empty
        // default before getData passes it on.
        userid=getIntent().getStringExtra("userid");
        getData();
    }


    /**
     * getData returns nothing; rows reach this screen only through setTeamInfo.
     */
    private void getData() {
            mPresenter.getTeamList(mActivity, userid, page);
    }

    public void refresh() {
        // Clearing list and notifying before the request keeps rows from earlier pages out of view
        // while page 0 reloads.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // Example: after the first load page is 0, so the first pull-up requests page 1 and the
        // next one page 2, until a refresh sets it back to 0.
        page++;
        getData();
    }


    @Override
    public void setTeamInfo(List<MyTeamBean.Data> data) {
        // A null result is ignored entirely. An empty page swaps refreshLayout for viewStub only
        // when list holds no rows, so running past the last page of a non-empty list leaves the
        // screen as it is.
        if (data != null) {
            if (data.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(data);
            }
            // The adapter and layout manager are set on the first non-null result and notified
            // afterwards, so the list always shows every row gathered in list so far.
            if (adapter == null) {
                adapter = new CtcTeamAdapter(mActivity, list, R.layout.item_communtiy_people_list, this);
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
    public void setProxyTeamTotal(ProxyTeamTotal.DataResult data) {}


    @Override
    public void onItemClick(View view, int position) {

    }
}
