/*
 * Callbacks through which a plan screen receives a transaction commit result, bank card details, a
 * plan and a plan detail. Each is passed as the DataResult object of its own bean class.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;

public interface CredePlanView extends IBaseView {

    //交易
    void commitResult(ReimbursementPlanResult.DataResult dataResult);
    //银行卡
    void setBankInfo(BankInfo.DataResult dataResult);
    //计划
    void setBankPlan(LookMemberBankPlan.DataResult dataResult);
    //方案
    void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult dataResult);
}
