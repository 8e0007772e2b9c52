/*
 * Shows the details of one product and lets the user go on to buy it or read a description page.
 * initIntent reads the name, type and projectId extras, and initData asks the presenter for the
 * product info using projectId and type. The answer comes back through setCloudPowerInfo, which
 * fills each text view and the progress bar and sets the state of the buy button. The buy button
 * passes the same type and projectId on to CloudOrderDetailActivity.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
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

public class CloudPowerDetailActivity extends BaseActivity<CloudProjectPresenter> implements View.OnClickListener, CloudProjectView {
    @BindView(R.id.tv_earnRate)
    TextView tv_earnRate;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.tv_hashOne)
    TextView tv_hashOne;
    @BindView(R.id.tv_surplus)
    TextView tv_surplus;
    @BindView(R.id.tv_workDate)
    TextView tv_workDate;
    @BindView(R.id.tv_workEndDate)
    TextView tv_workEndDate;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_everyTotalEarn)
    TextView tv_everyTotalEarn;
    @BindView(R.id.tv_currency_name)
    TextView tv_currency_name;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;
    @BindView(R.id.tv_everyEarnDays)
    TextView tv_everyEarnDays;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    /**
     * These start as empty strings, but initIntent overwrites them with the extras, which are null
     * when an extra is absent.
     */
    private String title = "";
    private String projectId = "";//项目id
    private String type = "";

    @Override
    public void initIntent(Intent intent) {
        title = intent.getStringExtra("name");
        type = getIntent().getStringExtra("type");
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // The result is delivered to setCloudPowerInfo; the other view callbacks are not used
        // here.
        mPresenter.getCloudProjectInfo(mActivity, projectId, type);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_cloud_power_detail);

    }

    @Override
    @OnClick({R.id.tv_buy, R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // The description page is chosen by the int extra 7, not by this activity's own
                // type string.
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 7));
                break;
            case R.id.tv_buy:
                // Forwards the product's type and projectId so the order screen can work on the
                // same product.
                startActivity(new Intent(mActivity, CloudOrderDetailActivity.class).putExtra("type", type).putExtra("projectId", projectId));
                break;
        }
    }

    @Override
    public CloudProjectPresenter initPresenter() {
        return new CloudProjectPresenter();
    }

    //绑定项目列表信息
    @Override
    public void setCloudProject(CloudPowerBean.DataResult data) {

    }

    /**
     * This callback and the other empty ones exist only to satisfy CloudProjectView; this screen
     * needs only setCloudPowerInfo.
     */
    @Override
    public void setEnergyList(EnergyListrBean.DataResult data) {

    }

    @Override
    public void setCloudOrderList(List<CloudPowerOrderRecord.Data> list) {

    }

    @Override
    public void setCloudPowerInfo(CloudPowerInfoBean.DataResult data) {
        // A null result leaves the layout as it was.
        if (data != null) {
            tv_earnRate.setText(data.earnRate);
            tv_period.setText(data.period + "天");
            // Amount, unit and the per-share suffix are joined with no separator between the
            // amount and the unit.
            tv_hashOne.setText(data.hashOne + data.hashOneUnit + "/份");
            tv_surplus.setText("剩余额度：" + data.surplus + "份");
            tv_workDate.setText(data.workDate);
            tv_workEndDate.setText(data.workEndDate);
            tv_end_time.setText("即日起到" + data.sellEndDate + "，或购 完即止");
            tv_everyTotalEarn.setText("每份挖矿预期收益： " + data.everyTotalEarn + data.earnCoinName);
            tv_currency_name.setText(data.earnCoinName);
            tv_limit.setText(data.buyNum + "份起购，每份" + data.everyMoney + data.buyCoinName + "，每人认购无上限");
            tv_totalNum.setText(data.totalNum + "份");
            tv_everyEarnDays.setText("1.自算力生效日起，每" + data.everyEarnDays + "日发放一次挖矿奖励；");
            // surplusRate is a fraction held as text. It is scaled to a percentage and truncated
            // by the cast, so "0.357" gives about 35.7 and then 35. A value that is not numeric
            // makes parseDouble throw.
            int percent = (int) (Double.parseDouble(data.surplusRate) * 100.00);
            progressBar.setProgress(percent);
            // Status "1" enables ordering, and "2" disables it and shows the sold-out text. Any
            // other status leaves the button as the layout set it. status must not be null,
            // because equals is called on it.
            if (data.status.equals("1")) {
                tv_buy.setEnabled(true);
                tv_buy.setText("立即下单");
            } else if (data.status.equals("2")) {
                tv_buy.setEnabled(false);
                tv_buy.setText("已抢光");
            }
        }
    }

    @Override
    public void setCloudPowerEarn(List<CloudPowerEarn.Data> list) {

    }
}
