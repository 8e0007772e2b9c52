/*
 * Declares the callbacks an IBaseView screen must provide to receive a SaleQuota.Data record list,
 * static and bonus asset details, and a message after a successful commit.
 */
package cn.miratix.app.ui.fourth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.BonusAssetsDetail;
import cn.miratix.app.bean.SaleQuota;
import cn.miratix.app.bean.StaticAssetsDetail;

import java.util.List;

public interface AssetsView extends IBaseView {
    void setRecordList(List<SaleQuota.Data> list);

    void setStaticAssetsDetail(StaticAssetsDetail.DataResult result);

    void setBonusAssetsDetail(BonusAssetsDetail.DataResult result);

    void commitSuccess(String msg);
}
