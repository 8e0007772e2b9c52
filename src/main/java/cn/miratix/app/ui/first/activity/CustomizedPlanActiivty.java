/*
 * Fills a repayment-plan form for a card passed in, then asks the presenter to generate the plan.
 * initData shows the card, requests its bank info and builds four picker dialogs whose listeners
 * write the chosen dates, area and channel into fields. setBankInfo fills the channel list and
 * preselects the first open channel. onClick checks those fields before calling
 * generateReimbursementPlan, and commitResult opens the generated plan and closes this screen.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;
import cn.miratix.app.bean.SelectAccount;
import cn.miratix.app.dialog.AreaWheelDialog2;
import cn.miratix.app.dialog.SelectAppealSeasionDialog;
import cn.miratix.app.dialog.SelectTimeDialog;
import cn.miratix.app.ui.first.mvp.presenter.CredePlanPresenter;
import cn.miratix.app.ui.first.mvp.view.CredePlanView;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定制计划: the repayment plan form for the credit card in the "dataBean" extra. Amount, start and
 * end date, repayments per day, one of the card's opened channels and the province/city go to
 * generateReimbursementPlan; the plan it returns opens in CustomizedPlanDetailActiivty.
 */
public class CustomizedPlanActiivty extends BaseActivity<CredePlanPresenter> implements View.OnClickListener, CredePlanView {

    @BindView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rg_count)
    RadioGroup rg_count;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Null when the extra is missing; then no bank info is fetched and commit does nothing.
     */
    private CardList.Data dataBean;
    /**
     * These stay empty until a dialog or setBankInfo fills them; commit checks startTime, endTime,
     * channel and cityName for emptiness.
     */
    private String startTime = "";
    private String endTime = "";
    private String channel = "";
    private String proName = "";
    private String cityName = "";
    /**
     * The channels this card has opened, as (name, channel code).
     */
    private List<SelectAccount> channelList = new ArrayList<>();

    /**
     * Created in initData, so onClick relies on initData having run first.
     */
    private SelectTimeDialog startDialog;
    private SelectTimeDialog endDialog;
    private AreaWheelDialog2 areaDialog;
    private SelectAppealSeasionDialog channelDialog;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_customized_plan);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("定制计划")
                .setLineHeight(1F)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public CredePlanPresenter initPresenter() {
        return new CredePlanPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        dataBean = (CardList.Data) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            Glide.with(mActivity)
                    .load(dataBean.tsbi_icon)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(iv_bank_logo);
            tv_bank_name.setText(dataBean.tsbi_name);
            tv_bank_no.setText(AtyUtils.frormatCard(dataBean.tmb_account));
            // The opened channels arrive in setBankInfo.
            mPresenter.bankInfo(mActivity, MyApplication.memberId, dataBean.tmb_id);
        }

        // The dialog's own time string is ignored; both dates are rebuilt from year, month and day
        // by formatDate, so start and end share one format.
        startDialog = new SelectTimeDialog(mActivity);
        startDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(int year, int month, int day, String time) {
                startTime = formatDate(year, month, day);
                tv_start_time.setText(startTime);
            }
        });
        endDialog = new SelectTimeDialog(mActivity);
        endDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(int year, int month, int day, String time) {
                endTime = formatDate(year, month, day);
                tv_end_time.setText(endTime);
            }
        });
        areaDialog = new AreaWheelDialog2(mActivity);
        areaDialog.setOnAddressAreaListener(new AreaWheelDialog2.OnGetAddressAreaListener() {
            @Override
            public void onGetAddressArea(String provinceId, String cityId, String province, String city) {
                proName = province;
                cityName = city;
                tv_city.setText(province + city);
            }
        });
        channelDialog = new SelectAppealSeasionDialog(mActivity);
        channelDialog.setOnGetListListener(new SelectAppealSeasionDialog.OnGetListListener() {
            @Override
            public void submit(String name, String type) {
                channel = type;
                tv_channel.setText(name);
            }
        });
    }

    private String formatDate(int year, int month, int day) {
        // Zero-pads month and day to two digits, so month 3 and day 5 give "-03-05" after the
        // year; the month is used exactly as passed.
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_channel, R.id.tv_city, R.id.tv_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                startDialog.showDialog();
                break;
            case R.id.tv_end_time:
                endDialog.showDialog();
                break;
            case R.id.tv_channel:
                // The list reaches the dialog only after setBankInfo has found an open channel;
                // until then, or with none open, tapping does nothing.
                if (channelList.size() > 0) {
                    channelDialog.setList(channelList);
                }
                break;
            case R.id.tv_city:
                areaDialog.showDialog();
                break;
            case R.id.tv_commit:
                // Without a card there is nothing to plan, so the tap is ignored silently.
                if (dataBean == null) {
                    return;
                }
                String money = AtyUtils.getText(et_money);
                // Only emptiness is checked here; the amount is passed on as typed text.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(mActivity, "请输入还款金额");
                    return;
                }
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast(mActivity, "请选择还款日期");
                    return;
                }
                if (TextUtils.isEmpty(channel)) {
                    ToastUtils.showToast(mActivity, "请选择通道");
                    return;
                }
                // proName is set together with cityName by the area listener, so checking one
                // covers both.
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtils.showToast(mActivity, "请选择消费地区");
                    return;
                }
                // "1" once a day, "2" twice, as tmrp_reimbursement_count is read back.
                String dayCount = rg_count.getCheckedRadioButtonId() == R.id.rb_count2 ? "2" : "1";
                // Arguments go in the presenter's order: member, card id, amount, start, end,
                // per-day count, channel code, province, city. The generated plan comes back
                // through commitResult.
                mPresenter.generateReimbursementPlan(mActivity, MyApplication.memberId, dataBean.tmb_id,
                        money, startTime, endTime, dayCount, channel, proName, cityName);
                break;
        }
    }

    @Override
    public void setBankInfo(BankInfo.DataResult data) {
        // A null response, or one without bankInfo, leaves the list and the current channel as
        // they were.
        if (data != null && data.bankInfo != null) {
            // The flags SelectPassWayActiivty opens: "1" means the channel is open for this card.
            channelList.clear();
            // Each flag equal to "1" adds one channel, in A, B, C order; for example, if only
            // tmb_b_if_large is "1", the list holds a single entry 通道B with code "B".
            if ("1".equals(data.bankInfo.tmb_a_if_large)) {
                channelList.add(new SelectAccount("通道A", "A-large"));
            }
            if ("1".equals(data.bankInfo.tmb_b_if_large)) {
                channelList.add(new SelectAccount("通道B", "B"));
            }
            if ("1".equals(data.bankInfo.tmb_c_one)) {
                channelList.add(new SelectAccount("通道C", "C1"));
            }
            // The first open channel is preselected, both in the list and in channel, so commit
            // works without opening the dialog.
            if (channelList.size() > 0) {
                channelList.get(0).selected = true;
                channel = channelList.get(0).type;
                tv_channel.setText(channelList.get(0).name);
            }
        }
    }

    @Override
    public void commitResult(ReimbursementPlanResult.DataResult data) {
        // A null result keeps the form open; otherwise the card, planId and maxMoney go to the
        // detail screen and this form closes, so back doesn't return to it.
        if (data != null) {
            startActivity(new Intent(mActivity, CustomizedPlanDetailActiivty.class)
                    .putExtra("dataBean", dataBean)
                    .putExtra("planId", data.planId)
                    .putExtra("maxMoney", data.maxMoney));
            finish();
        }
    }

    @Override
    public void setBankPlan(LookMemberBankPlan.DataResult data) {

    }

    @Override
    public void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult data) {

    }
}
