/*
 * A single callback that hands the implementing screen a list of MyTeamBean entries.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.MyTeamBean;

import java.util.List;

public interface MyTeamView extends IBaseView {
    void setTeamInfo(List<MyTeamBean.Data> list);
}
