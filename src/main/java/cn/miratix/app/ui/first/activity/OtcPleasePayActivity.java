/*
 * Drives the buyer's payment screen for one OTC order, loading its detail through PoolPresenter
 * and showing the price, quantity, counterpart, a countdown and the seller's payment account.
 * initData requests the detail, and setMasterOrderDetail stores it in dataBean and preselects the
 * first payment type, which the picker dialog can change. The paid and cancel buttons set typeStr
 * to "2" or "7" after a confirmation, then open the shared password dialog, whose submit calls
 * commit. On a zero result code commit posts OrderState(5) on the bus and finishes, opening
 * OtcStayReleaseActivity first for "2". Other taps copy shown values, dial a number or show the QR
 * image.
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
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.PayMethod1;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.OrderDefaultHintDialog;
import cn.miratix.app.dialog.OtcSwitchPayMethodDialog;
import cn.miratix.app.dialog.SaveQrcodeDialog;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class OtcPleasePayActivity extends BaseActivity<PoolPresenter> implements View.OnClickListener,PoolView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView1 countDownTimerView;
    @BindView(R.id.tv_orderstate)
    TextView tv_orderstate;
    @BindView(R.id.tv_order_message)
    TextView tv_order_message;
    @BindView(R.id.tv_tranprice)
    TextView tv_tranprice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_sell_nickname)
    TextView tv_sell_nickname;

    @BindView(R.id.ll_bank_info)
    LinearLayout ll_bank_info;
    @BindView(R.id.ll_alipa_weixin)
    LinearLayout ll_alipa_weixin;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.tv_objRealName)
    TextView tv_objRealName;
    @BindView(R.id.tv_pay_account)
    TextView tv_pay_account;
    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;//付款方式选择
    @BindView(R.id.ll_paid)
    LinearLayout ll_paid;//已付款
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;//取消交易
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_reference_number)
    TextView tv_reference_number;
    @BindView(R.id.tv_copy_qrcode)
    TextView tv_copy_qrcode;

    @BindView(R.id.tv_switch)
    TextView tv_switch;

    /**
     * Payment-method picker, created on the first tap on ll_select and reused afterwards.
     */
    private OtcSwitchPayMethodDialog dialog;
    /**
     * Transaction-password prompt built once in initData; every submit goes to commit, which reads
     * the typeStr set by whichever confirmation opened it.
     */
    private InputTransPwdDialog inputDialog;
    /**
     * Order detail from the presenter; null until setMasterOrderDetail runs, and commit and the
     * call button do nothing while it is null.
     */
    private MasterOrderDetail.DataResult dataBean=null;
    /**
     * Action code for commit: "2" after the paid confirmation, "7" after the cancel confirmation.
     * It is sent as the request type and also decides what happens after a successful response, so
     * it must be set before the password dialog opens.
     */
    private String typeStr="";
    /**
     * Both come from intent extras in initData and are reused for the detail request, the commit
     * request and the extras passed to OtcStayReleaseActivity.
     */
    private String ordertype="";
    private String orderId="";
    /**
     * Index of the chosen payment type ("1", "2" or "3"); commit maps it to the trustee, wxpay and
     * alipay flags, and while it is empty none of those three keys is sent.
     */
    private String payTypeStr="";
    /**
     * Payment types copied from the order detail, handed to the picker dialog when it is built.
     */
    private List<MasterOrderDetail.DataResult.PayType> payTypeList=new ArrayList<>();
    /**
     * Stays null when the order has no payment types; the QR button returns early in that case.
     */
    private MasterOrderDetail.DataResult.PayType payTypeBean=null;//当前选择的付款方式
    /**
     * Set to false by setChangeBtn when the countdown completes.
     */
    private boolean isOnclik=true;
    List<PayMethod1> payList = new ArrayList<>();
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_please_pay);
    }

    @Override
    public PoolPresenter initPresenter() {
        return new PoolPresenter();
    }

    /**
     * Attaching this activity as the view lets the presenter deliver the detail to
     * setMasterOrderDetail.
     */
    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }


    /**
     * Icons for the payment-method label: drawableRight1 for index "3", drawableRight2 for "2",
     * drawableRight3 for "1" (USDT).
     */
    private Drawable drawableRight1;
    private Drawable drawableRight2;
    private Drawable drawableRight3;
    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        if(getIntent()!=null){
            // getStringExtra yields null for a missing key, replacing the empty defaults; the
            // detail request is sent with whatever was found.
            ordertype=getIntent().getStringExtra("ordertype");
            orderId=getIntent().getStringExtra("orderId");
            mPresenter.getMasterOrderDetail(mActivity,orderId,ordertype);
        }
        // setCompoundDrawables draws a drawable using its current bounds, so each icon's bounds
        // are set here to its minimum size before any label uses it.
        drawableRight1 = getResources().getDrawable(R.drawable.pay_method_ailipay);
        drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(), drawableRight1.getMinimumHeight());
        drawableRight2 = getResources().getDrawable(R.drawable.pay_popup_wechat);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
        drawableRight3 = getResources().getDrawable(R.drawable.icon_pay_usdt);
        drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());
        // The null check keeps a single password dialog and listener even if initData runs again.
        if(inputDialog==null){
            inputDialog=new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String str) {
                    commit(str);
                }
            });
        }
    }


    /**
     * Sends the buyer's paid or cancel action for this order together with the transaction
     * password pwd, encoding each value with Des3Util before posting; nothing is sent while the
     * detail has not loaded.
     */
    private void commit(String pwd) {
        if(dataBean==null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("type", Des3Util.encode(typeStr));
        map.put("price", Des3Util.encode(dataBean.price));
        map.put("quantity", Des3Util.encode(dataBean.quantity));
        map.put("currid", Des3Util.encode(dataBean.coinid));
        map.put("orderid", Des3Util.encode(orderId));
        map.put("tradpassword", Des3Util.encode(pwd));
        // Payment flags follow payTypeStr: "1" sends the selected type's type field as trustee,
        // "2" sends wxpay "1", "3" sends alipay "2", and the other two flags are "0" in each case.
        // For example index "3" gives trustee "0", wxpay "0", alipay "2".
        if(payTypeStr.equals("1")){
            map.put("trustee", Des3Util.encode(payTypeBean.type));
            map.put("wxpay", Des3Util.encode("0"));
            map.put("alipay", Des3Util.encode("0"));
        }else if(payTypeStr.equals("2")){
            map.put("trustee", Des3Util.encode("0"));
            map.put("wxpay", Des3Util.encode("1"));
            map.put("alipay", Des3Util.encode("0"));
        }else if(payTypeStr.equals("3")){
            map.put("trustee", Des3Util.encode("0"));
            map.put("wxpay", Des3Util.encode("0"));
            map.put("alipay", Des3Util.encode("2"));
        }
        // bankpay is "0" whatever method is chosen.
        map.put("bankpay", Des3Util.encode("0"));
        map.put("phone", Des3Util.encode(dataBean.phone));
        map.put("nickname", Des3Util.encode(dataBean.nickname));
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/otc/otctransaction", map,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The dismissal and toast go through AsyncRun.runInMain so they touch the
                        // UI on the main thread.
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                ToastUtils.showToast(mActivity, "网络请求失败");
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        dismissLoading();
                        // The body is read here, before switching threads, and only the resulting
                        // string is passed into the main-thread runnable.
                        final String str = response.body().string();
                        LogUtils.e("用户撤单操作", str.toString());
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                // A body that fastjson cannot parse is only logged; model stays
                                // null and no toast appears.
                                BaseModel model = null;
                                try {
                                    model = JSON.parseObject(str, BaseModel.class);
                                } catch (Exception ex) {
                                    LogUtils.e("用户撤单操作", ex.toString());
                                }
                                if (model != null) {
                                    // Only code 0 leads to navigation; any other code just shows
                                    // the server message below.
                                    if (model.getCode() == 0) {//成功
                                        // typeStr "7" (cancel) posts OrderState(5) and closes; "2"
                                        // (paid) posts the same event, then opens
                                        // OtcStayReleaseActivity with the same orderId and
                                        // ordertype before closing.
                                        if(typeStr.equals("7")){
                                            BusProvider.getInstance().post(new OrderState(5));
                                            finish();
                                        }else if(typeStr.equals("2")){
                                            BusProvider.getInstance().post(new OrderState(5));
                                            startActivity(new Intent(mActivity, OtcStayReleaseActivity.class)
                                                    .putExtra("orderId",orderId)
                                                    .putExtra("ordertype",ordertype));
                                            finish();
                                        }
                                    }
                                    // Shown for success and failure alike, after any finish call.
                                    ToastUtils.showToast(mActivity, model.getMessage());
                                }
                            }
                        });
                    }
                });
    }

    @Override
    @OnClick({R.id.iv_back,R.id.ll_paid, R.id.ll_select, R.id.tv_cancel, R.id.tv_call,R.id.tv_bank,R.id.tv_bank_no,
            R.id.tv_objRealName,R.id.tv_pay_account,R.id.tv_order_no,R.id.tv_reference_number,R.id.tv_copy_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_paid://已付款
                // The paid flow sets typeStr to "2" only once the user confirms in the hint
                // dialog, then asks for the password; the request itself is sent from commit.
                new OrderDefaultHintDialog(mActivity).showHintDialog2("暂未付款", "确认付款", "付款确认", "请确认您已向卖家付款，恶意点击将直接冻结账户.", "我确定已付款给对方", new ConfirmHintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        typeStr="2";
                        if(inputDialog!=null){
                            inputDialog.showDialog();
                        }
                    }
                });
                break;
            case R.id.ll_select://选择付款方式
                // The dialog and its listener are built on the first tap and given payTypeList;
                // later taps reuse it and call showDialog.
                if(dialog==null){
                    dialog=new OtcSwitchPayMethodDialog(mActivity);
                    dialog.setOnCallbackListener(new OnCallbackListener() {
                        @Override
                        public void onCallback(int position, Object... obj) {
                            // The first callback argument is the chosen PayType; storing it in
                            // payTypeBean and its index in payTypeStr is what commit and the QR
                            // button read later.
                            MasterOrderDetail.DataResult.PayType paytype=(MasterOrderDetail.DataResult.PayType)obj[0];
                            if(paytype!=null){
                                payTypeBean=paytype;
                                payTypeStr=paytype.index;
                                // Indexes "2" and "3" show the account block with the
                                // counterpart's real name and the type's cardno and hide the bank
                                // block; the tip includes the user's own real name as formatted by
                                // AtyUtils.formatName.
                                if(paytype.index.equals("2")){
                                    ll_alipa_weixin.setVisibility(View.VISIBLE);
                                    ll_bank_info.setVisibility(View.GONE);
                                    tv_account_name.setText("微信账号");
                                    tv_pay_method.setText("微信");
                                    tv_objRealName.setText(dataBean.realname);
                                    tv_pay_account.setText(payTypeBean.cardno);
                                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.myRealname)+")微信向以上账号自行转账");
                                    tv_pay_method.setCompoundDrawables(drawableRight2, null,null, null);
                                }else if(paytype.index.equals("3")){
                                    ll_alipa_weixin.setVisibility(View.VISIBLE);
                                    ll_bank_info.setVisibility(View.GONE);
                                    tv_account_name.setText("支付宝账号");
                                    tv_pay_method.setText("支付宝");
                                    tv_objRealName.setText(dataBean.realname);
                                    tv_pay_account.setText(payTypeBean.cardno);
                                    tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.myRealname)+")支付宝向以上账号自行转账");
                                    tv_pay_method.setCompoundDrawables(drawableRight1, null,null, null);
                                }else if(paytype.index.equals("1")){//USDT
                                    ll_alipa_weixin.setVisibility(View.GONE);
                                    tv_pay_method.setText("USDT");
                                    ll_bank_info.setVisibility(View.GONE);
                                    tv_pay_method.setCompoundDrawables(drawableRight3, null,null, null);
                                    tv_tip.setText("请确保托管账户USDT数量充足");
                                }
                            }
                        }
                    });
                    dialog.setList(payTypeList);
                }else{
                    dialog.showDialog();
                }

                break;
            case R.id.tv_cancel://取消交易
                // Cancel sets typeStr to "7" after confirmation and goes through the same password
                // dialog and commit as the paid flow.
                new OrderDefaultHintDialog(mActivity).showHintDialog2("我在想象", "确定取消", "取消订单", "如果您已向卖家付款，千万不要取消交易。买家当日累计3笔取消，会限制当日买入功能", "我确定还没有付款给对方", new ConfirmHintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        typeStr="7";
                        if(inputDialog!=null){
                            inputDialog.showDialog();
                        }
                    }
                });
                break;
            case R.id.tv_call:
                // CALL_PHONE is requested first; once granted, and only when the detail has
                // loaded, a confirmation dialog shows dataBean.phone and dials it on confirm.
                // Denial only shows a hint.
                requestPermissions(new String[]{ Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if(dataBean!=null){
                            new DefaultHintDialog(mActivity).showHintDialog2("取消", "拨打","客服电话",dataBean.phone, new ConfirmHintDialogListener() {
                                @Override
                                public void clickConfirmButton() {
                                    AtyUtils.callPhone(mActivity,dataBean.phone);
                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        AtyUtils.showShort(mActivity,"请开启拨打电话权限",false);
                    }
                });
                break;
            case R.id.tv_bank:
                // Each copy case puts the tapped view's current text on the clipboard, so it
                // copies whatever is displayed at that moment.
                ClipboardManager cmb5 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb5.setText(tv_bank.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_bank_no:
                ClipboardManager cmb6 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb6.setText(tv_bank_no.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_objRealName:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb.setText(tv_objRealName.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_pay_account://支付宝微信
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb2.setText(tv_pay_account.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_order_no:
                ClipboardManager cmb3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb3.setText(tv_order_no.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_reference_number:
                ClipboardManager cmb4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb4.setText(tv_reference_number.getText().toString());
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_copy_qrcode://保存收款二维码
                // Returns without action when no payment type is selected, for example when the
                // order has none.
                if(payTypeBean==null){
                    return;
                }
                new SaveQrcodeDialog(mActivity).show(payTypeBean.tdcodeimg);
                break;
        }
    }
    /**
     * Called from the countdown's completion listener, whether the timer started at zero or ran
     * down.
     */
    private void setChangeBtn(){//已结束
        isOnclik=false;
    }
    @Override
    public void setMasterOrderDetail(MasterOrderDetail.DataResult body) {
        if(body!=null){
            dataBean=body;
            tv_orderstate.setText(dataBean.brief);
            // total and price get a CNY suffix, while quantity is followed directly by the coin
            // name with no space.
            tv_tranprice.setText(dataBean.total+" CNY");
            tv_price.setText(dataBean.price+" CNY");
            tv_quantity.setText(dataBean.quantity+dataBean.coinName);
            tv_order_no.setText(dataBean.ordernumber);
            tv_sell_nickname.setText(dataBean.nickname);
            tv_reference_number.setText(dataBean.startsj);
            tv_objRealName.setText(dataBean.realname);
            //剩余秒数转为毫秒，得到剩余时间分钟与秒
            long leftMillis=Long.parseLong(dataBean.lefttime)*1000;
            // lefttime holds a count of seconds as a string, so Long.parseLong throws on a null or
            // non-numeric value. Zero or less starts the timer at all zeros with the same
            // completion listener.
            if(leftMillis<=0){
                countDownTimerView .setTime(0, 0, 0)
                        .setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
                            @Override
                            public void onComplete() {
                                setChangeBtn();
                            }
                            @Override
                            public void onStart() { }
                            @Override
                            public void onStop() { }
                        })
                        .start();
            }else{
                // The remaining time is formatted by DateUtils and split on ':', and the first two
                // fields become the timer's second and third arguments; a formatted "05:30", for
                // example, gives setTime(0, 5, 30).
                String times = DateUtils.getFormatHoutMinte4(DateUtils.ms2DateOnlyDay(leftMillis));
                String[] str=times.split(":");
                Log.e("返回倒计时",times);
                // h1 evaluates to 0*24+0 = 0, so the hours argument is always 0.
                int h1=(Integer.parseInt("0")*24)+Integer.parseInt("0");
                countDownTimerView .setTime(h1,  Integer.parseInt(str[0]),Integer.parseInt(str[1]))
                        .setOnCountDownTimerListener(new SnapUpCountDownTimerView1.OnCountDownTimerListener() {
                            @Override
                            public void onComplete() {
                                setChangeBtn();
                            }
                            @Override
                            public void onStart() { }
                            @Override
                            public void onStop() { }
                        })
                        .start();
            }
            // A null or empty payType list leaves payTypeBean null and payTypeStr empty, so commit
            // sends no method flags and the QR button does nothing.
            List<MasterOrderDetail.DataResult.PayType> paylist=dataBean.payType;
            if(paylist!=null){
                if(paylist.size()>0){
                    //默认显示第一个付款方式
                    MasterOrderDetail.DataResult.PayType bean=paylist.get(0);
                    // Preselects the first entry the same way the picker does, so commit and the
                    // QR button work without opening the picker.
                    payTypeList.addAll(paylist);
                    payTypeBean=bean;
                    payTypeStr=bean.index;
                    // Unlike the picker callback, these branches set only text, icon and tip;
                    // block visibility is not changed here, and tv_objRealName was already filled
                    // above.
                    if(bean.index.equals("2")){
                        tv_pay_method.setText("微信");
                        tv_account_name.setText("微信账号");
                        tv_pay_account.setText(bean.cardno);
                        tv_pay_method.setCompoundDrawables(drawableRight2, null,null, null);
                        tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.myRealname)+")微信向以上账号自行转账");
                    }else if(bean.index.equals("3")){
                        tv_pay_method.setText("支付宝");
                        tv_account_name.setText("支付宝账号");
                        tv_pay_account.setText(bean.cardno);
                        tv_pay_method.setCompoundDrawables(drawableRight1, null,null, null);
                        tv_tip.setText("请使用本人("+AtyUtils.formatName(dataBean.myRealname)+")支付宝向以上账号自行转账");

                    }else if(bean.index.equals("1")){//USDT
                        ll_alipa_weixin.setVisibility(View.GONE);
                        tv_pay_method.setText("USDT");
                        ll_bank_info.setVisibility(View.GONE);
                        tv_pay_method.setCompoundDrawables(drawableRight3, null,null, null);
                        tv_tip.setText("请确保托管账户USDT数量充足");
                    }
                }
            }
        }
    }

    /**
     * The remaining PoolView callbacks are left empty; this screen uses only the order detail.
     */
    @Override
    public void setTeamInfo(List<MyTeamBean.Data> body) {

    }

    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> body) {

    }

    @Override
    public void setherMine(String body) {

    }

    @Override
    public void setPoolMain(FishPoolBean.DataResult body) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult body) {

    }

    @Override
    public void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> body) {

    }


}
