/*
 * Shows one order's details and lets the user cancel, delete or pay for it through OrderPresenter.
 * initData reads the "orderId" extra, encodes it with Des3Util and asks the presenter for the
 * detail; the presenter answers through the OrderView callbacks. getOrderDetailt stores the result
 * in dataBean, fills the labels and sets the two action buttons' text and visibility from the
 * status code. onClick then picks the presenter call from the button's current text. When a
 * cancel, pay or delete callback gets a non-null message, the screen finishes with RESULT_OK.
 */
package cn.miratix.app.ui.first.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.OderDetailBean;
import cn.miratix.app.bean.OrderBean;
import cn.miratix.app.ui.first.mvp.presenter.OrderPresenter;
import cn.miratix.app.ui.first.mvp.view.OrderView;
import cn.miratix.app.utils.Des3Util;

import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements View.OnClickListener, OrderView {

    @BindView(R.id.tv_electricity)
    TextView tv_electricity;//电费
    @BindView(R.id.tv_hashOne)
    TextView tv_hashOne;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;//订单号
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;//订单状态
    @BindView(R.id.tv_period)
    TextView tv_period;//合约周期
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;//取消/删除
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;//付款
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_projectName)
    TextView tv_projectName;
    @BindView(R.id.tv_tatal)
    TextView tv_tatal;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_trusteeship)
    TextView tv_trusteeship;//管理费

    /**
     * Replaced by the "orderId" intent extra in initData; used only for the first detail request.
     */
    private String orderId="";
    /**
     * Stays null until getOrderDetailt gets a non-null result; every action in onClick reads
     * orderId from it, so actions expect the detail to have loaded first.
     */
    private OderDetailBean.DataResult dataBean;
    @Override
    public void initView() {
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
            setContent(R.layout.activity_order_detail);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("订单详情")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void  initData() {

        // Order ids are always sent to the presenter Des3Util-encoded, here and in onClick.
        if (getIntent() != null) {
            orderId=getIntent().getStringExtra("orderId");
            mPresenter.getOrderDetail(mActivity, Des3Util.encode(orderId));
        }
    }

    @OnClick({R.id.tv_tab1,R.id.tv_tab2})
    @Override
    public void onClick(View view) {
        // Both buttons share one handler, and the action comes from the label set by
        // getOrderDetailt, not from the view id. For example, tv_tab1 reads "取消订单" for a pending
        // order but "删除订单" for the other statuses.
        if(view.getId()==R.id.tv_tab1||view.getId()==R.id.tv_tab2){
            //0待付款，1已付款，2已取消,3已超时
            TextView textView= (TextView) view;
            // The cancel check is its own if, separate from the delete/pay chain below. A label
            // can match only one of the three strings, so at most one presenter call is made.
            if (textView.getText().toString().equals("取消订单")) {
                mPresenter.cancelOrder(mActivity, Des3Util.encode(dataBean.orderId));
            }
            if (textView.getText().toString().equals("删除订单")) {
                mPresenter.deleteOrder(mActivity, Des3Util.encode(dataBean.orderId));
            } else if (textView.getText().toString().equals("立即付款")) {
                Log.e("orderId",dataBean.orderId);
                mPresenter.payOrder(mActivity, Des3Util.encode(dataBean.orderId));
            }

        }

    }

    @Override
    public void getOrderList(List<OrderBean.Data> list) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {
        // A null message is ignored and the screen stays open; otherwise RESULT_OK tells the
        // launching screen that the order changed.
        if(msg!=null){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void payOrderSuccess(String msg) {
        // Same rule as cancelOrderSuccess: finish with RESULT_OK only on a non-null message.
        if(msg!=null){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void deleteOrderSuccess(String msg) {
        // Same rule again: a non-null message finishes the screen with RESULT_OK.
        if(msg!=null){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void getOrderDetailt(OderDetailBean.DataResult result) {
        // A null result leaves dataBean and all labels untouched.
        if(result!=null){
            dataBean=result;
            tv_projectName.setText( result.projectName);//项目名称
            tv_hashOne.setText(result.hashOne+"ksol/s");//哈希
            tv_number.setText("x"+result.number);
            // Amount and currency are joined with no separator; for example, totalPrice "300" and
            // currencyName "USDT" give "300USDT".
            tv_tatal.setText(result.totalPrice+result.currencyName);//合计
            tv_order_no.setText("订单编号："+result.orderNo);
            tv_time.setText("购买时间："+result.sj);//购买时间
            tv_period.setText("合约周期："+result.period+"年");
            tv_trusteeship.setText("管理费："+result.trusteeship+"%");//管理费
            tv_electricity.setText("电费："+result.electricity+"元/台/天");//电费
            tv_price.setText(result.price+result.currencyName);
            //0待付款，1已付款，2已取消,3已超时
            if (result.status.equals("0")) {
                // A pending order is the only status that shows both buttons: cancel on the left
                // and pay on the right.
                tv_order_state.setText("待付款");
                tv_tab1.setText("取消订单");
                tv_tab2.setText("立即付款");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.VISIBLE);
            }else   if (result.status.equals("1")) {
                tv_order_state.setText("已付款");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
            }else   if (result.status.equals("2")) {
                tv_order_state.setText("已取消");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
            }else   if (result.status.equals("3")) {
                tv_order_state.setText("已超时");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
            }

        }

    }
}
