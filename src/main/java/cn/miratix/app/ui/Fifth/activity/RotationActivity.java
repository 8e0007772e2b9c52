/*
 * Moves a quantity of one coin between the user's custody, fiat and mine accounts. The launching
 * intent supplies the starting out-account and asset. initData labels the two account views and
 * asks the presenter for pay info (types 0 and 1) or a field-coin list (type 2). setPayInfo stores
 * the currency choices and requests an asset list, whose setAccountList callback fills in the
 * available balance. Two account dialogs and a currency dialog rewrite the labels, curencyId and
 * dataBean; the transfer button reads these back, derives the transfer type from the label text,
 * validates the quantity and posts it through OkHttpUtils instead of the presenter.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.dialog.SelectAccountDialog;
import cn.miratix.app.dialog.SelectAccountDialog1;
import cn.miratix.app.dialog.SelectCurrencyTypeDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.RechargeWithdrawPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.RechargeWithdrawView;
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

/**
 * 划转界面
 *
 * @ClassName RotationActivity
 */
public class RotationActivity extends BaseActivity<RechargeWithdrawPresenter> implements View.OnClickListener, RechargeWithdrawView {

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_rotation);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // The menu opens the transfer record screen with the curencyId current at tap time, so a
        // currency picked in the currency dialog carries over.
        return new DefaultTitlebar.Builder(this)
                .setTitle("划转")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("划转记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        startActivity(new Intent(mActivity, RotationRecordActivity.class)
                                .putExtra("curencyId", curencyId));
                    }
                })
                .create();
    }

    /**
     * The typed text is what gets sent; the parsed number is used only for validation.
     */
    @BindView(R.id.et_quantity)
    EditText et_quantity;

    /**
     * tv_fb holds the in-account label and tv_tg the out-account label; the transfer button
     * compares their text, so these strings also act as state.
     */
    @BindView(R.id.tv_fb)
    TextView tv_fb;
    @BindView(R.id.tv_tg)
    TextView tv_tg;

    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    int king = 0;

    private ObjectAnimator animator;
    private ObjectAnimator animator1;
    private ObjectAnimator animator2;

    @Override
    public RechargeWithdrawPresenter initPresenter() {
        return new RechargeWithdrawPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    /**
     * Set by the in-account dialog: "1" when custody is picked, "0" when fiat is picked.
     */
    private String recrodType="0";
    private SelectAccountDialog dialog;

    private SelectAccountDialog1 dialog1;

    /**
     * Transfer type sent to the server; initData seeds it from the intent, but every path that
     * reaches commit first recomputes it from the two labels.
     */
    private String type="0";
    /**
     * Currency whose balance is shown and transferred; it starts empty, is then set from the
     * intent asset, and is later replaced by the currency dialog.
     */
    private String curencyId="";
    @Override
    public void initData() {
        if (getIntent()!=null){
            availableAccountType = getIntent().getStringExtra("type");
            dataBean = (MyAssetsBean.DataResult.GetMyAssetsList) getIntent().getSerializableExtra("dataBean");
            if (availableAccountType.equals("0")){//托管账户
                tv_tg.setText("托管账户");
                tv_fb.setText("法币账户");
                type="0";
                mPresenter.getPayInfo(mActivity);
            }else if (availableAccountType.equals("1")){//法币账户
                tv_tg.setText("法币账户");
                tv_fb.setText("托管账户");
                type="1";
                mPresenter.getPayInfo(mActivity);
            }else if (availableAccountType.equals("2")){//矿场账户
                tv_tg.setText("矿场账户");
                tv_fb.setText("托管账户");
                type="2";
                mPresenter.getFieldCoinList(mActivity);
            }
            // Uses the asset passed in so the coin name shows before any list arrives.
            curencyId = dataBean.currencyid;
            tv_currency_name.setText(dataBean.coinName);
            tv_rquantity_name.setText(dataBean.coinName);
        }

        // The null checks mean each dialog and its listener are built only on the first call.
        if (dialog==null){
            dialog = new SelectAccountDialog(mActivity);
            // Selection 1 sets the in-account to custody and 2 sets it to fiat; any other value
            // changes nothing.
            dialog.setOnSelectListener(new SelectAccountDialog.OnSelectAccountListener() {
                @Override
                public void onSelect(int select) {
                    switch (select){
                        case 1:
                            recrodType="1";
                            tv_fb.setText("托管账户");
                            break;
                        case 2:
                            recrodType="0";
                            tv_fb.setText("法币账户");
                            break;
                    }
                }
            });
        }
        if (dialog1==null){
            dialog1 = new SelectAccountDialog1(mActivity);
            // Picking an out-account relabels tv_tg and requests the list for that account,
            // encoding "0" for custody, "1" for fiat or "2" for mine.
            dialog1.setOnSelectListener(new SelectAccountDialog1.OnSelectAccountListener() {
                @Override
                public void onSelect(int select) {
                    switch (select){
                        case 1:
                            tv_tg.setText("托管账户");
                            mPresenter.getList(mActivity, Des3Util.encode("0"));
                            break;
                        case 2:
                            tv_tg.setText("法币账户");
                            mPresenter.getList(mActivity, Des3Util.encode("1"));
                            break;
                        case 3:
                            tv_tg.setText("矿场账户");
                            mPresenter.getList(mActivity, Des3Util.encode("2"));
                            break;
                    }
                }
            });
        }
    }

    @BindView(R.id.tv_rotation)
    TextView tv_rotation;//划转

    @BindView(R.id.tv_all)
    TextView tv_all;//全部

    @BindView(R.id.tv_available)
    TextView tv_available;//可用

    @BindView(R.id.tv_currency_name)
    TextView tv_currency_name;//币种名称

    @BindView(R.id.tv_rquantity_name)
    TextView tv_rquantity_name;//币种名称

    @BindView(R.id.tv_select)
    TextView tv_select;

    @OnClick({R.id.tv_tg, R.id.tv_fb, R.id.iv_switch, R.id.tv_rotation, R.id.tv_all, R.id.tv_select})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fb:
                if (dialog != null) {
                    dialog.showDialog();
                }
                return;
            case R.id.tv_tg:
                if (availableAccountType.equals("2")){//矿场账户
                    ToastUtils.showToast(mActivity,"矿场账户不能筛选");
                    return;
                }
                if (dialog1 != null) {
                    dialog1.showDialog();
                }
                return;
            case R.id.tv_rotation:
                // Checks run in this order: identical accounts, unsupported pairing, empty
                // quantity, unparsable quantity, zero. For example, custody to custody stops at
                // the first check even with a valid amount.
                String quantity = AtyUtils.getText(et_quantity);
                String from_account = AtyUtils.getText(tv_tg);//转出账户
                String to_account = AtyUtils.getText(tv_fb);//转入账户
                if (TextUtils.equals(from_account, to_account)) {
                    ToastUtils.showToast(mActivity, "划转账户不能一样");
                    return;
                }
                // The transfer type comes from the two labels joined in order, out-account (tv_tg)
                // first, then in-account (tv_fb): custody to fiat gives "0", fiat to custody "1",
                // mine to custody "2", custody to mine "3". Any other pairing is rejected.
                if ((from_account+to_account).equals("托管账户法币账户")){
                    type="0";
                }else if ((from_account+to_account).equals("法币账户托管账户")){
                    type="1";
                }else if ((from_account+to_account).equals("矿场账户托管账户")){
                    type="2";
                }else if ((from_account+to_account).equals("托管账户矿场账户")){
                    type="3";
                }else {
                    ToastUtils.showToast(mActivity, "不支持该账户之间划转");
                    return;
                }

                if (TextUtils.isEmpty(quantity)) {
                    ToastUtils.showToast(mActivity, "请输入划转数量");
                    return;
                }
                // A parse failure reuses the empty-input message; the original string, not the
                // double, is what gets encoded, so "1.50" is sent as "1.50".
                double amount;
                try {
                    amount = Double.parseDouble(quantity);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mActivity, "请输入划转数量");
                    return;
                }
                if (amount==0) {
                    ToastUtils.showToast(mActivity, "划转数量大于0");
                    return;
                }
                // Every argument, including the user id from MyApplication.mID, goes through
                // Des3Util.encode before reaching the request map.
                commit(Des3Util.encode(quantity), Des3Util.encode(MyApplication.mID),Des3Util.encode(curencyId),Des3Util.encode(type));
                return;
            case R.id.tv_all:
                // Fills the field with the balance string ye of the matched asset; when no asset
                // matched, the tap does nothing.
                if (dataBean != null) {
                    et_quantity.setText(dataBean.ye);
                }
                return;
            case R.id.tv_select:
                // On the first tap the dialog is only built, given its listener and handed
                // curencyList; showDialog is called only on later taps.
                if (currencyTypeDialog == null) {
                    currencyTypeDialog = new SelectCurrencyTypeDialog(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog.OnGetListListener() {
                        @Override
                        public void submit(PayMethod.DataResult dataResult) {
                            // Choosing a currency clears the balance and then searches
                            // getMyAssetsLists for it. If nothing matches, dataBean stays null,
                            // the available label stays blank and the "all" button does nothing.
                            // The loop does not stop at a match, so when entries repeat the last
                            // one wins.
                            if (dataResult!=null){
                                curencyId=dataResult.currencyid;
                                tv_currency_name.setText(dataResult.coinName);
                                tv_rquantity_name.setText(dataResult.coinName);
                                dataBean = null;
                                tv_available.setText("");
                                for (int i = 0; i < getMyAssetsLists.size(); i++) {
                                    if (getMyAssetsLists.get(i).currencyid.equals(curencyId)) {
                                        dataBean = getMyAssetsLists.get(i);
                                        tv_available.setText("可用"+getMyAssetsLists.get(i).ye+getMyAssetsLists.get(i).coinName);
                                    }
                                }

                            }
                        }
                    });
                    currencyTypeDialog.setList(curencyList);
                }else {
                    currencyTypeDialog.showDialog();
                }
                return;
            default:
                break;
        }
    }

    /*划转*/
    private void commit(String quantity, String userid, String currencyid, String type) {
        // Request body for assetsConvertInside; all four values arrive already encoded.
        Map<String, String> param = new HashMap();
        param.put("quantity", quantity);
        param.put("userid", userid);
        param.put("currencyid", currencyid);
        param.put("type", type);
        showLoading("正在提交...");
        // Both callbacks run off the main thread, so each UI change is posted through
        // AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/assetsConvertInside", param, new okhttp3.Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure hides the loading indicator and shows a failure message.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "划转失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body is read on the callback thread, before the switch to the main thread,
                // because OkHttp response bodies can be consumed only once and reading them does
                // I/O.
                final String body = response.body().string();
                LogUtils.e("划转返回数据",body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Code 0 means success: a UserState(10) event goes out on the bus and the
                        // activity finishes. The server message is shown for success and failure
                        // alike. If parsing gives null, only the loading indicator is dismissed.
                        BaseModel model = JSON.parseObject(body, BaseModel.class);
                        if (model != null) {
                            if (model.getCode()==0){
                                BusProvider.getInstance().post(new UserState(10));
                                RotationActivity.this.finish();
                            }
                            ToastUtils.showToast(mActivity, model.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * No body; the transfer result is handled inside the callback in commit.
     */
    @Override
    public void commitSuccess(String s) {

    }

    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> list) {

    }

    @Override
    public void setAccountList(MyAssetsBean.DataResult data) {
        // A null result keeps the earlier list and balance. A non-null one clears them even when
        // its asset list is empty, which leaves the available label blank.
        if (data!=null){
            getMyAssetsLists.clear();
            dataBean = null;
            tv_available.setText("");
            List<MyAssetsBean.DataResult.GetMyAssetsList> getMyAssetsList = data.getMyAssetsList;
            if (getMyAssetsList!=null&&getMyAssetsList.size()>0){
                // Entries are replaced on each load, so the lookup in the currency dialog
                // searches only the asset list loaded last.
                getMyAssetsLists.addAll(getMyAssetsList);
                // The scan matches curencyId without breaking, so the last matching entry sets
                // dataBean and the label, which reads "可用" followed by ye and coinName.
                for (int i = 0; i < getMyAssetsList.size(); i++) {
                    if (getMyAssetsList.get(i).currencyid.equals(curencyId)) {
                        dataBean = getMyAssetsList.get(i);
                        tv_available.setText("可用"+getMyAssetsList.get(i).ye+getMyAssetsList.get(i).coinName);
                    }
                }
            }
        }
    }

    @Override
    public void setWallList(List<UserWalletListBean.Data> list) {
    }


    /**
     * Built lazily on the first currency tap.
     */
    private SelectCurrencyTypeDialog currencyTypeDialog=null;//选择币种Dialog

    /**
     * Account type from the launching intent ("0" custody, "1" fiat, "2" mine); read by initData,
     * the tv_tg guard and setPayInfo.
     */
    private String availableAccountType="0";
    /**
     * Asset whose currencyid matches curencyId; supplies the balance for the "all" button and is
     * null when nothing matches.
     */
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean=null;//账户信息
    @Override
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> list) {

    }

    /**
     * Currency choices handed to the currency dialog; filled by setPayInfo.
     */
    private List<PayMethod.DataResult> curencyList = new ArrayList<>();

    @Override
    public void setPayInfo(List<PayMethod.DataResult> list) {
        // Appends a non-empty list and then requests the assets for the launching account type; a
        // null or empty list stops here, so no asset request is made.
        if (list!=null&&list.size()>0){
            curencyList.addAll(list);
            mPresenter.getList(mActivity, Des3Util.encode(availableAccountType));
        }
    }

    /**
     * Assets from the last setAccountList load, searched when a currency is chosen.
     */
    private List<MyAssetsBean.DataResult.GetMyAssetsList> getMyAssetsLists = new ArrayList<>();
}
