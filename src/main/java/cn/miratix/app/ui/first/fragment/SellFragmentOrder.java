/*
 * Builds one tab per currency for sell orders. initData asks OtcPresenter for the currency list,
 * and setPayInfo is the callback that turns the returned entries into a pager of
 * BuySubOrderFragment children with matching tab titles. The remaining OtcView callbacks do
 * nothing here.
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

// 卖币订单
@SuppressLint("ValidFragment")
public class SellFragmentOrder extends BaseFragment<OtcPresenter> implements OtcView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> listFragment;
    private int type;
    /**
     * type is passed unchanged to every child BuySubOrderFragment.
     */
    public SellFragmentOrder(int type) {
        this.type=type;
    }
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_buy_order,null);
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
        // The pager stays empty until setPayInfo receives a non-empty list.
        mPresenter.getCurencyList(mActivity);
    }

    @Override
    public void setDetail(MerchantOrderInfo.DataResult data) {

    }

    @Override
    public void setOtcList(List<OtcPageListBean.Data> lis, String msg) {

    }

    @Override
    public void setBuyDellList(List<OtcPageListBean.Data> list) {

    }

    /**
     * Titles and child fragments are built in the same order, so tab i labels page i. For example,
     * three entries give three tabs, each titled with its coinName and backed by a child for its
     * currencyid. A null or empty list leaves the pager untouched, and each non-empty call
     * replaces the adapter with fresh fragments.
     */
    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {
        if (data!=null){
            if (data.size()>0){
                List<String> titles = new ArrayList<>();
                for (int i=0;i<data.size();i++){
                    titles.add(data.get(i).coinName);
                }
                listFragment = new ArrayList<>();
                for (int i=0;i<data.size();i++){
                    listFragment.add(new BuySubOrderFragment(data.get(i).currencyid,"",type));
                }
                viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment, titles));
                tabLayout.setupWithViewPager(viewPager);
            }
        }


    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult data) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {

    }


}
