/*
 * Sets up a screen that only inflates the contract detail layout and shows a titled bar with a
 * white back icon and a zero line height; initData and initView add no data or logic.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;

/**
 * 描述	      查看合约详情
 */
public class LookContractDetailActivity extends BaseActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_look_contract_detaill);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("查看合约详情")
                .setLineHeight(0.0f)
                .setBackImage(R.drawable.icon_white_back)
                .create();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

}
