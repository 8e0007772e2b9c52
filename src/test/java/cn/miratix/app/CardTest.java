/*
 * Drives the card screens end to end against the local backend. Helpers at the top set up
 * accounts, card members, bound cards, opened channels, receipts and plans by posting to the
 * backend directly. The tests then log in, open the card home and work the screens through the app
 * driver. Many tests check what a screen shows or toasts and then ask the backend whether its data
 * changed to match. Helpers read an SMS code with backend.lastCode right after the request that
 * sends it, so each send must come before the step that consumes its code.
 */
package cn.miratix.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.ui.first.activity.AddPaymentCsrdActiivty;
import cn.miratix.app.ui.first.activity.CardMyTeamActivity;
import cn.miratix.app.ui.first.activity.CardPaymentActivity;
import cn.miratix.app.ui.first.activity.ClickRecviceActivity;
import cn.miratix.app.ui.first.activity.CustomizedPlanActiivty;
import cn.miratix.app.ui.first.activity.CustomizedPlanDetailActiivty;
import cn.miratix.app.ui.first.activity.IncomeWithdrawalActivity;
import cn.miratix.app.ui.first.activity.LookCardDetailActivity;
import cn.miratix.app.ui.first.activity.MyCardActivity;
import cn.miratix.app.ui.first.activity.ReceiptRecordADetailctiivty;
import cn.miratix.app.ui.first.activity.ReceiptRecordActiivty;
import cn.miratix.app.ui.first.activity.RepayPlanActiivty;
import cn.miratix.app.ui.first.activity.RepayPlanOrderDetailActivity;
import cn.miratix.app.ui.first.activity.SelectPassWayActiivty;
import cn.miratix.app.ui.first.activity.UpdateCsrdActiivty;
import cn.miratix.app.ui.first.activity.UpgradevAgentActivity;
import cn.miratix.app.ui.first.activity.UpgradevAgentActivity1;
import cn.miratix.app.ui.first.activity.UpgradevVipActivity;
import cn.miratix.app.utils.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The card service (信用卡): the card home, credit and savings cards, receipts, repayment plans, earnings,
 * the card team and rank upgrades. Nothing in the app starts the card home (CardPaymentActivity), so each
 * job starts there after logging in, as its menu entries would.
 */
public class CardTest extends AppTest {

    /** A seed account with a little ZET only (data.json "wallet"). */
    private static final String WALLET_MEMBER = "13800000003";

    /**
     * REFEREE is the account whose receipts and VIP upgrade refereeBusiness sets up, so that
     * SEED's earnings and team screens have something to show.
     */
    private static final String SEED = "13800000000", REFEREE = "13800000001";

    // ---------------------------------------------------------------- the stand-in as another client

    private JSONObject ok(String path, String... kv) throws Exception {
        JSONObject answer = post(path, kv);
        // Fails the test unless the answer's code is 0, with the backend's message as the failure
        // text. Every setup helper below goes through here, so a refused setup step stops the test
        // at its cause rather than at a later screen check.
        assertEquals(answer.getString("message"), 0, (int) answer.getInteger("code"));
        return answer;
    }

    /** Registers phone with the seed account's invite code and gives it the trade password 123456. */
    private String newUser(String phone) throws Exception {
        // Type 0 is sent before register and type 2 before resetting the trade password. Each
        // lastCode call comes straight after its own send, so the code in hand belongs to the
        // request that follows.
        ok("/ZET/sendCode/send", "phone", phone, "type", "0");
        ok("/ZET/account/register", "phone", phone, "pwd", "a123456", "promoCode", "888888", "phonecode", backend.lastCode(phone));
        // The userid comes from logging in with the password a123456 that register has just set,
        // and resetTradPwd needs it.
        String userid = userid(phone);
        ok("/ZET/sendCode/send", "phone", phone, "type", "2");
        ok("/ZET/account/resetTradPwd", "userid", userid, "phone", phone, "tradpwd", "123456", "tradpwd2", "123456",
                "phonecode", backend.lastCode(phone));
        return userid;
    }

    /**
     * Makes the account a card member and returns its memberInfoId. The first test checks that a
     * second call for the same account returns the same id, which is why the helpers below call it
     * freely on accounts that may already be members.
     */
    private String member(String userid) throws Exception {
        return ok("/ZET/creditMemberInfo/register", "accountId", userid).getJSONObject("data").getString("memberInfoId");
    }

    /** Binds a credit card (bankId "6" 招商银行) with bill day 10 and repayment day 28; returns its id. */
    private String creditCard(String memberId, String number, String phone) throws Exception {
        // The bind needs a fresh code sent to the card's bank phone, which may differ from the
        // account's own phone.
        ok("/ZET/sendCode/send", "phone", phone, "type", "2");
        ok("/ZET/creditMemberInfo/bindBankCard", "memberId", memberId, "bankId", "6", "cardNumber", number,
                "periodOfValidity", "12/29", "cvn", "123", "lines", "50000", "tmbBillDay", "10",
                "tmbReimbursementDay", "28", "tmbBankPhone", phone, "vcode", backend.lastCode(phone));
        // The id is not read from the bind answer. It is found by listing the member's credit
        // cards and matching tmb_account against the number, and only the first page of 50 cards
        // is searched.
        for (Object o : cards(memberId, "2")) {
            if (((JSONObject) o).getString("tmb_account").equals(number)) return ((JSONObject) o).getString("tmb_id");
        }
        // Reached when none of the listed cards carries that number.
        throw new AssertionError("card not bound");
    }

    /**
     * Lists one page of up to 50 cards. The tests pass type "2" for credit cards and type "1" for
     * savings cards.
     */
    private JSONArray cards(String memberId, String type) throws Exception {
        return ok("/ZET/creditMemberInfo/getMemberBankCardList", "tmbMemberId", memberId, "start", "0", "limit", "50",
                "bankType", type).getJSONArray("data");
    }

    /**
     * Binds bank "1" with a branch name and no expiry, CVN, limit or bill days, which is the
     * savings-card form of bindBankCard. The screens then list it under the savings tab with its
     * last four digits, e.g. 中国工商银行(3445).
     */
    private void savingsCard(String memberId, String number, String phone) throws Exception {
        ok("/ZET/sendCode/send", "phone", phone, "type", "2");
        ok("/ZET/creditMemberInfo/bindBankCard", "memberId", memberId, "bankId", "1", "cardNumber", number,
                "branchName", "中国工商银行北京西单支行", "tmbBankPhone", phone, "vcode", backend.lastCode(phone));
    }

    /** Opens a channel of a card whose bank phone is phone, with the code the stand-in sent there. */
    private void channel(String memberId, String cardId, String channel, String phone) throws Exception {
        // The orderNo answered by the validation step is passed back as bindRequestNo, and the
        // code is read only after validation. The two calls must therefore run in this order.
        String orderNo = ok("/ZET/creditMemberBank/chooseChannelValidation", "memberId", memberId, "bankId", cardId,
                "channel", channel).getJSONObject("data").getString("orderNo");
        ok("/ZET/creditMemberBank/chooseChannel", "memberId", memberId, "bankId", cardId, "channel", channel,
                "vcode", backend.lastCode(phone), "bindRequestNo", orderNo);
    }

    /**
     * Takes a payment on the card through channel C, confirmed with the trade password 123456. The
     * receipt test shows the backend refuses a payment until a savings card is bound, so callers
     * bind one first.
     */
    private void receive(String memberId, String cardId, String money) throws Exception {
        ok("/ZET/creditMemberBank/noCardConsumption", "memberId", memberId, "bankId", cardId, "channel", "C",
                "payPass", "123456", "money", money);
    }

    private void plan(String memberId, String cardId, String money) throws Exception {
        // Start and end are both today's date in the default time zone, with one payment a day, so
        // the plan fits in a single day. Channel A-large must already be open on the card, which
        // callers arrange with channel().
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String planId = ok("/ZET/creditCard/generateReimbursementPlan", "memberId", memberId, "bankId", cardId,
                "reimbursementMoney", money, "startTime", today, "endTime", today, "dayCount", "1", "channel", "A-large",
                "proName", "广东省", "cityName", "深圳市").getJSONObject("data").getString("planId");
        // A generated plan only runs once it is confirmed with the trade password. The plan-form
        // test checks that a wrong password leaves the plan list empty.
        ok("/ZET/creditCard/confirmPlan", "memberId", memberId, "planId", planId, "payPass", "123456");
    }

    /**
     * Returns the data of getVIPProxy, which carries both the ZET balance and the isVIP flag that
     * the tests read.
     */
    private JSONObject vip(String userid) throws Exception {
        return ok("/ZET/creditProxyRank/getVIPProxy", "userid", userid).getJSONObject("data");
    }

    /** The custody ZET of phone, where upgrades are paid from and card earnings go. */
    private BigDecimal zet(String phone) throws Exception {
        // Logs in again on each call to get the userid. The balance is parsed as a BigDecimal so
        // amounts are compared without float rounding.
        return new BigDecimal(vip(userid(phone)).getString("balance"));
    }

    private static String plain(BigDecimal v) {
        // Normalises a number for string comparison: 300.00 becomes "300" and 1000.50 becomes
        // "1000.5". toPlainString is used because the stripped 300 would otherwise print as 3E+2.
        return v.stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- the app

    /** Stores the login as the app does, starts the app on its first tab and opens the card home. */
    private void openCards(String phone) throws Exception {
        // Logs in over HTTP and maps the answer onto the app's own UserInfoBean, so its save
        // method can store the login.
        UserInfoBean.DataResult user = JSON.parseObject(
                post("/ZET/account/login", "name", phone, "userinput", "a123456", "type", "1").toJSONString(), UserInfoBean.class).data;
        // The login flag and the user data are written before launch, so the app is launched
        // already logged in. The 2500 ms wait lets the first tab settle before the card home is
        // opened over it.
        SpUtils.putData(RuntimeEnvironment.getApplication(), "is_login", true);
        user.saveUserInfoData(RuntimeEnvironment.getApplication(), user);
        app.launch().waitFor(2500);
        openCards();
    }

    private void openCards() {
        app.open(new Intent(RuntimeEnvironment.getApplication(), CardPaymentActivity.class));
        // Guards against the Intent landing on another screen, e.g. one the app redirects to.
        assertEquals(CardPaymentActivity.class, app.top().getClass());
    }

    /** The visibility of a view of the screen on top, shown or not. */
    private int visibility(String idName) {
        // View ids are looked up by name at run time, so the name must exist as an id in the app's
        // package.
        android.app.Activity a = app.top();
        return a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName())).getVisibility();
    }

    private String rowText(String list, int position, String child) {
        // The row comes from the driver, and the child id is resolved by name in the row's own
        // package. The child must be a TextView, or the cast fails.
        View row = app.row(list, position);
        int id = row.getResources().getIdentifier(child, "id", row.getContext().getPackageName());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Fills the add-credit-card form: bank row 5 (招商银行), bill day 10, repayment day 28, SMS code. */
    private void fillCreditCard(String number, String phone) {
        app.type("et_card_no", number).click("tv_select_bank").clickItem("rv_list", 5);
        app.type("et_validity_date", "12/29").type("et_number", "123").type("et_max_quota", "50000");
        // List rows are zero-based, so item 9 of the day list is bill day 10 and item 27 is
        // repayment day 28. These are the same days creditCard binds.
        app.click("tv_selec_date").clickItem("listView", 9);
        app.click("tv_selec_date1").clickItem("listView", 27);
        // tv_get_code makes the backend send a code to the number in et_phone, so lastCode can
        // only be read after this click.
        app.type("et_phone", phone).click("tv_get_code");
        app.type("et_code", backend.lastCode(phone));
    }

    private void password(String pwd) {
        // Types the trade password into the password dialog the app shows before a payment, a plan
        // or an upgrade goes through, then submits it.
        app.type("et_pwd", pwd).click("tv_ok");
    }

    // ---------------------------------------------------------------- open the card service

    @Test
    public void openingTheCardServiceShowsTheMemberAndTheNearestBillCard() throws Exception {
        // The member and card are set up through the backend first. Unlike the other tests, this
        // one logs in through the login screen rather than openCards, so it also covers the app's
        // own login.
        String memberId = member(userid(SEED));
        creditCard(memberId, "6225880112345678", "13911112222");

        app.launch().waitFor(2500);
        app.type("et_login_phone", SEED).type("et_login_pwd", "a123456").click("tv_login").waitFor(2500);
        openCards();

        assertEquals("平台", app.text("tv_nickname"));
        assertEquals("普通会员", app.text("tv_level"));
        // With a bound card the home shows it; the 50000 limit is the one creditCard binds.
        assertEquals(View.VISIBLE, app.view("ll_card").getVisibility());
        assertEquals("招商银行", app.text("tv_bank_name"));
        assertTrue(app.text("tv_bank_no").endsWith("5678"));
        assertEquals("50000", app.text("tv_quota"));
        // The member id must not change after the app has used the card service.
        assertEquals("the same member comes back", memberId, member(userid(SEED)));
    }

    @Test
    public void aNewMemberHasNoCardOnTheHome() throws Exception {
        // A new account has no card member and no card, so the home hides the card box and the
        // card list shows its empty text.
        newUser("13700000001");
        openCards("13700000001");

        assertEquals(View.GONE, visibility("ll_card"));
        app.click("ll_my_card");
        assertEquals(MyCardActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("暂无数据"));
    }

    // ---------------------------------------------------------------- add a credit card, view my cards

    @Test
    public void anAddedCreditCardIsListedAndItsDetailOpens() throws Exception {
        openCards(SEED);
        // The card bound here before the form is used becomes row 0. The card added through the
        // form is therefore expected at row 1, two rows in all.
        creditCard(member(userid(SEED)), "4392250012349999", "13911110000");
        app.click("ll_my_card").click("tv_menu");
        assertEquals(AddPaymentCsrdActiivty.class, app.top().getClass());

        fillCreditCard("6225880112345678", "13911112222");
        app.click("tv_confirm");

        assertEquals("信用卡添加成功", app.toast());
        // Success goes back to the card list, which must have reloaded to show the new card.
        assertEquals(MyCardActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        assertTrue(rowText("rv_list", 1, "tv_bank_no").endsWith("5678"));
        app.clickItem("rv_list", 1);
        assertEquals(LookCardDetailActivity.class, app.top().getClass());
        assertEquals("招商银行", app.text("tv_bank_name"));
        assertEquals("账单日 10号", app.text("tv_bill_date"));
        assertEquals("还款日 28号", app.text("tv_repay_date"));
    }

    @Test
    public void theCreditCardFormChecksItsFieldsAndTheSmsCode() throws Exception {
        openCards(SEED);
        app.click("ll_my_card").click("tv_menu");

        // The checks run in a fixed order: card number first, then bank. The get-code button also
        // needs the bank phone before any code is sent.
        app.click("tv_confirm");
        assertEquals("请输入信用卡号", app.toast());
        app.type("et_card_no", "6225880112345678").click("tv_confirm");
        assertEquals("请选择银行", app.toast());
        app.click("tv_get_code");
        assertEquals("请输入银行预留手机号", app.toast());

        fillCreditCard("6225880112345678", "13911112222");
        // Overwriting the real code with 000000 makes the backend refuse the bind. The form stays
        // open and the member ends with no credit card.
        app.type("et_code", "000000").click("tv_confirm");
        assertEquals("验证码错误", app.toast());
        assertEquals(AddPaymentCsrdActiivty.class, app.top().getClass());
        // member() here also registers SEED as a card member if the screen has not, so the count
        // is checked either way.
        assertEquals(0, cards(member(userid(SEED)), "2").size());
    }

    @Test
    public void aCardAddedFromTheReceiptScreenComesBackToIt() throws Exception {
        openCards(SEED);
        app.click("ll_recevice");
        // With no credit card bound, the receipt screen offers the add-card entry.
        assertEquals(View.VISIBLE, app.view("ll_add_card").getVisibility());

        app.click("ll_add_card");
        fillCreditCard("6225880112345678", "13911112222");
        app.click("tv_confirm");

        assertEquals("信用卡添加成功", app.toast());
        // When the card is added from the receipt screen, the app returns there rather than to the
        // card list. It then shows the new card as the paying card.
        assertEquals(ClickRecviceActivity.class, app.top().getClass());
        assertEquals(1, cards(member(userid(SEED)), "2").size());
        assertTrue(app.text("tv_bank_name").endsWith("信用卡(5678)"));
    }

    @Test
    public void myCardsShowCreditAndSavingsCardsInTheirTabs() throws Exception {
        // Two credit cards and one savings card, all bound before launch.
        String memberId = member(userid(SEED));
        creditCard(memberId, "6225880112345678", "13911112222");
        creditCard(memberId, "4392250012349999", "13911110000");
        savingsCard(memberId, "6222020200112233445", "13911113333");
        openCards(SEED);

        app.click("ll_card");
        assertEquals(MyCardActivity.class, app.top().getClass());
        assertEquals("添加", app.text("tv_menu"));
        assertEquals(2, app.rows("rv_list"));
        // Both credit cards have bill day 10, so this check holds whatever order the rows come in.
        assertEquals("账单日 10号", rowText("rv_list", 0, "tv_repay_date"));

        // Tab 1 holds the savings cards, and its menu turns into the bind action.
        app.tab("tabLayout", 1);
        assertEquals("绑卡", app.text("tv_menu"));
        assertEquals(1, app.rows("rv_list"));
        assertEquals("中国工商银行(3445)", rowText("rv_list", 0, "tv_bank_name"));
    }

    // ---------------------------------------------------------------- change the settlement debit card

    @Test
    public void theSettlementCardIsBoundThenReplaced() throws Exception {
        openCards(SEED);
        app.click("ll_my_card").tab("tabLayout", 1);

        // The same form is used twice. The second bind must replace the first, so the tab ends
        // with one card ending in 7665.
        for (String number : new String[]{"6222020200112233445", "6222020200998877665"}) {
            app.click("tv_menu");
            assertEquals(UpdateCsrdActiivty.class, app.top().getClass());
            // The bank must be picked before the branch. Branch row 1 is the branch name checked
            // below.
            app.type("et_card_no", number).click("et_bnnk").clickItem("rv_list", 0);
            app.click("et_branch_bnnk").clickItem("rv_list", 1);
            assertEquals("中国工商银行北京西单支行", app.text("et_branch_bnnk"));
            // Both photos are required, and pickImage answers the image picker each tap starts.
            app.click("iv_image1").pickImage().click("iv_image2").pickImage();
            app.type("et_phone", "13911113333").click("tv_get_code");
            app.type("et_code", backend.lastCode("13911113333")).click("tv_commit");
            assertEquals("储蓄卡绑定成功", app.toast());
            assertEquals(MyCardActivity.class, app.top().getClass());
        }

        assertEquals(1, app.rows("rv_list"));
        assertEquals("中国工商银行(7665)", rowText("rv_list", 0, "tv_bank_name"));
    }

    @Test
    public void theSavingsCardFormNeedsTheBankFirstAndBothPhotos() throws Exception {
        openCards(SEED);
        app.click("ll_my_card").tab("tabLayout", 1).click("tv_menu");

        // The branch list needs a bank first, and the form stays open on the toast.
        app.click("et_branch_bnnk");
        assertEquals("请选择银行", app.toast());
        assertEquals(UpdateCsrdActiivty.class, app.top().getClass());

        app.type("et_card_no", "6222020200112233445").click("et_bnnk").clickItem("rv_list", 0);
        app.click("et_branch_bnnk").clickItem("rv_list", 0);
        // The typed code is never checked, because the photo checks fire first. That is why
        // nothing is bound at the end.
        app.type("et_phone", "13911113333").type("et_code", "123456").click("tv_commit");
        assertEquals("请上传证件正面", app.toast());
        app.click("iv_image1").pickImage().click("tv_commit");
        assertEquals("请上传证件反面", app.toast());
        assertEquals(0, cards(member(userid(SEED)), "1").size());
    }

    // ---------------------------------------------------------------- receive a payment, receipts

    @Test
    public void aPaymentReceivedWithACreditCardShowsInTheReceipts() throws Exception {
        String memberId = member(userid(SEED));
        creditCard(memberId, "6225880112345678", "13911112222");
        savingsCard(memberId, "6222020200112233445", "13911113333");
        openCards(SEED);

        app.click("ll_recevice");
        // The receipt screen picks the bound credit and savings cards on its own and shows their
        // last four digits.
        assertEquals("招商银行信用卡(5678)", app.text("tv_bank_name"));
        assertEquals("银行储蓄卡(3445)", app.text("tv_cx_card"));
        // tv_select2 opens channel C, which needs the code sent to the card's bank phone.
        app.click("ll_select_channel").click("tv_select2");
        app.type("et_code", backend.lastCode("13911112222")).click("tv_save");
        assertEquals("通道开通成功", app.toast());
        assertEquals("畅捷通道C", app.text("tv_channel"));
        app.type("et_amount", "1000").click("tv_receive");
        // On success the app goes back to the card home, and the single receipt then shows with
        // two decimals.
        password("123456");

        assertEquals("收款成功", app.toast());
        assertEquals(CardPaymentActivity.class, app.top().getClass());
        app.click("ll_recevice").clickText("记录");
        assertEquals(ReceiptRecordActiivty.class, app.top().getClass());
        assertEquals(1, app.rows("rv_list"));
        assertEquals("1000.00元", rowText("rv_list", 0, "tv_amount"));
    }

    @Test
    public void receivingChecksAmountChannelSavingsCardAndPassword() throws Exception {
        String memberId = member(userid(SEED));
        String cardId = creditCard(memberId, "6225880112345678", "13911112222");
        openCards(SEED);
        app.click("ll_recevice");

        // The amount is checked before the channel.
        app.click("tv_receive");
        assertEquals("请输入收款金额", app.toast());
        app.type("et_amount", "1000").click("tv_receive");
        assertEquals("请选择通道", app.toast());

        app.click("ll_select_channel").click("tv_select2");
        // A wrong code leaves channel C closed, and back dismisses the code dialog.
        app.type("et_code", "000000").click("tv_save");
        assertEquals("验证码错误", app.toast());
        app.back();
        // Channel B is opened through the app and C1 through the backend. Choosing C afterwards
        // therefore needs no code and shows channel C at once.
        app.click("ll_select_channel").click("tv_select1");
        app.type("et_code", backend.lastCode("13911112222")).click("tv_save");
        assertEquals("通道B", app.text("tv_channel"));
        channel(memberId, cardId, "C1", "13911112222");
        app.click("ll_select_channel").click("tv_select2");
        assertEquals("畅捷通道C", app.text("tv_channel"));

        // Without a savings card the payment is refused after the password. Once a savings card is
        // bound through the backend, the next try reaches the password check, which refuses
        // 654321.
        app.click("tv_receive");
        password("123456");
        assertEquals("请先绑定储蓄卡", app.toast());
        savingsCard(memberId, "6222020200112233445", "13911113333");
        app.click("tv_receive");
        password("654321");
        assertEquals("交易密码错误", app.toast());
        assertEquals(ClickRecviceActivity.class, app.top().getClass());
        // Neither refused try left a receipt in the backend.
        assertEquals(0, ok("/ZET/creditMemberNoCardRecords/findRecords", "memberId", memberId, "start", "0", "limit", "10")
                .getJSONArray("data").size());
    }

    @Test
    public void receiptsListNewestFirstAndOpenTheirDetail() throws Exception {
        String memberId = member(userid(SEED));
        String cardId = creditCard(memberId, "6225880112345678", "13911112222");
        savingsCard(memberId, "6222020200112233445", "13911113333");
        channel(memberId, cardId, "C1", "13911112222");
        // Two receipts are made, 1000 first and then 2500.50.
        receive(memberId, cardId, "1000");
        receive(memberId, cardId, "2500.50");
        openCards(SEED);

        app.click("ll_recevice").clickText("记录");
        assertEquals(2, app.rows("rv_list"));
        // Receipts come newest first, so the later 2500.50 is row 0 and the 1000 receipt is row 1.
        assertEquals("2500.50元", rowText("rv_list", 0, "tv_amount"));
        assertEquals("招商银行", rowText("rv_list", 0, "tv_name"));
        assertEquals("成功", rowText("rv_list", 0, "tv_status"));
        app.clickItem("rv_list", 1);
        assertEquals(ReceiptRecordADetailctiivty.class, app.top().getClass());
        assertEquals("1000.00元", app.text("tv_amount"));
        // For the 1000 receipt, a 6.00 fee leaves 1000.00 − 6.00 = 994.00 received.
        assertEquals("6.00", app.text("tv_fee"));
        assertEquals("994.00", app.text("tv_receive_amount"));
        assertEquals("成功", app.text("tv_status"));
    }

    // ---------------------------------------------------------------- create a repayment plan

    @Test
    public void aRepaymentPlanGeneratedAndConfirmedRunsOnTheCard() throws Exception {
        creditCard(member(userid(SEED)), "6225880112345678", "13911112222");
        openCards(SEED);

        // From the repayment entry, row 0 of the card list opens that card's detail.
        app.click("ll_repayment").clickItem("rv_list", 0);
        assertEquals(LookCardDetailActivity.class, app.top().getClass());
        app.click("tv_customized_plan");
        assertEquals(SelectPassWayActiivty.class, app.top().getClass());
        // Channel A is not yet opened on the card, so selecting it asks for the code before the
        // plan form opens.
        assertEquals("未认证", app.text("tv_stateA"));
        app.click("tv_select");
        app.type("et_code", backend.lastCode("13911112222")).click("tv_save");
        assertEquals("通道开通成功", app.toast());
        assertEquals(CustomizedPlanActiivty.class, app.top().getClass());
        assertEquals("通道A", app.text("tv_channel"));

        // The date dialogs are accepted at their defaults, and rb_count2 picks two payments a day.
        app.type("et_money", "3000").click("tv_start_time").click("tv_dialog_confirm");
        app.click("tv_end_time").click("tv_dialog_confirm").click("rb_count2");
        app.click("tv_city").click("tv_dialog_confirm");
        assertEquals("北京市北京市", app.text("tv_city"));
        app.click("tv_commit");

        assertEquals(CustomizedPlanDetailActiivty.class, app.top().getClass());
        assertEquals("3000.00元", app.text("tv_amount"));
        assertEquals("一日两次", app.text("tv_count"));
        // The detail is expected to show 1500.00 for the 3000 entered with two payments a day,
        // half the amount.
        assertEquals("1500.00元", app.text("tv_total_price"));
        app.click("tv_pay");
        password("123456");

        assertEquals("计划已确认", app.toast());
        // After confirmation, row 0 of the list leads to the card detail, where the running count
        // and the plan's amount appear.
        app.clickItem("rv_list", 0);
        assertEquals(LookCardDetailActivity.class, app.top().getClass());
        assertEquals("进行中（1）", app.text("tv_start_number"));
        assertEquals(1, app.rows("rv_list"));
        assertEquals("3000.00", rowText("rv_list", 0, "tv_plan_amount"));
    }

    @Test
    public void aPlanNeedsTheFormAndTheTradePasswordToRun() throws Exception {
        String memberId = member(userid(SEED));
        String cardId = creditCard(memberId, "6225880112345678", "13911112222");
        // A-large is opened through the backend, so the channel screen shows it as already opened
        // and selecting it goes straight to the form.
        channel(memberId, cardId, "A-large", "13911112222");
        openCards(SEED);
        app.click("ll_repayment").clickItem("rv_list", 0).click("tv_customized_plan");
        assertEquals("已入驻", app.text("tv_stateA"));
        app.click("tv_select");
        assertEquals(CustomizedPlanActiivty.class, app.top().getClass());

        // The form checks amount, then dates, then region, with one toast per missing field.
        app.click("tv_commit");
        assertEquals("请输入还款金额", app.toast());
        app.type("et_money", "3000").click("tv_commit");
        assertEquals("请选择还款日期", app.toast());
        app.click("tv_start_time").click("tv_dialog_confirm").click("tv_end_time").click("tv_dialog_confirm");
        app.click("tv_commit");
        assertEquals("请选择消费地区", app.toast());

        app.click("tv_city").click("tv_dialog_confirm").click("tv_commit");
        assertEquals(CustomizedPlanDetailActiivty.class, app.top().getClass());
        app.click("tv_pay");
        password("654321");
        assertEquals("交易密码错误", app.toast());
        assertEquals(CustomizedPlanDetailActiivty.class, app.top().getClass());
        // With the filters as sent, the backend lists no plan, so the refused password confirmed
        // nothing.
        assertEquals(0, ok("/ZET/creditCard/getMemberBankPlan", "memberId", memberId, "MemberBankId", "",
                "tmrpStatus", "9999", "Addtime", "9999").getJSONObject("data").getJSONArray("list").size());
    }

    // ---------------------------------------------------------------- view or cancel a plan

    @Test
    public void aRunningPlanIsCancelledAndListedAsCancelled() throws Exception {
        String memberId = member(userid(SEED));
        String cardId = creditCard(memberId, "6225880112345678", "13911112222");
        channel(memberId, cardId, "A-large", "13911112222");
        // Two plans, 3000 and then 8000, both confirmed through the backend for today.
        plan(memberId, cardId, "3000");
        plan(memberId, cardId, "8000");
        openCards(SEED);

        app.click("ll_my_card").clickItem("rv_list", 0);
        assertEquals("进行中（2）", app.text("tv_start_number"));
        assertEquals(2, app.rows("rv_list"));
        // Plans come newest first, so the 8000 plan is row 0.
        assertEquals("8000.00", rowText("rv_list", 0, "tv_plan_amount"));
        app.clickItem("rv_list", 0);
        assertEquals(RepayPlanOrderDetailActivity.class, app.top().getClass());
        assertEquals("执行中", app.text("tv_order_state"));
        // plan() asks for one payment a day in 广东省深圳市, and the order detail repeats both.
        assertEquals("一日一次", app.text("tv_count"));
        assertEquals("广东省深圳市", app.text("tv_city"));
        app.click("tv_cancel");

        assertEquals("计划已取消", app.toast());
        // Cancelling returns to the card detail, where one plan is still running and one is
        // cancelled.
        assertEquals(LookCardDetailActivity.class, app.top().getClass());
        assertEquals("进行中（1）", app.text("tv_start_number"));
        assertEquals("已取消（1）", app.text("tv_cancel_number"));
        app.click("tv_select_way");
        assertEquals(RepayPlanActiivty.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        // The plan list shows the cancelled plan first and the running one second. The cancelled
        // plan's detail hides its cancel button.
        assertEquals("已取消", rowText("rv_list", 0, "tv_order_state"));
        assertEquals("执行中", rowText("rv_list", 1, "tv_order_state"));
        app.clickItem("rv_list", 0);
        assertEquals("已取消", app.text("tv_order_state"));
        assertEquals(View.GONE, visibility("tv_cancel"));
    }

    // ---------------------------------------------------------------- earnings, withdrawal

    /** The referee receives payments and upgrades to VIP: the seed account, a county agent, earns from both. */
    private void refereeBusiness(String... receipts) throws Exception {
        // SEED is made a card member before it is ranked. Target rank 2 is paid from SEED's ZET,
        // and the earnings test expects it to cost 300.
        member(userid(SEED));
        ok("/ZET/creditProxyRank/proxyUpRank", "userid", userid(SEED), "targetRank", "2");
        String memberId = member(userid(REFEREE));
        String cardId = creditCard(memberId, "6225880112345678", "13911112222");
        savingsCard(memberId, "6222020200112233445", "13911113333");
        // Receipts need the savings card and channel C1 in place first. The VIP upgrade with
        // target rank 1 comes after the receipts.
        channel(memberId, cardId, "C1", "13911112222");
        for (String money : receipts) {
            receive(memberId, cardId, money);
        }
        ok("/ZET/creditProxyRank/proxyUpRank", "userid", userid(REFEREE), "targetRank", "1");
    }

    @Test
    public void earningsShowTheProfitSharesAndCodeEarningsOfTheTeam() throws Exception {
        // The balance is read before refereeBusiness, so the difference covers both the rank paid
        // and the earnings credited.
        BigDecimal before = zet(SEED);
        refereeBusiness("3600", "7200");
        openCards(SEED);

        app.click("ll_profit");
        // The two figures of the last day add up: 3.0 + 10.0 = 13.0.
        assertEquals("13.0", app.text("tv_ye"));
        assertEquals("3.0", app.text("tv_hashLastDay"));
        assertEquals("10.0", app.text("tv_earnLastDay"));
        app.click("ll_earn1");
        assertEquals("分润收益", app.text("tv_title"));
        assertEquals(2, app.rows("rv_list"));
        // The 7200 receipt is the newer one, so it is row 0, and it earned 2 ZET.
        assertEquals("收益2ZET", rowText("rv_list", 0, "tv_quatity"));
        assertEquals("订单金额：7200.00元", rowText("rv_list", 0, "tv_amount"));
        app.back().click("tv_financial_flow");
        // The flow has four entries, newest first: +10.0 on top and the −300.0 rank payment at the
        // bottom.
        assertEquals(4, app.rows("rv_list"));
        assertEquals("+10.0ZET", rowText("rv_list", 0, "tv_earn"));
        assertEquals("-300.0ZET", rowText("rv_list", 3, "tv_earn"));
        app.back().click("tv_today_profit");
        assertEquals("13.0", app.text("tv_ye"));
        app.back().click("tv_day_profit");
        assertEquals(1, app.rows("rv_list"));
        assertEquals("收益：13ZET", rowText("rv_list", 0, "tv_earn"));
        // The net change is −300 paid for the rank plus 13 earned, which gives −287.
        assertEquals("credited to the custody ZET", plain(before.subtract(new BigDecimal("287"))), plain(zet(SEED)));
    }

    @Test
    public void earningsCanBeTakenToTheWithdrawalScreen() throws Exception {
        openCards(SEED);
        app.click("ll_profit").click("tv_withdrawal");
        assertEquals(IncomeWithdrawalActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("收益提现"));
    }

    // ---------------------------------------------------------------- card team

    @Test
    public void theCardTeamListsTheReferredMembersAndTheActivationKeys() throws Exception {
        // Besides the referee, 13700000001 becomes a card member while 13700000002 only registers.
        // The list is expected to show two rows, with the VIP referee first.
        refereeBusiness();
        member(newUser("13700000001"));
        newUser("13700000002");
        openCards(SEED);

        app.click("ll_profit").click("iv_miner");
        assertEquals(CardMyTeamActivity.class, app.top().getClass());
        assertEquals("2", app.text("tv_directPushNum"));
        assertEquals("2", app.text("tv_teamNum"));
        assertEquals("9", app.text("tv_restKey"));
        assertEquals("1", app.text("tv_useKey"));
        assertEquals(2, app.rows("rv_list"));
        assertEquals("VIP会员", rowText("rv_list", 0, "tv_level"));
        assertEquals("普通会员", rowText("rv_list", 1, "tv_level"));
    }

    // ---------------------------------------------------------------- upgrade to agent, VIP

    @Test
    public void upgradingToCountyAgentPaysItsCostInZet() throws Exception {
        BigDecimal before = zet(SEED);
        // The agent screen opens on the county page priced at 300. Paying raises the rank and
        // takes 300 from the custody ZET.
        openCards(SEED);
        app.click("ll_upgrade_agent");
        assertEquals(UpgradevAgentActivity.class, app.top().getClass());
        assertEquals("县级代理", app.text("tv_type"));
        assertEquals("300", app.text("iv_price"));

        app.click("tv_commit");

        assertEquals("升级成功", app.toast());
        assertEquals(CardPaymentActivity.class, app.top().getClass());
        assertEquals(plain(before.subtract(new BigDecimal("300"))), plain(zet(SEED)));
        assertEquals("县级代理", ok("/ZET/creditMemberInfo/creditPageIndex", "userid", userid(SEED))
                .getJSONObject("data").getString("rank"));
    }

    @Test
    public void theProvincialRankNeedsPhoneAndRegionAndEnoughZet() throws Exception {
        BigDecimal before = zet(WALLET_MEMBER);
        // The account must hold less ZET than the provincial rank's 3000, or the refusal checked
        // below could not happen.
        assertTrue("this account has less ZET than the provincial rank costs", before.compareTo(new BigDecimal("3000")) < 0);
        openCards(WALLET_MEMBER);
        // Two left arrows from the opening page reach the provincial page.
        app.click("ll_upgrade_agent").click("iv_left").click("iv_left");
        assertEquals("省级代理", app.text("tv_type"));

        // Phone and then region are checked before the balance. The refusal leaves both the screen
        // and the balance unchanged.
        app.click("tv_commit");
        assertEquals("请输入常用手机号", app.toast());
        app.type("et_phone", "13911114444").click("tv_commit");
        assertEquals("请选择地区", app.toast());
        app.click("ll_select_city").click("tv_dialog_confirm");
        assertEquals("北京市北京市", app.text("tv_select_city"));
        app.click("tv_commit");

        assertEquals("ZET余额不足", app.toast());
        assertEquals(UpgradevAgentActivity.class, app.top().getClass());
        assertEquals(plain(before), plain(zet(WALLET_MEMBER)));
    }

    @Test
    public void aSwipeToTheCityPageAppliesForTheCityRank() throws Exception {
        openCards(SEED);
        // Opens the other agent screen directly, swipes its pager to page 1 and lets the driver
        // settle before the title is read.
        app.open(new Intent(RuntimeEnvironment.getApplication(), UpgradevAgentActivity1.class));
        app.<ViewPager>view("viewpager").setCurrentItem(1);
        app.settle();
        assertEquals("市级代理", app.text("tv_type"));

        app.click("tv_commit");
        assertEquals("升级成功", app.toast());
        assertEquals("市级代理", ok("/ZET/creditMemberInfo/creditPageIndex", "userid", userid(SEED))
                .getJSONObject("data").getString("rank"));
    }

    @Test
    public void theLeftArrowLeadsFromTheCityPageToTheProvincialPage() throws Exception {
        openCards(WALLET_MEMBER);
        // Left, left, right lands on the city page, and one more left returns to the provincial
        // page, so each arrow moves one page.
        app.click("ll_upgrade_agent").click("iv_left").click("iv_left").click("iv_right");
        assertEquals("市级代理", app.text("tv_type"));
        app.click("iv_left");
        assertEquals("省级代理", app.text("tv_type"));
    }

    @Test
    public void upgradingToVipPaysItsCostOnce() throws Exception {
        BigDecimal before = zet(SEED);
        openCards(SEED);
        app.click("ll_upgrade");
        assertEquals(UpgradevVipActivity.class, app.top().getClass());
        assertEquals("100 ZET", app.text("tv_cost"));
        // The balance shown is the one read before, formatted the way plain() formats it.
        assertEquals("可用" + plain(before) + " ZET", app.text("tv_balance"));

        app.click("tv_commit");

        assertEquals("升级成功", app.toast());
        assertEquals(CardPaymentActivity.class, app.top().getClass());
        app.click("ll_upgrade");
        assertEquals("可用" + plain(before.subtract(new BigDecimal("100"))) + " ZET", app.text("tv_balance"));
        // On a second visit the account shows as VIP with the button disabled, so the 100 ZET
        // cannot be paid twice.
        assertEquals("已是VIP", app.text("tv_commit"));
        assertTrue(!app.view("tv_commit").isEnabled());
    }

    @Test
    public void aVipUpgradeWithoutZetIsRefused() throws Exception {
        newUser("13700000001");
        openCards("13700000001");
        // The new account has no ZET, so the upgrade is refused and isVIP stays "0".
        app.click("ll_upgrade").click("tv_commit");

        assertEquals("ZET余额不足", app.toast());
        assertEquals(UpgradevVipActivity.class, app.top().getClass());
        assertEquals("0", vip(userid("13700000001")).getString("isVIP"));
    }
}
