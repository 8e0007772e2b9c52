/*
 * Shows the bonus wallet's figures and submits an entered amount through the AssetsPresenter.
 * initData requests the wallet detail and starts mirroring the typed amount into tv_get;
 * setBonusAssetsDetail caches the reply and fills the figure views. The all button copies the
 * cached ye value into the input, confirm sends the input through bonusAssetsRechargeToAssets, and
 * commitSuccess closes the screen once a non-empty id comes back. The title-bar menu opens
 * SakeQuotaActivity with type 3.
 */
package cn.miratix.app.ui.fourth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BonusAssetsDetail;
import cn.miratix.app.bean.SaleQuota;
import cn.miratix.app.bean.StaticAssetsDetail;
import cn.miratix.app.ui.fourth.mvp.presenter.AssetsPresenter;
import cn.miratix.app.ui.fourth.mvp.view.AssetsView;
import cn.miratix.app.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 分红钱包
 */
public class BonusWalletActivity extends BaseActivity<AssetsPresenter> implements AssetsView, View.OnClickListener {

    @BindView(R.id.tv_worth)
    TextView tv_worth;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_sd)
    TextView tv_sd;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Last wallet detail received; null until the presenter replies, and the all button returns
     * early while it is null.
     */
    private BonusAssetsDetail.DataResult dataResult = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_bonus_wallet);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("分红钱包")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        startActivity(new Intent(mActivity, SakeQuotaActivity.class).putExtra("type", 3));
                    }
                })
                .create();
    }

    @Override
    public AssetsPresenter initPresenter() {
        return new AssetsPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        mPresenter.getBonusAssetsDetail(mActivity);

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is copied as typed with no parsing or rounding: typing 12.5 shows 12.5
                // in tv_get, clearing the field shows 0.0000.
                if (!TextUtils.isEmpty(s.toString())){
                    tv_get.setText(s.toString());
                }else {
                    tv_get.setText("0.0000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setBonusAssetsDetail(BonusAssetsDetail.DataResult dataResult) {
        if (dataResult == null){
            return;
        }
        this.dataResult = dataResult;
        // BigDecimal parses the server string and doubleValue drops trailing zeros, so worth
        // "12.50" shows as ≈12.5CNY and values of ten million or more print in exponent form such
        // as 1.0E7; a null or non-numeric worth or total throws here.
        tv_worth.setText("≈"+new BigDecimal(dataResult.worth).doubleValue()+"CNY");
        tv_total.setText(""+new BigDecimal(dataResult.total).doubleValue());
        // ye and sd are shown exactly as received, unlike worth and total.
        tv_ye.setText(dataResult.ye);
        tv_sd.setText(dataResult.sd);
    }

    @Override
    public void setStaticAssetsDetail(StaticAssetsDetail.DataResult dataResult) {

    }

    @Override
    public void setRecordList(List<SaleQuota.Data> list) {

    }


    @Override
    public void commitSuccess(String id) {
        // A null or empty id keeps the screen open.
        if (!TextUtils.isEmpty(id)){
            finish();
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_all:
                if (dataResult == null){
                    return;
                }
                // Setting the input also fires the text watcher, which writes the same value to
                // tv_get before this line repeats it.
                et_number.setText(dataResult.ye);
                tv_get.setText(dataResult.ye);
                break;
            case R.id.tv_confirm:
                String number = AtyUtils.getText(et_number);
                // Only an empty field is rejected here; any other text is passed on as typed.
                if (TextUtils.isEmpty(number)){
                    ToastUtils.showToast(mActivity,"请输入数量");
                    return;
                }
                mPresenter.bonusAssetsRechargeToAssets(mActivity,number);
                break;
        }
    }
}
