/*
 * Shows the user's orders as two tabs over a ViewPager. initData builds one
 * CloudPowerOrderRecordFragment for each index, 0 and 1, and pairs them in order with two titles
 * in a ZmPagerAdapter. The TabLayout then takes its labels from that adapter.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.ui.first.fragment.CloudPowerOrderRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的订单
 */

public class CloudPowerOrderRecordActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_cloud_power_order_record);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("我的订单").setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).create();

    }

    @Override
    public void initData() {
        List<Fragment> mFragments = new ArrayList<>();
        // Fragment index i must match title position i: 0 goes with the first title and 1 with the
        // second. The loop bound and the title count have to change together.
        for (int i = 0; i < 2; i++) {
            mFragments.add(new CloudPowerOrderRecordFragment(i));
        }
        List<String> mTitles = new ArrayList<>();

            mTitles.add("电费宝订单");
            mTitles.add("租赁订单");

        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, mFragments, mTitles));
        // Called after setAdapter, so the tabs are built from the adapter's two pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
