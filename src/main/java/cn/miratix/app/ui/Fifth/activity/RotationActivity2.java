/*
 * Moves a quantity of one coin between two of the user's accounts. The accounts are picked by the
 * labels shown in tv_tg (source) and tv_fb (destination). When the "type" intent extra is "0",
 * initData asks the presenter for the coin list. Its callback setPayInfo picks the first coin and
 * requests that account's assets, and setAccountList then shows the available balance for the
 * chosen coin. The account dialogs rewrite the labels, and the source dialog also reloads assets
 * for the new account. On submit, onClick turns the label pair into a route code, checks the
 * quantity, and commit posts it, closing the screen when the server answers code 0.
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
 * 功能：资金划转
 */
public class RotationActivity2 extends BaseActivity<RechargeWithdrawPresenter> implements View.OnClickListener, RechargeWithdrawView {
    @BindView(R.id.et_quantity)
    EditText et_quantity;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_tg)
    TextView tv_tg;
    @BindView(R.id.tv_fb)
    TextView tv_fb;
    @BindView(R.id.tv_currency_name)
    TextView tv_currency_name;
    @BindView(R.id.tv_rquantity_name)
    TextView tv_rquantity_name;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.tv_rotation)
    TextView tv_rotation;
    @BindView(R.id.tv_available)
    TextView tv_available;
    private SelectAccountDialog dialog;
    private SelectAccountDialog1 dialog1;
    private ObjectAnimator animator,animator1,animator2;
    private String recrodType = "0";
    int king = 0;
    /**
     * Route code sent to the server; onClick always rewrites it from the two labels before
     * submitting.
     */
    private String type="0";
    /**
     * Id of the coin being moved; empty until setPayInfo or the currency dialog sets it, and
     * passed to the record screen from the title menu.
     */
    private String curencyId="";
    private SelectCurrencyTypeDialog currencyTypeDialog=null;
    /**
     * Account the screen was opened for, using the same values dialog1 sends to getList: "0" for
     * 托管账户, "1" for 法币账户, "2" for 矿场账户.
     */
    private String availableAccountType="0";
    /**
     * Asset row for curencyId in the current source account; null until a matching row is found,
     * and cleared whenever assets reload.
     */
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean=null;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_rotation);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("划转")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("划转记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        // curencyId is still empty here if no coin list has arrived yet.
                        startActivity(new Intent(mActivity,RotationRecordActivity.class).putExtra("curencyId",curencyId));
                    }
                })
                .create();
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
       if(getIntent()!=null){
           // The caller must supply the "type" extra, because the next line calls equals on it.
           availableAccountType=getIntent().getStringExtra("type");
           // Only "0" sets both labels and starts the coin load; any other value keeps the
           // layout's labels and loads nothing here.
           if(availableAccountType.equals("0")){
               tv_tg.setText("托管账户");
               tv_fb.setText("法币账户");
               type="0";
               mPresenter.getPayInfo(mActivity);
           }
       }
        // The destination dialog only rewrites tv_fb; onClick reads that label back to choose the
        // route, so the label text is the state.
        if (dialog == null) {
            dialog = new SelectAccountDialog(mActivity);
            dialog.setOnSelectListener(new SelectAccountDialog.OnSelectAccountListener() {

                @Override
                public void onSelect(int select) {
                    switch (select) {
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

        // Each source choice sets the label and reloads that account's assets with encoded "0",
        // "1" or "2", so the shown balance follows the source account.
        if (dialog1 == null) {
            dialog1 = new SelectAccountDialog1(mActivity);
            dialog1.setOnSelectListener(new SelectAccountDialog1.OnSelectAccountListener() {

                @Override
                public void onSelect(int select) {
                    switch (select) {
                        case 1:
                          tv_tg.setText("托管账户");
                          mPresenter.getList(mActivity,Des3Util.encode("0"));
                            break;
                        case 2:
                        tv_tg.setText("法币账户");
                        mPresenter.getList(mActivity,Des3Util.encode("1"));
                            break;
                        case 3:
                            tv_tg.setText("矿场账户");
                            mPresenter.getList(mActivity,Des3Util.encode("2"));
                            break;
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_select, R.id.tv_tg, R.id.tv_fb, R.id.iv_switch,R.id.tv_rotation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
               // Copies the whole available balance into the quantity box; nothing happens until
               // setAccountList has matched the current coin.
               if(dataBean!=null){
                   et_quantity.setText(dataBean.ye);
               }
                break;
            case R.id.tv_select:
                // The dialog is built once and given curencyList; later taps only call showDialog.
                if(currencyTypeDialog==null){
                    currencyTypeDialog=new SelectCurrencyTypeDialog(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog.OnGetListListener() {
                        @Override
                        public void submit(PayMethod.DataResult dataResult) {
                            if(dataResult!=null){
                                curencyId=dataResult.currencyid;
                                tv_currency_name.setText(dataResult.coinName);
                                tv_rquantity_name.setText(dataResult.coinName);
                                // Looks up the picked coin in the cached assets; if several rows
                                // match, the last one wins, and if none match, dataBean and the
                                // balance text keep their earlier values.
                                for(int i=0;i<getMyAssetsLists.size();i++){
                                    if(getMyAssetsLists.get(i).currencyid.equals(curencyId)){
                                        dataBean=getMyAssetsLists.get(i);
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
                break;
            case R.id.tv_tg:
               // A screen opened for account type "2" keeps its source account fixed.
               if(availableAccountType.equals("2")){
                   ToastUtils.showToast(mActivity,"矿场账户不能筛选");
                   return;
               }
                if (dialog1 != null) {
                    dialog1.showDialog();
                }
                break;
            case R.id.tv_fb:
                if (dialog != null) {
                    dialog.showDialog();
                }
                break;
            case R.id.tv_rotation:
                String number=AtyUtils.getText(et_quantity);
                String o_account=AtyUtils.getText(tv_tg);
                String d_account=AtyUtils.getText(tv_fb);
                // Rejects identical labels before route lookup, so the same-account case gets its
                // own message.
                if(TextUtils.equals(o_account,d_account)){
                    ToastUtils.showToast(mActivity,"划转账户不能一样");
                    return;
                }
                // The source and destination labels are joined and matched against four pairs; for
                // example, source 法币账户 with destination 托管账户 gives "法币账户托管账户", which maps to type
                // "1". Any other pair, such as one involving 矿场账户 as the destination from 法币账户, is
                // refused.
                if((o_account+d_account).equals("托管账户法币账户")){
                    type="0";
                }else if((o_account+d_account).equals("法币账户托管账户")){
                    type="1";
                }else if((o_account+d_account).equals("矿场账户托管账户")){
                    type="2";
                }else if((o_account+d_account).equals("托管账户矿场账户")){
                    type="3";
                }else {
                    ToastUtils.showToast(mActivity,"不支持该划转");
                    return;
                }
                // Empty input is refused first, so parseDouble never sees an empty string.
                if(TextUtils.isEmpty(number)){
                    ToastUtils.showToast(mActivity,"请输入划转数量");
                    return;
                }
                try {
                    // Only a value equal to zero (such as "0" or "0.00") is refused; any other
                    // parseable number goes on to commit.
                    if(Double.parseDouble(number)==0){
                        ToastUtils.showToast(mActivity,"划转数量大于0");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mActivity,"请输入正确的划转数量");
                    return;
                }
                // Every value is passed through Des3Util.encode before sending, and
                // MyApplication.mID is sent as the user id.
                commit(Des3Util.encode(number),Des3Util.encode(MyApplication.mID),Des3Util.encode(curencyId),Des3Util.encode(type));
                break;
        }
    }

    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> list) {

    }
    @Override
    public void setWallList(List<UserWalletListBean.Data> list) {

    }
    @Override
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> list) {

    }
    /**
     *  划转
     */
    private void commit(String num,String userId,String coinId,String type) {
        // Builds the form for the transfer request; keys must match what the server expects.
        Map<String, String> params = new HashMap<>();
        params.put("quantity",num);
        params.put("userid", userId);
        params.put("currencyid", coinId);
        params.put("type", type);
        // The loading indicator is dismissed in both the failure and the response callbacks.
        showLoading("正在提交...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/assetsConvertInside", params, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks do not run on the main thread, so dialog and toast work is
                // posted back with AsyncRun.runInMain.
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
                // The body is read on the callback thread and held in a final local, so the
                // main-thread runnable can use it.
                final String responseText = response.body().string();
                LogUtils.e("划转返回数据", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        BaseModel baseModel;
                        // A parse failure shows a toast; a null model shows nothing.
                        try {
                            baseModel = JSON.parseObject(responseText, BaseModel.class);
                        } catch (Exception e) {
                            ToastUtils.showToast(mActivity, "数据解析失败");
                            return;
                        }
                        if (baseModel != null) {
                            // Code 0 posts UserState(10) on the event bus and closes the screen;
                            // the server's message is shown as a toast whether or not the code is
                            // 0.
                            if(baseModel.getCode()==0){
                                BusProvider.getInstance().post(new UserState(10));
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
     * Coins offered by the currency dialog; setPayInfo appends to it and never clears it.
     */
    private List<PayMethod.DataResult> curencyList=new ArrayList<>();
    @Override
    public void setPayInfo(List<PayMethod.DataResult> list) {
        // A null or empty list leaves curencyId empty and requests no assets.
        if(list!=null&&list.size()>0){
            curencyList.addAll(list);
            // Requests assets for the account the screen was opened for; the first coin becomes
            // the default selection below.
            mPresenter.getList(mActivity,Des3Util.encode(availableAccountType));
            curencyId=curencyList.get(0).currencyid;
            tv_currency_name.setText(curencyList.get(0).coinName);
            tv_rquantity_name.setText(curencyList.get(0).coinName);
        }
    }
    /**
     * Cached asset rows for the current source account, searched again when a different coin is
     * picked.
     */
    private List<MyAssetsBean.DataResult.GetMyAssetsList> getMyAssetsLists=new ArrayList<>();
    @Override
    public void setAccountList(MyAssetsBean.DataResult data) {

        // A null result leaves the old state in place; otherwise the cache, dataBean and balance
        // text are reset, so a balance from the previous account or coin cannot remain.
        if(data!=null){
            List<MyAssetsBean.DataResult.GetMyAssetsList>list =data.getMyAssetsList;
            getMyAssetsLists.clear();
            dataBean=null;
            tv_available.setText("");
            if(list!=null&&list.size()>0){
                getMyAssetsLists.addAll(list);
                for(int i=0;i<list.size();i++){
                    if(list.get(i).currencyid.equals(curencyId)){
                        dataBean=list.get(i);
                        tv_available.setText("可用"+list.get(i).ye+list.get(i).coinName);
                    }
                }
            }
        }
    }

    @Override
    public void commitSuccess(String message) {

    }
}
