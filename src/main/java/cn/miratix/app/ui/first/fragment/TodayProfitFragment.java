/*
 * Shows a paged list of today's earning records for the current member, filtered by a select type
 * derived from the constructor's status. Gestures call refresh or loadMore, which request through
 * EarnRecordPresenter.getTodayEarnRecordDetail with MyApplication.memberId, and results arrive in
 * setFEarnRecordDetail. Unlike the other lists here, loadMore asks for page+1 without touching
 * page, and the result handler is what advances it.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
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
import cn.miratix.app.adapter.TodayProfitAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.bean.EarnRecord;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.EarnRecordPresenter;
import cn.miratix.app.ui.first.mvp.view.EarnRecordView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
* 今日收益
* */
@SuppressLint("ValidFragment")
public class TodayProfitFragment extends BaseFragment<EarnRecordPresenter> implements OnListItemClickListener,EarnRecordView {
    private TodayProfitAdapter adapter;
    private List<EarnRecordDetail.DataResult.EarnList> list = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter string sent with every request; it is set in initData before the first getData.
     */
    private String selectType="";
    private int status;
    private int page=0;

    @Override
    public void setDayEarnRecordDetaill(DayEarnRecordDetail.DataResult date) {

    }

    /**
     * A null result is ignored. A non-empty page is appended and the adapter over the whole list
     * is attached once, then notified. An empty page shows the empty stub only when nothing has
     * loaded yet, so an empty last page keeps the rows already shown.
     */
    @Override
    public void setFEarnRecordDetail(EarnRecordDetail.DataResult data) {
        if (data!=null){
            List<EarnRecordDetail.DataResult.EarnList> datas = data.list;
            if (datas!=null&&datas.size()>0){
                // Advances page only when rows arrive while others are already held. Refresh asks
                // for page 0 and it arrives into an empty list, so page stays 0. Load-more then
                // asks for 1, and its rows arrive with the list non-empty, so page becomes 1 and
                // the next load-more asks for 2.
                if (!list.isEmpty()) page++;
                list.addAll(datas);
                if (rv_list.getAdapter()==null){
                    adapter=new TodayProfitAdapter(mActivity, list, R.layout.item_today_profit_list,this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                }else {
                    adapter.notifyDataSetChanged();
                }
                // Nested scrolling is turned off and focus requested on every non-empty page, not
                // only on first attach.
                rv_list.setNestedScrollingEnabled(false);
                rv_list.requestFocus();
            }else if (list.size()==0){
                refreshLayout.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void setFEarnRecord(EarnRecord.DataResult data) {

    }

    public TodayProfitFragment(int status) {
        this.status = status;

    }


    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_cloud_power,null);
    }

    @Override
    public EarnRecordPresenter initPresenter() {
        return new EarnRecordPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // The mapping is inverted: status 0 sends "1" and status 1 sends "0"; any other status
        // leaves the empty string, which is sent as is.
        switch (status){
            case 0:
                selectType="1";
                break;
            case 1:
                selectType="0";
                break;

        }
        // Both spinners close after a fixed 1000 ms delay, independent of the response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                },1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                },1000);
            }
        });
        getData();
    }


    /**
     * The adapter is notified right after the clear, so the old rows leave the screen at once.
     */
    public void refresh(){
        list.clear();
        if (adapter!=null) adapter.notifyDataSetChanged();
        page=0;
        getData();
    }
    /**
     * Pages are counted from 0. Load-more asks for the page after the last one loaded; page
     * advances only when that page arrives with rows.
     */
    public void loadMore(){
        mPresenter.getTodayEarnRecordDetail( mActivity, MyApplication.memberId,selectType,page+1);
    }
    private void getData() {
        // Uses page as it stands, which is 0 right after refresh and on the first load from
        // initData.
        mPresenter.getTodayEarnRecordDetail( mActivity, MyApplication.memberId,selectType,page);
    }
    @Override
    public void onItemClick(View view, int position) {

    }
}
