/*
 * Shows whether each of the three payout rows (bank, ll_alipay, ll_wechat) already holds an
 * account, and routes a tap on a row to identity confirmation, pay-password setup or the matching
 * add screen. initData asks UserPresenter for the user info, and the presenter answers through
 * setUserInfo, which caches the result in dataBean, sets alipayType and wxyType and restyles the
 * three state labels. Taps do nothing until that first answer arrives. When a launched screen
 * returns RESULT_OK, or a UserState with state 20 reaches updateUserState, initData runs again so
 * dataBean and the labels are refreshed.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;

import com.squareup.otto.Subscribe;

public class PaymentMethodActivity extends BaseActivity<UserPresenter> implements View.OnClickListener, UserInfoView {
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;

    @BindView(R.id.tv_bank_state)
    TextView tv_bank_state;
    @BindView(R.id.tv_alipay_state)
    TextView tv_alipay_state;
    @BindView(R.id.tv_weixin_state)
    TextView tv_weixin_state;

    /**
     * Null until setUserInfo receives non-null data, and every later refresh replaces it; onClick
     * returns at once while it is still null.
     */
    private UserInfoBean.DataResult dataBean = null;
    /**
     * Sent as the "type" extra to AddAlipayActivity. It stays 0 until user info loads, then
     * becomes 1 when data.alipay is "0" and 2 otherwise.
     */
    private int alipayType = 0;//0，1，2
    /**
     * Same rule as alipayType, but driven by data.wxpay and sent to AddWechatActivity.
     */
    private int wxyType = 0;
    /**
     * Holds the label colours from the layout, read on the first setUserInfo call, so a label that
     * goes back to the not-added state gets its layout colour again instead of staying gray.
     */
    private ColorStateList alipayStateColor = null;
    private ColorStateList weixinStateColor = null;
    private ColorStateList bankStateColor = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_payment_method);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("收款方式")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Each call sends a fresh user-info request whose result comes back through setUserInfo,
        // so onActivityResult and updateUserState also use it to refresh.
        mPresenter.getUserInfo(mActivity);
    }

    @OnClick({R.id.ll_bank, R.id.ll_alipay, R.id.ll_wechat,})
    @Override
    public void onClick(View view) {
        // Every branch below reads dataBean, so a tap before user info has loaded is ignored.
        if (dataBean == null) return;
        switch (view.getId()) {
            case R.id.ll_bank:
                // An empty realname offers to open AuthenticationActivity under request code 1;
                // when that screen returns RESULT_OK, user info is reloaded.
                if (TextUtils.isEmpty(dataBean.realname)) {
                    new DefaultHintDialog(mActivity).showHintDialog2("您还未进行实名认证，是否前往认证？", new ConfirmHintDialogListener() {
                        @Override
                        public void clickConfirmButton() {
                            startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                        }
                    });
                    return;
                }
                break;

            case R.id.ll_alipay:
                if (TextUtils.isEmpty(dataBean.realname)) {
                    new DefaultHintDialog(mActivity).showHintDialog2("您还未进行实名认证，是否前往认证？", new ConfirmHintDialogListener() {
                        @Override
                        public void clickConfirmButton() {
                            startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                        }
                    });
                } else {
                    // A tradpassword of "0" sends the user to UpdatePayPwdActivity with type "1"
                    // under request code 2 before any account can be added.
                    if (dataBean.tradpassword.equals("0")) {
                        startActivityForResult(new Intent(mActivity, UpdatePayPwdActivity.class).putExtra("type", "1"), 2);
                    } else {
                        // alipayType is already 1 or 2 here, because the same setUserInfo call
                        // that made dataBean non-null also set it.
                        startActivityForResult(new Intent(mActivity, AddAlipayActivity.class).putExtra("type", alipayType), 1);
                    }
                }
                break;

            case R.id.ll_wechat:
                if (TextUtils.isEmpty(dataBean.realname)) {
                    new DefaultHintDialog(mActivity).showHintDialog2("您还未进行实名认证，是否前往认证？", new ConfirmHintDialogListener() {
                        @Override
                        public void clickConfirmButton() {
                            startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                        }
                    });
                } else {
                    if (dataBean.tradpassword.equals("0")) {// 未设置支付密码
                        startActivityForResult(new Intent(mActivity, UpdatePayPwdActivity.class).putExtra("type", "1"), 2);
                    } else {
                        // wxyType is likewise 1 or 2 here, since setUserInfo sets it together with
                        // dataBean.
                        startActivityForResult(new Intent(mActivity, AddWechatActivity.class).putExtra("type", wxyType), 1);
                    }
                }
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult data) {
        // A null result is ignored, which leaves the previous dataBean and labels in place.
        if (data != null) {
            data.saveUserInfoData(mActivity, data);
            dataBean = data;
            // The colours are read only once, while the labels still carry their layout colour;
            // reading them after gray has been applied would capture gray.
            if (alipayStateColor == null) {
                alipayStateColor = tv_alipay_state.getTextColors();
                weixinStateColor = tv_weixin_state.getTextColors();
                bankStateColor = tv_bank_state.getTextColors();
            }
            // TextUtils.equals treats a null field as not equal to "0", so a missing value counts
            // as added. Example: alipay "0" gives alipayType 1, the "未添加" text and the layout
            // colour; alipay "1" gives alipayType 2, "已添加" and colorTextGray.
            if (TextUtils.equals(data.alipay, "0")) {
                alipayType = 1;//可添加
                tv_alipay_state.setText("未添加");
                tv_alipay_state.setTextColor(alipayStateColor);
            } else {
                alipayType = 2;//可修改，删除
                tv_alipay_state.setText("已添加");
                tv_alipay_state.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            }
            if (TextUtils.equals(data.wxpay, "0")) {
                wxyType = 1;//可添加
                tv_weixin_state.setText("未添加");
                tv_weixin_state.setTextColor(weixinStateColor);
            } else {
                wxyType = 2;//可修改，删除
                tv_weixin_state.setText("已添加");
                tv_weixin_state.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            }
            // For the bank row only the label changes; no type value is kept for it.
            if (TextUtils.equals(data.bankpay, "0")) {
                tv_bank_state.setText("未添加");
                tv_bank_state.setTextColor(bankStateColor);
            } else {
                tv_bank_state.setText("已添加");
                tv_bank_state.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            }
        }
    }

    @Override
    public void needUpdate(ChekVersionBase.DataResult data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 covers the authentication and add screens and code 2 the pay-password
        // screen. Both reload only on RESULT_OK, so a cancel keeps the current state.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initData();
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            initData();
        }
    }

    @Subscribe
    public void updateUserState(UserState userState) {
        // Only state 20 triggers a reload; a null event and any other state are ignored.
        if (null != userState) {
            if (userState.state == 20) {
                initData();
            }
        }
    }
}
