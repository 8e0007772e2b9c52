/*
 * Shows the transaction notice list with pull-to-refresh and load-more paging, and opens
 * TransactionDetailActivity when a row is tapped. getData asks MessagePresenter.getMessgaeList for
 * the current page along with the fixed arguments "0" and "10". Rows arrive through
 * setMesssagelist, which appends them to list and builds or notifies the adapter. refresh and
 * loadMore share list, adapter and page with that callback: refresh empties the list and goes back
 * to page 0, while loadMore moves on to the next page.
 */
package cn.miratix.app.ui.Fifth.activity;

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
import cn.miratix.app.adapter.TransactionNoticeAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.bean.NoticeMesssageInf;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.MessagePresenter;
import cn.miratix.app.ui.Fifth.mvp.view.MessageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionNoticeActivity extends BaseActivity<MessagePresenter> implements OnListItemClickListener, MessageView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<MessageNoticeBean.Data> list = new ArrayList<>();
    private TransactionNoticeAdapter adapter;
    /**
     * Zero-based page index; only refresh resets it and only loadMore advances it.
     */
    private int page=0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_offical_notice);
    }


    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("交易通知")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }
    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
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
                refresh();
                // The refresh indicator closes after a fixed 1000 ms, whether or not
                // setMesssagelist has been called by then; the load-more indicator below uses the
                // same delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull  final RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //结束加载
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
        getData();
    }
    private void getData() {
        mPresenter.getMessgaeList(mActivity, page, "0", "10");
    }

    public void refresh() {
        // list is cleared in place and never reassigned, so the instance handed to the adapter is
        // the one that gets filled again. Notifying right away removes the old rows from view
        // before page 0 returns.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // Example: two pull-ups after the first load request pages 1 and 2. A pull-down between
        // them would send page 0 again, and the next pull-up would request page 1.
        page++;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is not used, so every row opens the same detail screen with no extras.
        startActivity(new Intent(mActivity,TransactionDetailActivity.class));
    }

    /**
     * commitSuccess, setHomeList and setMesssageInfo fulfil MessageView with empty bodies, so data
     * delivered through them changes nothing on this screen.
     */
    @Override
    public void commitSuccess(String data) {

    }

    @Override
    public void setHomeList(List<NoticeHomeBean.Data> data) {

    }

    @Override
    public void setMesssageInfo(NoticeMesssageInf.DataResult data) {

    }

    @Override
    public void setMesssagelist(List<MessageNoticeBean.Data> data) {
        // A null result changes nothing. An empty page hides the refresh layout and shows the stub
        // only when nothing is loaded yet; otherwise new rows are appended to list, under one
        // adapter built for the first rows and notified for later ones.
        if (data != null) {
            if (data.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(data);
                // Example: if page 0 returns 10 rows, the adapter is created over list with 10
                // entries. A later page of 10 makes list 20 long, and only notifyDataSetChanged
                // runs.
                if (adapter == null) {
                    adapter = new TransactionNoticeAdapter(mActivity, list, R.layout.item_messge_notice_list, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
