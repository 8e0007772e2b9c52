/*
 * Shows a screen whose title bar has a blue back arrow, zero line height and a fixed title, and
 * nothing else: initContent sets no layout and initData loads no data.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.os.Bundle;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;

public class CarryCurencyRecordActivity extends BaseActivity {
    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("提币记录").setLineHeight(0).
                setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
