/*
 * Shows one order's earnings record and lets the user redeem it. initIntent reads the name and
 * status for the title bar, and initData reads orderId and the same status into type. Pages are
 * then requested through CloudProjectPresenter.getEnergyList. Each setEnergyList result updates
 * the date and status label, adds its detail rows to a list shared with the adapter, and toggles
 * between that list and an empty stub. The redeem menu opens CloudPowerRedeemeDialog, whose submit
 * posts the latest result's cloudOrderId to the redeem endpoint and closes the screen on code 0.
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
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.CloudPowerEarnAdapter1;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.dialog.CloudPowerRedeemeDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.presenter.CloudProjectPresenter;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;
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
 * Implements CloudProjectView so the presenter can deliver results here; only setEnergyList does
 * any work.
 */
public class CloudPowerOrderRecordDetailActivity extends BaseActivity<CloudProjectPresenter> implements OnListItemClickListener, CloudProjectView {
    @BindView(R.id.rv_list)

    RecyclerView rv_list;
    private CloudPowerEarnAdapter1 adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.viewStub)
    ViewStub viewStub;
    /**
     * Holds every page collected so far. The adapter is built on this same list, so clearing or
     * adding rows needs only a notify afterwards.
     */
    private List<EnergyListrBean.DataResult.CloudAssetsDetailVOS> list = new ArrayList<>();

    @BindView(R.id.tv_date)//生效时间
    TextView    tv_date;
    @BindView(R.id.tv_status)
    TextView    tv_status;
    private String orderId = "";
    /**
     * Starts at 0. refresh resets it to 0, and loadMore increments it before fetching, so the
     * second load asks for page 1.
     */
    private int page = 0;
    /**
     * Filled in initData from the "status" extra. It is both the list query's status argument and
     * the check on whether the menu tap opens the dialog.
     */
    private int type = 0;//0 赎回  1已赎回
    private String title = "";
    /**
     * Filled in initIntent from the same "status" extra and used only to pick the menu label.
     */
    private int status=0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_cloud_power_order_recird_detail);
    }

    @Override
    public void initIntent(Intent intent) {
        title = intent.getStringExtra("name");
        status = intent.getIntExtra("status", 0);

    }

    @Override
    public BaseTitlebar initTitlebar() {
        String menu = "赎回";
        // Status 0 shows the redeem label and status 1 shows no label. Any other value keeps the
        // redeem default.
        switch (status) {
            case 0:
                menu = "赎回";
                break;
            case 1:
                menu = "";
                break;
        }
        return new DefaultTitlebar.Builder(this).setTitle(title).setLineHeight(1).setBackImage(R.drawable.arrow_back_blue)

                .setMenuText(menu).setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        if (type == 0) {
                            new CloudPowerRedeemeDialog(mActivity).setOnGetListListener(new CloudPowerRedeemeDialog.OnGetListListener() {
                                @Override
                                public void submit(String psw) {
                                    // dataResult is the latest setEnergyList result. Before the
                                    // first result arrives, submit sends nothing.
                                    if (dataResult != null) {
                                        commit(dataResult.cloudOrderId);
                                    }
                                }
                            });
                        }
                    }
                }).create();
    }

    /**
     * 赎回
     */
    private void commit(String id) {
        Map<String, String> params = new HashMap<>();
        // Both ids are encoded with Des3Util before being sent. The account id comes from
        // MyApplication.mID.
        params.put("accountId", Des3Util.encode(MyApplication.mID));

        params.put("cloudOrderId", Des3Util.encode(id));

        // The loading view is shown before the request and dismissed in both the failure and the
        // response callback.
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/cloudHash/cloudRansom", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so the dismissal is posted to the main
                // thread.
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
                // The body is read into a string once, on the callback thread, and the UI work is
                // then posted to the main thread with that string.
                final String str = response.body().string();
                LogUtils.e("赎回", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(str.toString(), BaseModel.class);

                        if (baseModel != null) {


                            // Code 0 closes the screen. The server message is toasted for every
                            // parsed reply, whether it succeeded or not.
                            if (baseModel.getCode() == 0) {//成功

                                finish();
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });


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
        // orderId may stay null if the extra is absent. type defaults to 0, which makes the menu
        // offer redeem.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            type = getIntent().getIntExtra("status", 0);//0 赎回  1已赎回
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                refresh();
                // The refresh indicator is stopped after a fixed 1000 ms, whether or not the data
                // has arrived by then.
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
        // First load, using page 0.
        getData();
    }

    public void refresh() {
        // Rows are cleared and the adapter notified before the new request, so old rows do not
        // stay on screen with the new page.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        page++;
        getData();
    }

    private void getData() {
        // type is sent as a string; for example, 1 becomes "1".
        mPresenter.getEnergyList(mActivity, type + "", orderId, page);
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void setCloudOrderList(List<CloudPowerOrderRecord.Data> dataList) {

    }

    @Override
    public void setCloudPowerInfo(CloudPowerInfoBean.DataResult dataResult) {

    }

    @Override
    public void setCloudPowerEarn(List<CloudPowerEarn.Data> dataList) {

    }

    @Override
    public void setCloudProject(CloudPowerBean.DataResult dataResult) {

    }


    private EnergyListrBean.DataResult dataResult = null;

    @Override
    public void setEnergyList(EnergyListrBean.DataResult dataResult) {
        if (dataResult != null) {
            // Kept for the redeem dialog, which needs its cloudOrderId.
            this.dataResult = dataResult;
            tv_date.setText("生效时间：" + dataResult.date);
            // Status "0" to "3" each set a label and a color. Any other value keeps the previous
            // text and color.
            if (dataResult.status.equals("0")) {
                tv_status.setText("待收益");
                tv_status.setTextColor(mActivity.getResources().getColor(R.color.red));
            } else if (dataResult.status.equals("1")) {
                tv_status.setText("收益中");
                tv_status.setTextColor(mActivity.getResources().getColor(R.color.blue));
            } else if (dataResult.status.equals("2")) {
                tv_status.setText("已完成");
                tv_status.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            } else if (dataResult.status.equals("3")) {
                tv_status.setText("已赎回");
                tv_status.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            }


            List<EnergyListrBean.DataResult.CloudAssetsDetailVOS> dataList = dataResult.cloudAssetsDetailVOS;


            // An empty page shows the empty stub only when nothing has been collected yet. If page
            // 0 brought 10 rows and page 1 is empty, the 10 rows stay visible.
            if (dataList.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                // Pages are appended in arrival order, so rows from a new page follow the rows
                // already shown.
                list.addAll(dataList);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }


            // The adapter and layout manager are set on the first result, over the whole collected
            // list; later results notify the adapter.
            if (adapter == null) {
                adapter = new CloudPowerEarnAdapter1(mActivity, list, R.layout.item_pledge_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }
}
