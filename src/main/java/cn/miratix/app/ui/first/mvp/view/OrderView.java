/*
 * Order callbacks: the list and the detail arrive through get-named methods even though they
 * deliver data, while cancel, delete and pay outcomes each pass back a string.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.OderDetailBean;
import cn.miratix.app.bean.OrderBean;

import java.util.List;

public interface OrderView extends IBaseView {

    void getOrderList(List<OrderBean.Data> info);

    void getOrderDetailt(OderDetailBean.DataResult dataResult);

    void cancelOrderSuccess(String info);

    void deleteOrderSuccess(String info);

    void payOrderSuccess(String info);
}
