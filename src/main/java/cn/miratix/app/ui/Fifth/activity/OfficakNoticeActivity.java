/*
 * Shows a paged list of notices for one category, chosen by the "type" extra, and lets the user
 * open each notice. Pages of 10 are requested from MessagePresenter and come back through
 * setMesssagelist, which appends them to one list shared with the adapter. Pull-to-refresh clears
 * that list and restarts at page 0, while load-more moves to the next page. The screen reloads
 * when a UserState with state 101 arrives on the event bus, which the detail screen posts once a
 * notice loads. It also reloads after the mark-all-read menu reports success, first posting
 * UserState 1001.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.OfficalNoticeAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.bean.NoticeMesssageInf;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.MessagePresenter;
import cn.miratix.app.ui.Fifth.mvp.view.MessageView;
import cn.miratix.app.ui.first.activity.WebViewActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import zm.bus.event.BusProvider;

public class OfficakNoticeActivity extends BaseActivity<MessagePresenter> implements OnListItemClickListener, MessageView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private OfficalNoticeAdapter adapter;

    /**
     * Zero-based page index sent with every request: refresh resets it to 0 and loadMore
     * increments it before asking, so two load-mores after a refresh request page 2, the third
     * block of 10.
     */
    private int page = 0;
    /**
     * The adapter is built over this same instance, so it is only ever changed in place (clear,
     * addAll); assigning a new list would leave the adapter showing the old one.
     */
    private List<MessageNoticeBean.Data> list = new ArrayList<>();
    /**
     * Category sent with every list request and with mark-all-read, and passed on to the detail
     * screen.
     */
    private String type = "";


    @Override
    public void initContent(Bundle savedInstanceState) {


        setContent(R.layout.activity_offical_notice);
    }

    @Override
    public void initIntent(Intent intent) {
        // initTitlebar reads this value, so it depends on initIntent having run first.
        type = intent.getStringExtra("type");
    }


    @Override
    public BaseTitlebar initTitlebar() {

        // Type "1" sets the same title as this default, so any value other than "0" or "2" ends up
        // with this title.
        String title = "官方公告";

        if (type.equals("1")) {
            title = "官方公告";
        }
        if (type.equals("0")) {
            title = "交易通知";
        }
        if (type.equals("2")) {
            title = "福利通知";
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuTextColor(mActivity.getResources().getColor(R.color.red))
                .setMenuText("全部已读")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        // Marks every notice of the current category as read through the
                        // presenter.
                        mPresenter.updateNoticeAll(mActivity, type);

                    }
                })
                .create();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();
                // The spinner is stopped after a fixed 1000 ms, whether or not the request has
                // answered by then.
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

        // First load uses page 0, the field's initial value.
        getData();
    }

    private void getData() {

        // Page size is passed as the string "10".
        mPresenter.getMessgaeList(mActivity, page, type, "10");
    }

    public void refresh() {
        // Rows are removed and the adapter told before the new request, so stale items don't stay
        // on screen while page 0 loads.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        page++;
        getData();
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
    public void onItemClick(View v, int position) {
        // Dispatch follows the tapped item's own type, not the screen's: "1" opens the web view
        // with mode 5, "0" opens the detail screen, "2" opens the web view with mode 9. Any other
        // value does nothing.
        if (list != null && list.size() > 0) {
            if (list.get(position).type.equals("1")) {

                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 5).putExtra("link", list.get(position).link).putExtra("id", list.get(position).id));

            }
            if (list.get(position).type.equals("0")) {
                startActivity(new Intent(mActivity, OfficakNoticeDetailActivity.class).putExtra("id", list.get(position).id).putExtra("type", type));
            }
            if (list.get(position).type.equals("2")) {

                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 9).putExtra("link", list.get(position).link).putExtra("id", list.get(position).id));

            }


        }
    }

    @Override
    public void setMesssagelist(List<MessageNoticeBean.Data> lists) {
        // A null result is ignored. An empty page shows the empty-state stub only when nothing has
        // been loaded yet, so an empty later page leaves the rows already shown in place.
        if (lists != null) {
            if (lists.size() == 0) {
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);

                }
            } else {
                // A non-empty page always switches back from the empty state before appending.
                viewStub.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                list.addAll(lists);
                // One adapter over the whole accumulated list is built and set for the first
                // non-empty page; later pages refresh it in place.
                if (adapter == null) {
                    adapter = new OfficalNoticeAdapter(mActivity, list, R.layout.item_offical_notice_list, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();
            }
        }
    }

    @Subscribe
    public void updateUserState(UserState userState) {
        // State 101 is posted by the detail screen after a notice loads, so the list reloads from
        // page 0 to pick up the change.
        if (userState != null && userState.state == 101) {
            refresh();
        }
    }

    @Override
    public void setHomeList(List<NoticeHomeBean.Data> lists) {

    }

    @Override
    public void setMesssageInfo(NoticeMesssageInf.DataResult lists) {

    }

    @Override
    public void commitSuccess(String msg) {
        // An empty message is treated as no success: nothing is posted and the list is not
        // reloaded.
        if (!TextUtils.isEmpty(msg)) {
            BusProvider.getInstance().post(new UserState(1001));
            refresh();
        }
    }
}
