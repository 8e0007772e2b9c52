/*
 * Hosts five order-record tabs in a pager; each tab is a BuySellOrderRecordFragment1 given its tab
 * index and the side type passed to the constructor.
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

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SellFragmentOrder2 extends BaseFragment   {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> listFragment;
    private int type;
    public SellFragmentOrder2(int type) {
        this.type=type;
    }
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_order_record,null);
    }

    @Override
    public void initData() {
        // The titles are added in the same order as the fragments, and index i is passed as that
        // fragment's tab index, so All is 0, Awaiting release 1, Completed 2, Cancelled 3 and
        // Under appeal 4. The loop count of 5 must match the number of titles.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待放行");
        titles.add("已完成");
        titles.add("已取消");
        titles.add("申诉中");
        listFragment = new ArrayList<>();
        for (int i=0;i<5;i++){
            listFragment.add(new BuySellOrderRecordFragment1(i,type));
        }
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment, titles));
        tabLayout.setupWithViewPager(viewPager);
    }
}
