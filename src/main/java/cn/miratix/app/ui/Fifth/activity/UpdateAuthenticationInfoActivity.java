/*
 * Lets the user edit their identity and bank details. initData attaches clear listeners to five
 * inputs, creates one transaction-password dialog and asks the presenter for the current user
 * info, which setInfo writes into the inputs. Pressing confirm copies the inputs into fields,
 * checks that each is non-empty and then opens the dialog. The dialog's submit callback reads
 * those fields, so onClick has to run before submit. Every value, including the password, goes
 * through Des3Util.encode before reaching AutherInfoPresenter.updateCertificate, and a non-null
 * success reply ends the activity with RESULT_OK.
 */
package cn.miratix.app.ui.Fifth.activity;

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
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.listener.TextClearListener;
import cn.miratix.app.ui.Fifth.mvp.presenter.AutherInfoPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.AutherInfoView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ToastUtils;

import java.util.List;

public class UpdateAuthenticationInfoActivity extends BaseActivity1<AutherInfoPresenter> implements View.OnClickListener, AutherInfoView {
    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_card)
    EditText et_card;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_bank_code)
    EditText et_bank_code;

    @BindView(R.id.et_bank)
    EditText et_bank;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.iv_name_clear)
    ImageView iv_name_clear;

    @BindView(R.id.iv_dicard_clear)
    ImageView iv_dicard_clear;

    @BindView(R.id.iv_phone_clear)
    ImageView iv_phone_clear;

    @BindView(R.id.iv_backCard_clear)
    ImageView iv_backCard_clear;

    @BindView(R.id.iv_bank_clear)
    ImageView iv_bank_clear;

    /**
     * These fields hold a snapshot of the inputs taken in onClick and read later by the dialog
     * callback, so they carry the values from the last confirm press rather than the live text.
     * area comes from tv_area, which nothing in this class writes to.
     */
    private String area = "";
    private String etName = "";
    private String etCard = "";
    private String etPhone = "";
    private String etBankCode = "";
    private String etBank = "";
    /**
     * Created once in initData and reused for every confirm press.
     */
    private InputTransPwdDialog dialog;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_update_authentication_info);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebarBlue.Builder(this)
                .setTitle("修改身份信息")
                .setLineHeight(0)
                .setBackImage(R.drawable.icon_white_back)
                .create();

    }

    @Override
    public void initData() {
        // Each input gets a TextClearListener that pairs it with its clear icon, and
        // setButtonEnabled2 also hands it tv_confirm, so the listener can act on the confirm
        // button as the text changes.
        TextClearListener nameLisetener = new TextClearListener(et_name, iv_name_clear);
        nameLisetener.setButtonEnabled2(tv_confirm, nameLisetener);
        et_name.addTextChangedListener(nameLisetener);

        TextClearListener cardLisetener = new TextClearListener(et_card, iv_dicard_clear);
        cardLisetener.setButtonEnabled2(tv_confirm, cardLisetener);
        et_card.addTextChangedListener(cardLisetener);

        TextClearListener phoneLisetener = new TextClearListener(et_phone, iv_phone_clear);
        phoneLisetener.setButtonEnabled2(tv_confirm, phoneLisetener);
        et_phone.addTextChangedListener(phoneLisetener);

        TextClearListener backListener = new TextClearListener(et_bank_code, iv_backCard_clear);
        backListener.setButtonEnabled2(tv_confirm, backListener);
        et_bank_code.addTextChangedListener(backListener);

        TextClearListener backAddListener = new TextClearListener(et_bank, iv_bank_clear);
        backAddListener.setButtonEnabled2(tv_confirm, backAddListener);
        et_bank.addTextChangedListener(backAddListener);

        // The null check keeps a repeated initData call from replacing the dialog and its
        // listener.
        if (dialog == null) {
            dialog = new InputTransPwdDialog(mActivity);
            dialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pass) {
                    // Reads the fields saved by onClick, not the inputs, so edits made while the
                    // dialog is open are not sent. The argument order is area, name, ID card,
                    // phone, bank card, bank, then the password typed into the dialog.
                    mPresenter.updateCertificate(mActivity, Des3Util.encode(area), Des3Util.encode(etName), Des3Util.encode(etCard), Des3Util.encode(etPhone), Des3Util.encode(etBankCode), Des3Util.encode(etBank), Des3Util.encode(pass));
                }
            });
        }

        // The listeners are attached before this request, so text that setInfo later writes into
        // the inputs also passes through them.
        mPresenter.getUserInfo(mActivity);
    }

    @Override
    public AutherInfoPresenter initPresenter() {
        return new AutherInfoPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);

    }

    @OnClick({R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Stored in fields so the password dialog submits the entered values
                area = AtyUtils.getText(tv_area);
                etName = AtyUtils.getText(et_name);
                etCard = AtyUtils.getText(et_card);
                etPhone = AtyUtils.getText(et_phone);
                etBankCode = AtyUtils.getText(et_bank_code);
                etBank = AtyUtils.getText(et_bank);
                // Checks run in field order and stop at the first empty value, so only one toast
                // appears per press. area is not checked and may be sent empty.
                if (TextUtils.isEmpty(etName)) {
                    ToastUtils.showToast(mActivity, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCard)) {
                    ToastUtils.showToast(mActivity, "请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etPhone)) {
                    ToastUtils.showToast(mActivity, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etBankCode)) {
                    ToastUtils.showToast(mActivity, "请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(etBank)) {
                    ToastUtils.showToast(mActivity, "请输入开户银行");
                    return;
                }
                // Nothing is sent from onClick itself; the request only goes out through the
                // dialog's submit callback.
                if (dialog != null) {
                    dialog.showDialog();
                }


                break;
        }

    }

    /**
     * This and the other AutherInfoView callbacks with empty bodies are left empty on this screen.
     */
    @Override
    public void setList(MyAssetsBean.DataResult list) {

    }

    @Override
    public void setAccountInfo(List<AccountPayInfoBean.DataResult> list) {

    }

    @Override
    public void setVerifyCode(VerifyCode code) {

    }

    @Override
    public void setInfo(UserInfoBean.DataResult data) {
        // A null payload leaves the inputs untouched, and the payload never fills tv_area.
        if (data != null) {
            et_name.setText(data.realname);
            et_phone.setText(data.phone);
            et_card.setText(data.idcardnum);
            et_bank_code.setText(data.bankno);
            et_bank.setText(data.deposite);

        }

    }

    @Override
    public void updateISuccess(String data) {
        // Only a non-null reply closes the screen, and RESULT_OK with an empty Intent lets a
        // caller started for result react.
        if (data != null) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void setCoinPriceList(List<FeeList.DataResult.GetCoinPriceList> lists) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> lists) {

    }
}
