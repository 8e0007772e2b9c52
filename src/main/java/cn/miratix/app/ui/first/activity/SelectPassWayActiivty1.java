/*
 * Shows the payment channels A, B and C for one card and lets the user open one or pick one that
 * is already open. initData reads the card from the "dataBean" extra and asks the presenter for
 * bank info. setBankInfo stores that info, colours the three status labels and shows or hides the
 * channel rows. A tap on an unopened channel posts a validation request; a code 0 answer stores
 * the order data and shows the code dialog, whose submit runs comiit. The fields channel and
 * chooseChannelValidation carry state from the first request to the second, so comiit works only
 * after a successful chooseChannelOpen.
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
import okhttp3.Response;

/**
 * 选择通道
 */
public class SelectPassWayActiivty1 extends BaseActivity<CredePlanPresenter> implements View.OnClickListener, CredePlanView {
    /**
     * Click target for channel A. The view binding class wires this view and tv_select1 and
     * tv_select2 to onClick.
     */
    @BindView(R.id.tv_select)
    TextView tv_select;
    /**
     * Status labels for channels A, B and C; setBankInfo sets their text and colour from the
     * bank's flags.
     */
    @BindView(R.id.tv_stateA)
    TextView tv_stateA;
    @BindView(R.id.tv_stateB)
    TextView tv_stateB;
    @BindView(R.id.tv_stateC)
    TextView tv_stateC;
    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.tv_select2)
    TextView tv_select2;
    /**
     * Rows for the three channels, shown or hidden by entries 0, 1 and 2 of sysConfigs in
     * setBankInfo.
     */
    @BindView(R.id.ll_channel1)
    LinearLayout ll_channel1;
    @BindView(R.id.ll_channel2)
    LinearLayout ll_channel2;
    @BindView(R.id.ll_channel3)
    LinearLayout ll_channel3;

    /**
     * Created once in initData; its submit callback hands the entered code to comiit.
     */
    private InputCodeDialog dialog = null;
    /**
     * Card passed by the caller; its tmb_id is the bankId of both requests. If the extra is
     * absent, no bank info is requested, dataResult stays null and every tap is ignored.
     */
    private CardList.Data dataBean = null;
    /**
     * Set only when the validation request answers code 0; comiit reads its orderNo as
     * bindRequestNo.
     */
    private ChooseChannelValidation.DataResult chooseChannelValidation = null;
    /**
     * Channel code of the last tap on an unopened channel ("A-large", "B" or "C1"). It is written
     * before chooseChannelOpen runs, so comiit sends the same code that was validated.
     */
    private String channel = "";
    /**
     * Latest bank info from setBankInfo; onClick does nothing while it is null.
     */
    private BankInfo.DataResult dataResult = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_select_pass_way);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("选择通道").setLineHeight(1).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {
        dataBean = (CardList.Data) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            mPresenter.bankInfo(mActivity, MyApplication.memberId, dataBean.tmb_id);
        }

        // The null check builds the dialog and its listener only once, even if initData runs
        // again.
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
    @OnClick({R.id.tv_select, R.id.tv_select1, R.id.tv_select2})
    public void onClick(View view) {
        // Taps that arrive before the bank info has loaded are dropped.
        if (dataResult == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_select:
                // A flag of "1" means the channel is open and leads to the plan screen. Any other
                // value starts the opening flow, although setBankInfo gives the grey label only to
                // "0".
                if (dataResult.bankInfo.tmb_a_if_large.equals("1")) {
                    startActivity(new Intent(mActivity, CustomizedPlanActiivty.class).putExtra("dataBean", dataBean));
                } else {
                    channel = "A-large";
                    chooseChannelOpen("A-large");
                }

                break;
            case R.id.tv_select1:
                if (dataResult.bankInfo.tmb_b_if_large.equals("1")) {
                    startActivity(new Intent(mActivity, CustomizedPlanActiivty.class).putExtra("dataBean", dataBean));
                } else {
                    channel = "B";
                    chooseChannelOpen("B");
                }

                break;
            case R.id.tv_select2:
                // An open channel C is not sent to the plan screen. It goes back to the caller as
                // "C" with RESULT_OK, and this screen closes.
                if (dataResult.bankInfo.tmb_c_one.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("channel", "C");
                    intent.putExtra("name", "畅捷通道C");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Opening channel C uses the code "C1", not "C".
                    channel = "C1";
                    chooseChannelOpen("C1");
                }

                break;
        }
    }

    /**
     * Sends the SMS code with member, bank, channel and the validation order number, each passed
     * through Des3Util.encode, to confirm the channel. It needs dataBean and
     * chooseChannelValidation to be set; the dialog is shown only after a code 0 validation, which
     * guarantees both.
     */
    private void comiit(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(MyApplication.memberId));
        map.put("bankId", Des3Util.encode(dataBean.tmb_id));
        map.put("channel", Des3Util.encode(channel));
        map.put("vcode", Des3Util.encode(code));
        // This ties the confirmation to the validation request that sent the code.
        map.put("bindRequestNo", Des3Util.encode(chooseChannelValidation.orderNo));

        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberBank/chooseChannel", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read on the OkHttp callback thread, and parsing and UI work are
                // posted to the main thread.
                final String str = response.body().string();
                LogUtils.e("选择通道", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel model = JSON.parseObject(str.toString(), BaseModel.class);
                        if (model != null) {
                            // Only code 0 returns the opened channel with RESULT_OK and finishes (no
                            // bank info reload: its answer would reach a screen already closed). C1
                            // is returned as "C", as a tap on an open channel C returns it.
                            if (model.getCode() == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("channel", channel.equals("C1") ? "C" : channel);
                                // The display name comes from the first letter: "A-large" gives
                                // 'A', so "通道A"; "B" gives "通道B"; "C1" takes the fixed name that
                                // an open channel C also returns.
                                intent.putExtra("name", channel.equals("C1") ? "畅捷通道C" : "通道" + channel.charAt(0));
                                setResult(RESULT_OK, intent);
                                SelectPassWayActiivty1.this.finish();
                            }
                            // The server message is shown for every code, success included.
                            ToastUtils.showToast(mActivity, model.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the server to validate opening a channel. The parameter hides the field of the same
     * name, so callers assign the field first and comiit then reuses it.
     */
    private void chooseChannelOpen(String channel) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(MyApplication.memberId));
        map.put("bankId", Des3Util.encode(dataBean.tmb_id));
        map.put("channel", Des3Util.encode(channel));

        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberBank/chooseChannelValidation", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                final String str = response.body().string();
                LogUtils.e("选择通道前的验证", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        ChooseChannelValidation model = JSON.parseObject(str.toString(), ChooseChannelValidation.class);
                        if (model != null) {
                            // Only code 0 stores the order data and opens the code dialog. Other
                            // codes just show the message, and the user can tap again.
                            if (model.getCode() == 0) {
                                chooseChannelValidation = model.data;
                                if (dialog != null) {
                                    dialog.showDialog();
                                }

                            }
                            ToastUtils.showToast(mActivity, model.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Otto event handler: state 100 closes this screen, and other states and null are ignored.
     */
    @Subscribe
    public void updateUserState(OrderState state) {
        if (state == null) {
            return;
        }
        if (state.state == 100) {
            finish();
        }
    }

    /**
     * CredePlanView callbacks this screen does not use are left empty.
     */
    @Override
    public void setBankPlan(LookMemberBankPlan.DataResult dataResult) {

    }

    @Override
    public void commitResult(ReimbursementPlanResult.DataResult dataResult) {

    }

    /**
     * Presenter callback with the card's bank info. A null result is ignored, and the earlier
     * state is kept.
     */
    @Override
    public void setBankInfo(BankInfo.DataResult dataResult) {
        if (dataResult == null) {
            return;
        }
        this.dataResult = dataResult;

        // For each channel, a flag of "0" gives a grey label and any other value gives a blue one.
        if (dataResult.bankInfo.tmb_a_if_large.equals("0")) {
            tv_stateA.setText("未认证");
            tv_stateA.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
        } else {
            tv_stateA.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
            tv_stateA.setText("已入驻");
        }

        if (dataResult.bankInfo.tmb_b_if_large.equals("0")) {
            tv_stateB.setText("未认证");
            tv_stateB.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
        } else {
            tv_stateB.setText("已入驻");
            tv_stateB.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
        }

        if (dataResult.bankInfo.tmb_c_one.equals("0")) {
            tv_stateC.setText("未认证");
            tv_stateC.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
        } else {
            tv_stateC.setText("已入驻");
            tv_stateC.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
        }

        // Config index 0, 1 and 2 maps to rows 1, 2 and 3. A value of "1" shows the row, another
        // value hides it, and a missing entry leaves the row as the layout set it. Example:
        // ["1","0"] shows row 1, hides row 2 and leaves row 3 untouched.
        List<BankInfo.DataResult.SysConfigs> list = dataResult.sysConfigs;
        if (list != null && list.size() > 0) {
            if (list.get(0).cmcSysValue.equals("1")) {
                ll_channel1.setVisibility(View.VISIBLE);
            } else {
                ll_channel1.setVisibility(View.GONE);
            }
            // The size test in the else branch keeps a short list from hiding rows it says nothing
            // about.
            if (list.size() > 1 && list.get(1).cmcSysValue.equals("1")) {
                ll_channel2.setVisibility(View.VISIBLE);
            } else if (list.size() > 1) {
                ll_channel2.setVisibility(View.GONE);
            }
            if (list.size() > 2 && list.get(2).cmcSysValue.equals("1")) {
                ll_channel3.setVisibility(View.VISIBLE);
            } else if (list.size() > 2) {
                ll_channel3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult dataResult) {

    }

}
