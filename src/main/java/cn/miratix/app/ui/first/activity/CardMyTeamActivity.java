/*
 * Shows a team summary and a paged list of direct-push entries, with pull-to-refresh and
 * load-more. initData asks the presenter for the summary totals and then for page 0 of the list,
 * and the presenter answers through setCardProxyTeamTotal and setCardDirectPushList. Both paging
 * paths share the page counter and the growing list: refresh empties the list and resets page to
 * 0, load-more advances page, and each returned batch is appended. The refresh and load-more
 * spinners close on a fixed one-second timer, not when the reply arrives.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.adapter.CardTeamListAdapter1;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.CardDirectPushList;
import cn.miratix.app.bean.CardProxyTeamTotal;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.CardDirectPushPresenter;
import cn.miratix.app.ui.first.mvp.view.CardDirectPushView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CardMyTeamActivity extends BaseActivity<CardDirectPushPresenter> implements OnListItemClickListener, View.OnClickListener, CardDirectPushView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent with each list request; e.g. it starts at 0, two load-mores make
     * it 2, and a refresh puts it back to 0.
     */
    private int page = 0;
    /**
     * Every entry received since the last refresh, in arrival order; the adapter is constructed
     * with this list.
     */
    private List<CardDirectPushList.Data> list = new ArrayList<>();
    private CardTeamListAdapter1 adapter1;
    @BindView(R.id.tv_restKey)
    TextView tv_restKey;
    @BindView(R.id.tv_useKey)
    TextView tv_useKey;
    @BindView(R.id.tv_directPushNum)
    TextView tv_directPushNum;
    @BindView(R.id.tv_teamNum)
    TextView tv_teamNum;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_card_my_team1);
    }
    @Override
    public CardDirectPushPresenter initPresenter() {
        return new CardDirectPushPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        mPresenter.getVIPProxy(mActivity);
        StateAppBar.translucentStatusBar(mActivity, true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The spinner stops after 1000 ms whether or not the request has answered by then.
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
                        // Same fixed one-second close as the refresh spinner, independent of when
                        // the next page arrives.
                        refreshLayout.finishLoadMore();

                    }
                }, 1000);
            }
        });
        getData();
    }

    public void refresh() {
        list.clear();
        // Notifying right after clearing keeps the list from showing removed rows while the first
        // page is requested again.
        if (adapter1 != null) adapter1.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        page++;
        getData();
    }

    private void getData() {
        // Each request carries the current page, so refresh and loadMore must set page before
        // calling this.
        mPresenter.getCardDirectPushList(mActivity, page, "9999");
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int postion) {

    }

    @Override
    public void setCardProxyTeamTotal(CardProxyTeamTotal.DataResult data) {
        // A null summary leaves the four counters as they were.
        if (data != null) {
            tv_restKey.setText(data.restKey);
            tv_useKey.setText(data.useKey);
            tv_directPushNum.setText(data.directPushNum);
            tv_teamNum.setText(data.teamNum);
        }
    }

    @Override
    public void setCardDirectPushList(List<CardDirectPushList.Data> datas) {
        // A null batch is ignored entirely; the list, adapter and empty view are left unchanged.
        if (datas != null) {
            // The empty view shows only when this batch is empty and nothing has been loaded
            // before; an empty later page with rows already shown changes nothing. Nothing in this
            // class makes the refresh layout visible again.
            if (datas.size() == 0 && list.size() == 0) {
                viewStub.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            list.addAll(datas);
            // The adapter and layout manager are created on the first non-null batch; later
            // batches only trigger a full redraw of the list.
            if (adapter1 == null) {
                adapter1 = new CardTeamListAdapter1(mActivity, list, R.layout.item_card_team_list1, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));

                rv_list.setAdapter(adapter1);
            } else {
                adapter1.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setVerifyCode(VerifyCode code) {

    }
}
