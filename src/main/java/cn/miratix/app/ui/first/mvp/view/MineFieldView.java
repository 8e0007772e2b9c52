/*
 * Callbacks through which a screen receives field data: a field list, a field detail, profit
 * orders, investment data, mill lists and their details, and header info. Lists arrive as Data
 * elements and single results as DataResult objects.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;

import java.util.List;

public interface MineFieldView extends IBaseView {

    void setList(List<MineField.Data> info);
    void setInfo(MineFieldDetail.DataResult dataResult);
    void setProfitList(MyFieldRateorder.DataResult dataResult);
    /**
     * Receives a list of investment entries.
     */
    void setInvestList(List<UserInvestList.Data> info);
    /**
     * Unlike setInvestList, this takes one result object, and it belongs to the separate
     * UserInvestList2 bean.
     */
    void setInvest(UserInvestList2.DataResult dataResult);
    void setFieldMillList(List<FieldMillList.Data> info);
    void setFieldMillLisDetailt(FieldMillListDetail.DataResult dataResult);
    void setHeadInfo(MineFieldHeaderInfo.DataResult dataResult);
}
