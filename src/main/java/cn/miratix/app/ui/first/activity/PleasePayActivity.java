/*
 * Shows a pending-payment order for the buyer and lets them confirm payment or cancel it. initData
 * reads cid and orderId from the intent and asks QuickOrderPresenter for the order detail.
 * setOrderDetail fills the views, starts the countdown and preselects the first payment method.
 * The user can switch method through SwitchPayMethodDialog, copy fields, call the counterparty, or
 * confirm or cancel. Confirm and cancel set typeStr and payTypeStr, then open the password dialog,
 * whose submit callback calls commit to post the encoded request. dataBean must be loaded before
 * submit does anything.
 */
package cn.miratix.app.ui.first.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.listener.OnCallbackListener;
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
import cn.miratix.app.dialog.SaveQrcodeDialog;
import cn.miratix.app.dialog.SwitchPayMethodDialog;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

/**
 * 请您付款
 */
public class PleasePayActivity extends BaseActivity<QuickOrderPresenter> implements View.OnClickListener, QuickOrderView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tranprice)
    TextView tv_tranprice;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_orderstate)
    TextView tv_orderstate;
    @BindView(R.id.tv_order_message)
    TextView tv_order_message;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;
    @BindView(R.id.tv_copy_qrcode)
    TextView tv_copy_qrcode;
    @BindView(R.id.ll_alipa_weixin)
    LinearLayout ll_alipa_weixin;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_objRealName)
    TextView tv_objRealName;
    @BindView(R.id.tv_sell_nickname)
    TextView tv_sell_nickname;
    @BindView(R.id.tv_reference_number)
    TextView tv_reference_number;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.tv_pay_account)
    TextView tv_pay_account;
    @BindView(R.id.ll_bank_info)
    LinearLayout ll_bank_info;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_paid)
    LinearLayout ll_paid;
    @BindView(R.id.tv_call)
    TextView tv_call;
    /**
     * Countdown started in setOrderDetail. When it completes, its listener calls setChangeBtn.
     */
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView1 countDownTimerView;

    /**
     * Created on the first tap of ll_select. Later taps only reshow the same instance, so it keeps
     * the list it was given then.
     */
    private SwitchPayMethodDialog dialog;
    /**
     * Icons for payment types "2", "1" and "3" in that order, drawn to the left of tv_pay_method.
     */
    private Drawable drawableRight1;
    private Drawable drawableRight2;
    private Drawable drawableRight3;
    /**
     * Null until setOrderDetail receives data. The password submit callback returns early while it
     * is null.
     */
    private QuickOrderDetailBean.DataResult dataBean = null;
    private InputTransPwdDialog inputDialog;
    /**
     * Set only in the confirm and cancel dialog callbacks, just before the password dialog opens.
     * commit's response handler reads it again to choose between closing and opening
     * StayReleaseActivity.
     */
    private String typeStr ="";//2：确认付款 7：撤单
    /**
     * cid and orderId come from the intent extras and are forwarded unchanged to
     * StayReleaseActivity after a confirmed payment.
     */
    private String cid = "";
    private String orderId = "";
    /**
     * Type string of the chosen payment method, or "9999" when cancelling. It is sent both as the
     * payType field and inside the sign string.
     */
    private String payTypeStr= "";
    /**
     * Filled by setOrderDetail with addAll, which appends to whatever is already there. It is
     * handed to the switch dialog when that dialog is created.
     */
    private List<QuickOrderDetailBean.DataResult.PayType> payTypeList = new ArrayList<>();
    /**
     * Currently selected payment method. While it is null, confirming sends an empty payType and
     * the QR button does nothing.
     */
    private QuickOrderDetailBean.DataResult.PayType payTypeBean = null;

    /**
     * Cleared by setChangeBtn when the countdown finishes.
     */
    private boolean isOnclik = true;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Inflates the layout that the @BindView fields refer to.
        setContent(R.layout.activity_please_pay);
    }

    @Override
    public QuickOrderPresenter initPresenter() {
        return new QuickOrderPresenter();
    }

    @Override
    public void onAttachView() {
        // Attaches this view to the presenter so that its detail result comes back through
        // setOrderDetail.
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        if (getIntent() !=null){
            // Missing extras give null ids. Both ids are Des3Util-encoded before the presenter
            // fetch, which answers asynchronously in setOrderDetail.
            cid = getIntent().getStringExtra("cid");
            orderId = getIntent().getStringExtra("orderId");
            mPresenter.getOrderDetail(mActivity, Des3Util.encode(orderId),Des3Util.encode(cid));
        }


        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets
        // bounds equal to its minimum size here, once, before any method is shown.
        drawableRight1 = getResources().getDrawable(R.drawable.pay_method_ailipay);
        drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(), drawableRight1.getMinimumHeight());
        drawableRight2 =getResources().getDrawable(R.drawable.pay_popup_wechat);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
        drawableRight3 = getResources().getDrawable(R.drawable.pay_method_card);
        drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());

        // Built once per activity. Its submit callback is the only caller of commit, so confirm
        // and cancel both go through the password entry.
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String psw) {
                    // Submitting before the order detail arrives is silently dropped, since every
                    // request field comes from dataBean.
                    if (dataBean == null) return;

                    // Each field is encoded on its own. sign is the encoding of one plain string
                    // of key/value pairs in a fixed order followed by a suffix. For example,
                    // userid "12", type "2", price "6.5" starts it as "userid12type2price6.5".
                    // Reordering or renaming a pair changes the sign value.
                    commit(
                            Des3Util.encode(typeStr),
                            Des3Util.encode(dataBean.price),
                            Des3Util.encode(dataBean.quantity),
                            Des3Util.encode(dataBean.currencyid),
                            Des3Util.encode(orderId),
                            Des3Util.encode(psw),
                            Des3Util.encode(dataBean.wxpay),
                            Des3Util.encode(dataBean.alipay),
                            Des3Util.encode(dataBean.bankpay),
                            Des3Util.encode(dataBean.phone),
                            Des3Util.encode(dataBean.nickname),
                            Des3Util.encode(payTypeStr),
                            Des3Util.encode(
                                    "userid"+ MyApplication.mID +
                                    "type"+typeStr+
                                    "price"+ dataBean.price +
                                    "quantity"+ dataBean.quantity +
                                    "currid"+ dataBean.currencyid +
                                    "orderid"+orderId +
                                    "tradpassword"+psw+
                                    "wxpay"+dataBean.wxpay +
                                    "alipay"+ dataBean.alipay +
                                    "bankpay"+ dataBean.bankpay+
                                    "phone"+dataBean.phone+
                                    "nickname"+dataBean.nickname+
                                    "payType"+payTypeStr+
                                    "SIGN_SALT_PLACEHOLDER")

                    );
                }
            });
        }

    }
    /**
     * Expects every argument already Des3Util-encoded. Only userid is encoded inside this method.
     */
    private void commit(String type, String price, String quantity,
                        String currid, String orderid, String tradpassword,
                        String wxpay, String alipay, String bankpay, String phone, String nickname,
                        String payType, String sign) {
        Map<String, String> map = new HashMap<>();
        // userid is taken from MyApplication.mID at request time rather than passed in, matching
        // the "userid" pair put at the front of the sign string.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("type", type);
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
        map.put("payType", payType);
        map.put("sign", sign);


        // The loading indicator is dismissed in both the failure and the response callbacks.
        showLoading("加载中...");
        // OkHttp calls back on a background thread, so all view and toast work below is posted
        // through AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/otctransaction",  map,
                new okhttp3.Callback() {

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
                        // The body is read on the network thread because string() blocks. It is
                        // held in a final local so the main-thread Runnable can use it.
                        final String responseStr = response.body().string();
                        LogUtils.e("用户撤单操作",responseStr.toString());
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                // If parsing yields null, no toast or navigation happens and the
                                // screen stays as it is.
                                BaseModel model = JSON.parseObject(responseStr, BaseModel.class);
                                if (model != null) {
                                    // Code 0 means success. For cancel ("7") an OrderState(5)
                                    // event is posted and the screen closes. For confirm ("2") the
                                    // same event is posted, StayReleaseActivity opens with the
                                    // same orderId and cid, and this screen closes. Any other
                                    // typeStr posts nothing.
                                    if (model.getCode() == 0) {
                                        if (typeStr.equals("7")){
                                            BusProvider.getInstance().post(new OrderState(5));

                                            finish();
                                        }else if (typeStr.equals("2")){
                                            BusProvider.getInstance().post(new OrderState(5));

                                            startActivity(new Intent(mActivity,StayReleaseActivity.class)
                                                    .putExtra("orderId",orderId)
                                                    .putExtra("cid",cid));
                                            finish();
                                        }
                                    }
                                    // The server message is toasted for any parsed response,
                                    // whether it succeeded or not.
                                    ToastUtils.showToast(mActivity, model.getMessage());
                                }
                            }
                        });
                    }
                });
    }
    /**
     * ButterKnife routes taps on all listed ids here. The switch below dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_copy_qrcode, R.id.tv_cancel,R.id.tv_call,
            R.id.ll_paid, R.id.ll_select, R.id.tv_order_no, R.id.tv_pay_account, R.id.tv_bank_no,
            R.id.tv_objRealName, R.id.tv_bank, R.id. tv_reference_number})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // The first tap only builds the dialog, wires its callback and passes payTypeList to
            // it. Only later taps call showDialog directly.
            case R.id.ll_select:
                if (dialog == null) {
                    dialog = new SwitchPayMethodDialog(mActivity);
                    dialog.setOnCallbackListener(new OnCallbackListener() {
                        @Override
                        public void onCallback(int pos, Object... params) {
                            // The selected method arrives as params[0]. The bean and payTypeStr
                            // are updated for any type, but only types "1", "2" and "3" change the
                            // views.
                            payTypeBean = (QuickOrderDetailBean.DataResult.PayType) params[0];
                            if (payTypeBean != null) {
                                payTypeStr = payTypeBean.type;
                                if (payTypeBean.type.equals("1")) {//微信
                                    ll_alipa_weixin.setVisibility(View.VISIBLE);
                                    ll_bank_info.setVisibility(View.GONE);
                                    tv_account_name.setText("微信账号");
                                    tv_pay_method.setText("微信");
                                    tv_pay_account.setText(payTypeBean.cardno);
                                    // formatName is applied to the buyer's realname from dataBean,
                                    // which is already set whenever payTypeList has entries.
                                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.realname)+")微信向以上账号自行转账");

                                    tv_pay_method.setCompoundDrawables(drawableRight2, null, null, null);
                                } else if (payTypeBean.type.equals("2")) {	//支付宝
                                    ll_alipa_weixin.setVisibility(View.VISIBLE);
                                    ll_bank_info.setVisibility(View.GONE);
                                    tv_account_name.setText("支付宝账号");
                                    tv_pay_method.setText("支付宝");
                                    tv_pay_account.setText(payTypeBean.cardno);
                                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.realname)+")支付宝向以上账号自行转账");
                                    tv_pay_method.setCompoundDrawables(drawableRight1, null, null, null);
                                } else if (payTypeBean.type.equals("3")) {
                                    // Bank card swaps the account block for the bank block.
                                    // tv_account_name is left unchanged because it is hidden.
                                    ll_alipa_weixin.setVisibility(View.GONE);
                                    ll_bank_info.setVisibility(View.VISIBLE);
                                    tv_pay_method.setText("银行卡");
                                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.realname)+")银行卡向以上账号自行转账");

                                    tv_pay_method.setCompoundDrawables(drawableRight3, null, null, null);
                                    tv_bank_no.setText(payTypeBean.cardno);
                                    tv_bank.setText(payTypeBean.deposit);
                                }
                            }
                        }
                    });
                    dialog.setList(payTypeList);
                } else {
                    dialog.showDialog();
                }
                break;
            case R.id.ll_paid:

                // The confirmation dialog is only a gate. Confirming records type "2" and the
                // current method's type, then opens the password dialog, and nothing is sent until
                // the password is submitted.
                new OrderDefaultHintDialog(mActivity).showHintDialog2("暂未付款",
                        "确认付款",
                        "付款确认",
                        "请确认您已向卖家付款，恶意点击将直接冻结账户.",
                        "我确定已付款给对方",
                        new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                typeStr = "2";
                                payTypeStr = payTypeBean != null ? payTypeBean.type : "";
                                if (inputDialog != null) {
                                    inputDialog.showDialog();
                                }
                            }
                        });
                break;
            case R.id.tv_cancel:
                // Cancel follows the same path as confirm, but with type "7" and the fixed payType
                // value "9999" regardless of the selected method.
                new OrderDefaultHintDialog(mActivity).showHintDialog2("我在想象",
                        "确定取消",
                        "取消订单",
                        "如果您已向卖家付款，千万不要取消交易。买家当日累计3笔取消，会限制当日买入功能",
                         "我确定还没有付款给对方",
                        new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                typeStr = "7";
                                payTypeStr ="9999";
                                if (inputDialog != null) {
                                    inputDialog.showDialog();
                                }
                            }
                        });
                break;
            case R.id.tv_call:
                // After the CALL_PHONE grant, a dialog shows objPhone and dials it on confirm. If
                // the detail has not loaded, a grant does nothing. A denial only shows a hint
                // toast.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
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
            case R.id.tv_copy_qrcode:
               // Returns without showing anything when no payment method is selected. Otherwise
               // tdcodeimg of the current method is passed to SaveQrcodeDialog.
               if (payTypeBean==null) return;
                new SaveQrcodeDialog(mActivity).show(payTypeBean.tdcodeimg);
                break;
            // Each copy case puts the view's current displayed text on the clipboard, so a copy
            // made before setOrderDetail copies whatever the layout shows at that moment.
            case R.id.tv_order_no:
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb1.setText(tv_order_no.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_objRealName:
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText(tv_objRealName.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id. tv_reference_number:
                ClipboardManager cmb3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb3.setText(tv_reference_number.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_pay_account:
                ClipboardManager cmb4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb4.setText(tv_pay_account.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_bank_no:
                ClipboardManager cmb5 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb5.setText(tv_bank_no.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_bank:
                ClipboardManager cmb6 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb6.setText(tv_bank.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
        }
    }

    /**
     * This screen shows a single order, so the list callback from QuickOrderView is left empty.
     */
    @Override
    public void setOrderList(List<QuickOrderBean.Data> quickOrderBeans) {

    }

    @Override
    public void setOrderDetail(QuickOrderDetailBean.DataResult data) {
        // A null result leaves every view and field untouched, including dataBean.
        if (data != null) {
            this.dataBean = data;
            tv_orderstate.setText(dataBean.orderstate);
            tv_tranprice.setText(dataBean.tranprice+" CNY");

            tv_price.setText(dataBean.price+" CNY");
            // Quantity and symbol are joined with no separator. For example, "10" and "USDT"
            // display as "10USDT".
            tv_quantity.setText(dataBean.quantity+dataBean.symbol);
            tv_order_no.setText(dataBean.ordernumber);
            tv_sell_nickname.setText(dataBean.objNickname);
            // The sj field from the detail is what fills the reference-number view.
            tv_reference_number.setText(dataBean.sj);
            tv_objRealName.setText(dataBean.objRealName);


            String strDate = dataBean.serverDate;
            String endDate = dataBean.endTime;
            // Remaining time is measured against the server's clock rather than the device's. For
            // example, a serverDate of 10:00:00 and an endTime of 10:15:00 give leftMillis =
            // 900000.
            long serverMillis = DateUtils.dateToHoa(strDate);
            long leftMillis = DateUtils.dateToHoa(endDate) - serverMillis;
            Log.e("时间dddd",leftMillis+""+"dfsfdsafds");
            // An expired or exact-deadline order still starts the timer, at zero, so its
            // completion listener runs setChangeBtn just as a live countdown would.
            if (leftMillis <= 0){
                //现在大于订单时间

                countDownTimerView.setTime(0,
                        0, 0)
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

            }else {
                //订单时间大于现在

                String minteResultStr = DateUtils.ms2DateOnlyDay(leftMillis);
                // DateUtils turns leftMillis into a formatted string. Its first two ':'-separated
                // fields become the second and third setTime arguments. Fewer than two fields, or
                // a non-numeric field, makes the lines below throw.
                String formatHoutMinte4 = DateUtils.getFormatHoutMinte4(minteResultStr);
                String[] splitTime = formatHoutMinte4.split(":");
                Log.e("返回倒计时",formatHoutMinte4);
                // day and hour are both parsed from the literal "0", so hours = 0 + 0 * 24 = 0 and
                // the first setTime argument is always zero here.
                String day = "0";
                int dayInt = Integer.parseInt(day);
                int hourInt1 = Integer.parseInt("0");
                int hours = hourInt1 + dayInt * 24;
                countDownTimerView.setTime(hours,
                        Integer.parseInt(splitTime[0]),
                        Integer.parseInt(splitTime[1]))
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


            // The server's method list is appended to payTypeList, and its first entry becomes the
            // default selection, so confirming without opening the switch dialog uses that method.
            List<QuickOrderDetailBean.DataResult.PayType> payTypes = dataBean.payType;
            if (payTypes != null && payTypes.size() > 0) {
                payTypeList.addAll(payTypes);
                QuickOrderDetailBean.DataResult.PayType payType = payTypes.get(0);
                payTypeBean =payType;
                payTypeStr = payType.type;
                // The same per-type view setup as the switch dialog callback. Types other than
                // "1", "2" and "3" set the selection but leave the views as laid out.
                if (payType.type.equals("1")) {//微信
                    ll_alipa_weixin.setVisibility(View.VISIBLE);
                    ll_bank_info.setVisibility(View.GONE);
                    tv_pay_method.setText("微信");
                    tv_account_name.setText("微信账号");
                    tv_pay_account.setText(payType.cardno);
                    tv_pay_method.setCompoundDrawables(drawableRight2, null, null, null);
                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.realname)+")微信向以上账号自行转账");
                } else if (payType.type.equals("2")) {	//支付宝
                    ll_alipa_weixin.setVisibility(View.VISIBLE);
                    ll_bank_info.setVisibility(View.GONE);
                    tv_pay_method.setText("支付宝");
                    tv_account_name.setText("支付宝账号");
                    tv_pay_account.setText(payType.cardno);
                    tv_pay_method.setCompoundDrawables(drawableRight1, null, null, null);
                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.realname)+")支付宝向以上账号自行转账");
                } else if (payType.type.equals("3")) {
                    ll_alipa_weixin.setVisibility(View.GONE);
                    ll_bank_info.setVisibility(View.VISIBLE);
                    tv_pay_method.setText("银行卡");
                    // payTypeBean was just assigned payType, so both names refer to the same entry
                    // here.
                    tv_bank_no.setText(payTypeBean.cardno);
                    tv_bank.setText(payTypeBean.deposit);
                    tv_pay_method.setCompoundDrawables(drawableRight3, null, null, null);
                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.realname)+")银行卡向以上账号自行转账");
                }
            }


        }
    }

    /**
     * Called from both countdown completion paths. It only clears isOnclik and does not touch any
     * view.
     */
    private void setChangeBtn() {
        isOnclik = false;

    }
}
