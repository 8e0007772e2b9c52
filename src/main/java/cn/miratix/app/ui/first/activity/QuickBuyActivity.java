/*
 * Lets the user switch one container between a buy list and a sell list, marking the chosen header
 * blue and keeping the side in otcType ("5" buy, "6" sell) for the add dialog that the select icon
 * opens. It also refreshes user info through the UserPresenter, either before that dialog when the
 * stored merchant flag is "0" or on certain Otto UserState events, and setUserInfo saves any
 * non-null result.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.SelectAddWayDialog;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.ui.first.fragment.BuyFragmentOrder;
import cn.miratix.app.ui.first.fragment.SellFragmentOrder;
import cn.miratix.app.utils.SpUtils;

import com.squareup.otto.Subscribe;

/**
 * 快捷买币列表
 */
public class QuickBuyActivity extends BaseActivity<UserPresenter> implements View.OnClickListener, UserInfoView {
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tv_sell)
    TextView tv_sell;

    @BindView(R.id.iv_select)
    ImageView iv_select;


    /**
     * Both lists are built once in initData and reused by each tab switch, so returning to a tab
     * puts the same instance back in the container, not a new one.
     */
    private BuyFragmentOrder fragment0;
    private SellFragmentOrder fragment1;
    /**
     * Set in initData; the buy and sell clicks use it, so they depend on initData having run.
     */
    private FragmentManager manager;

    //    otcType  买:5 卖:6
    private String otcType = "5";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_quick_buy);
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
        manager = getSupportFragmentManager();

        fragment0 = new BuyFragmentOrder(1);
        fragment1 = new SellFragmentOrder(2);

        // The buy list is shown first, matching the default otcType "5"; commitAllowingStateLoss
        // lets the swap go through even after state is saved, though it may then be lost on
        // restore.
        manager.beginTransaction()
                .replace(R.id.container, fragment0)
                .commitAllowingStateLoss();
    }


    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.tv_sell, R.id.iv_select})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                tv_buy.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                tv_sell.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkerGray));

                manager.beginTransaction()
                        .replace(R.id.container, fragment0)
                        .commitAllowingStateLoss();
                otcType = "5";
                break;
            case R.id.tv_sell:
                tv_sell.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                tv_buy.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkerGray));

                manager.beginTransaction()
                        .replace(R.id.container, fragment1)
                        .commitAllowingStateLoss();
                otcType = "6";
                break;
            case R.id.iv_select:
                // The refresh runs only when the stored user_merchan is exactly "0"; a missing
                // value reads as "" and skips it. The dialog opens straight away with the current
                // otcType and does not wait for the refresh.
                if (SpUtils.getData(mActivity, "user_merchan", "").equals("0")) {
                    mPresenter.getUserInfo(mActivity);
                }
                new SelectAddWayDialog(mActivity).show(otcType);
                break;
        }

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataResult) {
        if (dataResult != null) {
            dataResult.saveUserInfoData(mActivity, dataResult);
        }
    }

    /**
     * Receives UserState events from the Otto bus; states 7, 4 and 20 all trigger the same
     * user-info refresh, and a null event or any other state is ignored.
     */
    @Subscribe
    public void updateUserState(UserState userState) {
        if (userState != null && userState.state == 7) {
            mPresenter.getUserInfo(mActivity);
        }

        if (userState != null && userState.state == 4) {
            mPresenter.getUserInfo(mActivity);
        }

        if (userState != null && userState.state == 20) {
            mPresenter.getUserInfo(mActivity);//更新个人信息
        }
    }

    @Override
    public void needUpdate(ChekVersionBase.DataResult dataResult) {

    }
}
