/*
 * The user's profile page. initData asks the UserPresenter for user info, and the result comes
 * back through setUserInfo, which saves it and fills in the avatar, name, ID, level badge,
 * check-in label and frozen label. onClick, bound by ButterKnife to the listed views, either opens
 * the matching screen or shows a "not open yet" toast. An Otto UserState event with state 5 runs
 * initData again to reload the page. initData relies on the presenter that initPresenter creates
 * and onAttachView attaches this fragment to.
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
import cn.miratix.app.ui.Fifth.activity.DayCheckInActivity;
import cn.miratix.app.ui.Fifth.activity.EmrningListActivity;
import cn.miratix.app.ui.Fifth.activity.FeedBackActivity;
import cn.miratix.app.ui.Fifth.activity.InviteFriendActivity;
import cn.miratix.app.ui.Fifth.activity.MessageNoticeActivity;
import cn.miratix.app.ui.Fifth.activity.PaymentMethodActivity;
import cn.miratix.app.ui.Fifth.activity.SeetingActivity;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountActivity;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.ui.first.activity.PurchaseRecordActivity;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

public class FifthFragment extends BaseFragment<UserPresenter> implements View.OnClickListener, UserInfoView {
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.iv_goid)
    ImageView iv_goid;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_frozen)
    TextView tv_frozen;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_earnings)
    TextView tv_earnings;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.tv_partner)
    TextView tv_partner;
    @BindView(R.id.tv_ream)
    TextView tv_ream;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_about)
    TextView tv_about;

    @BindView(R.id.tv_feed_back)
    TextView tv_feed_back;
    @BindView(R.id.tv_transfer)
    TextView tv_transfer;
    @BindView(R.id.ll_bb)
    LinearLayout ll_bb;
    @BindView(R.id.ll_fb)
    LinearLayout ll_fb;
    @BindView(R.id.ll_kc)
    LinearLayout ll_kc;
    @BindView(R.id.ll_lock)
    LinearLayout ll_lock;


    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the @BindView fields are bound to views in this layout.
        return View.inflate(getActivity(), R.layout.fragment_fifth, null);
    }

    @Override
    public void initView(View inflate) {

    }

    @Override
    public void initData() {
        // The result is not returned here; the presenter delivers it to setUserInfo through the
        // UserInfoView interface.
        mPresenter.getUserInfo(mActivity);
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
     * ButterKnife sends clicks to onClick only from the ids listed here, so a new case in the
     * switch also needs its id added to this list.
     */
    @OnClick({R.id.iv_setting, R.id.tv_order, R.id.ll_user, R.id.tv_feed_back, R.id.ll_bb,
            R.id.tv_message, R.id.tv_activity, R.id.tv_collection, R.id.tv_invite,
            R.id.tv_earnings, R.id.tv_about, R.id.tv_transfer, R.id.ll_kc, R.id.ll_fb,
            R.id.ll_lock, R.id.tv_partner, R.id.tv_ream, R.id.tv_service, R.id.tv_sign})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The settings icon and the user header both open the settings screen.
            case R.id.iv_setting:
            case R.id.ll_user:
                startActivity(new Intent(mActivity, SeetingActivity.class));
                break;
            case R.id.ll_bb:
                // The three account rows open the same screen and differ only in the "type" extra
                // (1, 2 or 3), which that screen reads.
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity.class).putExtra("type",1));
                break;
            case R.id.ll_fb:
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity.class).putExtra("type",2));
                break;
            case R.id.ll_kc:
                startActivity(new Intent(mActivity, TrusteeshipAccountActivity.class).putExtra("type",3));
                break;
            case R.id.ll_lock:
                // Sections that are not available yet only show a toast and do not navigate.
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_order:
                startActivity(new Intent(mActivity, PurchaseRecordActivity.class));
                break;
            case R.id.tv_feed_back:
                startActivity(new Intent(mActivity, FeedBackActivity.class));
                break;
            case R.id.tv_invite:
                startActivity(new Intent(mActivity, InviteFriendActivity.class));
                break;
            case R.id.tv_collection:
                startActivity(new Intent(mActivity, PaymentMethodActivity.class));
                break;
            case R.id.tv_message:
                startActivity(new Intent(mActivity, MessageNoticeActivity.class));
                break;
            case R.id.tv_earnings:
                startActivity(new Intent(mActivity, EmrningListActivity.class));
                break;
            case R.id.tv_activity:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_service:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_about:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_transfer:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_sign:
                // Once the user has checked in, setUserInfo makes tv_sign unclickable, so this
                // runs only while the label reads "今日签到".
                startActivity(new Intent(mActivity, DayCheckInActivity.class));
                break;
            case R.id.tv_partner:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_ream:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            default:
                break;
        }
    }

    /**
     * 更新用户信息
     * @param userState
     */
    @Subscribe
    public void updateUserState(UserState userState) {
        // Null events and any state other than 5 are ignored; state 5 reloads the user info from
        // the presenter.
        if (userState != null) {
            if (userState.state == 5) {
                initData();
            }
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataResult) {

        // A null result leaves every view showing what it had before.
        if (dataResult != null) {

            // The data is saved before any view is updated.
            dataResult.saveUserInfoData(mActivity, dataResult);
            // Shows the default portrait while loading, when the load fails, and when icon is
            // null.
            Glide.with(mActivity).load(dataResult.icon)
                    .placeholder(R.drawable.my_icon_portrait)
                    .error(R.drawable.my_icon_portrait)
                    .fallback(R.drawable.my_icon_portrait)
                    .into(iv_user_avatar);
            tv_nickname.setText(dataResult.nickname);
            tv_id.setText("ID:"+dataResult.number);
            // Ranks "1" to "5" each choose a badge drawable. Any other value leaves the badge
            // image as it was.
            if (dataResult.rank.equals("1")) {
                iv_level.setImageResource(R.drawable.icon_level);
            } else if (dataResult.rank.equals("2")) {
                iv_level.setImageResource(R.drawable.my_level_two);
            } else if (dataResult.rank.equals("3")) {
                iv_level.setImageResource(R.drawable.my_level_three);
            } else if (dataResult.rank.equals("4")) {
                iv_level.setImageResource(R.drawable.my_level_four);
            } else if (dataResult.rank.equals("5")) {
                iv_level.setImageResource(R.drawable.my_level_five);
            }
            // The gold icon is set on every call, whatever the rank.
            iv_goid.setImageResource(R.drawable.icon_gold);
            // issign：0 未签到，其他为已签到
            if (dataResult.issign.equals("0")) {
                tv_sign.setText("今日签到");
            } else {
                // Turning off clicks stops a second check-in from this label. Nothing in this
                // method makes it clickable again.
                tv_sign.setClickable(false);
                tv_sign.setText("已签到");
            }

            // frozen：0 未冻结，1 已冻结
            if (TextUtils.equals(dataResult.frozen, "0")) {
               tv_frozen.setText("未冻结");
            } else if (TextUtils.equals(dataResult.frozen, "1")) {
                tv_frozen.setTextColor(mActivity.getResources().getColor(R.color.red));
                tv_frozen.setText("已冻结");
            }
        }
    }


    /**
     * Version-check results that reach this view are ignored on this page.
     */
    @Override
    public void needUpdate(ChekVersionBase.DataResult dataResult) {

    }
}
