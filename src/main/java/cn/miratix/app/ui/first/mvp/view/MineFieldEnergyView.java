/*
 * Two list callbacks, one for energy entries and one for user investment entries, each taking its
 * bean's Data elements.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.EnergyList;
import cn.miratix.app.bean.UserInvestList;

import java.util.List;

public interface MineFieldEnergyView extends IBaseView {

    void seEnergyList(List<EnergyList.Data> info);

    void setInvestList(List<UserInvestList.Data> info);
}
