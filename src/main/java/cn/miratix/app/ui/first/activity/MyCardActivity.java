/*
 * Lists the member's bank cards in two tabs, credit and debit, which share one RecyclerView and
 * one data list. Selecting a tab sets selectType and bankType, relabels the menu button and calls
 * refresh. refresh clears list, resets page and asks CardPresenter for cards; the result comes
 * back in setCardList, which appends it and installs a fresh adapter for the current tab.
 * Pull-to-refresh and an Otto event with state 103 also call refresh, while load-more is disabled.
 * The menu button opens an add screen that depends on the tab, and row clicks open a detail screen
 * only for credit cards.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.adapter.CardListAdapter;
import cn.miratix.app.adapter.CardListAdapter1;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardHome;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.CardPresenter;
import cn.miratix.app.ui.first.mvp.view.CardView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡片
 */

public class MyCardActivity extends BaseActivity<CardPresenter> implements View.OnClickListener
        , OnListItemClickListener , CardView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private List<Fragment> listFragment;
    /**
     * Shared by both tabs. refresh clears it, so it only holds cards of the current bankType.
     */
    private List<CardList.Data> list=new ArrayList<>();
    private int page=0;
    /**
     * Card type sent to the presenter: "2" for the credit tab and "1" for the debit tab. It starts
     * at "2" to match the first tab.
     */
    private String bankType="2";

    private CardListAdapter adapter;//信用卡适配器
    private CardListAdapter1 adapter1;//储蓄卡适配器
    /**
     * 0 selects credit-card behaviour and 1 debit-card behaviour in onClick, onItemClick and
     * setCardList, so it must change together with bankType.
     */
    private int selectType=0;//区分信用卡储蓄卡

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_card);
    }

    @Override
    public CardPresenter initPresenter() {
        return new CardPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("信用卡");
        mTitles.add("储蓄卡");
        // Tab positions follow this order, so position 0 is credit and position 1 is debit in the
        // listener below.
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(mTitles.get(i));
            tabLayout.addTab(tab);
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not load anything; the first load comes from getData at the end of
        // initData. Reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p0) {
                switch (p0.getPosition()) {
                    case 0://信用卡
                        selectType=0;
                        bankType="2";
                        tv_menu.setText("添加");
                        refresh();
                        break;
                    case 1://储蓄卡
                        tv_menu.setText("绑卡");
                        bankType="1";
                        selectType=1;
                        refresh();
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

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                //结束刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // With load-more switched off, the listener below does not run, so only page 0 is
        // requested.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
                //结束加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        getData();

    }

    public void refresh(){
        list.clear();
        // Redraws both card adapters after the clear. The debit-card adapter is replaced when
        // the response arrives.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        if (adapter1!=null){
            adapter1.notifyDataSetChanged();
        }
        page=0;
        getData();
    }

    public void loadMore(){
        page++;
        getData();
    }

    private void getData(){
        // Sends MyApplication.memberId, the current page and bankType; the response arrives in
        // setCardList.
        mPresenter.getMemberBankCardList(mActivity, MyApplication.memberId, page,bankType);
    }

    @OnClick({R.id.iv_back
        ,R.id.tv_menu
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                // The screen opened depends on the tab: AddPaymentCsrdActiivty for credit and
                // UpdateCsrdActiivty for debit.
                switch (selectType){
                    case 0://信用卡
                        startActivity(new Intent(mActivity,AddPaymentCsrdActiivty.class));
                        break;
                    case 1://储蓄卡
                        startActivity(new Intent(mActivity,UpdateCsrdActiivty.class));
                        break;
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Debit rows have no detail screen. For a credit row, the card at position is passed as
        // "dataBean".
        if (selectType==0){//信用卡
            startActivity(new Intent(mActivity, LookCardDetailActivity.class)
                .putExtra("dataBean",list.get(position))
            );
        }
    }

    @Override
    public void setCardList(List<CardList.Data> data) {
        // A null response is ignored. An empty one shows the empty view only when no cards are
        // held, and a non-empty one appends and switches back to the list.
        if(data!=null){
            if (data.size()==0){
                if (list.size()==0){
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }else {
                list.addAll(data);
                viewStub.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            // A new adapter and layout manager are created on every response instead of notifying
            // the old adapter. The adapter type follows the tab selected when the response is
            // handled, not when it was requested.
            switch (selectType){
                case 0:
                    adapter=new CardListAdapter(mActivity,list,R.layout.item_card_list,this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                    break;
                case 1:
                    adapter1 =new CardListAdapter1(mActivity,list,R.layout.item_my_card_list1,this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter1);
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                    break;
            }


        }

    }
    /**
     * Empty body; among the CardView callbacks, this screen acts only on setCardList.
     */
    @Override
    public void setCardList1(List<CardList.Data> data) {

    }

    /**
     * Otto calls this for posted OrderState events. State 103 reloads the current tab; other
     * values are ignored.
     */
    @Subscribe
    public void updateUserState(OrderState state) {
        if (state!=null){
            switch (state.state){
                case 103:
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void commitSuccess(String msg) {

    }

    @Override
    public void setBankList(List<BankInfoList.Data> data) {

    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> data) {

    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult dataResult) {

    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> messge) {

    }

    @Override
    public void setCardHome(CardHome.DataResult bean) {

    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {

    }
}
