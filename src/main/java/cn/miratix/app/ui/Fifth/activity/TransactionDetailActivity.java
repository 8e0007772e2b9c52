/*
 * Shows the transaction detail layout under a title bar with a back arrow. It reads no intent
 * extras and sets no data in initData, so what it displays comes from the layout alone.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.os.Bundle;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;

public class TransactionDetailActivity  extends BaseActivity {



    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_transaction_detail);
    }


    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("交易详情")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {

    }



}
