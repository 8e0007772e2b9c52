/*
 * Hosts a buy order list and a sell order list, swapping them in R.id.container as the user taps
 * tv_buy or tv_sell, and opens an add dialog from iv_select. initView must run before any click,
 * because it creates the child FragmentManager and both child fragments that onClick uses. otcType
 * records which list is showing and is passed to the dialog. User info is fetched through
 * UserPresenter, both on some clicks and on certain UserState events delivered through Otto, and
 * the result comes back through setUserInfo, which stores it.
 */
package cn.miratix.app.ui.third;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import cn.miratix.app.dialog.SelectAddWayDialog;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.ui.first.fragment.BuyFragmentOrder;
import cn.miratix.app.ui.first.fragment.SellFragmentOrder;
import cn.miratix.app.utils.ImmersiveStatusBar;
import cn.miratix.app.utils.SpUtils;

import com.squareup.otto.Subscribe;

public class ThirdFragment extends BaseFragment<UserPresenter> implements  View.OnClickListener, UserInfoView {

    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_sell)
    TextView tv_sell;

    @BindView(R.id.ll_bar2)
    LinearLayout ll_bar2;

    /**
     * The manager and both lists are created once in initView and reused on every tab switch, so
     * switching back shows the same fragment instance.
     */
    private FragmentManager manager;
    private BuyFragmentOrder fragment0;
    private SellFragmentOrder fragment1;

    /**
     * Starts as "5" to match the buy list that initView shows first; onClick sets "5" for buy and
     * "6" for sell.
     */
    private String otcType="5";

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        return View.inflate(getActivity(), R.layout.fragment_second, null);
    }
    @Override
    public void initView(View shareView) {
        ImmersiveStatusBar.initStateInFragment1(this,ll_bar2);
        manager = getChildFragmentManager();
        fragment0 = new BuyFragmentOrder(1);//买入订单
        fragment1 = new SellFragmentOrder(2);//卖出订单

        // The buy list is shown first, matching the initial otcType; commitAllowingStateLoss lets
        // the commit go through even after the host state has been saved.
        manager.beginTransaction().replace(R.id.container, fragment0).commitAllowingStateLoss();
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
    public void needUpdate(ChekVersionBase.DataResult dataResult) {

    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_select,R.id.tv_sell,R.id.tv_buy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                // Read with an empty default, so a missing key skips the refresh and goes straight
                // to the dialog.
                String merchantStatus =(String) SpUtils.getData(mActivity, "user_merchan","");
                if(merchantStatus.equals("0")){//商家申请状态
                    // User info is fetched again only when the stored status is "0"; the dialog
                    // below opens in every case.
                    mPresenter.getUserInfo(mActivity);
                }
                //添加
                new SelectAddWayDialog(mActivity).show(otcType);
                break;
            case R.id.tv_buy:
                // Highlights the chosen tab in blue and greys the other; the sell branch mirrors
                // this with the colours swapped.
                tv_buy.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                tv_sell.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkerGray));

                // Replacing rather than adding keeps just one list in the container at a time.
                manager.beginTransaction().replace(R.id.container, fragment0).commitAllowingStateLoss();
                otcType="5";
                break;
            case R.id.tv_sell:
                tv_sell.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                tv_buy.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkerGray));

                manager.beginTransaction().replace(R.id.container, fragment1).commitAllowingStateLoss();
                otcType="6";
                break;
        }
    }

    /**
     * Receives the presenter's getUserInfo result; a null user is ignored, otherwise it is
     * persisted through saveUserInfoData.
     */
    @Override
    public void setUserInfo(UserInfoBean.DataResult user) {
        if (user != null) {
            user.saveUserInfoData(mActivity, user);
        }
    }

    // 收到这些用户状态时重新拉取用户信息
    @Subscribe
    public void updateUserState(UserState userState){
        // States 7, 4 and 20 each trigger the same refresh; any other state, or a null event, does
        // nothing.
        if (userState!=null&&userState.state == 7) {
            mPresenter.getUserInfo(mActivity);
        }
        if (userState!=null&&userState.state == 4) {
            mPresenter.getUserInfo(mActivity);
        }
        if (userState!=null&&userState.state == 20) {
            mPresenter.getUserInfo(mActivity);
        }
    }
}
