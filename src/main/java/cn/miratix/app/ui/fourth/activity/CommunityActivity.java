/*
 * Shows a community page: a team summary at the top and a paged, refreshable list of team members
 * below, both loaded through a PoolPresenter. initData requests the summary with teamIndexPage and
 * the first list page with getTeamList; replies arrive in setPoolTeam and setTeamInfo. refresh and
 * loadMore change the page index and list before fetching again, and setTeamInfo appends each page
 * to the list the adapter reads. The two award rows open AwardActiivty with type 0 or 1, and a
 * member row opens ThirdLevelTeamActivity with that member's id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.CtcTeamAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.activity.ThirdLevelTeamActivity;
import cn.miratix.app.ui.fourth.mvp.presenter.PoolPresenter;
import cn.miratix.app.ui.fourth.mvp.view.PoolView;
import cn.miratix.app.utils.AppUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends BaseActivity<PoolPresenter> implements OnListItemClickListener,View.OnClickListener,PoolView{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @BindView(R.id.tv_teamNum)
    TextView tv_teamNum;
    @BindView(R.id.tv_wireTeam)
    TextView tv_wireTeam;
    @BindView(R.id.tv_maxWireTeam)
    TextView tv_maxWireTeam;
    @BindView(R.id.tv_minWireTeam)
    TextView tv_minWireTeam;
    @BindView(R.id.tv_referrerAward)
    TextView tv_referrerAward;
    @BindView(R.id.tv_promoCode)
    TextView tv_promoCode;
    @BindView(R.id.tv_teamAward)
    TextView tv_teamAward;
    @BindView(R.id.tv_referrerNum)
    TextView tv_referrerNum;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;



    @BindView(R.id.ll_push_award)
    LinearLayout ll_push_award;
    @BindView(R.id.ll_team_award)
    LinearLayout ll_team_award;

    private CtcTeamAdapter adapter;
    /**
     * Single backing list read by the adapter; refresh clears it and setTeamInfo appends to it, so
     * it must not be replaced.
     */
    private List<MyTeamBean.Data> list = new ArrayList<>();
    /**
     * Zero-based page sent to getTeamList: 0 on start and after refresh, then 1, 2 and so on per
     * load-more.
     */
    private int page = 0;


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_communtiy);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("社区")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("说明")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        startActivity(new Intent(mActivity,FishCommunityActiveActivity.class));
                    }
                })
                .create();
    }

    @Override
    public PoolPresenter initPresenter() {
        return new PoolPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {

        // The summary is requested only here; refresh and load-more re-request the list, not this
        // summary.
        mPresenter.teamIndexPage(mActivity);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The indicator closes after a fixed 1000 ms, independent of when setTeamInfo
                // runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // page advances before the request, so a load that returns nothing still moves the
                // next request one page further.
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });

        getData();
    }

    private void getData() {
        mPresenter.getTeamList(mActivity, MyApplication.mID,page);
    }

    public void refresh(){
        // Clearing and notifying at once empties the screen before the new first page arrives, so
        // old pages don't mix with it; the null check covers a refresh before any list reply has
        // created the adapter.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore(){
        page++;
        getData();
    }

    @Override
    public void setPoolMain(FishPoolBean.DataResult dataResult) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult dataResult) {
        if (dataResult != null){
            // Fields are set as received; a null field shows as empty text.
            tv_teamNum.setText(dataResult.teamNum);
            tv_wireTeam.setText(dataResult.wireTeam);
            tv_maxWireTeam.setText(dataResult.maxWireTeam);
            tv_minWireTeam.setText(dataResult.minWireTeam);
            tv_referrerAward.setText(dataResult.referrerAward);
            tv_promoCode.setText(dataResult.promoCode);
            tv_teamAward.setText(dataResult.teamAward);
            // Shows the two counts as referrerNum/autonymNum, so 3 and 5 give 3/5, and a missing
            // value is concatenated as the word null.
            tv_referrerNum.setText(dataResult.referrerNum + "/" + dataResult.autonymNum);

            // Integer.parseInt throws on null, empty or non-integer text such as "2.0", so a reply
            // without a whole-number rank fails here after the text views are already filled.
            int rank = Integer.parseInt(dataResult.rank);

            AppUtils.handlestore(ll_star,rank);
        }
    }

    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> list) {

    }

    @Override
    public void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> list) {

    }

    @Override
    public void setMasterOrderDetail(MasterOrderDetail.DataResult dataResult) {

    }

    @Override
    public void setherMine(String id) {

    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> list) {
        if (list != null){
            // The empty view shows only when this page and everything loaded before it are empty,
            // that is a first page with no rows; any non-empty delivery restores the list.
            if (list.size() == 0 && this.list.size() == 0){
                rv_list.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            } else {
                viewStub.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
            }
            this.list.addAll(list);

            // The adapter is built once over the same list that refresh and loadMore change, and
            // notified on later deliveries.
            if (adapter == null) {
                // The adapter gets this activity as its item listener, which is how taps reach
                // onItemClick.
                adapter = new CtcTeamAdapter(mActivity,this.list,R.layout.item_communtiy_people_list,this);

                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.requestFocus();
        }

    }


    @OnClick({R.id.ll_push_award,R.id.ll_team_award})
    @Override
    public void onClick(View view){
        switch (view.getId()){
            // Both award rows open AwardActiivty and differ only in the type extra, 0 or 1.
            case R.id.ll_push_award:
                //推荐奖励
                startActivity(new Intent(mActivity,AwardActiivty.class).putExtra("type",0));
                break;
            case R.id.ll_team_award:
                //团队奖励
                startActivity(new Intent(mActivity,AwardActiivty.class).putExtra("type",1));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the shared list, so it matches the shown rows as long as the adapter
        // was notified after the list last changed.
        startActivity(new Intent(mActivity, ThirdLevelTeamActivity.class)
                .putExtra("userid", list.get(position).id));
    }
}
