/*
 * Shows earnings details as three swipeable tabs, each an EmrningListFragment built with its tab
 * index. initData creates fragments 0 to 2 and a matching list of three titles, then hands both to
 * ZmPagerAdapter and links the TabLayout to the ViewPager.
 */
package cn.miratix.app.ui.Fifth.activity;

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
import cn.miratix.app.ui.Fifth.fragment.EmrningListFragment;

import java.util.ArrayList;
import java.util.List;

public class EmrningListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_earning_list);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("收益明细")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The loop count must equal the number of titles added below, since fragments and titles
        // are paired by position: index 0 gets 矿机, 1 gets 分红, 2 gets 推广.
        for (int i = 0; i < 3; i++) {
            fragmentList.add(new EmrningListFragment(i));
        }
        List<String> titleList = new ArrayList<>();
        titleList.add("矿机");
        titleList.add("分红");
        titleList.add("推广");
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, fragmentList, titleList));
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
