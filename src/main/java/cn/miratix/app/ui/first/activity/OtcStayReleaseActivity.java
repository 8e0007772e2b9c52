/*
 * Shows one pending OTC order and lets the user cancel it, dial the order's phone number, copy the
 * order number or open an appeal. initData reads orderId and ordertype from the intent and asks
 * PoolPresenter for the order. The presenter answers through setMasterOrderDetail, which stores
 * the result in dataBean, fills the views and starts the countdown for state 2. dataBean is the
 * shared state that the call button and commit read, so neither does anything until it is set. A
 * cancel passes through a warning dialog, then the trade-password dialog, then commit, which posts
 * encoded parameters and, on code 0, broadcasts OrderState(5) and closes the screen.
 */
package cn.miratix.app.ui.first.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.OrderDefaultHintDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.fourth.mvp.presenter.PoolPresenter;
import cn.miratix.app.ui.fourth.mvp.view.PoolView;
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

/**
 * @Description: 待付款详情
 */

public class OtcStayReleaseActivity extends BaseActivity<PoolPresenter> implements View.OnClickListener, PoolView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_orderstate)
    TextView tv_orderstate;
    @BindView(R.id.tv_tranprice)
    TextView tv_tranprice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_objRealName)
    TextView tv_objRealName;
    @BindView(R.id.tv_sell_nickname)
    TextView tv_sell_nickname;
    @BindView(R.id.tv_Appeal)
    TextView tv_Appeal;
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView1 countDownTimerView;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.ll_buttom)
    LinearLayout ll_buttom;
    @BindView(R.id.ll_Appeal)
    LinearLayout ll_Appeal;
    /**
     * Both ids come from the launching intent. getStringExtra returns null when an extra is
     * missing, and that null replaces these empty defaults.
     */
    private String ordertype = "";
    private String orderId = "";
    /**
     * Stays null until setMasterOrderDetail receives the order. commit and the call button check
     * it, so neither acts before the detail arrives.
     */
    private MasterOrderDetail.DataResult dataBean = null;//订单信息

    /**
     * Created once in initData and reused. Its submit callback carries the entered trade password
     * into commit.
     */
    private InputTransPwdDialog inputDialog;
    private String payTypeStr = "9999";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_stay_release);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        // The detail request is sent only when an intent is present. The answer arrives later
        // through setMasterOrderDetail, not as a return value.
        if (getIntent() != null) {
            ordertype = getIntent().getStringExtra("ordertype");
            orderId = getIntent().getStringExtra("orderId");
            //获取订单详情
            mPresenter.getMasterOrderDetail(mActivity, orderId, ordertype);
        }
        // The null check stops a repeated initData call from building a second dialog and
        // listener.
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String key) {
                    commit(key);
                }
            });
        }
    }

    /**
     * Sends the cancellation reached from the cancel button, after the warning dialog is confirmed
     * and a password is submitted in the password dialog.
     */
    private void commit(String key) {
        // Returns silently if the order detail has not loaded, because price, quantity, coin id
        // and contact fields all come from it.
        if(dataBean==null){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Every parameter value passes through Des3Util.encode before sending, including the fixed
        // type code 7 and the trade password.
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("type", Des3Util.encode("7"));
        params.put("price", Des3Util.encode(dataBean.price));
        params.put("quantity", Des3Util.encode(dataBean.quantity));
        params.put("currid", Des3Util.encode(dataBean.coinid));
        params.put("orderid", Des3Util.encode(orderId));
        params.put("tradpassword", Des3Util.encode(key));
        // The wallet flags depend on whether the order carries an app id: a non-empty wxappid
        // sends 1 and a non-empty aliappid sends 2, otherwise each sends 0. The bank flag is
        // always 0.
        if (TextUtils.isEmpty(dataBean.wxappid)) {
            params.put("wxpay", Des3Util.encode("0"));
        } else {
            params.put("wxpay", Des3Util.encode("1"));
        }
        if (TextUtils.isEmpty(dataBean.aliappid)) {
            params.put("alipay", Des3Util.encode("0"));
        } else {
            params.put("alipay", Des3Util.encode("2"));
        }
        params.put("bankpay", Des3Util.encode("0"));//银行卡
        params.put("trustee", Des3Util.encode(dataBean.trustee));
        params.put("phone", Des3Util.encode(dataBean.phone));
        params.put("nickname", Des3Util.encode(dataBean.nickname));
        // The loading indicator shown here is dismissed in both the failure and the response
        // callbacks.
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/otc/otctransaction", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls back on a background thread, so the dismiss and toast are posted to
                // the main thread.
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
                // A response body can be read only once, so it is captured into a final string
                // before the main-thread runnable parses it.
                final String body = response.body().string();
                LogUtils.e("用户撤单操作", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel data = JSON.parseObject(body, BaseModel.class);
                        if (data != null) {
                            // Code 0 posts OrderState(5) on the bus and closes this screen. The
                            // server message is toasted whatever the code, but nothing is shown if
                            // parsing yields null.
                            if (data.getCode() == 0) {
                                BusProvider.getInstance().post(new OrderState(5));
                                finish();
                            }
                            ToastUtils.showToast(mActivity, data.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public PoolPresenter initPresenter() {
        return new PoolPresenter();
    }

    @Override
    public void onAttachView() {
        // Attaching lets the presenter deliver its results to the PoolView callbacks below.
        mPresenter.onAttach(this);
    }

    @Override
    @OnClick({R.id.tv_cancel_order, R.id.tv_call, R.id.iv_back, R.id.tv_Appeal, R.id.tv_order_no, R.id.tv_objRealName})
    public void onClick(View view) {
        // Handles the six ids listed in the annotation; any other id matches no case and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_Appeal:
                // Request code 1 pairs with onActivityResult, which closes this screen when the
                // appeal screen returns RESULT_OK.
                startActivityForResult(new Intent(mActivity, AppealActivity1.class).putExtra("orderId", orderId), 1);
                break;
            case R.id.tv_call://拨打电话
                // The dial dialog appears only after CALL_PHONE is granted and only once the order
                // detail is loaded. The number shown and dialed is the order's phone field.
                requestPermissions(new String[]{"android.permission.CALL_PHONE"}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if (dataBean != null) {
                            new DefaultHintDialog(mActivity).showHintDialog2("取消", "拨打", "客服电话", dataBean.phone, new ConfirmHintDialogListener() {
                                @Override
                                public void clickConfirmButton() {
                                    AtyUtils.callPhone(mActivity, dataBean.phone);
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
            case R.id.tv_cancel_order://撤单操作
                // Confirming this warning only opens the password dialog; the cancel request
                // itself is sent by commit after a password is submitted.
                new OrderDefaultHintDialog(mActivity).showHintDialog2("我在想象", "确定取消", "取消订单", "如果您已向卖家付款，千万不要取消交易。买家当日累计3笔取消，会限制当日买入功能", "我确定还没有付款给对方",
                        new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                if (inputDialog != null)
                                    inputDialog.showDialog();
                            }
                        });
                break;
            case R.id.tv_objRealName://复制订单号
                // Tapping the real-name view copies the order number text, exactly as tapping the
                // order number does.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_order_no.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_order_no://复制订单号
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText(tv_order_no.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
        }
    }

    /**
     * 倒计时结束后标记为不可点击
     */
    private void setChangeBtn() {
        // Called from both countdown completion listeners in setMasterOrderDetail.
        isOnclik = false;
    }

    private boolean isOnclik = true;
    /**
     * The PoolView callbacks this screen does not use are left empty.
     */
    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> dataList) {

    }

    @Override
    public void setherMine(String data) {

    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> dataList) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult data) {

    }

    @Override
    public void setPoolMain(FishPoolBean.DataResult data) {

    }

    @Override
    public void setMasterOrderDetail(MasterOrderDetail.DataResult data) {
        // A null result leaves both the screen and dataBean unchanged.
        if (data != null) {
            dataBean = data;
            tv_orderstate.setText(dataBean.brief);
            tv_tranprice.setText(dataBean.total + " CNY");
            tv_price.setText(dataBean.price + " CNY");
            // Quantity and coin name are joined without a space, so 10 and ABC show as 10ABC.
            tv_quantity.setText(dataBean.quantity + dataBean.coinName);
            tv_order_no.setText(dataBean.ordernumber);
            tv_sell_nickname.setText(dataBean.nickname);
            // OrderState(5) is posted every time the detail is received, not only after a
            // cancellation.
            BusProvider.getInstance().post(new OrderState(5));
            //显示真实姓名
            tv_objRealName.setText(dataBean.realname);
            //下单时间
            tv_order_time.setText(dataBean.startsj);
            //提示信息
            tv_info.setText(dataBean.tips);
            // Only state 2 can show the bottom bar and countdown; an open appeal (appealStatus 1)
            // swaps the bar for the appeal view. Every other state hides the bar. orderstate and
            // appealStatus are compared with equals, so both must be non-null.
            if (dataBean.orderstate.equals("2")) {
                if (dataBean.appealStatus.equals("1")) {//已发起申诉
                    ll_buttom.setVisibility(View.GONE);
                    tv_Appeal.setVisibility(View.VISIBLE);
                } else {
                    ll_buttom.setVisibility(View.VISIBLE);
                    tv_Appeal.setVisibility(View.GONE);
                    // lefttime must be a whole number of seconds as a decimal string, or parseLong
                    // throws. For example, 90 becomes 90000 milliseconds.
                    long lefttimes = Long.parseLong(dataBean.lefttime);
                    long millisecond = lefttimes * 1000;
                    // With no time left, the timer is still started at 0, 0, 0 with the same
                    // completion listener.
                    if (millisecond <= 0) {
                        countDownTimerView.setTime(0, 0, 0)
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
                        // DebouncingOnClickListener is not involved here: DateUtils formats the
                        // remaining milliseconds, the result is split on colons, and the first two
                        // fields become the second and third setTime arguments.
                        String millisTime = DateUtils.ms2DateOnlyDay(millisecond);
                        String hourTime = DateUtils.getFormatHoutMinte4(millisTime);
                        String[] arrayTime = hourTime.split(":");
                        // This expression always evaluates to 0, so the first setTime argument is
                        // 0.
                        int hours = Integer.parseInt("0") * 24 + Integer.parseInt("0");
                        countDownTimerView.setTime(hours, Integer.parseInt(arrayTime[0]), Integer.parseInt(arrayTime[1]))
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

            } else if (dataBean.orderstate.equals("3")) {
                ll_buttom.setVisibility(View.GONE);
            } else if (dataBean.orderstate.equals("0")) {
                ll_buttom.setVisibility(View.GONE);
            } else if (dataBean.orderstate.equals("5")) {
                ll_buttom.setVisibility(View.GONE);
            } else {
                ll_buttom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> dataList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only the appeal request started from tv_Appeal; a cancelled result or any other
        // request leaves the screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
