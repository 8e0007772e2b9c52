/*
 * Shows two tabs in a ViewPager: a ZeroCurrencyFragment titled 零钱, then a
 * ZeroCurrencyDetailFragment titled 零钱宝明细. It uses BaseActivity without a presenter type and does
 * no loading of its own. The fragments fetch and display their own data.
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
import cn.miratix.app.ui.first.fragment.ZeroCurrencyDetailFragment;
import cn.miratix.app.ui.first.fragment.ZeroCurrencyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 零钱宝 (ZEC): the 零钱 chart and the 零钱宝明细 list, one tab each.
 */
public class ZeroCurrencyActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_zero_currency);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("零钱宝")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Both fragments receive 0. List position sets tab order, and fragmentList and titleList
        // are paired by index, so they must stay the same length.
        fragmentList.add(new ZeroCurrencyFragment(0));
        fragmentList.add(new ZeroCurrencyDetailFragment(0));
        List<String> titleList = new ArrayList<>();
        titleList.add("零钱");
        titleList.add("零钱宝明细");
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, fragmentList, titleList));
        // This comes after setAdapter so that the TabLayout builds its tabs from the pages the
        // adapter already has.
        tabLayout.setupWithViewPager(viewPager);
    }
}
