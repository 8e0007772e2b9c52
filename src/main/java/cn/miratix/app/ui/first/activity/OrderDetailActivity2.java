/*
 * Shows one order's details and, while the order is pending payment, lets the user choose how many
 * days of electricity to prepay before paying. The days come from three radio buttons (30, 60 or
 * 90) or from free text in et_day, and are kept as a string in days. Each change reruns jiesuan,
 * which shows the order total plus energyPrice times days. Pay asks for a transaction password in
 * InputTransPwdDialog and posts straight to the payment endpoint through OkHttpUtils. Cancel,
 * delete and the detail load go through OrderPresenter and its OrderView callbacks. Success
 * finishes the screen with RESULT_OK.
 */
package cn.miratix.app.ui.first.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.OderDetailBean;
import cn.miratix.app.bean.OrderBean;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.OrderPresenter;
import cn.miratix.app.ui.first.mvp.view.OrderView;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class OrderDetailActivity2 extends BaseActivity<OrderPresenter> implements View.OnClickListener, OrderView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_tab1)
    RadioButton btn_tab1;
    @BindView(R.id.btn_tab2)
    RadioButton btn_tab2;
    @BindView(R.id.btn_tab3)
    RadioButton btn_tab3;
    @BindView(R.id.et_day)
    EditText et_day;
    @BindView(R.id.tv_energyPrice)
    TextView tv_energyPrice;//电费
    @BindView(R.id.tv_hashOne)
    TextView tv_hashOne;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;//订单号
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;//订单状态
    @BindView(R.id.tv_period)
    TextView tv_period;//合约周期
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;//取消/删除
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;//付款
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_projectName)
    TextView tv_projectName;
    @BindView(R.id.tv_all_amount)
    TextView tv_all_amount;//合计
    @BindView(R.id.tv_all_amount1)
    TextView tv_all_amount1;//电费
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_tatal)
    TextView tv_tatal;//总计
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_paid_fee)
    LinearLayout ll_paid_fee;//已缴电费
    @BindView(R.id.ll_select_fee)
    LinearLayout ll_select_fee;//选择电费缴纳天数

    /**
     * Replaced by the "orderId" intent extra in initData.
     */
    private String orderId = "";
    /**
     * Null until getOrderDetailt runs; jiesuan and every button action read prices and the order
     * id from it.
     */
    private OderDetailBean.DataResult dataBean;
    /**
     * Set just before a payment to BigDecUtils.multiply(days, energyPrice): the electricity fee
     * only, without the order's own total.
     */
    private String totalPrice = "";
    /**
     * Day count as a string, parsed with Double.parseDouble in jiesuan and onClick. It starts at
     * "30" to match btn_tab1 being checked in initView.
     */
    private String days = "30";
    private InputTransPwdDialog inputPwdDialog;

    @Override
    public void initView() {
        // The check is set before the listeners are attached, so it fires no onCheckedChanged and
        // no jiesuan runs while dataBean is still null.
        btn_tab1.setChecked(true);
        btn_tab1.setOnCheckedChangeListener(this);
        btn_tab2.setOnCheckedChangeListener(this);
        btn_tab3.setOnCheckedChangeListener(this);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_order_detail2);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("订单详情")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {

        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            mPresenter.getOrderDetail(mActivity, Des3Util.encode(orderId));
            TextWatcher tw = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any non-empty text wins over the radio buttons. Unchecking them calls
                    // onCheckedChanged with isChecked false, which returns early, so days is not
                    // overwritten.
                    String typedDays = s.toString();
                    if (!TextUtils.isEmpty(typedDays)) {
                        btn_tab1.setChecked(false);
                        btn_tab2.setChecked(false);
                        btn_tab3.setChecked(false);
                        days = typedDays;
                    } else {
                        // Clearing the field makes days "0", so jiesuan shows the order total
                        // alone.
                        days = "0";
                    }
                    // jiesuan reads dataBean, so typing in et_day depends on the detail having
                    // loaded.
                    jiesuan();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The hint is set again when the text is empty or starts with "0"; it shows
                    // only while the field is empty.
                    if (s.toString().startsWith("0") || s.toString().equals("")) {
                        et_day.setHint("请输入电费缴纳天数(≥30）");
                    }
                }
            };
            et_day.addTextChangedListener(tw);
        }
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_tab1 || view.getId() == R.id.tv_tab2) {
            //0待付款，1已付款，2已取消,3已超时
            TextView textView = (TextView) view;
            // Dispatch is by the label getOrderDetailt gave the button. Cancel and delete go
            // through the presenter; pay runs the local payOrder below.
            if (textView.getText().toString().equals("取消订单")) {
                mPresenter.cancelOrder(mActivity, Des3Util.encode(dataBean.orderId));
            }
            if (textView.getText().toString().equals("删除订单")) {
                mPresenter.deleteOrder(mActivity, Des3Util.encode(dataBean.orderId));
            } else if (textView.getText().toString().equals("立即付款")) {
                // The two checks run in order: an empty day count first, then fewer than 30 days.
                // For example, typing "20" stops here with a toast and nothing is sent.
                if (TextUtils.isEmpty(days)) {
                    ToastUtils.showToast(mActivity, "请选择或输入电费缴纳天数");
                    return;
                }

                if (Double.parseDouble(days) < 30) {
                    ToastUtils.showToast(mActivity, "请输入电费缴纳天数(≥30）");
                    return;
                }
                // For example, days "30" and energyPrice "2.5" send the product 75 as the money,
                // while jiesuan's displayed total also adds dataBean.totalPrice.
                totalPrice = BigDecUtils.multiply(days, dataBean.energyPrice);
                Log.e("电费价格", totalPrice + "ssss");
                payOrder(mActivity, Des3Util.encode(dataBean.orderId), days, totalPrice);
            }

        }

    }

    /**
     * Opens the password dialog; the request is built only when the user submits. The body holds
     * the user id, order id, days, money and password, each Des3Util-encoded except order_id,
     * which the caller has already encoded.
     */
    public void payOrder(Context context, final String order_id, final String dayCount, final String momey) {
        inputPwdDialog = new InputTransPwdDialog(context);
        inputPwdDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
            @Override
            public void submit(String inputedPwd) {
                Map<String, String> params = new HashMap<>();
                params.put("userId", Des3Util.encode(MyApplication.mID));
                params.put("orderId", order_id);
                // Reads the days field when the password is submitted, not the dayCount argument.
                params.put("days", Des3Util.encode(days));
                params.put("money", Des3Util.encode(momey));
                params.put("passWord", Des3Util.encode(inputedPwd));
                showLoading("加载中...");
                // OkHttp runs both callbacks off the main thread. That is why every UI change
                // below is posted through AsyncRun.runInMain.
                OkHttpUtils.getInstance().jxswPost("/ZET/field/paymentField", params, new okhttp3.Callback() {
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
                        // The body is read on the network thread, and only the final string goes
                        // to the main-thread runnable.
                        final String json = response.body().string();
                        LogUtils.e("用户下单购买", json.toString());
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
                                if (baseModel != null) {
                                    // Code 0 means the payment succeeded. The screen posts
                                    // OrderState(6) on the bus for other listeners, sets RESULT_OK
                                    // and finishes.
                                    if (baseModel.getCode() == 0) {
                                        BusProvider.getInstance().post(new OrderState(6));
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                    // The server message is shown for success and failure alike; a
                                    // null parse result shows nothing.
                                    ToastUtils.showToast(context, baseModel.getMessage());
                                }
                            }
                        });
                    }
                });
            }
        });
        inputPwdDialog.showDialog();
    }

    @Override
    public void getOrderList(List<OrderBean.Data> list) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {
        // A null message is ignored; otherwise RESULT_OK tells the caller the order changed.
        if (msg != null) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void payOrderSuccess(String msg) {
        // This presenter callback uses the same finish rule; the payment made from this screen
        // goes through payOrder instead.
        if (msg != null) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void deleteOrderSuccess(String msg) {
        // Delete follows the same rule: finish with RESULT_OK on a non-null message.
        if (msg != null) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void getOrderDetailt(OderDetailBean.DataResult result) {
        // A null result leaves dataBean, the labels and the day picker untouched.
        if (result != null) {
            dataBean = result;
            tv_projectName.setText(result.projectName);//项目名称
            tv_hashOne.setText(result.hashOne + "ksol/s");//哈希
            tv_number.setText("x" + result.number);
            tv_order_no.setText("订单编号：" + result.orderNo);
            tv_time.setText("购买时间：" + result.sj);//购买时间
            tv_period.setText("合约周期：" + result.period + "年");
            tv_price.setText(result.price + result.currencyName);
            tv_all_amount.setText(result.totalPrice + result.currencyName);
            //0待付款，1已付款，2已取消,3已超时
            if (result.status.equals("0")) {
                tv_order_state.setText("待付款");
                // Only a pending order shows the day picker and the running total from jiesuan.
                ll_select_fee.setVisibility(View.VISIBLE);
                tv_tab1.setText("取消订单");
                tv_tab2.setText("立即付款");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.VISIBLE);
                tv_energyPrice.setText(result.energyPrice + result.currencyName);//电费
                // This is the first total shown; it uses the current days, "30" unless the user
                // changed it before the detail arrived.
                jiesuan();
            } else if (result.status.equals("1")) {
                tv_order_state.setText("已付款");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
                ll_select_fee.setVisibility(View.GONE);
                ll_paid_fee.setVisibility(View.VISIBLE);
                tv_days.setText("x" + result.days);
                tv_all_amount1.setText(result.energyPrice + result.currencyName);
                tv_tatal.setText(result.priceAll + dataBean.currencyName);
            } else if (result.status.equals("2")) {
                tv_order_state.setText("已取消");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
                ll_select_fee.setVisibility(View.GONE);
                ll_paid_fee.setVisibility(View.VISIBLE);
                tv_days.setText("x" + result.days);
                tv_all_amount1.setText(result.energyPrice + result.currencyName);
                tv_tatal.setText(result.priceAll + dataBean.currencyName);
            } else if (result.status.equals("3")) {
                tv_order_state.setText("已超时");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
                ll_select_fee.setVisibility(View.GONE);
                ll_paid_fee.setVisibility(View.VISIBLE);
                tv_days.setText("x" + result.days);
                tv_all_amount1.setText(result.energyPrice + result.currencyName);
                tv_tatal.setText(result.priceAll + dataBean.currencyName);
            }

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking fires this too, for example when typing in et_day clears the radios; only the
        // check event sets days.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.btn_tab1:
                days = "30";
                break;
            case R.id.btn_tab2:
                days = "60";
                break;
            case R.id.btn_tab3:
                days = "90";
                break;
        }
        // A button with no listed id leaves days unchanged but still recomputes the total.
        jiesuan();
    }

    //结算
    private void jiesuan() {
        // Order total plus daily energy price times days. For example, totalPrice "300",
        // energyPrice "2.5" and days "60" give 300 + 2.5 × 60 = 450. All three strings must parse
        // as numbers.
        double totalPrice = Double.parseDouble(dataBean.totalPrice) + Double.parseDouble(dataBean.energyPrice) * Double.parseDouble(days);
        // The double becomes the shown text through StringUtil.decimanumber, and currencyName is
        // appended with no separator.
        String money = StringUtil.decimanumber(totalPrice);
        tv_tatal.setText(money + dataBean.currencyName);
    }


}
