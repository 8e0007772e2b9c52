// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.presenter;

import cn.appoa.aframework.view.IBaseView;

/** Base of the app's presenters; activities attach a view after creating one and detach it on destroy. */
public class BasePresenter {

    public void onAttach(IBaseView view) {
    }

    public void onDetach() {
    }
}
