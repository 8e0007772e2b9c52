/*
 * Shows a merchant's profile and their open sell and buy offers, and places a buy or sell order
 * against one of them. The "userid" extra is passed to OtcPresenter.merchantOrderInfo, whose
 * result comes back through setDetail to fill the header and the two RecyclerViews. A click on a
 * row's buy or sell button opens DetailkSelectBuyDialog for that offer. The dialog's submit either
 * posts the order at once or first asks for a trade password through InputTransPwdDialog, and both
 * paths end in setPay. The order fields stored by the first dialog are the shared state that the
 * password dialog later reads.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.CloudPowerAdapter1;
import cn.miratix.app.adapter.CloudPowerAdapter2;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.MerchantOrderInfo;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.SellorBuyList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.DetailkSelectBuyDialog;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.first.mvp.presenter.OtcPresenter;
import cn.miratix.app.ui.first.mvp.view.OtcView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ImageUtils;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Of the OtcView callbacks shown here only setDetail does work; the others and onItemClick are
 * empty.
 */
public class MyBuyDetailActivity extends BaseActivity<OtcPresenter> implements OnListItemClickListener, View.OnClickListener, OtcView {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_countOrderNum)
    TextView tv_countOrderNum;
    @BindView(R.id.tv_thirtyDayOrder)
    TextView tv_thirtyDayOrder;
    @BindView(R.id.tv_orderRate)
    TextView tv_orderRate;
    @BindView(R.id.tv_pass_time)
    TextView tv_pass_time;
    @BindView(R.id.ll_sell)
    LinearLayout ll_sell;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_list2)
    RecyclerView rv_list2;

    private CloudPowerAdapter1 adapter;
    private CloudPowerAdapter2 adapter1;
    private int page = 0;

    //出售中
    private List<SellorBuyList> sellLists = new ArrayList();
    //购买中
    private List<SellorBuyList> buyLists = new ArrayList();
    private DetailkSelectBuyDialog dialog;
    private InputTransPwdDialog inputDialog;

    /**
     * These hold the last values submitted by the selection dialog, so the password dialog's
     * callback can send the same order. Every selection submit overwrites them.
     */
    private String countStr = "";
    private String typeStr = "";
    private String orderIdStr = "";
    private String priceStr = "";
    private String orderTypeStr = "0";
    /**
     * This value is passed as the trade password argument when the selected order type is "0", so
     * that path never prompts for a password.
     */
    private String payTypeStr = "9999";
    private String userid = "";
    private String orderType = "0";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_my_buy_detail);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("详情")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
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
        if (getIntent() != null) {
            // The merchant id comes from the launching intent. setPay reuses it to reload the
            // offers after a successful order.
            userid = getIntent().getStringExtra("userid");
            mPresenter.merchantOrderInfo(mActivity, userid);
        }
        // Each dialog is created and given its listener only if it does not exist yet, so each is
        // set up once per activity instance.
        if (dialog == null) {
            dialog = new DetailkSelectBuyDialog(mActivity);
            dialog.setOnGetListListener(new DetailkSelectBuyDialog.OnGetListListener() {
                @Override
                public void submit(String count, String type, String orderId, String price, String orderType) {
                    countStr = count;
                    typeStr = type;
                    orderIdStr = orderId;
                    priceStr = price;
                    orderTypeStr = orderType;
                    // Order type "0" posts immediately. Any other type keeps the values in the
                    // fields above and waits for the password dialog, whose submit reuses them.
                    if (orderType.equals("0")) {
                        setPay(count, type, orderId, price, orderType, payTypeStr);
                    } else {
                        if (null != inputDialog) {
                            inputDialog.showDialog();
                        }
                    }
                }
            });
        }
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String tradpassword) {
                    // This reads the fields saved by the selection dialog, so it only sends a real
                    // order after that dialog has submitted at least once.
                    setPay(countStr, typeStr, orderIdStr, priceStr, orderTypeStr, tradpassword);
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void setOtcList(List<OtcPageListBean.Data> data, String orderType) {

    }

    @Override
    public void cancelOrderSuccess(String orderId) {

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataResult) {

    }

    @Override
    public void setBuyDellList(List<OtcPageListBean.Data> data) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {

    }

    @Override
    public void onClick(View view) {
        // Without a stored real name, any click opens AuthenticationActivity and returns before a
        // dialog can open.
        String realName = (String) SpUtils.getData(mActivity, "user_real_name", "");
        if (TextUtils.isEmpty(realName)) {
            startActivity(new Intent(mActivity, AuthenticationActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_buy:
                //买入
                int position = (int) view.getTag();
                if (null != dialog) {
                    dialog.show(sellLists.get(position), "0");
                }
                break;
            case R.id.tv_sell:
                // The sell button indexes the buy offers and passes "1" to the dialog.
                int postion = (int) view.getTag();
                if (null != dialog) {
                    dialog.show(buyLists.get(postion), "1");
                }
                break;
        }
    }

    /**
     * 下单
     *
     * @param orderid 订单id
     */
    public void setPay(String quantityOrPrice, String type, String orderid, String price, String orderType, String tradePassword) {
        // Every value, including the current user's id from MyApplication.mID, is encoded with
        // Des3Util before it goes into the form map.
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("quantityOrPrice", Des3Util.encode(quantityOrPrice));
        params.put("type", Des3Util.encode(type));
        params.put("orderid", Des3Util.encode(orderid));
        params.put("price", Des3Util.encode(price));
        params.put("orderType", Des3Util.encode(orderType));
        params.put("tradpassword", Des3Util.encode(tradePassword));
        showLoading("加载中...");
        // Both callbacks post their UI work through AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/BuyOrSellSubmit", params, new okhttp3.Callback() {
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
                String str = response.body().string();
                LogUtils.e("我要买/我要卖订单", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // A code of 0 counts as success and reloads merchantOrderInfo for the same
                        // userid. The server message is toasted for every reply that parses to a
                        // non-null model, whether or not it succeeded.
                        BaseModel baseModel = JSON.parseObject(str.toString(), BaseModel.class);
                        if (baseModel != null) {
                            if (baseModel.getCode() == 0) {
                                //刷新列表
                                mPresenter.merchantOrderInfo(mActivity, userid);
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setDetail(MerchantOrderInfo.DataResult dataResult) {
        if (dataResult != null) {
            //头像
            ImageUtils.loadAvatar(iv_logo, dataResult.icon);
            //昵称
            tv_nickname.setText(dataResult.nickname);
            tv_time.setText(dataResult.sj);
            tv_countOrderNum.setText(dataResult.countOrderNum + "次");
            tv_thirtyDayOrder.setText(dataResult.thirtyDayOrder + "次");
            tv_orderRate.setText(dataResult.orderRate);
            // The cast applies to the parsed double before the division, so this is integer
            // division and the remainder is dropped. For example, passSj "150" gives 150 / 60 = 2,
            // shown as "2分钟".
            tv_pass_time.setText(((int) Double.parseDouble(dataResult.passSj) / 60) + "分钟");
            // Ranks "1" to "5" each pick a drawable. Any other value leaves iv_rank's current
            // image unchanged.
            if (dataResult.rank.equals("1")) {
                iv_rank.setImageResource(R.drawable.icon_level);
            } else if (dataResult.rank.equals("2")) {
                iv_rank.setImageResource(R.drawable.my_level_two);
            } else if (dataResult.rank.equals("3")) {
                iv_rank.setImageResource(R.drawable.my_level_three);
            } else if (dataResult.rank.equals("4")) {
                iv_rank.setImageResource(R.drawable.my_level_four);
            } else if (dataResult.rank.equals("5")) {
                iv_rank.setImageResource(R.drawable.my_level_five);
            }

            List<SellorBuyList> sellList = dataResult.sellList;
            // A section is only filled and shown when its list is non-empty. An empty or null list
            // clears the backing list and hides the section.
            if (null != sellList && sellList.size() > 0) {
                sellLists.clear();
                sellLists.addAll(sellList);
                //出售中
                ll_sell.setVisibility(View.VISIBLE);
                // The adapter receives the response list, while sellLists holds the same items in
                // the same order. Because of this, the position tags read in onClick index the
                // right offer. A new adapter is built on every reload.
                adapter = new CloudPowerAdapter1(mActivity, sellList, R.layout.item_online_buy_list, this);
                rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter.setOnClickListener(this);
                rv_list.setAdapter(adapter);
                rv_list.setNestedScrollingEnabled(false);
                rv_list.requestFocus();
            } else {
                sellLists.clear();
                ll_sell.setVisibility(View.GONE);
            }
            List<SellorBuyList> buyList = dataResult.buyList;
            //购买中
            if (null != buyList && buyList.size() > 0) {
                buyLists.clear();
                buyLists.addAll(buyList);
                ll_buy.setVisibility(View.VISIBLE);
                // The buy offers follow the same pattern. adapter1 routes its button clicks to
                // onClick, which reads buyLists.
                adapter1 = new CloudPowerAdapter2(mActivity, buyList, R.layout.item_online_sell_list, this);
                rv_list2.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter1.setOnClickListener(this);
                rv_list2.setAdapter(adapter1);
                rv_list2.setNestedScrollingEnabled(false);
                rv_list2.requestFocus();
            } else {
                buyLists.clear();
                ll_buy.setVisibility(View.GONE);
            }
        }
    }
}
