/*
 * Hosts a five-tab home screen: each checked RadioButton styles the status bar and shows one
 * fragment in the shared container, creating it on first use and hiding the rest. The static
 * toJump lets other screens request tab 1 to 4, which onResume applies once and then resets to -1.
 * onResume also asks the UserPresenter for a version check, and the presenter answers through
 * needUpdate, which hands the result to AppUtils.update. initData checks the first tab, sets the
 * status bar style and requests runtime permissions.
 */
package cn.miratix.app;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.appoa.aframework.utils.AtyUtils;
import cn.appoa.aframework.utils.StatusBarUtil;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.ui.Fifth.FifthFragment3;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.ui.first.FirstFragment;
import cn.miratix.app.ui.fourth.FourthFragment;
import cn.miratix.app.ui.second.SecondFragment;
import cn.miratix.app.ui.third.ThirdFragment2;
import cn.miratix.app.utils.AppUtils;
import cn.jpush.android.api.JPushInterface;
import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.anthonycr.grant.PermissionsResultAction;

public class MainActivity extends BaseActivity<UserPresenter>  implements UserInfoView{

    /**
     * Tab requested by another screen and read in onResume; -1 means no request. Because it is
     * static it outlives this instance, so a value set before MainActivity resumes is still seen.
     */
    public static int toJump = -1;
    @BindView(R.id.btn_main_tab1)
    RadioButton btn_main_tab1;
    @BindView(R.id.btn_main_tab2)
    RadioButton btn_main_tab2;
    @BindView(R.id.btn_main_tab3)
    RadioButton btn_main_tab3;
    @BindView(R.id.btn_main_tab4)
    RadioButton btn_main_tab4;
    @BindView(R.id.btn_main_tab5)
    RadioButton btn_main_tab5;
    // 定义Fragment的对象
    private FirstFragment fragment1;
    private SecondFragment fragment2;
    private ThirdFragment2 fragment3;
    private FourthFragment fragment4;
    private FifthFragment3 fragment5;
    // 定义当前选中tab的下标
    private int index;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_main);
    }

    @OnCheckedChanged({R.id.btn_main_tab1, R.id.btn_main_tab2, R.id.btn_main_tab3, R.id.btn_main_tab4, R.id.btn_main_tab5})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A checked change fires both for the button being unchecked and for the one being
        // checked; ignoring the false call means each switch runs setTabSelection once.
        if (isChecked == false) {
            return;
        }
        // Tabs 1, 3 and 5 set a dark status bar theme, while tabs 2 and 4 make the status bar
        // translucent, so every tab switch resets the style its page needs.
        switch (buttonView.getId()) {
            case R.id.btn_main_tab1:
                StatusBarUtil.setStatusBarDarkTheme(this,true);
                setTabSelection(1);
                break;
            case R.id.btn_main_tab2:

                StateAppBar.translucentStatusBar(MainActivity.this,true);
                setTabSelection(2);

                break;
            case R.id.btn_main_tab3:

                StatusBarUtil.setStatusBarDarkTheme(this,true);
                setTabSelection(3);

                break;
            case R.id.btn_main_tab4:
                StateAppBar.translucentStatusBar(MainActivity.this,true);
                setTabSelection(4);

                break;
            case R.id.btn_main_tab5:

                StatusBarUtil.setStatusBarDarkTheme(this,true);
                setTabSelection(5);

                break;
            default:
                break;
        }
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     */
    private void setTabSelection(int index) {
        this.index = index;
        // 开启一个Fragment事务
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Fragments are created lazily: the first visit adds a new instance to the container, and
        // later visits show the kept one and call notifyData to refresh it, so a new fragment gets
        // no notifyData call. For example, moving from tab 1 to tab 3 for the first time hides
        // fragment1 and adds fragment3 in one transaction. An index outside 1 to 5 only hides
        // everything.
        switch (index) {
            case 1:
                if (fragment1 == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    fragment1 = new FirstFragment();
                    transaction.add(R.id.fl_main_fragment, fragment1);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(fragment1);
                    fragment1.notifyData();
                }

                break;
            case 2:
                if (fragment2 == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    fragment2 = new SecondFragment();
                    transaction.add(R.id.fl_main_fragment, fragment2);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(fragment2);
                    fragment2.notifyData();
                }

                break;
            case 3:
                if (fragment3 == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    fragment3 = new ThirdFragment2();
                    transaction.add(R.id.fl_main_fragment, fragment3);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(fragment3);
                    fragment3.notifyData();
                }

                break;
            case 4:
                if (fragment4 == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    fragment4 = new FourthFragment();
                    transaction.add(R.id.fl_main_fragment, fragment4);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(fragment4);
                    fragment4.notifyData();
                }

                break;
            case 5:
                if (fragment5 == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    fragment5 = new FifthFragment3();
                    transaction.add(R.id.fl_main_fragment, fragment5);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(fragment5);
                    fragment5.notifyData();
                }

                break;

            default:
                break;
        }
        // Allows the commit even after the activity state has been saved, so a switch from
        // onResume or a late click does not throw; the cost is that this change may be missing
        // from saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (transaction == null) {
            return;
        }
        // Every created fragment is hidden, including the one about to be shown; the show call
        // later in the same transaction makes it visible again.
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
        if (fragment5 != null) {
            transaction.hide(fragment5);
        }

    }


    
    @Override
    protected void onResume() {
        super.onResume();

        Log.e("获取版本号",AtyUtils.getVersionName(mActivity)+"....");
        // Runs on every resume and passes the current version name; any result arrives through
        // needUpdate.
        mPresenter.updateVersion(mActivity,AtyUtils.getVersionName(mActivity));
        // Only requests 1 to 4 are acted on; any other value is left untouched. setChecked also
        // fires onCheckedChanged through the binding, which styles the status bar and runs
        // setTabSelection again when the button was not already checked.
        if (toJump==1){
            setTabSelection(1);
            toJump = -1;
            btn_main_tab1.setChecked(true);
        }
        if (toJump==2){

            setTabSelection(2);
            toJump = -1;
            btn_main_tab2.setChecked(true);
        }
        if (toJump==3){

            setTabSelection(3);
            toJump = -1;
            btn_main_tab3.setChecked(true);
        }
        if (toJump==4){

            setTabSelection(4);
            toJump = -1;
            btn_main_tab4.setChecked(true);
        }

        Log.e("获取设备号id",JPushInterface.getRegistrationID(mActivity));
    }

    @Override
    public void initData() {
        // Checking the first tab triggers onCheckedChanged, which creates and shows FirstFragment;
        // the status bar calls that follow run after that tab's own styling.
        btn_main_tab1.setChecked(true);

        StateAppBar.translucentStatusBar(MainActivity.this,true);


        StatusBarUtils.StatusBarLightMode(MainActivity.this);

        // Both callbacks are empty, so granting or denying any of these permissions does not
        // change what this screen does.
        requestPermissions(new String[]{ "android.permission.CALL_PHONE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.INTERNET",
                "android.permission.ACCESS_FINE_LOCATION"}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied(String permission) {

            }
        });
    }


    @Override
    public void needUpdate(ChekVersionBase.DataResult version) {
        // A null result means nothing is shown; otherwise the state, update log and download URL
        // go to AppUtils.update, with an empty string in the fourth position.
        if (version != null) {
            AppUtils.update(mActivity,version.state,version.updatelog,"",version.downurl);
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult userInfoBean) {

    }


}
