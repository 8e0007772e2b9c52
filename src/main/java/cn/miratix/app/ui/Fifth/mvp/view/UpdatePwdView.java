/*
 * A verification-code view that also receives the message confirming a password update.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

public interface UpdatePwdView extends VerifyCodeView{
    void updatePwdSuccess(String msg);
}
