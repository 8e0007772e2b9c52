/*
 * Runs a coin-deposit screen: it loads the available currencies through RechargeWithdrawPresenter,
 * shows the first one, then fetches the user's wallets and shows the wallet matching that currency
 * as address text and as a generated QR code. The presenter answers through the
 * RechargeWithdrawView callbacks: setPayInfo comes first and requests the wallet list that
 * setWallList receives. Both callbacks write the shared fields curencyId, cmc_walleturl and
 * bitmap, which onClick later reads. Picking another currency in SelectCurrencyTypeDialog repeats
 * the address lookup against the cached wallet list. A picked image arrives in getImageBitmap and
 * is kept in File, and the submit button sends the encoded quantity, currency, address and that
 * file, closing the screen on success.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.ClipboardManager;
import android.content.Context;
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

/**
 * 充币
 */
public class CoinageActivity2 extends BaseImageActivity1<RechargeWithdrawPresenter>
        implements View.OnClickListener, RechargeWithdrawView {
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_currency_logo)
    ImageView tv_currency_logo;
    @BindView(R.id.tv_currency_type)
    TextView tv_currency_type;
    @BindView(R.id.tv_currency_name)
    TextView tv_currency_name;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_copy_address)
    TextView tv_copy_address;
    @BindView(R.id.tv_carry)
    TextView tv_carry;
    @BindView(R.id.et_quantity)
    EditText et_quantity;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;

    /**
     * Id of the currency now shown. It stays empty until setPayInfo or a dialog pick sets it, and
     * it is used to match wallets, in the submit request and in the record-screen extra.
     */
    private String curencyId = "";
    private SelectCurrencyTypeDialog currencyTypeDialog = null;//选择币种对话框
    private MyAssetsBean.DataResult.GetMyAssetsList dataBean = null;
    /**
     * Filesystem path of the last picked image, or empty when MediaStore insertion returned null.
     */
    private String path = "";
    private List<PayMethod.DataResult> curencyList = new ArrayList<>();//币种列表
    /**
     * QR code for the current address, or null when no wallet matched; the save branch of onClick
     * writes it out only when it is non-null.
     */
    private Bitmap bitmap = null;
    /**
     * Wallet address for curencyId, empty when no wallet matched; it is sent, encoded, with the
     * submit request.
     */
    private String cmc_walleturl = "";
    /**
     * Every wallet received in setWallList, kept so a later currency pick can find its address
     * without a new request.
     */
    private List<UserWalletListBean.Data> walletLis = new ArrayList<>();

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_coinage);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("充币")
                .setLineHeight(0.0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("充币记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        // The record screen gets type 1 and whatever currency is selected at the
                        // moment of the tap, which may still be empty.
                        startActivity(new Intent(mActivity, CoinageRecordActivity.class)
                                .putExtra("type", 1)
                                .putExtra("curencyId", curencyId));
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
        // Starts the chain: the presenter answers through setPayInfo, which in turn asks for the
        // wallet list.
        mPresenter.getPayInfo(mActivity);
    }

    @OnClick({R.id.ll_select, R.id.tv_save, R.id.tv_copy_address, R.id.iv_upload, R.id.tv_carry})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                // dialogUpload comes from the base class; if it is null, the tap does nothing.
                if (dialogUpload != null) {
                    dialogUpload.showDialog();
                }
                break;
            case R.id.ll_select://选择币种
                // The dialog is built once. The first tap creates it and gives it the listener and
                // the currency list, and later taps only call showDialog.
                if (currencyTypeDialog == null) {
                    currencyTypeDialog = new SelectCurrencyTypeDialog(mActivity);
                    currencyTypeDialog.setOnGetListListener(new SelectCurrencyTypeDialog.OnGetListListener() {
                        @Override
                        public void submit(PayMethod.DataResult object) {
                            if (object != null) {
                                curencyId = object.currencyid;
                                Glide.with(mActivity)
                                        .load(object.logo)
                                        .placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img)
                                        .fallback(R.drawable.default_img)
                                        .into(tv_currency_logo);
                                tv_currency_type.setText(object.coinName);
                                tv_currency_name.setText(object.coinName);
                                // The old address and QR code are cleared first, so a currency
                                // with no wallet shows an empty address instead of the previous
                                // one.
                                cmc_walleturl = "";
                                tv_address.setText("");
                                bitmap = null;
                                iv_qrcode.setImageBitmap(null);
                                // Linear scan with no break, so if several wallets share the id,
                                // the last one wins; each wallet's currencyid must be non-null or
                                // equals throws.
                                for (int i = 0; i < walletLis.size(); i++) {
                                    if (walletLis.get(i).currencyid.equals(curencyId)) {
                                        String walleturl = walletLis.get(i).walleturl;
                                        tv_address.setText(walleturl);
                                        cmc_walleturl = walleturl;
                                        bitmap = ImageUtils.Create2DCode(walleturl);
                                        iv_qrcode.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        }
                    });
                    currencyTypeDialog.setList(curencyList);
                } else currencyTypeDialog.showDialog();
                break;
            case R.id.tv_save:
                // This branch puts the displayed address text on the clipboard; with no matching
                // wallet it copies an empty string.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_address.getText().toString()); //将内容放入剪贴板
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.tv_copy_address:
                // This branch saves the QR bitmap through AtyUtils and does nothing while no
                // address has matched.
                if (bitmap != null) {
                    AtyUtils.saveBitmap(mActivity, bitmap);
                }
                break;
            case R.id.tv_carry://充币申请
                String quantity = AtyUtils.getText(et_quantity);
                // Only emptiness is checked; the text is sent as typed, with no numeric check.
                if (TextUtils.isEmpty(quantity)) {
                    ToastUtils.showToast(mActivity, "请输入数量");
                    return;
                }
                // Each string argument goes through Des3Util.encode. The quantity fills two
                // positions and the literal "0" fills two more, and File is null if no image was
                // picked.
                mPresenter.commit(mActivity,
                        Des3Util.encode(curencyId),
                        Des3Util.encode(quantity),
                        Des3Util.encode("0"),
                        Des3Util.encode(quantity),
                        Des3Util.encode("0"),
                        Des3Util.encode(cmc_walleturl),
                        File,
                        1);
                break;
            default:
                break;
        }
    }

    //保存二维码
    private void save(String imgUrl) {
        Glide.with(mActivity).load(imgUrl).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                AtyUtils.saveBitmap(mActivity, resource);
            }
        });
    }

    /**
     * Image file made by bitmapToFile from the last picked picture; it is null until
     * getImageBitmap receives a bitmap.
     */
    private File File;

    /**
     * The uri and path1 arguments are ignored; the preview, path and File all come from bitmap1,
     * and a null bitmap leaves them unchanged.
     */
    @Override
    public void getImageBitmap(Uri uri, String path1, Bitmap bitmap1) {
        if (bitmap1 != null) {
            iv_upload.setImageBitmap(bitmap1);
            // insertImage also stores the picture in the device's image store and returns null on
            // failure, in which case path becomes empty.
            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap1, null, null);
            path = inserted != null ? Util.getPath(this, Uri.parse(inserted)) : "";
            File = bitmapToFile(bitmap1);
        }
    }

    /**
     * Same handling as the Uri overload for callers that only have the bitmap; only the order of
     * the file and gallery steps differs.
     */
    @Override
    public void getImageBitmap(Bitmap bitmap1) {
        if (bitmap1 != null) {
            iv_upload.setImageBitmap(bitmap1);
            File = bitmapToFile(bitmap1);
            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap1, null, null);
            path = inserted != null ? Util.getPath(this, Uri.parse(inserted)) : "";
        }
    }

    @Override
    public void commitSuccess(String message) {
        // A null message keeps the screen open. Otherwise a UserState(10) event goes on the shared
        // bus before the activity finishes.
        if (message != null) {
            BusProvider.getInstance().post(new UserState(10));
            finish();
        }
    }

    /**
     * The record, account and fee callbacks belong to RechargeWithdrawView, but this screen does
     * not use them, so they are left empty.
     */
    @Override
    public void setList(List<RechargeWithdrawRecordBean.Data> list) {

    }

    @Override
    public void setAccountList(MyAssetsBean.DataResult list) {

    }

    @Override
    public void setPayInfo(List<PayMethod.DataResult> list) {
        // A null or empty list leaves the currency area blank, and no wallet request is made.
        if (list != null && list.size() > 0) {
            // The list is appended, not replaced: a second call adds duplicates, and index 0 still
            // names the first currency ever received.
            curencyList.addAll(list);
            // setWallList compares wallets with curencyId, which is assigned a few lines below
            // this request.
            mPresenter.getAddresslist(mActivity, 0);
            Glide.with(mActivity)
                    .load(curencyList.get(0).logo)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(tv_currency_logo);
            curencyId = curencyList.get(0).currencyid;
            tv_currency_type.setText(curencyList.get(0).coinName);
            tv_currency_name.setText(curencyList.get(0).coinName);

        }
    }

    @Override
    public void setFeeList(List<FeeList.DataResult.GetCoinPriceList> list) {

    }

    @Override
    public void setWallList(List<UserWalletListBean.Data> list) {
        // Wallets are cached even when none matches the current currency, so later dialog picks
        // can use them.
        if (list != null && list.size() > 0) {
            walletLis.addAll(list);
            // Same last-match-wins scan as the dialog listener, but nothing is cleared first, so a
            // reply with no match keeps whatever address was already shown.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).currencyid.equals(curencyId)) {
                    cmc_walleturl = list.get(i).walleturl;
                    tv_address.setText(cmc_walleturl);
                    bitmap = ImageUtils.Create2DCode(cmc_walleturl);
                    iv_qrcode.setImageBitmap(bitmap);
                }
            }
        }
    }
}
