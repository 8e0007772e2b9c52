/*
 * Shows one OTC sell order fetched through PoolPresenter and lets the seller release it after
 * confirming payment. initData reads the order id and type from the launching Intent and asks the
 * presenter for the detail. The presenter answers through setMasterOrderDetail, which stores the
 * result in dataBean, fills the views, and uses orderstate to pick which buttons and countdown to
 * show. Releasing runs from the ll_paid click through a payment-received hint dialog and the trade
 * password dialog to commit. commit posts the order and password to the server, and on success
 * broadcasts a refresh event and closes the screen. The other PoolView callbacks are left empty.
 */
package cn.miratix.app.ui.fourth.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import cn.miratix.app.ui.first.activity.AppealActivity1;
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
import okhttp3.Callback;
import okhttp3.Response;

import zm.bus.event.BusProvider;

/**
 * Implements PoolView so the presenter can call back into this screen; the View.OnClickListener
 * contract is met by onClick, which the binding class routes all six clickable views to.
 */
public class OtcSellOrderDetailActivity extends BaseActivity<PoolPresenter> implements View.OnClickListener, PoolView {
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.tv_orderstate)
    TextView tv_orderstate;//订单状态
    @BindView(R.id.tv_tranprice)
    TextView tv_tranprice;//交易总价
    @BindView(R.id.tv_price)
    TextView tv_price;//单价
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;//数量
    @BindView(R.id.tv_objRealName)
    TextView tv_objRealName;//真实姓名
    @BindView(R.id.tv_sell_nickname)
    TextView tv_sell_nickname;//昵称
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;//订单编号
    @BindView(R.id.tv_Appeal)
    TextView tv_Appeal;//申诉
    @BindView(R.id.tv_call)
    TextView tv_call;//拨打电话
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;//订单时间
    @BindView(R.id.tv_info)
    TextView tv_info;//提示
    @BindView(R.id.tv_fx)
    TextView tv_fx;//放行
    @BindView(R.id.ll_buttom)
    LinearLayout ll_buttom;//底部
    @BindView(R.id.ll_paid)
    LinearLayout ll_paid;//确认放行
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView1 countDownTimerView;

    /**
     * Order id sent with the detail request, the appeal screen and the release request; initData
     * replaces it with the "orderId" extra, which is null if that extra is absent.
     */
    private String orderId = "";
    /**
     * Order type, sent only with the detail request.
     */
    private String ordertype = "";

    @Override
    public void onAttachView() {
        // Registers this activity as the presenter's view so the presenter can deliver the order
        // detail to setMasterOrderDetail.
        mPresenter.onAttach(this);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_sell_stay_release);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            ordertype = getIntent().getStringExtra("ordertype");
            // The result is delivered to setMasterOrderDetail, which sets dataBean; the release
            // and call actions both depend on that field.
            mPresenter.getMasterOrderDetail(mActivity, orderId, ordertype);
        }

        // The dialog is built only once, and its submit hands the entered trade password straight
        // to commit.
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String value) {
                    commit(value);
                }
            });
        }
    }

    @Override
    public PoolPresenter initPresenter() {
        return new PoolPresenter();
    }

    /**
     * Trade password dialog, created in initData and shown only after the release confirmation.
     */
    private InputTransPwdDialog inputDialog;//交易密码

    @OnClick({R.id.iv_back, R.id.tv_Appeal, R.id.tv_call, R.id.ll_paid, R.id.tv_objRealName, R.id.tv_order_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Release takes two steps: the hint dialog asks the seller to confirm the funds
            // arrived, and only its confirm button opens the password dialog.
            case R.id.ll_paid:
                //确认放行
                new OrderDefaultHintDialog(mActivity).showHintDialog2("我再想想", "确认放行", "确认放行", "请务必登录网上银行或第三方支付账号确认收到该笔款项", "我确定已收到付款", new ConfirmHintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        if (inputDialog != null) {
                            inputDialog.showDialog();
                        }
                    }
                });
                break;
            // Launches the appeal screen with request code 1; onActivityResult closes this screen
            // when that screen returns RESULT_OK.
            case R.id.tv_Appeal:
                //申诉
                startActivityForResult(new Intent(mActivity, AppealActivity1.class).putExtra("orderId", orderId), 1);
                break;
            // Asks for CALL_PHONE first; once it is granted, a confirm dialog shows dataBean.phone
            // and dials it. If the order detail has not loaded, a grant does nothing; a denial
            // shows a toast.
            case R.id.tv_call:
                //拨打电话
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
            // Tapping the real name or the order number copies the text currently shown in that
            // view to the clipboard.
            case R.id.tv_objRealName:
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
                cmb.setText(tv_objRealName.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_order_no:
                ClipboardManager cmb1 = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
                cmb1.setText(tv_order_no.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
        }
    }

    /**
     * Sends the release request. Every value goes through Des3Util.encode before posting, and type
     * is fixed to "3". Price, quantity, coin id, phone and nickname are read from dataBean, so the
     * order detail must have loaded first.
     */
    private void commit(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("type", Des3Util.encode("3"));
        map.put("price", Des3Util.encode(dataBean.price));
        map.put("quantity", Des3Util.encode(dataBean.quantity));
        map.put("currid", Des3Util.encode(dataBean.coinid));
        map.put("orderid", Des3Util.encode(orderId));
        map.put("tradpassword", Des3Util.encode(value));
        // A non-empty wxappid sends wxpay "1", while an empty or null one sends "0"; aliappid
        // drives the alipay flag the same way.
        if (TextUtils.isEmpty(dataBean.wxappid)) {
            map.put("wxpay", Des3Util.encode("0"));
        } else {
            map.put("wxpay", Des3Util.encode("1"));
        }
        if (TextUtils.isEmpty(dataBean.aliappid)) {
            map.put("alipay", Des3Util.encode("0"));
        } else {
            map.put("alipay", Des3Util.encode("1"));
        }
        // bankpay and trustee are always sent as "0".
        map.put("bankpay",Des3Util.encode("0"));
        map.put("trustee", Des3Util.encode("0"));
        map.put("phone", Des3Util.encode(dataBean.phone));
        map.put("nickname", Des3Util.encode(dataBean.nickname));
        // The loading indicator is dismissed in both network callbacks.
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/otc/otctransaction", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so the UI work is posted to the main
                // thread.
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
                // The response body can be read only once, so it is captured here and handed to
                // the main-thread runnable.
                final String body = response.body().string();
                LogUtils.e("用户放行", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                        if (baseModel != null) {
                            // Code 0 means the release succeeded: an OrderState(5) event goes out
                            // on the bus for listening screens, and this screen closes. The server
                            // message is shown as a toast for any response that parses, success or
                            // not. If parsing gives null, nothing is shown.
                            if (baseModel.getCode() == 0) {
                                //刷新订单
                                BusProvider.getInstance().post(new OrderState(5));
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
     * 是否可以点击
     */
    private boolean isOnclik = true;

    /**
     * Runs when either countdown completes; it only clears isOnclik.
     */
    private void setChangeBtn() {
        isOnclik = false;
    }

    /**
     * Called with the order detail; a null argument leaves the screen unchanged. " CNY" is
     * appended to total and price, and the coin name is appended directly to quantity, so quantity
     * "10" with coinName "ABC" shows "10ABC".
     */
    @Override
    public void setMasterOrderDetail(MasterOrderDetail.DataResult dataResult) {
        if (dataResult != null) {
            dataBean = dataResult;
            tv_orderstate.setText(dataResult.brief);
            tv_tranprice.setText(dataResult.total + " CNY");
            tv_price.setText(dataBean.price + " CNY");
            tv_quantity.setText(dataBean.quantity + dataBean.coinName);
            tv_order_no.setText(dataBean.ordernumber);
            tv_sell_nickname.setText(dataBean.nickname);

            tv_objRealName.setText(dataBean.realname);
            tv_order_time.setText(dataBean.startsj);
            tv_info.setText(dataBean.tips);

            // For orderstate "1", the bottom bar is shown and tv_fx is disabled.
            if (dataBean.orderstate.equals("1")) {
                ll_buttom.setVisibility(View.VISIBLE);
                tv_fx.setEnabled(false);
            } else if (dataBean.orderstate.equals("2")) {
                tv_Appeal.setEnabled(true);
                tv_fx.setVisibility(View.GONE);
                ll_paid.setVisibility(View.VISIBLE);
                // lefttime is a whole number of seconds as a string, so "90" becomes 90000 ms; a
                // non-numeric value makes Long.parseLong throw NumberFormatException.
                long leftTimeMillis = Long.parseLong(dataBean.lefttime) * 1000;

                // When the remaining time is zero or negative, the timer starts at all zeros; its
                // onComplete calls setChangeBtn, just as in the other branch.
                if (leftTimeMillis <= 0) {
                    countDownTimerView.setTime(0, 0, 0).setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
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
                } else {
                    // The millisecond count is formatted by DateUtils and split on ':'. The first
                    // two fields become the second and third setTime arguments, and each must
                    // parse as an integer. The first argument is built from the fixed strings "0"
                    // and "0", so it is always 0.
                    String interval = DateUtils.ms2DateOnlyDay(leftTimeMillis);
                    String time = DateUtils.getFormatHoutMinte4(interval);
                    String[] dateTimes = time.split(":");
                    Log.e("返回倒计时", time);
                    String day = "0";
                    int hours = Integer.parseInt(day) * 24 + Integer.parseInt("0");
                    countDownTimerView.setTime(hours, Integer.parseInt(dateTimes[0]), Integer.parseInt(dateTimes[1])).setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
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

            } else {
                // Every other state, including "5" and "0", hides the bottom bar.
                if (dataBean.orderstate.equals("5")) {
                    ll_buttom.setVisibility(View.GONE);
                } else {
                    if (dataBean.orderstate.equals("0")) {
                        ll_buttom.setVisibility(View.GONE);
                    } else {
                        ll_buttom.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the appeal screen; a RESULT_OK from it closes this screen as
        // well.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Last loaded order detail. It stays null until setMasterOrderDetail receives a non-null
     * result, and commit and the call action both read it.
     */
    private MasterOrderDetail.DataResult dataBean = null;//订单信息

    /**
     * This callback and the PoolView callbacks after it are empty; this screen uses only
     * setMasterOrderDetail.
     */
    @Override
    public void setPoolMain(FishPoolBean.DataResult dataResult) {

    }

    @Override
    public void setherMine(String data) {

    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> list) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult dataResult) {

    }

    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> list) {

    }

    @Override
    public void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> list) {

    }

}
