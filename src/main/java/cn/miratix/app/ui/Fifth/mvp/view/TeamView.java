/*
 * Callbacks for a team screen: the ProxyTeamTotal summary and the MyTeamBean list, the latter with
 * the same signature as MyTeamView.setTeamInfo.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.ProxyTeamTotal;

import java.util.List;

public interface TeamView extends IBaseView {
    void setProxyTeamTotal(ProxyTeamTotal.DataResult dataResult);
    void setTeamInfo(List<MyTeamBean.Data> list);
}
