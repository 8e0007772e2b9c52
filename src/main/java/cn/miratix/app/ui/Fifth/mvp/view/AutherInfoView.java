/*
 * Callbacks through which a screen receives user info, payment methods, account payment info,
 * asset data, a coin price list and an update confirmation message, plus the verification-code
 * callback inherited from VerifyCodeView.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;

import java.util.List;

public interface AutherInfoView extends VerifyCodeView{
    void setInfo(UserInfoBean.DataResult userInfoBean);
    void setPayInfo(List<PayMethod.DataResult> resultList);
    void setAccountInfo(List<AccountPayInfoBean.DataResult> accountInfoBean);
    void setList(MyAssetsBean.DataResult dataResult);
    void setCoinPriceList(List<FeeList.DataResult.GetCoinPriceList> list);
    void updateISuccess(String msg);
}
