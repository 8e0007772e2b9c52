/*
 * Shows a purchase-record screen as five swipeable tabs, each page an OrderListFragment built with
 * its own tab position, with an OrderPresenter attached to the activity. initData builds the
 * titles and the pages, hands both lists to a ZmPagerAdapter and links the TabLayout to the
 * ViewPager.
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
import cn.miratix.app.ui.first.fragment.OrderListFragment;
import cn.miratix.app.ui.first.mvp.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRecordActivity extends BaseActivity<OrderPresenter> {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    List<Fragment> listFragment;


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_purchase_record);

    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("购买记录")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待付款");
        list.add("已付款");
        list.add("已超时");
        list.add("已取消");

        listFragment = new ArrayList<>();
        // The count 5 matches the five titles above, and the positions line up, so the fragment
        // built with 1 sits beside the title at position 1; adding a tab means adding to both
        // lists.
        for (int i = 0; i < 5; i++) {
            listFragment.add(new OrderListFragment(i));
        }

        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment, list));
        // setupWithViewPager reads the tab labels from the pager's adapter, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);


    }


}
