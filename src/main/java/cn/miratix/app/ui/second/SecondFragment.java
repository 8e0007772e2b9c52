/*
 * Shows a paged list of MineField.Data entries under a header of balance, machine counts and
 * last-day figures, with pull-to-refresh and load-more. initData wires the SmartRefreshLayout
 * listeners and makes the first getData call. getData issues two MineFieldPresenter requests, and
 * their results come back through the MineFieldView callbacks implemented here. refresh and
 * loadMore share the page counter and the list field, which the adapter reads directly. refresh
 * therefore clears the list before asking for page 0 again, while loadMore appends the next page.
 */
package cn.miratix.app.ui.second;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.adapter.MineFieldAdapter1;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.dialog.SelectMinerWayDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.MineFieldDetailActivity;
import cn.miratix.app.ui.first.activity.MyCalculationPowerActivity1;
import cn.miratix.app.ui.first.activity.MyProfitActivity;
import cn.miratix.app.ui.first.activity.ZeroCurrencyActivity;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldView;
import cn.miratix.app.utils.Des3Util;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment  extends BaseFragment<MineFieldPresenter> implements OnListItemClickListener,View.OnClickListener, MineFieldView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_profit)
    TextView tv_profit;          //收益
    @BindView(R.id.ll_zec)
    LinearLayout ll_zec;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_ye)
    TextView tv_ye;                     //余额
    @BindView(R.id.tv_hashLastDay)
    TextView tv_hashLastDay;
    @BindView(R.id.tv_earnLastDay)
    TextView tv_earnLastDay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;                //列表
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.tv_millAll)          //矿机数
    TextView tv_millAll;

    /**
     * Created by the first setList call over the same list instance, so whatever is cleared from
     * or appended to list is what it shows after notifyDataSetChanged.
     */
    private MineFieldAdapter1 adapter;
    /**
     * Zero-based page index sent with each list request; refresh resets it to 0 and loadMore
     * advances it.
     */
    private int page = 0;

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.activity_mine_field2, null);
    }

    @Override
    public void notifyData() {
        refresh();
    }

    @Override
    public void initView(View view) {
        // The back arrow is hidden, and onClick has no case for iv_back, so it never acts on this
        // screen.
        iv_back.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The spinner closes after a fixed one-second delay rather than when the requests
                // answer, so it can stop before or after the new data arrives.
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
                // Same fixed one-second close for the load-more footer, independent of the
                // response.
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

    /**
     * Accumulates every page received since the last refresh; the adapter renders this exact list.
     */
    private List<MineField.Data> list = new ArrayList<>();

    @Override
    public MineFieldPresenter initPresenter() {
        return new MineFieldPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    private void getData() {
        // The header request sends the user id encoded with Des3Util.encode. Both requests run on
        // every refresh and every load-more, so the header is fetched again with each page.
        mPresenter.getUserFieldInfo(mActivity, Des3Util.encode(MyApplication.mID));
        mPresenter.getList(mActivity, page);

    }

    public void refresh() {
        // Clearing and notifying first keeps old rows off screen while page 0 loads; without the
        // clear, page 0 would be appended after the previous entries.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // Advanced before the request, so after a refresh the first load-more asks for page 1. An
        // empty answer does not roll it back, so the next load-more asks for page 2.
        page += 1;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks on an empty list are ignored. Only entries whose status equals "1" open
        // MineFieldDetailActivity, passing that entry's projectId.
        if (list != null && list.size() > 0) {
            if (list.get(position).status.equals("1")) {
                //可点击
                startActivity(new Intent(mActivity, MineFieldDetailActivity.class)
                        .putExtra("projectId", list.get(position).projectId));
            }
        }
    }


    @OnClick({R.id.tv_profit, R.id.ll_zec, R.id.tv_power, R.id.iv_select, R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_profit://收益
                startActivity(new Intent(mActivity, MyProfitActivity.class));
                break;
            case R.id.iv_select://矿场选择

                new SelectMinerWayDialog(mActivity).show();
                break;
            case R.id.ll_zec:
                startActivity(new Intent(mActivity, ZeroCurrencyActivity.class));
                break;
            case R.id.tv_power:
                startActivity(new Intent(mActivity, MyCalculationPowerActivity1.class));
                break;
        }
    }

    @Override
    public void setList(List<MineField.Data> result) {
        // A null result changes nothing, neither the list nor the views.
        if (result != null) {
            // An empty page shows the empty-state stub only when nothing has been accumulated yet.
            // Example: page 0 returns 5 entries and page 1 returns 0, so the list keeps its 5 rows
            // and the stub stays hidden.
            if (result.size() == 0) {
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            } else {
                viewStub.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                list.addAll(result);
            }

            // The adapter is set once per list view over the whole accumulated list and notified
            // on later pages.
            if (rv_list.getAdapter() == null) {
                adapter = new MineFieldAdapter1(mActivity, list, R.layout.item_mine_field_list1, this);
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
     * This screen does not use these results; the empty bodies only satisfy MineFieldView.
     */
    @Override
    public void setFieldMillList(List<FieldMillList.Data> result) {

    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult result) {

    }

    @Override
    public void setInfo(MineFieldDetail.DataResult result) {

    }

    @Override
    public void setHeadInfo(MineFieldHeaderInfo.DataResult result) {
        // Both last-day fields are reset to 0.0000 first, so a null result leaves zeros rather
        // than earlier values.
        tv_earnLastDay.setText("0.0000");
        tv_hashLastDay.setText("0.0000");
        if (result != null) {
            if (TextUtils.isEmpty(result.ye)) {
                tv_ye.setText("0.0000");
            } else {
                tv_ye.setText(result.ye);
            }
            // The zero text is used only when both counts are empty; otherwise both strings are
            // concatenated as given, e.g. millLine 3 and millAll 10 give "在线 3 全部 10".
            if (TextUtils.isEmpty(result.millLine) && TextUtils.isEmpty(result.millAll)) {
                tv_millAll.setText("在线 0"  + " 全部 " + 0);
            }else {
                tv_millAll.setText("在线 " + result.millLine  + " 全部 " +result.millAll );

            }



            // With a result present, these replace the 0.0000 defaults with the returned strings
            // as they are, empty or not.
            tv_earnLastDay.setText(result.earnLastDay);

            tv_hashLastDay.setText(result.hashLastDay );
        }
    }

    @Override
    public void setInvestList(List<UserInvestList.Data> result) {

    }

    @Override
    public void setInvest(UserInvestList2.DataResult result) {

    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult result) {

    }



    /**
     * Otto subscriber: only an OrderState whose state is 101 reloads the header and list, and any
     * other state, or null, is ignored.
     */
    @Subscribe
    public void updateUserState(OrderState state) {
        if (state != null) {
            if (state.state == 101) {
                refresh();
            }
        }
    }
}
