/*
 * Callbacks that give a screen its check-in record list and the message returned after a
 * successful sign action.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.DayCheckInRecordBean;

import java.util.List;

public interface DayCheckInoView extends IBaseView {
    void setSignRecordo(List<DayCheckInRecordBean.Data> list);
    void signSuccess(String msg);
}
