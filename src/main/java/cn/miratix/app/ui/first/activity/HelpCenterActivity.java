/*
 * Shows five help tabs. The first three open HelpCenterActivity1 with a "type" extra of "1", "2"
 * or "3", and the last two only show a toast. Clicks on all five views reach onClick through the
 * OnClick binding, and initData does nothing.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.utils.ToastUtils;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    @BindView(R.id.tv_tab5)
    TextView tv_tab5;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_help_center);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // Unlike the list screens, this title bar keeps a line height of 1.
        return new DefaultTitlebar.Builder(this).setTitle("帮助中心").setLineHeight(1).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    @Override
    public void onClick(View v) {
        // Any view id outside the five tabs falls through with no action.
        switch (v.getId()) {
            case R.id.tv_tab1:
                // The type is stored as a String extra, not an int, so the receiving activity has
                // to read it as a string.
                startActivity(new Intent(mActivity, HelpCenterActivity1.class).putExtra("type", "1"));
                break;
            case R.id.tv_tab2:
                startActivity(new Intent(mActivity, HelpCenterActivity1.class).putExtra("type", "2"));
                break;
            case R.id.tv_tab3:
                startActivity(new Intent(mActivity, HelpCenterActivity1.class).putExtra("type", "3"));
                break;
            case R.id.tv_tab4:
                // Tabs 4 and 5 open nothing and only show the same toast.
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
            case R.id.tv_tab5:
                ToastUtils.showToast(mActivity, "暂未开放");
                break;
        }
    }
}
