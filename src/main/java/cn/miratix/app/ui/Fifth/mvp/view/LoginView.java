/*
 * Callback that delivers the logged-in user's data, alongside the inherited verification-code
 * callback.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.miratix.app.bean.UserInfoBean;

public interface LoginView extends VerifyCodeView {
    void loginSuccess(UserInfoBean.DataResult resultBean) ;
}
