/*
 * Transfer-out screen that only sets its layout and a titled bar with the white back icon and a
 * line height of 0; initData loads nothing.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;

//转出
public class TurnCurrencyActivity extends BaseActivity {

	@Override
	public void initContent(Bundle savedInstanceState) {
		setContent(R.layout.activity_turn_currency);
	}

	@Override
	public BaseTitlebar initTitlebar() {
		return new DefaultTitlebar.Builder(this).setTitle("转出").setLineHeight(0)
				.setBackImage(R.drawable.icon_white_back).create();
	}

	@Override
	public void initData() {

	}

}
