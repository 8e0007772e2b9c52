/*
 * Lets the user pick one of three payment channels for the card passed as the "dataBean" extra.
 * initData asks CredePlanPresenter for bank info, and setBankInfo stores it in dataResult, sets
 * each channel's status label and shows or hides the rows by sysConfigs. Tapping an
 * already-enabled channel opens CustomizedPlanActiivty directly. Otherwise two requests run in
 * order: chooseChannelOpen validates the channel and, on code 0, saves the order number and shows
 * the code dialog; the dialog's submit then calls comiit, which sends that code and order number.
 * The channel field carries the choice between the two steps, and an OrderState event with state
 * 100 closes the screen.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.ChooseChannelValidation;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;
import cn.miratix.app.dialog.InputCodeDialog;
import cn.miratix.app.dialog.InputPayPwdDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.CredePlanPresenter;
import cn.miratix.app.ui.first.mvp.view.CredePlanView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SelectPassWayActiivty extends BaseActivity<CredePlanPresenter> implements View.OnClickListener, CredePlanView {

    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.tv_select2)
    TextView tv_select2;
    @BindView(R.id.tv_stateA)
    TextView tv_stateA;
    @BindView(R.id.tv_stateB)
    TextView tv_stateB;
    @BindView(R.id.tv_stateC)
    TextView tv_stateC;
    @BindView(R.id.ll_channel1)
    LinearLayout ll_channel1;
    @BindView(R.id.ll_channel2)
    LinearLayout ll_channel2;
    @BindView(R.id.ll_channel3)
    LinearLayout ll_channel3;
    /**
     * Created once in initData and reused for every channel pick. Its submit callback is the only
     * path into comiit.
     */
    private InputCodeDialog dialog = null;
    private CardList.Data dataBean = null;
    /**
     * Set only by a validation response with code 0. comiit reads its orderNo, so the code dialog
     * must follow a successful validation.
     */
    private ChooseChannelValidation.DataResult chooseChannelValidation = null;
    /**
     * Set in onClick and read again by comiit, so both requests carry the same channel.
     */
    private String channel = "";
    /**
     * Null until setBankInfo runs, and onClick ignores every tap while it is null.
     */
    private BankInfo.DataResult dataResult = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_select_pass_way);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("选择通道").setLineHeight(1F).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {
        dataBean = (CardList.Data) getIntent().getSerializableExtra("dataBean");
        // Without the extra no request is made, dataResult stays null and all channel taps do
        // nothing.
        if (dataBean != null) {
            mPresenter.bankInfo(mActivity, MyApplication.memberId, dataBean.tmb_id);
        }
        if (dialog == null) {
            dialog = new InputCodeDialog(mActivity);
            dialog.setOnGetListListener(new InputPayPwdDialog.OnGetListListener() {
                @Override
                public void submit(String code) {
                    comiit(code);
                }
            });
        }
    }

    @Override
    public CredePlanPresenter initPresenter() {
        return new CredePlanPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }


    @Override
    public void commitResult(ReimbursementPlanResult.DataResult data) {

    }

    @Override
    public void setBankPlan(LookMemberBankPlan.DataResult data) {

    }

    @Override
    public void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult data) {

    }

    @Override
    public void setBankInfo(BankInfo.DataResult data) {
        if (data != null) {
            dataResult = data;
            // A flag of "0" shows the first label in gray; any other value shows the second label
            // in blue. The same rule repeats for channels B and C.
            if (data.bankInfo.tmb_a_if_large.equals("0")) {
                tv_stateA.setText("未认证");
                tv_stateA.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            } else {
                tv_stateA.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                tv_stateA.setText("已入驻");
            }
            if (data.bankInfo.tmb_b_if_large.equals("0")) {
                tv_stateB.setText("未认证");
                tv_stateB.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            } else {
                tv_stateB.setText("已入驻");
                tv_stateB.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
            }
            if (data.bankInfo.tmb_c_one.equals("0")) {
                tv_stateC.setText("未认证");
                tv_stateC.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
            } else {
                tv_stateC.setText("已入驻");
                tv_stateC.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
            }
            // Config entries map by position to rows 1, 2 and 3. For example, a list of size 2
            // sets rows 1 and 2 and leaves row 3 as it was.
            List<BankInfo.DataResult.SysConfigs> sysConfigs = data.sysConfigs;
            if (sysConfigs != null && sysConfigs.size() > 0) {
                // Only the value "1" shows the row; anything else hides it.
                if (sysConfigs.get(0).cmcSysValue.equals("1")) {
                    ll_channel1.setVisibility(View.VISIBLE);
                } else {
                    ll_channel1.setVisibility(View.GONE);
                }
                if (sysConfigs.size() > 1) {
                    if (sysConfigs.get(1).cmcSysValue.equals("1")) {
                        ll_channel2.setVisibility(View.VISIBLE);
                    } else {
                        ll_channel2.setVisibility(View.GONE);
                    }
                }
                if (sysConfigs.size() > 2) {
                    if (sysConfigs.get(2).cmcSysValue.equals("1")) {
                        ll_channel3.setVisibility(View.VISIBLE);
                    } else {
                        ll_channel3.setVisibility(View.GONE);
                    }
                }
            }

        }

    }

    @OnClick({R.id.tv_select, R.id.tv_select1, R.id.tv_select2})
    @Override
    public void onClick(View v) {
        if (dataResult == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_select:
                // A flag of "1" goes straight to the plan screen, with no request and no change to
                // channel.
                if (dataResult.bankInfo.tmb_a_if_large.equals("1")) {
                    startActivity(new Intent(mActivity, CustomizedPlanActiivty.class).putExtra("dataBean", dataBean));
                    return;
                }
                // Each row sends its own channel code: "A-large", "B" or "C1".
                channel = "A-large";
                chooseChannelOpen(channel);
                break;
            case R.id.tv_select1:
                if (dataResult.bankInfo.tmb_b_if_large.equals("1")) {
                    startActivity(new Intent(mActivity, CustomizedPlanActiivty.class).putExtra("dataBean", dataBean));
                    return;
                }
                channel = "B";
                chooseChannelOpen(channel);
                break;
            case R.id.tv_select2:
                if (dataResult.bankInfo.tmb_c_one.equals("1")) {
                    startActivity(new Intent(mActivity, CustomizedPlanActiivty.class).putExtra("dataBean", dataBean));
                    return;
                }
                channel = "C1";
                chooseChannelOpen(channel);
                break;
        }
    }

    /**
     * Every parameter is passed through Des3Util.encode before sending. bindRequestNo comes from
     * the earlier validation response.
     */
    private void comiit(final String code) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", Des3Util.encode(MyApplication.memberId));
        params.put("bankId", Des3Util.encode(dataBean.tmb_id));
        params.put("channel", Des3Util.encode(channel));
        params.put("vcode", Des3Util.encode(code));
        params.put("bindRequestNo", Des3Util.encode(chooseChannelValidation.orderNo));
        showLoading("加载中...");
        // OkHttp calls these callbacks off the main thread. UI work is posted back with
        // AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberBank/chooseChannel", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call arg0, final Response response) throws IOException {
                dismissLoading();
                // The body is read here, before posting to the main thread, and only the resulting
                // string is handed over.
                final String str = response.body().string();
                LogUtils.e("选择通道", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel ioBean = JSON.parseObject(str.toString(), BaseModel.class);
                        if (ioBean != null) {
                            // On code 0 the bank info is reloaded so the status labels refresh,
                            // and the plan screen opens. The server message is shown whatever the
                            // code.
                            if (ioBean.getCode() == 0) {
                                mPresenter.bankInfo(mActivity, MyApplication.memberId, dataBean.tmb_id);
                                startActivity(new Intent(mActivity, CustomizedPlanActiivty.class).putExtra("dataBean", dataBean));
                            }
                            ToastUtils.showToast(mActivity, ioBean.getMessage());
                        }
                    }
                });
            }
        });
    }

    private void chooseChannelOpen(String channel) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", Des3Util.encode(MyApplication.memberId));
        params.put("bankId", Des3Util.encode(dataBean.tmb_id));
        params.put("channel", Des3Util.encode(channel));
        showLoading("加载中...");
        // First step of a channel pick. It only validates the channel; the code dialog and comiit
        // finish the choice.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberBank/chooseChannelValidation", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call arg0, final Response response) throws IOException {
                dismissLoading();
                final String str = response.body().string();
                LogUtils.e("选择通道前的验证", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        ChooseChannelValidation ioBean = JSON.parseObject(str.toString(), ChooseChannelValidation.class);
                        if (ioBean != null) {
                            if (ioBean.getCode() == 0) {
                                // This data is kept for comiit, then the dialog asks for the code.
                                // Any other code leaves the dialog closed.
                                chooseChannelValidation = ioBean.data;
                                if (dialog != null) {
                                    dialog.showDialog();
                                }
                            }
                            // The server message is shown for both success and failure, whenever
                            // the body parses.
                            ToastUtils.showToast(mActivity, ioBean.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Otto event handler. Only state 100 closes the screen; null and other states are ignored.
     */
    @Subscribe
    public void updateUserState(OrderState category) {
        if (category != null) {
            if (category.state == 100) {
                finish();
            }
        }
    }


}
