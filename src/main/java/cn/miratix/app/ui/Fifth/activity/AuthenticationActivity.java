/*
 * Collects real-name verification details (name, ID number, bank card number, bank, the phone
 * registered with the bank and an SMS code) and submits them through AutherInfoPresenter. A shared
 * text watcher keeps the confirm button disabled until all six edit fields hold text. Tapping the
 * code button starts a resend countdown on tv_get_code and posts the phone to the send-code
 * endpoint. The countdown state lives in time and countDownTimer, which the request's failure path
 * and onDestroy both reset or cancel. When the presenter reports success through updateISuccess,
 * the returned name is saved and the screen moves on to PayPwdActivity.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebarBlue;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity1;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.AutherInfoPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.AutherInfoView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import zm.bus.event.BusProvider;

/**
 * As an AutherInfoView, this screen receives the presenter's callbacks. Only updateISuccess and
 * countDown do work here; the other set* methods are left empty.
 */
public class AuthenticationActivity extends BaseActivity1<AutherInfoPresenter> implements View.OnClickListener, AutherInfoView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_confirm)
    Button tv_confirm;
    /**
     * tv_area is not watched by the text watcher, so its text is encoded and sent on confirm even
     * when it is empty.
     */
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_bank_code)
    EditText et_bank_code;
    @BindView(R.id.et_bank)
    EditText et_bank;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_authentication);
    }

    @Override
    public AutherInfoPresenter initPresenter() {
        return new AutherInfoPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this)
                .setTitle("实名认证")
                .setLineHeight(0)
                .setBackImage(R.drawable.icon_white_back)
                .create();
    }

    @Override
    public void initData() {

        // The button starts disabled. In this class, only the watcher below enables it again.
        tv_confirm.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the enabled state from all six fields after any change to any of them.
            // For example, clearing et_code after the others are filled disables the button again.
            @Override
            public void afterTextChanged(Editable editable) {
                boolean name = et_name.getText().length() > 0;
                boolean card = et_card.getText().length() > 0;
                boolean phone = et_phone.getText().length() > 0;
                boolean bank_code = et_bank_code.getText().length() > 0;
                boolean bank = et_bank.getText().length() > 0;
                boolean code = et_code.getText().length() > 0;
                // The non-short-circuit & gives the same result as && here, because every operand
                // is an already computed boolean.
                if (name & card & phone & bank_code & bank & code) {
                    tv_confirm.setEnabled(true);
                } else {
                    tv_confirm.setEnabled(false);
                }
            }
        };
        // The same watcher instance is attached to every field, so an edit in any one of them
        // re-runs the full check.
        et_name.addTextChangedListener(textWatcher);
        et_card.addTextChangedListener(textWatcher);
        et_phone.addTextChangedListener(textWatcher);
        et_bank_code.addTextChangedListener(textWatcher);
        et_bank.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
    }

    /**
     * ButterKnife routes both ids to this one method, and it branches on the clicked view's id.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                String phone = AtyUtils.getText(et_phone);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "请输入银行预留手机号");
                } else {
                    // The countdown starts before the request is sent, so the label changes at
                    // once. If the request fails, getVerifyCode's failure handler puts the label
                    // back.
                    countDown(mActivity, tv_get_code);
                    // Both the phone and the fixed type value are passed through Des3Util.encode
                    // before they go into the request map.
                    getVerifyCode(mActivity, Des3Util.encode(phone), Des3Util.encode("2"));
                }
                break;
            case R.id.tv_confirm:
                String area = AtyUtils.getText(tv_area);
                String name = AtyUtils.getText(et_name);
                String card = AtyUtils.getText(et_card);
                String bank_phone = AtyUtils.getText(et_phone);
                String bank_code = AtyUtils.getText(et_bank_code);
                String bank = AtyUtils.getText(et_bank);
                String code = AtyUtils.getText(et_code);

                // These checks repeat the watcher's rule but name the missing field, in this
                // order: name, ID, card number, bank, phone, code. The first empty field produces
                // a toast, and nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(mActivity, "请输入姓名");
                } else if (TextUtils.isEmpty(card)) {
                    ToastUtils.showToast(mActivity, "请输入身份证号");
                } else if (TextUtils.isEmpty(bank_code)) {
                    ToastUtils.showToast(mActivity, "请输入银行卡号");
                } else if (TextUtils.isEmpty(bank)) {
                    ToastUtils.showToast(mActivity, "请输入开户银行");
                } else if (TextUtils.isEmpty(bank_phone)) {
                    ToastUtils.showToast(mActivity, "请输入银行预留手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入验证码");
                } else {
                    // Every value, including tv_area, is encoded before it reaches the presenter.
                    // The outcome comes back later through updateISuccess.
                    mPresenter.commitCertificate(mActivity, Des3Util.encode(area), Des3Util.encode(name), Des3Util.encode(card), Des3Util.encode(bank_phone), Des3Util.encode(bank_code), Des3Util.encode(bank), Des3Util.encode(code));
                }
                break;
        }
    }

    @Override
    public void setInfo(UserInfoBean.DataResult dataResult) {

    }

    @Override
    public void setList(MyAssetsBean.DataResult dataResult) {

    }

    /**
     * Seconds left in the resend countdown. It is decremented each time it is displayed and reset
     * to 60 when the countdown ends or the code request fails. Both writers run on the main
     * thread, through textView.post and AsyncRun.runInMain.
     */
    protected int time = 60;

    /**
     * Timer of the running resend countdown, cancelled when the screen is destroyed.
     */
    private Timer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from posting further label updates to the views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {
    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> dataResultList) {

    }

    @Override
    public void updateISuccess(String s) {
        // A null or empty name is ignored and the screen stays open. Otherwise the name is stored
        // under "user_real_name", UserState(20) is posted on the bus, PayPwdActivity is opened and
        // this screen finishes, so Back does not return to it.
        if (!TextUtils.isEmpty(s)) {
            Intent intent = new Intent();
            BusProvider.getInstance().post(new UserState(20));
            SpUtils.putData(mActivity, "user_real_name", s);
            startActivity(new Intent(mActivity, PayPwdActivity.class));
            finish();
        }

    }

    @Override
    public void setAccountInfo(List<AccountPayInfoBean.DataResult> dataResultList) {

    }

    @Override
    public void setCoinPriceList(List<FeeList.DataResult.GetCoinPriceList> dataResultList) {

    }

    /*倒计时*/
    @Override
    public void countDown(final Context mActivity, final TextView textView) {
        // The countdown starts only while the label shows the idle text "获取验证码". While it shows
        // the countdown text, a repeat call does nothing, so no second timer is created.
        if ("获取验证码".equals(textView.getText().toString().trim())) {
            // Shows the first value immediately. With time at 60, the label reads "60s后重发" and
            // time becomes 59.
            textView.setText(Integer.toString(time--) + "s后重发");
            final Timer timer = new Timer();
            // The field keeps the latest timer so that onDestroy and the request failure path can
            // cancel it. The local timer is the one the task cancels itself with.
            countDownTimer = timer;
            // Timer runs its task on a background thread, first after 1 s and then every 1 s.
            // textView.post moves each tick onto the UI thread, because views may only be changed
            // there.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            //如果 time为0 将时间恢复60 结束倒计时
                            if (time <= 0) {
                                time = 60;
                                textView.setEnabled(true);
                                textView.setText("获取验证码");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                                // Stops the timer once the countdown ends.
                                timer.cancel();
                            } else {
                                // On each countdown tick the view is disabled and grayed, so it
                                // cannot start another request.
                                textView.setEnabled(false);
                                textView.setText(Integer.toString(time--) + "s后重发");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }

    /**
     * Posts phone and type to "/ZET/sendCode/send" with OkHttpUtils.jxswPost while a loading
     * dialog is shown. The OkHttp callbacks are not on the main thread, so UI changes are posted
     * through AsyncRun.runInMain.
     */
    public void getVerifyCode(final Context context, String phone, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        LogUtils.e("获取type", type.toString());
        showLoading("发送中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/sendCode/send", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure puts tv_get_code back into the same state the countdown leaves it in at
                // the end: timer cancelled, time 60, enabled, blue and the idle label. The user
                // can therefore retry at once.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        time = 60;
                        tv_get_code.setEnabled(true);
                        tv_get_code.setText("获取验证码");
                        tv_get_code.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                        ToastUtils.showToast(context, "获取验证码失败，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read on the callback thread, before switching to the main thread.
                // OkHttp's ResponseBody.string() consumes the stream, so it is read exactly once
                // into this final string.
                final String responseBody = response.body().string();
                LogUtils.e("获取手机验证码", responseBody.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse shows nothing. Otherwise the server's message is shown as a
                        // toast whatever the code is, and the countdown keeps running.
                        BaseModel model = JSON.parseObject(responseBody, BaseModel.class);
                        if (model != null) {
                            int code = model.getCode();
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
            }
        });
    }
}
