/*
 * Shows the current month with a day grid, a button for today's check-in, and a paged list of past
 * check-in records. initData fills the month label and grid, wires pull-to-refresh and load-more,
 * and loads page 0 through getCheckInRecord. Records come back through setSignRecordo and are
 * appended to the list the adapter shows. The button calls userSign. On success, signSuccess
 * disables the button, shows a reward dialog and reloads the records from page 0.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.widget.noscroll.NoScrollGridView;
import cn.miratix.app.R;
import cn.miratix.app.adapter.DateGridAdapter;
import cn.miratix.app.adapter.DayCheckInAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.DataBean;
import cn.miratix.app.bean.DayCheckInRecordBean;
import cn.miratix.app.dialog.RewardDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.DayCheckInPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.DayCheckInoView;
import cn.miratix.app.utils.DateUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayCheckInActivity extends BaseActivity<DayCheckInPresenter> implements OnListItemClickListener, View.OnClickListener, DayCheckInoView {
    private DayCheckInAdapter adapter;

    /**
     * Zero-based record page; refresh resets it to 0 and each load-more adds one.
     */
    private int page = 0;
    /**
     * All records loaded since the last refresh, shared with the adapter, so its contents are what
     * the list shows after a notify.
     */
    private List<DayCheckInRecordBean.Data> list = new ArrayList<>();
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_check_in)
    TextView tv_check_in;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_day_check);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("每日签到")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the label adds one: in March this returns 2 and the
        // text reads the year followed by 3月.
        int month = calendar.get(Calendar.MONTH);

        tv_current_date.setText(year + "年" + (month + 1) + "月");
        // The grid is built once here from DateUtils and is not rebuilt by the record reloads
        // below.
        List<DataBean> dataList = DateUtils.getDataList();
        gridView.setAdapter(new DateGridAdapter(mActivity,dataList));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                // The refresh spinner is closed after a fixed 1000 ms, independent of when the
                // records arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();//结束相应刷新操作，如果不结束，会一直去刷新
                    }
                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();//结束相应刷新操作，如果不结束，会一直去刷新
                    }
                }, 1000);
            }
        });
        getData();
    }
    private void getData() {
        mPresenter.getCheckInRecord(mActivity, page);
    }
    public void refresh() {
        // The list is emptied and the adapter notified before page 0 is requested, so the reloaded
        // records replace the old rows rather than follow them.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The page moves forward before the request, and only refresh sets it back to 0.
        page++;
        getData();
    }

    @Override
    public DayCheckInPresenter initPresenter() {
        return new DayCheckInPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @OnClick(R.id.tv_check_in)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_check_in:
                // The button switches to the signed state and shows the reward dialog only
                // once userSign reports success.
                mPresenter.userSign(mActivity);
                break;
        }
    }

    /**
     * Unlike the deposit record screen, a page with data also restores the list and hides the
     * empty view. The empty view shows only when the first load returns nothing. Adding an empty
     * page changes nothing, and the adapter is created once over the shared list and then notified.
     */
    @Override
    public void setSignRecordo(List<DayCheckInRecordBean.Data> datalist) {
        if (datalist!=null){
            if (datalist.size()==0){
                if (list.size()==0){
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }else {
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);

            }
            list.addAll(datalist);
            if (adapter == null) {
                adapter = new DayCheckInAdapter(mActivity, list,R.layout.item_day_check_list,this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
                rv_list.setFocusableInTouchMode(false);
                rv_list.requestFocus();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void signSuccess(String msg) {
        // With a null message the button, the dialog and the list are all left untouched.
        if (msg!=null){
            tv_check_in.setText("已签到");
            tv_check_in.setBackgroundResource(R.drawable.my_sign_btn_purple);
            // Clicks are turned off so today's check-in cannot be sent again from this screen
            // instance.
            tv_check_in.setClickable(false);
            RewardDialog rewardDialog = new RewardDialog(mActivity);
            rewardDialog.showHintDialog2("", new ConfirmHintDialogListener() {
                @Override
                public void clickConfirmButton() {

                }
            });
            // The record list is then reloaded from page 0 with whatever the server now returns.
            refresh();
        }
    }
}
