/*
 * Callbacks that deliver four separate lists to the implementing screen: message notices, banner
 * items, coin items and Hycj items. Each list is typed by its own bean's Data class.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.HomeBannerList;
import cn.miratix.app.bean.HomeCoinList;
import cn.miratix.app.bean.HycjList;
import cn.miratix.app.bean.MessageNoticeBean;

import java.util.List;

public interface MainView extends IBaseView {

    void setMesssageInfo(List<MessageNoticeBean.Data> dataList);
    void setBannerList(List<HomeBannerList.Data> info);
    void setHomeList(List<HomeCoinList.Data> info);
    void setHycjList(List<HycjList.Data> info);
}
