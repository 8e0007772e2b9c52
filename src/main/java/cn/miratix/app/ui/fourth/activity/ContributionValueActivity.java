/*
 * Shows the user's contribution value screen. initData asks the FishPresenter for credit data, and
 * the answer comes back through setCredit, which fills three text views. The class implements the
 * whole FishView interface, but only setCredit does anything here; the other callbacks are empty.
 */
package cn.miratix.app.ui.fourth.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;
import cn.miratix.app.ui.fourth.mvp.presenter.FishPresenter;
import cn.miratix.app.ui.fourth.mvp.view.FishView;

import java.util.List;

public class ContributionValueActivity extends BaseActivity<FishPresenter> implements FishView {
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.tv_last)
    TextView tv_last;


    @Override
    public void initContent(Bundle savedInstanceState) {
        // This layout must contain tv_level, tv_credit and tv_last as TextViews, or binding fails.
        setContent(R.layout.activity_contribution_value);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("贡献值")
                .setLineHeight(0.0f)//设置底部分割线高度
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public FishPresenter initPresenter() {
        return new FishPresenter();
    }

    @Override
    public void onAttachView() {
        // Gives the presenter this activity as its FishView, which is where the setCredit result
        // is delivered.
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Only starts the request; the text views are filled later in setCredit.
        mPresenter.credit(mActivity);
    }

    @Override
    public void setMInerList(List<LeaseMainer.Data> list) {

    }

    @Override
    public void commitSuccess(String result) {

    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult dataBean) {

    }

    @Override
    public void setCredit(Credit.DataResult dataBean) {
        // A null result leaves the text views as the layout set them.
        if (dataBean!=null){
            tv_credit.setText(dataBean.credit);
            tv_last.setText(dataBean.last);
            // Maps the level code to a label: "0" and "1" both show the ordinary-user label, and
            // "2" to "6" show V1 to V5, so "4" shows V3. Any other code leaves tv_level unchanged.
            String lv=dataBean.lv;
            if (lv.equals("0")){
                tv_level.setText("普通用户");
            }else if (lv.equals("1")){
                tv_level.setText("普通用户");
            }else if (lv.equals("2")){
                tv_level.setText("V1用户");
            }else if (lv.equals("3")){
                tv_level.setText("V2用户");
            }else if (lv.equals("4")){
                tv_level.setText("V3用户");
            }else if (lv.equals("5")){
                tv_level.setText("V4用户");
            }else if (lv.equals("6")){
                tv_level.setText("V5用户");
            }
        }
    }

    @Override
    public void setUserMachineList(List<MyFishList.Data> list) {

    }

    @Override
    public void setUserMachineIndexPage(UserMachineIndexPage.DataResult dataBean) {

    }
}
