// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.view;

/** What presenters call on their view: a loading indicator, safe to call from any thread. */
public interface IBaseView {

    void showLoading(CharSequence message);

    void dismissLoading();
}
