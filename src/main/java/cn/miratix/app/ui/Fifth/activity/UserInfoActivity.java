/*
 * Shows the signed-in user's profile and verification status, and sends an unverified user to
 * AuthenticationActivity. initData asks AutherInfoPresenter for the user info. The presenter
 * answers through setInfo, which stores the result in dataBean and switches between the details
 * panel and the message panel. The same initData reload runs when the verification screen returns
 * RESULT_OK with data, or when an otto UserState event carries state 20. The other AutherInfoView
 * callbacks do nothing here.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.AutherInfoPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.AutherInfoView;

import com.squareup.otto.Subscribe;

import java.util.List;

public class UserInfoActivity extends BaseActivity<AutherInfoPresenter> implements View.OnClickListener, AutherInfoView {
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_certificates_member)
    TextView tv_certificates_member;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    private Drawable drawableRight3;
    /**
     * Stays null until the first non-null setInfo, so taps on tv_state do nothing before the
     * profile has loaded.
     */
    private UserInfoBean.DataResult dataBean = null;


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_userinfo);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(UserInfoActivity.this)
                .setTitle("个人中心")
                .setLineHeight(0)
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
        mPresenter.getUserInfo(mActivity);
        // The bounds must be set because setCompoundDrawables, unlike its intrinsic-bounds
        // variant, draws nothing for a drawable that has no bounds.
        drawableRight3 = getResources().getDrawable(R.drawable.my_set_finish);
        drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());
    }

    @Override
    public void setInfo(UserInfoBean.DataResult dataBean) {
        // A null result leaves both the views and the stored dataBean unchanged.
        if (dataBean == null) {
            return;
        }
        this.dataBean = dataBean;
        // A non-empty realname is what marks the user as verified here. The phone and ID card
        // number go through AtyUtils formatters before they are displayed.
        if (!TextUtils.isEmpty(dataBean.realname)) {
            tv_state.setText("已认证");
            tv_state.setCompoundDrawables(drawableRight3, null, null, null);

            tv_nickname.setText(dataBean.realname);
            tv_account.setText(AtyUtils.formatMobile(dataBean.phone));
            tv_certificates_member.setText(AtyUtils.idCard(dataBean.idcardnum));
            tv_id.setText("ID:" + dataBean.number);
            ll_message.setVisibility(View.GONE);
            ll_info.setVisibility(View.VISIBLE);
        } else {
            tv_state.setText("去认证");
            ll_message.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only tv_state is bound to this handler. It opens verification with request code 1 only when
     * the profile has loaded and realname is empty, so a tap from a verified user does nothing.
     */
    @OnClick(R.id.tv_state)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_state:
                if (dataBean != null && TextUtils.isEmpty(dataBean.realname)) {
                    startActivityForResult(new Intent(mActivity, AuthenticationActivity.class), 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch in onClick. A cancelled result, or a null data intent,
        // skips the reload.
        if (1 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // initData requests the user info again and reloads the drawable, so setInfo
                    // repaints the status from fresh data.
                    initData();
                }
            }
        }
    }

    /**
     * Receives UserState events from the otto bus. Only a state value of 20 triggers a reload; a
     * null event or any other value is ignored.
     */
    @Subscribe
    public void updateUserState(UserState state) {
        if (state == null) {
            return;
        }
        if (state.state == 20) {
            initData();
        }
    }


    /**
     * This callback and the AutherInfoView callbacks below have no effect on this screen.
     */
    @Override
    public void setAccountInfo(List<AccountPayInfoBean.DataResult> payBeanList) {

    }

    @Override
    public void updateISuccess(String data) {

    }

    @Override
    public void setVerifyCode(VerifyCode data) {

    }

    @Override
    public void setList(MyAssetsBean.DataResult dataBeans) {

    }

    @Override
    public void setCoinPriceList(List<FeeList.DataResult.GetCoinPriceList> dataBeans) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> payInfoBeanList) {

    }
}
