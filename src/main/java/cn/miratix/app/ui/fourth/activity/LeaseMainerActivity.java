/*
 * Lists fish groups for purchase in a pull-to-refresh list and opens a detail screen for the
 * tapped one. initData wires the refresh and load-more handlers and then calls getData, which asks
 * the FishPresenter for the sell list. Results arrive in setMInerList, which appends them to the
 * shared list and either creates the adapter on first use or shows the empty stub. refresh clears
 * the list first, so a reload does not duplicate rows.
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

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.LeaseMainerAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.fourth.mvp.presenter.FishPresenter;
import cn.miratix.app.ui.fourth.mvp.view.FishView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LeaseMainerActivity extends BaseActivity<FishPresenter> implements OnListItemClickListener, FishView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private LeaseMainerAdapter adapter;
    /**
     * The adapter uses this list by reference. It is changed in place and never replaced, so the
     * adapter shows every change once notifyDataSetChanged runs.
     */
    private List<LeaseMainer.Data> list;
    /**
     * Incremented by loadMore and reset to 0 by refresh.
     */
    private int page = 0;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    public LeaseMainerActivity() {
        this.list = new ArrayList<>();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_layout);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("购买鱼群")
                .setLineHeight(0.0f)//设置底部分割线高度
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms, whenever setMInerList happens to be
                // called.
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more is switched off, so the listener below does not fire unless it is enabled
        // again.
        refreshLayout.setEnableLoadMore(false);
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
        getData();
    }

    @Override
    public FishPresenter initPresenter() {
        return new FishPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    private void getData() {
        mPresenter.getSellMachineList(mActivity);
    }

    public void refresh() {
        // Clearing and notifying before the request stops the adapter from showing old rows next
        // to the ones the new response adds.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        page++;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Position indexes the shared list, which matches the adapter's rows. The chosen item is
        // passed as the "dataBean" extra, so its type must be storable in an Intent.
        startActivity(new Intent(mActivity, LeaseMainerDetailActivity.class).putExtra("dataBean", list.get(position)));
    }

    @Override
    public void setMInerList(List<LeaseMainer.Data> list) {
        // A null response changes nothing. An empty response hides the list and shows the stub
        // only when nothing has been loaded yet, so an empty page after loaded rows keeps those
        // rows on screen.
        if (list != null) {
            if (list.size() == 0) {
                if (this.list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                this.list.addAll(list);
            }
            // The adapter and layout manager are built on the first non-null response, even an
            // empty one, and the adapter is notified on later ones.
            if (adapter == null) {
                adapter = new LeaseMainerAdapter(mActivity, this.list, R.layout.item_lease_miner_list, this);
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
    public void commitSuccess(String result) {

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataBean) {

    }

    @Override
    public void setCredit(Credit.DataResult dataBean) {

    }

    @Override
    public void setUserMachineList(List<MyFishList.Data> list) {

    }

    @Override
    public void setUserMachineIndexPage(UserMachineIndexPage.DataResult dataBean) {

    }
}
