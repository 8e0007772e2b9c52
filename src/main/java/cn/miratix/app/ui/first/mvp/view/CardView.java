/*
 * Collects the callbacks a card screen implements to receive bank and branch bank lists, a card
 * home result, a page index result, card lists, a commit message and message notices, alongside
 * those inherited from VerifyCodeView.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardHome;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.ui.Fifth.mvp.view.VerifyCodeView;

import java.util.List;

public interface CardView extends VerifyCodeView {

    void setBankList(List<BankInfoList.Data> list);
    void setBranchBankList(List<BranchBankInfoList.Data> list);
    void setCardHome(CardHome.DataResult dataResult);
    void setCreditPageIndex(CreditPageIndex.DataResult dataResult);
    void setCardList(List<CardList.Data> info);
    /**
     * Takes the same parameter type as setCardList, so the parameter type alone does not tell the
     * two apart.
     */
    void setCardList1(List<CardList.Data> info);
    void commitSuccess(String info);
    void setMesssageInfo(List<MessageNoticeBean.Data> info);
}
