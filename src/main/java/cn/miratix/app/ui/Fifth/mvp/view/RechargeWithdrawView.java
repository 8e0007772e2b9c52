/*
 * Callbacks for a recharge and withdraw screen: asset data, the wallet list, payment methods, the
 * coin price fee list, the record list and a commit confirmation. setPayInfo has the same
 * signature as in AutherInfoView, so a class implementing both satisfies the two with one method.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.bean.UserWalletListBean;

import java.util.List;

public interface RechargeWithdrawView extends IBaseView {
    void setAccountList(MyAssetsBean.DataResult data);
    void setWallList(List<UserWalletListBean.Data> data);
    void setPayInfo(List<PayMethod.DataResult> resultList);
    void setFeeList(List<FeeList.DataResult.GetCoinPriceList> list);
    void setList(List<RechargeWithdrawRecordBean.Data> rechargeWithdrawBeans) ;
    void commitSuccess(String msg);
}
