/*
 * A single callback that delivers a list of ProfitBean entries to the implementing screen for
 * display.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.ProfitBean;

import java.util.List;

public interface ProfitView extends IBaseView {
    void setProfitInfo(List<ProfitBean.Data> profitBeans);
}
