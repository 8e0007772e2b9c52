/*
 * Base fragment that binds ButterKnife fields against the fragment's root view, with empty
 * unbinding and initView hooks for subclasses.
 */
package cn.miratix.app.base;

import android.view.View;

import butterknife.ButterKnife;

import cn.appoa.aframework.fragment.AfFragment;
import cn.appoa.aframework.presenter.BasePresenter;

/**
 * fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends AfFragment<P> {

    @Override
    public void bindButterKnife(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void unBindButterKnife() {

    }

    @Override
    public void initView(View mRootView) {

    }

}
