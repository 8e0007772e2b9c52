/*
 * Shows the details of one mining field project, lets the user choose a purchase count, and then
 * places and pays for an order. initData reads projectId from the intent and asks the presenter
 * for the details. setInfo stores the result in dataBean, fills the views and sets the minimum
 * count, and the minus and plus buttons recompute the total through getPrice. Tapping buy sends
 * users with no stored real name to authentication; for other users it opens a pay-mode dialog
 * whose submit calls commitOrder, which posts the order and opens the order detail screen with the
 * returned orderId. The password dialog built in initView calls payOrder for that orderId; on
 * success payOrder posts OrderState(101) on the bus and closes the screen.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.FieldOederMessage;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.SelectPayModeDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldView;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

/**
 * 挖矿详情
 */

public class MineFieldDetailActivity extends BaseActivity<MineFieldPresenter> implements View.OnClickListener, MineFieldView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_zet)
    TextView tv_zet;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_detail1)
    TextView tv_detail1;
    @BindView(R.id.tv_detail2)
    TextView tv_detail2;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_count_reduce)
    TextView tv_count_reduce;
    @BindView(R.id.tv_count_add)
    TextView tv_count_add;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_usdt)
    TextView tv_usdt;
    @BindView(R.id.tv_period)
    TextView tv_period;//合同周期
    @BindView(R.id.tv_trusteeship)
    TextView tv_trusteeship;//托管
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;//电费
    @BindView(R.id.tv_hashleave)
    TextView tv_hashleave;//剩余算力
    @BindView(R.id.tv_hashOne)
    TextView tv_hashOne;


    /**
     * Read from the intent and sent encoded to the presenter; commitOrder sends it again, encoded,
     * when an order is placed.
     */
    private String projectId = "";
    private SelectPayModeDialog dialog;
    private InputTransPwdDialog inputPwdDialog;
    /**
     * Null until setInfo receives data; getPrice and the pay-mode dialog read it, so they rely on
     * setInfo having run.
     */
    private MineFieldDetail.DataResult dataBean;
    /**
     * Minimum purchase count, computed in setInfo as hashstart divided by hashOne and truncated;
     * the minus button never goes below it.
     */
    private int number;
    /**
     * Filled from the coin list in setInfo and handed to the pay-mode dialog along with dataBean.
     */
    private List<MineFieldDetail.DataResult.Coin> coinList1 = new ArrayList<>();
    /**
     * Hash rate being bought, equal to hashOne times the current count; setInfo and getPrice
     * recompute it, and commitOrder sends it.
     */
    private String buyHashRate = "";//购买算力
    /**
     * Set from the commitOrder response; the password dialog reads it when submitted, so payment
     * targets the most recently created order.
     */
    private String orderId = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_mine_field_detail);
    }

    @Override
    public void initView() {
        // The dialog is created once; its callback reads the orderId field only at submit time,
        // not when the dialog is created.
        if (inputPwdDialog == null) {
            inputPwdDialog = new InputTransPwdDialog(mActivity);
            inputPwdDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {
                    payOrder(pwd, orderId);
                }
            });
        }
    }

    /**
     * Every value is Des3Util-encoded before posting, including the user id taken from
     * MyApplication.mID.
     */
    private void payOrder(String transaction_password, String orderId) {
        Map<String, String> map = new HashMap<>();
        //传输加密
        map.put("userId", Des3Util.encode(MyApplication.mID));
        map.put("orderId", Des3Util.encode(orderId));
        map.put("passWard", Des3Util.encode(transaction_password));
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/field/paymentField", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network callbacks do not run on the main thread, so UI work is posted back with
                // AsyncRun.runInMain.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                dismissLoading();
                // The body is read into a string here, before the main-thread post, because an
                // OkHttp response body can be consumed only once.
                final String responseText = response.body().string();
                LogUtils.e("用户下单购买", responseText.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(responseText, BaseModel.class);

                        if (baseModel != null) {
                            // Code 0 is success: the bus receives OrderState(101) and this screen
                            // closes. The server message is shown as a toast in every case where
                            // parsing succeeds.
                            if (baseModel.getCode() == 0) {
                                BusProvider.getInstance().post(new OrderState(101));
                                finish();
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });

    }

    /**
     * All values arrive already encoded by the caller in onClick; this method only maps them to
     * request keys.
     */
    private void commitOrder(String userId, String projectId, String number, String buyHashRate, String money, String currencyId) {
        Map<String, String> map = new HashMap<>();
        // 下单，成功后打开订单详情
        map.put("userId", userId);
        map.put("projectId", projectId);
        map.put("number", number);
        map.put("buyHashRate", buyHashRate);
        map.put("money", money);
        map.put("currencyId", currencyId);

        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/field/orderField", map, new okhttp3.Callback() {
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
            public void onResponse(Call call, final Response response) throws IOException {
                dismissLoading();

                final String responseText = response.body().string();
                LogUtils.e("用户下单购买", responseText.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        FieldOederMessage baseModel = JSON.parseObject(responseText, FieldOederMessage.class);
                        if (baseModel != null) {
                            // On success the returned orderId is saved in the field that payOrder
                            // later uses, and the order detail screen opens; any other code only
                            // shows the server message.
                            if (baseModel.getCode() == 0) {
                                if (baseModel != null && baseModel.data != null) {
                                    orderId = baseModel.data.orderId;
                                    startActivity(new Intent(mActivity, OrderDetailActivity2.class).putExtra("orderId", orderId)
                                    );
                                }
                            } else {
                                ToastUtils.showToast(mActivity, baseModel.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public MineFieldPresenter initPresenter() {
        return new MineFieldPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        // The presenter's reply comes back through setInfo.
        if (getIntent() != null) {
            projectId = getIntent().getStringExtra("projectId");
            mPresenter.getInfo(mActivity, Des3Util.encode(projectId));
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.tv_count_reduce, R.id.tv_count_add, R.id.tv_detail, R.id.tv_detail1, R.id.tv_detail2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_count_reduce:
                // The count is parsed from tv_count, which setInfo fills with an integer. Example:
                // hashstart 10 and hashOne 2 give a minimum of 5; pressing minus at 5 yields 4,
                // which is raised back to 5.
                int count = Integer.parseInt(tv_count.getText().toString().trim());
                count -= 1;
                if (count < number) {
                    count = number;
                }
                tv_count.setText("" + count);
                getPrice(AtyUtils.getText(tv_count));
                break;
            case R.id.tv_count_add:
                // This code sets no upper limit on the count.
                int count2 = Integer.parseInt(tv_count.getText().toString().trim());
                count2 += 1;
                tv_count.setText("" + count2);
                getPrice(AtyUtils.getText(tv_count));
                break;
            case R.id.tv_detail1:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_detail2:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_detail:
                startActivity(new Intent(mActivity, WebViewActivity.class)
                        .putExtra("type", 1));
                break;
            case R.id.tv_buy:
                // An empty stored real name counts as not verified, so the user is sent to
                // authentication instead of the pay dialog.
                if (TextUtils.isEmpty((String) SpUtils.getData(mActivity, "user_real_name", ""))) {
                    startActivity(new Intent(mActivity, AuthenticationActivity.class));
                } else {
                    // The first tap builds the dialog and passes the coin list and dataBean
                    // through setList; later taps only call showDialog on the existing dialog.
                    if (dialog == null) {
                        dialog = new SelectPayModeDialog(mActivity);
                        dialog.setOnGetListListener(new SelectPayModeDialog.OnGetListListener() {
                            @Override
                            public void submit(String payType, String virtual, String money) {
                                // The selected payType is sent as the currencyId parameter, and
                                // the count is read from tv_count at submit time.
                                commitOrder(Des3Util.encode(MyApplication.mID),
                                        Des3Util.encode(projectId),
                                        Des3Util.encode(AtyUtils.getText(tv_count)),
                                        Des3Util.encode(buyHashRate),
                                        Des3Util.encode(money),
                                        Des3Util.encode(payType));
                            }
                        });
                        dialog.setList(coinList1, dataBean);
                    } else {
                        dialog.showDialog();
                    }
                }
                break;
        }
    }

    private void getPrice(String count) {
        // The total is hashOne × price × count, followed by currencyName; for example hashOne 2,
        // price 3 and count 5 give 30. The same call also updates dataBean.number and sets
        // buyHashRate to hashOne × count, which is 10 in that example.
        String text = "<font color=\"#334A70\">总计:</font>" + BigDecUtils.multiply(BigDecUtils.multiply(dataBean.hashOne, dataBean.price), count)
                + dataBean.currencyName;
        tv_total.setText(Html.fromHtml(text));
        dataBean.number = AtyUtils.getText(tv_count);
        buyHashRate = BigDecUtils.multiply(dataBean.hashOne, count);
    }

    /**
     * Left empty: this screen uses only setInfo from the view callbacks.
     */
    @Override
    public void setList(List<MineField.Data> list) {

    }

    @Override
    public void setInfo(MineFieldDetail.DataResult dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;

            tv_name.setText(dataBean.name);
            tv_period.setText("合同周期：" + dataBean.period + "年");
            tv_trusteeship.setText(dataBean.trusteeship);
            tv_electricity.setText(dataBean.electricity);
            tv_hashleave.setText(dataBean.hashleave + "ksol/s");
            tv_kc.setText(dataBean.hashleave);
            tv_hashOne.setText("起投算力：" + dataBean.hashstart + "ksol/s");
            // percentage is treated as a fraction and scaled to a whole-number progress value,
            // truncated; for example "0.456" gives 45. A non-numeric value throws
            // NumberFormatException.
            float r = Float.parseFloat(dataBean.percentage);
            int progress = (int) (r * 100);
            progressBar.setProgress(progress);//进度
            // Example: hashstart "10" and hashOne "2" give 5.0, so the count starts at 5.
            number = (int) (Double.parseDouble(dataBean.hashstart) / Double.parseDouble(dataBean.hashOne));
            tv_count.setText(number + "");

            // Price of a single unit of hashOne, computed as hashOne × price.
            String value = BigDecUtils.multiply(dataBean.hashOne, dataBean.price);//USDT

            List<MineFieldDetail.DataResult.Coin> coinList = dataBean.coin;
            if (coinList != null && coinList.size() > 0) {
                // The equivalent amount in ZET divides the unit price by the first coin's price;
                // with no coins this line is skipped and tv_zet keeps its layout text.
                tv_zet.setText(BigDecUtils.divide1(value, coinList.get(0).price) + "ZET");
                coinList1.addAll(coinList);
            }

            dataBean.number = AtyUtils.getText(tv_count);

            // The initial total is the unit price times the minimum count, matching what getPrice
            // would compute for that count.
            String text = "<font color=\"#334A70\">总计:</font>" + BigDecUtils.multiply2(value, number + "") + dataBean.currencyName;
            tv_total.setText(Html.fromHtml(text));
            buyHashRate = BigDecUtils.multiply(this.dataBean.hashOne, AtyUtils.getText(tv_count));

            tv_usdt.setText("≈" + StringUtil.autoAppendZero(value, 1) + "USDT");

            // Status 2 means sold out, 3 closed and 0 not yet open, and each disables buying; any
            // other status leaves the buy button as laid out.
            if (dataBean.status.equals("2")) {
                tv_buy.setText("已售罄");
                tv_buy.setEnabled(false);
            } else if (dataBean.status.equals("3")) {
                tv_buy.setText("已关闭");
                tv_buy.setEnabled(false);
            } else if (dataBean.status.equals("0")) {
                tv_buy.setText("未开启");
                tv_buy.setEnabled(false);
            }
        }
    }

    /**
     * Left empty, like the other list and detail callbacks below, because this screen does not
     * display that data.
     */
    @Override
    public void setHeadInfo(MineFieldHeaderInfo.DataResult dataBean) {

    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult dataBean) {

    }

    @Override
    public void setFieldMillList(List<FieldMillList.Data> data) {

    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult dataResult) {

    }

    @Override
    public void setInvestList(List<UserInvestList.Data> data) {

    }

    @Override
    public void setInvest(UserInvestList2.DataResult dataBean) {

    }

    @Subscribe
    public void updateUserState(OrderState state) {

        if (state != null && state.state == 6) {
            finish();
        }
    }

}
