/*
 * Declares the callbacks a screen implements to receive a team total result and a list of
 * direct-push records, on top of the verify-code callbacks inherited from VerifyCodeView.
 */
package cn.miratix.app.ui.first.mvp.view;

import cn.miratix.app.bean.CardDirectPushList;
import cn.miratix.app.bean.CardProxyTeamTotal;
import cn.miratix.app.ui.Fifth.mvp.view.VerifyCodeView;

import java.util.List;

public interface CardDirectPushView extends VerifyCodeView {

    //设置直推会员人数
    void setCardProxyTeamTotal(CardProxyTeamTotal.DataResult dataResult);
    //设置直推会员记录
    void setCardDirectPushList(List<CardDirectPushList.Data> info);
}
