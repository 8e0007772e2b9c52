/*
 * Shows one pending order's details, counts down to its deadline and lets the user cancel it with
 * a trade password, appeal it, copy its number or call the other side. initData reads orderId and
 * cid from the launching Intent and asks the QuickOrderPresenter for the order. The presenter
 * answers through setOrderDetail, which stores the result in dataBean and fills the views.
 * Cancelling goes from a warning dialog to the password dialog. Its submit callback builds encoded
 * fields plus a sign value and hands them to commit for the POST. A successful cancel posts an
 * OrderState event on the bus and closes the screen, and so does an appeal that returns RESULT_OK.
 */
package cn.miratix.app.ui.first.activity;

import android.Manifest;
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

public class StayReleaseActivity extends BaseActivity<QuickOrderPresenter> implements View.OnClickListener, QuickOrderView{


    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Both start empty and are replaced by the Intent extras in initData; orderId is reused by the
     * cancel request and the appeal screen.
     */
    private String cid = "";
    private String orderId = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_stay_release);
    }

    @Override
    public void initData() {
        // 通过代码方式，实现沉浸式状态栏
        StateAppBar.translucentStatusBar(mActivity, true);

        if (getIntent() != null) {
            cid = getIntent().getStringExtra("cid");
            orderId = getIntent().getStringExtra("orderId");
            // Each id is Des3Util-encoded on its own before the detail request; the result arrives
            // later through setOrderDetail.
            mPresenter.getOrderDetail(mActivity, Des3Util.encode(orderId), Des3Util.encode(cid));
        }


        // The dialog is built once, so its submit listener is attached only on that first build.
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String password) {

                    // Reads dataBean, so it relies on setOrderDetail having stored a detail first.
                    // Each field is encoded separately, and userid is left for commit to encode.
                    // The last argument encodes one plain string of key names and raw values, with
                    // type fixed at "7", in the same order commit puts the keys into the map,
                    // followed by a trailing literal.
                    commit(Des3Util.encode("7"), Des3Util.encode(dataBean.price),
                            Des3Util.encode(dataBean.quantity), Des3Util.encode(dataBean.currencyid),
                            Des3Util.encode(orderId), Des3Util.encode(password),
                            Des3Util.encode(dataBean.wxpay), Des3Util.encode(dataBean.alipay),
                            Des3Util.encode(dataBean.bankpay), Des3Util.encode(dataBean.phone),
                            Des3Util.encode(dataBean.nickname), Des3Util.encode(payTypeStr),
                            Des3Util.encode(

                                    "userid" + MyApplication.mID + "type7price" + dataBean.price + "quantity" + dataBean.quantity + "currid" + dataBean.currencyid + "orderid" + orderId + "tradpassword" + password +
                                            "wxpay" + dataBean.wxpay + "alipay" + dataBean.alipay + "bankpay" + dataBean.bankpay + "phone" + dataBean.phone +
                                            "nickname" + dataBean.nickname + "payType" + payTypeStr +
                                            "YOUR_SIGN_SALT"

                            ));
                }
            });
        }

    }


    //提交带交易密码的撤单请求
    private void commit(String type, String price, String quantity, String currencyId, String orderId, String tradePassword,
                        String wxPay, String alipay, String bankPay, String phone, String nickname, String payType, String sign) {
        // Every value arrives already encoded except userid, which is encoded here; the keys match
        // the labels inside the sign string.
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("type", type);
        map.put("price", price);
        map.put("quantity", quantity);
        map.put("currid", currencyId);
        map.put("orderid", orderId);
        map.put("tradpassword", tradePassword);
        map.put("wxpay", wxPay);
        map.put("alipay", alipay);
        map.put("bankpay", bankPay);
        map.put("phone", phone);
        map.put("nickname", nickname);
        map.put("payType", payType);
        map.put("sign", sign);

        // Both the failure and the response path dismiss this loading indicator.
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/otctransaction", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Dismissing the loader and showing the toast are posted to the main thread
                // through AsyncRun.runInMain.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，撤单失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // An OkHttp response body can be read only once, so the text is kept in a local
                // that the posted Runnable captures.
                String body = response.body().string();
                LogUtils.e("用户撤单操作",body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                        // A null parse result shows nothing. Otherwise the server message is
                        // toasted whether or not the code is 0.
                        if(baseModel != null){
                            // Code 0 counts as a successful cancel: an OrderState(5) event is
                            // posted on the bus, then the screen finishes while the message toast
                            // still shows.
                            if(baseModel.getCode() == 0){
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
        // Hands this activity to the presenter as its QuickOrderView.
        mPresenter.onAttach(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel_order, R.id.tv_objRealName, R.id.tv_order_no, R.id.tv_Appeal, R.id.tv_call})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel_order:
                // Cancelling takes two steps: confirming this warning opens the trade-password
                // dialog, and its submit leads to commit.
                new OrderDefaultHintDialog(mActivity).showHintDialog2("我在想象", "确定取消", "取消订单",
                        "如果您已向卖家付款，千万不要取消交易。买家当日累计3笔取消，会限制当日买入功能",
                        "我确定还没有付款给对方", new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                if(inputDialog != null){
                                    inputDialog.showDialog();
                                }
                            }
                        });
                break;
            // Tapping either the real name or the order number copies the order-number text to the
            // clipboard.
            case R.id.tv_objRealName:
            case R.id.tv_order_no:
                ClipboardManager cmbOrder = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmbOrder.setText(tv_order_no.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_Appeal:
                // Request code 1 is matched in onActivityResult, which closes this screen when the
                // appeal returns RESULT_OK.
                startActivityForResult(new Intent(mActivity, AppealActivity.class).putExtra("orderId", orderId),
                        1);
                break;
            case R.id.tv_call:
                // The dialog and the call happen only after CALL_PHONE is granted and a detail has
                // loaded; a denial only shows a hint.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                if (dataBean != null) {
                                    new DefaultHintDialog(mActivity).showHintDialog2("取消", "拨打", "客服电话",
                                            dataBean.objPhone, new ConfirmHintDialogListener() {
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
            default:
                break;
        }
    }

    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @BindView(R.id.tv_orderstate)
    TextView tv_orderstate;
    @BindView(R.id.tv_tranprice)
    TextView tv_tranprice;
    @BindView(R.id.tv_price)
    TextView tv_price;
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
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.ll_buttom)
    LinearLayout ll_buttom;
    @BindView(R.id.ll_Appeal)
    LinearLayout ll_Appeal;
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView1 countDownTimerView;
    /**
     * Built once in initData; the cancel flow checks it for null before showing it.
     */
    private InputTransPwdDialog inputDialog;
    @Override
    public void setOrderList(List<QuickOrderBean.Data> data) {

    }

    @Override
    public void setOrderDetail(QuickOrderDetailBean.DataResult orderBean) {
        // A null detail leaves the screen unchanged. For a non-null detail, ordertype picks the
        // layout. "2" shows the bottom bar with either the appeal label or the countdown. "3", "5"
        // and "0" hide the bar and show a status line. Any other value leaves visibility as it
        // was.
        if (orderBean != null) {
            dataBean = orderBean;
            tv_orderstate.setText(dataBean.orderstate);
            tv_tranprice.setText(dataBean.tranprice + " CNY");
            tv_price.setText(dataBean.price + " CNY");
            // Quantity and symbol are joined with no space: a quantity "10" and symbol "X" show as
            // "10X".
            tv_quantity.setText(dataBean.quantity + dataBean.symbol);
            tv_order_no.setText(dataBean.ordernumber);
            tv_sell_nickname.setText(dataBean.objNickname);
            tv_objRealName.setText(dataBean.objRealName);
            tv_order_time.setText(dataBean.sj);

            if (dataBean.ordertype.equals("2")) {
                tv_info.setText("买家已下单，等待卖家放行");
                ll_buttom.setVisibility(View.VISIBLE);
                // An appealStatus of "1" swaps the action row for the appeal label and skips the
                // countdown entirely.
                if (dataBean.appealStatus.equals("1")) {
                    ll_Appeal.setVisibility(View.GONE);
                    tv_Appeal.setVisibility(View.VISIBLE);
                } else {
                    ll_Appeal.setVisibility(View.VISIBLE);
                    tv_Appeal.setVisibility(View.GONE);
                    //计时器
                    String sdate = dataBean.serverDate;
                    String edate = dataBean.endTime;
                    long serverMillis = DateUtils.dateToHoa(sdate);
                    // The remaining time is end time minus the server's own timestamp, so the
                    // device clock plays no part.
                    long millisecond = DateUtils.dateToHoa(edate) - serverMillis;
                    // When the deadline is already past or exactly reached, the timer is started
                    // at 0, 0, 0.
                    if (millisecond <= 0) {
                        countDownTimerView
                                .setTime(0, 0, 0)
                                .setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onComplete() {
                                        setChangeBtn();
                                    }

                                    @Override
                                    public void onStop() {

                                    }
                                })
                                .start();
                    } else {
                        String countTimeStr = DateUtils.ms2DateOnlyDay(millisecond);
                        String countTimeStr4 = DateUtils.getFormatHoutMinte4(countTimeStr);
                        String days = "0";
                        String hours = "0";
                        // The formatted remaining time is split on ':' into two fields.
                        String[] countTime = countTimeStr4.split(":");
                        Log.e("返回倒计时",countTimeStr4);
                        // finalHours is computed while days and hours both still hold "0", so it
                        // is 0. The first and second fields then become setTime's second and third
                        // arguments: a value of "05:30" gives setTime(0, 5, 30).
                        int finalHours = Integer.parseInt(days) * 24 + Integer.parseInt(hours);
                        hours = countTime[0];
                        String minutes = countTime[1];
                        countDownTimerView
                                .setTime(finalHours, Integer.parseInt(hours), Integer.parseInt(minutes))
                                .setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onComplete() {
                                        setChangeBtn();
                                    }

                                    @Override
                                    public void onStop() {

                                    }
                                })
                                .start();
                    }

                }

            }else if(dataBean.ordertype.equals("3")){
                tv_info.setText("订单已撤销");
                ll_buttom.setVisibility(View.GONE);
            }else if(dataBean.ordertype.equals("5")){
                tv_info.setText("订单已完成");
                ll_buttom.setVisibility(View.GONE);
            }else if(dataBean.ordertype.equals("0")){
                tv_info.setText("挂单中");
                ll_buttom.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Starts true and is cleared by setChangeBtn once a countdown completes.
     */
    private boolean isOnclik = true;

    /**
     * Called from the onComplete of both countdown listeners.
     */
    private void setChangeBtn() {
        isOnclik = false;
    }

    /**
     * Sent as payType both in the map and inside the sign string; nothing shown reassigns it.
     */
    private String payTypeStr = "9999";
    /**
     * Null until setOrderDetail stores a non-null detail; the cancel, sign and call code all read
     * it.
     */
    private QuickOrderDetailBean.DataResult dataBean = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the appeal launch uses request code 1; any other result code keeps this screen
        // open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

}
