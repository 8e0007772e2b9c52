/*
 * Runs the settings screen: initData shows the app version and asks UserPresenter for the profile,
 * which comes back through setUserInfo to fill the fields and load the avatar. A picked image is
 * cropped to a square, returns in onActivityResult, and goes through getImageBitmap(Bitmap), which
 * updates the avatar view, base64Avatar and file. The title-bar save button checks the nickname
 * and sends it, the encoded user id and file to the presenter. Other rows open password or
 * verification screens or log out, and Otto UserState events close or reload the screen.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.manager.AtyManager;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebarBlue;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseImageActivity;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.otto.Subscribe;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

/**
 * 设置
 */
public class SeetingActivity extends BaseImageActivity<UserPresenter> implements View.OnClickListener,UserInfoView {
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.tv_pay_pwd)
    TextView tv_pay_pwd;
    @BindView(R.id.tv_login_pwd)
    TextView tv_login_pwd;
    @BindView(R.id.ll_authentication)
    LinearLayout ll_authentication;
    @BindView(R.id.ll_avatar)
    LinearLayout ll_avatar;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    /**
     * File made from the last bitmap passed to getImageBitmap(Bitmap), either a cropped pick or
     * the loaded remote avatar; it stays null until one arrives and is sent as-is on save.
     */
    private File file;
    /**
     * Base64 text of the same latest avatar bitmap; starts empty.
     */
    private String base64Avatar = "";
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Null until setUserInfo receives a non-null bean; the verification row does nothing while it
     * is null.
     */
    private UserInfoBean.DataResult userInfoBean = null;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_setting);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this)
                .setTitle("设置")
                .setLineHeight(0f)
                .setBackImage(R.drawable.icon_white_back)
                .setMenuText("保存")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        // An empty nickname stops the save before any request.
                        if (TextUtils.isEmpty(AtyUtils.getText(et_nickname))) {
                            ToastUtils.showToast(mActivity,"昵称不能为空");
                            return;
                        }
                        // Ten characters pass and eleven are rejected.
                        if (AtyUtils.getText(et_nickname).length() > 10) {
                            ToastUtils.showToast(mActivity,"请输入10个字符以内的昵称");
                            return;
                        }
                        // The nickname and MyApplication.mID are both passed through
                        // Des3Util.encode before sending; file goes as it is, possibly null.
                        mPresenter.updateUserInfo(mActivity,file, Des3Util.encode(AtyUtils.getText(et_nickname)),Des3Util.encode(MyApplication.mID));
                    }
                }).create();
    }
    @Override
    public void initData() {
        String versionName = AtyUtils.getVersionName(mActivity);
        // A version name such as "1.2.0" shows as "V1.2.0".
        tv_version.setText("V" + versionName);
        // The reply comes back through setUserInfo.
        mPresenter.getUserInfo(mActivity);
    }

    @OnClick({R.id.ll_avatar,R.id.tv_pay_pwd,R.id.tv_login_pwd,R.id.ll_authentication,R.id.tv_unit,R.id.tv_login_out})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_avatar: //头像
                // Opens the upload dialog that comes from the base class.
                dialogUpload.showDialog();
                break;
            case R.id.tv_pay_pwd: // 支付密码
                startActivity(new Intent(mActivity, PayPwdActivity.class));
                break;
            case R.id.tv_login_pwd: // 修改登录密码
                startActivity(new Intent(mActivity, UpdateLoginPwdActivity.class));
                break;
            case R.id.ll_authentication:
                // Ignores taps until the profile has loaded.
                if (userInfoBean == null) return;
                // An empty realname opens the verification form with request code 1; otherwise the
                // existing verification details are shown.
                if (TextUtils.isEmpty(userInfoBean.realname)) {
                    startActivityForResult(new Intent(mActivity,AuthenticationActivity.class),1);
                } else {
                    startActivity(new Intent(mActivity,AuthenticationInfoActiivity.class));
                }
                break;
            case R.id.tv_unit: // 单位
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_login_out:
                new DefaultHintDialog(mActivity).showHintDialog2("退出登录后将无法使用示例应用大部分功能，是否退出？", new ConfirmHintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        ToastUtils.showToast(mActivity,"退出成功");
                        // Ends every activity that AtyManager tracks and clears stored preferences
                        // before LoginActivity starts, then ends this screen.
                        AtyManager.getInstance().finishAllActivity();
                        SpUtils.clearData(mActivity);
                        startActivity(new Intent(mActivity,LoginActivity.class));
                        finish();
                    }
                });
                break;
        }
    }
    @Override
    public void getImageBitmap(Uri resultUri, String imagePath, Bitmap bitmap) { // 选图后进入裁剪
        // Crops to a 1:1 ratio; the result returns to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(resultUri).setAspectRatio(1, 1).start(this);
    }
    @Override
    public void getImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, so the previous avatar and file stay.
        if (bitmap != null) {
            iv_user_avatar.setImageBitmap(bitmap);
            base64Avatar = bitmapToBase64(bitmap);
            file = bitmapToFile(bitmap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first.
        super.onActivityResult(requestCode, resultCode, data);
        // 裁剪结果
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // With no crop result or no URI, the avatar stays unchanged.
            if (result != null && result.getUri() != null) {
                getImageBitmap(uriToBitmap(result.getUri()));
            }
        }
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void setUserInfo(final UserInfoBean.DataResult bean) {
        if (bean != null) {
            // 保存本地
            bean.saveUserInfoData(mActivity, bean);
            this.userInfoBean = bean;
            // Glide loads the icon on its own schedule; because the result goes through
            // getImageBitmap, file then holds the server avatar, so a save without a new pick
            // still uploads an image.
            Glide.with(mActivity).load(bean.icon).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    base64Avatar = bitmapToBase64(resource);
                    getImageBitmap(resource);
                }
            });
            et_nickname.setText(bean.nickname);
            tv_id.setText(bean.number);
            tv_account.setText(bean.name);
            // An empty realname shows the not-verified label; anything else shows verified.
            if (TextUtils.isEmpty(bean.realname)) {
                tv_state.setText("未认证");
            } else {
                tv_state.setText("已认证");
            }
        }
    }

    @Override
    public void needUpdate(ChekVersionBase.DataResult upgradeInfo) {

    }

    /**
     * Otto event: state 5 closes the screen, state 4 reloads version and profile through initData,
     * and null or other values are ignored.
     */
    @Subscribe
    public void updateUserState(UserState state) {
        if (state != null && state.state == 5) {
            finish();
        } else if (state != null && state.state == 4) {
            initData();
        }
    }
}
