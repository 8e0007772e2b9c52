/*
 * Shows block details in two tabs, each holding a BlockDetailsFragment built with its tab index (0
 * and 1). The pages are placed in a ViewPager, and the TabLayout is linked to that pager. The
 * title list is passed to the pager adapter in the same order as the fragments, so index 0 gets
 * the first title and index 1 the second.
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
import cn.miratix.app.ui.first.fragment.BlockDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class BlockDetailsdActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_block_details);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("区块明细")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }
    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        // The loop index is the only thing that differs between the two fragments.
        for (int i=0;i<2;i++)
        {
            BlockDetailsFragment  fragment = new BlockDetailsFragment(i);
            fragments.add(fragment);
        }
        List<String> list = new ArrayList<>();
        list.add("未释放");
        list.add("已释放");
        // The fragment list and the title list must stay the same length and order, since the
        // adapter pairs them by position.
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager,fragments,list));
        // Linked after the adapter is set, so the tabs are created from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

}
