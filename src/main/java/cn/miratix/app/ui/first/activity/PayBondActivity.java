/*
 * Lets the user choose a deposit currency and pay a margin bond after entering a trade password.
 * initData requests the currency list from /ZET/neoOtc/depositCoinNum. The response fills
 * curencyList and preselects the first entry as dataBean, which feeds the four text views. Tapping
 * tv_select opens a currency dialog that replaces dataBean. Tapping tv_confirm opens the password
 * dialog, whose submit calls commit to post the user id and dataBean.currencyid to
 * /ZET/neoOtc/applyCashDeposit. OkHttp callbacks run off the main thread, so their UI work is
 * posted through AsyncRun.runInMain.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.DepositCoinNumBean;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.SelectCurrencyTypeDialog1;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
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

public class PayBondActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_ye)
    TextView tv_ye;//可用金额

    /**
     * The currency currently chosen; it stays null until the list arrives or the user picks one,
     * and while it is null commit sends nothing.
     */
    private DepositCoinNumBean.Data dataBean = null;
    //弹出框
    private InputTransPwdDialog inputDialog;
    /**
     * Grows by each list response and is passed to the currency dialog when that dialog is first
     * created.
     */
    private List<DepositCoinNumBean.Data> curencyList = new ArrayList<DepositCoinNumBean.Data>();//保证金币种列表数据
    private SelectCurrencyTypeDialog1 currencyTypeDialog;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_pay_bond);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("缴纳保证金")
                .setLineHeight(0.0F)//去掉底部线条
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        getDepositCoinNum();
        // The null check keeps a single password dialog and listener even if initData runs again.
        if (inputDialog == null) {
            inputDialog = new InputTransPwdDialog(mActivity);
            inputDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String password) {
                    // The password is encoded here, and commit puts the result into tradpassword
                    // unchanged.
                    commit(Des3Util.encode(password));
                }
            });
        }
    }

    //获取保证金需缴纳币种数量
    private void getDepositCoinNum() {
        Map<String, String> params = new HashMap<>();
        // The user id from MyApplication.mID goes through Des3Util.encode, the same as in commit.
        params.put("userid", Des3Util.encode(MyApplication.mID));
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/depositCoinNum", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the loading indicator is hidden, so the list stays empty and
                // dataBean stays null.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read as a string on the callback thread, and parsing and view
                // updates then happen on the main thread.
                final String str = response.body().string();
                LogUtils.e("获取保证金需缴纳币种数量", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        DepositCoinNumBean baseModel = JSON.parseObject(str, DepositCoinNumBean.class);
                        if (baseModel != null) {
                            // Only code 0 with a non-null data list reaches setList; any other
                            // response is ignored without a message.
                            if (baseModel.getCode() == 0) {
                                List<DepositCoinNumBean.Data> data = baseModel.data;
                                if (data != null) {
                                    setList(data);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * An empty list changes nothing. For a list [A, B], curencyList gains A and B, and A becomes
     * dataBean and fills the views.
     */
    private void setList(List<DepositCoinNumBean.Data> data) {
        if (data != null && data.size() > 0) {
            curencyList.addAll(data);
            if (data != null) {
                dataBean = data.get(0);
                // The balance text is the prefix, then ye, then " ZET"; for example, ye "12.5"
                // gives text ending in "12.5 ZET".
                tv_ye.setText("可用" + dataBean.ye + " ZET");
                tv_deposit.setText(dataBean.deposit);
                tv_select.setText(dataBean.name);
                // The dialog callback in onClick builds these same four texts, so a change here
                // should be matched there.
                tv_amount.setText("保证金金额为" + dataBean.deposit + dataBean.name + "，缴纳保证金后可成为市商用户，平台审核通过后，才可在本平台发布。");
            }

        }

    }

    @OnClick({R.id.tv_confirm, R.id.tv_select})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (inputDialog != null) {
                    // inputDialog is created in initData, so it exists by the time the user can
                    // tap.
                    inputDialog.showDialog();
                }
                break;
            case R.id.tv_select:
            case R.id.ll_select_pay:
                // The first tap creates the dialog, sets its listener and passes it curencyList as
                // it stands at that moment; later taps reuse the same dialog.
                if (currencyTypeDialog == null) {
                    currencyTypeDialog = new SelectCurrencyTypeDialog1(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog1.OnGetListListener() {
                        @Override
                        public void submit(DepositCoinNumBean.Data data) {
                            if (data != null) {
                                // Replacing dataBean means the next commit sends the newly picked
                                // currencyid.
                                dataBean = data;
                                tv_ye.setText("可用" + dataBean.ye + " ZET");
                                tv_deposit.setText(dataBean.deposit);
                                tv_select.setText(dataBean.name);
                                tv_amount.setText("保证金金额为" + dataBean.deposit + dataBean.name + "，缴纳保证金后可成为市商用户，平台审核通过后，才可在本平台发布。");
                            }
                        }
                    });
                    currencyTypeDialog.setList(curencyList);
                } else {
                    currencyTypeDialog.showDialog();
                }

                if (currencyTypeDialog != null) {
                    // On the first tap, this call is what actually opens the newly created dialog.
                    currencyTypeDialog.showDialog();
                }

                break;
        }
    }

    //提交申请
    private void commit(String tradpassword) {
        // No currency is chosen yet, so there is no currencyid to send.
        if (dataBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));//用户id
        params.put("currencyid", Des3Util.encode(dataBean.currencyid));//币种id
        // The password arrives already encoded from the dialog callback, so it is not encoded
        // again here.
        params.put("tradpassword", tradpassword);

        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/applyCashDeposit", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // The failure toast is shown on the main thread, and the screen stays open
                        // so the user can retry.
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                final String str = response.body().string();
                LogUtils.e("提交保证金", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
                        if (baseModel != null) {
                            // On success a UserState(7) event goes to BusProvider subscribers and
                            // the screen closes. The server message is shown as a toast for
                            // success and failure alike.
                            if (baseModel.getCode() == 0) {
                                BusProvider.getInstance().post(new UserState(7));
                                PayBondActivity.this.finish();
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }

}
