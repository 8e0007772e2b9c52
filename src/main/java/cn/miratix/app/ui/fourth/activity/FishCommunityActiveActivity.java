/*
 * Shows a static explanation page for activity level, with a title bar that has a back image and
 * no data to load.
 */
package cn.miratix.app.ui.fourth.activity;

import android.os.Bundle;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;

/**
 * @ClassName: FishCommunityActiveActivity
 * @Description: 活跃度说明
 */
public class FishCommunityActiveActivity extends BaseActivity {

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_fish_community_active);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("活跃度说明")
                .setLineHeight(0.0f)//设置底部分割线高度
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    /**
     * Left empty because the page's content comes entirely from its layout.
     */
    @Override
    public void initData() {

    }
}
