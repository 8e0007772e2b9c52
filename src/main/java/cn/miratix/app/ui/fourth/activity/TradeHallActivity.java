/*
 * Holds a two-tab screen in which two radio buttons switch between two fragments in one container,
 * and a back icon closes the activity. initData creates both fragments once and shows the first
 * one. It then checks the first tab. Each later check on a tab replaces the container's content
 * with that tab's stored fragment, and the same two instances are reused on every switch.
 */
package cn.miratix.app.ui.fourth.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.ui.fourth.fragment.TradeHallFragment1;
import cn.miratix.app.ui.fourth.fragment.TradeHallFragment2;

public class TradeHallActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_tab1)
    RadioButton btn_tab1;
    @BindView(R.id.btn_tab2)
    RadioButton btn_tab2;
    /**
     * Built once in initData with argument 1, and reused every time the first tab is checked.
     */
    private TradeHallFragment1 fragment0;
    /**
     * Built once in initData with argument 2, and reused every time the second tab is checked.
     */
    private TradeHallFragment2 fragment1;
    private FragmentManager manager;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_trade_hall);
    }

    @Override
    public void initData() {
        // Keeps the soft keyboard hidden when this window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btn_tab1.setOnCheckedChangeListener(this);
        btn_tab2.setOnCheckedChangeListener(this);
        manager = getSupportFragmentManager();
        fragment0 = new TradeHallFragment1(1);
        fragment1 = new TradeHallFragment2(2);
        // The first fragment is placed directly, so the container is filled even if the next line
        // fires no change callback because the tab was already checked.
        manager.beginTransaction()
                .replace(R.id.container, fragment0)
                .commitAllowingStateLoss();
        btn_tab1.setChecked(true);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls that report a button becoming unchecked are ignored, so only the newly checked tab
        // replaces the fragment.
        if (!isChecked)
            return;
        switch (buttonView.getId()) {
            case R.id.btn_tab1:
                // commitAllowingStateLoss still commits after the activity's state has been saved,
                // at the cost of this change possibly not being restored.
                manager.beginTransaction()
                        .replace(R.id.container, fragment0)
                        .commitAllowingStateLoss();
                break;
            case R.id.btn_tab2:
                manager.beginTransaction()
                        .replace(R.id.container, fragment1)
                        .commitAllowingStateLoss();
                break;
        }
    }
}
