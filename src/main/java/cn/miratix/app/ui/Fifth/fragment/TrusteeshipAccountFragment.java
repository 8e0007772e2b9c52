/*
 * Shows the asset list and totals for one of three account kinds, picked by the constructor's
 * type. The type sets the banner, the title and the method code sent to UserAccountPresenter.
 * Refresh clears the list and requests it again, and the presenter answers through setList, which
 * fills the totals, appends entries and rebuilds the adapter. Tapping an entry opens
 * TrusteeshipAccountListActivity for that entry and the same account kind. Load-more is turned
 * off, so data is only fetched through refresh.
 */
package cn.miratix.app.ui.Fifth.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.AccountAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.OneCurrencyList;
import cn.miratix.app.bean.OneDealDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountListActivity;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserAccountPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserAccountView;
import cn.miratix.app.utils.Des3Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TrusteeshipAccountFragment extends BaseFragment<UserAccountPresenter> implements OnListItemClickListener, UserAccountView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    private AccountAdapter adapter;
    /**
     * Account kind from the constructor. It picks the banner and method in initData and is
     * forwarded to the detail screen on item click.
     */
    private int type = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_totalUsdt)
    TextView tv_totalUsdt;
    @BindView(R.id.tv_totalCny)
    TextView tv_totalCny;
    private int page = 0;
    /**
     * Entries backing the adapter. onItemClick indexes it by adapter position, so it must stay in
     * the order the adapter shows.
     */
    private List<MyAssetsBean.DataResult.GetMyAssetsList> list = new ArrayList<>();
    /**
     * Account code sent to the presenter: "0", "1" or "2" for types 0, 1 and 2. Any other type
     * keeps the default "0", with the layout's own banner and title.
     */
    private String method = "0";

    public TrusteeshipAccountFragment(int type) {
        this.type = type;
    }

    /**
     * 初始化fragment
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.activity_trusteeship_account1, null);
    }

    /**
     * 建立presenter
     *
     * @return
     */
    @Override
    public UserAccountPresenter initPresenter() {
        return new UserAccountPresenter();
    }

    /**
     * presenter 附加 view层
     */
    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        switch (type) {
            case 0:
                ll_bg.setBackgroundResource(R.drawable.my_escrow_banner);
                tv_account_name.setText("托管账户");
                method = "0";
                break;
            case 1:
                ll_bg.setBackgroundResource(R.drawable.my_fiat_banner);
                tv_account_name.setText("法币账户");
                method = "1";
                break;
            case 2:
                ll_bg.setBackgroundResource(R.drawable.my_mine_banner);
                tv_account_name.setText("矿场账户");
                method = "2";
                break;
            default:
                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Only pull-to-refresh is offered; the refresh call below performs the initial load.
        refreshLayout.setEnableLoadMore(false);
        refresh();
    }

    private void getData() {
        // The method code is encoded with Des3Util before it is sent.
        mPresenter.getList(mActivity, Des3Util.encode(method));
    }

    public void refresh() {
        // Clearing first means the response replaces, rather than adds to, what was shown.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }
    
    @Override
    public void onItemClick(View view, int position) {
        // Passes the account kind and the tapped entry as extras, so the entry type must be one an
        // Intent can carry.
        startActivity(new Intent(mActivity, TrusteeshipAccountListActivity.class).putExtra("type", type).putExtra("dataBean", list.get(position)));

    }

    @Override
    public void setList(MyAssetsBean.DataResult result) {
        if (result != null){
            // totalUsdt is shown as given, while totalCny is wrapped, so "120" appears as "≈
            // 120CNY".
            tv_totalUsdt.setText(result.totalUsdt);
            tv_totalCny.setText("≈ "+result.totalCny+"CNY");
            // An empty asset list, when nothing is shown yet, shows the empty-state stub instead
            // of the refresh layout. An empty asset list after earlier rows leaves those rows
            // shown.
            if (result.getMyAssetsList.size() == 0){
                if (list.size() == 0){
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            }else {
                list.addAll(result.getMyAssetsList);
            }
            // A new adapter and layout manager are installed on every response, both pointing at
            // the same shared list.
            adapter = new AccountAdapter(mActivity, list, R.layout.layout_trusteeship_list, this);
            rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_list.setAdapter(adapter);
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }

    }

    @Override
    public void setCurrencyList(OneCurrencyList.DataResult result) {

    }

    @Override
    public void setDetail(OneDealDetail.DataResult data) {

    }

    @Override
    public void setResult(Map<String, String> map) {

    }
}
