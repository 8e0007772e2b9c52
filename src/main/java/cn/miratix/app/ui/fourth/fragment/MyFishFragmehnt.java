/*
 * Shows the rows returned by FishPresenter.getUserMachineList in a paged pull-to-refresh list, and
 * can send a turn-on request for one row. initData turns the constructor's status into a type
 * filter, wires the refresh and load-more gestures, and requests page 0. The presenter answers
 * through setUserMachineList, which appends to one list shared with the adapter and switches
 * between the list and the empty view. refresh clears that list and resets the page before asking
 * again, while loadMore only advances the page. Tapping a row's tv_status view posts an encrypted
 * request through OkHttpUtils, and a code 0 reply reloads from page 0.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.MyFishAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.mvp.presenter.FishPresenter;
import cn.miratix.app.ui.fourth.mvp.view.FishView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 我的鱼机
 */
@SuppressLint("ValidFragment")
public class MyFishFragmehnt extends BaseFragment<FishPresenter> implements OnListItemClickListener, FishView, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private MyFishAdapter adapter;
    /**
     * Backing list handed to the adapter itself, so appending here and notifying is enough to show
     * new rows; it holds every page loaded since the last refresh.
     */
    private List<MyFishList.Data> list = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; refresh and refreshData reset it to 0 and
     * loadMore increments it.
     */
    private int page = 0;
    /**
     * Filter sent with each request; it keeps its default of 1 when status is not 0, 1 or 2.
     */
    private int type=1;
    private int status;

    public MyFishFragmehnt(int status) {
        this.status = status;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.detault_list_refresh, null);
    }

    @Override
    public FishPresenter initPresenter() {
        return new FishPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Status 0 and 1 swap to type 1 and 0, and status 2 stays 2; for example a fragment built
        // with status 1 requests type 0.
        switch (status){
            case 0:
                type=1;
                break;
            case 1:
                type=0;
                break;
            case 2:
                type=2;
                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The spinner is stopped after a fixed 1000 ms, not when the reply arrives, so it
                // can close before or after the rows appear.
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

    public void refresh() {
        // Rows are cleared and the adapter notified before the page 0 request, so stale rows
        // vanish at once instead of being mixed with the new reply.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The page advances before the request; an empty reply for that page leaves the loaded
        // rows as they are.
        page++;
        getData();
    }


    /**
     * Unlike refresh, this skips the call when the presenter is null and does not notify the
     * adapter, so cleared rows stay drawn until the reply calls notifyDataSetChanged.
     */
    public void refreshData(){
        if (mPresenter != null){
            list.clear();
            page = 0;
            mPresenter.getUserMachineList(mActivity,page,type);
        }
    }
    private void getData() {
        mPresenter.getUserMachineList(mActivity,page,type);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void setUserMachineIndexPage(UserMachineIndexPage.DataResult dataResult) {

    }

    @Override
    public void setUserMachineList(List<MyFishList.Data> data) {
        // A null reply changes nothing, neither the rows nor the visible view.
        if (data != null) {
            // An empty reply shows the empty view only when no rows are loaded; an empty later
            // page keeps the existing list on screen.
            if (data.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(data);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            Log.e("获取列表数据",list.size()+",,,,,");

            // The adapter over the whole list is set once per list view and notified on later
            // replies. This fragment is its click listener for the row buttons.
            if (rv_list.getAdapter() == null) {
                adapter = new MyFishAdapter(mActivity,list, R.layout.item_fish_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter.setOnClickListener(this);
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // With nested scrolling off, the list does not pass its scrolling on to a scrolling
            // parent.
            rv_list.setNestedScrollingEnabled(false);
            rv_list.requestFocus();

        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataResult) {

    }

    @Override
    public void commitSuccess(String data) {

    }

    @Override
    public void setMInerList(List<LeaseMainer.Data> data) {

    }

    @Override
    public void setCredit(Credit.DataResult dataResult) {

    }

    public void setCloudProject(CloudPowerBean.DataResult dataResult) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_status:
                // The tapped view's tag must hold the row position as an Integer; the cast unboxes
                // it and the position indexes the shared list.
                int pos= (int) v.getTag();
                openUserTurnMachineOn(list.get(pos).machineid);
                break;
        }
    }

    /**
     * 开启矿机
     */
    private void openUserTurnMachineOn(String machineId) {
        Map<String, String> params = new HashMap<>();
        // Both the stored user id and the machine id are Des3-encoded before they go into the form
        // body.
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("machineId", Des3Util.encode(machineId));
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/machine/userTurnMachineOn", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the loading dialog is closed; no message is shown and
                // the list is not reloaded.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read once here, on the callback thread; parsing, the reload and the
                // toast are then posted to the main thread.
                String str = response.body().string();
                LogUtils.e("开启矿机",str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel bean = JSON.parseObject(str.toString(), BaseModel.class);
                        if (bean!=null){
                            // Only code 0 reloads the list from page 0, but the server's message
                            // is toasted for every code.
                            if(bean.getCode()==0){
                                refresh();
                            }
                            ToastUtils.showToast(mActivity,bean.getMessage());
                        }
                    }
                });
            }
        });
    }
}
