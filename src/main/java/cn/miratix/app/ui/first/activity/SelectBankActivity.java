/*
 * Lets the user pick a bank from a paged, searchable list and returns the choice to the caller.
 * getData asks CardPresenter for the current page of 20 entries, filtered by the search text.
 * Results arrive in setBankList, which appends them to bankList and shows either the list or an
 * empty-state stub. Pull-to-refresh goes back to page 1, load-more moves to the next page, and the
 * search button refreshes with the typed text. Tapping a row returns bankName and bankId with
 * RESULT_OK.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.adapter.BankListAdapter;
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
import cn.miratix.app.ui.first.mvp.presenter.CardPresenter;
import cn.miratix.app.ui.first.mvp.view.CardView;
import cn.miratix.app.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectBankActivity extends BaseActivity<CardPresenter> implements View.OnClickListener, CardView, OnListItemClickListener {

    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;


    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BankListAdapter adapter;

    /**
     * Pages start at 1. refresh resets the value to 1, and loadMore increments it before fetching,
     * so the first load-more requests page 2.
     */
    private int page = 1;

    /**
     * Accumulates every loaded page and is the same list the adapter holds. It must be changed in
     * place, never reassigned.
     */
    private List<BankInfoList.Data> bankList = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_select_bank);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("选择银行")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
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

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The spinner closes after a fixed 1000 ms rather than when the data arrives. A
                // slower response therefore lands after the spinner has already gone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    public void refresh() {
        // The adapter is notified right after clearing, so old rows disappear before page 1 comes
        // back.
        bankList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        getData();
    }

    public void loadMore() {
        page++;
        getData();
    }

    private void getData() {

        // The search text is read on every request, including load-more, so later pages use
        // whatever is in et_search at that moment. The page size is passed as the string "20".
        mPresenter.sysBankInfoList(mActivity, MyApplication.memberId, AtyUtils.getText(et_search), page, "20");

    }

    @OnClick({R.id.tv_search})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // An empty query only shows a toast and fetches nothing. The unfiltered list comes
            // back through pull-to-refresh with an empty box.
            if (TextUtils.isEmpty(AtyUtils.getText(et_search))) {
                ToastUtils.showToast(mActivity, "请输入银行名称");
                return;
            }
            refresh();
        }
    }


    @Override
    public void setCardHome(CardHome.DataResult dataResult) {

    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {

    }

    @Override
    public void setCardList(List<CardList.Data> data) {

    }

    @Override
    public void setCardList1(List<CardList.Data> data) {

    }

    @Override
    public void commitSuccess(String dataResult) {

    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult data) {

    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> list) {

    }

    @Override
    public void setBankList(List<BankInfoList.Data> data) {

        if (data != null) {

            // The empty stub appears only when this page is empty and nothing was loaded before.
            // For example, if page 3 returns 0 rows after 40 have loaded, the list stays visible.
            if (data.size() == 0&&bankList.size()==0) {
                viewStub.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                viewStub.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }

            bankList.addAll(data);
            // The adapter is built on the first non-null result, and later results only notify it
            // because it wraps the same bankList.
            if (adapter == null) {
                adapter = new BankListAdapter(mActivity, bankList, R.layout.item_select_card_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }

    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> data) {

    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent();
        // position indexes bankList directly, which matches the adapter's rows because both use
        // the same list.
        intent.putExtra("bankName", bankList.get(position).tsbiName);
        intent.putExtra("bankId", bankList.get(position).tsbiId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
