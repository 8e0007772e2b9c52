/*
 * Hosts two order-list fragments under a pair of tabs and swaps between them in one container.
 * initData creates both fragments once and shows the first. onClick, reached through the bound
 * click listeners, restyles the tabs and replaces the container's fragment with the chosen one,
 * reusing the same instances each time.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.ui.first.fragment.BuyFragmentOrder2;
import cn.miratix.app.ui.first.fragment.SellFragmentOrder2;
import cn.miratix.app.ui.first.mvp.presenter.QuickOrderPresenter;

/**
 * 快速记录界面
 */
public class OrderRecordActivity1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    private FragmentManager manager;
    /**
     * Created once in initData and reused on every tab switch, so each tab always shows the same
     * fragment object.
     */
    private BuyFragmentOrder2 fragment0;
    private SellFragmentOrder2 fragment1;
    private String otcType = "5";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_order_record1);
    }

    /**
     * Supplies the presenter that onAttachView then attaches this activity to.
     */
    @Override
    public QuickOrderPresenter initPresenter() {
        return new QuickOrderPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        manager = getSupportFragmentManager();
        fragment0 = new BuyFragmentOrder2(0);
        fragment1 = new SellFragmentOrder2(1);


        // commitAllowingStateLoss avoids an exception if the state was already saved, at the cost
        // that this change may be lost when the activity is restored.
        manager.beginTransaction().replace(R.id.container, fragment0).commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back, R.id.tv_tab1, R.id.tv_tab2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The selected tab gets white text on its blue rounded shape, while the other tab
            // reverts to blue text with no background; tab 2 mirrors this using the right-side
            // shape.
            case R.id.tv_tab1:

                tv_tab1.setTextColor(mActivity.getResources().getColor(R.color.white));
                tv_tab2.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                tv_tab1.setBackgroundResource(R.drawable.shape_solid_left_blue_3dp);
                tv_tab2.setBackground(null);
                manager.beginTransaction().replace(R.id.container, fragment0).commitAllowingStateLoss();
                // otcType records which tab is selected: 5 for the first, 6 for the second.
                otcType = "5";
                break;
            case R.id.tv_tab2:
                tv_tab1.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                tv_tab1.setBackground(null);
                tv_tab2.setBackgroundResource(R.drawable.shape_solid_right_blue_3dp);
                tv_tab2.setTextColor(mActivity.getResources().getColor(R.color.white));
                manager.beginTransaction().replace(R.id.container, fragment1).commitAllowingStateLoss();
                otcType = "6";
                break;
        }
    }

}
