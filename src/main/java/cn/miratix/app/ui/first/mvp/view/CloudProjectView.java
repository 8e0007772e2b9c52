/*
 * Callbacks that hand the implementing screen its cloud project result, order records, power info,
 * earnings list and energy list. Lists arrive as each bean's Data elements, and single results as
 * the bean's DataResult object.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;

import java.util.List;

public interface CloudProjectView extends IBaseView {
    void setCloudProject(CloudPowerBean.DataResult dataResult);
    void setCloudOrderList(List<CloudPowerOrderRecord.Data> info);
    void setCloudPowerInfo(CloudPowerInfoBean.DataResult dataResult);
    void setCloudPowerEarn(List<CloudPowerEarn.Data> info);
    void setEnergyList(EnergyListrBean.DataResult dataResult);
}
