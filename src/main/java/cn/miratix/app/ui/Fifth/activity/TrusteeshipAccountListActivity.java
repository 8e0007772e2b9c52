/*
 * Shows one currency's balance and paged records for the account kind chosen by the int extra
 * "type" (0, 1 or 2), mapped onto the string method "0", "1" or "2". initData reads the
 * serializable "dataBean", wires pull-to-refresh and load-more, then asks the presenter for filter
 * options (assetsChooseList) and the first page (oneCurrencyList). The presenter answers through
 * setResult, which fills selectList for the filter dialog, and setCurrencyList, which updates the
 * header texts and appends rows to list. The fields page, selectType and list are shared by every
 * request path: refresh clears and restarts at page 0, and loadMore advances page. Row taps and
 * the action buttons open other screens, carrying dataBean and method.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.CurrencyAccountAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.OneCurrencyList;
import cn.miratix.app.bean.OneDealDetail;
import cn.miratix.app.bean.SelectRecord;
import cn.miratix.app.dialog.SelectAccountRecordDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserAccountPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserAccountView;
import cn.miratix.app.utils.Des3Util;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrusteeshipAccountListActivity extends BaseActivity<UserAccountPresenter> implements View.OnClickListener, OnListItemClickListener, UserAccountView {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_tyoe)
    TextView tv_tyoe;
    @BindView(R.id.tv_freeze)
    TextView tv_freeze;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_totalAssets)
    TextView tv_totalAssets;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_coinage)
    TextView tv_coinage;
    @BindView(R.id.tv_carry)
    TextView tv_carry;
    @BindView(R.id.tv_rotation)
    TextView tv_rotation;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private CurrencyAccountAdapter adapter;
    private SelectAccountRecordDialog dialog;
    /**
     * Page index sent with each list request; refresh sets it to 0 and loadMore increments it.
     */
    private int page = 0;
    /**
     * Filter options appended by setResult and handed by reference to the filter dialog when it is
     * first built.
     */
    private List<SelectRecord> selectList = new ArrayList<>();
    /**
     * Rows accumulated across pages; the adapter is built over this same list, so clearing or
     * appending and then notifying updates the RecyclerView, and onItemClick indexes it by row
     * position.
     */
    private List<OneCurrencyList.DataResult.Data> list = new ArrayList<>();

    /**
     * Account kind code, set from type in initData, sent encoded with both presenter requests and
     * passed on to the detail and rotation screens.
     */
    private String method = "0";
    /**
     * Current record filter, sent encoded with each list request; the filter dialog's submit
     * callback replaces it.
     */
    private String selectType = "9999";
    /**
     * Account kind from the intent; a value outside 0–2 leaves the title at its initial text and
     * method at "0".
     */
    private int type = 0;
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_trusteeship_account_list);
    }

    @Override
    public void initIntent(Intent intent) {
        // A missing extra yields 0, the first case in the switches below.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // The initial value covers type values that match no case.
        String title = "托管账户";
        switch (type) {
            case 0:
                title = "托管账户";
                break;
            case 1:
                title = "法币账户";
                break;
            case 2:
                title = "矿场账户";
                break;
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public UserAccountPresenter initPresenter() {
        return new UserAccountPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // When the extra is absent, the logo and name stay unset, and the row-click, coinage and
        // carry handlers return early.
        dataBean = (MyAssetsBean.DataResult.GetMyAssetsList) getIntent().getSerializableExtra("dataBean");
        if (null != dataBean) {
            Glide.with(mActivity)
                    .load(dataBean.logo)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(iv_logo);
            tv_tyoe.setText(dataBean.coinName);
        }
        // Only type 0 keeps the coinage and carry buttons; types 1 and 2 hide them.
        switch (type) {
            case 0:
                method = "0";
                break;
            case 1:
                method = "1";
                tv_coinage.setVisibility(View.GONE);
                tv_carry.setVisibility(View.GONE);
                break;
            case 2:
                method = "2";
                tv_coinage.setVisibility(View.GONE);
                tv_carry.setVisibility(View.GONE);
                break;
        }
        // The spinner is closed after a fixed 1000 ms, however long the request takes; the
        // parameter shadows the field of the same name.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more ends after the same fixed 1000 ms delay, independent of the response.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Filter options are requested once; the first page follows with page 0 and the default
        // selectType.
        mPresenter.assetsChooseList(mActivity, Des3Util.encode(method));
        getData();
    }

    private void getData() {
        // The currency id, method and filter are passed through Des3Util.encode, while page is
        // passed as a plain int.
        mPresenter.oneCurrencyList(mActivity, Des3Util.encode(dataBean.currencyid), Des3Util.encode(method), page, Des3Util.encode(selectType));
    }

    /**
     * The list is emptied and the adapter notified before page is reset, so old rows vanish while
     * the new first page is loading.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    /**
     * page advances before the request, so after two load-mores the third request asks for page 2.
     */
    public void loadMore() {
        page++;
        getData();
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes list, the same list the adapter displays.
        if (null == dataBean) return;
        Intent intent = new Intent(mActivity, FinancialRecordDetailActivity.class);
        intent.putExtra("currencyName", dataBean.coinName);
        intent.putExtra("typeStr", list.get(position).typeStr);
        intent.putExtra("id", list.get(position).id);
        intent.putExtra("guess", list.get(position).guess);
        intent.putExtra("method", method);
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.tv_select, R.id.tv_coinage, R.id.tv_carry, R.id.tv_rotation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                // The first tap builds the dialog, registers the submit callback and gives it
                // selectList; later taps call showDialog on that instance.
                if (dialog == null) {
                    dialog = new SelectAccountRecordDialog(mActivity);
                    dialog.setOnGetListListener(new SelectAccountRecordDialog.OnGetListListener() {
                        @Override
                        public void submit(String selectType) {
                            // Qualified with the class name so the field is assigned, not the
                            // parameter; the new filter then reloads from page 0.
                            TrusteeshipAccountListActivity.this.selectType = selectType;
                            refresh();
                        }
                    });
                    dialog.setList(selectList);
                } else {
                    dialog.showDialog();
                }
                break;
            case R.id.tv_coinage:
                if (null == dataBean) return;
                Intent intent1 = new Intent(mActivity, CoinageActivity.class);
                intent1.putExtra("dataBean", dataBean);
                startActivity(intent1);
                break;
            case R.id.tv_carry:
                if (null == dataBean) return;
                Intent intent2 = new Intent(mActivity, CarryCurencyActivity.class);
                intent2.putExtra("dataBean", dataBean);
                startActivity(intent2);
                break;
            case R.id.tv_rotation:
                Intent intent3 = new Intent(mActivity, RotationActivity.class);
                // method is sent under the key "type", with dataBean as a second extra.
                intent3.putExtra("type", method);
                intent3.putExtra("dataBean", dataBean);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Left empty: this screen does not use the asset-list callback.
     */
    @Override
    public void setList(MyAssetsBean.DataResult data) {
    }

    @Override
    public void setCurrencyList(OneCurrencyList.DataResult data) {
        // Header texts are overwritten by every response, including later pages.
        if (null != data) {
            tv_freeze.setText(data.freeze);
            tv_ye.setText(data.ye);
            tv_totalAssets.setText(data.convertCny);
            List<OneCurrencyList.DataResult.Data> getList = data.getOneCurrencyList;
            // An empty page shows the empty view only when nothing has accumulated; if page 2
            // comes back empty after rows from earlier pages, the list stays visible.
            if (getList.size() == 0) {
                if (list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    viewStub.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows are appended to the accumulated list, and the adapter, built once over this
                // list, is notified each time.
                list.addAll(getList);
                refreshLayout.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
                // The adapter, layout manager and focus settings are set up once, on the first
                // non-empty page.
                if (adapter == null) {
                    adapter = new CurrencyAccountAdapter(mActivity, list, R.layout.item_trusteeship_list, this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                    rv_list.setFocusableInTouchMode(false);
                    rv_list.requestFocus();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Left empty: this screen does not use the detail callback.
     */
    @Override
    public void setDetail(OneDealDetail.DataResult data) {
    }

    @Override
    public void setResult(Map<String, String> map) {
        // A null or empty map adds nothing; otherwise each entry becomes one SelectRecord of key
        // and value, appended in the map's iteration order.
        if (null != map && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                selectList.add(new SelectRecord(entry.getKey(), entry.getValue()));
            }
        }
    }

    /**
     * 用户状态改变，需要对相应的字段进行刷新
     */
    @Subscribe
    public void updateUserState(UserState state) {
        if (null == state) {
            return;
        }

        // Only a state value of 10 reloads the list; every other value is ignored.
        if (state.state == 10) {
            refresh();
        }
    }
}
