/*
 * Shows the user's fish list under three tabs, with a summary header above it, and loads both
 * through the presenter. Choosing a tab sets the server type code and reloads from the first page.
 * Pull-to-refresh reloads from page 0, and load-more moves to the next page. Every path ends in
 * getData, and each page that comes back is appended by setUserMachineList to the list the adapter
 * reads. The page and type fields are read when a request is built, so callers set them before
 * calling getData. A row's tv_status click posts a turn-on request directly and reloads the list
 * when the server answers with code 0.
 */
package cn.miratix.app.ui.fourth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.MyFishAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.mvp.presenter.FishPresenter;
import cn.miratix.app.ui.fourth.mvp.view.FishView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyFishActivity extends BaseActivity<FishPresenter> implements View.OnClickListener, FishView, OnListItemClickListener {
    @BindView(R.id.tv_machineEffiency)
    TextView tv_machineEffiency;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_incomingToday)
    TextView tv_incomingToday;
    @BindView(R.id.tv_totalIncoming)
    TextView tv_totalIncoming;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private MyFishAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows from every loaded page. refresh clears it, setUserMachineList appends to it,
     * and the tv_status click reads a row from it by index.
     */
    private List<MyFishList.Data> list = new ArrayList<>();
    /**
     * Page index sent with each list request. It starts at 0, refresh resets it to 0, and loadMore
     * raises it before fetching.
     */
    private int page = 0;
    /**
     * Server type code for the list. It starts at 1 so the first load matches the first tab;
     * onTabSelected maps tab positions 0, 1 and 2 to codes 1, 0 and 2.
     */
    private int type = 1;

    List<Fragment> listFragment = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_fish);
    }

    @Override
    public FishPresenter initPresenter() {
        return new FishPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("我的鱼群")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("收益仓库")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        startActivity(new Intent(mActivity, EarnWarehouseActivity.class));
                    }
                })
                .create();
    }

    @Override
    public void initData() {
        // The order of these titles fixes the tab positions that onTabSelected turns into type
        // codes.
        List<String> titles = new ArrayList<>();
        titles.add("收益鱼群");
        titles.add("待产鱼群");
        titles.add("消失鱼群");

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles.get(i));
            tabLayout.addTab(tab);
        }

        // Only a change of selection reloads the list; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tapping the second tab (position 1) sets type 0, and refresh then asks
                // for page 0 with that code.
                switch (tab.getPosition()) {
                    case 0:
                        type = 1;
                        refresh();
                        break;
                    case 1:
                        type = 0;
                        refresh();
                        break;
                    case 2:
                        type = 2;
                        refresh();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh();

                // The spinner closes after a fixed 1000 ms, not when the response arrives. It can
                // therefore stop before or after the list changes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();//传入false表示刷新失败
                    }
                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                loadMore();

                // Load-more also ends on a 1000 ms timer, whether or not the next page has
                // arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore(); //传入false表示加载失败
                    }
                }, 1000);
            }
        });

        // The first load uses page 0 and type 1, before any tab event.
        getData();

        // The header figures are requested separately and arrive in setUserMachineIndexPage.
        mPresenter.getUserMachineIndexPage(mActivity);
    }

    /**
     * The list is cleared and the adapter notified before the request, so rows of the old type are
     * not shown while the new page loads. Because page is reset, the response is appended to an
     * empty list.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;

        getData();
    }

    /**
     * The page is raised before the request so getData sends the new value; after two load-mores
     * the request carries page 2.
     */
    public void loadMore() {
        page++;
        getData();
    }

    /**
     * Reads page and type at the moment of the call, so every caller must set them first.
     */
    private void getData() {
        mPresenter.getUserMachineList(mActivity, page, type);
    }

    /**
     * tv_look arrives through the view binding. tv_status arrives through the listener set on the
     * adapter, and its tag carries the row position.
     */
    @OnClick({R.id.tv_look})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look:
                startActivity(new Intent(mActivity, LeaseMainerActivity.class));
                break;
            case R.id.tv_status:
                // The tag must hold an Integer that indexes into list; the cast fails on any other
                // value.
                int position = (int) v.getTag();
                openUserTurnMachineOn(list.get(position).machineid);
                break;
        }
    }

    @Override
    public void setUserMachineIndexPage(UserMachineIndexPage.DataResult result) {
        if (result != null) {
            tv_machineEffiency.setText(result.machineEffiency + "/小时");
            tv_incomingToday.setText("今日收益 " + result.incomingToday + "枚");
            tv_totalIncoming.setText("总收益 " + result.totalIncoming + "枚");
        }
    }

    /**
     * A null result is ignored. An empty page shows the placeholder only when nothing is loaded
     * yet; otherwise the existing rows stay. The adapter over the whole list is built on the first
     * non-null result and notified on later ones.
     */
    @Override
    public void setUserMachineList(List<MyFishList.Data> data) {
        if (data != null) {
            if (data.size() == 0) {
                if (list.size() == 0) {
                    rv_list.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(data);
                rv_list.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }

            Log.e("获取列表数据", list.size() + ",,,,,");

            if (adapter == null) {
                adapter = new MyFishAdapter(mActivity, list, R.layout.item_fish_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                // The activity is the adapter's click listener, so row views reach onClick and its
                // tv_status case.
                adapter.setOnClickListener(this);

                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setNestedScrollingEnabled(false);
            // Runs on every non-null result, including an empty page.
            rv_list.requestFocus();
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataResult) {

    }

    @Override
    public void setMInerList(List<LeaseMainer.Data> data) {

    }

    @Override
    public void commitSuccess(String json) {

    }

    /**
     * 开启矿机
     *
     * @param machineId 矿机ID
     */
    private void openUserTurnMachineOn(String machineId) {
        // Both ids are encoded with Des3Util and sent under the keys userid and machineId.
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("machineId", Des3Util.encode(machineId));

        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoading("加载中...");
        // OkHttp calls these callbacks on a background thread, so the toast, the parsing and
        // refresh are posted to the main thread with AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/machine/userTurnMachineOn", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the loading dialog is hidden and a message is shown.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络请求失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                dismissLoading();

                // The body is read into a string once, before posting, and the posted task uses
                // only that string.
                final String json = response.body().string();
                LogUtils.e("开启矿机", json.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {

                        final BaseModel baseModel = JSON.parseObject(json.toString(), BaseModel.class);
                        if (baseModel != null) {
                            // Code 0 counts as success and calls refresh, so the list reloads from
                            // page 0 with the current type. Any other code only shows the server's
                            // message.
                            if (baseModel.getCode() == 0) {
                                refresh();
                            }

                            // The server message is shown on success and on failure alike.
                            ToastUtils.showToast(mActivity, baseModel.getMessage());

                        }
                    }
                });
            }
        });
    }

    /**
     * Item clicks from the adapter's listener argument arrive here and are ignored.
     */
    @Override
    public void onItemClick(View item, int position) {

    }

    @Override
    public void setCredit(Credit.DataResult dataResult) {

    }
}
