/*
 * Shows the member's bank cards, one of two card lists chosen by the type given to the
 * constructor. initData maps type to the bankType sent to CardPresenter, sets up pull-to-refresh,
 * and requests page 0 for MyApplication.memberId. setCardList appends each reply and then builds a
 * new adapter for the type. An OrderState event with state 103 triggers a full refresh. Only type
 * 0 rows open a detail screen.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.CardListAdapter;
import cn.miratix.app.adapter.CardListAdapter1;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardHome;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.LookCardDetailActivity;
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
 * 卡包
 */
@SuppressLint("ValidFragment")
public class MyCardFragment extends BaseFragment<CardPresenter> implements OnListItemClickListener, CardView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private CardListAdapter adapter;
    private CardListAdapter1 adapter1;
    /**
     * Every card received since the last refresh; the adapter built in setCardList draws this
     * list, and tap positions index into it.
     */
    private List<CardList.Data> list = new ArrayList<>();
    private int page = 0;
    /**
     * Type 0 sends "2" and type 1 sends "1"; any other type keeps the default "2" but gets no
     * adapter.
     */
    private String bankType = "2";
    private int type;

    public MyCardFragment(int type) {
        this.type = type;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.detault_list_refresh, null);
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
        switch (type) {
            case 0:
                bankType = "2";
                break;
            case 1:
                bankType = "1";
                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);//1秒后刷新完成
            }
        });
        // Load more is switched off, so the listener below is not triggered by the layout and page
        // stays 0 unless loadMore is called directly.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        getData();
    }

    /**
     * The current adapter is notified at once so it draws no stale rows while the new request runs.
     */
    public void refresh() {
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (adapter1 != null)
            adapter1.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // Moves to the next page and requests it; the new cards are appended to the list.
        page++;
        getData();
    }

    private void getData() {
        // The member id is read from the shared application field at each request, so a later
        // refresh picks up a changed member.
        mPresenter.getMemberBankCardList(mActivity, MyApplication.memberId, page, bankType);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Only type 0 opens LookCardDetailActivity, passing the whole card object. That object
        // must be Serializable or Parcelable for this putExtra overload to compile.
        if (type == 0)
            startActivity(new Intent(mActivity, LookCardDetailActivity.class).putExtra("dataBean", list.get(pos)));
    }

    /**
     * Card commits, home data, bank lookups and messages are never requested by this fragment, so
     * these callbacks stay empty.
     */
    @Override
    public void commitSuccess(String msg) {

    }

    @Override
    public void setCardHome(CardHome.DataResult dataResult) {
    }

    @Override
    public void setCardList(List<CardList.Data> dataList) {
        if (dataList != null) {
            // An empty reply with nothing loaded shows the view stub, and any non-empty reply
            // shows the list again. An empty reply after earlier data leaves the screen as it is.
            if (dataList.size() == 0 && list.size() == 0) {
                viewStub.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else if (dataList.size() > 0) {
                viewStub.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            // Runs even for an empty reply, which leaves the list unchanged.
            list.addAll(dataList);
            switch (type) {
                case 0:
                    // Unlike the other list screens, each reply builds a new adapter and layout
                    // manager over the whole list, so the RecyclerView is rebound from the top
                    // every time.
                    adapter = new CardListAdapter(mActivity, list, R.layout.item_card_list, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                    // Touch-mode focus is turned off just before focus is requested.
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                    break;
                case 1:
                    adapter1 = new CardListAdapter1(mActivity, list, R.layout.item_my_card_list1, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter1);
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                    break;
            }
        }
    }

    @Subscribe
    public void updateUserState(OrderState orderState) {
        if (orderState != null) {
            if (orderState.state == 103) {
                refresh();
            }
        }
    }

    @Override
    public void setCardList1(List<CardList.Data> dataList) {
    }

    @Override
    public void setBankList(List<BankInfoList.Data> dataList) {
    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> dataList) {
    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult data) {
    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> dataList) {
    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {

    }

}
