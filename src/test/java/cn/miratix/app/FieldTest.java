/*
 * Tests the mine-field tab by mixing direct backend calls with screen steps. Orders are placed and
 * paid through post helpers, and the app's screens are then checked for what they list and what
 * they refuse. loginToField stores the login the way the app would and opens tab 2, returning the
 * user id that order, pay, detail and balance take. Each purchase path is checked on both sides:
 * toasts and screens in the app, and order status, remaining hash power and the mine-account
 * balance read back from the backend.
 */
package cn.miratix.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.Fifth.activity.LoginActivity;
import cn.miratix.app.ui.Fifth.activity.MyTeamActivity;
import cn.miratix.app.ui.Fifth.activity.SecondLevelTeamActivity;
import cn.miratix.app.ui.Fifth.activity.ZetProfitActivity;
import cn.miratix.app.ui.first.activity.FeeOrderActivity;
import cn.miratix.app.ui.first.activity.MineFieldDetailActivity;
import cn.miratix.app.ui.first.activity.MinerDetailActivity;
import cn.miratix.app.ui.first.activity.OrderDetailActivity2;
import cn.miratix.app.ui.first.activity.PurchaseRecordActivity;
import cn.miratix.app.ui.first.activity.RechargeFeeActivity;
import cn.miratix.app.ui.first.activity.ZeroCurrencyActivity;
import cn.miratix.app.utils.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tab 2, the mine field: buying hash power, its orders, electricity fees, earnings, miners, team and ZEC. */
public class FieldTest extends AppTest {

    /** Stores the login as the app does, and the real name as verifying it does, then opens tab 2. */
    private String loginToField(String phone) throws Exception {
        // Logs in through the backend, not the login screen, and parses the reply into the app's
        // own user bean.
        UserInfoBean.DataResult user = JSON.parseObject(
                post("/ZET/account/login", "name", phone, "userinput", "a123456", "type", "1").toJSONString(), UserInfoBean.class).data;
        SpUtils.putData(RuntimeEnvironment.getApplication(), "is_login", true);
        user.saveUserInfoData(RuntimeEnvironment.getApplication(), user);
        // With the login flag, the saved user and a real name stored, buying skips verification;
        // without the real name, buying opens AuthenticationActivity, as buyingNeedsTheRealName
        // shows.
        SpUtils.putData(RuntimeEnvironment.getApplication(), "user_real_name", "张三");
        // The app is launched only after the preferences are written, so it starts logged in and
        // can go straight to tab 2.
        app.launch().waitFor(2500).click("btn_main_tab2");
        return user.userid;
    }

    private String order(String userid, String projectId, String number, String coin) throws Exception {
        // Places an unpaid order of number units in the given coin; the reply's data.orderId is
        // what pay and detail take.
        return post("/ZET/field/orderField", "userId", userid, "projectId", projectId, "number", number, "currencyId", coin)
                .getJSONObject("data").getString("orderId");
    }

    private void pay(String userid, String orderId, String days) throws Exception {
        // Code 0 means the payment, made with the trade password and the given days of
        // electricity, went through; any other code fails the test.
        assertEquals(0, (int) post("/ZET/field/paymentField", "userId", userid, "orderId", orderId, "passWord", "123456", "days", days).getInteger("code"));
    }

    private JSONObject detail(String userid, String orderId) throws Exception {
        return post("/ZET/field/getPaymentField", "userId", userid, "orderId", orderId).getJSONObject("data");
    }

    /** The user's mine-account balance of a coin, as the electricity screen lists it. */
    private String balance(String userid, int coin) throws Exception {
        // Reads the first page of up to 10 entries; coinList index coin picks the coin, and its ye
        // field is the balance.
        return post("/ZET/field/getUserInvestList", "accountId", userid, "start", "0", "limit", "10")
                .getJSONObject("data").getJSONArray("coinList").getJSONObject(coin).getString("ye");
    }

    @Test
    public void buyingNeedsTheRealName() {
        app.launch().waitFor(2500);
        assertEquals(LoginActivity.class, app.top().getClass());
        app.type("et_login_phone", "13800000000").type("et_login_pwd", "a123456").click("tv_login");
        // Logged in through the screen, so no real name is stored.
        app.click("btn_main_tab2").clickItem("rv_list", 0).click("tv_buy");

        assertEquals(AuthenticationActivity.class, app.top().getClass());
    }

    @Test
    public void buyingHashPowerOpensTheUnpaidOrder() throws Exception {
        String me = loginToField("13800000000");
        // One add gives x3, so the minimum is 2; 600 USDT for 3 units makes 200 each.
        app.clickItem("rv_list", 0).click("tv_count_add").click("tv_buy");
        app.clickItem("listView", 1).click("tv_pay");

        assertEquals(OrderDetailActivity2.class, app.top().getClass());
        assertEquals("待付款", app.text("tv_order_state"));
        assertEquals("x3", app.text("tv_number"));
        assertEquals("600USDT", app.text("tv_all_amount"));
        JSONObject project = post("/ZET/field/getProjectInfo", "projectId", "1").getJSONObject("data");
        // Project 1's remaining power drops from 5000 to 4970: 3 units take 10 each, held while
        // the order is unpaid.
        assertEquals("4970", project.getString("hashleave"));
        // Status 0 lists unpaid orders, and the new order is the only one.
        assertEquals(1, post("/ZET/field/getPaymentFieldList", "userId", me, "start", "0", "status", "0").getJSONArray("data").size());
    }

    @Test
    public void onlySellingProjectsOpenAndTheCountKeepsTheMinimum() throws Exception {
        loginToField("13800000000");
        app.clickItem("rv_list", 2);
        assertEquals(MainActivity.class, app.top().getClass());

        app.clickItem("rv_list", 0).click("tv_count_reduce");
        assertEquals(MineFieldDetailActivity.class, app.top().getClass());
        assertEquals("2", app.text("tv_count"));
    }

    @Test
    public void payingTakesThePriceAndTheElectricity() throws Exception {
        String me = loginToField("13800000000");
        app.clickItem("rv_list", 0).click("tv_count_add").click("tv_buy");
        app.clickItem("listView", 1).click("tv_pay");
        // The order id comes from the intent that opened the order screen.
        String orderId = ((OrderDetailActivity2) app.top()).getIntent().getStringExtra("orderId");

        app.click("btn_tab2").click("tv_tab2").type("et_pwd", "123456").click("tv_ok");

        assertEquals("支付成功", app.toast());
        assertEquals(MainActivity.class, app.top().getClass());
        JSONObject order = detail(me, orderId);
        assertEquals("1", order.getString("status"));
        assertEquals("60", order.getString("days"));
        // priceAll 690 is the 600 price plus 90 of electricity for 60 days; the balance drops from
        // 10000 by exactly that, to 9310.
        assertEquals("690", order.getString("priceAll"));
        assertEquals("9310", balance(me, 0));
    }

    @Test
    public void paymentChecksTheDaysThePasswordAndTheBalance() throws Exception {
        String me = loginToField("13800000000");
        // 100 units cost more than the 10000 balance, so the final attempt fails on funds.
        String big = order(me, "1", "100", "1");
        app.click("iv_select").click("ll_order_record").clickIn("rv_list", 0, "tv_tab2");
        assertEquals(OrderDetailActivity2.class, app.top().getClass());

        // Fewer than 30 days is refused before the password dialog opens.
        app.type("et_day", "20").click("tv_tab2");
        assertEquals("请输入电费缴纳天数(≥30）", app.toast());

        // Confirming with no password asks for it, and a wrong one is then refused.
        app.type("et_day", "30").click("tv_tab2").click("tv_ok");
        assertEquals("请输入交易密码验证", app.toast());
        app.type("et_pwd", "654321").click("tv_ok");
        assertEquals("交易密码错误", app.toast());

        app.click("tv_tab2").type("et_pwd", "123456").click("tv_ok");
        assertEquals("余额不足", app.toast());
        // After the refusal the order stays unpaid (status 0), and nothing is taken from the
        // balance.
        assertEquals("0", detail(me, big).getString("status"));
        assertEquals("10000", balance(me, 0));
    }

    @Test
    public void ordersAreListedCancelledAndDeleted() throws Exception {
        String me = loginToField("13800000000");
        // One unpaid order of project 1 and one paid order of project 2.
        order(me, "1", "2", "1");
        pay(me, order(me, "2", "2", "2"), "30");
        app.click("iv_select").click("ll_order_record");
        assertEquals(PurchaseRecordActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));

        // Cancelling row 1, the unpaid project-1 order, hides its timer and releases its 2 × 10 of
        // power, so remaining goes from 4980 back to 5000.
        app.clickIn("rv_list", 1, "tv_tab1").click("tv_hint_confirm");
        assertEquals("订单已取消", app.toast());
        assertEquals("已取消", ((android.widget.TextView) app.row("rv_list", 1).findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(android.view.View.GONE, app.row("rv_list", 1).findViewById(R.id.ll_timer).getVisibility());
        assertEquals("5000", post("/ZET/field/getProjectInfo", "projectId", "1").getJSONObject("data").getString("hashleave"));

        // Deleting row 0 leaves a single row, the project-1 order.
        app.clickIn("rv_list", 0, "tv_tab1").click("tv_hint_confirm");
        assertEquals("订单已删除", app.toast());
        assertEquals(1, app.rows("rv_list"));
        assertEquals("ZEC一号矿场", ((android.widget.TextView) app.row("rv_list", 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void electricityFeeIsPaidForOwnedPower() throws Exception {
        String me = loginToField("13800000000");
        // Two paid orders make two entries in the power list.
        pay(me, order(me, "1", "2", "1"), "30");
        pay(me, order(me, "2", "2", "1"), "30");
        app.click("tv_power");
        assertEquals(2, app.rows("rv_list"));

        app.clickIn("rv_list", 1, "tv_pay_fee");
        assertEquals(RechargeFeeActivity.class, app.top().getClass());
        app.click("btn_tab2");
        // The total is shown with eight decimal places.
        assertEquals("60.00000000USDT", app.text("tv_total_amount"));
        app.click("tv_pay").type("et_pwd", "123456").click("tv_ok");

        assertEquals("电费缴纳成功", app.toast());
        JSONObject power = post("/ZET/field/getUserInvestList", "accountId", me, "start", "0", "limit", "10").getJSONObject("data");
        // InvestList index 1 is the entry paid for here, and its electricity days reach 90.
        assertEquals("90", power.getJSONArray("InvestList").getJSONObject(1).getString("energyDay"));
        assertEquals("9245", balance(me, 0));
    }

    @Test
    public void electricityFeeChecksDaysAndPassword() throws Exception {
        String me = loginToField("13800000000");
        pay(me, order(me, "1", "2", "1"), "0");
        app.click("tv_power").clickIn("rv_list", 0, "tv_pay_fee");

        // 29 days is refused; the bound is 30, as for orders.
        app.type("et_day", "29").click("tv_pay");
        assertEquals("请输入电费缴纳天数(≥30）", app.toast());

        app.type("et_day", "30").click("tv_pay").click("tv_ok");
        assertEquals("请输入支付密码", app.toast());

        app.type("et_pwd", "000000").click("tv_ok");
        assertEquals("交易密码错误", app.toast());
        // A wrong password keeps the fee screen open.
        assertEquals(RechargeFeeActivity.class, app.top().getClass());
    }

    @Test
    public void feeOrdersListEveryElectricityPayment() throws Exception {
        String me = loginToField("13800000000");
        pay(me, order(me, "1", "2", "1"), "30");
        // The second payment covers 60 days and is the newest row.
        pay(me, order(me, "2", "2", "2"), "60");
        app.click("tv_power").click("tv_order");

        assertEquals(FeeOrderActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        android.view.View newest = app.row("rv_list", 0);
        assertEquals("电费天数：60天", ((android.widget.TextView) newest.findViewById(R.id.tg_price)).getText().toString());
        assertEquals("60ZET", ((android.widget.TextView) newest.findViewById(R.id.tv_coin_amount)).getText().toString());
    }

    @Test
    public void earningsAndMinersShow() throws Exception {
        String me = loginToField("13800000000");
        pay(me, order(me, "1", "2", "1"), "30");
        app.click("tv_profit");
        // 34 matches the seed's earnings total shown on the Mine tab.
        assertEquals("34", app.text("tv_earnall"));
        assertEquals("30", app.text("tv_paid"));
        assertEquals(3, app.rows("rv_list"));

        app.click("iv_miner");
        assertEquals(3, app.rows("rv_list"));
        // Row 2 is a miner whose state reads 故障, and its repair button only shows the not-yet-open
        // toast.
        app.clickItem("rv_list", 2);
        assertEquals(MinerDetailActivity.class, app.top().getClass());
        assertEquals("故障", app.text("tv_state"));
        app.click("tv_guzhang");
        assertEquals("暂未开放", app.toast());
    }

    @Test
    public void teamAndReferralRewardsShow() throws Exception {
        // Registers two friends, the first with the seed's invite code 888888 and the second with
        // code 100001, each after requesting a code that backend.lastCode reads back.
        for (String[] friend : new String[][]{{"13911110001", "888888"}, {"13911110002", "100001"}}) {
            post("/ZET/sendCode/send", "phone", friend[0], "type", "0");
            post("/ZET/account/register", "phone", friend[0], "pwd", "a123456", "promoCode", friend[1],
                    "phonecode", backend.lastCode(friend[0]));
        }
        // A seed member account places and pays two orders, and these produce the referral rewards
        // checked below.
        String member = userid("13800000001");
        pay(member, order(member, "1", "2", "1"), "30");
        pay(member, order(member, "2", "2", "2"), "30");
        loginToField("13800000000");

        app.click("iv_select").click("ll_publish");
        assertEquals(MyTeamActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        // The team counts 3 people with 2 direct rows; row 0 opens a second level of one member.
        assertEquals("3", app.text("tv_teamNum"));
        assertEquals("20", app.text("tv_pushRewardUSDT"));
        assertEquals("25", app.text("tv_pushRewardZET"));
        assertEquals("矿机总算力  30ksol/s", app.text("tv_totalHashRate"));

        app.clickItem("rv_list", 0);
        assertEquals(SecondLevelTeamActivity.class, app.top().getClass());
        assertEquals(1, app.rows("rv_list"));

        app.back().click("tv_record");
        assertEquals(ZetProfitActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        // The reward record lists two rows, the newest for 25 ZET, matching the ZET reward total.
        assertEquals("25ZET", ((android.widget.TextView) app.row("rv_list", 0).findViewById(R.id.tv_earn)).getText().toString());
    }

    @Test
    public void zecWalletOpens() throws Exception {
        loginToField("13800000000");
        app.click("ll_zec");

        assertEquals(ZeroCurrencyActivity.class, app.top().getClass());
        // The wallet screen has filled its layout with at least one child.
        assertTrue(app.<android.widget.LinearLayout>view("layout").getChildCount() > 0);
    }
}
