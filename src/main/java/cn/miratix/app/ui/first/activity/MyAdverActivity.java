/*
 * Shows the user's advertisement page: a merchant header and two tabs of
 * AdverBuySellOrderRecordFragment pages. initData asks OtcPresenter for merchantOrderInfo using
 * MyApplication.mID, and the reply fills the header through setDetail. The pager is built from a
 * titles list and a fragments list that share indexes. The title-bar menu opens
 * PublishNoticeDialog with the ad type read from the launch intent, and tv_cancel_record opens
 * PublishOrderRecordActivity. A UserState event with state 7 reloads the user info, which
 * setUserInfo then saves.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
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
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MerchantOrderInfo;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.PublishNoticeDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.first.fragment.AdverBuySellOrderRecordFragment;
import cn.miratix.app.ui.first.mvp.presenter.OtcPresenter;
import cn.miratix.app.ui.first.mvp.view.OtcView;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MyAdverActivity extends BaseActivity<OtcPresenter> implements OnListItemClickListener, View.OnClickListener,OtcView {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_countOrderNum)
    TextView tv_countOrderNum;
    @BindView(R.id.tv_pass_time)
    TextView tv_pass_time;
    @BindView(R.id.tv_thirtyDayOrder)
    TextView tv_thirtyDayOrder;
    @BindView(R.id.tv_orderRate)
    TextView tv_orderRate;
    @BindView(R.id.tv_cancel_record)
    TextView tv_cancel_record;
    /**
     * Fragments in tab order; the fragment at index i backs title i.
     */
    List<Fragment> listFragment;
    /**
     * Replaced in initIntent by the "orcType" extra, which is null if the intent lacks it.
     */
    private String orcType = "";
    @Override
    public void initIntent(Intent intent) {
        orcType = intent.getStringExtra("orcType");
    }
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean = null;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_adver);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("我的广告").setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("发布广告")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        // orcType is read when the menu is tapped, so the dialog gets the value
                        // set in initIntent.
                        new PublishNoticeDialog(mActivity).show(orcType);
                    }
                })
                .create();
    }

    @Override
    public OtcPresenter initPresenter() {
        return new OtcPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {

        // The header request is sent first, and setDetail fills the header whenever the presenter
        // replies, independent of the pager setup below.
        mPresenter.merchantOrderInfo(mActivity,MyApplication.mID);
        List<String> stringList = new ArrayList<>();
        stringList.add("我要买");
        stringList.add("我要卖");
        listFragment = new ArrayList<>();
        // Creates one fragment per title and passes the index, so fragment 0 backs the first title
        // and fragment 1 the second. Adding a title adds a fragment with the next index.
        for (int i = 0; i < stringList.size(); i++) {
            listFragment.add(new AdverBuySellOrderRecordFragment(i));
        }
        viewPager.setAdapter(new ZmPagerAdapter(mFragmentManager, listFragment, stringList));
        // setupWithViewPager takes its tab labels from the adapter, which is why the titles are
        // handed to ZmPagerAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    @OnClick({R.id.tv_cancel_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_record:
                startActivity(new Intent(mActivity,PublishOrderRecordActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void setBuyDellList(List<OtcPageListBean.Data> data) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {

    }

    @Override
    public void setDetail(MerchantOrderInfo.DataResult result) {

        if (result != null){
            // Glide shows icon_portrait while loading, when loading fails and when icon is null.
            Glide.with(mActivity).load(result.icon)
                    .placeholder(R.drawable.icon_portrait)
                    .error(R.drawable.icon_portrait)
                    .fallback(R.drawable.icon_portrait)
                    .into(iv_logo);
            tv_nickname.setText(result.nickname);
            tv_time.setText(result.sj);
            // Each count is joined with a fixed suffix; a null count would display as the text
            // "null" followed by that suffix.
            tv_countOrderNum.setText(result.countOrderNum + "次");
            tv_thirtyDayOrder.setText(result.thirtyDayOrder + "次");
            tv_orderRate.setText(result.orderRate);
        }
    }

    @Override
    public void setOtcList(List<OtcPageListBean.Data> data, String type) {

    }

    @Override
    public void cancelOrderSuccess(String data) {

    }

    /**
     * Receives UserState events from the Otto bus. Only state 7 acts, requesting user info whose
     * reply arrives in setUserInfo.
     */
    @Subscribe
    public void updateUserState(UserState state) {
        if (state != null) {
            switch (state.state) {
                case 7:
                    mPresenter.getUserInfo(mActivity);
                    break;
            }
        }
    }
    @Override
    public void setUserInfo(UserInfoBean.DataResult data) {
        if (data != null) {
            // Persists the fetched data through the bean's own saveUserInfoData.
            data.saveUserInfoData(mActivity, data);
        }
    }
}
