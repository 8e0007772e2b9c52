/*
 * Shows the earnings warehouse screen, with a header of four profit figures above two tabbed
 * pages. initData builds two EarnWarehouseFragmehnt pages, with indexes 0 and 1 and matching
 * titles, and links them to the tab layout. It then asks the ProfitRepoPressenter for the totals,
 * which come back through setProfitRepo. The back image closes the activity.
 */
package cn.miratix.app.ui.fourth.activity;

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
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.ProfitRepo;
import cn.miratix.app.bean.ProfitRepoList;
import cn.miratix.app.ui.fourth.fragment.EarnWarehouseFragmehnt;
import cn.miratix.app.ui.fourth.mvp.presenter.ProfitRepoPressenter;
import cn.miratix.app.ui.fourth.mvp.view.ProfitRepoView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import java.util.ArrayList;
import java.util.List;

public class EarnWarehouseActivity extends BaseActivity<ProfitRepoPressenter> implements View.OnClickListener, ProfitRepoView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_machineTotalProfit)
    TextView tv_machineTotalProfit;
    @BindView(R.id.tv_poolTodayRelease)
    TextView tv_poolTodayRelease;
    @BindView(R.id.tv_machineTodayProfit)
    TextView tv_machineTodayProfit;
    @BindView(R.id.tv_today_release)
    TextView tv_today_release;
    
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_earn_warehouse);
    }

    @Override
    public ProfitRepoPressenter initPresenter() {
        return new ProfitRepoPressenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Makes the status bar translucent; the back control on this screen is the layout's
        // iv_back image.
        StateAppBar.translucentStatusBar(mActivity, true);
        List<Fragment> list=new ArrayList<>();
        // Page index i is passed to each fragment, so page 0 pairs with the first title and page 1
        // with the second. The fragment list and the title list must keep the same length and
        // order.
        for (int i = 0; i < 2; i++) {
            list.add( new EarnWarehouseFragmehnt(i));
        }
        List<String> list_title=new ArrayList<>();
        list_title.add("鱼群收益");
        list_title.add("鱼池释放");
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager,list,list_title));
        // setupWithViewPager takes its tab labels from the adapter's page titles, so it must come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        mPresenter.getProfitRepo(mActivity);
    }


    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        // Only iv_back reaches this method, through the click listener the binding installs.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setProfitRepo(ProfitRepo.DataResult dataResult) {
        // A null result leaves the header text untouched.
        if (dataResult!=null){
            tv_machineTotalProfit.setText(dataResult.machineTotalProfit);
            tv_poolTodayRelease.setText(dataResult.poolTotalRelease);
            tv_machineTodayProfit.setText(dataResult.machineTodayProfit);
            tv_today_release.setText(dataResult.poolTodayRelease);
        }
    }

    @Override
    public void setProfitList(List<ProfitRepoList.Data> list) {

    }
}
