/*
 * A verification-code view that also receives the message confirming a phone number update.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

public interface UpdatePhoneView extends VerifyCodeView{
    void updatePhoneSuccess(String msg);
}
