/*
 * Callbacks that report a successful registration or password recovery, each passing back the
 * phone and password used.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

public interface RegisterView extends VerifyCodeView {
    void registerSuccess(String phone, String pwd);
    void findPwdSuccess(String phone, String pwd);
}
