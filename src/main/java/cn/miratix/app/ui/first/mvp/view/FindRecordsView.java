/*
 * Callbacks that hand a screen a list of record items and, separately, a record detail result.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.FindRecordDetail;
import cn.miratix.app.bean.FindRecords;

import java.util.List;

public interface FindRecordsView extends IBaseView {

    void setFindRecords(List<FindRecords.Data> info);
    void setFindRecordDetail(FindRecordDetail.DataResult dataResult);
}
