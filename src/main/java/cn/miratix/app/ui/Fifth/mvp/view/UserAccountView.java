/*
 * Callbacks for an account screen: asset data, a single-currency list, one deal detail record and
 * a generic string-to-string result map. setList has the same signature as AutherInfoView.setList.
 */
package cn.miratix.app.ui.Fifth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.OneCurrencyList;
import cn.miratix.app.bean.OneDealDetail;

import java.util.Map;

public interface UserAccountView extends IBaseView {
    void setList(MyAssetsBean.DataResult dataResult);
    void setCurrencyList(OneCurrencyList.DataResult dataResult);
    void setDetail(OneDealDetail.DataResult dataResult);
    void setResult(Map<String ,String> data);
}
