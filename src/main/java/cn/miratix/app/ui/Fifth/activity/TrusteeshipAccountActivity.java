/*
 * Shows one of three asset accounts, picked by the intent extra "type" (1 to 3). That value sets
 * the title, banner, account label and the account code sent to the presenter. Each resume and
 * each pull-down calls refresh, which empties the row list and asks the presenter for data with
 * the code encoded by Des3Util. The presenter answers through setList, which fills the totals,
 * appends rows and rebuilds the adapter. Tapping a row opens the list screen for that account and
 * row.
 */
package cn.miratix.app.ui.Fifth.activity;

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

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.AccountAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.OneCurrencyList;
import cn.miratix.app.bean.OneDealDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserAccountPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserAccountView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrusteeshipAccountActivity extends BaseActivity<UserAccountPresenter> implements OnListItemClickListener, UserAccountView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private AccountAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.tv_totalCny)
    TextView tv_totalCny;
    @BindView(R.id.tv_totalUsdt)
    TextView tv_totalUsdt;

    /**
     * Set back to 0 by every refresh.
     */
    private int page = 0;
    /**
     * Rows shown by the adapter; onItemClick reads the clicked row from here by position, so it
     * must stay the list the adapter was built with.
     */
    private List<MyAssetsBean.DataResult.GetMyAssetsList> list = new ArrayList<>();
    /**
     * Account code for the request: "0", "1" and "2" for type 1, 2 and 3; type 0 or any other
     * value keeps "0".
     */
    private String method = "0";
    /**
     * Counts from 1 here; the pager screen and the list screen count the same accounts from 0.
     */
    private int type = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_trusteeship_account1);
    }

    @Override
    public void initIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // Title for type 0 or any value outside 1 to 3.
        String title = "托管账户";
        switch (type) {
            case 1:
                title = "托管账户";
                break;
            case 2:
                title = "法币账户";
                break;
            case 3:
                title = "矿场账户";
                break;
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public UserAccountPresenter initPresenter() {
        return new UserAccountPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // A type outside 1 to 3 keeps the layout's own banner and label and requests account code
        // "0".
        switch (type) {
            case 1:
                ll_bg.setBackgroundResource(R.drawable.my_escrow_banner);
                tv_account_name.setText("托管账户");
                method = "0";
                break;
            case 2:
                ll_bg.setBackgroundResource(R.drawable.my_fiat_banner);
                tv_account_name.setText("法币账户");
                method = "1";
                break;
            case 3:
                ll_bg.setBackgroundResource(R.drawable.my_mine_banner);
                tv_account_name.setText("矿场账户");
                method = "2";
                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // Ends the pull animation after a fixed second, whether or not the response has
                // arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Only pull-down refresh is offered; all rows come from one request.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again whenever the screen returns, so the figures are reloaded
        // after the list screen closes.
        refresh();
    }

    private void getData() {
        mPresenter.getList(mActivity, Des3Util.encode(method));
    }

    public void refresh() {
        // Emptying the list before the request keeps setList's append from repeating rows on each
        // resume or pull.
        list.clear();
        // Null until the first setList, so there is nothing to notify before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the account (the list screen counts from 0, this screen from 1) and the clicked
        // row's bean to the list screen.
        startActivity(new Intent(mActivity, TrusteeshipAccountListActivity.class)
                .putExtra("type", type - 1).putExtra("dataBean", list.get(position)));
    }

    @Override
    public void setResult(Map<String, String> data) {

    }

    @Override
    public void setList(MyAssetsBean.DataResult dataBean) {
        // A null result leaves the totals and rows as they were.
        if (dataBean != null) {
            tv_totalUsdt.setText(dataBean.totalUsdt);
            tv_totalCny.setText("≈ " + dataBean.totalCny + "CNY");
            // An empty result shows the empty stub only when no rows are on screen; right after a
            // refresh the list is always empty, so an empty answer then always shows the stub.
            if (dataBean.getMyAssetsList.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                // Appends: after a refresh clears the list, a response with 3 assets gives 3 rows.
                list.addAll(dataBean.getMyAssetsList);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // A new adapter and layout manager are set on each response, over the same list
            // object.
            adapter = new AccountAdapter(mActivity, list, R.layout.layout_trusteeship_list, this);
            rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_list.setAdapter(adapter);
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setDetail(OneDealDetail.DataResult dataBean) {

    }

    @Override
    public void setCurrencyList(OneCurrencyList.DataResult dataBean) {

    }

}
