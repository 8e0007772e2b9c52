/*
 * Shows a member's team: headline totals at the top and a paged, pull-to-refresh list of direct
 * members below. initData reads the "type" extra, which picks the labels and which fields appear,
 * and then asks TeamPresenter for page 0. The presenter answers through the TeamView callbacks
 * setTeamInfo and setProxyTeamTotal. The list keeps growing across pages in the shared list field
 * and is reset only by refresh. Tapping a row opens SecondLevelTeamActivity for that member with
 * the same type.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.adapter.MyTeamAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.ProxyTeamTotal;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.TeamPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.TeamView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的团队
 */

public class MyTeamActivity extends BaseActivity<TeamPresenter> implements View.OnClickListener, OnListItemClickListener, TeamView {

    @BindView(R.id.tv_directPushNum)
    TextView tv_directPushNum;
    @BindView(R.id.tv_teamNum)
    TextView tv_teamNum;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_iamge)
    TextView tv_iamge;
    @BindView(R.id.tv_pushRewardZET)
    TextView tv_pushRewardZET;
    @BindView(R.id.tv_pushRewardUSDT)
    TextView tv_pushRewardUSDT;
    @BindView(R.id.tv_totalHashRate)
    TextView tv_totalHashRate;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.ll_zet)
    LinearLayout ll_zet;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyTeamAdapter adapter;

    /**
     * Zero-based page index sent to the list request; refresh sets it back to 0 and loadMore adds
     * one.
     */
    private int page = 0;
    /**
     * Rows accumulate across pages; the adapter is created once on this same list and notified
     * each time results arrive.
     */
    private List<MyTeamBean.Data> list = new ArrayList<>();

    /**
     * Read from the intent in initData; "1" and "2" select different titles, and "2" hides the
     * total hash-rate line.
     */
    private String type = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_team);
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
    public void initData( ) {
        StateAppBar.translucentStatusBar(mActivity,true);

        type = getIntent().getStringExtra("type");
        // The launching intent must carry a "type" extra, because equals is called on the value
        // directly.
        if (type.equals("2")){
            tv_totalHashRate.setVisibility(View.GONE);
        }else{
            tv_totalHashRate.setVisibility(View.VISIBLE);
        }

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();

                // The spinner stops after a fixed 1000 ms whether or not the data has arrived yet.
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

        getData();
    }

    private void getData() {
        // Both requests go out on every load, so the totals are fetched again on each page, not
        // only on the first.
        mPresenter.getDirectPushList(mActivity, MyApplication.mID,page,type);
        mPresenter.proxyTeamTotal(mActivity, MyApplication.mID,type);
    }

    public void refresh() {
        // The list is cleared and the adapter notified before the new request goes out, so old
        // rows vanish even if the reply is slow.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // For example, from page 0 one load-more asks for page 1, and its rows are appended after
        // the first page's rows.
        page++;
        getData();
    }

    /**
     * recycler list click
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the shared list, which the adapter displays in the same order; the
        // member's accountId is passed as "userid".
        startActivity(new Intent(mActivity,SecondLevelTeamActivity.class)
        .putExtra("userid",list.get(position).accountId)
        .putExtra("type",type));
    }



    @OnClick({R.id.iv_back,R.id.tv_record})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                startActivity(new Intent(mActivity,ZetProfitActivity.class)
                .putExtra("type",type));
                break;
        }
    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> result) {
        if (result != null){
            if (result.size() == 0){
                if (list.size()==0){
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }else{
                list.addAll(result);
            }
            // The adapter is created on the first reply and wraps this same list, so later replies
            // only need a notify.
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
    public void setProxyTeamTotal(ProxyTeamTotal.DataResult result) {
        if (result != null){
            tv_directPushNum.setText(result.directPushNum);
            tv_teamNum.setText(result.teamNum);
            // Type "1" sets the mining-site title and the hash-rate line; type "2" sets the cloud
            // hash-rate title. Any other type leaves the title as the layout has it. In both cases
            // the rank badge appears only when rank is non-empty.
            if (type.equals("1")){
                tv_title.setText("矿场推荐奖励");
                if (!TextUtils.isEmpty(result.rank)){
                    tv_iamge.setVisibility(View.VISIBLE);
                    tv_iamge.setText(result.rank);
                }
                // For example, a totalHashRate of 120 displays as the label followed by
                // "120ksol/s".
                tv_totalHashRate.setText("矿机总算力  " + result.totalHashRate + "ksol/s");
            }else if(type.equals("2")){
                tv_title.setText("云算力推荐奖励");
                if (!TextUtils.isEmpty(result.rank)){
                    tv_iamge.setVisibility(View.VISIBLE);
                    tv_iamge.setText(result.rank);
                }
            }
            tv_pushRewardZET.setText(result.pushRewardZET);
            tv_pushRewardUSDT.setText(result.pushRewardUSDT);
        }
    }


}
