/*
 * Declares the callbacks an IBaseView screen must provide to receive user info and the
 * OtcTradsocke and OtcIndexPageHeard results.
 */
package cn.miratix.app.ui.fourth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.OtcIndexPageHeard;
import cn.miratix.app.bean.OtcTradsocke;
import cn.miratix.app.bean.UserInfoBean;

public interface OtcTradeView extends IBaseView {
    void setUserInfo(UserInfoBean.DataResult result);

    void setOtcMain(OtcTradsocke.DataResult result);

    void setOtcMainHead(OtcIndexPageHeard.DataResult dataResult);
}
