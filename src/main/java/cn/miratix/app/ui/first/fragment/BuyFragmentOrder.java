/*
 * Hosts per-currency order lists in tabs. initData asks OtcPresenter for the currency list.
 * setPayInfo turns the received entries into one BuySubOrderFragment per currency, titled by coin
 * name, and attaches them to the ViewPager and TabLayout. The type given to the constructor is
 * forwarded unchanged to every sub-fragment, and the other OtcView callbacks are empty.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.MerchantOrderInfo;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.ui.first.mvp.presenter.OtcPresenter;
import cn.miratix.app.ui.first.mvp.view.OtcView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BuyFragmentOrder extends BaseFragment<OtcPresenter> implements OtcView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the tab pages, in the same order as the title list built in setPayInfo.
     */
    List<Fragment> listFragment;
    /**
     * Holds the order type, which is passed unchanged to each BuySubOrderFragment.
     */
    private int type;
    public BuyFragmentOrder(int type) {
        this.type = type;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_buy_order, null);
    }

    @Override
    public OtcPresenter initPresenter() {
        return new OtcPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {

        mPresenter.getCurencyList(mActivity);

    }

    @Override
    public void setOtcList(List<OtcPageListBean.Data> list, String time) {


    }

    @Override
    public void setBuyDellList(List<OtcPageListBean.Data> orderList) {

    }

    @Override
    public void setDetail(MerchantOrderInfo.DataResult data) {

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult data) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {
        // A null or empty list leaves the pager without tabs.
        if (data != null && data.size() > 0) {
            List<String> list = new ArrayList<>();
            // Titles and fragments come from two loops over the same data, so index i matches in
            // both. With two coins, for example, tab 0 gets the first coin's name and its
            // fragment.
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).coinName);
            }
            listFragment = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                listFragment.add(new BuySubOrderFragment(data.get(i).currencyid,data.get(i).coinName, type));
            }
            new ZmPagerAdapter(mFragmentManager, listFragment, list);
            viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment, list));
            // TabLayout builds its tabs from the pager's current adapter, so this call must come
            // after setAdapter.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void cancelOrderSuccess(String data) {

    }
}
