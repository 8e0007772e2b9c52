/*
 * Shows a paged list of cloud projects filtered by the status given to the constructor. initData
 * registers pull-to-refresh and load-more handlers and requests page 0 through
 * CloudProjectPresenter. The presenter answers through setCloudProject, which appends each page to
 * one shared list and then creates or notifies an adapter picked by status. Tapping a row opens
 * one of two detail screens. Of the CloudProjectView callbacks, only setCloudProject does any
 * work, since getData only ever asks for the project list.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.FirstCloudPowerAdapter;
import cn.miratix.app.adapter.FirstCloudPowerAdapter1;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.first.activity.CloudPowerDetailActivity;
import cn.miratix.app.ui.first.activity.CloudPowerDetailActivity1;
import cn.miratix.app.ui.first.mvp.presenter.CloudProjectPresenter;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zm.bus.event.BusProvider;

@SuppressLint("ValidFragment")
public class CloudPowerFragment extends BaseFragment<CloudProjectPresenter> implements OnListItemClickListener, CloudProjectView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FirstCloudPowerAdapter adapter;
    private FirstCloudPowerAdapter1 adapter1;
    /**
     * Accumulates every page received since the last refresh; the same list is handed to whichever
     * adapter is created, and row positions index into it.
     */
    private List<CloudPowerBean.DataResult.CloudProject> list = new ArrayList<>();
    /**
     * Zero-based page number sent with each request: refresh resets it to 0 and loadMore
     * increments it before requesting.
     */
    private int page = 0;
    /**
     * Sent to the presenter as a string and posted in UserState. Only 0 and 1 get an adapter and a
     * detail screen; any other value loads data that is never shown.
     */
    private int status;

    public CloudPowerFragment(int status) {
        this.status = status;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_cloud_power, null);
    }

    @Override
    public CloudProjectPresenter initPresenter() {
        return new CloudProjectPresenter();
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
                // The spinner is stopped after a fixed 1000 ms whether or not the response has
                // arrived, so a slow reply can land after the indicator is gone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);//1秒后刷新完成
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // No end-of-data check is made: after the last page, each pull still increments
                // page and an empty reply leaves the list unchanged.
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

    public void refresh() {
        // The list is cleared and both adapters are notified before the new request, so no stale
        // rows stay on screen while it runs. page must be reset before getData, which reads it.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (adapter1 != null) adapter1.notifyDataSetChanged();
        page = 0;
        getData();
        // Every refresh, including a pull-to-refresh, also posts a UserState carrying this
        // fragment's status through the shared bus.
        BusProvider.getInstance().post(new UserState(status));
    }

    public void loadMore() {
        page++;
        getData();
    }

    private void getData() {
        // status is sent as text, for example 1 becomes "1", together with the current page.
        mPresenter.getCloudProjecList(mActivity, status + "", page);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Rows open a detail screen only when the project's own status string equals "1"; other
        // rows ignore the tap. Status 0 opens CloudPowerDetailActivity with type "0", and status 1
        // opens CloudPowerDetailActivity1 with type "1".
        switch (status) {
            case 0:
                if (list.get(pos).status.equals("1")) {
                    startActivity(new Intent(mActivity, CloudPowerDetailActivity.class).putExtra("type", "0").putExtra("name", list.get(pos).name).putExtra("projectId", list.get(pos).id));
                }
                break;
            case 1:
                if (list.get(pos).status.equals("1")) {
                    startActivity(new Intent(mActivity, CloudPowerDetailActivity1.class).putExtra("type", "1").putExtra("name", list.get(pos).name).putExtra("projectId", list.get(pos).id));
                }
                break;
        }
    }

    /**
     * This fragment never requests this data, so the callback does nothing.
     */
    @Override
    public void setCloudPowerInfo(CloudPowerInfoBean.DataResult dataResult) {

    }

    @Override
    public void setCloudProject(CloudPowerBean.DataResult dataResult) {
        // A null result is ignored. An empty page hides the list behind the view stub only while
        // nothing has been loaded yet. An empty page after earlier data leaves the screen
        // unchanged, and a non-empty page restores the list.
        if (dataResult != null) {
            List<CloudPowerBean.DataResult.CloudProject> projects = dataResult.cloudProjectVO;
            if (projects.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(projects);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // The first response sets an adapter and layout manager over the whole accumulated
            // list; later responses notify that adapter.
            switch (status) {
                case 0:
                    if (rv_list.getAdapter() == null) {
                        adapter = new FirstCloudPowerAdapter(mActivity, list, R.layout.item_cloud_power_list, this);
                        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                        rv_list.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Nested scrolling is turned off every time, whether the adapter was just
                    // created or only notified.
                    rv_list.setNestedScrollingEnabled(false);
                    rv_list.requestFocus();
                    break;
                case 1:
                    if (rv_list.getAdapter() == null) {
                        adapter1 = new FirstCloudPowerAdapter1(mActivity, list, R.layout.item_cloud_power_list1, this);
                        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                        rv_list.setAdapter(adapter1);
                    } else {
                        adapter1.notifyDataSetChanged();
                    }
                    rv_list.setNestedScrollingEnabled(false);
                    rv_list.requestFocus();
                    break;
            }
        }
    }

    /**
     * The order-list, earnings and energy callbacks belong to other screens that share this view
     * interface; they stay empty here.
     */
    @Override
    public void setCloudOrderList(List<CloudPowerOrderRecord.Data> list) {
    }

    @Override
    public void setCloudPowerEarn(List<CloudPowerEarn.Data> list) {
    }

    @Override
    public void setEnergyList(EnergyListrBean.DataResult dataResult) {
    }

}
