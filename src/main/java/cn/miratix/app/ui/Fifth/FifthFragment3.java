/*
 * Shows the signed-in user's account summary (avatar, nickname, asset and earnings totals, sign-in
 * state, frozen state) and a slide-out drawer whose header repeats the avatar and nickname and
 * adds profile, invite, message, feedback, about, service, setting and ID-copy entries. initView
 * inflates the drawer header and registers this fragment as its click listener, and initData asks
 * the presenter for user info. When setUserInfo receives a non-null result, it caches it in
 * userInfoBean and fills both the main page and the header. onClick routes every tap by view id,
 * and the withdraw, author and lock routes do nothing until that cached bean exists. An Otto
 * UserState event with state 5 reruns initData to refresh everything.
 */
package cn.miratix.app.ui.Fifth;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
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
import cn.miratix.app.ui.Fifth.activity.AccountCancelActivity;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.Fifth.activity.AuthenticationInfoActiivity;
import cn.miratix.app.ui.Fifth.activity.CarryCurencyActivity2;
import cn.miratix.app.ui.Fifth.activity.CoinageActivity2;
import cn.miratix.app.ui.Fifth.activity.DayCheckInActivity;
import cn.miratix.app.ui.Fifth.activity.EmrningListActivity;
import cn.miratix.app.ui.Fifth.activity.FeedBackActivity;
import cn.miratix.app.ui.Fifth.activity.InviteFriendActivity;
import cn.miratix.app.ui.Fifth.activity.MessageNoticeActivity;
import cn.miratix.app.ui.Fifth.activity.PaymentMethodActivity;
import cn.miratix.app.ui.Fifth.activity.RotationActivity2;
import cn.miratix.app.ui.Fifth.activity.SeetingActivity;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountActivity1;
import cn.miratix.app.ui.Fifth.activity.UserInfoActivity;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.ui.first.activity.WebViewActivity;
import cn.miratix.app.utils.ImmersiveStatusBar;
import cn.miratix.app.utils.ToastUtils;
import cn.miratix.app.widget.CircularImage;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

/**
 * Because it implements View.OnClickListener, the one onClick method serves both the
 * ButterKnife-bound views and the drawer-header views wired by hand in initView. BaseFragment is
 * parameterised with UserPresenter, so mPresenter here is a UserPresenter.
 */
public class FifthFragment3 extends BaseFragment<UserPresenter> implements View.OnClickListener, UserInfoView {
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_partner)
    TextView tv_partner;
    @BindView(R.id.tv_all_amount)
    TextView tv_all_amount;
    @BindView(R.id.tv_cny)
    TextView tv_cny;
    @BindView(R.id.tv_all_earn)
    TextView tv_all_earn;
    @BindView(R.id.tv_yesterday_earn)
    TextView tv_yesterday_earn;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_transfer)
    TextView tv_transfer;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_frozen)
    TextView tv_frozen;
    @BindView(R.id.tv_turn)
    TextView tv_turn;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_earnings)
    TextView tv_earnings;
    @BindView(R.id.tv_ream)
    TextView tv_ream;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.ll_kc)
    LinearLayout ll_kc;
    @BindView(R.id.ll_bb)
    LinearLayout ll_bb;
    @BindView(R.id.ll_fb)
    LinearLayout ll_fb;
    @BindView(R.id.ll_lock)
    LinearLayout ll_lock;
    //个人信息
    private CircularImage iv_user_avatar1;
    /**
     * The header layout reuses the ids iv_user_avatar and tv_nickname from the main layout, so
     * header views are looked up through headerView.findViewById and kept in these separate
     * fields. The "1" suffix marks the header copies.
     */
    private TextView tv_nickname1;
    private TextView tv_id;
    private ImageView iv_level, iv_goid;
    private TextView tv_invite, tv_message, tv_feed_back, tv_about, tv_service, tv_setting;
    private LinearLayout ll_user;
    /**
     * Stays null until setUserInfo gets a non-null result, and a later null result does not clear
     * it.
     */
    private UserInfoBean.DataResult userInfoBean = null;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @BindView(R.id.ll_bar2)
    LinearLayout ll_bar2;
    private UserInfoDialog dialog;

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the root's layout_* attributes are not resolved against the
        // container.
        return View.inflate(getActivity(), R.layout.fragment_fifth3, null);
    }

    @Override
    public void initView(View view) {
        // The header's child views exist only after this inflation, so every lookup below depends
        // on it, and so do setUserInfo's writes to the header fields.
        View headerView = navigationView.inflateHeaderView(R.layout.dialog_userindo);
        iv_user_avatar1 = (CircularImage) headerView.findViewById(R.id.iv_user_avatar);
        tv_nickname1 = (TextView) headerView.findViewById(R.id.tv_nickname);
        tv_id = (TextView) headerView.findViewById(R.id.tv_id);
        iv_level = (ImageView) headerView.findViewById(R.id.iv_level);
        iv_goid = (ImageView) headerView.findViewById(R.id.iv_goid);
        tv_invite = (TextView) headerView.findViewById(R.id.tv_invite);
        tv_message = (TextView) headerView.findViewById(R.id.tv_message);
        tv_feed_back = (TextView) headerView.findViewById(R.id.tv_feed_back);
        tv_about = (TextView) headerView.findViewById(R.id.tv_about);
        tv_service = (TextView) headerView.findViewById(R.id.tv_service);
        tv_setting = (TextView) headerView.findViewById(R.id.tv_setting);
        ll_user = (LinearLayout) headerView.findViewById(R.id.ll_user);
        // The header views are not in the @OnClick list, so without these calls their cases in
        // onClick would never run.
        ll_user.setOnClickListener(this);
        tv_invite.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        tv_feed_back.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        tv_id.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // initData runs again on each UserState event with state 5. That repeats the status-bar
        // setup, the presenter request, the drawer close and the listener assignment.
        ImmersiveStatusBar.initStateInFragment1(this, ll_bar2);
        mPresenter.getUserInfo(mActivity);
        // This close also runs on every refresh, so a refresh triggered while the drawer is open
        // closes it.
        drawer_layout.closeDrawer(Gravity.START);
        // Tapping the NavigationView itself uses the same open/close toggle as tapping the avatar
        // or nickname.
        navigationView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                } else {
                    drawer_layout.openDrawer(navigationView);
                }
            }
        });
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }


    /**
     * ButterKnife delivers only the ids listed here. Header views (ll_user, tv_invite, tv_message,
     * tv_feed_back, tv_about, tv_service, tv_setting, tv_id) reach this method through the
     * setOnClickListener calls in initView.
     */
    @Override
    @OnClick({R.id.iv_user_avatar, R.id.tv_nickname, R.id.tv_partner, R.id.tv_sign,
              R.id.tv_recharge, R.id.tv_transfer, R.id.tv_withdraw, R.id.tv_turn,
              R.id.tv_activity, R.id.tv_earnings, R.id.tv_ream, R.id.tv_collection,
             R.id.tv_author,R.id.ll_bb,R.id.ll_fb,R.id.ll_kc,R.id.ll_lock})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_user_avatar:
            case R.id.tv_nickname:
                // Toggles the drawer: an open drawer closes, and a closed one opens.
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                } else {
                    drawer_layout.openDrawer(navigationView);
                }
                break;
            case R.id.ll_bb:
                // The int extra "type" picks the view in TrusteeshipAccountActivity1: 0 for ll_bb,
                // 1 for ll_fb, 2 for ll_kc. RotationActivity2 below gets "type" as the String "0"
                // instead, so each receiver must read the matching type.
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity1.class).putExtra("type", 0));
                break;
            case R.id.ll_fb:
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity1.class).putExtra("type", 1));
                break;
            case R.id.ll_kc:
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity1.class).putExtra("type", 2));
                break;
            case R.id.tv_sign:
                startActivity(new Intent(mActivity, DayCheckInActivity.class));
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(mActivity, CoinageActivity2.class));
                break;
            case R.id.tv_transfer:
                // The "暂未开放" toast is shown in place of a screen; tv_ream, tv_activity, tv_service
                // and tv_partner do the same.
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_ream:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_withdraw:
                // If user info has not arrived yet, the tap is silently ignored.
                if (userInfoBean == null) {
                    return;
                }
                // A null or empty realname sends the user to AuthenticationActivity with request
                // code 1. Only a non-empty realname opens the withdrawal screen.
                if (TextUtils.isEmpty(userInfoBean.realname)) {
                    startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                } else
                    startActivity(new Intent(mActivity, CarryCurencyActivity2.class));
                break;
            case R.id.tv_turn:
                startActivity(new Intent(mActivity, RotationActivity2.class).putExtra("type", "0"));
                break;
            case R.id.tv_activity:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_earnings:
                startActivity(new Intent(mActivity, EmrningListActivity.class));
                break;
            case R.id.tv_collection:
                startActivity(new Intent(mActivity, PaymentMethodActivity.class));
                break;

            case R.id.tv_author:
                if (userInfoBean == null) {
                    return;
                }
                // Same gate as withdraw: without a realname, the user is sent to verification;
                // otherwise the verification-info screen opens.
                if (TextUtils.isEmpty(userInfoBean.realname)) {
                    startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                } else

                    startActivity(new Intent(mActivity, AuthenticationInfoActiivity.class));
                break;
            case R.id.ll_lock:
                if (userInfoBean == null)
                    return;
                // Only frozen equal to "1" opens AccountCancelActivity. Any other string leaves
                // the tap with no effect.
                if (userInfoBean.frozen.equals("1")){
                      startActivity(new Intent(mActivity, AccountCancelActivity.class));
                }
                break;
            case R.id.ll_user:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                // Each drawer entry starts its activity and then closes the drawer, so the drawer
                // is shut when the user comes back.
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                }
                break;
            case R.id.tv_invite:
                startActivity(new Intent(mActivity, InviteFriendActivity.class));
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                }
                break;
            case R.id.tv_message:
                startActivity(new Intent(mActivity, MessageNoticeActivity.class));
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                }
                break;
            case R.id.tv_feed_back:
                startActivity(new Intent(mActivity, FeedBackActivity.class));
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                }
                break;
            case R.id.tv_about:
                // WebViewActivity receives the int "type" 6 for the about page.
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 6));
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                }
                break;
            case R.id.tv_service:
            ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_setting:
                startActivity(new Intent(mActivity, SeetingActivity.class));
                if (drawer_layout.isDrawerOpen(navigationView)) {
                    drawer_layout.closeDrawer(navigationView);
                }
                break;
            case R.id.tv_id:
                // Copies the text as displayed. After setUserInfo that is "ID:" plus the number,
                // so for number 1024 the clipboard gets "ID:1024", prefix included. Before data
                // arrives, it copies whatever text the layout starts with.
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_id.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_partner:

                ToastUtils.showToast(mActivity, "暂未开放");
                break;


            default:
                break;
        }


    }

    @Subscribe
    public void updateUserState(UserState state) {
        if (state != null) {
            if (state.state == 5) {
                initData();
            }
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult userInfoBean) {
        if (userInfoBean != null) {
            this.userInfoBean = userInfoBean;
            // The bean is cached in the field first, so click handlers can use it, and is then
            // passed to its own saveUserInfoData with the activity as context.
            userInfoBean.saveUserInfoData(mActivity, userInfoBean);
            // Placeholder, error and fallback are all the same portrait. So the avatar shows the
            // portrait while loading, on a failed load, and when icon is null.
            Glide.with(mActivity).load(userInfoBean.icon)
                    .placeholder(R.drawable.my_icon_portrait)
                    .error(R.drawable.my_icon_portrait)
                    .fallback(R.drawable.my_icon_portrait)
                    .into(iv_user_avatar);
            tv_nickname.setText(userInfoBean.nickname);
            tv_all_amount.setText(userInfoBean.totalAssets);
            // Adds a prefix and suffix with no space before the unit: totalAssetsCNY "12.5"
            // becomes "≈ 12.5CNY".
            tv_cny.setText("≈ " + userInfoBean.totalAssetsCNY + "CNY");
            tv_all_earn.setText(userInfoBean.totalEarn);
            tv_yesterday_earn.setText(userInfoBean.yesterdayTotalEarn);

            Glide.with(mActivity).load(userInfoBean.icon)
                    .placeholder(R.drawable.my_icon_portrait)
                    .error(R.drawable.my_icon_portrait)
                    .fallback(R.drawable.my_icon_portrait)
                    .into(iv_user_avatar1);
            tv_nickname1.setText(userInfoBean.nickname);
            tv_id.setText("ID:" + userInfoBean.number);
            // issign "0" means not yet signed today, so the button stays clickable and shows the
            // active style. Any other value disables clicks and shows the gray "已签到" style, so
            // DayCheckInActivity can only be opened before signing.
            if (userInfoBean.issign.equals("0")) {
                tv_sign.setClickable(true);
                tv_sign.setText("今日签到");
                tv_sign.setBackgroundResource(R.drawable.my_sign);
            } else {
                tv_sign.setClickable(false);
                tv_sign.setText("已签到");
                tv_sign.setBackgroundResource(R.drawable.my_sign_gray);
            }
            // TextUtils.equals compares without calling a method on frozen. Only "0" (gray "未冻结")
            // and "1" (red "已冻结") change tv_frozen; any other value leaves its previous text and
            // color.
            if (TextUtils.equals(userInfoBean.frozen, "0")) {
                tv_frozen.setText("未冻结");
                tv_frozen.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            } else if (TextUtils.equals(userInfoBean.frozen, "1")) {
                tv_frozen.setTextColor(mActivity.getResources().getColor(R.color.red));
                tv_frozen.setText("已冻结");
            }
        }
    }

    @Override
    public void needUpdate(ChekVersionBase.DataResult dataResult) {

    }

}
