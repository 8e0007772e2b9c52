/*
 * Deposit screen: shows the user's wallet address for a chosen currency as text and as a QR code,
 * takes an amount and an optional image, and submits them through RechargeWithdrawPresenter.
 * initData asks the presenter for pay info; setPayInfo stores the currency list and then requests
 * the wallet list; setWallList picks the address whose currency id equals curencyId. Choosing
 * another currency in the dialog repeats that match against the stored wallet list. When
 * commitSuccess receives a non-null hash, it posts a UserState event and closes the screen.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseImageActivity1;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.dialog.SelectCurrencyTypeDialog;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.RechargeWithdrawPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.RechargeWithdrawView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ImageUtils;
import cn.miratix.app.utils.ToastUtils;
import cn.miratix.app.utils.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zm.bus.event.BusProvider;

//充币
public class CoinageActivity extends BaseImageActivity1<RechargeWithdrawPresenter> implements View.OnClickListener, RechargeWithdrawView {
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.tv_currency_logo)
    ImageView tv_currency_logo;
    @BindView(R.id.et_quantity)
    EditText et_quantity;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_currency_name)
    TextView tv_currency_name;
    @BindView(R.id.tv_currency_type)
    TextView tv_currency_type;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_carry)
    TextView tv_carry;
    @BindView(R.id.tv_copy_address)
    TextView tv_copy_address;

    /**
     * Id of the currency currently shown, set from the intent's dataBean or a dialog choice; it
     * selects the wallet address and is the first value sent on commit.
     */
    private String curencyId = "";
    /**
     * Created on the first ll_select tap and reused afterwards.
     */
    private SelectCurrencyTypeDialog currencyTypeDialog = null;
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean = null;
    /**
     * File made from the latest picked bitmap; null until an image is picked, and passed to commit
     * as it stands.
     */
    private File File;
    private String path = "";
    /**
     * Appended to by setPayInfo without clearing, then handed to the dialog.
     */
    private List<PayMethod.DataResult> curencyList = new ArrayList<>();
    private Bitmap bitmap = null;
    /**
     * Address matched to curencyId from walletLis; it is the text shown, the content of the QR
     * code and the address sent on commit.
     */
    private String cmc_walleturl = "";
    private List<UserWalletListBean.Data> walletLis = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_coinage);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("充币").setLineHeight(0).
                setBackImage(R.drawable.arrow_back_blue).setMenuText("充币记录").setMenuListener(new BaseTitlebar.OnClickMenuListener() {
            @Override
            public void onClickMenu(View v) {
                // Passes type 1 and the currency shown at the moment of the tap, so switching
                // currencies changes the id the record screen receives.
                startActivity(new Intent(mActivity, CoinageRecordActivity.class).putExtra("type", 1).
                        putExtra("curencyId", curencyId));
            }
        }).create();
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
        mPresenter.getPayInfo(mActivity);
        if (getIntent() != null) {
            // dataBean is optional; without it no currency is preset, and the logo and names keep
            // their layout values until the user picks one.
            dataBean = (MyAssetsBean.DataResult.GetMyAssetsList) getIntent().getSerializableExtra("dataBean");
            if (dataBean != null) {
                Glide.with(mActivity).load(dataBean.logo).placeholder(R.drawable.default_img).
                        error(R.drawable.default_img).fallback(R.drawable.default_img).into(tv_currency_logo);
                curencyId = dataBean.currencyid;
                tv_currency_type.setText(dataBean.coinName);
                tv_currency_name.setText(dataBean.coinName);
            }
        }
    }

    @OnClick({R.id.iv_upload, R.id.ll_select, R.id.tv_carry, R.id.tv_save, R.id.tv_copy_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                if (dialogUpload != null) {
                    dialogUpload.showDialog();
                }
                break;
            case R.id.ll_select:
                // The first tap builds the dialog, sets its listener and hands it curencyList;
                // later taps reuse the same instance and call showDialog.
                if (currencyTypeDialog == null) {
                    currencyTypeDialog = new SelectCurrencyTypeDialog(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog.OnGetListListener() {
                        @Override
                        public void submit(PayMethod.DataResult data) {
                            if (data != null) {
                                curencyId = data.currencyid;
                                Glide.with(mActivity).load(data.logo).placeholder(R.drawable.default_img).
                                        error(R.drawable.default_img).fallback(R.drawable.default_img).into(tv_currency_logo);
                                tv_currency_type.setText(data.coinName);
                                tv_currency_name.setText(data.coinName);
                                // Scans the whole wallet list, so if several entries share the
                                // currency id the last one wins and its address and QR code are
                                // shown.
                                for (int i = 0; i < walletLis.size(); i++) {
                                    if (walletLis.get(i).currencyid.equals(curencyId)) {
                                        cmc_walleturl = walletLis.get(i).walleturl;
                                        tv_address.setText(cmc_walleturl);
                                        bitmap = ImageUtils.Create2DCode(cmc_walleturl);
                                        iv_qrcode.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        }
                    });
                    currencyTypeDialog.setList(curencyList);
                } else {
                    currencyTypeDialog.showDialog();
                }
                break;
            case R.id.tv_carry:
                // Only the amount is checked for emptiness; the currency id, address and image go
                // to the presenter as they are.
                String et_quantity_str = AtyUtils.getText(et_quantity);
                if (TextUtils.isEmpty(et_quantity_str)) {
                    ToastUtils.showToast(mActivity, "请输入数量");
                } else {
                    // Each string argument is Des3Util-encoded; the amount is sent in the second
                    // and fourth positions with literal "0" in the third and fifth, then the File,
                    // which may be null, and the trailing 1.
                    mPresenter.commit(mActivity, Des3Util.encode(curencyId), Des3Util.encode(et_quantity_str), Des3Util.encode("0"), Des3Util.encode(et_quantity_str), Des3Util.encode("0"),
                            Des3Util.encode(cmc_walleturl), File, 1);
                }
                break;
            case R.id.tv_save:
                // Copies the address text as displayed in tv_address, not the cmc_walleturl field
                // itself.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(tv_address.getText().toString());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_copy_address:
                // Saves the generated QR bitmap; nothing happens until setWallList or a dialog
                // choice has produced one.
                if (bitmap != null) {
                    AtyUtils.saveBitmap(mActivity, bitmap);
                }
                break;
        }
    }

    /**
     * Loads an image by URL or path as a centre-cropped bitmap and saves it once Glide delivers
     * it.
     */
    private void save(String address) {
        Glide.with(mActivity).load(address).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                AtyUtils.saveBitmap(mActivity, resource);
            }
        });
    }

    /**
     * Shows the picked bitmap, inserts it into the media store to resolve a path, and turns it
     * into the File sent on commit. insertImage returns null on failure, and then path keeps its
     * old value.
     */
    @Override
    public void getImageBitmap(Uri uri, String path, Bitmap bitmap) {
        if (bitmap != null) {
            this.iv_upload.setImageBitmap(bitmap);
            String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
            if (insertedUri != null) {
                this.path = Util.getPath(this, Uri.parse(insertedUri));
            }
            File = bitmapToFile(bitmap);
        }
    }

    /**
     * Same steps as the three-argument overload, except that File is built before the media-store
     * insert; File does not depend on that insert succeeding.
     */
    @Override
    public void getImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.iv_upload.setImageBitmap(bitmap);
            File = bitmapToFile(bitmap);
            String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
            if (insertedUri != null) {
                this.path = Util.getPath(this, Uri.parse(insertedUri));
            }
        }
    }

    /**
     * Record, account and fee results are not used on this screen, so these callbacks are empty.
     */
    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> list) {

    }

    @Override
    public void setAccountList(MyAssetsBean.DataResult datainfo) {

    }

    @Override
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> getAPPFeeList) {

    }

    @Override
    public void commitSuccess(String txhash) {
        // A null hash leaves the screen open and posts nothing; otherwise UserState(10) goes to
        // bus subscribers before the screen finishes.
        if (txhash != null) {
            BusProvider.getInstance().post(new UserState(10));
            finish();
        }
    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> data) {
        // A null or empty currency list ends the chain here, so the wallet list is never
        // requested.
        if (data != null && data.size() > 0) {
            curencyList.addAll(data);
            // Wallet addresses are requested only after the currencies arrive, with 0 as the
            // second argument.
            mPresenter.getAddresslist(mActivity, 0);
        }
    }

    @Override
    public void setWallList(List<UserWalletListBean.Data> data) {
        // Stores every entry for later dialog choices, then shows the address that matches
        // curencyId. For example, with entries for currency ids A and B and curencyId B, only B's
        // address and QR code are shown.
        if (data != null && data.size() > 0) {
            walletLis.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).currencyid.equals(curencyId)) {
                    cmc_walleturl = data.get(i).walleturl;
                    tv_address.setText(cmc_walleturl);
                    bitmap = ImageUtils.Create2DCode(cmc_walleturl);
                    iv_qrcode.setImageBitmap(bitmap);
                }
            }
        }
    }
}
