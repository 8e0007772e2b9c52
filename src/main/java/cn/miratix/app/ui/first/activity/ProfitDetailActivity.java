/*
 * Shows an earnings summary screen. On start it asks EarnRecordPresenter for the record of
 * MyApplication.memberId; when setFEarnRecord receives a non-null result, it fills three text
 * fields and keeps the result. Clicks on the bound widgets all reach onClick, which either closes
 * the screen or opens another activity. The two ProfitTypeActivity entries pass the kept result
 * along and do nothing until it has arrived; the other two view callbacks are empty.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.bean.EarnRecord;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.ui.first.mvp.presenter.EarnRecordPresenter;
import cn.miratix.app.ui.first.mvp.view.EarnRecordView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

/**
 * explain:收益详情
 */

public class ProfitDetailActivity extends BaseActivity<EarnRecordPresenter> implements View.OnClickListener, EarnRecordView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_today_profit)
    TextView tv_today_profit;
    @BindView(R.id.tv_hashLastDay)
    TextView tv_hashLastDay;
    @BindView(R.id.tv_earnLastDay)
    TextView tv_earnLastDay;
    @BindView(R.id.tv_financial_flow)
    TextView tv_financial_flow;
    @BindView(R.id.tv_day_profit)
    TextView tv_day_profit;
    @BindView(R.id.tv_withdrawal)
    TextView tv_withdrawal;
    @BindView(R.id.iv_miner)
    TextView iv_miner;
    @BindView(R.id.ll_earn1)
    LinearLayout ll_earn1;
    @BindView(R.id.ll_earn2)
    LinearLayout ll_earn2;
    @BindView(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @BindView(R.id.ll_tab2)
    LinearLayout ll_tab2;
    /**
     * Last non-null result passed to setFEarnRecord. It stays null until then, and onClick uses
     * that null to skip opening ProfitTypeActivity.
     */
    private EarnRecord.DataResult dataResult = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_profit_detail);
    }

    /**
     * Sends the earnings request for the current member; the text fields stay unset until a result
     * reaches setFEarnRecord.
     */
    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        mPresenter.getEarnRecord(mActivity, MyApplication.memberId);
    }

    @Override
    public EarnRecordPresenter initPresenter() {
        return new EarnRecordPresenter();
    }

    /**
     * Registers this activity as the presenter's view, so presenter results can reach the
     * EarnRecordView methods below.
     */
    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    /**
     * The ids listed here must match the cases below; the generated binding attaches one
     * debouncing listener per id, and each listener calls this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_financial_flow, R.id.tv_today_profit, R.id.tv_day_profit, R.id.tv_withdrawal, R.id.iv_miner, R.id.ll_earn1, R.id.ll_earn2, R.id.ll_tab1, R.id.ll_tab2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day_profit:
                //今日收益记录
                startActivity(new Intent(mActivity, DayProfitRecordActivity.class));
                break;
            case R.id.tv_financial_flow:
                //算力流水记录
                startActivity(new Intent(mActivity, FinancialFlowActivity.class));
                break;
            case R.id.tv_today_profit:
                //算力收益记录
                startActivity(new Intent(mActivity, TodayProfitActivity.class));
                break;
            case R.id.tv_withdrawal:
                //提取收益
                startActivity(new Intent(mActivity, IncomeWithdrawalActivity.class));
                break;
            case R.id.iv_miner:
                startActivity(new Intent(mActivity, CardMyTeamActivity.class));
                break;
            // The earn row and its tab open the same screen. The int extra "type" (1 here, 2 for
            // the second pair) selects the variant, and the kept result travels as "dataResult",
            // which the putExtra overload accepts only as Serializable or Parcelable.
            case R.id.ll_earn1:
            case R.id.ll_tab1:
                // A tap before a result has arrived is ignored instead of opening the screen
                // without data.
                if (dataResult == null) return;
                startActivity(new Intent(mActivity, ProfitTypeActivity.class).
                        putExtra("type", 1).putExtra("dataResult", dataResult));
                break;
            case R.id.ll_earn2:
            case R.id.ll_tab2:
                if (dataResult == null) return;
                startActivity(new Intent(mActivity, ProfitTypeActivity.class).
                        putExtra("type", 2).putExtra("dataResult", dataResult));
                break;
        }
    }


    /**
     * A null result leaves the earlier text and the kept dataResult unchanged.
     */
    @Override
    public void setFEarnRecord(EarnRecord.DataResult dataResult) {
        if (dataResult != null) {
            this.dataResult = dataResult;
            // Appending an empty string produces a String, so setText shows the number as text; a
            // bare int would be taken as a resource id.
            tv_ye.setText(dataResult.total_earn + "");
            tv_hashLastDay.setText(dataResult.divided_earn + "");
            tv_earnLastDay.setText(dataResult.code_earn + "");
        }
    }

    @Override
    public void setFEarnRecordDetail(EarnRecordDetail.DataResult dataResult) {

    }

    @Override
    public void setDayEarnRecordDetaill(DayEarnRecordDetail.DataResult dataResult) {

    }

}
