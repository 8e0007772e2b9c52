/*
 * Shows one over-the-counter order from the seller's side and lets the seller release it once
 * payment has arrived. initData reads the order and currency ids from the launching Intent and
 * asks QuickOrderPresenter for the order detail. The presenter answers through setOrderDetail,
 * which stores the result in dataBean and fills the views according to ordertype. Tapping ll_paid
 * opens a confirmation dialog and then the trade-password dialog, whose submit callback passes
 * every field through Des3Util.encode to commit; commit posts them and closes the screen when the
 * server returns code 0. dataBean, typeStr, payTypeStr and orderId are shared between these steps,
 * so the detail has to be loaded before release is submitted.
 */
package cn.miratix.app.ui.first.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.QuickOrderBean;
import cn.miratix.app.bean.QuickOrderDetailBean;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.OrderDefaultHintDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.QuickOrderPresenter;
import cn.miratix.app.ui.first.mvp.view.QuickOrderView;
import cn.miratix.app.utils.DateUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;
import cn.miratix.app.widget.SnapUpCountDownTimerView1;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.anthonycr.grant.PermissionsResultAction;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class SellStayReleaseActivity extends BaseActivity<QuickOrderPresenter> implements View.OnClickListener, QuickOrderView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_orderstate)
    TextView tv_orderstate;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_objRealName)
    TextView tv_objRealName;
    @BindView(R.id.tv_sell_nickname)
    TextView tv_sell_nickname;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_Appeal)
    TextView tv_Appeal;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_tranprice)
    TextView tv_tranprice;
    @BindView(R.id.tv_fx)
    TextView tv_fx;
    @BindView(R.id.ll_buttom)
    LinearLayout ll_buttom;
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView1 countDownTimerView;
    @BindView(R.id.ll_paid)
    LinearLayout ll_paid;
    /**
     * Both ids are read from the launching Intent in initData, and getStringExtra replaces these
     * empty defaults with null when an extra is absent.
     */
    private String cid = "";
    private String orderId = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_sell_stay_release);
    }
    /**
     * Set only by setOrderDetail when it gets a non-null result; the release request, the phone
     * dialog and the countdown all read their order fields from it.
     */
    private QuickOrderDetailBean.DataResult dataBean = null;

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity,true);
        if (getIntent() != null){
            cid = getIntent().getStringExtra("cid");
            orderId = getIntent().getStringExtra("orderId");
            // The ids are encoded before they reach the presenter, and the answer arrives later in
            // setOrderDetail rather than as a return value.
            mPresenter.getOrderDetail(mActivity,Des3Util.encode(orderId),Des3Util.encode(cid));

        }
        // The trade-password dialog is built once and reused, and its submit callback is the only
        // place that calls commit.
        if(inputDialog == null){
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String tradpassword) {
                    // Each value is encoded separately, and the last argument is the encoded
                    // concatenation of name-value pairs in a fixed order, ending with a key, which
                    // becomes the sign field; with typeStr 3 and price 7.1 the string runs userid
                    // plus the user id, then type3, then price7.1, and so on. Changing the order,
                    // a name or any value changes the signature.
                    commit(Des3Util.encode(typeStr),
                            Des3Util.encode(dataBean.price),
                            Des3Util.encode(dataBean.quantity),
                            Des3Util.encode(dataBean.currencyid),
                            Des3Util.encode(orderId),
                            Des3Util.encode(tradpassword),
                            Des3Util.encode(dataBean.wxpay),
                            Des3Util.encode(dataBean.alipay),
                            Des3Util.encode(dataBean.bankpay),
                            Des3Util.encode(dataBean.phone),
                            Des3Util.encode(dataBean.nickname),
                            Des3Util.encode(payTypeStr),
                            Des3Util.encode("userid"+MyApplication.mID+"type"+typeStr
                                    +"price"+dataBean.price+"quantity"+dataBean.quantity+"currid"+dataBean.currencyid+"orderid"+orderId
                                    +"tradpassword"+tradpassword+"wxpay"+dataBean.wxpay+"alipay"+dataBean.alipay+"bankpay"+dataBean.bankpay+"phone"+dataBean.phone+
                                    "nickname"+ dataBean.nickname+"payType"+payTypeStr+"YOUR_SIGN_KEY"));
                }
            });
        }
    }
    /**
     * Sent as payType both in the signed string and in the payload, and never reassigned in this
     * class.
     */
    private String payTypeStr = "9999";
    /**
     * Set to 3 again just before the password dialog opens, so every release request from this
     * screen carries type 3.
     */
    private String typeStr = "3";
    private InputTransPwdDialog inputDialog;
    /**
     * Takes values the caller has already encoded; only userid is encoded here, from
     * MyApplication.mID, so passing raw values would send them unencoded.
     */
    private void commit(String typeStr,
                        String price,
                        String quantity,
                        String currid,
                        String orderid,
                        String tradpassword,
                        String wxpay,
                        String alipay,
                        String bankpay,
                        String phone,
                        String nickname,
                        String payTypeStr,
                        String sign) {

        // Posts the already encoded order parameters to the OTC transaction endpoint
        Map<String, String> map = new HashMap<>();
        map.put("userid",  Des3Util.encode(MyApplication.mID));
        map.put("type",  typeStr);
        map.put("price", price);
        map.put("quantity", quantity);
        map.put("currid", currid);
        map.put("orderid", orderid);
        map.put("tradpassword", tradpassword);
        map.put("wxpay", wxpay);
        map.put("alipay", alipay);
        map.put("bankpay", bankpay);
        map.put("phone", phone);
        map.put("nickname", nickname);
        map.put("payType", payTypeStr);
        map.put("sign", sign);
        // The loading indicator is cleared in both the failure and the response callback.
        showLoading("加载中...");
        // OkHttp runs these callbacks off the main thread, so toasts and finish are posted through
        // AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/otctransaction", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，放行未完成，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                dismissLoading();
                // A response body can be read only once, so it is read here into a final string
                // that the main-thread Runnable captures.
                final String body = response.body().string();
                LogUtils.e("用户撤单操作", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // If parsing yields null, nothing is shown; otherwise the server message
                        // is toasted whether or not the release succeeded.
                        BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                        if (baseModel != null){
                            if (baseModel.getCode() == 0){
                                // Code 0 means success: an OrderState(5) event goes out on the bus
                                // to its subscribers, then this screen closes.
                                BusProvider.getInstance().post(new OrderState(5));

                                finish();
                            }
                            ToastUtils.showToast(mActivity,baseModel.getMessage());
                        }

                    }
                });


            }
        });
    }

    @Override
    public QuickOrderPresenter initPresenter() {
        return new QuickOrderPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    /**
     * Each id in this list reaches this method through the view bindings.
     */
    @OnClick({R.id.iv_back,R.id.tv_Appeal,R.id.tv_call,R.id.ll_paid,R.id.tv_objRealName,R.id.tv_order_no})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_paid:
                // Release is guarded by two steps: this confirmation about having received the
                // payment, then the trade-password dialog.
                new OrderDefaultHintDialog(mActivity).showHintDialog2("我再想想", "确认放行", "确认放行", "请务必登录网上银行或第三方支付账号确认收到该笔款项",
                        "我确定已收到付款", new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {

                                typeStr = "3";
                                if (inputDialog != null){
                                    inputDialog.showDialog();
                                }


                            }
                        });
                break;
            case R.id.tv_Appeal:
                // Request code 1 is matched in onActivityResult, which closes this screen when the
                // appeal screen returns RESULT_OK.
                startActivityForResult(new Intent(mActivity, AppealActivity.class).putExtra("orderId", orderId), 1);
                break;
            case R.id.tv_call:
                // The number dialog opens only after CALL_PHONE is granted and the detail has
                // loaded; dataBean.objPhone is both shown and dialed.
                requestPermissions(new String[]{"android.permission.CALL_PHONE"}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if (dataBean != null) {
                            new DefaultHintDialog(mActivity).showHintDialog2("取消", "拨打", "客服电话", dataBean.objPhone,
                                    new ConfirmHintDialogListener() {
                                        @Override
                                        public void clickConfirmButton() {
                                            AtyUtils.callPhone(mActivity, dataBean.objPhone);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        AtyUtils.showShort(mActivity, "请开启拨打电话权限", false);
                    }
                });

                break;
            case R.id.tv_objRealName:
                // Both copy cases put the tapped view's current text on the clipboard, so they
                // copy whatever setOrderDetail last wrote there.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tv_objRealName.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_order_no:
                ClipboardManager clipboard1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard1.setText(tv_order_no.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;

        }
    }


    /**
     * Required by QuickOrderView; this screen shows a single order and leaves the list callback
     * empty.
     */
    @Override
    public void setOrderList(List<QuickOrderBean.Data> dataList) {

    }

    @Override
    public void setOrderDetail(QuickOrderDetailBean.DataResult data) {

        // A null result leaves dataBean and every view as they were.
        if (data != null) {
            dataBean = data;
            tv_orderstate.setText(data.orderstate);
            tv_tranprice.setText(data.tranprice + " CNY");
            tv_price.setText(dataBean.price + " CNY");
            tv_quantity.setText(dataBean.quantity + dataBean.symbol);
            tv_order_no.setText(dataBean.ordernumber);
            tv_sell_nickname.setText(dataBean.objNickname);
            tv_objRealName.setText(dataBean.objRealName);
            tv_order_time.setText(dataBean.sj);
            // ordertype picks the state: 1 waits for the buyer to pay, 2 asks the seller to check
            // payment and starts the countdown, 5 is done, 0 is listed, 3 is cancelled and 6 is
            // under appeal; any other value only fills the common fields. equals is called on
            // ordertype, so it must not be null.
            if (dataBean.ordertype.equals("1")) {
                tv_info.setText("买家下单未付款，等待买家付款");
                ll_buttom.setVisibility(View.VISIBLE);
                tv_fx.setEnabled(false);
            } else if (dataBean.ordertype.equals("2")) {
                tv_info.setText("请查收对方付款");
                tv_Appeal.setEnabled(true);
                tv_fx.setVisibility(View.GONE);
                ll_paid.setVisibility(View.VISIBLE);
                // The remaining time is measured against the server's date rather than the device
                // clock.
                String time = data.serverDate;
                String endTime = data.endTime;
                long serverMillis = 0;
                serverMillis = DateUtils.dateToHoa(time);
                long endMillis = 0;
                endMillis = DateUtils.dateToHoa(endTime);
                long leftMillis = endMillis - serverMillis;
                int branchTime = Integer.parseInt("0");
                int bmin = Integer.parseInt("0");
                // A deadline that has already passed starts the timer from zero instead of from a
                // negative span.
                if(leftMillis <= 0){
                    countDownTimerView.setTime(branchTime,bmin,0).setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onStop() {

                         }

                        @Override
                        public void onComplete() {
                            setChangeBtn();
                        }
                    }).start();
                }else{
                    // The remaining span is formatted and split on colons, and the first two parts
                    // become the second and third setTime arguments; the first argument is 0
                    // because branchTime and bmin are both 0, so a result such as 14:30 gives
                    // setTime(0, 14, 30). A result without a colon would make timeStrings[1]
                    // throw.
                    String timeEnd = DateUtils.getFormatHoutMinte4(DateUtils.ms2DateOnlyDay(leftMillis));
                    String[] timeStrings = timeEnd.split(":");
                    Log.e("返回倒计时",timeEnd);
                    countDownTimerView.setTime(branchTime * 24 + bmin,Integer.parseInt(timeStrings[0]),Integer.parseInt(timeStrings[1])).setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onComplete() {
                            setChangeBtn();
                        }
                    }).start();
                }
            } else if (dataBean.ordertype.equals("5")) {
                tv_info.setText("订单已完成");
                ll_buttom.setVisibility(View.GONE);
            } else if (dataBean.ordertype.equals("0")) {
                tv_info.setText("挂单中");
                ll_buttom.setVisibility(View.GONE);
            } else if (dataBean.ordertype.equals("3")) {
                tv_info.setText("订单取消");
                ll_buttom.setVisibility(View.GONE);
            }else if (dataBean.ordertype.equals("6")) {
                tv_info.setText("订单申诉中");
                ll_buttom.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Cleared by setChangeBtn when either countdown completes.
     */
    private boolean isOnclik = true;
    private void setChangeBtn() {
        isOnclik = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the appeal screen is started for a result here, with code 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
