/*
 * A form for adding (type 1) or changing (type 2) a payment account that is sent with kind code
 * "1". The user enters an account, sets an image and confirms with a transaction password. Save is
 * enabled only while both the account text and the image's Base64 text are non-empty. Save opens
 * an InputTransPwdDialog, and its submit callback passes the Des3Util-encoded account, kind code,
 * real name and password, plus the image file, to the presenter's add or modify call. Change mode
 * first loads existing accounts to prefill the form, and a non-null updateISuccess reply finishes
 * the screen with RESULT_OK.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseImageActivity1;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.ui.Fifth.mvp.presenter.AutherInfoPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.AutherInfoView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.List;

/**
 * 添加修改微信
 */
public class AddWechatActivity extends BaseImageActivity1<AutherInfoPresenter> implements View.OnClickListener, AutherInfoView {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.tv_meaage)
    TextView tv_meaage;
    @BindView(R.id.tv_save)
    Button tv_save;

    /**
     * 0 when the intent carries no "type" extra. Then the title keeps the add text, the save label
     * is not set and submit sends nothing.
     */
    private int type = 0;   //  1 添加  2 修改
    private String path = "";
    private String real_name = "";
    /**
     * Non-empty only after an image has been shown; both save checks read it as "image present".
     */
    private String base64Avatar = "";
    private InputTransPwdDialog dialog;    //  输入交易密码的弹框
    /**
     * Set only by showImage from bitmapToFile and sent to the presenter unencoded; null until an
     * image is shown.
     */
    private File File;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_add_wechat);
    }

    @Override
    public void initIntent(Intent intent) {
        // initTitlebar, initData and the submit callback all branch on this value.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public AutherInfoPresenter initPresenter() {
        return new AutherInfoPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(AddWechatActivity.this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        String title = "添加微信";
        switch (type) {
            case 1:
                title = "添加微信";
                break;
            case 2:
                title = "修改微信";
                break;
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        // The stored real name under "user_real_name", empty by default, is shown if present and
        // later encoded into each submit.
        real_name = (String) SpUtils.getData(mActivity, "user_real_name", "");
        //真实名称
        if (!TextUtils.isEmpty(real_name)) {
            tv_name.setText(real_name);
        }

        tv_save.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both parts must be non-empty. For example, an account typed before any image
                // leaves save disabled until showImage runs its own check.
                boolean isClick = et_account.getText().length() > 0 & base64Avatar.length() > 0;
                if (isClick) {
                    tv_save.setEnabled(true);
                } else {
                    tv_save.setEnabled(false);
                }
            }
        };
        et_account.addTextChangedListener(textWatcher);
        // Building the dialog only when it is null prevents a second dialog and listener if
        // initData runs again.
        if (dialog == null) {
            dialog = new InputTransPwdDialog(mActivity);
            dialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {
                    switch (type) {
                        case 1:
                            // Each text value, the kind code "1" included, is Des3Util-encoded;
                            // File goes unencoded and is null if bitmapToFile returned null.
                            mPresenter.addPayment(mActivity, Des3Util.encode(AtyUtils.getText(et_account)), Des3Util.encode("1"), Des3Util.encode(real_name), File, Des3Util.encode(pwd));
                            break;
                        case 2:
                            mPresenter.modifytAccountPay(mActivity, Des3Util.encode(AtyUtils.getText(et_account)), Des3Util.encode("1"), Des3Util.encode(real_name), File, Des3Util.encode(pwd));
                            break;
                    }
                }
            });
        }
        switch (type) {
            case 1:
                tv_meaage.setVisibility(View.GONE);
                tv_save.setText("保存");
                break;
            case 2:
                // Only change mode requests the current accounts; they come back through
                // setAccountInfo.
                mPresenter.getAccountPayInfo(mActivity);
                tv_meaage.setVisibility(View.GONE);
                tv_save.setText("确认修改");
                break;
        }
    }

    @OnClick({R.id.iv_add_pic, R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_pic:
                // dialogUpload is inherited from the base activity.
                dialogUpload.showDialog();
                break;
            case R.id.tv_save:
                // dialog is set in initData, so this guard matters only for a tap before that.
                if (dialog != null) {
                    dialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void getImageBitmap(Uri uri, String path, Bitmap bitmap) {
        if (bitmap != null) {
            showImage(bitmap);
        }
    }

    @Override
    public void getImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            showImage(bitmap);
        }
    }

    private void showImage(Bitmap bitmap) {
        iv_add_pic.setImageBitmap(bitmap);
        // The Base64 text and the file both come from this bitmap, replacing any earlier image.
        base64Avatar = bitmapToBase64(bitmap);
        File = bitmapToFile(bitmap);
        path = File != null ? File.getAbsolutePath() : "";
        // The same test as the text watcher's, needed because a new image can enable save with no
        // text edit.
        boolean isClick = AtyUtils.getText(et_account).length() > 0 & base64Avatar.length() > 0;
        if (isClick) {
            tv_save.setEnabled(true);
        } else {
            tv_save.setEnabled(false);
        }
    }

    /**
     * Empty, as are the next four callbacks, so these presenter results do not change the form.
     */
    @Override
    public void setList(MyAssetsBean.DataResult list) {

    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {

    }

    @Override
    public void setInfo(UserInfoBean.DataResult info) {

    }

    @Override
    public void setCoinPriceList(List<FeeList.DataResult.GetCoinPriceList> list) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> list) {

    }

    @Override
    public void setAccountInfo(List<AccountPayInfoBean.DataResult> list) {
        // Each entry with type "1", the code submit sends, overwrites the account text and starts
        // an image load; the last load to finish sets the image.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type.equals("1")) {
                et_account.setText(list.get(i).cardno);
                // The bitmap loads asynchronously. Routing it through getImageBitmap displays it,
                // rebuilds base64Avatar and File, and rechecks save, so an unchanged image can be
                // resubmitted.
                Glide.with(mActivity).load(list.get(i).tdcodeimg).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        base64Avatar = bitmapToBase64(resource);
                        getImageBitmap(resource);
                    }
                });
            }
        }
    }

    @Override
    public void updateISuccess(String data) {
        // Any non-null reply is treated as success and returns RESULT_OK; null keeps the screen
        // open.
        if (data != null) {
            new Intent();
            setResult(RESULT_OK);
            finish();
        }
    }

}
