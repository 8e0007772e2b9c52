/*
 * Lists cloud-power order records for one status, loaded a page at a time through
 * CloudProjectPresenter's order-list request. initData sets up refresh and load-more and asks for
 * page 0. setCloudOrderList appends each reply to one shared list and builds or notifies the
 * adapter. A tap on a row opens the record's detail screen with its id, name and status.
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
import cn.miratix.app.adapter.CloudPowerOrderRecordAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.CloudPowerOrderRecordDetailActivity;
import cn.miratix.app.ui.first.mvp.presenter.CloudProjectPresenter;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CloudPowerOrderRecordFragment extends BaseFragment<CloudProjectPresenter> implements OnListItemClickListener, View.OnClickListener, CloudProjectView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private CloudPowerOrderRecordAdapter adapter;
    /**
     * Holds all records received since the last refresh; positions passed to onItemClick index
     * into it.
     */
    private List<CloudPowerOrderRecord.Data> list = new ArrayList<>();
    private int page = 0;
    /**
     * Passed to the presenter as text, to the adapter, and to the detail screen.
     */
    private int status = 0;

    public CloudPowerOrderRecordFragment(int status) {
        this.status = status;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.detault_list_refresh, null);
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
                // refresh clears and requests at once, but the indicator is always closed after a
                // fixed delay rather than when data arrives.
                refresh();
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
        // Clearing and notifying before the request keeps old rows off screen. Resetting page
        // before getData matters because getData sends the current page.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The next page is requested without checking whether the last one was empty; an empty
        // reply only leaves the list as it is.
        page++;
        getData();
    }

    private void getData() {
        mPresenter.getcloudOrderListt(mActivity, status + "", page);
    }

    /**
     * Required by View.OnClickListener; no view is routed here, so it does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(View view, int pos) {
        // Passes the record's id and name plus this fragment's status, so the detail screen knows
        // which list it came from.
        startActivity(new Intent(mActivity, CloudPowerOrderRecordDetailActivity.class).putExtra("orderId", list.get(pos).id).putExtra("status", status).putExtra("name", list.get(pos).name).putExtra("status", status));
    }

    @Override
    public void setCloudPowerInfo(CloudPowerInfoBean.DataResult dataResult) {

    }

    /**
     * The project-info callbacks are never triggered by this fragment's own requests and are left
     * empty.
     */
    @Override
    public void setCloudProject(CloudPowerBean.DataResult dataResult) {

    }

    @Override
    public void setCloudOrderList(List<CloudPowerOrderRecord.Data> list) {
        // The parameter shadows the field, so the accumulated list is reached as this.list. A null
        // reply is ignored. An empty reply shows the view stub only if nothing has been loaded.
        // Visibility is changed only in that empty case.
        if (list != null) {
            if (list.size() == 0) {
                if (this.list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                this.list.addAll(list);
            }
            // The adapter is built on the first non-null response over the full accumulated list
            // and notified on later ones.
            if (rv_list.getAdapter() == null) {
                // The adapter also receives status, so rows can be drawn differently for each
                // record type.
                adapter = new CloudPowerOrderRecordAdapter(mActivity, this.list, status, R.layout.item_power_record_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Focus is requested on each reply, so the list keeps focus after each page is
            // appended.
            rv_list.requestFocus();
        }
    }

    @Override
    public void setCloudPowerEarn(List<CloudPowerEarn.Data> list) {
    }

    @Override
    public void setEnergyList(EnergyListrBean.DataResult dataResult) {
    }

}
