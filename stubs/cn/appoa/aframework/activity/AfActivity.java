// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;

import cn.appoa.aframework.dialog.LoadingDialog;
import cn.appoa.aframework.manager.AtyManager;
import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.view.IBaseView;
import zm.bus.event.BusProvider;

/**
 * Base activity. onCreate runs: initIntent, initContent (which calls setContent), bindButterKnife,
 * initView, initPresenter + onAttachView, initData, then registers on the event bus. onDestroy
 * detaches the presenter and unregisters.
 */
public abstract class AfActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    protected Activity mActivity;
    protected FragmentManager mFragmentManager;
    protected P mPresenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mFragmentManager = getSupportFragmentManager();
        AtyManager.getInstance().addActivity(this);
        beforeInit();
        initIntent(getIntent());
        initContent(savedInstanceState);
        bindButterKnife();
        initView();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            onAttachView();
        }
        initData();
        BusProvider.getInstance().register(this);
    }

    /** Set-up the framework's own subclasses need before the hooks run. */
    void beforeInit() {
    }

    public void initIntent(Intent intent) {
    }

    public abstract void initContent(Bundle savedInstanceState);

    /** Shows the layout below the bar that initTitlebar() returns (none when it returns null). */
    public void setContent(int layoutResId) {
        BaseTitlebar titlebar = initTitlebar();
        if (titlebar == null) {
            setContentView(layoutResId);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titlebar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        View content = getLayoutInflater().inflate(layoutResId, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    public BaseTitlebar initTitlebar() {
        return null;
    }

    public void bindButterKnife() {
    }

    public void unBindButterKnife() {
    }

    public void initView() {
    }

    public P initPresenter() {
        return null;
    }

    public void onAttachView() {
    }

    public abstract void initData();

    @Override
    public void showLoading(CharSequence message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(message);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Asks for the permissions not yet granted; the action hears onGranted() or onDenied(first refused). */
    public void requestPermissions(String[] permissions, PermissionsResultAction action) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, action);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        unBindButterKnife();
        BusProvider.getInstance().unregister(this);
        AtyManager.getInstance().removeActivity(this);
        dismissLoading();
        super.onDestroy();
    }
}
