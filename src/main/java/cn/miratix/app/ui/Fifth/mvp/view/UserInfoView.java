/*
 * Callbacks that deliver the user's profile data and, through a separate callback named
 * needUpdate, the version-check data.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;

public interface UserInfoView extends IBaseView {
    void setUserInfo(UserInfoBean.DataResult data);
    void needUpdate(ChekVersionBase.DataResult dataResultBean) ;
}
