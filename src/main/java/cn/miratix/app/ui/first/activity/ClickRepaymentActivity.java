/*
 * Shows the member's bank cards in a pull-to-refresh list and lets the user add a card or open
 * one. initData hooks the refresh gesture and asks CardPresenter for the first page. The presenter
 * answers through setCardList, which appends to the shared list and rebuilds the adapter over it.
 * Adding a card starts AddPaymentCsrdActiivty with request code 1, and a RESULT_OK for that code
 * calls refresh, which empties list and resets page before fetching again. Tapping a row opens
 * LookCardDetailActivity with that row's data.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.CardListAdapter;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClickRepaymentActivity extends BaseActivity<CardPresenter> implements View.OnClickListener, OnListItemClickListener,CardView {
	@BindView(R.id.ll_add_card)
	LinearLayout ll_add_card;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.rv_list)
	RecyclerView rv_list;
	@BindView(R.id.tv_add_card)
	TextView tv_add_card;
	CardListAdapter adapter;
	/**
	 * Page number sent to the presenter. refresh resets it to 0, and nothing in this class
	 * increases it.
	 */
	private int page = 0;
	/**
	 * Backing list for the adapter. setCardList appends to it, refresh clears it, and onItemClick
	 * indexes into it.
	 */
	private List<CardList.Data>list=new ArrayList<>();
	@Override
	public void initContent(Bundle savedInstanceState) {
		setContent(R.layout.activity_click_repayment);
	}

	@Override
	public BaseTitlebar initTitlebar() {
		return new DefaultTitlebar.Builder(this)
				.setTitle("智能还款")
				.setLineHeight(1.0f)
				.setBackImage(R.drawable.arrow_back_blue)
				.setMenuImage(R.drawable.icon_payment_problem)
				.setMenuListener(new BaseTitlebar.OnClickMenuListener() {
					@Override
					public void onClickMenu(View v) {
						// The title-bar menu icon opens WebViewActivity with the extra type 4.
						startActivity(new Intent(mActivity, WebViewActivity.class).
								putExtra("type", 4));
					}
				})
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
			public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
				// The request goes out at once. The spinner closes after a fixed 1000 ms, whether
				// or not data has arrived by then.
				refresh();
				new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                },1000);
			}
		});
		// Load-more is off, so only the pull-down gesture and refresh fetch data.
		refreshLayout.setEnableLoadMore(false);
		getData();
	}

	public void refresh() {
		// The adapter is notified right after the clear, so the RecyclerView does not show rows
		// that are gone while the new request is pending.
		list.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		page = 0;
		getData();
	}

	private void getData() {
		Log.e("获取memberiud",MyApplication.memberId);
		// Sends the member id held statically in MyApplication, the current page and the fixed
		// value "2".
		mPresenter.getMemberBankCardList(mActivity,MyApplication.memberId,page,"2");
	}

	/**
	 * The empty-state panel and the add-card text do the same thing. Both use request code 1,
	 * which onActivityResult checks.
	 */
	@OnClick({R.id.ll_add_card, R.id.tv_add_card})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_add_card:
				startActivityForResult(new Intent(mActivity, AddPaymentCsrdActiivty.class),1);
				break;
			case R.id.tv_add_card:
				startActivityForResult(new Intent(mActivity, AddPaymentCsrdActiivty.class),1);
				break;
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// The adapter is built over list, so position indexes the row the user tapped.
		startActivity(new Intent(mActivity,LookCardDetailActivity.class).putExtra("dataBean",list.get(position)));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK reloads. A cancelled add leaves the current list as
		// it is.
		if(requestCode==1&&resultCode==RESULT_OK){
			refresh();
		}
	}

	@Override
	public void setCardList(List<CardList.Data> body) {
		// A null body is ignored entirely, and the views stay as they were.
		if(body!=null){
			// An empty reply shows the add-card panel only when nothing is loaded yet. For
			// example, an empty first page after refresh shows the panel and hides the list, while
			// an empty later page changes nothing.
			if(body.size()==0){
				if(list.size()==0){
					ll_add_card.setVisibility(View.VISIBLE);
					rv_list.setVisibility(View.GONE);
				}

			}
			else {
				ll_add_card.setVisibility(View.GONE);
				tv_add_card.setVisibility(View.VISIBLE);
				rv_list.setVisibility(View.VISIBLE);
			}
			// Every reply builds a new adapter and layout manager over the same list, so the
			// RecyclerView is reset, not just notified.
			list.addAll(body);
			adapter = new CardListAdapter(mActivity, list, R.layout.item_card_list, ClickRepaymentActivity.this);
			rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
			rv_list.setAdapter(adapter);
			rv_list.setFocusableInTouchMode(false);
			rv_list.requestFocus();
		}
	}

	/**
	 * This screen only lists cards, so this and the remaining CardView callbacks do nothing here.
	 */
	@Override
	public void setBankList(List<BankInfoList.Data> body) {

	}

	@Override
	public void commitSuccess(String body) {

	}

	@Override
	public void setVerifyCode(VerifyCode body) {

	}

	@Override
	public void setBranchBankList(List<BranchBankInfoList.Data> body) {

	}

	@Override
	public void setCreditPageIndex(CreditPageIndex.DataResult result) {

	}

	@Override
	public void setCardHome(CardHome.DataResult result) {
	}

	@Override
	public void setMesssageInfo(List<MessageNoticeBean.Data> body) {

	}

	@Override
	public void setCardList1(List<CardList.Data> body) {

	}
}
