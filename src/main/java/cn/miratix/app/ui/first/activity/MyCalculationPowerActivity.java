/*
 * Shows the current user's total, line and stop hash-rate figures, and a paged list of investment
 * records with pull-to-refresh and load-more. The totals come from a direct encoded POST in
 * getUserInvestDetail. List pages are requested through MineFieldPresenter.getUserInvestList and
 * delivered back to setInvestList. The page counter and the accumulated list are the shared state.
 * refresh resets both, loadMore advances the page, and each delivered page is appended to the same
 * list the adapter was built on.
 */
package cn.miratix.app.ui.first.activity;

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

import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.MyPowerAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestDetail;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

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
import okhttp3.Response;

/**
 * Of the MineFieldView callbacks only setInvestList does work here; the others and onItemClick are
 * empty.
 */
public class MyCalculationPowerActivity extends BaseActivity<MineFieldPresenter> implements OnListItemClickListener, View.OnClickListener, MineFieldView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_countHashRate)
    TextView tv_countHashRate;
    @BindView(R.id.tv_lineHashRate)
    TextView tv_lineHashRate;
    @BindView(R.id.tv_stopHashRate)
    TextView tv_stopHashRate;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新加载View
    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * This is the zero-based page index sent with each list request.
     */
    private int page = 0;
    private List<UserInvestList.Data> list = new ArrayList<>();
    private MyPowerAdapter adapter;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_power);
    }

    @Override
    public void initView() {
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

    @Override
    public void initData() {
        // Both indicators are stopped after a fixed one-second delay, not when the request
        // finishes, so a slower reply can arrive after the spinner has gone.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                //延迟1秒执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
                //延迟1秒执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // The totals and the first page (page 0) are requested at once, independently of each
        // other.
        getUserInvestDetail();

        getData();
    }

    private void getUserInvestDetail() {
        showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        // Only the encoded user id is sent. A failure just dismisses the loading dialog and leaves
        // the totals as they were.
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getUserInvestDetail", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.e("我的算力中，总算力，可用算力，暂停算", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        UserInvestDetail userInvestDetail = JSON.parseObject(str.toString(), UserInvestDetail.class);
                        // A reply that parses to null, or that has no data object, leaves the
                        // three totals unchanged.
                        if (userInvestDetail != null) {
                            UserInvestDetail.DataResult dataResult = userInvestDetail.data;
                            if (dataResult != null) {
                                tv_countHashRate.setText(dataResult.countHashRate);
                                tv_lineHashRate.setText(dataResult.lineHashRate);
                                tv_stopHashRate.setText(dataResult.stopHashRate);
                            }
                        }
                    }
                });
            }
        });
    }

    private void getData() {
        mPresenter.getUserInvestList(mActivity, page);
    }

    /**
     * The list is cleared in place and the adapter notified before reloading, so no stale rows
     * stay visible while page 0 is fetched.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    /**
     * Each load-more requests the next page. For example, after the first load and two load-mores,
     * pages 1 and 2 have been requested. The counter advances even if the previous page came back
     * empty.
     */
    public void loadMore() {
        page++;
        getData();
    }

    /**
     * Only the back icon is bound to this handler, which closes the activity.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void setInfo(MineFieldDetail.DataResult dataResult) {

    }

    @Override
    public void setList(List<MineField.Data> data) {

    }

    @Override
    public void setFieldMillList(List<FieldMillList.Data> fieldMillList) {

    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult dataResult) {

    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult dataResult) {

    }

    @Override
    public void setInvest(UserInvestList2.DataResult dataResult) {

    }

    @Override
    public void setInvestList(List<UserInvestList.Data> data) {
        // Null data is ignored. An empty page switches to the empty view (viewStub shown, refresh
        // layout hidden) only when nothing has been collected yet. An empty later page leaves the
        // list as it is.
        if (null != data) {
            if (data.size() == 0) {
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                list.addAll(data);
            }
            // The first call builds the adapter over the whole accumulated list; later calls
            // notify it.
            if (adapter == null) {
                // The adapter is given list itself, so later addAll calls followed by
                // notifyDataSetChanged show the appended pages.
                adapter = new MyPowerAdapter(mActivity, list, R.layout.item_power_list, this);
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
    public void setHeadInfo(MineFieldHeaderInfo.DataResult dataResult) {

    }
}
