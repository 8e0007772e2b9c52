/*
 * Drives an account-unfreeze screen in one of two modes chosen by the constructor's type. Mode 0
 * acts on the signed-in user's own stored phone number, and mode 1 collects a friend's phone
 * number and verification code. Taps on the bound views call DeblockPresenter, which answers
 * through the DeblockView callbacks. Unfreeze details arrive in setDeblockinfo and are handed to
 * an AccountCancelDialog, whose submit callback sends the final request for the current mode, and
 * a successful commit is broadcast on the event bus. A Timer-driven countdown on the code button
 * blocks repeat code requests and is stopped when the view is destroyed.
 */
package cn.miratix.app.ui.Fifth.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.Deblockinfo;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.dialog.AccountCancelDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.DeblockPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.DeblockView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import zm.bus.event.BusProvider;

/**
 * 账户冻结
 */

@SuppressLint("ValidFragment")
public class AccountCancelFragment extends BaseFragment<DeblockPresenter> implements OnListItemClickListener, View.OnClickListener, DeblockView {
    /**
     * Signed-in user's phone, read from shared preferences in initData. It stays empty if none is
     * stored, and it is the number mode 0 sends to the presenter.
     */
    private String userPhone = "";
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;//确定解冻
    @BindView(R.id.tv_start)
    TextView tv_start;//开始申诉
    @BindView(R.id.tv_state)
    TextView tv_state;//状态
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * Built once in initData and reused. Its submit callback reads type at submit time, so the
     * request it sends matches the fragment's mode.
     */
    private AccountCancelDialog dialog;
    /**
     * Seconds left in the resend countdown, shared by every countDown call. It is reset to 60 when
     * a tick finds it at 0 or below, or when the view is destroyed during a countdown.
     */
    protected int time = 60;
    /**
     * Latest timer started by countDown, kept so onDestroyView can cancel it. It is null before
     * any countdown starts and after the view is destroyed.
     */
    private Timer countDownTimer;

    /**
     * Mode chosen at construction: 0 shows ll_layout1 and the frozen status, and 1 shows
     * ll_layout2 for the friend-assisted path. Any other value leaves both layouts as the layout
     * file defines them and makes the dialog's submit do nothing.
     */
    private int type;

    public AccountCancelFragment(int type) {
        this.type = type;
    }

    /**
     * 初始化fragment
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_account_cancel, null);
    }

    /**
     * 建立presenter
     *
     * @return
     */
    @Override
    public DeblockPresenter initPresenter() {
        return new DeblockPresenter();
    }

    /**
     * presenter 附加 view层
     */
    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        userPhone = (String) SpUtils.getData(mActivity, "user_phone", "");
        // Only the two known modes change visibility, and only mode 0 sets the status text.
        switch (type){
            case 0:
                ll_layout1.setVisibility(View.VISIBLE);
                ll_layout2.setVisibility(View.GONE);
                tv_state.setText(Html.fromHtml("您的账户状态：<font color='#FF0000'>冻结</font>"));
                break;
            case 1:
                ll_layout1.setVisibility(View.GONE);
                ll_layout2.setVisibility(View.VISIBLE);
                break;
        }
        // The guard keeps a single dialog and listener if initData runs again.
        if (dialog == null) {
            dialog = new AccountCancelDialog(mActivity);
            dialog.setOnGetListListener(new AccountCancelDialog.OnGetListListener() {
                @Override
                public void submit(String s) {
                    switch (type){
                        case 0:
                            mPresenter.deblock(mActivity, userPhone, s);
                            break;
                        case 1:
                            // Mode 1 reads the phone and code fields at submit time, not the
                            // values checked when tv_start was tapped, so any edits made in
                            // between are what get sent.
                            mPresenter.askForDeblock(mActivity, MyApplication.mID, AtyUtils.getText(et_login_phone), AtyUtils.getText(et_code), s);
                            break;

                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    private void getData() {
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.tv_confirm, R.id.tv_start,R.id.tv_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Requests unfreeze details for the user's own number; the reply reaches
                // setDeblockinfo.
                mPresenter.deblockinfo(mActivity, userPhone);
                break;
            case R.id.tv_start:
                String phone = AtyUtils.getText(et_login_phone);
                String code = AtyUtils.getText(et_code);
                // Both friend fields must be non-empty before details are requested for the
                // friend's number. Each failed check shows a toast and stops.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "请输入好友的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入好友的验证码");
                    return;
                }
                mPresenter.deblockinfo(mActivity, phone);
                break;
            case R.id.tv_get_code:
                String rephone = AtyUtils.getText(et_login_phone);
                if (TextUtils.isEmpty(rephone)) {
                    ToastUtils.showToast(mActivity, "请输入好友的手机号");
                    return;
                }
                // The countdown starts before the request and whatever its outcome, so a new
                // countdown is blocked for the full period even if encoding throws and nothing is
                // sent.
                countDown(mActivity, tv_get_code);
                try {
                    // Both the phone and the fixed argument "2" pass through Des3Util.encode. Any
                    // exception from encoding or from the call is only printed.
                    mPresenter.getVerifyCode(mActivity,
                            Des3Util.encode(rephone), Des3Util.encode("2"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The text check is the re-entry guard: a countdown only starts while the button shows its
     * idle label. With time at 60, the label becomes "60s后重发" at once. Each tick after a
     * one-second delay then shows 59, 58 and so on down to 1. The tick that finds time at 0 resets
     * it to 60, restores the label and blue colour, re-enables the view and cancels the timer,
     * about 60 seconds in all.
     */
    public void countDown(final Context mActivity, final TextView textView) {
        if ("获取验证码".equals(textView.getText().toString().trim())) {
            textView.setText(Integer.toString(time--) + "s后重发");
            final Timer timer = new Timer();
            countDownTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's background thread, so view updates are posted
                    // to the UI thread.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (time <= 0) {
                                time = 60;
                                textView.setEnabled(true);
                                textView.setText("获取验证码");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                                timer.cancel();
                                return;
                            } else {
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

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from touching a destroyed view, and resetting time lets the
        // next countdown start from 60 again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            time = 60;
        }
        super.onDestroyView();
    }

    @Override
    public void setVerifyCode(VerifyCode info) {

    }

    /**
     * 设置解冻验证的信息
     *
     * @param info
     */
    @Override
    public void setDeblockinfo(Deblockinfo.DataResult info) {
        // Ignores a null reply, and any reply that arrives before the dialog exists.
        if (info != null && dialog != null) {
            dialog.initData(info);
        }
    }

    /**
     * 申请解冻结果返回
     *
     * @param result
     */
    @Override
    public void setCommit(String result) {
        // Any non-empty result counts as success and posts UserState(6). An empty or null result
        // posts nothing.
        if (!TextUtils.isEmpty(result)){
            BusProvider.getInstance().post(new UserState(6));
        }

    }


}
