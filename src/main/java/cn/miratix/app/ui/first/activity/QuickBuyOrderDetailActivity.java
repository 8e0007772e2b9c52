/*
 * Shows one quick-buy order: initData makes the status bar translucent, reads orderId and cid from
 * the Intent, encodes each with Des3Util and asks the QuickOrderPresenter for the detail, which it
 * delivers to setOrderDetail. The call button first asks for the CALL_PHONE permission, then shows
 * a confirm dialog, and only that dialog's confirm button dials.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.QuickOrderBean;
import cn.miratix.app.bean.QuickOrderDetailBean;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.ui.first.mvp.presenter.QuickOrderPresenter;
import cn.miratix.app.ui.first.mvp.view.QuickOrderView;
import cn.miratix.app.utils.Des3Util;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.anthonycr.grant.PermissionsResultAction;

import java.util.List;

/**
 * 快捷买币订单详情
 */
public class QuickBuyOrderDetailActivity extends BaseActivity<QuickOrderPresenter> implements View.OnClickListener, QuickOrderView {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_call)
    TextView tv_call;


    @BindView(R.id.tv_order_title)
    TextView tv_order_title;

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;


    @BindView(R.id.tv_all_amount)
    TextView tv_all_amount;


    @BindView(R.id.tv_price)
    TextView tv_price;


    @BindView(R.id.tv_number)
    TextView tv_number;


    @BindView(R.id.tv_sell_nickname)
    TextView tv_sell_nickname;

    @BindView(R.id.tv_sell_realname)
    TextView tv_sell_realname;


    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;


    @BindView(R.id.ll_refrence_number)
    LinearLayout ll_refrence_number;


    @BindView(R.id.tv_efernce_number)
    TextView tv_efernce_number;


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_quick_buy_order_detail);
    }

    @Override
    public QuickOrderPresenter initPresenter() {
        return new QuickOrderPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }


    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
//        订单id
        String orderId;
        String cid;
        // Both ids reach the presenter only in encoded form; a missing extra reaches
        // Des3Util.encode as null.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            cid = getIntent().getStringExtra("cid");

            mPresenter.getOrderDetail(mActivity, Des3Util.encode(orderId), Des3Util.encode(cid));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_call, R.id.tv_sell_realname, R.id.tv_order_no, R.id.tv_efernce_number})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                // CALL_PHONE is a runtime permission, so the dialog is built only in onGranted; a
                // denial shows a short toast asking the user to enable it instead.
                requestPermissions(new String[]{"android.permission.CALL_PHONE"}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        DefaultHintDialog defaultHintDialog = new DefaultHintDialog(mActivity);
                        // Dialing happens only from the confirm button; cancelling places no call.
                        defaultHintDialog.showHintDialog2("取消", "拨打", "客服电话", "10000000001", new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                AtyUtils.callPhone(mActivity, "10000000002");
                            }
                        });
                    }

                    @Override
                    public void onDenied(String s) {
                        AtyUtils.showShort(mActivity, "请开启拨打电话权限", false);
                    }
                });

                break;
        }
    }

    @Override
    public void setOrderDetail(QuickOrderDetailBean.DataResult dataResult_detail) {
        tv_order_title.setText("");
        tv_order_state.setText("订单");

        tv_price.setText("订单 CNY");
        tv_number.setText("订单");

        tv_sell_nickname.setText("");
        tv_sell_realname.setText("");

        tv_order_no.setText("");
        tv_order_time.setText("");

    }

    /**
     * Required by QuickOrderView; list results are not used on this single-order screen.
     */
    @Override
    public void setOrderList(List<QuickOrderBean.Data> dataList) {

    }
}
