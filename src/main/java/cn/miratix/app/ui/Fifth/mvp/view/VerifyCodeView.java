/*
 * Base callback for receiving a VerifyCode result; the login, register, phone and password update,
 * Deblock and AutherInfo views extend it.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.VerifyCode;

public interface VerifyCodeView extends IBaseView {
    void setVerifyCode(VerifyCode verifyCodeBean);
}
