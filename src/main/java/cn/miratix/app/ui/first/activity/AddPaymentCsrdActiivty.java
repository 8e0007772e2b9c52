/*
 * Screen that adds a credit card. It collects the card number, a bank picked in
 * `SelectBankActivity`, validity date, CVV2, credit limit, statement and repayment days picked
 * from a 1–31 list, the bank-registered phone and an SMS code. The confirm tap checks fields in a
 * fixed order, then hands everything to `CardPresenter.bindBankCard`. The presenter answers
 * through `CardView` callbacks: `commitSuccess` posts `OrderState(103)` on the event bus, returns
 * `RESULT_OK` and closes the screen. The SMS code is requested directly through `OkHttpUtils`, and
 * a shared 60-second countdown on the send button runs alongside that request.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardHome;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.SelectAccount;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.dialog.AddCardDateDialog;
import cn.miratix.app.dialog.AddCardNumberDialog;
import cn.miratix.app.dialog.SelectAppealSeasionDialog;
import cn.miratix.app.dialog.UserBankWheelDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.CardPresenter;
import cn.miratix.app.ui.first.mvp.view.CardView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class AddPaymentCsrdActiivty extends BaseActivity<CardPresenter> implements View.OnClickListener, CardView {
    @BindView(R.id.et_card_no)
    EditText et_card_no;
    @BindView(R.id.et_validity_date)
    EditText et_validity_date;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_max_quota)
    EditText et_max_quota;
    @BindView(R.id.tv_selec_date)
    TextView tv_selec_date;
    @BindView(R.id.tv_selec_date1)
    TextView tv_selec_date1;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.iv_date_tips)
    ImageView iv_date_tips;
    @BindView(R.id.iv_number_tips)
    ImageView iv_number_tips;
    @BindView(R.id.tv_select_bank)
    TextView tv_select_bank;


    /**
     * Built lazily on the first tap of each date field and reused afterwards; `dialog` picks the
     * statement day and `dialog1` the repayment day.
     */
    private SelectAppealSeasionDialog dialog;
    private SelectAppealSeasionDialog dialog1;
    /**
     * Day options shared by both pickers, filled once in `initData`.
     */
    private List<SelectAccount> list = new ArrayList<>();


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_add_payment_card);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // Title reads "Add credit card".
        return new DefaultTitlebar.Builder(this)
                .setTitle("添加信用卡")
                .setLineHeight(1f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public CardPresenter initPresenter() {
        return new CardPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Name and ID number come from stored preferences with an empty default; they are only
        // shown, never sent with the card.
        String real_name = (String) SpUtils.getData(mActivity, "user_real_name", "");
        tv_name.setText(real_name);
        String user_id_card = (String) SpUtils.getData(mActivity, "user_id_card", "");
        tv_card.setText(user_id_card);

        // Runs for i = 1 to 31, so 31 entries are made, e.g. i = 5 gives the label "5号" with id
        // "0".
        for (int i = 1; i < 32; i++) {
            list.add(new SelectAccount(i + "号", "0"));
        }

    }

    /**
     * Set only in `onActivityResult`. The confirm check looks at the bank label, not at this id.
     */
    private String bankId = "";
    /**
     * Day numbers without the trailing "号", cut from the picked label. The displayed text is what
     * gets validated, but these values are what gets submitted.
     */
    private String selec_dateStr = "";
    private String selec_dateStr2 = "";

    /**
     * The seven ids are split by `v.getId()` below; the two tip icons each open a fresh dialog on
     * every tap.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_get_code, R.id.tv_selec_date, R.id.tv_selec_date1, R.id.tv_select_bank, R.id.iv_number_tips, R.id.iv_date_tips})
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_confirm:
                String et_card = AtyUtils.getText(et_card_no);
                String et_date = AtyUtils.getText(et_validity_date);
                String et_number = AtyUtils.getText(this.et_number);
                String et_max_quota = AtyUtils.getText(this.et_max_quota);

                String s_tv_selec_date = AtyUtils.getText(tv_selec_date);
                String s_tv_selec_date1 = AtyUtils.getText(tv_selec_date1);

                String s_tv_select_bank = AtyUtils.getText(tv_select_bank);

                String et_phone = AtyUtils.getText(this.et_phone);
                String et_code = AtyUtils.getText(this.et_code);

                // Checks run top to bottom, and the first empty field shows its toast and returns,
                // so one tap reports at most one missing value.
                if (TextUtils.isEmpty(et_card)) {
                    ToastUtils.showToast(mActivity, "请输入信用卡号");
                    return;
                }

                if (TextUtils.isEmpty(s_tv_select_bank)) {
                    ToastUtils.showToast(mActivity, "请选择银行");
                    return;
                }

                if (TextUtils.isEmpty(et_date)) {
                    ToastUtils.showToast(mActivity, "请输入信用卡有效期");
                    return;
                }

                if (TextUtils.isEmpty(et_number)) {
                    ToastUtils.showToast(mActivity, "请输入3位数CVV2码");
                    return;
                }

                if (TextUtils.isEmpty(et_max_quota)) {
                    ToastUtils.showToast(mActivity, "请输入信用卡额度");
                    return;
                }

                if (TextUtils.isEmpty(s_tv_selec_date)) {
                    ToastUtils.showToast(mActivity, "请选择账单日");
                    return;
                }
                if (TextUtils.isEmpty(s_tv_selec_date1)) {
                    ToastUtils.showToast(mActivity, "请选择还款日");
                    return;
                }
                if (TextUtils.isEmpty(et_phone)) {
                    ToastUtils.showToast(mActivity, "请输入银行预留手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_code)) {
                    ToastUtils.showToast(mActivity, "请输入验证码");
                    return;
                }

                // Type "2" and the member id go first; the outcome comes back asynchronously
                // through `commitSuccess`.
                mPresenter.bindBankCard(mActivity, "2", MyApplication.memberId, bankId, "", et_card, et_date, et_number, et_max_quota
                , selec_dateStr, selec_dateStr2, et_phone, et_code, new File(""), new File(""));
                break;
            case R.id.tv_get_code:
                // Only the phone is checked here; the code field and the rest of the form may
                // still be empty.
                String etPhone = AtyUtils.getText(this.et_phone);
                if (TextUtils.isEmpty(etPhone)) {
                    ToastUtils.showToast(mActivity, "请输入银行预留手机号");
                    return;
                }
                // The countdown starts before the request is sent, so it still runs if encoding
                // throws or the request fails.
                countDown(mActivity, tv_get_code);
                try {
                    // The phone and the type "2" both pass through `Des3Util.encode`. If that
                    // throws, the trace is printed and no request goes out.
                    getVerifyCode(mActivity, Des3Util.encode(etPhone), Des3Util.encode("2"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_selec_date:
                // The first tap builds the dialog, sets its listener and hands it the list; later
                // taps call `showDialog` on that same instance.
                if (dialog == null) {
                    dialog = new SelectAppealSeasionDialog(mActivity);
                    dialog.setOnGetListListener(new SelectAppealSeasionDialog.OnGetListListener() {
                        @Override
                        public void submit(String name,String id) {
                            tv_selec_date.setText(name);
                            // Drops the last character: "12号" becomes "12". An empty name would
                            // make `substring(0, -1)` throw.
                            selec_dateStr = name.substring(0, name.length() - 1);
                            Log.e("获取日期", selec_dateStr);
                        }
                    });

                    dialog.setList(list);
                } else {
                    dialog.showDialog();
                }
                break;
            case R.id.tv_selec_date1:
                if (dialog1 == null) {
                    dialog1 = new SelectAppealSeasionDialog(mActivity);
                    dialog1.setOnGetListListener(new SelectAppealSeasionDialog.OnGetListListener() {
                        @Override
                        public void submit(String name,String id) {
                            tv_selec_date1.setText(name);
                            // Same trimming as the statement day, e.g. "3号" gives "3".
                            selec_dateStr2 = name.substring(0, name.length() - 1);
                        }
                    });

                    dialog1.setList(list);
                } else {
                    dialog1.showDialog();
                }
                break;
            case R.id.tv_select_bank:
                Intent intent = new Intent(mActivity, SelectBankActivity.class);
                // Request code 1 is the one `onActivityResult` checks for the picked bank.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_date_tips:
                // This local `dialog` hides the picker field of the same name; a new tip dialog is
                // built on every tap.
                AddCardDateDialog dialog = new AddCardDateDialog(mActivity);
                dialog.show();
                break;
            case R.id.iv_number_tips:
                AddCardNumberDialog dialog1 = new AddCardNumberDialog(mActivity);
                dialog1.show();
                break;
        }
    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> result) {

    }

    @Override
    public void setVerifyCode(VerifyCode result) {

    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult result) {

    }

    @Override
    public void setCardList(List<CardList.Data> result) {

    }

    @Override
    public void setCardList1(List<CardList.Data> result) {

    }

    /**
     * An empty reply is ignored, and the screen stays open. Otherwise the bus event goes out
     * first, then `setResult` runs before `finish` so the caller receives `RESULT_OK`.
     */
    @Override
    public void commitSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            BusProvider.getInstance().post(new OrderState(103));
            setResult(RESULT_OK);
            finish();
        }
    }

    private UserBankWheelDialog bankDialog;
    private List<BankInfoList.Data> bankList = new ArrayList<>();

    @Override
    public void setBankList(List<BankInfoList.Data> result) {
        // Appends to the list rather than replacing it, so repeated deliveries pile up; a null or
        // empty result changes nothing.
        if (result != null && result.size() > 0) {
            bankList.addAll(result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as an intent came back. A missing "bankId" extra
        // leaves `bankId` null.
        if ((requestCode == 1) && (data!= null)){
            String bankName  = data.getStringExtra("bankName");
            tv_select_bank.setText(bankName);
            bankId = data.getStringExtra("bankId");
        }
    }

    @Override
    public void setCardHome(CardHome.DataResult result) {

    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> result) {

    }

    /**
     * Seconds left on the send-code countdown. It is shared state, decremented by every tick and
     * reset to 60 when it reaches 0.
     */
    protected int time = 60;
    @Override
    public void countDown(final Context mActivity, final TextView textView) {
        // The countdown starts only while the button shows the idle label "获取验证码" ("Get
        // verification code"). During a countdown the label differs, so extra taps start no second
        // timer.
        if ("获取验证码".equals(textView.getText().toString().trim())) {
            // Post-decrement shows "60s后重发" and leaves `time` at 59. The button is first disabled
            // on the first tick, one second later.
            textView.setText(Integer.toString(time--) + "s后重发");
            final Timer timer = new Timer();
            // Registered in `countDownTimers`, which this class uses but does not declare.
            countDownTimers.add(timer);
            // First tick after 1000 ms, then every 1000 ms. The timer thread posts each update to
            // `textView` so the view changes on the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Trace: ticks 1–59 show 59s down to 1s, and tick 60 finds `time` at
                            // 0. It then resets `time` to 60, re-enables and recolours the button,
                            // restores the idle label and cancels the timer.
                            if (time <= 0) {
                                time = 60;
                                textView.setEnabled(true);
                                textView.setText("获取验证码");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                                timer.cancel();
                            } else {
                                textView.setEnabled(false);
                                textView.setText(Integer.toString(time--) + "s后重发");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                            }
                        }
                    });
                }
            }, 1000, 1000); // 延时1000ms后执行，1000ms执行一次
        }
    }

    /**
     * Posts the encoded phone and type to "/ZET/sendCode/send" behind a loading indicator. A
     * network failure only hides the indicator and shows no message.
     */
    public void getVerifyCode(final Context context, String phone, String type1) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type1);
        LogUtils.e("获取type", type1.toString());
        showLoading("发送中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/sendCode/send", params, new okhttp3.Callback() {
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
                dismissLoading();
                // `string()` reads the whole body once, so the text is kept in a final local for
                // the UI-thread block below.
                final String responseText = response.body().string();
                LogUtils.e("获取手机验证码", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing and the toast run on the main thread. The server's message is
                        // shown whatever `code` holds, and a null parse result shows nothing.
                        BaseModel baseModel = JSON.parseObject(responseText, BaseModel.class);
                        if (baseModel != null) {
                            int code = baseModel.getCode();
                            ToastUtils.showToast(context, baseModel.getMessage());
                        }
                    }
                });

            }
        });
    }
}
