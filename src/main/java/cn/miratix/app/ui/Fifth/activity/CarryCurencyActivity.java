/*
 * Android screen for withdrawing a coin: the user picks a currency, enters a destination address
 * (typed, chosen from a saved-address screen or read from a scanned code) and a quantity, and sees
 * the fee and the amount that will be received. Loading is chained: initData asks the presenter
 * for pay info, setPayInfo then requests the fee list and another list, and setFeeList and
 * setAccountList fill in the fee, minimum and balance entry for the current currency. curencyId,
 * feeStr, minQuantity, sxf and dataBean are the shared state that the dialog, the text watcher and
 * the submit path all read. Submitting sends Des3Util-encoded fields through the presenter, and on
 * success a bus event is posted and the screen closes.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.app.Activity;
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

public class CarryCurencyActivity extends BaseActivity<RechargeWithdrawPresenter>implements View.OnClickListener, RechargeWithdrawView {

    /**
     * Request code for the scanner screen; the saved-address screen uses the literal 101, so the
     * two must stay different for onActivityResult to tell the results apart.
     */
    public static final int REQUEST_CODE_SCAN = 11;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.tv_carry)
    TextView tv_carry;
    @BindView(R.id.tv_currency_type)
    TextView tv_currency_type;
    @BindView(R.id.tv_currency_name)
    TextView tv_currency_name;
    @BindView(R.id.tv_sxf_name)
    TextView tv_sxf_name;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_min_t)
    TextView tv_min_t;
    @BindView(R.id.tv_realquantity_name)
    TextView tv_realquantity_name;
    @BindView(R.id.tv_currency_logo)
    ImageView tv_currency_logo;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_quantity)
    EditText et_quantity;
    @BindView(R.id.tv_realquantity)
    TextView tv_realquantity;
    @BindView(R.id.et_all)
    TextView et_all;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    /**
     * Starts empty, so no fee or balance entry can match until a currency comes from the intent or
     * the dialog.
     */
    private String curencyId="";
    private String coinName="";
    private SelectCurrencyTypeDialog currencyTypeDialog = null;
    /**
     * Balance entry whose ye value the "all" button copies into the quantity field; it stays null
     * until set from the intent or matched by currencyid.
     */
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean=null;
    private List<PayMethod.DataResult> curencyList=new ArrayList<>();

    /**
     * Used in the received-amount subtraction; a currency with no fee entry keeps the "0.00"
     * default.
     */
    private String feeStr="0.00";//手续费
    /**
     * Parsed as a double on every keystroke and on submit; the "0.00" default accepts any
     * non-negative quantity until a fee entry matches.
     */
    private String minQuantity="0.00";//最小
    /**
     * Holds the same value as feeStr once a fee entry matches, but starts empty; this is the fee
     * value sent on submit.
     */
    private String sxf="";
    private List<FeeList.DataResult.GetCoinPriceList> lists=new ArrayList<>();
    private List<MyAssetsBean.DataResult.GetMyAssetsList>getMyAssetsLists=new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_carry_currency);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("提币")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("提币记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        startActivity(new Intent(mActivity,CoinageRecordActivity.class).putExtra("type",2)
                        .putExtra("curencyId",curencyId));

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
        //获取列表
        mPresenter.getPayInfo(mActivity);
        if(getIntent()!=null){
            // Without the "dataBean" extra, curencyId stays empty and labels and logo keep their
            // layout defaults until a currency is picked.
            dataBean=(MyAssetsBean.DataResult.GetMyAssetsList)getIntent().getSerializableExtra("dataBean");
            if(dataBean!=null){
                Glide.with(mActivity).load(dataBean.logo).placeholder(R.drawable.default_img).error(R.drawable.default_img).fallback(R.drawable.default_img).into(tv_currency_logo);
                curencyId=dataBean.currencyid;
                coinName=dataBean.coinName;
                tv_currency_type.setText(dataBean.coinName);
                tv_currency_name.setText(dataBean.coinName);
                tv_sxf_name.setText(dataBean.coinName);
                tv_realquantity_name.setText(dataBean.coinName);
            }

        }
        TextWatcher textWatcher=new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the received amount on every edit. Example: min 1 and fee 0.5 with
                // input "10" shows the difference of 10 and 0.5, while input "0.5" is below the
                // minimum and shows "0.0000".
                if(!TextUtils.isEmpty(s.toString())){
                    String inQuantity=s.toString();
                    double d;
                    try {
                        d=Double.parseDouble(inQuantity); //String型转double型
                    } catch (NumberFormatException e) {
                        // Input that is not a number, such as a lone ".", shows zero instead of
                        // crashing the watcher.
                        tv_realquantity.setText("0.0000");
                        return;
                    }
                    if(d>=Double.parseDouble(minQuantity)){
                        if(!TextUtils.isEmpty(feeStr)){
                            tv_realquantity.setText(BigDecUtils.subtract(inQuantity,feeStr));
                        }else{
                            tv_realquantity.setText(inQuantity);
                        }

                    }else{
                        tv_realquantity.setText("0.0000");
                    }

                }else{
                    tv_realquantity.setText("0.0000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_quantity.addTextChangedListener(textWatcher);
    }

    @Override
    @OnClick({R.id.ll_select, R.id.iv_address, R.id.iv_scan, R.id.tv_carry, R.id.et_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select:
                // The dialog is built once and reused, so the listener and list are attached only
                // on the first tap.
                if (currencyTypeDialog == null) {
                    currencyTypeDialog = new SelectCurrencyTypeDialog(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog.OnGetListListener() {
                        @Override
                        public void submit(PayMethod.DataResult data) {
                            if(data!=null){
                                curencyId=data.currencyid;
                                coinName=data.coinName;
                                Glide.with(mActivity).load(data.logo).placeholder(R.drawable.default_img).error(R.drawable.default_img).fallback(R.drawable.default_img).into(tv_currency_logo);
                                tv_currency_type.setText(data.coinName);
                                tv_currency_name.setText(data.coinName);
                                tv_sxf_name.setText(data.coinName);
                                tv_realquantity_name.setText(data.coinName);

                                // The loop has no break, so if several fee entries share the
                                // currency id, the last one wins; it repeats the matching done in
                                // setFeeList for the newly chosen currency.
                                for(int i=0;i<lists.size();i++){
                                    if(lists.get(i).currencyid.equals(curencyId)){
                                        sxf=lists.get(i).fee;
                                        tv_fee.setText(lists.get(i).fee);
                                        feeStr=lists.get(i).fee;
                                        minQuantity=lists.get(i).minQuantity;
                                        et_quantity.setHint("最小提币数量"+lists.get(i).minQuantity);
                                        tv_min_t.setText("1.最小提币数量为"+lists.get(i).minQuantity+coinName+"；");
                                    }
                                }
                                // Re-points dataBean at the balance entry of the chosen currency
                                // so the "all" button uses the matching balance; with no match the
                                // previous entry stays.
                                if(getMyAssetsLists!=null&&getMyAssetsLists.size()>0){
                                    for(int i=0;i<getMyAssetsLists.size();i++) {
                                        if(getMyAssetsLists.get(i).currencyid.equals(curencyId)){
                                            dataBean=getMyAssetsLists.get(i);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    currencyTypeDialog.setList(curencyList);
                    break;
                }
                currencyTypeDialog.showDialog();
                break;
            case R.id.et_all:

                if(dataBean!=null){
                    // Setting the text fires the TextWatcher, so the received amount updates as if
                    // typed.
                    et_quantity.setText(dataBean.ye);
                }
                break;
            case R.id.iv_address:

                // The picker's result comes back under request code 101 with the address in the
                // "address" extra.
                startActivityForResult(new Intent(mActivity, SelectAddressActivity.class).putExtra("currencyid",curencyId).putExtra("coinName",coinName),101);
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(mActivity, CaptureActivity.class);
                // ZxingConfig 配置扫码：提示音、震动、扫描框颜色等
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);
                config.setShake(true);
                config.setDecodeBarCode(true);
                config.setReactColor(R.color.colorAccent);
                config.setScanLineColor(R.color.colorAccent);
                config.setFullScreenScan(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN);

                break;
            case R.id.tv_carry:
                String address=AtyUtils.getText(et_address);
                String quantity=AtyUtils.getText(et_quantity);
                if(TextUtils.isEmpty(address)){
                    ToastUtils.showToast(mActivity, "输入或长按粘贴地址");
                    return;
                }


                // A lone "." passes the empty check but would make parseDouble throw, so it is
                // rejected here.
                if(TextUtils.isEmpty(quantity)||".".equals(quantity)){
                    ToastUtils.showToast(mActivity, "请输入提币数量");
                    return;
                }
                // Example: minQuantity "1" and quantity "0.5" shows the toast and stops; the hint
                // is cleared because the toast now carries the minimum.
                if(Double.parseDouble(quantity)<Double.parseDouble(minQuantity)){
                    ToastUtils.showToast(mActivity, "最小提币数量"+minQuantity);
                    et_quantity.setHint("");
                    return;
                }

                // The received amount is recomputed from the quantity and the current fee, then
                // read from the displayed text. Every field except the last two is passed through
                // Des3Util before sending.
                tv_realquantity.setText(TextUtils.isEmpty(feeStr)?quantity:BigDecUtils.subtract(quantity,feeStr));
                mPresenter.commitWithdrawal(mActivity, Des3Util.encode(curencyId),Des3Util.encode(quantity),
                        Des3Util.encode(sxf),Des3Util.encode(AtyUtils.getText(tv_realquantity)),Des3Util.encode("1"),Des3Util.encode(address),"0",2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // Only data is checked here, not resultCode, so any result carrying an Intent overwrites
        // the address field.
        if (requestCode == 101&& data != null) {
            String address=data.getStringExtra("address");
            et_address.setText(address);
        }
        // The scanner returns its decoded text in "codedContent", which is written into the
        // address field as-is.
        if (requestCode == REQUEST_CODE_SCAN&& resultCode == Activity.RESULT_OK) {
            if (data != null) {
              String  content = data.getStringExtra("codedContent");
                et_address.setText(content);
            }
        }
    }

    @Override
    public void commitSuccess(String result) {
        // A null result leaves the screen open; otherwise UserState(10) is posted so listeners on
        // the bus can react before this screen finishes.
        if(result!=null){
            BusProvider.getInstance().post(new UserState(10));
            finish();
        }
    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> result) {
        // Fee and list requests are issued only after a non-empty pay-info list, so an empty
        // response leaves fee and minimum at their defaults. Results are appended, so a second
        // call would duplicate dialog entries.
        if (result!=null&&result.size()>0){
            curencyList.addAll(result);
           //获取费率
            mPresenter.getFeeList(mActivity);
            mPresenter.getList(mActivity,Des3Util.encode("0"));
        }
    }

    /**
     * Required by RechargeWithdrawView; this screen ignores record lists.
     */
    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> result) {

    }

    /**
     * Required by RechargeWithdrawView; wallet lists are not used here.
     */
    @Override
    public void setWallList(List<UserWalletListBean.Data> result) {

    }

    /**
     * Keeps every entry in lists so the currency dialog can look up fees later, and applies the
     * entry for the current currency to the fee text, hint and minimum note; the last matching
     * entry wins.
     */
    @Override
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> result) {
        if(result!=null&&result.size()>0){
            lists.addAll(result);
            for(int i=0;i<result.size();i++){
                if(result.get(i).currencyid.equals(curencyId)){
                    sxf=result.get(i).fee;
                    tv_fee.setText(result.get(i).fee);
                    feeStr=result.get(i).fee;
                    minQuantity=result.get(i).minQuantity;
                    et_quantity.setHint("最小提币数量"+result.get(i).minQuantity);
                    tv_min_t.setText("1.最小提币数量为"+result.get(i).minQuantity+coinName+"；");
                }
            }
        }

    }

    @Override
    public void setAccountList(MyAssetsBean.DataResult result) {
        if(result!=null){
            // This local lists hides the fee-list field of the same name; only balance entries are
            // handled inside this method.
            List<MyAssetsBean.DataResult.GetMyAssetsList> lists= result.getMyAssetsList;
            if (lists!=null&&lists.size()>0){
                // All entries are kept so a later currency choice in the dialog can find its
                // balance; dataBean is set to the last entry matching the current currency.
                getMyAssetsLists.addAll(lists);
                for(int i=0;i<lists.size();i++){
                    if(lists.get(i).currencyid.equals(curencyId)){
                        dataBean=lists.get(i);
                    }
                }

            }
        }

    }
}
