/*
 * Callbacks that deliver a UserWalletListBean list and the message returned after a sign action
 * succeeds.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.UserWalletListBean;

import java.util.List;

public interface UserWalletListView extends IBaseView {
    void setList(List<UserWalletListBean.Data> data);
    void signSuccess(String msg);
}
