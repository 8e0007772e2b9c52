/*
 * Runs a credit-card payment home screen that fills its bound widgets from server data and routes
 * taps to other screens. initData creates a CardPaymentPresenter once and asks it for the page
 * index, then calls regsiter, which posts the encrypted account id. When that response carries
 * data, it stores the member id and VIP flag and asks the presenter for the card home with that
 * id, so the card home load depends on registration succeeding. Results come back through the
 * CardView callbacks, and the LocationActivity base delivers the city through onLocationSuccess.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.appoa.aframework.widget.pager.UPMarqueeView;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.baidumap.LocationActivity;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BankRegisterInfo;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardHome;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.VerifyCode;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.presenter.CardPaymentPresenter;
import cn.miratix.app.ui.first.mvp.presenter.CardPresenter;
import cn.miratix.app.ui.first.mvp.view.CardView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CardPaymentActivity1 extends LocationActivity<CardPresenter> implements View.OnClickListener,CardView {

    private int page;
    private List<MessageNoticeBean.Data> messageList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.up_main_message)
    UPMarqueeView up_main_message;
    @BindView(R.id.tv_location_city)
    TextView tv_location_city;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.ll_upgrade)
    LinearLayout ll_upgrade;
    @BindView(R.id.ll_upgrade_agent)
    LinearLayout ll_upgrade_agent;
    @BindView(R.id.ll_my_card)
    LinearLayout ll_my_card;
    @BindView(R.id.ll_help_center)
    LinearLayout ll_help_center;
    @BindView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_quota)
    TextView tv_quota;
    @BindView(R.id.tv_bill_date)
    TextView tv_bill_date;
    @BindView(R.id.tv_repay_date)
    TextView tv_repay_date;
    @BindView(R.id.tv_repayment)
    TextView tv_repayment;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.ll_profit)
    LinearLayout ll_profit;
    @BindView(R.id.ll_info_upload)
    LinearLayout ll_info_upload;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_card_payment1);
    }

    /**
     * Created lazily in initData and kept for the activity's lifetime; the registration callback
     * relies on it already existing when it calls getCardHome.
     */
    private CardPaymentPresenter cardPresenter;

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity, true);
        // The null check means a repeated initData neither builds a second presenter nor requests
        // the page index again, although regsiter below still runs each time.
        if (cardPresenter == null) {
            cardPresenter = new CardPaymentPresenter(this);
            cardPresenter.creditPageIndex(mActivity);
        }
        // Logs the member id held before this call's registration updates it, so on a first launch
        // it shows the previous or default value.
        Log.d("会员id", MyApplication.memberId + "dfffff");
        regsiter();
    }

    /**
     * 信用注册
     */

    private void regsiter() {
        Map<String, String> params = new HashMap<>();
        // The server receives the account id only in its Des3Util-encoded form, never as plain
        // text.
        params.put("accountId", Des3Util.encode(MyApplication.mID));
        // The loading indicator shown here is dismissed on both the failure path and the response
        // path.
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/register", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp delivers callbacks on a background thread, so the dismissal is posted to
                // the main thread; after a failure nothing else loads and the card home is never
                // requested.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body can be read only once, so it is read here as a string on the callback
                // thread before the parsing work is posted to the main thread.
                String str = response.body().string();
                LogUtils.e("信用卡注册", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result or a missing data object is skipped silently, which
                        // leaves the card section in whatever state setCardList last put it.
                        BankRegisterInfo registerInfo = JSON.parseObject(str.toString(), BankRegisterInfo.class);
                        if (registerInfo != null) {
                            if (registerInfo.data != null) {

                                // Overwrites the application-wide member id, so any later reader
                                // of MyApplication.memberId sees the id returned by this
                                // registration.
                                MyApplication.memberId = registerInfo.data.memberInfoId;
                                SpUtils.putData(mActivity, "user_vip", registerInfo.data.isVip);

                                cardPresenter.getCardHome(mActivity, registerInfo.data.memberInfoId);

                            }
                        }

                    }
                });
            }
        });
    }


    /**
     * Lists ten ids; an id with no matching case in the switch, such as ll_info_upload, passes
     * through and does nothing when tapped.
     */
    @OnClick({R.id.iv_back, R.id.ll_upgrade_agent, R.id.ll_profit, R.id.ll_my_card, R.id.ll_upgrade, R.id.tv_repayment, R.id.tv_receive, R.id.ll_help_center, R.id.ll_info_upload, R.id.ll_card})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the card summary and tapping the "my card" entry both open MyCardActivity.
            case R.id.ll_card:
                startActivity(new Intent(mActivity, MyCardActivity.class));
                break;
            case R.id.ll_my_card:
                startActivity(new Intent(mActivity, MyCardActivity.class));
                break;
            case R.id.ll_upgrade_agent:
                startActivity(new Intent(mActivity, UpgradevAgentActivity.class));
                break;
            case R.id.ll_help_center:
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("type", 8));
                break;
            case R.id.ll_upgrade:
                startActivity(new Intent(mActivity, UpgradevVipActivity.class));
                break;
            case R.id.ll_profit:
                startActivity(new Intent(mActivity, ProfitDetailActivity.class));
                break;
            case R.id.tv_repayment:
                startActivity(new Intent(mActivity, ClickRepaymentActivity.class));
                break;
            case R.id.tv_receive:
                startActivity(new Intent(mActivity, ClickRecviceActivity.class));
                break;
        }
    }

    @Override
    public void commitSuccess(String data) {

    }

    @Override
    public void setBankList(List<BankInfoList.Data> data) {

    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> data) {

    }

    /**
     * Only the first card in the list is shown; a null list, an empty list or a null first item
     * hides the whole card section.
     */
    @Override
    public void setCardList(List<CardList.Data> data) {
        if (data != null && data.size() > 0) {
            CardList.Data cardData = data.get(0);
            if (cardData != null) {
                ll_card.setVisibility(View.VISIBLE);
                // The default image is used while the icon loads, when loading fails, and when the
                // icon URL is null.
                Glide.with(mActivity).load(cardData.tsbi_icon)
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .fallback(R.drawable.default_img)
                        .into(iv_bank_logo);
                tv_bank_name.setText(cardData.tsbi_name);
                tv_quota.setText(cardData.tmb_lines);
                // bill_limit_day is parsed as a number, so a null or non-numeric value makes
                // parseDouble throw; a negative value shows the already-billed text.
                if (Double.parseDouble(cardData.bill_limit_day) < 0) {//已出账
                    tv_bill_date.setText("已出账");
                } else {
                    // For example, a bill_limit_day of "5" is rendered as a white "5" followed by
                    // " 天出账".
                    String text = "<font color=\"#FFFFFF\">" + cardData.bill_limit_day + "</font> 天出账";
                    tv_bill_date.setText(Html.fromHtml(text));
                }
                String tmb_account = AtyUtils.frormatCard(cardData.tmb_account);
                tv_bank_no.setText(tmb_account);
            } else {
                ll_card.setVisibility(View.GONE);
            }
        } else {
            ll_card.setVisibility(View.GONE);
        }

    }

    @Override
    public void setCardList1(List<CardList.Data> data) {

    }


    /**
     * Sets the nickname and rank, then builds one marquee item per string in data.list; a null or
     * empty list leaves the marquee's current items in place.
     */
    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult data) {
        if (data != null) {
            tv_nickname.setText(data.nickname);
            tv_level.setText(data.rank);
            String[] array = data.list;
            if (array != null && array.length > 0) {
                List<View> messageViews = new ArrayList<>();
                messageViews.clear();
                for (int i = 0; i < array.length; i++) {
                    String string = array[i];
                    View messageView = View.inflate(mActivity, R.layout.item_main_message, null);
                    messageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    TextView tv_main_message1 = (TextView) messageView.findViewById(R.id.tv_main_message1);
                    TextView tv_main_message2 = (TextView) messageView.findViewById(R.id.tv_main_message2);
                    // Only the first text view of each item gets the string; the second keeps
                    // whatever text the item layout gives it.
                    tv_main_message1.setText(string);
                    messageViews.add(messageView);
                }
                // Replaces the marquee's items with the freshly inflated views.
                up_main_message.setViews(messageViews);
            }


        }
    }

    /**
     * Ignores the fields of data: any non-null result clears the nickname and sets the default
     * level text, overwriting what setCreditPageIndex showed if this callback arrives later.
     */
    @Override
    public void setCardHome(CardHome.DataResult data) {
        if (data != null) {
            tv_nickname.setText("");
            tv_level.setText("普通会员");
        }
    }

    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> data) {
        Log.e("获取消息", data.size() + "dfsfsadfd");
    }

    @Override
    public void setVerifyCode(VerifyCode data) {

    }

    /**
     * Called by the LocationActivity base with the located position; only the city name is shown
     * on screen.
     */
    @Override
    public void onLocationSuccess(BDLocation bdLocation) {
        tv_location_city.setText(bdLocation.getCity());
        Log.e("定位城市", bdLocation.getCity());
    }
}
