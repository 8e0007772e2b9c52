/*
 * Drives the cloud-power screens end to end through the app helper. Each test logs in on the real
 * login screen, opens CloudPowerActivity directly, and then buys, lists, redeems or lets backend
 * time run on orders. The private helpers build on each other: openCloud must run first, list lays
 * out a tab's RecyclerView so its rows can be tapped, and buy uses list to open a project and pay
 * for it. ZET balances are read as BigDecimal before buying, so later checks compare exact
 * differences.
 */
package cn.miratix.app;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import cn.miratix.app.ui.first.activity.CloudOrderDetailActivity;
import cn.miratix.app.ui.first.activity.CloudPowerActivity;
import cn.miratix.app.ui.first.activity.CloudPowerDetailActivity;
import cn.miratix.app.ui.first.activity.CloudPowerDetailActivity1;
import cn.miratix.app.ui.first.activity.CloudPowerOrderRecordActivity;
import cn.miratix.app.ui.first.activity.CloudPowerOrderRecordDetailActivity;
import cn.miratix.app.ui.first.activity.MyPledgeActivity;

import static org.junit.Assert.assertEquals;

/**
 * Cloud power. Nothing in the app opens CloudPowerActivity (the home's 云算力 only says
 * 暂未开放), so each test logs in and starts it as a caller would.
 */
public class CloudPowerTest extends AppTest {

    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, as a long; backend.passTime takes
     * multiples of it.
     */
    private static final long DAY = 24 * 3600 * 1000L;


    private void openCloud() {
        app.launch().waitFor(2500);
        app.type("et_login_phone", "13800000000").type("et_login_pwd", "a123456").click("tv_login");
        // Polls every 200 ms, at most 50 times (about 10 s), until MainActivity is on top; if it
        // never shows, the loop simply ends and the intent below is sent anyway.
        for (int i = 0; i < 50 && !(app.top() instanceof MainActivity); i++) {
            app.waitFor(200);
        }
        app.open(new Intent(RuntimeEnvironment.getApplication(), CloudPowerActivity.class));
    }

    /** The list of tab page (0 电费宝, 1 租赁), laid out. */
    private RecyclerView list(int page) {
        ViewPager pager = app.view("viewPager");
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_list);
        // Measures at an exact 1080 px width and at most 20000 px of height, then lays out at that
        // size, so rows within that height get view holders; findViewHolderForAdapterPosition
        // returns null for rows that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Buys the project of row on tab page, adding adds shares to the minimum, with the trade password. */
    private void buy(int page, int row, int adds, String pwd) {
        // The row must be opened and pending work settled before tv_buy is tapped. buy asserts the
        // order screen is on top before adding shares, then enters pwd and confirms, leaving
        // whatever screen the payment result leads to.
        list(page).findViewHolderForAdapterPosition(row).itemView.performClick();
        app.settle();
        app.click("tv_buy");
        assertEquals(CloudOrderDetailActivity.class, app.top().getClass());
        for (int i = 0; i < adds; i++) {
            app.click("tv_add");
        }
        app.click("tv_pay");
        app.type("et_pwd", pwd).click("tv_ok");
    }

    private String rowText(String list, int position, String id) {
        return ((TextView) app.row(list, position).findViewById(app.top().getResources()
                .getIdentifier(id, "id", app.top().getPackageName()))).getText().toString();
    }

    @Test
    public void buysPledgeAndRentalPower() {
        openCloud();
        // Tab 0 holds five projects; rows 0 to 3 are used across these tests.
        assertEquals(5, list(0).getAdapter().getItemCount());
        // Balance before buying, kept to compare the exact amount taken at the end.
        BigDecimal zet = new BigDecimal(app.text("tv_ye"));

        list(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        assertEquals(CloudPowerDetailActivity.class, app.top().getClass());
        assertEquals("剩余额度：1000份", app.text("tv_surplus"));
        app.click("tv_buy");
        app.click("tv_add").click("tv_add");
        // Row 0's minimum is 1 share: two adds give 3, and 3 shares cost 300 ZET, so each share is
        // 100.
        assertEquals("3", app.text("tv_number"));
        assertEquals("300ZET", app.text("tv_total_amount"));
        app.click("tv_pay");
        app.type("et_pwd", "123456").click("tv_ok");
        assertEquals("购买成功", app.toast());
        assertEquals(CloudPowerDetailActivity.class, app.top().getClass());
        app.back();

        app.clickText("租赁产品");
        // On the rental tab the balance label switches to ZEC, so the rental purchase below does
        // not move the ZET balance checked at the end.
        assertEquals("账户余额(ZEC)", app.text("tv_ye_name"));
        list(1).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        assertEquals(CloudPowerDetailActivity1.class, app.top().getClass());
        app.click("tv_buy").click("tv_add").click("tv_pay");
        app.type("et_pwd", "123456").click("tv_ok");
        assertEquals("购买成功", app.toast());
        app.back();

        app.clickText("电费宝产品");
        // Only the 300 ZET pledge comes out of the ZET balance, and total spending shows just that
        // 300.
        assertEquals(zet.subtract(new BigDecimal("300")), new BigDecimal(app.text("tv_ye")));
        assertEquals("300", app.text("tv_totalExpend"));
    }

    @Test
    public void ordersAreListedAndAPledgeIsRedeemed() {
        openCloud();
        BigDecimal zet = new BigDecimal(app.text("tv_ye"));
        // Row 0 at its minimum is 1 share, or 100 ZET. Row 1 with one add is 3 shares for 1500
        // ZET, so its minimum is 2 at 500 each. In all, 1600 ZET is spent.
        buy(0, 0, 0, "123456");
        app.back();
        buy(0, 1, 1, "123456");
        app.back();

        app.clickText("我的订单");
        assertEquals(CloudPowerOrderRecordActivity.class, app.top().getClass());
        // Newest order first, so row 0 is the row-1 project bought second.
        assertEquals(2, app.rows("rv_list"));
        assertEquals("电费宝二号", rowText("rv_list", 0, "tv_name"));
        assertEquals("3份", rowText("rv_list", 0, "tv_quantity"));
        assertEquals("1500", rowText("rv_list", 0, "tv_pay"));
        assertEquals("待收益", rowText("rv_list", 0, "tv_status"));
        app.clickItem("rv_list", 0);
        assertEquals(CloudPowerOrderRecordDetailActivity.class, app.top().getClass());
        assertEquals("待收益", app.text("tv_status"));

        // Redeeming the 1500 order returns 1425, which is 95%. The net spend is 1600 − 1425 = 175,
        // and total spending drops to the 100 of the order left standing.
        app.clickText("赎回");
        app.click("tv_publish");
        assertEquals("赎回成功，退还1425ZET", app.toast());
        assertEquals(CloudPowerOrderRecordActivity.class, app.top().getClass());
        app.back().back();
        // Reopened so the balance and totals are read fresh from the backend.
        app.open(new Intent(RuntimeEnvironment.getApplication(), CloudPowerActivity.class));
        assertEquals(zet.subtract(new BigDecimal("175")), new BigDecimal(app.text("tv_ye")));
        assertEquals("100", app.text("tv_totalExpend"));
        app.clickText("我的订单");
        assertEquals("已赎回", rowText("rv_list", 0, "tv_status"));
        assertEquals("待收益", rowText("rv_list", 1, "tv_status"));
    }

    @Test
    public void pledgesAndEarningsAreListed() {
        openCloud();
        // Row 0 with one add is 2 shares (200 ZET). Row 1 at its minimum is 2 shares (1000 ZET).
        buy(0, 0, 1, "123456");
        app.back();
        buy(0, 1, 0, "123456");
        app.back();
        // Three days let the backend credit earnings to both pledges before the lists are read.
        backend.passTime(3 * DAY);

        app.click("ll_pledge");
        assertEquals(MyPledgeActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        assertEquals("电费宝二号", rowText("rv_list", 0, "tv_projectName"));
        assertEquals("1000", rowText("rv_list", 0, "tv_pay"));
        // 1000 ZET is shown as ≈3600 CNY, a rate of 3.6 per ZET.
        assertEquals("≈3600CNY", rowText("rv_list", 0, "tv_payCNY"));
        app.back();

        app.click("ll_profit");
        assertEquals(2, app.rows("rv_list"));
        assertEquals("电费宝一号", rowText("rv_list", 0, "tv_projectName"));
        assertEquals("0.02", rowText("rv_list", 0, "tv_pay"));
        assertEquals("≈4.32CNY", rowText("rv_list", 0, "tv_payCNY"));
        app.back();

        app.clickText("我的订单");
        // Row 1, the first order placed, now reads 收益中 instead of 待收益, and its detail lists two
        // rows.
        app.clickItem("rv_list", 1);
        assertEquals("收益中", app.text("tv_status"));
        assertEquals(2, app.rows("rv_list"));
    }

    @Test
    public void purchasesOverTheLimitOrWithAWrongPasswordAreRefused() {
        openCloud();
        // Even row 2's minimum purchase exceeds its limit, so paying with no adds is refused.
        list(0).findViewHolderForAdapterPosition(2).itemView.performClick();
        app.settle();
        app.click("tv_buy").click("tv_pay");
        assertEquals("超过限额，不能下单", app.toast());
        app.back().back();

        // A wrong trade password keeps the order screen open; two backs return to the project
        // list.
        buy(0, 0, 0, "654321");
        assertEquals("交易密码错误", app.toast());
        assertEquals(CloudOrderDetailActivity.class, app.top().getClass());
        app.back().back();

        // Row 3 does not open a detail screen, and the project list stays on top.
        list(0).findViewHolderForAdapterPosition(3).itemView.performClick();
        app.settle();
        assertEquals(CloudPowerActivity.class, app.top().getClass());
    }

    @Test
    public void aPledgeReturnsItsPrincipalWhenItsPeriodEnds() {
        openCloud();
        BigDecimal zet = new BigDecimal(app.text("tv_ye"));
        buy(0, 0, 0, "123456");
        app.back();
        // 92 days carry the 1-share pledge past the end of its period.
        backend.passTime(92 * DAY);

        app.clickText("我的订单");
        assertEquals("已完成", rowText("rv_list", 0, "tv_status"));
        app.clickItem("rv_list", 0);
        // After that span, the order detail lists ten rows.
        assertEquals(10, app.rows("rv_list"));
        app.clickText("赎回");
        app.click("tv_publish");
        // A finished order cannot be redeemed, so the balance is left as the period-end return set
        // it.
        assertEquals("该订单已完成", app.toast());
        app.back().back().back();
        app.open(new Intent(RuntimeEnvironment.getApplication(), CloudPowerActivity.class));
        // The principal is back: the balance equals the one read before buying, while earnings
        // total about 0.9.
        assertEquals(zet, new BigDecimal(app.text("tv_ye")));
        assertEquals("≈0.9", app.text("tv_totalEarn"));
    }
}
