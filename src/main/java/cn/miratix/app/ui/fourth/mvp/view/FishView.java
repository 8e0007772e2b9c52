/*
 * Declares the callbacks an IBaseView screen must provide to receive user info, Credit data, a
 * UserMachineIndexPage result, lists of MyFishList.Data and LeaseMainer.Data entries, and a
 * message after a successful commit.
 */
package cn.miratix.app.ui.fourth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;

import java.util.List;

public interface FishView extends IBaseView {
    void setUserInfo(UserInfoBean.DataResult result);

    void commitSuccess(String msg);

    void setCredit(Credit.DataResult result);

    void setUserMachineIndexPage(UserMachineIndexPage.DataResult result);

    void setUserMachineList(List<MyFishList.Data> list);

    void setMInerList(List<LeaseMainer.Data> list);

}
