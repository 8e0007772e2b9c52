/*
 * Collects a payment from one of the user's credit cards. The user picks a card, a channel and an
 * amount, then confirms with a transaction password, and the encoded fields are posted to the
 * server. The CardView callbacks setCardList and setCardList1 receive card lists from the
 * CardPresenter and fill the selected card and the savings-card label. Channel choice and card
 * adding return through onActivityResult. The password dialog's submit is what calls payOrder. The
 * shared fields dataBean and channel are read by payOrder, so both should be set by the time the
 * dialog is confirmed.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardHome;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.SelectCardDialog;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.presenter.CardPresenter;
import cn.miratix.app.ui.first.mvp.view.CardView;
import cn.miratix.app.utils.DecimalDigitsInputFilter;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 便捷收款
 */
public class ClickRecviceActivity extends BaseActivity<CardPresenter> implements View.OnClickListener,
        OnListItemClickListener, CardView {

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_click_receive);
    }

    @Override
    public CardPresenter initPresenter() {
        return new CardPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("便捷收款")
                .setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).setMenuText("记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {

                    @Override
                    public void onClickMenu(View v) {
                        startActivity(new Intent(mActivity, ReceiptRecordActiivty.class));
                    }
                }).create();
    }

    @Override
    public void initData() {
        // The "2" request is repeated from onActivityResult after a card is added, once list has
        // been cleared.
        mPresenter.getMemberBankCardList(mActivity, MyApplication.memberId, 0, "2");
        mPresenter.getMemberBankCardList1(mActivity, MyApplication.memberId, 0, "1");
        // The filter is installed once here, so every later edit of et_amount passes through it
        // before payOrder reads the text.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        // The dialog is created once and reused. Its submit callback is the only place payOrder is
        // called, so a payment follows the amount and channel checks in the tv_receive branch of
        // onClick.
        if (inputPwdDialog == null) {
            inputPwdDialog = new InputTransPwdDialog(mActivity);
            inputPwdDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {
                    payOrder(pwd);
                }
            });
        }

    }

    /**
     * 支付
     */
    private void payOrder(String pwd) {
        // Every value goes through Des3Util.encode before entering the form map. dataBean must be
        // non-null here because its tmb_id is read directly.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(MyApplication.memberId));
        map.put("bankId", Des3Util.encode(dataBean.tmb_id));
        map.put("channel", Des3Util.encode(channel));
        map.put("payPass", Des3Util.encode(pwd));
        // The amount is sent as typed text, so its format is whatever the input filter let
        // through.
        map.put("money", Des3Util.encode(AtyUtils.getText(et_amount)));
        showLoading("加载中...");
        // On failure the form and dialog are left as they were, so the user can submit again after
        // the toast.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberBank/noCardConsumption", map, new Callback() {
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
            public void onResponse(Call call, Response response) throws IOException {

                dismissLoading();
                // The body is read into a string before switching threads, because an OkHttp
                // response body can be consumed only once and reading it does I/O.
                final String body = response.body().string();
                LogUtils.e("一键收款", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // A code of 0 counts as success and closes the screen. Any other code
                        // keeps the screen open. In both cases the server's message is shown, and
                        // a null parse result shows nothing.
                        BaseModel model = JSON.parseObject(body.toString(), BaseModel.class);
                        if (model != null) {

                            if (model.getCode() == 0) {
                                finish();
                            }
                            ToastUtils.showToast(mActivity, model.getMessage());
                        }
                    }
                });
            }
        });
    }


    @Override
    @OnClick({R.id.ll_add_card, R.id.tv_receive, R.id.ll_select_channel, R.id.ll_select_bank, R.id.ll_bank})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_card:
                // Request code 2: onActivityResult treats an OK result for code 1 as a channel
                // choice, and the add-card screen returns no channel.
                startActivityForResult(new Intent(mActivity, AddPaymentCsrdActiivty.class), 2);
                break;
            case R.id.tv_receive:
                // Both checks read what is displayed, not the fields. The channel check passes
                // once tv_channel shows a name, which onActivityResult sets together with channel.
                if (TextUtils.isEmpty(AtyUtils.getText(et_amount))) {
                    ToastUtils.showToast(mActivity, "请输入收款金额");
                    return;
                }
                if (TextUtils.isEmpty(AtyUtils.getText(tv_channel))) {
                    ToastUtils.showToast(mActivity, "请选择通道");
                    return;
                }
                if (inputPwdDialog != null) {
                    inputPwdDialog.showDialog();
                }

                break;
            case R.id.ll_select_channel://打开通道
                // dataBean is passed so the channel screen can see the selected card. It is still
                // null if no card list has arrived yet.
                startActivityForResult(new Intent(mActivity, SelectPassWayActiivty1.class)
                        .putExtra("dataBean", dataBean), 1);
                break;
            case R.id.ll_select_bank:
                if (selectCardDialog == null) {
                    selectCardDialog = new SelectCardDialog(mActivity);
                    selectCardDialog.setOnGetListListener(new SelectCardDialog.OnGetListListener() {
                        @Override
                        public void submit(CardList.Data card) {
                            // A chosen card replaces dataBean, so the next payment uses its
                            // tmb_id. The label shows the branch name and the last four characters
                            // of tmb_account; an account ending 6789 shows (6789). The logo is not
                            // reloaded here.
                            if (card != null) {
                                dataBean = card;
                                tv_bank_name.setText(card.tmb_branch_name + "信用卡(" + card.tmb_account.substring(card.tmb_account.length() - 4, card.tmb_account.length()) + ")");
                            }
                        }
                    });
                    selectCardDialog.setList(list);
                } else {
                    selectCardDialog.showDialog();
                }

                break;
            case R.id.ll_bank:

                // isSelct starts false, so the first tap shows the certified image. Each later tap
                // flips the flag and the image with it.
                if (isSelct) {
                    iv_bank.setImageResource(R.drawable.pay_popup_uncheck);
                    isSelct = false;
                } else {
                    isSelct = true;
                    iv_bank.setImageResource(R.drawable.my_certified);

                }

                break;
            default:
                break;
        }
    }

    private boolean isSelct;

    private InputTransPwdDialog inputPwdDialog;
    private SelectCardDialog selectCardDialog;

    @BindView(R.id.ll_add_card)
    LinearLayout ll_add_card;
    @BindView(R.id.ll_receive)
    LinearLayout ll_receive;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.ll_select_bank)
    LinearLayout ll_select_bank;
    @BindView(R.id.ll_select_channel)
    LinearLayout ll_select_channel;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.tv_cx_card)
    TextView tv_cx_card;
    @BindView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.et_amount)
    EditText et_amount;

    /**
     * list holds cards from setCardList and is what the card dialog offers. list1 holds cards from
     * setCardList1 and only feeds the savings-card label. Both are appended to; only list is
     * cleared, before the refresh that follows adding a card.
     */
    private List<CardList.Data> list = new ArrayList<>();
    private List<CardList.Data> list1 = new ArrayList<>();
    /**
     * The card a payment is made with. It is set to the first of list when cards arrive and
     * replaced by a dialog choice.
     */
    private CardList.Data dataBean = null;
    /**
     * Channel code returned by the channel screen. It stays empty until a channel is chosen.
     */
    private String channel = "";

    @Override
    public void commitSuccess(String msg) {

    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void setBankList(List<BankInfoList.Data> mList) {
    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> mList) {

    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult data) {

    }

    @Override
    public void setCardHome(CardHome.DataResult data) {

    }

    @Override
    public void setVerifyCode(VerifyCode data) {

    }

    @Override
    public void setCardList(List<CardList.Data> mList) {
        // A null list is ignored. An empty result shows the add-card prompt only if list already
        // holds no cards, so an empty reply cannot hide cards already shown. Any non-empty result
        // shows the payment form.
        if (mList != null) {
            if (mList.size() == 0) {
                if (list.size() == 0) {
                    ll_add_card.setVisibility(View.VISIBLE);
                    ll_receive.setVisibility(View.GONE);
                }
            } else {
                ll_add_card.setVisibility(View.GONE);
                ll_receive.setVisibility(View.VISIBLE);
            }
            // After appending, the first card in list is selected again, so a refresh resets any
            // choice made in the dialog. The logo and label are redrawn from that card; an account
            // ending 1234 ends its label with (1234).
            list.addAll(mList);
            if (list != null && list.size() > 0) {
                dataBean = list.get(0);
                Glide.with(mActivity)
                        .load(dataBean.tsbi_icon)
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .fallback(R.drawable.default_img)
                        .into(iv_bank_logo);
                tv_bank_name.setText(dataBean.tmb_branch_name + "信用卡(" + dataBean.tmb_account.substring(dataBean.tmb_account.length() - 4, dataBean.tmb_account.length()) + ")");
            }

        }
    }

    @Override
    public void setCardList1(List<CardList.Data> mList) {
        if (mList != null) {
            // A null or empty result leaves the savings-card label unchanged.
            if (mList.size() == 0) {
                return;
            }
            list1.addAll(mList);
            if (list1 != null && list1.size() > 0) {
                // This local dataBean shadows the field, so the savings card never becomes the
                // card used for payment.
                CardList.Data dataBean = list1.get(0);
                tv_cx_card.setText("银行储蓄卡(" + dataBean.tmb_account.substring(dataBean.tmb_account.length() - 4, dataBean.tmb_account.length()) + ")");
            }
        }
    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> mList) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the channel screen. On RESULT_OK it returns both the code sent with the
        // payment and the name shown in tv_channel. Any other result keeps the previous channel.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                channel = data.getStringExtra("channel");
                String name = data.getStringExtra("name");
                tv_channel.setText(name);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            list.clear();
            mPresenter.getMemberBankCardList(mActivity, MyApplication.memberId, 0, "2");
        }
    }
}
