/*
 * Shows one help entry's title and content, taken from the HelpCenterBean passed in the intent
 * under the key "bean".
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.HelpCenterBean;

public class HelpCenterDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_help_center_detail);
    }
    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("帮助中心")
                .setLineHeight(1f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }
    @Override
    public void initData() {
        // A missing extra gives null. A non-HelpCenterBean value under "bean" makes this cast
        // throw ClassCastException.
        HelpCenterBean bean = (HelpCenterBean) getIntent().getSerializableExtra("bean");
        // When no bean arrives, both text views keep whatever text the layout gives them.
        if(bean!=null){
            tv_title.setText(bean.title);
            tv_content.setText(bean.content);
        }
    }

}
