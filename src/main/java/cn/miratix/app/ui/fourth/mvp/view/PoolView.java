/*
 * Declares the callbacks an IBaseView screen must provide to receive a FishPoolBean result, lists
 * of CommunityPeople, MyTeamBean and UserOtcSlaveOrders entries, TeamIndexPage and
 * MasterOrderDetail results, and a plain String through setherMine, the only callback here that
 * takes no bean.
 */
package cn.miratix.app.ui.fourth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.UserOtcSlaveOrders;

import java.util.List;

public interface PoolView extends IBaseView {

    void setPoolMain(FishPoolBean.DataResult dataResult);

    void setCommunityPeople(List<CommunityPeople.Data> datas);

    void setTeamInfo(List<MyTeamBean.Data> datas);

    void setPoolTeam(TeamIndexPage.DataResult result);

    void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> data);

    void setMasterOrderDetail(MasterOrderDetail.DataResult result);

    void setherMine(String msg);

}
