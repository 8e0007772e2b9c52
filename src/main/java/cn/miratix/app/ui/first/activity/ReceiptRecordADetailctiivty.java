/*
 * Shows the detail of one withdrawal record. initData prepares three status icons with bounds,
 * reads cmc_id from the Intent and asks the CardRecordsPresenter for the record;
 * setFindRecordDetail then fills bank branch, day, amounts and fee and picks the status text, icon
 * and color. setFindRecords does nothing here.
 */
package cn.miratix.app.ui.first.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FindRecordDetail;
import cn.miratix.app.bean.FindRecords;
import cn.miratix.app.ui.first.mvp.presenter.CardRecordsPresenter;
import cn.miratix.app.ui.first.mvp.view.FindRecordsView;
import cn.miratix.app.utils.DateUtils;

import java.util.List;

//提现记录(收款金额)详情
public class ReceiptRecordADetailctiivty extends BaseActivity<CardRecordsPresenter> implements FindRecordsView {


    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;

    @BindView(R.id.tv_receive_amount)
    TextView tv_receive_amount;

    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;


    /**
     * Success, failure and processing icons for the status line; they are sized in initData
     * because setCompoundDrawables draws a drawable only within bounds already set on it.
     */
    private Drawable drawableRight1;
    private Drawable drawableRight2;
    private Drawable drawableRight3;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_receipt_record_detail);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("记录详情")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public CardRecordsPresenter initPresenter() {
        return new CardRecordsPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        drawableRight1 = getResources().getDrawable(R.drawable.my_message_success);
        // Bounds run from 0,0 to the icon's minimum size, so a 48 by 48 icon gets the rectangle
        // 0,0,48,48.
        drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(), drawableRight1.getMinimumHeight());

        drawableRight2 = getResources().getDrawable(R.drawable.my_message_fail);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());


        drawableRight3 = getResources().getDrawable(R.drawable.my_message_stay);
        drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());


        if (getIntent() != null) {
            String cmc_id = getIntent().getStringExtra("cmc_id");
            // cmc_id goes to the presenter as read, without encoding; a missing extra arrives as
            // null.
            mPresenter.findRecordDetail(mActivity, cmc_id);
        }
    }

    /**
     * Required by FindRecordsView; list results are not used on this detail screen.
     */
    @Override
    public void setFindRecords(List<FindRecords.Data> dataList) {

    }


    @Override
    public void setFindRecordDetail(FindRecordDetail.DataResult dataResult) {
        // A null result leaves every view as the layout set it.
        if (dataResult != null) {

            tv_bank_name.setText(dataResult.credit_bank_branch_name);
            tv_time.setText(DateUtils.ms2DateOnlyDay(dataResult.tmncr_add_date));
            // Only this line appends the yuan sign: a cash_out_money of "100" shows as "100元" here
            // and as plain "100" in tv_pay_amount.
            tv_amount.setText(dataResult.tmncr_cash_out_money + "元");
            tv_fee.setText(dataResult.tmncr_poundage);
            // The actual amount received is shown as delivered, with no unit or formatting.
            tv_receive_amount.setText(dataResult.tmncr_actual_amount);
            tv_pay_amount.setText(dataResult.tmncr_cash_out_money);


            // Status "1" is processing in blue, "2" success in green and "3" failure in red, each
            // with its icon on the right, as in the record list. Any other value keeps the layout's
            // text and color.
            if (dataResult.tmncr_status.equals("1")) {
                tv_status.setText("处理中");
                tv_status.setCompoundDrawables(null, null, drawableRight3, null);
                tv_status.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
            } else if (dataResult.tmncr_status.equals("2")) {
                tv_status.setText("成功");
                tv_status.setCompoundDrawables(null, null, drawableRight1, null);
                tv_status.setTextColor(mActivity.getResources().getColor(R.color.green));
            } else if (dataResult.tmncr_status.equals("3")) {
                tv_status.setText("失败");
                tv_status.setCompoundDrawables(null, null, drawableRight2, null);
                tv_status.setTextColor(mActivity.getResources().getColor(R.color.red));
            }
        }
    }
}
