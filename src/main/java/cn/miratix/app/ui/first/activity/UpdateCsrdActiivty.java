/*
 * Lets the user replace their savings card: the screen shows the stored real name and ID number
 * and collects a card number, a bank and a branch picked in separate activities, a reserved phone,
 * a verification code and two ID photos, then hands them to CardPresenter.bindBankCard. Bank and
 * branch come back through onActivityResult with request codes 1 and 2. Photos arrive through
 * getImageBitmap, routed by the type field that is set when an image view is tapped. The code
 * button starts a 60-second countdown on its own label and posts the encoded phone to the
 * send-code endpoint. On a non-empty commit result an OrderState(103) event is posted and the
 * activity finishes with RESULT_OK.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.miratix.app.base.BaseImageActivity1;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardHome;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.dialog.UserBankWheelDialog;
import cn.miratix.app.dialog.UserBranchBankWheelDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.CardPresenter;
import cn.miratix.app.ui.first.mvp.view.CardView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

/**
 * @function 更换储蓄卡
 */
public class UpdateCsrdActiivty extends BaseImageActivity1<CardPresenter> implements View.OnClickListener, CardView {

    @BindView(R.id.et_card_no)
    EditText et_card_no;

    @BindView(R.id.et_bnnk)
    TextView et_bnnk;

    @BindView(R.id.et_branch_bnnk)
    TextView et_branch_bnnk;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.iv_image1)
    ImageView iv_image1;

    @BindView(R.id.iv_image2)
    ImageView iv_image2;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_card)
    TextView tv_card;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_iamge1)
    TextView tv_iamge1;
    @BindView(R.id.tv_iamge2)
    TextView tv_iamge2;

    /**
     * Says which ID photo the next picked image belongs to: 1 for the front, 2 for the back. It is
     * set in onClick before the upload dialog opens and read in getImageBitmap.
     */
    protected int type;

    private UserBankWheelDialog bankDialog;
    private UserBranchBankWheelDialog bankDialog1;
    /**
     * Id returned by SelectBankActivity. While it is empty, the branch picker will not open.
     */
    private String bankId = "";
    /**
     * Branch name last returned by SelectBranchBankActivity, also shown in et_branch_bnnk.
     */
    private String branchName = "";
    /**
     * Base64 of the front and back photos. Commit only checks that these are non-empty; the files
     * below are what gets passed to the presenter.
     */
    private String base64Avatar = "";
    private String base64Avatar1 = "";
    /**
     * Photos written out by bitmapToFile and passed to bindBankCard as the front and back images.
     */
    private File frontFile, backFile;

    /**
     * Filled by the presenter callbacks setBankList and setBranchBankList, which only append to
     * them.
     */
    private List<BankInfoList.Data> bankList = new ArrayList<>();
    private List<BranchBankInfoList.Data> brachBankList = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_update_catd);

    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("更换储蓄卡")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public CardPresenter initPresenter() {
        return new CardPresenter();
    }

    @Override
    public void onAttachView() {
        // Registers this activity as the CardView, so presenter results come back through the
        // callbacks below.
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Name and ID number are read from shared preferences with empty-string defaults, so the
        // labels stay blank if nothing was saved.
        String realName = (String) SpUtils.getData(mActivity, "user_real_name", "");
        tv_name.setText(realName);

        String idCard = (String) SpUtils.getData(mActivity, "user_id_card", "");
        tv_card.setText(idCard);

    }

    @OnClick({R.id.et_bnnk, R.id.et_branch_bnnk, R.id.tv_get_code, R.id.tv_commit, R.id.iv_image1, R.id.iv_image2,
            R.id.tv_iamge1, R.id.tv_iamge2})
    @Override
    public void onClick(View v) {
        // One handler serves every view listed in @OnClick. Each image view shares a case with its
        // caption label, so tapping either one opens the same upload dialog.
        switch (v.getId()) {
            case R.id.et_bnnk://银行

                // Request code 1 is matched in onActivityResult to fill the bank label and bankId.
                startActivityForResult(new Intent(mActivity, SelectBankActivity.class), 1);

                break;
            case R.id.et_branch_bnnk://支行

                // The branch list depends on the chosen bank, so the picker receives bankId and is
                // refused while bankId is empty.
                if (TextUtils.isEmpty(bankId)) {
                    ToastUtils.showToast(mActivity, "请选择银行");
                    return;
                }
                startActivityForResult(new Intent(mActivity, SelectBranchBankActivity.class)
                        .putExtra("bankId", bankId), 2);
                break;
            case R.id.iv_image1:
            case R.id.tv_iamge1:
                type = 1;
                // dialogUpload comes from the base class. If it is null the tap shows nothing, but
                // type has already been changed.
                if (dialogUpload != null) {
                    dialogUpload.showDialog();
                }
                break;
            case R.id.iv_image2:
            case R.id.tv_iamge2:
                type = 2;
                if (dialogUpload != null) {
                    dialogUpload.showDialog();
                }
                break;
            case R.id.tv_commit://提交
                // The checks run in a fixed order and stop at the first missing value with a
                // toast. Both photos are checked before the verification code.
                String cardNo = AtyUtils.getText(et_card_no);
                String bankName = AtyUtils.getText(et_bnnk);
                String branchName = AtyUtils.getText(et_branch_bnnk);
                String phone = AtyUtils.getText(et_phone);
                String code = AtyUtils.getText(et_code);

                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.showToast(mActivity, "请输入储蓄卡号");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtils.showToast(mActivity, "请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(branchName)) {
                    ToastUtils.showToast(mActivity, "请选择支行");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "请输入银行预留手机号");
                    return;
                }
                if (TextUtils.isEmpty(base64Avatar)) {
                    ToastUtils.showToast(mActivity, "请上传证件正面");
                    return;
                }
                if (TextUtils.isEmpty(base64Avatar1)) {
                    ToastUtils.showToast(mActivity, "请上传证件反面");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入验证码");
                    return;
                }
                // The literal "1" and the empty strings are passed as they are. The outcome
                // arrives in commitSuccess.
                mPresenter.bindBankCard(mActivity, "1", MyApplication.memberId, bankId, branchName, cardNo, "", "", "", "",
                        "", phone, code, frontFile, backFile);

                break;
            case R.id.tv_get_code:
                // The countdown starts before the request is sent. The phone and the type "2" are
                // both passed through Des3Util.encode before posting.
                String phone1 = AtyUtils.getText(et_phone);
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showToast(mActivity, "请输入银行预留手机号");
                    return;
                }
                countDown(mActivity, tv_get_code);
                getVerifyCode(mActivity, Des3Util.encode(phone1), Des3Util.encode("2"));

                break;
        }
    }

    @Override
    public void getImageBitmap(Uri uri, String path, Bitmap bitmap) {
        // A null bitmap is ignored. Otherwise type decides whether the front or back slot gets the
        // preview, the base64 string and the file; any other type value drops the image.
        if (bitmap != null) {
            switch (type) {
                case 1:
                    base64Avatar = bitmapToBase64(bitmap);
                    iv_image1.setImageBitmap(bitmap);
                    frontFile = bitmapToFile(bitmap);
                    break;
                case 2:
                    base64Avatar1 = bitmapToBase64(bitmap);
                    iv_image2.setImageBitmap(bitmap);
                    backFile = bitmapToFile(bitmap);
                    break;
            }
        }
    }

    @Override
    public void getImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            switch (type) {
                case 1:
                    iv_image1.setImageBitmap(bitmap);
                    frontFile = bitmapToFile(bitmap);
                    break;
                case 2:
                    iv_image2.setImageBitmap(bitmap);
                    backFile = bitmapToFile(bitmap);
                    break;
            }
        }
    }

    @Override
    public void commitSuccess(String result) {
        // An empty result leaves the screen open with nothing posted.
        if (!TextUtils.isEmpty(result)) {

            //通知刷新
            BusProvider.getInstance().post(new OrderState(103));

            // RESULT_OK tells the opening activity that the card was changed.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setCardList(List<CardList.Data> dataList) {

    }

    @Override
    public void setCardList1(List<CardList.Data> dataList) {

    }

    @Override
    public void setBankList(List<BankInfoList.Data> bankList) {
        if (bankList != null && bankList.size() > 0) {
            this.bankList.addAll(bankList);
        }
    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> banchBankList) {
        if (banchBankList != null && banchBankList.size() > 0) {
            brachBankList.addAll(banchBankList);
        }
    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult result) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent, for example when the picker is closed with back, leaves the previous
        // selection unchanged.
        if (requestCode == 1) {
            if (data != null) {
                String bankName = data.getStringExtra("bankName");
                et_bnnk.setText(bankName);
                bankId = data.getStringExtra("bankId");
            }

        } else if (requestCode == 2) {
            if (data != null) {
                // The branch picker also returns its name under the key bankName.
                branchName = data.getStringExtra("bankName");
                et_branch_bnnk.setText(branchName);
            }

        }
    }

    //60秒倒计时
    protected int time = 60;

    @Override
    public void countDown(final Context mActivity, final TextView textView) {
        // The countdown only starts when the label reads exactly 获取验证码, so a tap while a countdown
        // is shown does not start a second timer.
        if ("获取验证码".equals(textView.getText().toString().trim())) {
            //倒计时时间
            textView.setText(Integer.toString(time--) + "s后重发");
            final Timer timer = new Timer();
            // The Timer is kept in the base class's countDownTimer field as well as in the local
            // used by the task.
            countDownTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the timer's own thread, so view changes are posted to
                    // the UI thread.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (time <= 0) {
                                time = 60;
                                textView.setEnabled(true);
                                textView.setText("获取验证码");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                                timer.cancel();
                            } else {
                                textView.setEnabled(false);
                                textView.setText(Integer.toString(time--) + "s后重发");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }

    @Override
    public void setCardHome(CardHome.DataResult dataResult) {

    }

    @Override
    public void setVerifyCode(VerifyCode verifyCode) {

    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> dataList) {

    }

    /**
     * Posts the already-encoded phone and type to /ZET/sendCode/send behind a loading indicator.
     * On failure only the indicator is closed; on a response the server's message is shown as a
     * toast.
     */
    public void getVerifyCode(final Context context, final String phone, String type) {
        Map<String, String> map = new HashMap<String, String>();

        map.put("phone", phone);
        map.put("type", type);
        LogUtils.e("获取type", type.toString());
        showLoading("发送中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/sendCode/send", map, new okhttp3.Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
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
                // The body is read on the callback thread because string() blocks. Parsing and the
                // toast then run on the main thread.
                final String responseBody = response.body().string();
                LogUtils.e("获取手机验证码", responseBody.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel model = JSON.parseObject(responseBody, BaseModel.class);
                        // If parsing yields null, no toast is shown.
                        if (model != null) {
                            ToastUtils.showToast(context, model.getMessage());
                        }
                    }
                });
            }
        });
    }
}
