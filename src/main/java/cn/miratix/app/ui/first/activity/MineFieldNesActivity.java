/*
 * Shows a paged list of news items fetched through MainPresenter, which reports results back
 * through setHycjList. Pull to refresh clears the list and restarts at page 0, while load more
 * asks for the next page. Each response is appended to the same list the adapter reads. Tapping a
 * row opens WebViewActivity with that item's link and id, and the other MainView callbacks have
 * empty bodies here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.HashListAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.HomeBannerList;
import cn.miratix.app.bean.HomeCoinList;
import cn.miratix.app.bean.HycjList;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.MainPresenter;
import cn.miratix.app.ui.first.mvp.view.MainView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged news list. The first item of the first page also fills the header card, and tapping
 * ll_layout opens that item's link.
 */
public class MineFieldNesActivity extends BaseActivity<MainPresenter> implements OnListItemClickListener, MainView, View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private HashListAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;

    @BindView(R.id.iv_title)
    TextView iv_title;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;


    /**
     * Zero-based page number sent with each request; refresh resets it and load more raises it
     * before the request goes out.
     */
    private int page = 0;
    /**
     * Single list shared with the adapter, so every change here must be followed by a notify to
     * keep the RecyclerView in step.
     */
    private List<HycjList.Data> list = new ArrayList<>();

    //头部显示的资讯
    private HycjList.Data dataBean = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_miner_news);
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("火蚁财经").setLineHeight(1).setBackImage(R.drawable.arrow_back_blue).create();
    }


    @Override
    public void initData() {
        // The refresh spinner closes after a fixed second rather than when the response arrives,
        // so a slow response can land after the indicator is gone.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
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
        // The first request, for page 0, goes out only after both listeners are in place.
        getData();


    }

    private void getData() {
        mPresenter.getNotice(mActivity, page);
    }


    public void refresh() {
        // The list is emptied and the adapter notified before the new request so that old rows
        // vanish at once; page is reset before getData reads it.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The page is raised before the request, so an empty or failed page still advances it and
        // the next load more asks for the page after that.
        page++;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the shared list directly, so it is valid only while the adapter and the
        // list agree.
        startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 2).putExtra("link", list.get(position).link).putExtra("id", list.get(position).id));
    }


    @Override
    public void setBannerList(List<HomeBannerList.Data> data) {

    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> data) {

    }

    @Override
    public void setHycjList(List<HycjList.Data> data) {
        if (data != null) {
            // The empty view appears only when a response is empty and nothing was loaded before,
            // for example an empty first page; an empty later page keeps the list visible.
            if (data.size() == 0 && list.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }
            list.addAll(data);
            // The adapter is built once over the whole list and is notified on every later
            // non-null response, including an empty page.
            if (adapter == null) {
                adapter = new HashListAdapter(mActivity, list, R.layout.item_news_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();


            //取出最新的显示
            if (data.size() > 0 && page == 0) {
                // Only a non-empty first page replaces the header, so load-more pages leave the
                // newest item in the header.
                dataBean = data.get(0);
                // Glide shows home_news_banner while the image loads, when loading fails, and when
                // logo is null.
                Glide.with(mActivity).load(dataBean.logo).placeholder(R.drawable.home_news_banner)
                        .error(R.drawable.home_news_banner).fallback(R.drawable.home_news_banner).into(iv_iamge);
                iv_title.setText(dataBean.title);
                tv_count.setText(dataBean.counts);
                tv_time.setText(dataBean.cmc_sj);
            }

        }
    }

    @Override
    public void setHomeList(List<HomeCoinList.Data> data) {

    }

    @OnClick({R.id.ll_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_layout:
                // dataBean stays null until a non-empty page 0 arrives, so a tap on the card
                // before then does nothing.
                if (dataBean != null) {
                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 2).putExtra("link", dataBean.link));
                }

                break;
        }
    }
}
