// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.activity;

import cn.appoa.aframework.presenter.BasePresenter;

/** Same image picking and helpers as AfImageActivity. */
public abstract class AfImageActivity1<P extends BasePresenter> extends AfImageActivity<P> {
}
