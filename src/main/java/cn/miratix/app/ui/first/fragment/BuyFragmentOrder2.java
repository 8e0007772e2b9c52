/*
 * Order-record screen with six status tabs, each a BuySellOrderRecordFragment for the same order
 * type. initData builds the titles and the pages, hands both to ZmPagerAdapter, and then links the
 * TabLayout.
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
import cn.miratix.app.ui.first.mvp.presenter.OtcPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BuyFragmentOrder2 extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<Fragment> listFragment;
    /**
     * Holds the order type from the parent, which is passed unchanged to every tab's fragment.
     */
    private int type;
    public BuyFragmentOrder2(int type) {
        this.type = type;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_order_record, null);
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
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待付款");
        list.add("已付款");
        list.add("已完成");
        list.add("已取消");
        list.add("申诉中");

        listFragment = new ArrayList<>();
        // Each tab's index becomes that fragment's tabIndex, which BuySellOrderRecordFragment maps
        // to a status code, so the title order must follow that mapping. For example, the fourth
        // title gives index 3.
        for (int i = 0; i < list.size(); i++) {
            listFragment.add(new BuySellOrderRecordFragment(i,type));
        }

        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment, list));
        // This comes after setAdapter so that the tabs are built from the six pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
