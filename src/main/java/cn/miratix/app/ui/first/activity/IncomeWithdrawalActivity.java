/*
 * Shows the fixed activity_income_withdrawal layout under a title bar. initData is empty, so
 * nothing is loaded or bound at run time.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;

public class IncomeWithdrawalActivity extends BaseActivity  {


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_income_withdrawal);
    }
    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("收益提现")
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }
    @Override
    public void initData() {

    }


}
