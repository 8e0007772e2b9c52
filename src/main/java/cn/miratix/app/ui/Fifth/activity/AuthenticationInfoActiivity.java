/*
 * Shows the user's stored verification details as read-only text. initData asks
 * AutherInfoPresenter for the user info, and the presenter answers through setInfo, which fills
 * the name, phone, ID number, bank card and bank rows. The number rows are passed through the
 * AtyUtils formatting helpers. Of the view callbacks, only setInfo does any work. A result for
 * request code 101 with RESULT_OK repeats the request, so the rows are refreshed.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebarBlue;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity1;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.ui.Fifth.mvp.presenter.AutherInfoPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.AutherInfoView;

import java.util.List;

public class AuthenticationInfoActiivity extends BaseActivity1<AutherInfoPresenter> implements AutherInfoView {
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_bank_code)
    TextView tv_bank_code;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_certificates_member)
    TextView tv_certificates_member;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_authentication_info);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this)
                .setTitle("认证信息")
                .setLineHeight(0)
                .setBackImage(R.drawable.icon_white_back)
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

    /**
     * Each call sends a new user-info request. onActivityResult calls it again to reload the rows.
     */
    @Override
    public void initData() {
       mPresenter.getUserInfo(mActivity);
    }

    @Override
    public void setInfo(UserInfoBean.DataResult dataResult) {
        // A null result leaves whatever text the rows already show.
        if (dataResult == null) {
            return;
        }
        tv_nickname.setText(dataResult.realname);
        // The account row and the phone row both show the same phone value, formatted through
        // AtyUtils.formatMobile.
        tv_account.setText(AtyUtils.formatMobile(dataResult.phone));
        tv_phone.setText(AtyUtils.formatMobile(dataResult.phone));
        // The ID number and bank card number go through AtyUtils.idCard and AtyUtils.bankCard
        // before display. The bank name is shown as received.
        tv_certificates_member.setText(AtyUtils.idCard(dataResult.idcardnum));
        tv_bank_code.setText(AtyUtils.bankCard(dataResult.bankno));
        tv_bank_name.setText(dataResult.deposite);
    }

    @Override
    public void setList(MyAssetsBean.DataResult dataResult) {

    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> dataResultList) {

    }

    @Override
    public void updateISuccess(String s) {

    }

    @Override
    public void setAccountInfo(List<AccountPayInfoBean.DataResult> dataResultList) {

    }

    @Override
    public void setCoinPriceList(List<FeeList.DataResult.GetCoinPriceList> dataResultList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK triggers a reload. Any other result, including a
        // cancel, leaves the screen as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }
}
