/*
 * Shows one category of earnings, chosen by the "type" intent extra, as a header total above a
 * paged, pull-to-refresh list of earning records. initIntent reads the type. initData then fills
 * the header from the serialized summary passed in the intent, wires the refresh and load-more
 * gestures, and asks EarnRecordPresenter for the first page. Results come back through
 * setFEarnRecordDetail, the EarnRecordView callback, which appends rows to the list shared with
 * the adapter and advances the page counter. refresh resets that list and the counter together
 * before asking again.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.adapter.TodayProfitAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.bean.EarnRecord;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.EarnRecordPresenter;
import cn.miratix.app.ui.first.mvp.view.EarnRecordView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProfitTypeActivity extends BaseActivity<EarnRecordPresenter> implements OnListItemClickListener, View.OnClickListener, EarnRecordView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_meaage)
    TextView tv_meaage;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows loaded so far across all pages. The adapter holds this same list object, so clearing or
     * appending here and then notifying the adapter updates the screen.
     */
    private List<EarnRecordDetail.DataResult.EarnList> list=new ArrayList<>();
    private TodayProfitAdapter adapter;
    /**
     * Index of the last page whose rows were loaded; it starts at 0 and refresh resets it to 0.
     */
    private int page=0;
    /**
     * type comes from the intent extra and defaults to 0. initData handles only 1 and 2; any other
     * value leaves selectType empty and the header texts unchanged.
     */
    private int type=0,status;
    /**
     * Category code sent with every request: "1" for type 1, "0" for type 2.
     */
    private String selectType="";
    private EarnRecord.DataResult dataResult=null;
    @Override
    public void initIntent(Intent intent) {
         type=intent.getIntExtra("type",0);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_profit_type);
    }

    @Override
    public EarnRecordPresenter initPresenter() {
        return new EarnRecordPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(ProfitTypeActivity.this);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity,true);
        // Summary passed in by the caller; its divided_earn or code_earn value becomes the header
        // total.
        dataResult=(EarnRecord.DataResult) getIntent().getSerializableExtra("dataResult");
        switch (type){
            case 1:
                tv_title.setText("分润收益");
                selectType="1";
                tv_ye.setText("" + dataResult.divided_earn);
                tv_meaage.setText("总分润收益(ZET)");
                break;
            case 2:
                tv_title.setText("码收益");
                selectType="0";
                tv_ye.setText("" + dataResult.code_earn);
                tv_meaage.setText("总收益(ZET)");
                break;
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The spinner is closed after a fixed 1000 ms, whether or not the request has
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
                // The load-more footer gets the same fixed 1000 ms close.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        // Initial request for page 0 in the selected category.
        getData();
    }

    public void refresh() {
        // Clearing and notifying first blanks the list at once. Because list is empty when page 0
        // arrives, setFEarnRecordDetail then leaves page at 0.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page=0;
        getData();
    }

    public void loadMore() {
       // The page advances only when the next page arrives with rows (setFEarnRecordDetail).
        mPresenter.getEarnRecordDetail(mActivity, MyApplication.memberId, selectType, page + 1);
    }

    private void getData() {
        // Requests the current page, which is 0 after creation or a refresh.
        mPresenter.getEarnRecordDetail(mActivity, MyApplication.memberId, selectType, page);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back arrow is bound to this handler, and it closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    @Override
    public void setFEarnRecordDetail(EarnRecordDetail.DataResult dataResult) {
        // A null result changes nothing. A non-empty page is appended to the rows already loaded;
        // a non-empty load-more page moves the page counter to it.
        if (dataResult!=null){
            List<EarnRecordDetail.DataResult.EarnList> earnLists=dataResult.list;
            if (earnLists!=null&&earnLists.size()>0){
                // Example: after the first page, list holds rows and page is 0. loadMore asks for
                // page 1, and when its rows arrive list is non-empty, so page becomes 1. The first
                // page after a refresh finds list empty and leaves page at 0.
                if (!list.isEmpty()) page++;
                list.addAll(earnLists);
                // The adapter is built once over the whole accumulated list and notified on later
                // non-empty pages.
                if (adapter == null) {
                    adapter=new TodayProfitAdapter(mActivity,list,R.layout.item_today_profit_list,this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                rv_list.setNestedScrollingEnabled(false);
                rv_list.requestFocus();
            }else if (list.isEmpty()){
                // Show the empty view only when nothing has been loaded at all
                refreshLayout.setVisibility(View.GONE);
                // Making the ViewStub visible inflates its layout in place of the hidden refresh
                // layout; nothing in this class shows the refresh layout again.
                viewStub.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setDayEarnRecordDetaill(DayEarnRecordDetail.DataResult dataResult) {

    }

    @Override
    public void setFEarnRecord(EarnRecord.DataResult dataResult) {

    }
}
