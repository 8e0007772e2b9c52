/*
 * Hosts three pages, one TrusteeshipAccountFragment per account with indexes 0, 1 and 2. It opens
 * on the page given by the intent extra "type" and keeps the title text in step with the page
 * shown. The back button closes the screen.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.miratix.app.ui.Fifth.fragment.TrusteeshipAccountFragment;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipAccountActivity1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Page to open, counted from 0; outside 0 to 2 the title stays as the layout sets it.
     */
    private int type = 0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_trusteeship_viewpager);
    }

    @Override
    public void initIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        switch (type) {
            case 0:
                tv_title.setText("托管账户");
                break;
            case 1:
                tv_title.setText("法币账户");
                break;
            case 2:
                tv_title.setText("矿场账户");
                break;
        }
        List<Fragment> fragments = new ArrayList<>();
        // Fragment index, page position and page name share the same order, 0 to 2.
        for (int i = 0; i < 3; i++) {
            fragments.add(new TrusteeshipAccountFragment(i));
        }
        List<String> pagerName = new ArrayList<>();
        pagerName.add("托管账户");
        pagerName.add("法币账户");
        pagerName.add("矿场账户");

        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, fragments, pagerName));
        // ViewPager keeps the item within 0 to 2 here, so an out-of-range type opens the first or
        // last page.
        viewPager.setCurrentItem(type);
        // Added after setCurrentItem, so the first page does not fire onPageSelected; the switch
        // above sets the first title.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        tv_title.setText("托管账户");
                        break;
                    case 1:
                        tv_title.setText("法币账户");
                        break;
                    case 2:
                        tv_title.setText("矿场账户");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The click is wired by the generated binding class, which passes taps on the back image here.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
