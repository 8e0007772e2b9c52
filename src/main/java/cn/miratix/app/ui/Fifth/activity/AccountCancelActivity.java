/*
 * Shows the two unfreeze methods as swipeable tabs and closes itself when an unfreeze succeeds.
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
import cn.miratix.app.ui.Fifth.fragment.AccountCancelFragment;
import cn.miratix.app.ui.Fifth.mvp.UserState;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户冻结: two tabs of AccountCancelFragment, type 0 unfreezes the account oneself, type 1 with
 * a friend's help.
 */
public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_account_cancel);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("账户冻结")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        // The index is the fragment's type, so the order must match titleList.
        List<Fragment> fragmentList = new ArrayList<>();
        // i is 0 for the self-service tab and 1 for the friend-assisted tab, and each value goes
        // to its fragment's constructor.
        for (int i = 0; i < 2; i++) {
            fragmentList.add(new AccountCancelFragment(i));
        }
        List<String> titleList = new ArrayList<>();
        titleList.add("自助解冻");
        titleList.add("好友协助解冻");
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, fragmentList, titleList));
        // setupWithViewPager must come after setAdapter so the tabs are built from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * AccountCancelFragment posts state 6 once an unfreeze request succeeds.
     */
    @Subscribe
    public void updateUserState(UserState state) {
        // Only state 6 closes the screen; null events and every other state are ignored, so
        // UserState posts meant for other screens pass through without effect.
        if (state != null && state.state == 6) {
            finish();
        }
    }
}
