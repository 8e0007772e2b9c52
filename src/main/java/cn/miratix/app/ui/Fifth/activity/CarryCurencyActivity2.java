/*
 * Drives a withdrawal form where the user picks a currency, enters a destination address and a
 * quantity, and sees the quantity left after the fee. initData asks the presenter for the currency
 * list, and setPayInfo selects the first entry and requests fee and account data, whose callbacks
 * fill in the fee, minimum and balance for that currency. curencyId, feeStr, minQuantity, sxf and
 * dataBean are shared state read by the selection dialog, the quantity watcher and the submit
 * button, so every new selection resets and refills them. The address can be typed, chosen in the
 * address picker or read from a QR scan.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.dialog.SelectCurrencyTypeDialog;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.RechargeWithdrawPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.RechargeWithdrawView;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import zm.bus.event.BusProvider;

public class CarryCurencyActivity2 extends BaseActivity<RechargeWithdrawPresenter> implements View.OnClickListener, RechargeWithdrawView {

    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_currency_logo)
    ImageView tv_currency_logo;
    @BindView(R.id.tv_currency_type)
    TextView tv_currency_type;
    @BindView(R.id.tv_carry)
    TextView tv_carry;
    @BindView(R.id.tv_currency_name)
    TextView tv_currency_name;
    @BindView(R.id.tv_sxf_name)
    TextView tv_sxf_name;
    @BindView(R.id.tv_realquantity_name)
    TextView tv_realquantity_name;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_realquantity)
    TextView tv_realquantity;
    @BindView(R.id.et_all)
    TextView et_all;
    @BindView(R.id.tv_min_t)
    TextView tv_min_t;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_quantity)
    EditText et_quantity;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_address)
    ImageView iv_address;

    /**
     * Id of the selected currency. It stays empty until setPayInfo picks the first entry, and it
     * is the key for matching fee rows and asset rows.
     */
    private String curencyId = "";
    private String coinName = "";
    private SelectCurrencyTypeDialog currencyTypeDialog = null;
    /**
     * Asset row of the selected currency, read by the all-balance button; null when no row
     * matches.
     */
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean = null;
    private List<PayMethod.DataResult> curencyList = new ArrayList<>();
    /**
     * Fee and minimum start at "0.00" so Double.parseDouble in the watcher and the submit path
     * succeeds before any fee row has matched. Each new selection resets them to these values.
     */
    private String feeStr = "0.00";
    private String minQuantity = "0.00";
    /**
     * Fee value sent on submit; it stays empty when no fee row matches the selected currency.
     */
    private String sxf = "";
    /**
     * Every fee row and asset row received so far is kept here, so a later currency selection can
     * look up its fee, minimum and balance without a new request.
     */
    private List<FeeList.DataResult.GetCoinPriceList> lists = new ArrayList<>();
    private List<MyAssetsBean.DataResult.GetMyAssetsList> getMyAssetsLists = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_carry_currency);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // The menu opens the record screen with type 2 and the curencyId at click time, so the
        // records follow the current selection.
        return new DefaultTitlebar.Builder(this).setTitle("提币").setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).setMenuText("提币记录").setMenuListener(new BaseTitlebar.OnClickMenuListener() {
            @Override
            public void onClickMenu(View v) {
                startActivity(new Intent(mActivity, CoinageRecordActivity.class).putExtra("type", 2).putExtra("curencyId", curencyId));
            }
        }).create();
    }

    @Override
    public RechargeWithdrawPresenter initPresenter() {
        return new RechargeWithdrawPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Starts the load chain that continues in setPayInfo.
        mPresenter.getPayInfo(mActivity);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the received amount on every edit. Empty input, input that does not
                // parse, or input below the minimum shows 0.0000; otherwise the fee is subtracted.
                // For example, typing "." throws in parseDouble and shows 0.0000, and with a
                // minimum of 1, typing 0.5 also shows 0.0000.
                if (!TextUtils.isEmpty(s.toString())) {
                    String inQuantity = s.toString();
                    double quantityValue;
                    try {
                        quantityValue = Double.parseDouble(inQuantity);
                    } catch (NumberFormatException e) {
                        tv_realquantity.setText("0.0000");
                        return;
                    }
                    double minValue = Double.parseDouble(minQuantity);
                    if (quantityValue >= minValue) {
                        if (!TextUtils.isEmpty(feeStr)) {
                            // The subtraction uses the two strings through BigDecUtils, not the
                            // parsed doubles.
                            String sub = BigDecUtils.subtract(inQuantity, feeStr);
                            tv_realquantity.setText(sub);
                        } else {
                            // With an empty fee, the typed quantity is shown unchanged.
                            tv_realquantity.setText(inQuantity);
                        }
                    } else {
                        tv_realquantity.setText("0.0000");
                    }
                } else {
                    tv_realquantity.setText("0.0000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_quantity.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.ll_select, R.id.tv_carry, R.id.et_all, R.id.iv_scan, R.id.iv_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select:
                // The dialog and its listener are built only once; later clicks call showDialog on
                // the same instance, and the listener reads the current lists and getMyAssetsLists
                // fields.
                if (currencyTypeDialog == null) {
                    currencyTypeDialog = new SelectCurrencyTypeDialog(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog.OnGetListListener() {
                        @Override
                        public void submit(PayMethod.DataResult bean) {
                            if (bean != null) {
                                curencyId = bean.currencyid;
                                coinName = bean.coinName;
                                Glide.with(mActivity).load(bean.logo).placeholder(R.drawable.default_img).error(R.drawable.default_img).fallback(R.drawable.default_img).into(tv_currency_logo);
                                tv_currency_type.setText(bean.coinName);
                                tv_currency_name.setText(bean.coinName);
                                tv_sxf_name.setText(bean.coinName);
                                tv_realquantity_name.setText(bean.coinName);
                                // Clears the previous currency's fee and minimum first, so a
                                // currency with no fee row falls back to the defaults instead of
                                // keeping stale values.
                                sxf = "";
                                feeStr = "0.00";
                                minQuantity = "0.00";
                                tv_fee.setText("");
                                // The loop does not stop at a match, so if several rows share the
                                // id, the last one wins.
                                for (int i = 0; i < lists.size(); i++) {
                                    if (lists.get(i).currencyid.equals(curencyId)) {
                                        sxf = lists.get(i).fee;
                                        tv_fee.setText(lists.get(i).fee);
                                        feeStr = lists.get(i).fee;
                                        minQuantity = lists.get(i).minQuantity;
                                        et_quantity.setHint("最小提币数量" + lists.get(i).minQuantity);
                                        tv_min_t.setText("1.最小提币数量为" + lists.get(i).minQuantity + coinName + "；");
                                    }
                                }
                                // Writing the same text back fires the TextWatcher, which
                                // recomputes the received amount with the new fee and minimum. The
                                // next line moves the cursor back to the end because setText
                                // resets it.
                                et_quantity.setText(AtyUtils.getText(et_quantity));
                                et_quantity.setSelection(et_quantity.length());
                                // The balance lookup uses the same reset-then-scan pattern; with
                                // no match, the all-balance button does nothing.
                                dataBean = null;
                                if (getMyAssetsLists != null && getMyAssetsLists.size() > 0) {
                                    for (int i = 0; i < getMyAssetsLists.size(); i++) {
                                        if (getMyAssetsLists.get(i).currencyid.equals(curencyId)) {
                                            dataBean = getMyAssetsLists.get(i);
                                        }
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
            case R.id.tv_carry:
                // Submission checks run in order: a non-empty address, then a quantity that is
                // neither empty nor a lone dot (which parseDouble would reject), then the minimum.
                String address = AtyUtils.getText(et_address);
                String quantity = AtyUtils.getText(et_quantity);
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(mActivity, "输入或长按粘贴地址");
                    return;
                }
                if (TextUtils.isEmpty(quantity) || ".".equals(quantity)) {
                    ToastUtils.showToast(mActivity, "请输入提币数量");
                    return;
                }
                double inQuantity = Double.parseDouble(quantity);
                double minQuantit = Double.parseDouble(minQuantity);
                if (inQuantity < minQuantit) {
                    ToastUtils.showToast(mActivity, "最小提币数量" + minQuantity);
                    et_quantity.setHint("");
                    return;
                }
                // The amount sent is the received-amount text the watcher last displayed, not a
                // fresh calculation. Every string argument is encoded with Des3Util before it
                // reaches the presenter.
                String amount = AtyUtils.getText(tv_realquantity);
                mPresenter.commitWithdrawal(mActivity, Des3Util.encode(curencyId), Des3Util.encode(quantity), Des3Util.encode(sxf), Des3Util.encode(amount), Des3Util.encode("1"), Des3Util.encode(address), "0", 2);
                break;
            case R.id.et_all:
                if (dataBean != null) {
                    // Setting the balance as text also fires the watcher, so the received amount
                    // updates.
                    et_quantity.setText(dataBean.ye);
                }
                break;
            case R.id.iv_address:
                // Request code 101 is matched in onActivityResult to read the chosen address.
                startActivityForResult(new Intent(mActivity, SelectAddressActivity.class).putExtra("currencyid", curencyId).putExtra("coinName", coinName), 101);
                break;
            case R.id.iv_scan:
                Intent intent1 = new Intent(mActivity, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);//是否播放扫描声音
                config.setShake(true);//是否震动
                config.setDecodeBarCode(true);//是否扫描条形码
                config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
                config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
                config.setFullScreenScan(false);//是否全屏扫描
                intent1.putExtra("zxingConfig", config);
                startActivityForResult(intent1, REQUEST_CODE_SCAN);
                break;
        }
    }

    /**
     * Request code for the scanner screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker result is accepted whenever data is present, while the scan result
        // also needs RESULT_OK. Either one replaces the text in the address field.
        if (requestCode == 101 && data != null) {
            String address = data.getStringExtra("address");
            et_address.setText(address);
        }
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {//扫描二维码成功
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                et_address.setText(content);
            }
        }
    }

    @Override
    public void commitSuccess(String data) {
        // A null response leaves the screen open. Otherwise a UserState(10) event is posted on the
        // bus before the activity closes.
        if (data != null) {
            BusProvider.getInstance().post(new UserState(10));
            finish();
        }
    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {
        // A null or empty list leaves curencyId empty, and no fee or account requests are made.
        if (data != null && data.size() > 0) {
            curencyList.addAll(data);
            mPresenter.getFeeList(mActivity);
            // The first currency becomes the default selection, filling the same labels that the
            // dialog's submit fills for a chosen currency.
            Glide.with(mActivity).load(curencyList.get(0).logo).placeholder(R.drawable.default_img).error(R.drawable.default_img).fallback(R.drawable.default_img).into(tv_currency_logo);
            curencyId = curencyList.get(0).currencyid;
            coinName = curencyList.get(0).coinName;
            tv_currency_type.setText(curencyList.get(0).coinName);
            tv_currency_name.setText(curencyList.get(0).coinName);
            tv_sxf_name.setText(curencyList.get(0).coinName);
            tv_realquantity_name.setText(curencyList.get(0).coinName);
            mPresenter.getList(mActivity, Des3Util.encode("0"));
        }
    }

    @Override
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> list) {
        // Fee rows are appended to lists for later selections. Then the last row matching the
        // current curencyId sets the fee, the minimum, the hint and the notice text.
        if (list != null && list.size() > 0) {
            lists.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).currencyid.equals(curencyId)) {
                    sxf = list.get(i).fee;
                    tv_fee.setText(list.get(i).fee);
                    feeStr = list.get(i).fee;
                    minQuantity = list.get(i).minQuantity;
                    et_quantity.setHint("最小提币数量" + list.get(i).minQuantity);
                    tv_min_t.setText("1.最小提币数量为" + list.get(i).minQuantity + coinName + "；");
                }
            }
        }
    }

    /**
     * Left empty because this screen does not use wallet data.
     */
    @Override
    public void setWallList(List<UserWalletListBean.Data> data) {

    }

    @Override
    public void setAccountList(MyAssetsBean.DataResult data) {
        // Asset rows are appended for later selections, and dataBean is set to the last row
        // matching the current currency.
        if (data != null) {
            List<MyAssetsBean.DataResult.GetMyAssetsList> getMyAssetsList = data.getMyAssetsList;
            if (getMyAssetsList != null && getMyAssetsList.size() > 0) {
                getMyAssetsLists.addAll(getMyAssetsList);
                for (int i = 0; i < getMyAssetsList.size(); i++) {
                    if (getMyAssetsList.get(i).currencyid.equals(curencyId)) {
                        dataBean = getMyAssetsList.get(i);
                    }
                }
            }
        }
    }

    /**
     * Left empty because this screen shows no record list.
     */
    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> data) {

    }
}
