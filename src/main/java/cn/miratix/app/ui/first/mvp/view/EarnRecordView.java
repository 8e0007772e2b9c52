/*
 * Callbacks through which a screen receives an earning record result, a record detail and a day
 * record detail. Each is passed as its bean's DataResult.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.bean.EarnRecord;
import cn.miratix.app.bean.EarnRecordDetail;

public interface EarnRecordView extends IBaseView {

    void setFEarnRecord(EarnRecord.DataResult dataResult);
    void setFEarnRecordDetail(EarnRecordDetail.DataResult dataResult);
    void setDayEarnRecordDetaill(DayEarnRecordDetail.DataResult dataResult);
}
