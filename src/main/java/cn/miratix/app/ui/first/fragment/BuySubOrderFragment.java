/*
 * Lists OTC listings for one currency with pull-to-refresh paging, and lets the user trade against
 * a listing or place a one-click buy. In initData the constructor's type decides which order type
 * is submitted and which is queried, and these are always opposite values. Trading a listing goes
 * from tv_buy to SelectBuyDialog and then setPay; when orderType is "1", InputTransPwdDialog is
 * shown before setPay runs. The one-click path validates the ll_buy input, then goes through
 * payMethodDialog and confirmBuyDialog to buyOrder. The string fields hold what one dialog picked
 * until the next step uses it, and either POST reloads the list from page 0 when the server
 * answers with code 0.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.adapter.CloudPowerAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.ClickBuySubmitBean;
import cn.miratix.app.bean.MerchantOrderInfo;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.ConfirmBuyDialog;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.SelectBuyDialog;
import cn.miratix.app.dialog.SelectPayMethodDialog1;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.first.activity.MyBuyDetailActivity;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.OtcPresenter;
import cn.miratix.app.ui.first.mvp.view.OtcView;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 我要买
 */
@SuppressLint("ValidFragment")
public class BuySubOrderFragment extends BaseFragment<OtcPresenter> implements OnListItemClickListener, View.OnClickListener, OtcView {

    @BindView(R.id.tv_select)
    TextView tv_select;//切换
    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    /**
     * Currency id sent with list queries and handed to confirmBuyDialog when a payment method is
     * chosen.
     */
    private String currencyid;
    private String coinName;
    private int type;
    private CloudPowerAdapter adapter;
    private List<OtcPageListBean.Data> list = new ArrayList<>();
    private int page = 0;
    private int buyType = 0;//0 金额 1数量
    private SelectBuyDialog dialog;
    private ConfirmBuyDialog confirmBuyDialog;
    private SelectPayMethodDialog1 payMethodDialog;
    /**
     * Order type sent with submissions and given to the adapter; "0" submits right after
     * SelectBuyDialog, while "1" asks for the trade password first.
     */
    private String orderType = "0";
    private InputTransPwdDialog inputDialog;
    /**
     * Amount or quantity typed in et_count, captured only by a click on ll_buy that passes
     * validation and later passed to confirmBuyDialog.setPay.
     */
    private String numberOrPrice = "";
    private String payTypeStr = "9999";
    /**
     * countStr, typeStr, orderIdStr and priceStr keep the SelectBuyDialog choice until the
     * password dialog submits, because setPay runs only then when orderType is "1".
     */
    private String countStr = "";
    private String typeStr = "";
    private String orderIdStr = "";
    private String priceStr = "";
    /**
     * Order type used to query the list; initData sets it opposite to orderType.
     */
    private String orderTypeStr = "1";
    private String real_name ="";
    private OtcPageListBean.Data dataBean = null;
    /**
     * false means buying by CNY amount (buyType 0) and true means buying by coin quantity (buyType
     * 1); tv_select flips both together.
     */
    private boolean isSelect = false;

    /**
     * Upper limit for quantity mode, taken from setOtcList; it stays empty until the server sends
     * a non-empty value, and while it is empty every quantity is rejected.
     */
    private String maxQuantityStr = "";


    //币种名称
    public BuySubOrderFragment(String currencyid ,String coinName, int type) {
        this.currencyid = currencyid;
        this.coinName = coinName;
        this.type = type;
    }

    @Override
    public View initFragment(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return View.inflate(mActivity, R.layout.fragment_buy_sub_order, null);
    }

    @Override
    public OtcPresenter initPresenter() {
        return new OtcPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {

        // Type 1 submits "0", queries "1" and shows the header; type 2 swaps both values and hides
        // the header; any other type keeps the field defaults "0" and "1" and leaves the header as
        // laid out.
        switch (type){
            case 1://购买区
                orderType = "0";
                orderTypeStr = "1";
                ll_header.setVisibility(View.VISIBLE);
                break;
            case 2://出售区
                orderType = "1";
                orderTypeStr = "0";
                ll_header.setVisibility(View.GONE);
                break;
        }

        // Each dialog is built once behind a null check, so its listener is not registered again
        // if initData runs a second time.
        if (dialog == null){

            dialog = new SelectBuyDialog(mActivity);

            dialog.setOnGetListListener(new SelectBuyDialog.OnGetListListener() {
                @Override
                public void submit(String count, String type, String orderId, String price) {
                    countStr = count;
                    typeStr = type;
                    orderIdStr = orderId;
                    priceStr = price;
                    Log.e("购买价格",priceStr+"m,m,m,m,");
                    // With orderType "0" the order is submitted at once, with "9999" sent in the
                    // trade-password slot; otherwise the choice is kept in the fields above and
                    // submitted after the password dialog.
                    if (orderType.equals("0")){
                        setPay(count,type,orderId,price,orderType,"9999");
                    } else {
                        if (inputDialog != null) {
                            inputDialog.showDialog();
                        }
                    }
                }
            });
        }

        if (confirmBuyDialog == null){

            confirmBuyDialog = new ConfirmBuyDialog(mActivity);

            confirmBuyDialog.setOnGetListListener(new ConfirmBuyDialog.OnGetListListener() {
                @Override
                public void submit(ClickBuySubmitBean.DataResult bean) {
                    if (bean != null){
                        buyOrder(bean);
                    }
                }
            });
        }

        if (payMethodDialog == null){

            payMethodDialog = new SelectPayMethodDialog1(mActivity);

            payMethodDialog.setOnGetListListener(new SelectPayMethodDialog1.OnGetListListener() {
                @Override
                public void submit(String id) {
                    Log.e("获取币种id",currencyid);
                    // payMethodDialog is shown only from the ll_buy branch, so numberOrPrice and
                    // buyType here are that click's validated entry and mode.
                    confirmBuyDialog.setPay(mActivity,id, currencyid,numberOrPrice,buyType);
                }
            });
        }

        if (inputDialog == null){
            inputDialog = new InputTransPwdDialog(mActivity);
            
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {

                    // Combines the values stored by SelectBuyDialog with the entered password.
                    setPay(countStr,typeStr,orderIdStr,priceStr,orderType,pwd);

                }
            });
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The spinner is closed after a fixed one second, not when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                },1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                },1000);
            }
        });
        getData();
    }

    /**
     * 点击购买
     * @param count 数量
     * @param type 类型
     * @param orderId 子订单id
     * @param orderType 订单类型
     */
    public void setPay(String count, String type, String orderId, String price,
                       String orderType, String tradpassword){

        // Every value, including the user id from MyApplication.mID, goes through Des3Util.encode
        // before the POST.
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));//用户id
        map.put("quantityOrPrice", Des3Util.encode(count));//认购总额
        map.put("type", Des3Util.encode(type));//0是数量 1是金额
        map.put("orderid", Des3Util.encode(orderId));//挂单id
        map.put("price", Des3Util.encode(price));//价格
        map.put("orderType", Des3Util.encode(orderType));//交易类型
        map.put("tradpassword", Des3Util.encode(tradpassword));//支付密码

        // The loading indicator is removed in both the failure callback and the response callback.
        showLoading("加载中...");

        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/BuyOrSellSubmit", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so the toast and other UI work are
                // posted through AsyncRun.runInMain.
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
                // The body is read on the callback thread, and only the resulting string is handed
                // to the main thread for parsing.
                final String string = response.body().string();
                LogUtils.e("我要买/我要卖订单", string.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(string.toString(), BaseModel.class);
                        if (baseModel != null) {
                            // Code 0 reloads from page 0. The server message is toasted whether or
                            // not the code is 0, and a null parse result shows nothing.
                            if (baseModel.getCode() == 0) {
                                refresh();
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }

                });
            }
        });
    }

    /**
     * 一键购买
     * @param bean
     */
    private void buyOrder(ClickBuySubmitBean.DataResult bean) {

        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));//用户id
        map.put("quantity", Des3Util.encode(bean.quantity));//认购总额
        map.put("price", Des3Util.encode(bean.totalprice));//价格
        map.put("orderid", Des3Util.encode(bean.orderid));//挂单ID
        // All values come from the bean that ConfirmBuyDialog returns, not from the fragment's own
        // fields.
        map.put("payType", Des3Util.encode(bean.payType));//支付方式ID

        showLoading("加载中...");

        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/oneClickBuySubmit", map, new Callback() {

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
                final String string = response.body().string();
                LogUtils.e("一键购买", string.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(string, BaseModel.class);
                        if (baseModel != null) {
                            // On success the payment-method dialog is also closed before the
                            // reload.
                            if (baseModel.getCode() == 0) {
                                payMethodDialog.dismissDialog();
                                refresh();
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }

                });
            }
        });
    }


    private void getData(){
        // Queries by currency and orderTypeStr, each passed through Des3Util.encode, together with
        // the plain page number.
        mPresenter.getOtcList(mActivity,page, Des3Util.encode(currencyid),
                Des3Util.encode(orderTypeStr));
    }

    public void refresh() {
        // Empties the rows and notifies the adapter before requesting page 0, so the adapter never
        // shows rows that have already been removed.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        getData();
    }

    public void loadMore() {
        // The page is advanced before the request, so after a refresh the following pages are 1, 2
        // and so on.
        page++;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens MyBuyDetailActivity with the tapped row's userid.
        startActivity(new Intent(mActivity, MyBuyDetailActivity.class)
                .putExtra("userid",list.get(position).userid));
    }

    @OnClick({R.id.ll_buy,R.id.tv_select})
    @Override
    public void onClick(View v) {
        // Every click first checks the stored real name; if it is empty, the user is sent to
        // AuthenticationActivity and nothing else happens.
        real_name = (String) SpUtils.getData(mActivity, "user_real_name", "");
        if (TextUtils.isEmpty(real_name)){
            //去申请
            startActivity(new Intent(mActivity, AuthenticationActivity.class));
            return;
        }
        switch (v.getId()){
            case R.id.ll_buy:
                // 校验输入后选择支付方式
                numberOrPrice = AtyUtils.getText(et_count);
                // Empty input or a lone "." is rejected, with the message naming quantity or
                // amount according to isSelect.
                if (TextUtils.isEmpty(numberOrPrice) || numberOrPrice.equals(".")){
                    if (isSelect){
                        ToastUtils.showToast(mActivity, "请输入购买数量");
                        return;
                    }
                    ToastUtils.showToast(mActivity, "请输入购买金额");
                    return;
                }
                if (isSelect){
                    // Quantity mode needs a known maximum and accepts the entry only when
                    // BigDecUtils.GT holds for the maximum against the entry.
                    if (TextUtils.isEmpty(maxQuantityStr) || !BigDecUtils.GT(new BigDecimal(maxQuantityStr), new BigDecimal(numberOrPrice))){
                        ToastUtils.showToast(mActivity, "输入数量超出购买范围");
                        return;
                    }
                } else if (!(100.0 <= Double.parseDouble(numberOrPrice)) || !(Double.parseDouble(numberOrPrice) <= 50000.0)){
                    ToastUtils.showToast(mActivity, "输入金额超出购买范围");
                    return;
                }
                if (payMethodDialog != null) {
                    payMethodDialog.showDialog();
                }
                break;
            case R.id.tv_select:
                // Switches between amount mode (CNY unit, buyType 0) and quantity mode (coin name
                // unit, buyType 1); the labels and hint change, but et_count keeps whatever was
                // typed.
                if (isSelect){

                    tv_type.setText("CNY");
                    tv_select.setText("按数量购买");
                    et_count.setHint("￥100.00-￥50000.00");
                    isSelect = false;

                    buyType = 0;
                } else {
                    tv_type.setText(coinName);
                    tv_select.setText("按金额购买");
                    et_count.setHint("请输入购买数量");
                    isSelect = true;

                    buyType = 1;
                }
                break;
            // tv_buy is not in the @OnClick list; the fragment is also given to the adapter
            // through setOnClickListener, and this branch reads the row position from the view's
            // tag as an Integer.
            case R.id.tv_buy:
                int position = (int) v.getTag(); 

                // orderType "0" opens SelectBuyDialog with "1". orderType "1" opens it with "2",
                // but only after a second real-name check that offers AuthenticationActivity
                // through a hint dialog.
                if (orderType.equals("0")){
                    if (dialog != null) {
                        dialog.show(list.get(position),"1");
                    }
                }else if (orderType.equals("1")){
                    if (TextUtils.isEmpty((String)SpUtils.getData(mActivity,"user_real_name",""))){
                        new DefaultHintDialog(mActivity)
                                .showHintDialog2("取消","去申请","","买家支持支付宝、微信和银行卡向您付款，您需要添加相应的收",new ConfirmHintDialogListener() {
                                    @Override
                                    public void clickConfirmButton() {
                                        startActivity(new Intent(mActivity,AuthenticationActivity.class));
                                    }
                                });
                    } else {
                        dataBean = list.get(position);
                        if (dialog != null) {
                            dialog.show(list.get(position),"2");
                        }
                    }
                }

                break;

        }
    }

    @Override
    public void setOtcList(List<OtcPageListBean.Data> otcList, String maxQuantityStr) {
        if (otcList != null){

            // An empty maxQuantityStr keeps the previous maximum instead of clearing it.
            if (!TextUtils.isEmpty(maxQuantityStr)){
                this.maxQuantityStr = maxQuantityStr;
            }

            // An empty batch shows the empty view only while nothing is loaded, so an empty later
            // page leaves the existing rows visible.
            if (otcList.size() == 0){
                if (list.size() == 0){
                    viewStub.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            } else {

                list.addAll(otcList);
                rv_list.setVisibility(View.VISIBLE);
                viewStub.setVisibility(View.GONE);
            }
            // The adapter is created on the first response even when that response is empty. It
            // shares list by reference and receives orderType as initData set it, and later
            // responses only notify it.
            if (rv_list.getAdapter() == null) {
                adapter = new CloudPowerAdapter(mActivity,list, orderType,R.layout.item_my_buy_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter.setOnClickListener(this);
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            rv_list.setNestedScrollingEnabled(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setBuyDellList(List<OtcPageListBean.Data> list) {
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult result) {
    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> list) {
    }

    @Override
    public void setDetail(MerchantOrderInfo.DataResult dataResult) {
    }

    @Override
    public void cancelOrderSuccess(String orderId) {
    }


    /**
     * 支付刷新
     *
     * @param orderState
     */
    @Subscribe
    public void updateUserState(OrderState orderState) {
        if (null != orderState) {
            // Only state 10 reloads from page 0; any other state is ignored.
            if (orderState.state == 10) {
                refresh();
            }
        }
    }
}
