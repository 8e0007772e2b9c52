/*
 * Credit-card home screen: a header with nickname, member level and a scrolling message marquee, a
 * summary of the user's first bank card, the located city, and tiles that open other screens. On
 * start it asks CardPaymentPresenter for the page index and registers the member by posting the
 * encoded account id. A successful registration stores the member id and VIP flag and then
 * requests the card home data. Results come back through the CardView callbacks, which fill the
 * views, while the city arrives separately through onLocationSuccess.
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

public class CardPaymentActivity extends LocationActivity<CardPresenter> implements View.OnClickListener, CardView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_profit)
    LinearLayout ll_profit;
    @BindView(R.id.ll_repayment)
    LinearLayout ll_repayment;
    @BindView(R.id.ll_recevice)
    LinearLayout ll_recevice;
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
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.up_main_message)
    UPMarqueeView up_main_message;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_location_city)
    TextView tv_location_city;
    @BindView(R.id.ll_info_upload)
    LinearLayout ll_info_upload;
    /**
     * A CardPaymentPresenter built in initData with this activity as its view; it is a different
     * type from the CardPresenter given to the base class.
     */
    private CardPaymentPresenter cardPresenter;
    private List<MessageNoticeBean.Data> messageList = new ArrayList<>();
    private int page;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_card_payment);
    }

    @Override
    public void initData() {
        // Creating the presenter only when it is null means the page-index request goes out once
        // per activity instance even if initData runs again.
        if (cardPresenter == null) {
            cardPresenter = new CardPaymentPresenter(this);
            cardPresenter.creditPageIndex(mActivity);
        }
        // Fixed card number shown in the card summary until setCardList, given a non-empty card
        // list, replaces it with the account of the first card.
        String cardNo = "122456756511111";
        String newCardNo = AtyUtils.frormatCard(cardNo);
        tv_bank_no.setText(newCardNo);
        // Html.fromHtml renders the day count larger and in the given colour inside the
        // surrounding text.
        String date = "距离账单日 <font color=\"#17104A\" ><big>" + 10 + "</big></font> 天";
        tv_bill_date.setText(Html.fromHtml(date));
        Log.d("会员id", MyApplication.memberId + "dfffff");
        // Registration runs after the presenter exists, since its success path calls
        // cardPresenter.getCardHome.
        regsiter();
    }

    /**
     * Tiles map to screens by view id; ll_card and ll_my_card both open MyCardActivity.
     */
    @OnClick({R.id.iv_back, R.id.ll_profit, R.id.ll_repayment, R.id.ll_recevice, R.id.ll_upgrade,
            R.id.ll_upgrade_agent, R.id.ll_my_card, R.id.ll_help_center, R.id.ll_card, R.id.ll_info_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_recevice:
                Intent intent = new Intent(mActivity, ClickRecviceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_repayment:
                Intent repayment = new Intent(mActivity, ClickRepaymentActivity.class);
                startActivity(repayment);
                break;
            case R.id.ll_profit:
                Intent profit = new Intent(mActivity, ProfitDetailActivity.class);
                startActivity(profit);
                break;
            case R.id.ll_upgrade:
                Intent upgrade = new Intent(mActivity, UpgradevVipActivity.class);
                startActivity(upgrade);
                break;
            case R.id.ll_upgrade_agent:
                Intent agent = new Intent(mActivity, UpgradevAgentActivity.class);
                startActivity(agent);
                break;
            case R.id.ll_card:
                Intent card = new Intent(mActivity, MyCardActivity.class);
                startActivity(card);
                break;
            case R.id.ll_my_card:
                Intent card1 = new Intent(mActivity, MyCardActivity.class);
                startActivity(card1);
                break;
            case R.id.ll_help_center:
                // The help screen is a WebViewActivity whose content is chosen by the integer
                // extra "type".
                Intent help = new Intent(mActivity, WebViewActivity.class).putExtra("type", 8);
                startActivity(help);
                break;

        }
    }


    @Override
    public void setMesssageInfo(List<MessageNoticeBean.Data> msgResult) {
        //消息
        Log.e("获取消息", msgResult.size() + "dfsfsadfd");

    }

    @Override
    public void setBankList(List<BankInfoList.Data> bankList) {

    }

    @Override
    public void setBranchBankList(List<BranchBankInfoList.Data> branchBankList) {

    }

    @Override
    public void setVerifyCode(VerifyCode code) {

    }

    @Override
    public void setCardHome(CardHome.DataResult data) {
        // TextView.length() is the current text length, so this only writes while the nickname is
        // still empty.
        if (data != null && tv_nickname.length() == 0) {
            // Placeholder header text, only while setCreditPageIndex has not filled the nickname.
            tv_nickname.setText("");
            tv_level.setText("普通会员");
        }
    }

    @Override
    public void setCreditPageIndex(CreditPageIndex.DataResult creditPageIndex) {
        //顶部信息
        if (creditPageIndex != null) {
            tv_nickname.setText(creditPageIndex.nickname);
            tv_level.setText(creditPageIndex.rank);
            //消息
            String[] msgResult = creditPageIndex.list;
            List<View> views = new ArrayList<>();
            views.clear();
            // Each message string becomes one inflated item with the text in its first text view;
            // a null or empty array leaves the marquee as it was.
            if (null != msgResult && msgResult.length > 0) {
                for (int i = 0; i < msgResult.length; i++) {
                    String note = msgResult[i];
                    View view = View.inflate(mActivity, R.layout.item_main_message, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    TextView tv_main_message1 = (TextView) view.findViewById(R.id.tv_main_message1);
                    TextView tv_main_message = (TextView) view.findViewById(R.id.tv_main_message2);
                    tv_main_message1.setText(note);
                    views.add(view);
                }
                // The marquee receives the whole list in one call, after every item is built.
                up_main_message.setViews(views);
            }
        }
    }

    @Override
    public void setCardList1(List<CardList.Data> cards) {

    }

    @Override
    public void setCardList(List<CardList.Data> cards) {
        // Only the first card is shown; a null or empty list, or a null first entry, hides the
        // card summary.
        if (cards != null && cards.size() > 0) {
            CardList.Data data = cards.get(0);
            if (data != null) {
                ll_card.setVisibility(View.VISIBLE);
                // Glide shows default_img while loading, on a load error and when the icon URL is
                // null.
                Glide.with(mActivity).load(data.tsbi_icon).placeholder(R.drawable.default_img).error(R.drawable.default_img).fallback(R.drawable.default_img).into(iv_bank_logo);
                tv_bank_name.setText(data.tsbi_name);
                String quota = data.tmb_lines;
                tv_quota.setText(quota);
                //距离账单日
                String tv_bill_day_msg = "距离账单日<font color=\"#FF17104A\">" + data.bill_limit_day + "</font>天";
                tv_bill_date.setText(Html.fromHtml(tv_bill_day_msg));
                //卡号
                String cardNo = data.tmb_account;
                String newCardNo = AtyUtils.frormatCard(cardNo);
                tv_bank_no.setText(newCardNo);
            } else {
                ll_card.setVisibility(View.GONE);
            }
        } else {
            ll_card.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationSuccess(BDLocation location) {
        //定位城市
        tv_location_city.setText(location.getCity());
        Log.e("定位城市", location.getCity());
    }

    @Override
    public void commitSuccess(String cardNo) {

    }

    /**
     * 会员注册
     */
    private void regsiter() {
        // The account id is encoded with Des3Util.encode before it goes into the form parameters.
        Map<String, String> params = new HashMap<>();
        params.put("accountId", Des3Util.encode(MyApplication.mID));
        showLoading("加载中...");
        // The callback may run off the main thread, which is why the view changes and parsing are
        // posted through AsyncRun.runInMain.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/register", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the loading dialog is closed and nothing else changes.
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
                // An OkHttp response body can be read only once, so its text is kept in a final
                // string for the main-thread runnable.
                final String body = response.body().string();
                LogUtils.e("信用卡注册", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BankRegisterInfo bankRegisterInfo = JSON.parseObject(body.toString(), BankRegisterInfo.class);
                        // A null parse result or missing data skips the update, and the loading
                        // dialog is already dismissed either way.
                        if (bankRegisterInfo != null && bankRegisterInfo.data != null) {
                            // Stores the member id globally and the VIP flag under "user_vip" in
                            // preferences, then requests the card home data for that member id.
                            MyApplication.memberId = bankRegisterInfo.data.memberInfoId;
                            SpUtils.putData(mActivity, "user_vip", bankRegisterInfo.data.isVip);
                            cardPresenter.getCardHome(mActivity, bankRegisterInfo.data.memberInfoId);
                        }
                    }
                });
            }
        });
    }

}
