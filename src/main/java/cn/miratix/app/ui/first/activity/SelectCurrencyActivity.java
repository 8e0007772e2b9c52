/*
 * Shows a list screen for choosing a currency, where tapping any row opens the ZXing-based
 * CaptureActivity scanner under REQUEST_CODE_SCAN. initData does nothing, so this class never
 * assigns the adapter field. The scan result is passed only to the base class's onActivityResult.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.HashListAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.listener.OnListItemClickListener;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class SelectCurrencyActivity extends BaseActivity implements OnListItemClickListener {
    /**
     * Request code that tags the scanner launch so its result can be told apart in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 11;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private HashListAdapter adapter;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_select_currency);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("选择币种").setLineHeight(1F).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {

    }


    @Override
    public void onItemClick(View view, int position) {
        // position is ignored, so every row starts the same scan.
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.colorAccent);
        config.setScanLineColor(R.color.colorAccent);
        config.setFullScreenScan(false);
        // The scanner settings travel in the intent under the key "zxingConfig".
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No scan result is read here; the result goes only to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
