/*
 * Callbacks for a rank list result, a VIP proxy result and a commit message string.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.ProxyRankList;
import cn.miratix.app.bean.VIPProxy;

public interface ProxyUpRankView extends IBaseView {

    //代理晋升
    void setProxyRankList(ProxyRankList.DataResult dataResult);
    //申请
    void setVIPProxy(VIPProxy.DataResult dataResult);
    //提交
    void commitSuccess(String info);
}
