/*
 * Shows a pager with two tabs, buy and sell. initData creates one TradeHallBuySellFragment for
 * each tab, adds the matching tab titles, and links the tab layout and the pager in both
 * directions. When a tab is selected, refreshData runs on the page at that position. Tapping
 * tv_order opens BbOrderActivity.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.ui.fourth.activity.BbOrderActivity;
import cn.miratix.app.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValidFragment lint check is silenced because one constructor takes an argument.
 */
@SuppressLint("ValidFragment")
public class TradeHallFragment1 extends BaseFragment implements View.OnClickListener {
    private List<Fragment> listFragment;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tab_layout;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Kept as a field so the tab listener can find a page by its position. initData clears it
     * first, so a second call does not add duplicate pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    public TradeHallFragment1() {
    }
    /**
     * status is not stored, so both constructors produce the same fragment.
     */
    public TradeHallFragment1(int status) {
    }
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_trade_hall1, null);
    }

    @Override
    public void initData() {
        // The title order must match the page order: index 0 is the buy tab and index 1 is the
        // sell tab.
        List<String> list = new ArrayList<>();
        list.add("我要买");
        list.add("我要卖");
        fragments.clear();
        for (int i1 = 0; i1 < 2; i1++) {
            // Each page receives its own index, 0 for the first tab and 1 for the second.
            fragments.add(new TradeHallBuySellFragment(i1));
        }

        for (int i1 = 0; i1 < 2; i1++) {
            tab_layout.addTab(list.get(i1));
        }
        viewPager.setAdapter(new ZmPagerAdapter(getChildFragmentManager(), fragments, list));
        // Pager changes update the tab, and setupWithViewPager makes tab taps change the page.
        // Together they keep the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout.getTabLayout()));
        tab_layout.setupWithViewPager(viewPager);
        // The cast inside assumes that every entry in fragments is a TradeHallBuySellFragment,
        // with one entry for each tab position.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TradeHallBuySellFragment) fragments.get(tab.getPosition())).refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.tv_order})
    @Override
    public void onClick(View view) {
        // Only tv_order is handled here. Any other view id does nothing.
        if (view.getId() == R.id.tv_order) {
            startActivity(new Intent(mActivity, BbOrderActivity.class));
        }
    }
}
