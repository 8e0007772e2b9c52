/*
 * Shows a paged, pull-to-refresh list of records for one currency, filtered by a record type
 * picked from a dialog. Filter and page state live in fields that getData reads, so every fetch
 * (first load, refresh after a filter change or pull, and load-more) goes through the same
 * presenter call. The presenter answers through setList. setList appends each page to one shared
 * list that backs the adapter, or swaps the list for the stub's empty view when nothing has been
 * loaded. The other view callbacks are left empty.
 */
package cn.miratix.app.ui.Fifth.activity;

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
import cn.miratix.app.adapter.TrusteeshipAccountAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.dialog.SelectAccountDialog2;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.RechargeWithdrawPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.RechargeWithdrawView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RotationRecordActivity extends BaseActivity<RechargeWithdrawPresenter> implements View.OnClickListener, OnListItemClickListener, RechargeWithdrawView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_select)
    TextView tv_select;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Accumulated rows across all loaded pages; the adapter is built over this same instance, so
     * it must be cleared and appended in place rather than replaced.
     */
    private List<RechargeWithdrawRecordBean.Data> list = new ArrayList<>();
    private TrusteeshipAccountAdapter adapter;

    private SelectAccountDialog2 dialog;
    /**
     * Zero-based page index sent to the presenter; refresh resets it to 0 and loadMore advances
     * it.
     */
    private int page = 0;
    /**
     * Filter sent with each request; it starts at "9999" and is overwritten only by the dialog
     * selection.
     */
    private String recrodType = "9999";
    /**
     * Read from the launching intent in initData before the first fetch.
     */
    private String curencyId = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_rotation_record);
    }

    @Override
    public RechargeWithdrawPresenter initPresenter() {
        return new RechargeWithdrawPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            curencyId = getIntent().getStringExtra("curencyId");
        }

        // The null check keeps one dialog and one listener for the activity's lifetime if initData
        // runs again.
        if (dialog == null) {
            dialog = new SelectAccountDialog2(mActivity);
            dialog.setOnSelectListener(new SelectAccountDialog2.OnSelectAccountListener() {
                @Override
                public void onSelect(int type) {
                    // Dialog choices 1 to 4 map to filter strings "0" to "3", and 9999 maps to
                    // itself; any other value keeps the current filter, yet the list is still
                    // reloaded.
                    switch (type) {
                        case 1:
                            recrodType = "0";
                            break;
                        case 2:
                            recrodType = "1";
                            break;
                        case 3:
                            recrodType = "2";
                            break;
                        case 4:
                            recrodType = "3";
                            break;
                        case 9999:
                            recrodType = "9999";
                            break;
                    }

                    refresh();
                }
            });
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The spinner stops after a fixed one second rather than when the data arrives, so
                // a slow response can land after the indicator has gone.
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
                // Same fixed one-second delay as refresh; the page counter has already advanced
                // whether or not the request returns rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        // The first fetch uses page 0 and the "9999" filter unless the dialog has already fired.
        getData();
    }

    private void getData() {
        // Currency id and filter are each passed through Des3Util.encode before reaching the
        // presenter; page and the constant 2 are sent as plain ints.
        mPresenter.getList(mActivity, Des3Util.encode(curencyId), Des3Util.encode(recrodType), page, 2);
    }

    /**
     * Clears the rows and notifies the adapter first so old rows disappear at once, then restarts
     * from page 0 with the current filter.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    /**
     * Each call asks for the next page; once rows exist, setList simply ignores an empty reply.
     */
    public void loadMore() {
        page += 1;
        getData();
    }


    @Override
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> list) {

    }

    @Override
    public void setAccountList(MyAssetsBean.DataResult dataResult) {

    }

    @Override
    public void setWallList(List<UserWalletListBean.Data> list) {
    }

    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> list) {
        // A null reply changes nothing. An empty reply shows the empty view only when no rows are
        // loaded at all, for example right after refresh cleared the list; an empty later page
        // leaves the list as it is.
        if (list != null) {
            if (list.size() == 0) {
                if (this.list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    // The first VISIBLE call on a ViewStub inflates its layout into the hierarchy.
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                this.list.addAll(list);
                // Restores the list in case an earlier empty reply had hidden it.
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);

                // The adapter and layout manager are built once over the accumulated list and
                // notified on every non-empty page.
                if (adapter == null) {
                    adapter = new TrusteeshipAccountAdapter(mActivity, this.list, R.layout.item_trusteeship_list, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void commitSuccess(String msg) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> info) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_select})
    public void onClick(View v) {
        // Reached through the @OnClick binding for the back arrow and the filter label.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
                // The dialog is built in initData, so this is null only if a click arrives before
                // that runs.
                if (dialog != null) {
                    dialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
