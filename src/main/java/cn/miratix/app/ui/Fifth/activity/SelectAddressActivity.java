/*
 * Lists the saved addresses for one currency, taken from the currencyid and coinName extras, and
 * returns the address the user picks. UserWalletListPresenter loads pages into setList, which
 * appends them to the shared list and creates or refreshes the adapter. Pull-to-refresh resets to
 * page 0 and load-more moves to the next page. The add button opens AddAddressActivity, and a
 * RESULT_OK return reloads the list from the start.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.SelectAddressAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserWalletListPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserWalletListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity<UserWalletListPresenter> implements View.OnClickListener, OnListItemClickListener,UserWalletListView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    /**
     * Null until the first setList call, which creates it.
     */
    private SelectAddressAdapter adapter;
    /**
     * Zero-based page index: refresh resets it to 0 and loadMore increments it.
     */
    private int page = 0;
    /**
     * Collects every loaded page; the adapter is built on this same list object, so clear and
     * addAll here are what it shows.
     */
    private List<UserWalletListBean.Data> list = new ArrayList<>();
    /**
     * Empty by default and replaced by the intent extra, which is null if the extra is missing.
     */
    private String currencyid = "";
    private String coinName = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_select_address);

    }

    @Override
    public void initIntent(Intent intent) {
        if (intent != null) {
            currencyid = getIntent().getStringExtra("currencyid");
            coinName = getIntent().getStringExtra("coinName");
        }
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    };
    @Override
    public UserWalletListPresenter initPresenter() {
        return new UserWalletListPresenter();
    }

    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @Override
    public BaseTitlebar initTitlebar() {
        // A coinName of "ABC" gives the title "ABC地址".
        String title = coinName + "地址";
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed 1000 ms, whether or not the response has
                // arrived.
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
                // Like refresh, the footer is closed after a fixed 1000 ms rather than when data
                // comes back.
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

    private void getData() {
        // Each request sends the current page, so page must be set before this call.
        mPresenter.getAddresslist(mActivity, MyApplication.mID, page, currencyid, "0");
    }

    public void refresh() {
        // Clearing the list and notifying first makes old rows disappear before the new page 0
        // arrives.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 0;
        getData();
    }
    public void loadMore() {
        // The page is advanced before the request, so two load-mores after a refresh ask for page
        // 2; an empty page still leaves it advanced.
        page++;
        getData();
    }

    @Override
    @OnClick(R.id.tv_add_address)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_address:
                // Request code 1 is what onActivityResult checks to reload after adding an
                // address.
                startActivityForResult(new Intent(mActivity,AddAddressActivity.class)
                        .putExtra("coinName",coinName)
                        .putExtra("currencyid",currencyid),1);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Result code 1 equals RESULT_FIRST_USER, not RESULT_OK (-1), so the caller must
                // compare against 1 to read the "address" extra.
                intent.putExtra("address", list.get(position).walleturl);
                setResult(1, intent);
                finish();
    }

    @Override
    public void signSuccess(String s) {

    }

    @Override
    public void setList(List<UserWalletListBean.Data> bean) {
        // A null response changes nothing.
        if (bean != null) {
            if (bean.size() == 0) {
                // An empty page hides the list and shows the empty stub only when nothing has
                // loaded yet; an empty later page leaves the existing rows shown.
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(bean);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }

            // The adapter and layout manager are created on the first response and show the whole
            // accumulated list. Later responses notify the same adapter.
            if (adapter == null) {
                adapter = new SelectAddressAdapter(mActivity, list, R.layout.item_address_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen triggers a reload from page 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refresh();
        }
    }
}
