/*
 * Builds an advert to buy or sell a coin, checks its limits and posts it to the server once the
 * user enters a password in a dialog. initData picks buy or sell labels from the "orcType" extra,
 * wires one shared TextWatcher and the dialogs, then asks the presenter for payment accounts and
 * the coin list. The view callbacks setAccountInfo, setPayInfo, setCoinPriceList and setList fill
 * the lists that the coin and payment pickers in onClick read later. setPayInfo chooses the first
 * coin and only then requests prices and assets, so those answers can be matched to curencyId.
 * Publishing runs from onClick to inputDialog to commit, which sends every field encoded with
 * Des3Util plus a signature string, and finishes the screen when the server returns code 0.
 */
package cn.miratix.app.ui.first.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.SelectAdvertismentTypeDialog;
import cn.miratix.app.dialog.SelectCurrencyTypeDialog;
import cn.miratix.app.dialog.SelectPayMethodMultDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.presenter.AutherInfoPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.AutherInfoView;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

/**
 * 发布广告界面
 */
public class PublishAdverActivity extends BaseActivity<AutherInfoPresenter> implements View.OnClickListener, AutherInfoView {

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_select_pay)
    LinearLayout ll_select_pay;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_min_amount)
    EditText et_min_amount;
    @BindView(R.id.et_max_amount)
    EditText et_max_amount;
    @BindView(R.id.tv_exchange_amount)
    TextView tv_exchange_amount;
    @BindView(R.id.iv_wxpay)
    ImageView iv_wxpay;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.tv_currency_type)
    TextView tv_currency_type;
    @BindView(R.id.tv_available)
    TextView tv_available;
    @BindView(R.id.tv_buy_unit)
    TextView tv_buy_unit;
    @BindView(R.id.tv_available_coin)
    TextView tv_available_coin;
    @BindView(R.id.tv_min_unit)
    TextView tv_min_unit;
    @BindView(R.id.tv_max_unit)
    TextView tv_max_unit;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_select_type)
    LinearLayout ll_select_type;
    @BindView(R.id.ll_select_currency)
    LinearLayout ll_select_currency;
    @BindView(R.id.ll_available_amount)
    LinearLayout ll_available_amount;

    @BindView(R.id.tv_adver_type)
    TextView tv_adver_type;
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * Buy/sell picker, built once in initData; position 1 switches to orcType "5" and position 2
     * to "6", relabelling the fields each time.
     */
    private SelectAdvertismentTypeDialog dialog;
    /**
     * Id of the chosen coin. It stays empty until setPayInfo picks the first coin, and the coin
     * picker can replace it later. It is matched against coinlist and myAssetsList and sent as
     * "currid".
     */
    private String curencyId = "";
    /**
     * Payment accounts from the last pick. The publish button's enabled state is only recomputed
     * while this list is non-empty.
     */
    private List<AccountPayInfoBean.DataResult> selectList1 = new ArrayList<>();
    private InputTransPwdDialog inputTransPwdDialog;
    /**
     * Password dialog whose submit value becomes "tradpassword" and triggers commit.
     */
    private InputTransPwdDialog inputDialog;
    /**
     * Multi-select payment picker, created on the first tap of ll_select_pay.
     */
    private SelectPayMethodMultDialog payDialog;
    /**
     * These four values are copied from the inputs when publish is tapped and read later by
     * inputDialog's submit, so they must be set before that dialog opens.
     */
    private String amount = "";
    private String number = "";
    private String min_amount = "";
    private String max_amount = "";
    /**
     * Comma-joined payment types, e.g. picks with types "1" and "3" give "1,3". It is cleared on
     * every new pick so old choices do not remain.
     */
    private StringBuffer buf = new StringBuffer();//支付类型组合
    /**
     * "5" is the buy advert and "6" the sell advert; the default is replaced by the intent extra
     * in initData.
     */
    private String orcType = "5";
    /**
     * Filled by setAccountInfo with addAll, so repeated callbacks append rather than replace.
     */
    private List<AccountPayInfoBean.DataResult> payList = new ArrayList<>();
    private List<PayMethod.DataResult> curencyList = new ArrayList<>();
    /**
     * Coin reference prices from setCoinPriceList, searched again whenever the coin picker changes
     * curencyId.
     */
    private List<FeeList.DataResult.GetCoinPriceList> coinlist = new ArrayList<>();
    /**
     * Per-coin balances from setList, searched for the "ye" value of the chosen coin.
     */
    private List<MyAssetsBean.DataResult.GetMyAssetsList> myAssetsList = new ArrayList<>();
    private SelectCurrencyTypeDialog currencyTypeDialog;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_publish_advertisment);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("发布广告")
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }


    @Override
    public AutherInfoPresenter initPresenter() {
        return new AutherInfoPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // The caller is expected to pass "orcType" as "5" or "6"; any other value leaves the
        // layout's own labels and the sell-only balance row as they are.
        if (getIntent() != null) {
            orcType = getIntent().getStringExtra("orcType");
            Log.e("购买类型", orcType + "....");
            if (orcType.equals("5")) {
                tv_amount.setText("购买金额");
                tv_number.setText("购买数量");
                tv_adver_type.setText("我要购买");
                // The available-balance row only matters for selling, so it is hidden for buy
                // adverts.
                ll_available_amount.setVisibility(View.GONE);
                et_amount.setHint("请输入您想要购买的价格");
                et_number.setHint("请输入您想购买的数量");
            } else if (orcType.equals("6")) {
                tv_adver_type.setText("我要出售");
                tv_amount.setText("出售金额");
                tv_number.setText("出售数量");
                ll_available_amount.setVisibility(View.VISIBLE);
                et_amount.setHint("请输入您想要出售的价格");
                et_number.setHint("请输入您想出售的数量");
            }
        }
        Drawable drawableLeft1 = getResources().getDrawable(R.drawable.pay_popup_ailipay);
        drawableLeft1.setBounds(0, 0, drawableLeft1.getMinimumWidth(), drawableLeft1.getMinimumHeight());
        Drawable drawableLeft2 = getResources().getDrawable(R.drawable.pay_popup_wechat);
        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
        Drawable drawableLeft3 = getResources().getDrawable(R.drawable.pay_method_card);
        drawableLeft3.setBounds(0, 0, drawableLeft3.getMinimumWidth(), drawableLeft3.getMinimumHeight());
        //类型选择对话框
        if (dialog == null) {
            dialog = new SelectAdvertismentTypeDialog(mActivity);
            dialog.setOnSelectListener(new SelectAdvertismentTypeDialog.OnSelectAccountListener() {
                @Override
                public void onSelect(int position) {
                    switch (position) {
                        case 1:
                            //购买
                            orcType = "5";
                            tv_amount.setText("购买金额");
                            tv_number.setText("购买数量");
                            ll_available_amount.setVisibility(View.GONE);
                            tv_adver_type.setText("我要购买");
                            et_amount.setHint("请输入您想要购买的价格");
                            et_number.setHint("请输入您想购买的数量");
                            break;
                        case 2:
                            //出售
                            orcType = "6";
                            tv_amount.setText("出售金额");
                            tv_number.setText("出售数量");
                            ll_available_amount.setVisibility(View.VISIBLE);
                            tv_adver_type.setText("我要出售");
                            et_amount.setHint("请输入您想要出售的价格");
                            et_number.setHint("请输入您想出售的数量");
                            break;
                    }
                }
            });
        }
        // Publish starts disabled and is enabled only by the watcher below or by the payment
        // picker's submit.
        tv_publish.setEnabled(false);
        // One watcher serves all four inputs, so editing any of them recomputes the total and the
        // button state.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The total is always price times quantity, read from both fields regardless of
                // which one changed, via BigDecUtils.multiply2. When either field is empty it
                // shows "0.00000000".
                String priceString = et_amount.getText().toString();
                String numberString = et_number.getText().toString();
                if (!TextUtils.isEmpty(priceString)&&!TextUtils.isEmpty(numberString)) {
                    priceString=BigDecUtils.multiply2(priceString,numberString);
                    tv_exchange_amount.setText(priceString);
                }else{
                    tv_exchange_amount.setText("0.00000000");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean hasAmount = et_amount.getText().length() > 0;
                boolean hasNumber = et_number.getText().length() > 0;
                boolean hasMaxAmount = et_max_amount.getText().length() > 0;
                boolean hasMinAmount = et_min_amount.getText().length() > 0;
                // With no payment picked, the enabled state is left untouched, so the button stays
                // disabled until a payment is chosen. The payment picker then runs this same
                // check.
                if (selectList1.size()>0){
                    // The four flags are joined with the non-short-circuit & operator. The result
                    // is still true only when all four fields hold text.
                    if (hasAmount&hasNumber&hasMaxAmount&hasMinAmount){
                        tv_publish.setEnabled(true);
                    }else {
                        tv_publish.setEnabled(false);
                    }
                }
            }
        };
        et_amount.addTextChangedListener(watcher);
        et_number.addTextChangedListener(watcher);
        et_max_amount.addTextChangedListener(watcher);
        et_min_amount.addTextChangedListener(watcher);
        //设置交易密码对话框
        if (inputTransPwdDialog == null) {
            inputTransPwdDialog = new InputTransPwdDialog(mActivity);
            inputTransPwdDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {


                @Override
                public void submit(String value) {
                }
            });
        }
        //确认发布对话框
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {


                @Override
                public void submit(String value) {
                    // Every parameter is encoded separately. The last argument concatenates each
                    // key name and raw value in the same order as commit's map, followed by a
                    // fixed suffix, and is encoded as a whole for the "sign" field.
                    commit(Des3Util.encode(MyApplication.mID), Des3Util.encode(orcType), Des3Util.encode(amount), Des3Util.encode(number), Des3Util.encode(curencyId), Des3Util.encode(value), Des3Util.encode(buf.toString()), Des3Util.encode(min_amount), Des3Util.encode(max_amount), Des3Util.encode("userid" + MyApplication.mID + "type" + orcType + "price" + amount + "quantity" + number + "currid" + curencyId + "tradpassword" + value + "payType" + buf.toString() + "minMoney" + min_amount + "maxMoney" + max_amount + "SIGN_SALT_PLACEHOLDER"));
                }
            });
        }
        // The account list answers through setAccountInfo and the coin list through setPayInfo.
        mPresenter.getAccountPayInfo(mActivity);
        mPresenter.getCurencyList(mActivity);
    }

    /**
     * 提交发布广告信息
     */
    private void commit(String userID, String orcType, String amount, String number, String curencyId, String value, String payType, String min_amount, String max_amount, String sign) {
        // Each value arrives already encoded from inputDialog's submit; this method only maps them
        // to the server's parameter names.
        Map<String, String> map = new HashMap<>();
        map.put("userid", userID);
        map.put("type", orcType);
        map.put("price", amount);
        map.put("quantity", number);
        map.put("currid", curencyId);
        map.put("tradpassword", value);
        map.put("payType", payType);
        map.put("minMoney", min_amount);
        map.put("maxMoney", max_amount);
        map.put("sign",sign);
        // The loading indicator is dismissed on both the failure and the response path.
        showLoading("加载中...");
        // OkHttp runs these callbacks off the main thread, which is why toasts and view work are
        // posted with AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/otccommsion", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，广告发布失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read into a final String here, because the Runnable below uses it
                // after this method returns.
                final String body = response.body().string();
                LogUtils.e("提交发布广告信息", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The server message is shown whatever the code. Only code 0 posts
                        // OrderState(10, "") on the bus for other screens and closes this one.
                        BaseModel model = JSON.parseObject(body, BaseModel.class);
                        if (model != null) {
                            ToastUtils.showToast(mActivity, model.getMessage());
                            if (model.getCode() == 0) {
                                BusProvider.getInstance().post(new OrderState(10, ""));
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_select_type, R.id.tv_publish, R.id.ll_select_pay, R.id.ll_select_currency})
    @Override
    public void onClick(View view) {
        // Each case matches one of the four ids bound by @OnClick above.
        switch (view.getId()) {
            case R.id.ll_select_type:
                //选择广告类型
                if (dialog != null) {
                    dialog.showDialog();
                }
                break;
            case R.id.ll_select_currency:
                //选择币种类型
                if (currencyTypeDialog == null) {
                    currencyTypeDialog = new SelectCurrencyTypeDialog(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog.OnGetListListener() {
                        @Override
                        public void submit(PayMethod.DataResult result) {
                            if (result != null) {
                                curencyId = result.currencyid;
                                tv_currency_type.setText(result.coinName);
                                tv_buy_unit.setText(result.coinName);
                                tv_available_coin.setText(result.coinName);
                                // Every matching price entry is applied, so if several share the
                                // id the last one is shown. Html.fromHtml renders the number in
                                // the coloured font tag.
                                for (int i = 0; i < coinlist.size(); i++) {
                                    if (coinlist.get(i).currencyid.equals(curencyId)) {
                                        String s="实时参考价：<font color=\"#0060FF\">";
                                        s+=StringUtil.autoAppendZero(coinlist.get(i).convertCny,1)+"</font>CNY";
                                        tv_price.setText(Html.fromHtml(s));
                                    }
                                }
                                // Same search over the balances; the matching "ye" becomes the
                                // available amount shown for the coin.
                                for (int i = 0; i < myAssetsList.size(); i++) {
                                    if (myAssetsList.get(i).currencyid.equals(curencyId)) {
                                        String ye = myAssetsList.get(i).ye;
                                        tv_available.setText(ye);
                                    }
                                }
                            }
                        }
                    });
                    currencyTypeDialog.setList(curencyList);
                } else {
                    currencyTypeDialog.showDialog();
                }
                break;
            case R.id.ll_select_pay:
                //选择支付类型方式
                if (payDialog == null) {
                    payDialog = new SelectPayMethodMultDialog(mActivity);
                    payDialog.setOnGetListListener(new SelectPayMethodMultDialog.OnGetListListener() {
                        @Override
                        public void submit(List<AccountPayInfoBean.DataResult> list) {
                            // The dialog's list replaces the previous pick and becomes the list
                            // the watcher checks.
                            selectList1 = list;
                            tv_pay_type.setHint("");
                            boolean hasAmount = et_amount.getText().length() > 0;
                            boolean hasNumber = et_number.getText().length() > 0;
                            boolean hasMaxAmount = et_max_amount.getText().length() > 0;
                            boolean hasMinAmount = et_min_amount.getText().length() > 0;

                            // An empty pick leaves the button's enabled state as it was.
                            if (list.size()>0){
                                if (hasAmount&hasNumber&hasMaxAmount&hasMinAmount){
                                    tv_publish.setEnabled(true);
                                }else {
                                    tv_publish.setEnabled(false);
                                }
                            }

                            // All three icons are hidden first, then only the ones for the picked
                            // types are shown again.
                            iv_wxpay.setVisibility(View.GONE);
                            iv_alipay.setVisibility(View.GONE);
                            iv_bank.setVisibility(View.GONE);
                            Log.e("选中的数量", list.size() + ".......");
                            //重新选择时清空之前的支付类型组合
                            buf.setLength(0);
                            for (int i = 0; i < list.size(); i++) {
                                // A comma is added only before the second and later types, so one
                                // pick of "2" gives "2" with no separator.
                                if (buf.length() > 0) {
                                    buf.append(",");
                                }
                                buf.append(list.get(i).type);
                                // Types other than "1", "2" and "3" still go into buf but show no
                                // icon.
                                if (list.get(i).type.equals("1")) {
                                    iv_wxpay.setVisibility(View.VISIBLE);
                                } else if (list.get(i).type.equals("2")) {
                                    iv_alipay.setVisibility(View.VISIBLE);
                                } else if (list.get(i).type.equals("3")) {
                                    iv_bank.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    payDialog.setList(payList);
                } else {
                    payDialog.showDialog();
                }
                break;
            case R.id.tv_publish:
                //发布广告
                amount = AtyUtils.getText(et_amount);
                number = AtyUtils.getText(et_number);
                min_amount = AtyUtils.getText(et_min_amount);
                max_amount = AtyUtils.getText(et_max_amount);
                TextUtils.isEmpty(amount);
                // The checks expect the minimum and maximum to parse as numbers. Example: price 7
                // and quantity 20 give a total of 140, so a minimum of 150 fails here. A minimum
                // of 80 fails the 100 floor. A minimum of 100 with a maximum of 90 fails the third
                // check, and 100 with 140 passes.
                if (!TextUtils.isEmpty(AtyUtils.getText(tv_exchange_amount)) && Double.parseDouble(min_amount) > Double.parseDouble(AtyUtils.getText(tv_exchange_amount))) {
                    ToastUtils.showToast(mActivity, "最小限额不能大于兑换金额");
                    return;
                }
                if (Double.parseDouble(min_amount) < 100) {
                    ToastUtils.showToast(mActivity, "最小限额不能低于100");
                    return;
                }
                if (Double.parseDouble(min_amount) > Double.parseDouble(max_amount)) {
                    ToastUtils.showToast(mActivity, "最小限额不能大于最大限额");
                    return;
                }
                // Passing every check opens the password dialog, and its submit calls commit.
                if (inputDialog != null) {
                    inputDialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void setAccountInfo(List<AccountPayInfoBean.DataResult> list) {
        // Null or empty results are ignored, so payList keeps whatever it already holds.
        if (list != null && list.size() > 0) {
            payList.addAll(list);
        }
    }

    @Override
    public void updateISuccess(String value) {
    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {

    }

    @Override
    public void setInfo(UserInfoBean.DataResult bean) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> list) {
        // The first coin is chosen by default, and the price and asset requests are sent only
        // after curencyId holds its id. This lets setCoinPriceList and setList find the matching
        // entry.
        if (list != null && list.size() > 0) {
            curencyList.addAll(list);
            //设置第一个类型为选中状态
            curencyId = list.get(0).currencyid;
            tv_currency_type.setText(list.get(0).coinName);
            tv_available_coin.setText(list.get(0).coinName);
            tv_buy_unit.setText(list.get(0).coinName);
            tv_info.setText("2.发布广告数量不能低于100CNY");
            mPresenter.getFeeList(mActivity);
            // The argument is passed encoded with Des3Util like the other request values.
            mPresenter.getList(mActivity, Des3Util.encode("1"));
        }
    }

    @Override
    public void setCoinPriceList(List<FeeList.DataResult.GetCoinPriceList> list) {
        if (list != null && list.size() > 0) {
            coinlist.addAll(list);
            // The loop matches the id chosen in setPayInfo, or a later pick from the coin picker,
            // to set the reference price label.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).currencyid.equals(curencyId)) {
                    String s="实时参考价：<font color=\"#0060FF\">";
                    s+=StringUtil.autoAppendZero(list.get(i).convertCny,1)+"</font>CNY";
                    tv_price.setText(Html.fromHtml(s));
                }
            }
        }
    }

    @Override
    public void setList(MyAssetsBean.DataResult bean) {
        if (bean != null) {
            // A null or empty asset list leaves the balance label unchanged. Otherwise the
            // balances are kept for the coin picker and the chosen coin's "ye" is shown.
            List<MyAssetsBean.DataResult.GetMyAssetsList> list = bean.getMyAssetsList;
            if (list != null && list.size() > 0) {
                myAssetsList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).currencyid.equals(curencyId)) {
                        String ye = list.get(i).ye;
                        tv_available.setText(ye);
                    }
                }
            }
        }
    }
}
