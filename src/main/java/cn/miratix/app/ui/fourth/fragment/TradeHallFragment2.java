/*
 * Shows a buy pager page and a sell pager page, and opens a dialog from iv_select. The dialog
 * receives an otcType code that depends on the tab last reported as selected. The fragment uses a
 * UserPresenter: a tap can request user info, and the result comes back through setUserInfo, which
 * saves it. initData builds the tabs and pages, and links the tab layout and the pager to each
 * other.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.SelectAddWayDialog;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.ui.first.fragment.BuyFragmentOrder;
import cn.miratix.app.ui.first.fragment.SellFragmentOrder;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValidFragment lint check is silenced because one constructor takes an argument.
 */
@SuppressLint("ValidFragment")
public class TradeHallFragment2 extends BaseFragment<UserPresenter> implements View.OnClickListener, UserInfoView {
    /**
     * Starts as "5" and keeps that value until the listener reports a tab selection. After that it
     * is "0" for the first tab and "6" for the second.
     */
    private String otcType = "5";
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tab_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public TradeHallFragment2() {
    }
    /**
     * status is not stored, so both constructors produce the same fragment.
     */
    public TradeHallFragment2(int status) {
    }
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_trade_hall2, null);
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    /**
     * Attaches this fragment to the presenter so its responses reach setUserInfo and needUpdate.
     */
    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        list.add("我要买");
        list.add("我要卖");
        List<Fragment> listFragment = new ArrayList<>();
        // The page order must match the title order: index 0 is the buy page and index 1 is the
        // sell page.
        listFragment.add(new BuyFragmentOrder(1));
        listFragment.add(new SellFragmentOrder(2));
        for (int i = 0; i < list.size(); i++) {
            tab_layout.addTab(list.get(i));
        }
        viewPager.setAdapter(new ZmPagerAdapter(getChildFragmentManager(), listFragment, list));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout.getTabLayout()));
        tab_layout.setupWithViewPager(viewPager);
        // This listener is added after setupWithViewPager, so it only sees selections made after
        // setup. Any other tab position leaves otcType unchanged.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        otcType = "0";
                        break;
                    case 1:
                        otcType = "6";
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // If "user_merchan" is not stored, the default "" does not equal "0", so no user
                // info is requested.
                if (((String) SpUtils.getData(mActivity, "user_merchan", "")).equals("0")) {
                    // The request does not block. The dialog below opens at once and does not wait
                    // for setUserInfo.
                    mPresenter.getUserInfo(mActivity);
                }
                // Passes the current otcType, for example "6" after the second tab has been
                // selected.
                new SelectAddWayDialog(mActivity).show(otcType);
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult data) {
        // A null response is ignored. Otherwise the data is saved by calling its own save method.
        if (data != null) {
            data.saveUserInfoData(mActivity, data);
        }
    }

    @Override
    public void needUpdate(ChekVersionBase.DataResult data) {

    }


}
