/*
 * Builds a user account screen from a presenter callback and turns taps on its rows and buttons
 * into screen launches, toasts or a profile dialog. initData asks the presenter for user info, and
 * the presenter answers through setUserInfo, which caches the result in userInfoBean and fills the
 * labels. Several click branches read that cached object, so they do nothing until the first reply
 * has arrived. An event-bus UserState with state 5 repeats the same request.
 */
package cn.miratix.app.ui.Fifth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.UserInfoDialog;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.Fifth.activity.AuthenticationInfoActiivity;
import cn.miratix.app.ui.Fifth.activity.CarryCurencyActivity2;
import cn.miratix.app.ui.Fifth.activity.CoinageActivity2;
import cn.miratix.app.ui.Fifth.activity.DayCheckInActivity;
import cn.miratix.app.ui.Fifth.activity.EmrningListActivity;
import cn.miratix.app.ui.Fifth.activity.PaymentMethodActivity;
import cn.miratix.app.ui.Fifth.activity.RotationActivity2;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountActivity;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.utils.ImmersiveStatusBar;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

public class FifthFragment2 extends BaseFragment<UserPresenter> implements View.OnClickListener, UserInfoView {
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.tv_nickname)
    TextView  tv_nickname;
    @BindView(R.id.tv_all_amount)
    TextView  tv_all_amount;
    @BindView(R.id.tv_cny)
    TextView  tv_cny;
    @BindView(R.id.tv_all_earn)
    TextView  tv_all_earn;
    @BindView(R.id.tv_yesterday_earn)
    TextView  tv_yesterday_earn;
    @BindView(R.id.tv_recharge)
    TextView  tv_recharge;
    @BindView(R.id.tv_withdraw)
    TextView  tv_withdraw;
    @BindView(R.id.tv_turn)
    TextView  tv_turn;
    @BindView(R.id.ll_bb)
    LinearLayout  ll_bb;
    @BindView(R.id.ll_fb)
    LinearLayout  ll_fb;
    @BindView(R.id.ll_kc)
    LinearLayout  ll_kc;
    @BindView(R.id.tv_sign)
    TextView  tv_sign;
    @BindView(R.id.tv_author)
    TextView  tv_author;
    @BindView(R.id.tv_earnings)
    TextView  tv_earnings;
    @BindView(R.id.tv_partner)
    TextView  tv_partner;

    @BindView(R.id.tv_frozen)
    TextView tv_frozen;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_transfer)
    TextView tv_transfer;
    @BindView(R.id.tv_ream)
    TextView tv_ream;
    @BindView(R.id.ll_lock)
    LinearLayout ll_lock;
    @BindView(R.id.tv_activity)
    TextView tv_activity;

    @BindView(R.id.ll_bar2)
    LinearLayout ll_bar2;


    /**
     * Replaced by a fresh dialog on every avatar or nickname tap, so only the latest one stays
     * referenced here.
     */
    private UserInfoDialog dialog;
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the layout's root parameters are not applied against the
        // container.
        return View.inflate(getActivity(), R.layout.fragment_fifth2, null);
    }

    @Override
    public void initView(View view) {
    }

    /**
     * Stays null until setUserInfo receives a non-null result; the author, withdraw, avatar and
     * nickname branches return early while it is null.
     */
    private UserInfoBean.DataResult userInfoBean = null;

    @Override
    public void initData() {
        // Applies the status bar adjustment to ll_bar2 before the request, and both run again
        // whenever a state-5 event calls this method.
        ImmersiveStatusBar.initStateInFragment1(this,ll_bar2);
        mPresenter.getUserInfo(mActivity);
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onAttachView() {
        // Hands this fragment to the presenter so its results can come back through setUserInfo
        // and needUpdate.
        mPresenter.onAttach(this);

    }

    @OnClick({R.id.iv_user_avatar, R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_turn,
            R.id.ll_bb, R.id.ll_fb, R.id.ll_kc, R.id.tv_sign, R.id.tv_author,
            R.id.tv_earnings, R.id.tv_partner, R.id.tv_collection, R.id.tv_transfer,
            R.id.tv_ream, R.id.ll_lock, R.id.tv_activity, R.id.tv_nickname})
    public void onClick(android.view.View v) {
        // Each id listed in the @OnClick annotation has a case here; ids with no case would fall
        // through silently.
        switch (v.getId()) {
            // This and the other toast-only cases show the same fixed message and open nothing.
            case R.id.tv_activity:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.ll_lock:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_ream:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_transfer:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_collection:
                startActivity(new Intent(mActivity, PaymentMethodActivity.class));
                break;
            case R.id.tv_partner:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_earnings:
                startActivity(new Intent(mActivity, EmrningListActivity.class));
                break;
            case R.id.tv_author:
                // Returns rather than breaks, but with no code after the switch the effect is the
                // same.
                if (userInfoBean == null) {
                    return;
                }
                // An empty or null realname sends the user to AuthenticationActivity with request
                // code 1; otherwise the stored details are shown.
                if (TextUtils.isEmpty(userInfoBean.realname)) {
                    startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                } else {
                    startActivity(new Intent(mActivity, AuthenticationInfoActiivity.class));
                }
                break;
            case R.id.tv_sign:
                startActivity(new Intent(mActivity, DayCheckInActivity.class));
                break;
            case R.id.ll_kc:
                // The three account rows open one screen and differ only in the int "type" extra:
                // ll_bb gives 1, ll_fb gives 2, ll_kc gives 3.
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity.class)
                        .putExtra("type", 3));
                break;
            case R.id.ll_fb:
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity.class)
                        .putExtra("type", 2));
                break;
            case R.id.ll_bb:
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity.class)
                        .putExtra("type", 1));
                break;
            case R.id.tv_turn:
                // Unlike the account rows, this "type" extra is the String "0", so the receiver
                // has to read it as a string, not an int.
                startActivity(new Intent(mActivity, RotationActivity2.class)
                        .putExtra("type", "0"));
                break;
            case R.id.tv_withdraw:
                // Withdrawal follows the same realname rule as tv_author: no realname leads to
                // AuthenticationActivity first.
                if (userInfoBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(userInfoBean.realname)) {
                    startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                } else {
                    startActivity(new Intent(mActivity, CarryCurencyActivity2.class));
                }
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(mActivity, CoinageActivity2.class));
                break;
            case R.id.iv_user_avatar:
            // Avatar and nickname fall through to one branch that opens the profile dialog.
            case R.id.tv_nickname:
                if (userInfoBean == null) {
                    return;
                }
                // Gets the cached bean as it was at the last setUserInfo, not freshly fetched
                // data.
                dialog = new UserInfoDialog(mActivity, userInfoBean);
                dialog.show();
                break;
        }
    }

    /**
     * Called by the Otto bus for each posted UserState while this fragment is registered.
     */
    @Subscribe
    public void updateUserState(UserState state) {
        if (state == null) {
            return;
        }
        // Only state 5 acts here; for example a state of 3 is ignored, and 5 re-runs the status
        // bar setup and the user info request.
        if (state.state == 5) {
            initData();
        }
    }


    /**
     * Intentionally left empty: this screen ignores the version result that the shared view
     * interface supplies.
     */
    @Override
    public void needUpdate(ChekVersionBase.DataResult dataResult) {

    }


    @Override
    public void setUserInfo(UserInfoBean.DataResult infoBean) {
        // A null result leaves the cached bean and all labels unchanged.
        if (infoBean == null) {
            return;
        }
        userInfoBean = infoBean;
        // Saves the received data through the bean's own method before the labels are updated.
        infoBean.saveUserInfoData(mActivity, infoBean);
        // Glide shows the portrait drawable while loading, when the load fails, and as fallback
        // when icon is null.
        Glide.with(mActivity).load(infoBean.icon)
                .placeholder(R.drawable.my_icon_portrait)
                .error(R.drawable.my_icon_portrait)
                .fallback(R.drawable.my_icon_portrait)
                .into(iv_user_avatar);
        tv_nickname.setText(infoBean.nickname);
        tv_all_amount.setText(infoBean.totalAssets);
        // For example, totalAssetsCNY "12.5" displays as "≈ 12.5CNY", with no space before the
        // unit.
        tv_cny.setText("≈ " + infoBean.totalAssetsCNY + "CNY");
        tv_all_earn.setText(infoBean.totalEarn);
        tv_yesterday_earn.setText(infoBean.yesterdayTotalEarn);
        // Only the exact string "0" counts as not signed in today; any other value shows the gray
        // signed-in state.
        if (infoBean.issign.equals("0")) {
            tv_sign.setText("今日签到");
            tv_sign.setBackgroundResource(R.drawable.my_sign);
        } else {
            // Nothing in this branch calls setClickable(true), so the sign button stays
            // unclickable even if a later result returns "0".
            tv_sign.setClickable(false);
            tv_sign.setText("已签到");
            tv_sign.setBackgroundResource(R.drawable.my_sign_gray);
        }
    }
}
