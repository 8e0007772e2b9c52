// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.activity;

import cn.appoa.aframework.presenter.BasePresenter;

/** Same lifecycle and members as AfActivity; the app's blue-header screens extend it. */
public abstract class AfActivity1<P extends BasePresenter> extends AfActivity<P> {
}
