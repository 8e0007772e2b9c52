/*
 * Shows the details of one collision order whose id arrives as the "orderId" intent extra.
 * initData asks the presenter for that order. setCollideRecordDetail then fills the status text,
 * icon and value fields from the result. The other callbacks of the shared view interface do
 * nothing here.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.bean.CollideRecordDetailBean;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.bean.PlanToOrderBean;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.bean.TPlanDataBean;
import cn.miratix.app.ui.first.mvp.presenter.TPlanPressenter;
import cn.miratix.app.ui.first.mvp.view.TPlanView;

import java.util.List;

public class CollideRecordDetallActivity extends BaseActivity<TPlanPressenter> implements TPlanView {


    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_stage)
    TextView tv_stage;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_usdt)
    TextView tv_usdt;
    @BindView(R.id.tv_sell)
    TextView tv_sell;
    @BindView(R.id.tv_kc)
    TextView tv_kc;



    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_collid_record_detail);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("对撞详情")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public TPlanPressenter initPresenter() {
        return new TPlanPressenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        if (getIntent() != null){
            // getStringExtra returns null when the extra is absent, and that null is passed to the
            // presenter unchanged.
            String orderId = getIntent().getStringExtra("orderId");
            mPresenter.getOrderInfo(mActivity,orderId);
        }
    }

    @Override
    public void setHomeData(TPlanDataBean.DataResult dataResult) {

    }

    @Override
    public void setRankinrList(List<RankingListBean.Data> listData) {

    }

    @Override
    public void setPlanToOrder(PlanToOrderBean.DataResult dataResult) {

    }

    @Override
    public void setOrderList(List<CollideRecordListBean.Data> listData) {

    }

    @Override
    public void setBlockDetailList(BlocksDetailListBean.DataResult dataResult) {

    }

    @Override
    public void setCollideRecordDetail(CollideRecordDetailBean.DataResult dataResult) {
        // The type code picks the status text and icon: "0" means waiting, "1" success and "2"
        // failure. Any other code leaves both views as the layout set them.
        if (dataResult != null){
            if (dataResult.type.equals("0")){
                tv_status.setText("别着急，等待开奖");
                iv_iamge.setImageResource(R.drawable.plan_wait);
            }
            if (dataResult.type.equals("1")){
                tv_status.setText("恭喜您，对撞成功");
                iv_iamge.setImageResource(R.drawable.my_message_success);
            }
            if (dataResult.type.equals("2")){
                tv_status.setText("很抱歉，对撞失败");
                iv_iamge.setImageResource(R.drawable.plan_fail);
            }
            // These fields are written for every type code, unknown ones included.
            tv_stage.setText(dataResult.collisionRate);
            tv_number.setText(dataResult.num);
            // When both values are strings they are joined with no separator, so cost "10" and
            // costName "USDT" show as "10USDT".
            tv_usdt.setText(dataResult.cost+dataResult.costName);
            tv_sell.setText(dataResult.availableCredit);
            tv_kc.setText(dataResult.assetPool);
        }
    }
}
