/*
 * Shows the receipt records in a paged list, using CardRecordsPresenter to fetch them and
 * SmartRefreshLayout for pull-to-refresh and load-more. The page index and the list of records are
 * state shared by every load: refresh empties the list and goes back to page 0, loadMore moves to
 * the next page, and both call getData. The presenter sends each page to setFindRecords, which
 * appends it to the list. Tapping a row opens ReceiptRecordADetailctiivty with that record's
 * cmc_id. When the first load returns nothing, the list is hidden and the ViewStub is shown.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.ReceiptRecordAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FindRecordDetail;
import cn.miratix.app.bean.FindRecords;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.CardRecordsPresenter;
import cn.miratix.app.ui.first.mvp.view.FindRecordsView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReceiptRecordActiivty extends BaseActivity<CardRecordsPresenter> implements OnListItemClickListener,FindRecordsView{

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ReceiptRecordAdapter adapter;

    /**
     * Page index sent to the presenter; it starts at 0 and is reset to 0 by refresh.
     */
    private int page = 0;

    /**
     * Holds every page loaded so far; the adapter is built on this list and is later only told to
     * redraw, so each change goes through this field.
     */
    private List<FindRecords.Data> list = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.detault_list_layout);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("收款记录")
                .setLineHeight(1.0F)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public CardRecordsPresenter initPresenter() {
        return new CardRecordsPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {

        // Both spinners are closed after a fixed 1000 ms, whether or not the request has answered
        // by then.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh(); //1000毫秒后刷新成功  调用此方法结束刷新
                    }
                }, 1000);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore(); //1000毫秒后关闭加载  调用此方法结束加载更多
                    }
                }, 1000);

            }
        });

        // First load at page 0, made once the listeners are in place.
        getData();
    }

    public void refresh(){
        // The list is cleared and the adapter told before the request, so stale rows are not shown
        // while page 0 loads.
        list.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }

    public void loadMore(){
        // The next page's number is used directly; results from that page are appended by
        // setFindRecords.
        page++;
        getData();
    }

    private void getData(){
        // Asks for pages of "10" records, passed as a string.
        mPresenter.findRecords(mActivity,page,"10");
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the same list the adapter shows, so it matches the row that was tapped.
        startActivity(new Intent(mActivity, ReceiptRecordADetailctiivty.class)
                .putExtra("cmc_id",list.get(pos).cmc_id));
    }

    @Override
    public void setFindRecords(List<FindRecords.Data> records) {
        if (records != null){
            // Only an empty answer to an empty list switches to the empty view; an empty later
            // page leaves the rows already shown. Making a ViewStub visible inflates its layout.
            if (records.size() == 0 && list.size() == 0){
                viewStub.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }

            list.addAll(records);
            // The adapter and layout manager are set up on the first non-null result, and after
            // that the adapter is only told to redraw.
            if (adapter == null){
                adapter = new ReceiptRecordAdapter(mActivity,list,R.layout.item_receipt_record_list,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Keeps the RecyclerView from taking focus on touch while still asking it for focus
            // after each update.
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    /**
     * This screen uses only the record list, so it does nothing with the detail result that
     * FindRecordsView passes here.
     */
    @Override
    public void setFindRecordDetail(FindRecordDetail.DataResult detailresult) {

    }



}
