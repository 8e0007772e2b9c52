/*
 * Drives one OTC trading-hall screen whose mode comes from the constructor's type: 0 shows the
 * user's own listings with a form for posting a new order, and 1 shows the first buy list so the
 * user can trade on a listed order. OtcTradePresenter does the loading: otcIndexPageHeard answers
 * through setOtcMainHead, which fills the header, payment checkboxes and quantity choices, and
 * getOtctradsocket answers through setOtcMain, which rebuilds the order list. Both posting
 * (commit) and trading (commit1) wait for the trade password from InputTransPwdDialog, whose
 * callback picks the request from type and selectType, set by onClick just before the dialog is
 * shown. Each request passes every field through Des3Util.encode, parses the reply into BaseModel
 * on the main thread, and reloads when the code is 0.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.adapter.BBTraderAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.OrderList;
import cn.miratix.app.bean.OtcIndexPageHeard;
import cn.miratix.app.bean.OtcTradsocke;
import cn.miratix.app.bean.SelectRecord;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.SelectAccountRecordDialog;
import cn.miratix.app.dialog.SelectOtcPayDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.activity.OtcSellOrderDetailActivity;
import cn.miratix.app.ui.fourth.mvp.presenter.OtcTradePresenter;
import cn.miratix.app.ui.fourth.mvp.view.OtcTradeView;
import cn.miratix.app.utils.DecimalDigitsInputFilter;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class TradeHallBuySellFragment extends BaseFragment<OtcTradePresenter> implements OnListItemClickListener, View.OnClickListener, OtcTradeView {
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_pricegrade)
    TextView tv_pricegrade;
    @BindView(R.id.tv_szetPrice)
    TextView tv_szetPrice;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_cny)
    TextView tv_cny;
    @BindView(R.id.tv_min_max)
    TextView tv_min_max;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.cb_ali)
    CheckBox cb_ali;
    @BindView(R.id.cb_wexin)
    CheckBox cb_wexin;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_cnyToday)
    TextView tv_cnyToday;
    @BindView(R.id.tv_cnyMaxToday)
    TextView tv_cnyMaxToday;
    @BindView(R.id.tv_totalToday)
    TextView tv_totalToday;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cb_usdt)
    CheckBox cb_usdt;
    @BindView(R.id.viewStub)
    ViewStub viewStub;//引入的布局资源


    /**
     * Recreated on every list response in setOtcMain, so it stays null until the first non-empty
     * list arrives; refresh guards it for that reason.
     */
    private BBTraderAdapter adapter;
    /**
     * Backing rows shared with the adapter; a row button's view tag indexes into it, so it must
     * not change between a tap and the later commit1.
     */
    private List<OrderList> list = new ArrayList<>();
    private List<OtcIndexPageHeard.DataResult.PriceGradeList> pricegradeList;
    private List<OtcTradsocke.DataResult.BuyList> buyLists;
    /**
     * Quantity choices for SelectAccountRecordDialog, rebuilt from priceGradeList on each header
     * response.
     */
    private List<SelectRecord> selectList = new ArrayList<>();
    private SelectAccountRecordDialog dialog;
    private String nick_name = "";
    private String phone = "";
    /**
     * Last non-empty text of et_price; it keeps its old value when the field is cleared, which is
     * why the quantity callback can still compute a total.
     */
    private String priceStr = "";
    private InputTransPwdDialog inputDialog;
    private SelectOtcPayDialog otcPayDialog;
    /**
     * Trade type sent by commit1: set to 4 for a tapped row in mode 0 and 1 in mode 1.
     */
    private String transactionType = "1";
    /**
     * Must be set before inputDialog is shown, because the password callback and the commit1 reply
     * both read it.
     */
    private String selectType = "0";//用于区分点击事件是否一键挂单
    /**
     * Row captured on the last row-button tap; commit1 reads price, quantity, ids and payment
     * fields from it.
     */
    private OrderList orderList;
    /**
     * Header data; null until the first setOtcMainHead, and onClick for ll_buy returns silently
     * while it is null.
     */
    private OtcIndexPageHeard.DataResult dataResult = null;
    /**
     * Read by initData, the password callback, onClick and setOtcMain; a value other than 0 or 1
     * leaves both layouts as inflated and makes those switches do nothing.
     */
    private int type;


    /**
     * Stores the mode only in a field, not in fragment arguments.
     */
    public TradeHallBuySellFragment(int type) {
        this.type = type;
    }

    @Override
    public OtcTradePresenter initPresenter() {
        return new OtcTradePresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root view gets no layout parameters from the
        // container.
        return View.inflate(mActivity, R.layout.fragment_trade_hall1_buy_sell, null);
    }

    /**
     * Order matters: name and phone are loaded before any request needs them, the password dialog
     * exists before a tap can show it, and the header request goes out before the list request.
     */
    @Override
    public void initData() {
        et_price.setFocusable(true);
        et_price.requestFocus();
        nick_name = (String) SpUtils.getData(mActivity, "user_name", "");
        phone = (String) SpUtils.getData(mActivity, "user_phone", "");
        switch (type) {
            case 0:
                ll_layout1.setVisibility(View.VISIBLE);
                ll_layout2.setVisibility(View.GONE);
                tv_title.setText("我的挂单");
                break;
            case 1:
                ll_layout1.setVisibility(View.GONE);
                ll_layout2.setVisibility(View.VISIBLE);
                tv_title.setText("挂单自选");
                break;
        }

        // Created once and reused, so its callback always reads the current type and selectType
        // rather than values captured at creation.
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {
                    switch (type) {
                        case 0:
                            //usdt一键挂单
                            if (selectType.equals("0")) {
                                commit(pwd);

                            }
                            //点击Usdt交易
                            else if (selectType.equals("1")) {
                                commit1(pwd);
                            }
                            break;
                        case 1:
                            //点击Usdt交易

                            commit1(pwd);
                            break;
                    }
                }
            });
        }

        //刷新头部
        mPresenter.otcIndexPageHeard(mActivity);

        // Starts checked, so commit sends trustee 1 unless the user unchecks it.
        cb_usdt.setChecked(true);
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    priceStr = s.toString();
                    if (!TextUtils.isEmpty(AtyUtils.getText(tv_number))) {
                        String price = StringUtil.autoAppendZero(Double.parseDouble(priceStr) * Double.parseDouble(AtyUtils.getText(tv_number)) * Double.parseDouble(dataResult.usdtPrice) + "", 2);
                        tv_total_amount.setText("金额:" + price + "CNY");
                    } else {
                        tv_total_amount.setText("金额:" + "0.00" + "CNY");
                    }
                } else {
                    tv_total_amount.setText("金额:" + "0.00" + "CNY");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Limits typed prices to two decimal places, keeping parseDouble input in a plain decimal
        // form.
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // The checkbox has already toggled when this runs, so it is unchecked again when the
        // header says Alipay is unbound; with no header yet the toggle stands.
        cb_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataResult != null && dataResult.zfb.equals("0")) {
                    ToastUtils.showToast(mActivity, "未绑定支付宝");
                    cb_ali.setChecked(false);
                }
            }
        });
        cb_wexin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataResult != null && dataResult.wx.equals("0")) {
                    ToastUtils.showToast(mActivity, "未绑定微信");
                    cb_wexin.setChecked(false);
                }
            }
        });
        // The spinner is closed after a fixed 1000 ms whether or not the requests have returned.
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
        // Load-more is off because each response replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    /**
     * Clears and notifies first so old rows vanish at once, before the new response arrives.
     */
    public void refresh() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        mPresenter.getOtctradsocket(mActivity);
    }

    /**
     * Reloads both the list and the header; the null check lets it be called before the presenter
     * exists.
     */
    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.getOtctradsocket(mActivity);
            mPresenter.otcIndexPageHeard(mActivity);
        }
    }

    /**
     * The ll_buy checks run in a fixed order: empty price, missing header, price outside min to
     * max, then empty quantity; each failure stops before the password dialog opens.
     */
    @Override
    @OnClick({R.id.ll_number, R.id.ll_buy})
    public void onClick(View v) {
        String num = "0";
        switch (v.getId()) {
            case R.id.ll_buy:
                num = AtyUtils.getText(tv_number);
                String price = AtyUtils.getText(et_price);
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showToast(mActivity, "请输入参考市价");
                    return;
                }
                if (dataResult == null) {
                    return;
                }
                // Bounds are inclusive: with min 6.8 and max 7.2, a price of 7.2 passes and 7.5 is
                // rejected.
                if (Double.parseDouble(price) < Double.parseDouble(dataResult.min) || Double.parseDouble(price) > Double.parseDouble(dataResult.max)) {
                    ToastUtils.showToast(mActivity, "今日参考价不在范围内");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showToast(mActivity, "请选择购买数量");
                    return;
                }
                // Marks the next password entry as a new posting, so the callback calls commit in
                // mode 0.
                selectType = "0";
                if (inputDialog != null) {
                    inputDialog.showDialog();
                }
                break;
            case R.id.ll_number:
                // On the first tap the dialog is built, wired and given selectList; later taps
                // reuse that instance.
                if (dialog == null) {

                    dialog = new SelectAccountRecordDialog(mActivity);
                    dialog.setOnGetListListener(new SelectAccountRecordDialog.OnGetListListener() {
                        @Override
                        public void submit(String msg) {
                            // Recomputes the total with the chosen quantity, the same way as the
                            // price watcher.
                            tv_number.setText(msg);
                            if (!TextUtils.isEmpty(priceStr)) {
                                String price = StringUtil.autoAppendZero(Double.parseDouble(priceStr) * Double.parseDouble(AtyUtils.getText(tv_number)) * Double.parseDouble(dataResult.usdtPrice) + "", 2);
                                Log.e("priceStr11111111", price + "sssssss");
                                tv_total_amount.setText("金额:" + price + "CNY");
                            } else {
                                tv_total_amount.setText("金额:" + "0.00" + "CNY");
                            }
                        }
                    });
                    dialog.setList(selectList);
                } else {
                    dialog.showDialog();
                }
                break;
            // Row buttons reach here through adapter.setOnClickListener(this), with the row
            // position in the view tag.
            case R.id.tv_sell:
                // list item button, position stored in the view tag
                int position = (int) v.getTag();
                orderList = list.get(position);

                // In mode 1 only transactionType changes; selectType keeps whatever value it had
                // before.
                switch (type) {
                    case 0:
                        transactionType = "4";
                        selectType = "1";
                        break;
                    case 1:
                        transactionType = "1";
                        break;
                }
                if (inputDialog != null) {
                    inputDialog.showDialog();
                }
                break;
        }

    }

    //购买
    private void commit(String trad) {
        // Posts a new order from the form: price and quantity from the views, currency id from the
        // header, wxpay 1 or 0, alipay 2 or 0, and bankpay always 0.
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("type", Des3Util.encode("0"));
        map.put("price", Des3Util.encode(AtyUtils.getText(et_price)));
        map.put("quantity", Des3Util.encode(AtyUtils.getText(tv_number)));
        map.put("currid", Des3Util.encode(dataResult.szetId));
        map.put("tradpassword", Des3Util.encode(trad));
        map.put("wxpay", Des3Util.encode(cb_wexin.isChecked() ? "1" : "0"));
        map.put("alipay", Des3Util.encode(cb_ali.isChecked() ? "2" : "0"));
        map.put("bankpay", Des3Util.encode("0"));
        map.put("trustee", Des3Util.encode(cb_usdt.isChecked() ? "1" : "0"));
        map.put("phone", Des3Util.encode(phone));
        map.put("nickname", Des3Util.encode(nick_name));
        showLoading("加载中...");
        Log.e("选中的支付方式", cb_ali.isChecked() ? "1" : "0" + "./......");
        // OkHttp calls these callbacks off the main thread, so view and toast work goes through
        // AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/otc/otccommsion", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body can be read only once, so it is kept as a string for logging and
                // parsing.
                final String str = response.body().string();
                LogUtils.e("下单", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel model = JSON.parseObject(str.toString(), BaseModel.class);
                        if (model != null) {
                            // Only code 0 reloads the list; the server message is shown for any
                            // reply that parses.
                            if (model.getCode() == 0) {
                                refresh();
                            }
                            ToastUtils.showToast1(mActivity, model.getMessage());
                        }
                    }
                });
            }
        });

    }


    //交易
    private void commit1(String trad) {
        // Trades on the row saved by the last row-button tap; the price and quantity come from
        // that row, not from the form.
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("type", Des3Util.encode(transactionType));
        map.put("price", Des3Util.encode(orderList.price));
        map.put("quantity", Des3Util.encode(orderList.quantity));
        map.put("orderid", Des3Util.encode(orderList.orderid));
        map.put("tradpassword", Des3Util.encode(trad));
        map.put("bankpay", Des3Util.encode("0"));
        map.put("currid", Des3Util.encode(orderList.cid));
        map.put("trustee", Des3Util.encode(orderList.coinId));
        // Payment flags follow the row: a non-empty wx gives wxpay 1 and a non-empty zfb gives
        // alipay 2, otherwise 0.
        if (TextUtils.isEmpty(orderList.wx)) {
            map.put("wxpay", Des3Util.encode("0"));
        } else {
            map.put("wxpay", Des3Util.encode("1"));
        }
        if (TextUtils.isEmpty(orderList.zfb)) {
            map.put("alipay", Des3Util.encode("0"));
        } else {
            map.put("alipay", Des3Util.encode("2"));
        }
        map.put("phone", Des3Util.encode(phone));
        map.put("nickname", Des3Util.encode(nick_name));
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/otc/otctransaction", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，下单失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                final String str = response.body().string();
                LogUtils.e("交易", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel model = JSON.parseObject(str.toString(), BaseModel.class);
                        if (model != null) {
                            if (model.getCode() == 0) {
                                // When selectType is 1 (a mode 0 row) only the list is reloaded;
                                // otherwise the order detail screen opens with the row's orderid
                                // and ordertype 1, and the list is refreshed.
                                if (selectType.equals("1")) {
                                    mPresenter.getOtctradsocket(mActivity);

                                } else {
                                    startActivity(new Intent(mActivity, OtcSellOrderDetailActivity.class).putExtra("orderId", orderList.orderid).putExtra("ordertype", "1"));
                                    refresh();
                                }
                            }
                            ToastUtils.showToast1(mActivity, model.getMessage());
                        }
                    }
                });
            }
        });

    }

    /**
     * Row taps do nothing; only row buttons lead to a trade, through onClick.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Mode 0 shows myOrderList and mode 1 shows the first entry of buyList; if there is no data
     * the empty view replaces the list.
     */
    @Override
    public void setOtcMain(OtcTradsocke.DataResult data) {
        if (data != null) {

            List<OrderList> myOrderList = data.myOrderList;
            List<OtcTradsocke.DataResult.BuyList> buyList = data.buyList;

            // Clearing before the switch means a response with no rows leaves the list empty
            // instead of stale.
            list.clear();
            switch (type) {
                case 0:
                    if (myOrderList != null && myOrderList.size() > 0) {
                        if (myOrderList != null && myOrderList.size() > 0) {
                            list.addAll(myOrderList);
                            adapter = new BBTraderAdapter(mActivity, list, type, R.layout.item_bb_transaction_list, this);
                            rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                            adapter.setOnClickListener(this);
                            rv_list.setAdapter(adapter);
                            rv_list.setFocusableInTouchMode(false);
                            rv_list.requestFocus();
                            viewStub.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);
                        } else {
                            viewStub.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }
                    } else {
                        viewStub.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (buyList != null && buyList.size() > 0) {
                        // Only the first buy group is used; any later groups in buyList are not
                        // shown.
                        List<OrderList> list1 = buyList.get(0).list;
                        if (list1 != null && list1.size() > 0) {
                            list.addAll(list1);
                            adapter = new BBTraderAdapter(mActivity, list, type, R.layout.item_bb_transaction_list, this);
                            rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                            adapter.setOnClickListener(this);
                            rv_list.setAdapter(adapter);
                            rv_list.setFocusableInTouchMode(false);
                            rv_list.requestFocus();
                            viewStub.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);

                        } else {
                            viewStub.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }
                    } else {
                        viewStub.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }

    /**
     * Replaces dataResult and the quantity choices together, so the price-range check and the
     * total both use the newest header.
     */
    @Override
    public void setOtcMainHead(OtcIndexPageHeard.DataResult data) {
        if (data != null) {
            selectList.clear();
            dataResult = data;
            pricegradeList = data.priceGradeList;
            // Each price grade becomes a SelectRecord with the grade value in both fields, so the
            // dialog shows and returns the same text.
            for (int i = 0; i < pricegradeList.size(); i++) {
                selectList.add(new SelectRecord(pricegradeList.get(i).pricegrade, pricegradeList.get(i).pricegrade));
            }
            String cny = "交易大厅昨天市价：<font color=\"#0060FF\">" + data.cny + "</font>CNY";
            tv_cny.setText(Html.fromHtml(cny));
            tv_min_max.setText("【$" + data.min + "~" + data.max + "】");
            tv_szetPrice.setText(Html.fromHtml("当前 <font color=\"#FFFFFF\">$" + data.szetPrice + "</font>"));
            String rate = "涨跌 <font color=\"#01FF9E\">" + data.rate + "%</font>";
            tv_rate.setText(Html.fromHtml(rate));
            et_price.setHint("$" + data.cnyYesToday + "(昨日均价)");
            // A value of 0 means the method is unbound and anything else means bound; this
            // overrides whatever the user had checked.
            if (!data.zfb.equals("0")) {
                cb_ali.setChecked(true);
            } else {
                cb_ali.setChecked(false);
            }
            if (!data.wx.equals("0")) {
                cb_wexin.setChecked(true);
            } else {
                cb_wexin.setChecked(false);
            }
            tv_pricegrade.setText(Html.fromHtml("买量 <font color=\"#FFFFFF\">" + data.buyNum + "</font>"));
            tv_cnyToday.setText(Html.fromHtml("均价(昨/今) <font color=\"#FFFFFF\">$" + data.cnyYesToday + "/" + data.cnyToday + "</font>"));
            tv_cnyMaxToday.setText(Html.fromHtml("最高(昨/今) <font color=\"#FFFFFF\">$" + data.cnyMaxYestoday + "/" + data.cnyMaxToday + "</font>"));
            tv_totalToday.setText(Html.fromHtml("成交(昨/今) <font color=\"#FFFFFF\">" + data.totalYesToday + "/" + data.totalToday + "</font>"));
        }
    }

    /**
     * User info is not used on this screen.
     */
    @Override
    public void setUserInfo(UserInfoBean.DataResult result) {

    }
}
