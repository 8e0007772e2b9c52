/*
 * Shows block release details for one status: two totals at the top and a pull-to-refresh list of
 * detail rows below. initData wires refresh and load-more, then makes the first request through
 * TPlanPressenter with the current page and status. setBlockDetailList receives the result,
 * updates the totals and appends the rows to the shared list field. Refresh empties that list and
 * resets page to 0, while load-more raises page so that later pages append. setBlockDetailList is
 * the only TPlanView callback with a body.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.BlockDetailsrAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.bean.CollideRecordDetailBean;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.bean.PlanToOrderBean;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.bean.TPlanDataBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.TPlanPressenter;
import cn.miratix.app.ui.first.mvp.view.TPlanView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BlockDetailsFragment extends BaseFragment<TPlanPressenter> implements OnListItemClickListener, View.OnClickListener , TPlanView {
    @BindView(R.id.tv_unLeasedNum)
    TextView tv_unLeasedNum;
    @BindView(R.id.tv_reLeasedNum)
    TextView tv_reLeasedNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private BlockDetailsrAdapter adapter;
    /**
     * Holds the rows from every page loaded since the last refresh, and the adapter reads this
     * same list instance.
     */
    private List<BlocksDetailListBean.DataResult.BlocksDetails> list = new ArrayList<>();
    /**
     * Holds the zero-based page sent with each request. It is 0 after a refresh, then becomes 1, 2
     * and so on with each load-more.
     */
    private int page = 0;
    /**
     * Holds the status given by the parent. It is sent as a string with each request and is also
     * passed to the adapter.
     */
    private int status = 0;

    public BlockDetailsFragment(int status) {
        this.status = status;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_cloud_power, null);
    }

    @Override
    public TPlanPressenter initPresenter() {
        return new TPlanPressenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();

                // The refresh spinner closes after a fixed one second, whether or not the data has
                // come back.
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
        getData();
    }

    /**
     * Clearing and notifying first keeps stale rows off screen. The next response then appends to
     * an empty list, starting from page 0.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    /**
     * The page is raised before the request, so the first load-more after a refresh asks for page
     * 1.
     */
    public void loadMore() {
        page += 1;
        getData();
    }

    private void getData() {

        mPresenter.getBlocksDetailList(mActivity, page, status + "");
    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void setOrderList(List<CollideRecordListBean.Data> orderList) {

    }

    @Override
    public void setHomeData(TPlanDataBean.DataResult data) {

    }

    @Override
    public void setRankinrList(List<RankingListBean.Data> list) {

    }

    @Override
    public void setCollideRecordDetail(CollideRecordDetailBean.DataResult data) {

    }

    @Override
    public void setPlanToOrder(PlanToOrderBean.DataResult data) {

    }

    @Override
    public void setBlockDetailList(BlocksDetailListBean.DataResult data) {
        if (data != null) {
            // Both totals are overwritten on every response, so they show the values from the
            // latest response, not a sum over pages.
            tv_unLeasedNum.setText("未释放总量：" + data.unLeasedNum);
            tv_reLeasedNum.setText("已释放总量：" + data.reLeasedNum);
            List<BlocksDetailListBean.DataResult.BlocksDetails> blocksDetails = data.blocksDetails;
            // The empty state replaces the list only when this response has no rows and nothing is
            // loaded yet. An empty later page keeps the existing rows on screen.
            if (blocksDetails.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }
            list.addAll(blocksDetails);
            // The adapter is built over the accumulated list on the first response and notified
            // on later ones.
            if (rv_list.getAdapter() == null) {
                adapter = new BlockDetailsrAdapter(mActivity, list, R.layout.item_bliok_detail_list, status,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Takes the list out of nested scrolling with its parent. This step runs again on
            // every response.
            rv_list.setNestedScrollingEnabled(false);
                rv_list.requestFocus();

        }
    }
}
