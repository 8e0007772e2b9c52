/*
 * Callbacks that feed a message screen: a confirmation string after a commit, one
 * NoticeMesssageInf detail record, a MessageNoticeBean list and a NoticeHomeBean list, each handed
 * over through its own callback.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.bean.NoticeMesssageInf;

import java.util.List;

public interface MessageView extends IBaseView {
    void commitSuccess(String msg);
    void setMesssageInfo(NoticeMesssageInf.DataResult data);
    void setMesssagelist(List<MessageNoticeBean.Data> list);
    void setHomeList(List<NoticeHomeBean.Data> list);
}
