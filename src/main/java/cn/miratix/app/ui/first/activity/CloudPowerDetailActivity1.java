/*
 * Shows the detail of one cloud hash-power project and leads to its order screen. initIntent
 * stores the name, type and projectId from the launching Intent, and initData asks
 * CloudProjectPresenter for the project info. The presenter answers through the CloudProjectView
 * callbacks. Only setCloudPowerInfo fills the bound TextViews; the other callbacks are empty
 * because this screen makes no other request. The buy button passes the same type and projectId on
 * to CloudOrderDetailActivity.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.ui.first.mvp.presenter.CloudProjectPresenter;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;

import java.util.List;

public class CloudPowerDetailActivity1 extends BaseActivity<CloudProjectPresenter>implements View.OnClickListener,CloudProjectView {
    /**
     * Starts empty and is replaced in initIntent. It is used twice: as a query argument to the
     * presenter and as an extra for the order screen.
     */
    private String type = "";
    private String projectId = "";
    /**
     * Read by initTitlebar, so the bar only shows the project name once initIntent has stored it.
     */
    private String title = "";
    @BindView(R.id.tv_everyMoney)
    TextView tv_everyMoney;
    @BindView(R.id.tv_period)//合约周期
    TextView tv_period;
    @BindView(R.id.tv_surplus)//可投余额
    TextView tv_surplus;
    @BindView(R.id.tv_maxBuy)//最大投资
    TextView tv_maxBuy;
    @BindView(R.id.tv_workDate)//开挖时间
    TextView tv_workDate;
    @BindView(R.id.tv_base_hash)//基础算力
    TextView tv_base_hash;
    @BindView(R.id.tv_period1)
    TextView tv_period1;

    @BindView(R.id.tv_buy)//跳转到下单页面
    TextView tv_buy;

    @BindView(R.id.tv_earn_name)//    收益币种
    TextView tv_earn_name;


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_cloud_power_detail1);
    }

    @Override
    public void initIntent(Intent intent) {
        title = intent.getStringExtra("name");
        type = getIntent().getStringExtra("type");
        projectId = getIntent().getStringExtra("projectId");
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
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle(title).setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).create();
    }
    @Override
    public void initData() {
        // The result comes back through setCloudPowerInfo, which is the only callback here that
        // updates the views.
        mPresenter.getCloudProjectInfo(mActivity,projectId,type);
    }

    @OnClick({R.id.tv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                // Only type and projectId are forwarded; the order screen does not receive the
                // title.
                startActivity(new Intent(mActivity, CloudOrderDetailActivity.class)
                        .putExtra("type", type)
                        .putExtra("projectId", projectId));
                break;

        }
    }


    @Override
    public void setCloudPowerInfo(CloudPowerInfoBean.DataResult dataResult) {
        // A null result changes nothing, so every view keeps its layout default.
        if (dataResult != null) {
            tv_everyMoney.setText(dataResult.everyMoney);
            tv_period.setText(dataResult.period + "天");
            // Amount and unit are joined with no space. For example, surplus "50" and hashOneUnit
            // "T" show as "50T"; the same applies to maxBuy below.
            tv_surplus.setText(dataResult.surplus + dataResult.hashOneUnit);
            tv_maxBuy.setText(dataResult.maxBuy + dataResult.hashOneUnit);
            tv_workDate.setText("开挖时间：" + dataResult.workDate);
            // With hashOne "10" and hashOneUnit "T", this shows "基础算力：10T/份".
            tv_base_hash.setText("基础算力：" + dataResult.hashOne + dataResult.hashOneUnit + "/份");
            tv_period1.setText(dataResult.period + "天");
            tv_earn_name.setText(dataResult.earnCoinName+"定期");
            // Status "1" enables the button with the order label, and "2" disables it with the
            // sold-out label. Any other status leaves the button exactly as it was.
            if (dataResult.status.equals("1")) {
                tv_buy.setEnabled(true);
                tv_buy.setText("立即下单");
            } else if (dataResult.status.equals("2")) {
                tv_buy.setEnabled(false);
                tv_buy.setText("已抢光");
            }
        }
    }

    /**
     * Left empty; this screen never requests earnings, order lists, projects or energy lists.
     */
    @Override
    public void setCloudPowerEarn(List<CloudPowerEarn.Data> dataList) {


    }

    @Override
    public void setCloudOrderList(List<CloudPowerOrderRecord.Data> dataList) {

    }

    @Override
    public void setCloudProject(CloudPowerBean.DataResult dataResult) {

    }
    @Override
    public void setEnergyList(EnergyListrBean.DataResult dataResult) {

    }
}
