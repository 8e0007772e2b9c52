/*
 * Shows a bank card's repayment plans split into five tabs inside a ViewPager that is wired to a
 * TabLayout. initData reads the bankId extra and creates one RepayPlanOrderFragment for each tab
 * index from 0 to 4, each with that id. It then hands the fragments and their titles to
 * ZmPagerAdapter.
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
import cn.miratix.app.ui.fourth.fragment.RepayPlanOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class RepayPlanActiivty extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    List<Fragment> listFragment;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_repay_plan);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("还款计划")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }


    @Override
    public void initData() {
        String bankId = getIntent().getStringExtra("bankId");
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("进行中");
        titles.add("已完成");
        titles.add("异常");
        titles.add("已取消");
        listFragment = new ArrayList<>();
        // Each fragment receives its loop index i, which lines up with titles.get(i). Adding,
        // removing or reordering titles changes which index each tab's fragment gets.
        for (int i = 0; i < titles.size(); i++) {
            RepayPlanOrderFragment fragment = new RepayPlanOrderFragment(i,bankId);
            listFragment.add(fragment);
        }
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment,titles));
        // This runs after setAdapter, so the tab strip is built from the adapter that is already
        // in place rather than from an empty pager.
        tabLayout.setupWithViewPager(viewPager);
    }
}
