/*
 * Two callbacks: one for a list of quick order items and one for a single order detail result.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.QuickOrderBean;
import cn.miratix.app.bean.QuickOrderDetailBean;

import java.util.List;

public interface QuickOrderView extends IBaseView {

    void setOrderList(List<QuickOrderBean.Data> info);

    void setOrderDetail(QuickOrderDetailBean.DataResult dataResult);

}
