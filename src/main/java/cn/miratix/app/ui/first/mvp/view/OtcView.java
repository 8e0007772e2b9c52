/*
 * Callbacks that feed a screen its list pages, order details, user info, payment methods and buy
 * or sell list, plus a cancel result message.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.MerchantOrderInfo;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;

import java.util.List;

public interface OtcView extends IBaseView {

    /**
     * The tag is passed along with the list, while setBuyDellList takes the same element type
     * without one.
     */
    void setOtcList(List<OtcPageListBean.Data> info,String tag);

    void setDetail(MerchantOrderInfo.DataResult dataResult);

    void setUserInfo(UserInfoBean.DataResult dataResult);

    void cancelOrderSuccess(String info);

    /**
     * Unlike the other list callbacks, the elements here are PayMethod.DataResult objects rather
     * than Data.
     */
    void setPayInfo(List<PayMethod.DataResult> info);

    void setBuyDellList(List<OtcPageListBean.Data> info);
}
