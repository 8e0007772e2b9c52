/*
 * Lets the user pay the electricity fee for a mining order in a chosen coin. The order comes from
 * intent extras, and picking a coin from the list sets coinId, coinPrice and coinName. The number
 * of days comes from three radio buttons (30, 60 or 90) or from free text. Each time the coin or
 * the days change, jiesuan works out totalPrice again. Tapping pay checks that there are at least
 * 30 days and opens the payment-password dialog; its submit calls commit, which posts the encoded
 * order and closes the screen when the server answers with code 0.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.adapter.FeeCurrencyMineAdater;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.AssetsCoinOne;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.EnergyList;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.dialog.InputPayPwdDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldEnergyPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldEnergyView;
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

public class RechargeFeeActivity extends BaseActivity<MineFieldEnergyPresenter> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, MineFieldEnergyView {

    @BindView(R.id.btn_tab1)
    RadioButton btn_tab1;

    @BindView(R.id.btn_tab2)
    RadioButton btn_tab2;

    @BindView(R.id.btn_tab3)
    RadioButton btn_tab3;

    @BindView(R.id.et_day)
    EditText et_day;

    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.tv_ye)
    TextView tv_ye;

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.listView)
    ListView listView;

    private InputPayPwdDialog inputPwdDialog;

    private FeeCurrencyMineAdater adapter;

    /**
     * Number of days as text; "30" matches btn_tab1, which initData checks first.
     */
    private String days = "30";

    private UserInvestList2.DataResult databean = null;
    private String orderId = "";
    private String coinId = "";
    /**
     * Empty until a coin is chosen; jiesuan does nothing while it is empty.
     */
    private String coinPrice = "";
    /**
     * Last amount computed by jiesuan; commit sends this exact text as money.
     */
    private String totalPrice = "";
    private String hashRate = "";
    private String hashFee = "";
    private String coinName = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_recharge_fee);
    }

    @Override
    public MineFieldEnergyPresenter initPresenter() {
        return new MineFieldEnergyPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("充值电费")
                .setLineHeight(0.0F)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The intent must carry databean, since its coinList is read right after without a
            // null check.
            databean = (UserInvestList2.DataResult) getIntent().getSerializableExtra("databean");
            orderId = getIntent().getStringExtra("orderId");
            hashRate = getIntent().getStringExtra("hashRate");
            hashFee = getIntent().getStringExtra("hashFee");

            List<UserInvestList2.DataResult.CoinList> coinList = databean.coinList;
            if (coinList != null && coinList.size() > 0) {
                adapter = new FeeCurrencyMineAdater(mActivity, coinList);
                listView.setAdapter(adapter);
                // Choosing the first coin up front fills coinId, coinPrice and coinName, so
                // jiesuan can show a total right away with the default 30 days.
                coinList.get(0).selected = true;
                coinId = coinList.get(0).coinId;
                coinPrice = coinList.get(0).coinPrice;
                coinName = coinList.get(0).coinName;
                tv_ye.setText("账户可用余额" + coinList.get(0).ye + coinList.get(0).coinName);

                jiesuan();

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // All flags are cleared first so that only the tapped coin stays marked
                        // before the adapter redraws.
                        for (int i = 0; i < coinList.size(); i++) {
                            coinList.get(i).selected = false;
                        }
                        coinList.get(position).selected = true;
                        coinId = coinList.get(position).coinId;
                        coinPrice = coinList.get(position).coinPrice;
                        coinName = coinList.get(position).coinName;

                        jiesuan();

                        tv_ye.setText("账户可用余额" + coinList.get(position).ye + coinList.get(position).coinName);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }


        // Checked before the listeners are attached, so onCheckedChanged does not fire for it;
        // days is already "30".
        btn_tab1.setChecked(true);

        btn_tab1.setOnCheckedChangeListener(this);
        btn_tab2.setOnCheckedChangeListener(this);
        btn_tab3.setOnCheckedChangeListener(this);

        // The dialog is created once, and its submit hands the password straight to commit.
        if (inputPwdDialog == null) {
            inputPwdDialog = new InputPayPwdDialog(mActivity);
            inputPwdDialog.setOnGetListListener(new InputPayPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {
                    commit(pwd);
                }
            });
        }

        TextWatcher watcher_pay = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str_day  = s.toString();
                // Typing days unchecks all three buttons. onCheckedChanged ignores uncheck events,
                // so the typed value stays in days and is priced here.
                if (!TextUtils.isEmpty(str_day)){
                    btn_tab1.setChecked(false);
                    btn_tab2.setChecked(false);
                    btn_tab3.setChecked(false);
                    days = str_day;
                    jiesuan();
                }else {
                    // Clearing the field sets days to "0", which the pay button then turns away as
                    // fewer than 30.
                    days = "0";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the hint back when the text is empty or starts with "0".
                if (s.toString().startsWith("0") || s.toString().equals("")){
                    et_day.setHint("请输入电费缴纳天数(≥30）");
                }
            }
        };
        et_day.addTextChangedListener(watcher_pay);
    }

    /**
     * Total = hashRate × hashFee × days ÷ coinPrice, formatted by StringUtil.decimanumber. For
     * example, hashRate 10, hashFee 0.5, days 30 and coinPrice 5 give 10 × 0.5 × 30 ÷ 5 = 30,
     * shown followed by coinName. Each value must parse as a double, or parseDouble throws.
     */
    private void jiesuan(){
        if (TextUtils.isEmpty(coinPrice)) {
            return;
        }
        // （挖矿周期内所获算力×算力成本）
        totalPrice = StringUtil.decimanumber(Double.parseDouble(hashRate)*Double.parseDouble(hashFee)*Double.parseDouble(days) / (Double.parseDouble(coinPrice)));
        tv_total_amount.setText(totalPrice + coinName);
    }

    /**
     * Every parameter, the password included, is encoded with Des3Util before the POST. The OkHttp
     * callbacks run off the main thread, so all UI work is posted back through AsyncRun.runInMain.
     */
    private void commit(String pwd) {
        showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("accountId", Des3Util.encode(MyApplication.mID));
        params.put("orderId", Des3Util.encode(orderId));
        params.put("currencyId", Des3Util.encode(coinId));
        params.put("money", Des3Util.encode(totalPrice));
        params.put("days", Des3Util.encode(days));
        params.put("password", Des3Util.encode(pwd));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/orderEnergy", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络错误，缴纳电费失败");
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The body is read on the callback thread, and only the finished string is handed
                // to the main thread.
                final String str = response.body().string();
                LogUtils.e("缴纳电费", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        BaseModel data = JSON.parseObject(str.toString(), BaseModel.class);
                        if (data != null) {
                            // Code 0 closes the screen; whenever a response parses, its message is
                            // shown as a toast.
                            if (data.getCode() == 0) {
                                finish();
                            }
                            ToastUtils.showToast(mActivity, data.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks for the balance of one currency (assetType "0") for the current account and writes its
     * ye and coinName into tv_ye.
     */
    private void getAssetsCoinOne(String currencyId){
        showLoading("加载中...");

        Map<String, String> params = new HashMap<>();
        params.put("accountId",Des3Util.encode(MyApplication.mID));
        params.put("currencyId",Des3Util.encode(currencyId));
        params.put("assetType", Des3Util.encode("0"));
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/getAssetsCoinOne", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("账户的币种详情  单币种单账户", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        AssetsCoinOne data = JSON.parseObject(str.toString(), AssetsCoinOne.class);
                        if (data != null){
                            AssetsCoinOne.DataResult dataresult = data.data;
                            if (dataresult != null){
                                tv_ye.setText("账户可用余额" + dataresult.ye + dataresult.coinName);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Uncheck events are ignored, both those from switching buttons and those from the text
        // watcher, so days changes only when a button becomes checked.
        if (!b) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.btn_tab1:
                days = "30";
                jiesuan();
                break;
            case R.id.btn_tab2:
                days = "60";
                jiesuan();
                break;
            case R.id.btn_tab3:
                days = "90";
                jiesuan();
                break;
        }
    }

    /**
     * Clicks come through the generated binding, which calls this method for tv_pay.
     */
    @OnClick({R.id.tv_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                if (TextUtils.isEmpty(days)){
                    ToastUtils.showToast(mActivity,"请选择电费缴纳天数");
                    return;
                }
                // For example, "45" opens the password dialog and "20" shows the at-least-30-days
                // message. The text must be numeric, or parseDouble throws.
                if (Double.parseDouble(days) >= 30){
                    if (inputPwdDialog != null) {
                        inputPwdDialog.showDialog();
                    }
                }else {
                    ToastUtils.showToast(mActivity,"请输入电费缴纳天数(≥30）");
                }
                break;
        }
    }

    /**
     * Neither callback is used by this screen; they are here to meet MineFieldEnergyView.
     */
    @Override
    public void seEnergyList(List<EnergyList.Data> energy) {

    }

    @Override
    public void setInvestList(List<UserInvestList.Data> data) {

    }
}
