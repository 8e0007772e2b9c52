/*
 * Shows a paged list with a header of totals, and reloads both on pull-to-refresh, on load-more
 * and on certain bus events. initData makes the status bar translucent, hooks the refresh and
 * load-more gestures to refresh and loadMore, and then calls getData, which asks
 * MineFieldPresenter for the header info and the current page. Results come back through the
 * MineFieldView callbacks, and only setHeadInfo and setList act on them. setList appends each page
 * to the list shared with the adapter, while refresh empties that list and resets page to 0 before
 * reloading.
 */
package cn.miratix.app.ui.first.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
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
import cn.miratix.app.adapter.MineFieldAdapter1;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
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

/**
 * 描述	     矿场主页
 */
public class MineFieldActivity extends BaseActivity<MineFieldPresenter> implements OnListItemClickListener, View.OnClickListener, MineFieldView {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_mine_field2);
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // refresh clears the list and reloads page 0 right away; the spinner is closed by
                // a fixed 1000 ms delay, not by the response arriving.
                refresh();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.finishRefresh();

                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Advances the page and loads it; as with refresh, the footer closes after 1000 ms
                // no matter when setList runs.
                loadMore();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.finishLoadMore();

                    }
                }, 1000);
            }
        });
        // First load: the header info plus page 0.
        getData();
    }

    @Override
    public MineFieldPresenter initPresenter() {
        return new MineFieldPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_millAll)
    TextView tv_millAll;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_hashLastDay)
    TextView tv_hashLastDay;
    @BindView(R.id.tv_earnLastDay)
    TextView tv_earnLastDay;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_zec)
    LinearLayout ll_zec;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_profit)
    TextView tv_profit;
    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;

    /**
     * Zero-based page index sent to getList. refresh sets it back to 0 and loadMore adds 1, so two
     * load-mores after opening request pages 1 and then 2.
     */
    private int page = 0;

    private void getData() {
        // The header info is requested on every call, so each load-more also reloads the header,
        // not just the next page.
        mPresenter.
                getUserFieldInfo(mActivity, Des3Util.encode(MyApplication.mID));
        mPresenter.getList(mActivity, page);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // The list is emptied and the adapter notified before the new request, so the rows stay
        // empty until setList receives page 0.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        page = page + 1;
        getData();
    }

    private MineFieldAdapter1 adapter;
    /**
     * Handed by reference to MineFieldAdapter1. setList appends to it and refresh clears it, so
     * after a notify the adapter shows the list's current contents.
     */
    private List<MineField.Data> list = new ArrayList<>();

    @Override
    public void onItemClick(View view, int position) {
        // Only rows whose status is the string "1" open the detail screen, passing their
        // projectId; taps on other rows do nothing.
        if (list != null && list.size() > 0 && list.get(position).status.equals("1")) {
            startActivity(new Intent(mActivity, MineFieldDetailActivity.class)
                    .putExtra("projectId", list.get(position).projectId));
        }

    }

    @OnClick(value = {R.id.iv_select, R.id.ll_zec, R.id.tv_power, R.id.tv_profit, R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select://运行方式
                // A new dialog is created on each tap, and nothing it returns is read here.
                new SelectMinerWayDialog(mActivity).show();
                break;
            case R.id.ll_zec://零币计算

                startActivity(new Intent(MineFieldActivity.this, ZeroCurrencyActivity.class));
                break;
            case R.id.tv_power://我的算力
                startActivity(new Intent(MineFieldActivity.this, MyCalculationPowerActivity1.class));
                break;
            case R.id.tv_profit://我的收益
                startActivity(new Intent(MineFieldActivity.this, MyProfitActivity.class));
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    public void setInfo(MineFieldDetail.DataResult result) {

    }

    @Override
    public void setList(List<MineField.Data> mData) {
        if (mData != null) {
            // An empty page shows the empty-state stub only when nothing was loaded earlier, so an
            // empty load-more page keeps the rows already shown.
            if (mData.size() == 0) {
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            } else {
                // A non-empty page is appended, so the rows of page 0 are followed by those of
                // page 1, and so on.
                viewStub.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                list.addAll(mData);
            }
            // The adapter is built and attached on the first non-null result and notified on later
            // ones, including empty pages.
            if (adapter == null) {
                adapter = new MineFieldAdapter1(MineFieldActivity.this, list, R.layout.item_mine_field_list1, MineFieldActivity.this);
                rv_list.setLayoutManager(new LinearLayoutManager(MineFieldActivity.this));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }

    }

    @Override
    public void setHeadInfo(MineFieldHeaderInfo.DataResult result) {
        // The two yesterday values are reset to "0.0000" first, so a null result leaves
        // placeholders instead of older numbers.
        tv_earnLastDay.setText("0.0000");
        tv_hashLastDay.setText("0.0000");
        if (result != null) {
            if (TextUtils.isEmpty(result.ye)) {
                tv_ye.setText("0.0000");
            } else {
                tv_ye.setText(result.ye);
            }
            // The "在线0全部0" fallback applies only when both counts are empty; otherwise both values
            // are joined into the text as they are.
            if (TextUtils.isEmpty(result.millLine) && TextUtils.isEmpty(result.millAll)) {
                tv_millAll.setText("在线0全部0");
            } else {
                tv_millAll.setText("在线" + result.millLine + "全部" + result.millAll);
            }
            // These replace the 0.0000 defaults with whatever the result holds.
            tv_earnLastDay.setText(result.earnLastDay);//昨日收益
            tv_hashLastDay.setText(result.hashLastDay);//昨日算力

        }

    }

    /**
     * The remaining MineFieldView callbacks are left empty on this screen.
     */
    @Override
    public void setFieldMillList(List<FieldMillList.Data> mData) {

    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult result) {

    }

    @Override
    public void setInvest(UserInvestList2.DataResult result) {

    }

    @Override
    public void setInvestList(List<UserInvestList.Data> mData) {

    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult result) {

    }

    @Subscribe
    public void updateUserState(OrderState mOrderState) {
        // States 101 and 6 both trigger a full reload from page 0; other states are ignored.
        if (mOrderState != null && mOrderState.state == 101) {
            refresh();
        }
        if (mOrderState != null && mOrderState.state == 6) {
            refresh();
        }
    }

}
