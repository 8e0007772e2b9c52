/*
 * Lists mining machines page by page using MineFieldPresenter, which calls back into
 * setFieldMillList with each page. Refresh clears the list and requests page 0, while load more
 * raises the page and appends the next result to the list the adapter reads. Tapping a row opens
 * MinerDetailActivity with that machine's id under millId. The other MineFieldView callbacks have
 * empty bodies here.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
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
import cn.miratix.app.adapter.MinerAdapter;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MinerActivity extends BaseActivity<MineFieldPresenter> implements OnListItemClickListener, MineFieldView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private MinerAdapter adapter;

    /**
     * Holds the rows accumulated across pages; the adapter holds this same list, so it must be
     * notified after every change.
     */
    private List<FieldMillList.Data> list = new ArrayList<>();
    /**
     * Zero-based page index passed to getFieldMillList.
     */
    private int page = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_miner);

    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("矿工")
                .setLineHeight(0f).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public MineFieldPresenter initPresenter() {
        return new MineFieldPresenter();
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
                // The refresh and load-more indicators close after a fixed second whether or not a
                // response has come back.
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
        // Results arrive later through setFieldMillList, not as a return value.
        mPresenter.getFieldMillList(mActivity, page);

    }


    public void refresh() {
        // Clearing and notifying first removes stale rows, and page is reset before getData reads
        // it.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The page is raised before the request, so each load more asks for the next page even if
        // the last one was empty.
        page++;
        getData();
    }


    @Override
    public void onItemClick(View view, int position) {
        // position is used as an index into the shared list, so the list and the adapter must stay
        // in step.
        startActivity(new Intent(mActivity, MinerDetailActivity.class).putExtra("millId", list.get(position).id));
    }

    //设置矿机列表
    @Override
    public void setFieldMillList(List<FieldMillList.Data> data) {
        if (data != null) {
            // A null response changes nothing. An empty one shows the empty view only if no rows
            // are loaded, so an empty page 0 hides the refresh layout while an empty later page
            // keeps the current rows.
            if (data.size() == 0) {
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                list.addAll(data);
            }

            // Created on the first non-null response and refreshed on every later one, over the
            // whole accumulated list.
            if (adapter == null) {
                adapter = new MinerAdapter(mActivity, list, R.layout.item_miner_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // After each update the list is made not focusable in touch mode and then given focus.
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult data) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setHeadInfo(MineFieldHeaderInfo.DataResult data) {

    }

    @Override
    public void setList(List<MineField.Data> data) {

    }

    @Override
    public void setInvestList(List<UserInvestList.Data> data) {

    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult data) {

    }

    @Override
    public void setInvest(UserInvestList2.DataResult data) {

    }

    @Override
    public void setInfo(MineFieldDetail.DataResult data) {

    }
}
