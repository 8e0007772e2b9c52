/*
 * Shows profit totals and a paged list of rate-order rows from MineFieldPresenter, with
 * pull-to-refresh and load-more driving a page counter. getData requests the current page, and the
 * presenter answers through setProfitList. That method writes four totals into text views and
 * appends the page's rows to the shared list the adapter displays. Taps on the back image finish
 * the activity, and taps on iv_miner open MinerActivity. The other MineFieldView callbacks are
 * empty.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.adapter.MyProfitAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyProfitActivity extends BaseActivity<MineFieldPresenter> implements OnListItemClickListener,
        View.OnClickListener, MineFieldView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.tv_earnall)
    TextView tv_earnall;
    @BindView(R.id.tv_paid)
    TextView tv_paid;
    /**
     * The binding casts this view to TextView, so the layout's view with this id must be a
     * TextView.
     */
    @BindView(R.id.iv_miner)
    TextView iv_miner;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_earnyesterday)
    TextView tv_earnyesterday;

    /**
     * Rows gathered across all pages loaded since the last refresh; the adapter displays this same
     * list object.
     */
    private List<MyFieldRateorder.DataResult.RateorderList> list = new ArrayList<>();
    private MyProfitAdapter adapter;
    /**
     * Zero-based page index; reset to 0 by refresh and raised by one on each load-more.
     */
    private int page = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_profit);
    }

    @Override
    public void initView() {
        // Makes the status bar translucent once, during view setup.
        StateAppBar.translucentStatusBar(mActivity, true);
    }

    @Override
    public MineFieldPresenter initPresenter() {
        return new MineFieldPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    private void getData() {
        // Only the page is sent; the presenter is left to decide the page size.
        mPresenter.getMyFieldRateorder(mActivity, page);
    }

    public void refresh() {
        // Emptied before the request so the refreshed page replaces the old rows instead of being
        // added after them.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore() {
        // Example: starting from page 0, one load-more requests page 1.
        page++;
        getData();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // Closed after a fixed 1000 ms, regardless of whether the response has arrived.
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
        // Loads page 0 once at startup.
        getData();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_miner})
    public void onClick(View v) {
        // Both ids reach this method through the binding's debouncing listeners; any other id
        // falls through with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_miner:
                startActivity(new Intent(this, MinerActivity.class));
                break;
        }
    }

    @Override
    public void setList(List<MineField.Data> data) {
    }

    @Override
    public void setInfo(MineFieldDetail.DataResult dataResult) {
    }

    @Override
    public void setInvest(UserInvestList2.DataResult dataResult) {
    }

    @Override
    public void setInvestList(List<UserInvestList.Data> data) {
    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult dataResult) {
        // A null result is ignored: the totals, the list and the empty state all stay as they
        // were.
        if (dataResult != null) {
            // The totals are overwritten on every response, including load-more pages, so the last
            // reply's values are shown.
            tv_earnall.setText(dataResult.earnall);
            tv_balance.setText(dataResult.balance);
            tv_earnyesterday.setText(dataResult.earnyesterday);
            tv_paid.setText(dataResult.paid);
            // dataResult.list is used without a null check, so the response must carry a list,
            // even an empty one.
            List<MyFieldRateorder.DataResult.RateorderList> data = dataResult.list;
            if (data.size() == 0) {
                // The empty state is shown only when no rows have been gathered so far. Example: a
                // refresh clears the list, the reply has zero rows, so the stub is shown and the
                // refresh layout is hidden.
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                this.list.addAll(data);
            }
            // Built once around the whole accumulated list and notified on later responses.
            if (adapter == null) {
                // Created on the first non-null response around the shared list; later responses
                // only notify it.
                adapter = new MyProfitAdapter(mActivity, list, R.layout.item_profit_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Focus is moved to the list after each response, with touch-mode focus turned off
            // first.
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setFieldMillList(List<FieldMillList.Data> data) {
    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult dataResult) {
    }

    @Override
    public void setHeadInfo(MineFieldHeaderInfo.DataResult dataResult) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
