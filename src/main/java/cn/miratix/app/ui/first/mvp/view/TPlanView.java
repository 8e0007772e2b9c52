package cn.miratix.app.ui.first.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.bean.CollideRecordDetailBean;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.bean.PlanToOrderBean;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.bean.TPlanDataBean;

import java.util.List;

/**
 * Callbacks that give a screen its home data, block details, ranking list, collide records and
 * their detail, and a plan-to-order result.
 */
public interface TPlanView extends IBaseView {

    /**
     * The parameter is named info but holds a single DataResult object, not a list.
     */
    void setHomeData(TPlanDataBean.DataResult info);
    void setBlockDetailList(BlocksDetailListBean.DataResult dataResult);
    /**
     * Ranking and collide records arrive as lists of Data elements, while the other four callbacks
     * each take a single DataResult.
     */
    void setRankinrList(List<RankingListBean.Data> info);
    void setOrderList(List<CollideRecordListBean.Data> info);
    void setCollideRecordDetail(CollideRecordDetailBean.DataResult dataResult);
    void setPlanToOrder(PlanToOrderBean.DataResult dataResult);
}
