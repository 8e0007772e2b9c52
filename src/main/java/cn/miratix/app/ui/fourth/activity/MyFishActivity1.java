/*
 * Shows the same header summary as the list screen, but switches between three fragments in a
 * LazyViewPager. Three radio buttons, each with an underline view, act as the tabs. Checking a
 * button shows its underline and moves the pager. After a swipe, the matching button is checked
 * 100 ms later; that check runs onCheckedChanged again, which finds the pager already on the right
 * item and leaves it alone. This screen handles no list rows itself, so setUserMachineList is left
 * empty.
 */
package cn.miratix.app.ui.fourth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.widget.pager.LazyViewPager;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;
import cn.miratix.app.ui.fourth.fragment.MyFishFragmehnt;
import cn.miratix.app.ui.fourth.mvp.presenter.FishPresenter;
import cn.miratix.app.ui.fourth.mvp.view.FishView;

import java.util.ArrayList;
import java.util.List;

public class MyFishActivity1 extends BaseActivity<FishPresenter> implements View.OnClickListener, FishView,
        CompoundButton.OnCheckedChangeListener, LazyViewPager.OnPageChangeListener{

    @BindView(R.id.tv_machineEffiency)
    TextView tv_machineEffiency;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_incomingToday)
    TextView tv_incomingToday;
    @BindView(R.id.tv_totalIncoming)
    TextView tv_totalIncoming;
    @BindView(R.id.btn_order1)
    RadioButton btn_order1;
    @BindView(R.id.btn_order2)
    RadioButton btn_order2;
    @BindView(R.id.btn_order3)
    RadioButton btn_order3;
    @BindView(R.id.line_order1)
    View line_order1;
    @BindView(R.id.line_order2)
    View line_order2;
    @BindView(R.id.line_order3)
    View line_order3;
    @BindView(R.id.mLazyViewPager)
    LazyViewPager mLazyViewPager;

    /**
     * Fragments in tab order at indexes 0 to 2. The pager adapter is built from this list, so it
     * must be filled before setAdapter.
     */
    List<Fragment> listFragment = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_fish1);
    }

    @Override
    public FishPresenter initPresenter() {
        return new FishPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("我的鱼群")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("收益仓库")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        startActivity(new Intent(mActivity, EarnWarehouseActivity.class));
                    }
                })
                .create();
    }

    @Override
    public void initData() {
        // Each fragment receives its own pager position as its constructor argument.
        for (int i = 0; i < 3; i++) {
            listFragment.add(new MyFishFragmehnt(i));
        }
        List<String> titles = new ArrayList<>();
        titles.add("收益鱼群");
        titles.add("待产鱼群");
        titles.add("消失鱼群");

        // The header figures arrive later in setUserMachineIndexPage.
        mPresenter.getUserMachineIndexPage(mActivity);
        btn_order1.setText("收益鱼群");
        btn_order2.setText("待产鱼群");
        btn_order3.setText("消失鱼群");
        // These listeners are attached before the setChecked call below, so that call runs
        // onCheckedChanged and shows the first underline.
        btn_order1.setOnCheckedChangeListener(this);
        btn_order2.setOnCheckedChangeListener(this);
        btn_order3.setOnCheckedChangeListener(this);
        mLazyViewPager.setOnPageChangeListener(this);
        ZmPagerAdapter adapter = new ZmPagerAdapter(getSupportFragmentManager(), listFragment);
        // The pager listener and the adapter are set before any button is checked, so a page
        // change from a check reaches a filled pager.
        mLazyViewPager.setAdapter(adapter);

        // Checking the first button shows line_order1. The pager already shows item 0, so it is
        // not moved.
        btn_order1.setChecked(true);
    }

    @OnClick({R.id.tv_look})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look:
                startActivity(new Intent(mActivity, LeaseMainerActivity.class));
                break;
        }
    }

    @Override
    public void setUserMachineIndexPage(UserMachineIndexPage.DataResult result) {
        if (result != null) {
            tv_machineEffiency.setText(result.machineEffiency + "/小时");
            tv_incomingToday.setText("今日收益 " + result.incomingToday + "枚");
            tv_totalIncoming.setText("总收益 " + result.totalIncoming + "枚");
        }
    }

    @Override
    public void setUserMachineList(List<MyFishList.Data> data) {

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataResult) {

    }

    @Override
    public void setMInerList(List<LeaseMainer.Data> data) {

    }

    @Override
    public void commitSuccess(String json) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 选中
        if (!isChecked) return;

        // All underlines are hidden first, so after the switch only the checked button's underline
        // is visible.
        line_order1.setVisibility(View.INVISIBLE);
        line_order2.setVisibility(View.INVISIBLE);
        line_order3.setVisibility(View.INVISIBLE);
        switch (buttonView.getId()) {
            case R.id.btn_order1:
                line_order1.setVisibility(View.VISIBLE);
                // The current-item check ends the round trip: after a swipe the pager is already
                // on this item, so it is not set again.
                if (mLazyViewPager.getCurrentItem() != 0) {
                    mLazyViewPager.setCurrentItem(0);
                }
                break;
            case R.id.btn_order2:
                line_order2.setVisibility(View.VISIBLE);
                if (mLazyViewPager.getCurrentItem() != 1) {
                    mLazyViewPager.setCurrentItem(1);
                }
                break;
            case R.id.btn_order3:
                line_order3.setVisibility(View.VISIBLE);
                if (mLazyViewPager.getCurrentItem() != 2) {
                    mLazyViewPager.setCurrentItem(2);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(final int position) {
        // The 100 ms delay puts off the button update until after this callback returns. For
        // position 1, btn_order2 is checked unless it already is, and its onCheckedChanged then
        // skips setCurrentItem because the item is already 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (position) {
                    case 0:
                        if (!btn_order1.isChecked()) {
                            btn_order1.setChecked(true);
                        }
                        break;
                    case 1:
                        if (!btn_order2.isChecked()) {
                            btn_order2.setChecked(true);
                        }
                        break;
                    case 2:
                        if (!btn_order3.isChecked()) {
                            btn_order3.setChecked(true);
                        }
                        break;
                }
            }
        }, 100);
    }
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void setCredit(Credit.DataResult dataResult) {

    }
}
