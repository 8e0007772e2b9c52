/*
 * Lets the user pick a branch of the bank given by the "bankId" intent extra, loading branches
 * page by page through CardPresenter and returning the chosen branch name to the caller. initData
 * wires pull-to-refresh and load-more and then fetches the first page. refresh clears the list and
 * resets to page 1, while loadMore advances the page; both go through getData, which sends the
 * search text, bankId, page and a page size of 10. Results arrive in setBranchBankList, which
 * appends to bankList, the list the adapter shows. Tapping a row returns that row's "bankName"
 * with RESULT_OK and finishes.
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
import cn.miratix.app.adapter.BranchBankListAdapter;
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

public class SelectBranchBankActivity extends BaseActivity<CardPresenter> implements View.OnClickListener, CardView, OnListItemClickListener {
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

    private BranchBankListAdapter adapter;
    /**
     * Page sent with each request. It starts at 1, refresh resets it to 1 and loadMore increments
     * it.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so each change to it reaches the screen once
     * notifyDataSetChanged is called. It is cleared on refresh and appended to on every page.
     */
    private List<BranchBankInfoList.Data> bankList = new ArrayList<>();
    /**
     * initData overwrites this with the "bankId" extra, which is null if the extra is absent.
     */
    private String bankId = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_select_bank);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("选择支行").setLineHeight(1F).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {
        bankId = getIntent().getStringExtra("bankId");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The spinner is closed after a fixed 1000 ms, however long the request actually
                // takes.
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

    public void refresh() {
        // The list is cleared before page 1 is requested so new results are not appended after
        // stale rows. The adapter is notified right away so the old rows disappear at once.
        bankList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    public void loadMore() {
        // The page is incremented before the request is made. For example, after the first load a
        // load-more asks for page 2, then page 3.
        page++;
        getData();
    }

    private void getData() {
        // Page size is passed as the string "10". The search text may be empty, as it is on the
        // first load from initData.
        mPresenter.getBrancheBank(mActivity, AtyUtils.getText(et_search), bankId, page, "10");
    }

    @Override
    public CardPresenter initPresenter() {
        return new CardPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @OnClick({R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // An empty search field blocks the search with a toast, and the current rows stay
                // as they are.
                if (TextUtils.isEmpty(AtyUtils.getText(et_search))) {
                    ToastUtils.showToast(mActivity, "请输入银行名称");
                    return;
                }
                refresh();
                break;
        }
    }

    /**
     * This screen only needs setBranchBankList. The other CardView callbacks are left empty here.
     */
    @Override
    public void setVerifyCode(VerifyCode data) {

    }

    @Override
    public void commitSuccess(String bindRequestNo) {

    }

    @Override
    public void setBankList(List<BankInfoList.Data> data) {

    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> data) {
        // A null result is ignored: the list, visibility and page number stay unchanged.
        if (data != null) {
            // The empty view shows only when this page is empty and nothing was loaded before. For
            // example, an empty page 3 after 20 rows keeps the list visible.
            if (data.size() == 0&& bankList.size() == 0) {
                viewStub.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                viewStub.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            bankList.addAll(data);
            // The adapter is created on the first non-null result, over bankList itself. Later
            // results only need a notify.
            if (adapter == null) {
                adapter = new BranchBankListAdapter(mActivity, bankList, R.layout.item_select_card_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Focus is moved onto the list after each load.
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult data) {

    }

    @Override
    public void setCardList(List<CardList.Data> data) {

    }

    @Override
    public void setCardList1(List<CardList.Data> data) {
    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> data) {

    }

    @Override
    public void setCardHome(CardHome.DataResult data) {

    }

    /**
     * position indexes bankList, which is the list the adapter displays.
     */
    @Override
    public void onItemClick(View view, final int position) {
        Intent intent = new Intent();
        intent.putExtra("bankName", bankList.get(position).tbdBankDotName);
        setResult(RESULT_OK,intent);
        finish();
    }

}
