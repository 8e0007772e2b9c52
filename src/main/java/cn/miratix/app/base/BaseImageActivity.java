/*
 * Base activity for image picking on AfImageActivity. It binds ButterKnife views to itself and
 * leaves unbinding and initView empty.
 */
package cn.miratix.app.base;

import butterknife.ButterKnife;

import cn.appoa.aframework.activity.AfImageActivity;
import cn.appoa.aframework.presenter.BasePresenter;

/**
 * 图片选取Activity
 */
public abstract class BaseImageActivity<P extends BasePresenter> extends AfImageActivity<P> {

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
