/*
 * Shows an investment screen with two tabbed product lists and a summary of principal, earnings
 * and balance, and links onward to pledge, profit, team, recharge and order-record screens.
 * initData builds two CloudPowerFragment pages, ties the tabs to the pager and asks the presenter
 * for the list of type "0". Each later tab switch requests the matching type, and the presenter
 * answers through setCloudProject, which fills the summary. selectType remembers the current tab
 * and is passed on to the pledge and profit screens. An Otto UserState event can also trigger a
 * reload.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmPagerAdapter;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.ui.Fifth.activity.CoinageActivity2;
import cn.miratix.app.ui.Fifth.activity.MyTeamActivity;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.first.fragment.CloudPowerFragment;
import cn.miratix.app.ui.first.mvp.presenter.CloudProjectPresenter;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CloudPowerActivity extends BaseActivity<CloudProjectPresenter> implements View.OnClickListener, CloudProjectView {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_totalExpend)
    TextView tv_totalExpend;//当前投资本金
    @BindView(R.id.tv_totalEarn)
    TextView tv_totalEarn;//累计收益
    @BindView(R.id.tv_ye)
    TextView tv_ye;//账户余额
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_ye_name)
    TextView tv_ye_name;

    @BindView(R.id.ll_pledge)
    LinearLayout ll_pledge;//质押
    @BindView(R.id.ll_profit)
    LinearLayout ll_profit;//收益查看

    @BindView(R.id.tv_my_team)
    TextView tv_my_team;//我的团队

    /**
     * Changed only by tab selection; it starts at "0" because the first tab is the one shown at
     * launch.
     */
    private String selectType = "0";//0 电费宝产品 1 租赁产品


    @Override
    public void onAttachView() {
        // Registers this activity as the presenter's view so that results come back through the
        // CloudProjectView callbacks below.
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        List<Fragment> mData = new ArrayList<>();
        // Two pages, one per tab; the index given to each fragment matches its tab position and
        // the title order below.
        for (int i = 0; i < 2; i++) {
            mData.add(new CloudPowerFragment(i));
        }

        List<String> list = new ArrayList<>();
        list.add("电费宝产品");
        list.add("租赁产品");

        // The adapter pairs fragments and titles by position, so the two lists must keep the same
        // order.
        ZmPagerAdapter adapter = new ZmPagerAdapter(mFragmentManager, mData, list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch stores the type, relabels the balance, shows or hides the pledge
                // entry and reloads page 1 of that type. For example, picking the second tab sets
                // selectType to "1" and hides ll_pledge with INVISIBLE, which keeps its space in
                // the layout.
                switch (tab.getPosition()) {
                    case 0:
                        selectType = "0";
                        tv_ye_name.setText("账户余额(ZET)");
                        ll_pledge.setVisibility(View.VISIBLE);
                        mPresenter.getCloudProjecList(mActivity, "0", 1);
                        break;
                    case 1:
                        selectType = "1";
                        tv_ye_name.setText("账户余额(ZEC)");
                        ll_pledge.setVisibility(View.INVISIBLE);
                        mPresenter.getCloudProjecList(mActivity, "1", 1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab is already selected when the listener is added, so the listener does not
        // fire for it, and the initial load has to be requested here.
        mPresenter.getCloudProjecList(mActivity, "0", 1);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("投资理财")
                .setLineHeight(1f)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("我的订单")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        // The title bar's menu text opens the order record list.
                        startActivity(new Intent(mActivity, CloudPowerOrderRecordActivity.class));
                    }
                })
                .create();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_cloud_power);
    }


    @Override
    @OnClick({R.id.tv_recharge, R.id.ll_pledge, R.id.ll_profit, R.id.tv_my_team})
    public void onClick(View view) {
        // Pledge and profit both open MyPledgeActivity, told apart by the int extra type (1 or 2),
        // and both carry the current tab's selectType.
        switch (view.getId()) {
            case R.id.ll_pledge://质押
                startActivity(new Intent(mActivity, MyPledgeActivity.class).putExtra("type", 1).putExtra("selectType", selectType));
                break;
            case R.id.ll_profit:
                startActivity(new Intent(mActivity, MyPledgeActivity.class).putExtra("type", 2).putExtra("selectType", selectType));
                break;
            case R.id.tv_my_team:
                // Here type is passed as the string "2", unlike the int used for MyPledgeActivity,
                // so the receiving screen must read it as a string.
                startActivity(new Intent(mActivity, MyTeamActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(mActivity, CoinageActivity2.class));
                break;
        }
    }

    @Override
    public CloudProjectPresenter initPresenter() {
        return new CloudProjectPresenter();
    }

    //绑定项目列表信息
    @Override
    public void setCloudProject(CloudPowerBean.DataResult data) {
        // A null result leaves the earlier figures on screen; totalEarn is shown with a leading ≈
        // sign.
        if (data != null) {
            tv_ye.setText(data.ye);
            tv_totalEarn.setText("≈" + data.totalEarn);
            tv_totalExpend.setText(data.totalExpend);
        }
    }


    /**
     * Only setCloudProject is used on this screen; this callback and the three that follow do
     * nothing.
     */
    @Override
    public void setEnergyList(EnergyListrBean.DataResult data) {

    }

    @Override
    public void setCloudOrderList(List<CloudPowerOrderRecord.Data> list) {

    }

    @Override
    public void setCloudPowerInfo(CloudPowerInfoBean.DataResult data) {

    }

    @Override
    public void setCloudPowerEarn(List<CloudPowerEarn.Data> list) {

    }

    @Subscribe
    public void updateUserState(UserState event) {
        // A state of 0 reloads type "0"; any other state, or a null event, reloads type "1".
        // selectType and the visible tab are not changed here.
        if (event != null && event.state == 0) {
            mPresenter.getCloudProjecList(mActivity, "0", 1);
        } else {
            mPresenter.getCloudProjecList(mActivity, "1", 1);
        }
    }
}
