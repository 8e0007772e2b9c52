/*
 * Input form plus a scan flow. onClick either validates the form and calls addAddress, or launches
 * the scanner, whose result comes back in onActivityResult and fills et_address. addAddress posts
 * on OkHttp's thread and moves to the main thread to show the outcome.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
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
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 添加提币地址. Saves an address (typed or scanned) and its remark for the coin in the
 * "currencyid" extra, then returns RESULT_OK so SelectAddressActivity reloads its list.
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    /**
     * Both are overwritten in initIntent from the extras; if an extra is absent, getStringExtra
     * yields null in place of the empty default.
     */
    private String currencyid = "";
    private String coinName = "";

    /**
     * Passed to the scanner activity and matched in onActivityResult to tell its result apart.
     */
    public static final int REQUEST_CODE_SCAN = 11;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_add_address);
    }

    @Override
    public void initIntent(Intent intent) {
        if (intent != null) {
            currencyid = intent.getStringExtra("currencyid");
            coinName = intent.getStringExtra("coinName");
        }
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("添加" + coinName + "地址")
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_ok, R.id.iv_scan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // Only the address is required; an empty remark is still sent.
                String address = AtyUtils.getText(et_address);
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(mActivity, "请输入地址");
                    return;
                }
                addAddress(address, AtyUtils.getText(et_remark));
                break;
            case R.id.iv_scan:
                Intent intent1 = new Intent(mActivity, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);//是否播放扫描声音
                config.setShake(true);//是否震动
                config.setDecodeBarCode(true);//是否扫描条形码
                config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
                config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
                config.setFullScreenScan(false);//是否全屏扫描
                intent1.putExtra("zxingConfig", config);
                // The decoded text comes back to onActivityResult under REQUEST_CODE_SCAN.
                startActivityForResult(intent1, REQUEST_CODE_SCAN);
                break;
        }
    }

    /**
     * Stores the address under the user and coin; the fields match the rows of
     * /ZET/neoAssets/userWalletList (currencyid, walleturl, name).
     */
    private void addAddress(String address, String remark) {
        Map<String, String> params = new HashMap<>();
        // Every field, the user id included, goes through Des3Util.encode before posting.
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("currencyid", Des3Util.encode(currencyid));
        params.put("walleturl", Des3Util.encode(address));
        params.put("name", Des3Util.encode(remark));
        // The loading dialog shown here is dismissed in both callbacks.
        showLoading("加载中...");
        // OkHttpUtils runs both callbacks on OkHttp's thread, so UI work is posted with
        // AsyncRun.runInMain; a network error and a non-2xx status both end in onFailure.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/addUserWallet", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，地址添加失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read here, before moving to the main thread, because string() blocks
                // on the network.
                final String str = response.body().string();
                LogUtils.e("添加地址", str);
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 means the address was stored: RESULT_OK tells the caller to
                        // refresh and the screen closes. The server's message is toasted for every
                        // code, success included.
                        BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
                        // A body that parses to null shows nothing; the loading dialog was already
                        // dismissed above.
                        if (baseModel != null) {
                            if (baseModel.getCode() == 0) {
                                setResult(RESULT_OK);
                                finish();
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed scan for this request code is used; a cancelled scan leaves the field
        // as typed.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {//扫描二维码成功
            if (data != null) {
                // The scanned text replaces whatever was typed, and may be null if the result
                // lacks "codedContent".
                et_address.setText(data.getStringExtra("codedContent"));
            }
        }
    }
}
