/*
 * Base activity on AfActivity1 that binds ButterKnife views to itself and leaves unbinding,
 * initView and state saving empty.
 */
package cn.miratix.app.base;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.appoa.aframework.activity.AfActivity1;
import cn.appoa.aframework.presenter.BasePresenter;

/**
 * activity基类
 */
public abstract class BaseBlueActivity<P extends BasePresenter> extends AfActivity1<P> {

    /**
     * The super call is left out, so no state is written to outState.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void bindButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public void unBindButterKnife() {

    }

    @Override
    public void initView() {

    }


}
