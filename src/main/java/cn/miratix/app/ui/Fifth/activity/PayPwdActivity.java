/*
 * Entry screen for the pay password. It loads the user's info and, depending on tradpassword,
 * offers either setting a password or changing one with a link to recovery. The update button
 * opens UpdatePayPwdActivity for a result with mode 1 (set) or 2 (change), and this screen closes
 * when that returns RESULT_OK. The forgot button opens ForgetPayPwdActivity without waiting for a
 * result.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebarBlue;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity1;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;

public class PayPwdActivity extends BaseActivity1<UserPresenter> implements View.OnClickListener, UserInfoView {

    @BindView(R.id.tv_update_pwd)
    TextView tv_update_pwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;

    /**
     * Set to true in setUserInfo when a password already exists.
     */
    private Boolean isSetPau = false;
    /**
     * Stays 1 until user info arrives, so a tap on the update button before then opens the set
     * mode.
     */
    private int type = 1;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_pay_pwd);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this)
                .setTitle("支付密码")
                .setLineHeight(0)
                .setBackImage(R.drawable.icon_white_back)
                .create();
    }

    @Override
    public void initData() {

        mPresenter.getUserInfo(mActivity);

    }


    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @OnClick({R.id.tv_update_pwd, R.id.tv_forget_pwd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_pwd:

                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(new Intent(mActivity, UpdatePayPwdActivity.class).putExtra("type", type), 1);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(mActivity, ForgetPayPwdActivity.class));
                break;

        }

    }


    @Override
    public void setUserInfo(UserInfoBean.DataResult user) {
        // "0" means no pay password has been set yet: type 1 sets one, type 2 changes it
        if (user.tradpassword.equals("0")) {
            tv_update_pwd.setText("设置密码");
            // Recovery is hidden when there is no password to recover.
            tv_forget_pwd.setVisibility(View.GONE);
            tv_update_pwd.setVisibility(View.VISIBLE);
            isSetPau = false;
            type = 1;

        } else {
            tv_update_pwd.setText("修改密码");
            tv_forget_pwd.setVisibility(View.VISIBLE);
            tv_update_pwd.setVisibility(View.VISIBLE);
            isSetPau = true;
            type = 2;
        }

    }


    @Override
    public void needUpdate(ChekVersionBase.DataResult di) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the update screen closes this one; a cancel leaves it
        // open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();

        }
    }
}
