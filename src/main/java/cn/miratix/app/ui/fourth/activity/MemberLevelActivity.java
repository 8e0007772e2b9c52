/*
 * Shows the member level passed in the Intent under "level" as a text label and fills four reward
 * rows with HTML text that colours the amount. The title bar's menu opens
 * ContributionValueActivity and forwards the same level string to it. The level string is read
 * once in initData and kept in a field for the menu handler.
 */
package cn.miratix.app.ui.fourth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;

public class MemberLevelActivity extends BaseActivity {

    @BindView(R.id.tv_level1)
    TextView tv_level1;
    @BindView(R.id.tv_level2)
    TextView tv_level2;
    @BindView(R.id.tv_level3)
    TextView tv_level3;
    @BindView(R.id.tv_level4)
    TextView tv_level4;
    @BindView(R.id.tv_level5)
    TextView tv_level5;
    @BindView(R.id.tv_level6)
    TextView tv_level6;
    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * Starts empty and is replaced in initData; the menu sends whatever value it holds at the
     * moment of the click.
     */
    private String level="";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_member_level);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("会员等级")
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("贡献值")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View menuView) {
                        // Runs on each menu tap, so the level passed on is the one read from the
                        // Intent.
                        startActivity(new Intent(mActivity, ContributionValueActivity.class)
                                .putExtra("level",level)
                        );
                    }
                })
                .create();
    }

    @Override
    public void initData() {
        level=getIntent().getStringExtra("level");

        // "0" and "1" share the same label, "2" to "6" map to successive labels, and any other
        // value leaves tv_level with its layout text.
        if(level.equals("0")){
            tv_level.setText("普通用户");
        }else if(level.equals("1")){
            tv_level.setText("普通用户");
        }else if(level.equals("2")){
            tv_level.setText("一级用户");
        }else if(level.equals("3")){
            tv_level.setText("二级用户");
        }else if(level.equals("4")){
            tv_level.setText("三级用户");
        }else if(level.equals("5")){
            tv_level.setText("四级用户");
        }else if(level.equals("6")){
            tv_level.setText("五级用户");
        }

        // Only rows 2 to 5 are set here, each with the amount in a red font tag that Html.fromHtml
        // renders as a coloured span; tv_level1 and tv_level6 keep their layout text.
        tv_level2.setText(Html.fromHtml("一级升至二级<font color='#FF5D5B'>+500</font>枚至鱼池资产"));
        tv_level3.setText(Html.fromHtml("二级升至三级<font color='#FF5D5B'>+1000</font>枚至鱼池资产"));
        tv_level4.setText(Html.fromHtml("三级升至四级<font color='#FF5D5B'>+1500</font>枚至鱼池资产"));
        tv_level5.setText(Html.fromHtml("四级升至五级<font color='#FF5D5B'>+2000</font>枚至鱼池资产"));
    }
}
