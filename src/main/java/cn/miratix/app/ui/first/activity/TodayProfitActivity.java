/*
 * Shows today's earnings totals above two tabbed pages. initData builds a ViewPager with two
 * TodayProfitFragment pages, constructed with 0 and 1, gives them tab titles and links the
 * TabLayout to the pager. It then asks the EarnRecordPresenter for the current member's totals.
 * The presenter has this activity attached as its EarnRecordView in onAttachView and reports back
 * through setFEarnRecord, which fills the three text views; the other two view callbacks do
 * nothing.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.bean.EarnRecord;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.ui.first.fragment.TodayProfitFragment;
import cn.miratix.app.ui.first.mvp.presenter.EarnRecordPresenter;
import cn.miratix.app.ui.first.mvp.view.EarnRecordView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import java.util.ArrayList;
import java.util.List;

public class TodayProfitActivity extends BaseActivity<EarnRecordPresenter> implements View.OnClickListener, EarnRecordView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_divided_earn)
    TextView tv_divided_earn;
    @BindView(R.id.tv_total_earn)
    TextView tv_total_earn;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_today_profit);
    }

    @Override
    public EarnRecordPresenter initPresenter() {
        return new EarnRecordPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity,true);

        // The fragment list and the title list are handed to ZmPagerAdapter side by side, so keep
        // them in the same order for each tab to show the title of its own page.
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new TodayProfitFragment(0));
        fragments.add(new TodayProfitFragment(1));

        List<String> titles = new ArrayList<>();
        titles.add("今日分润");
        titles.add("今日码收益");

        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, fragments, titles));
        tabLayout.setupWithViewPager(viewPager);

        // The request is keyed on the global MyApplication.memberId; the totals come back through
        // setFEarnRecord.
        mPresenter.findTodayTotalEarn(mActivity, MyApplication.memberId);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; a click from any other view id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setFEarnRecord(EarnRecord.DataResult obj) {
        // A null result leaves the previous texts in place. Values are joined into the strings as
        // they are, so a divided_earn of 2.5 shows as 分润：2.5ZET.
        if (obj != null){
            tv_ye.setText(""+obj.total_earn);
            tv_divided_earn.setText("分润："+obj.divided_earn+"ZET");
            tv_total_earn.setText("码收益"+obj.code_earn+"ZET");
        }
    }

    /**
     * Detail records are not used on this screen, so this callback is left empty.
     */
    @Override
    public void setFEarnRecordDetail(EarnRecordDetail.DataResult obj) {

    }

    @Override
    public void setDayEarnRecordDetaill(DayEarnRecordDetail.DataResult obj) {

    }
}
