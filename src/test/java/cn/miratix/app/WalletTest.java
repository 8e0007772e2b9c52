package cn.miratix.app;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.miratix.app.ui.Fifth.activity.AddAddressActivity;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.Fifth.activity.CarryCurencyActivity;
import cn.miratix.app.ui.Fifth.activity.CarryCurencyActivity2;
import cn.miratix.app.ui.Fifth.activity.CoinageActivity2;
import cn.miratix.app.ui.Fifth.activity.CoinageRecordActivity;
import cn.miratix.app.ui.Fifth.activity.FinancialRecordDetailActivity;
import cn.miratix.app.ui.Fifth.activity.InterchangeHistoryActivity;
import cn.miratix.app.ui.Fifth.activity.RotationActivity;
import cn.miratix.app.ui.Fifth.activity.RotationActivity2;
import cn.miratix.app.ui.Fifth.activity.RotationRecordActivity;
import cn.miratix.app.ui.Fifth.activity.SelectAddressActivity;
import cn.miratix.app.ui.Fifth.activity.StationInterchangeActivity;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountActivity;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountListActivity;
import cn.miratix.app.ui.Fifth.activity.UnitActivity;
import cn.miratix.app.ui.first.activity.SurplusCurrencyActivity;
import cn.miratix.app.ui.first.activity.TurnCurrencyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balances and records, deposit, withdrawal, addresses, transfers (seed account: USDT 1000, ZET 500 in custody). */
public class WalletTest extends AppTest {

    /** Logs the seed account in on the log-in screen and opens the 我的 tab. */
    private void toMeTab() {
        app.launch().waitFor(2500);
        app.type("et_login_phone", "13800000003").type("et_login_pwd", "a123456").click("tv_login");
        // Login answers asynchronously, so the looper is settled up to 20 times until MainActivity
        // is on top; the tab click below assumes it got there.
        for (int i = 0; i < 20 && !(app.top() instanceof MainActivity); i++) {
            app.settle();
        }
        app.click("btn_main_tab5");
    }

    /** 我的 → 托管账户 → the USDT row: its records. */
    private void toCustodyUsdt() {
        toMeTab();
        // Row 0 of the custody list is USDT, the coin the withdrawal tests start from with its
        // 1000 seed balance.
        app.click("ll_bb").clickItem("rv_list", 0);
        assertEquals(TrusteeshipAccountListActivity.class, app.top().getClass());
    }

    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void custodyCoinShowsBalanceRecordsAndDetail() {
        toMeTab();
        app.click("ll_bb");
        // every domain seeds this account: the total is its custody coins at their prices
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        // These prices must match the ones the screen uses; a coin the account holds that is
        // missing from this table would leave the expected total short.
        String[][] prices = {{"USDT", "1"}, {"ZET", "0.5"}, {"SZET", "0.8"}, {"BTC", "60000"}};
        for (String[] coin : prices) {
            total = total.add(new java.math.BigDecimal(backend.balanceOf("13800000003", "0", coin[0])).multiply(new java.math.BigDecimal(coin[1])));
        }
        // setScale(4) without a rounding mode throws ArithmeticException if the sum needs more
        // than four decimals; toPlainString avoids exponent form, so a sum of 1250 prints as
        // 1250.0000.
        assertEquals(total.setScale(4).toPlainString(), app.text("tv_totalUsdt"));
        app.clickItem("rv_list", 0);
        assertEquals(backend.balanceOf("13800000003", "0", "USDT"), app.text("tv_ye"));

        // A deposit of 50 and a transfer out of 30 leave the USDT row at 1000 + 50 − 30 = 1020.
        app.click("tv_coinage").type("et_quantity", "50").click("tv_carry");
        assertEquals("充币成功", app.toast());
        app.click("tv_rotation").type("et_quantity", "30").click("tv_rotation");
        assertEquals("划转成功", app.toast());

        assertEquals(TrusteeshipAccountListActivity.class, app.top().getClass());
        assertEquals("1020", app.text("tv_ye"));
        assertEquals(2, app.rows("rv_list"));
        // Row 0 is the newer record, the transfer, signed negative because it left the custody
        // account.
        assertEquals("-30", rowText(0, R.id.tv_quantity));
        assertEquals("划转", rowText(0, R.id.tv_type));

        // The time is read off the list first so the detail screen can be checked against the same
        // record.
        String listed = rowText(1, R.id.tv_time);
        app.clickItem("rv_list", 1);
        assertEquals(FinancialRecordDetailActivity.class, app.top().getClass());
        assertEquals("50USDT", app.text("tv_showquantity"));
        assertEquals(listed, app.text("tv_time"));
        app.back();

        // Filtering by 充币 (deposit) leaves only the deposit of 50.
        app.click("tv_select").clickText("充币");
        assertEquals(1, app.rows("rv_list"));
        assertEquals("50", rowText(0, R.id.tv_quantity));
    }

    private String rowText(int position, int id) {
        return ((android.widget.TextView) app.row("rv_list", position).findViewById(id)).getText().toString();
    }

    @Test
    public void tradeHallEntryOpensCustodyRecords() {
        toMeTab();
        // SelectAddWayDialog's 托管账户 entry passes type 1 (custody) to this screen.
        app.open(intent(TrusteeshipAccountActivity.class).putExtra("type", 1)).clickItem("rv_list", 0);

        assertTrue(app.screen().contains("托管账户"));
        assertEquals("1000", app.text("tv_ye"));
        assertTrue(app.view("tv_carry").isShown());
    }

    @Test
    public void depositCreditsCustodyAndIsListed() {
        toMeTab();
        app.click("tv_recharge");
        assertEquals("TQ5hUsdtDepositAddress0000000001", app.text("tv_address"));
        app.type("et_quantity", "100").click("tv_carry");
        assertEquals("充币成功", app.toast());
        assertEquals(MainActivity.class, app.top().getClass());

        app.click("tv_recharge").click("ll_select").clickItem("listView", 1);
        assertEquals("0xZetDepositAddress000000000000002", app.text("tv_address"));
        // tv_save puts the shown address on the system clipboard, which the assertion reads back.
        app.click("tv_save");
        assertEquals("0xZetDepositAddress000000000000002", ((android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        app.type("et_quantity", "5").click("tv_carry");
        assertEquals("充币成功", app.toast());

        // Reopened, the screen is on USDT again, so this 20 goes to USDT: 1000 + 100 + 20 = 1120,
        // while ZET is 500 + 5 = 505.
        app.click("tv_recharge").type("et_quantity", "20").click("tv_carry");
        app.click("tv_recharge").clickText("充币记录");
        assertEquals(CoinageRecordActivity.class, app.top().getClass());
        // The 5 ZET deposit is not among the two rows, which hold the USDT deposits with the
        // newest, 20, first.
        assertEquals(2, app.rows("rv_list"));
        assertEquals("20.0", rowText(0, R.id.tv_quantity));
        assertEquals("100.0", rowText(1, R.id.tv_quantity));

        app.back().back().click("ll_bb");
        assertEquals("1120", rowText(0, R.id.tv_ye));
        assertEquals("505", rowText(1, R.id.tv_ye));
    }

    @Test
    public void depositNeedsAPositiveQuantity() {
        toMeTab();
        // An empty quantity and a zero are both caught on the screen, which stays on
        // CoinageActivity2.
        app.click("tv_recharge").click("tv_carry");
        assertEquals("请输入数量", app.toast());
        app.type("et_quantity", "0").click("tv_carry");
        assertEquals("请输入正确的数量", app.toast());
        assertEquals(CoinageActivity2.class, app.top().getClass());
    }

    @Test
    public void withdrawalTakesBalanceAndIsListed() {
        toCustodyUsdt();
        app.click("tv_carry");
        // USDT withdrawals carry a fee of 1, so asking for 600 shows 599 received and leaves 1000
        // − 600 = 400.
        assertEquals("1", app.text("tv_fee"));
        app.type("et_address", "TUserAddress1").type("et_quantity", "600");
        assertEquals("599", app.text("tv_realquantity"));
        app.click("tv_carry");
        assertEquals("提币成功", app.toast());
        assertEquals("400", app.text("tv_ye"));

        // et_all fills in the remaining 400; after the fee 399 arrives and the balance drops to 0.
        app.click("tv_carry").type("et_address", "TUserAddress2").click("et_all").click("tv_carry");
        assertEquals("0", app.text("tv_ye"));

        app.clickItem("rv_list", 0);
        assertTrue(app.screen().contains("提币详情"));
        assertEquals("TUserAddress2", app.text("tv_walleturl"));
        assertEquals("1USDT", app.text("tv_sxf"));
        assertEquals("399USDT", app.text("tv_realquantity"));
        app.back().click("tv_carry").clickText("提币记录");
        assertEquals(2, app.rows("rv_list"));
        // Records show the amount received after the fee, newest first, with one decimal place.
        assertEquals("399.0", rowText(0, R.id.tv_quantity));
        assertEquals("599.0", rowText(1, R.id.tv_quantity));
    }

    @Test
    public void withdrawalChecksAddressQuantityMinimumAndBalance() {
        toCustodyUsdt();
        // Each check stops at its own toast: address, then quantity, then the minimum of 10, then
        // the 1000 balance, which 5000 exceeds.
        app.click("tv_carry").click("tv_carry");
        assertEquals("输入或长按粘贴地址", app.toast());
        app.type("et_address", "TUserAddress1").click("tv_carry");
        assertEquals("请输入提币数量", app.toast());
        app.type("et_quantity", "5").click("tv_carry");
        assertEquals("最小提币数量10", app.toast());
        app.type("et_quantity", "5000").click("tv_carry");
        assertEquals("可用余额不足", app.toast());
        assertEquals(CarryCurencyActivity.class, app.top().getClass());
    }

    @Test
    public void withdrawalFromMeTabNeedsRealNameFirst() {
        toMeTab();
        // With no verified real name, the withdrawal entry opens AuthenticationActivity instead.
        app.click("tv_withdraw");
        assertEquals(AuthenticationActivity.class, app.top().getClass());
        app.type("et_name", "张三").type("et_card", "110101199001011234").type("et_bank_code", "6222020000000000")
                .type("et_bank", "工商银行").type("et_phone", "13800000003").click("tv_get_code");
        app.type("et_code", backend.lastCode("13800000003")).click("tv_confirm");
        assertEquals("认证成功", app.toast());

        // The 我的 tab reads the real name when it loads: start the app again.
        app.launch().waitFor(2500).click("btn_main_tab5").click("tv_withdraw");
        assertEquals(CarryCurencyActivity2.class, app.top().getClass());
        app.click("ll_select").clickItem("listView", 1);
        // ZET withdrawals carry a fee of 2, so withdrawing all 500 shows 498 received and leaves
        // the ZET row, position 1 in the custody list, at 0.
        assertEquals("2", app.text("tv_fee"));
        app.type("et_address", "0xUserZet").click("et_all");
        assertEquals("498", app.text("tv_realquantity"));
        app.click("tv_carry");
        assertEquals("提币成功", app.toast());
        app.click("ll_bb");
        assertEquals("0", rowText(1, R.id.tv_ye));
    }

    @Test
    public void savedAddressesAreOfferedWhenWithdrawing() {
        toCustodyUsdt();
        app.click("tv_carry").click("iv_address");
        assertEquals(SelectAddressActivity.class, app.top().getClass());
        // Saving with no address is refused before anything is stored.
        app.click("tv_add_address").click("tv_ok");
        assertEquals("请输入地址", app.toast());
        app.type("et_address", "TColdWallet").type("et_remark", "冷钱包").click("tv_ok");
        assertEquals("添加成功", app.toast());
        app.click("tv_add_address").type("et_address", "TExchange").type("et_remark", "交易所").click("tv_ok");

        assertEquals(SelectAddressActivity.class, app.top().getClass());
        // New addresses are appended, so TExchange, added second, is row 1; picking it returns to
        // the withdrawal screen with the address filled in.
        assertEquals(2, app.rows("rv_list"));
        assertEquals("交易所", rowText(1, R.id.tv_name));
        app.clickItem("rv_list", 1);
        assertEquals(CarryCurencyActivity.class, app.top().getClass());
        assertEquals("TExchange", app.text("et_address"));
    }

    @Test
    public void addressesAreKeptPerCoin() {
        toMeTab();
        // Custody row 1 is ZET; the address added there must not appear when the USDT row's
        // address list is opened.
        app.click("ll_bb").clickItem("rv_list", 1).click("tv_carry").click("iv_address");
        assertTrue(app.screen().contains("ZET地址"));
        app.click("tv_add_address").type("et_address", "0xZetWallet").click("tv_ok");
        assertEquals(1, app.rows("rv_list"));
        // Three backs leave the address list, the withdrawal screen and the ZET records, landing
        // on the custody list.
        app.back().back().back().clickItem("rv_list", 0).click("tv_carry").click("iv_address");
        assertTrue(app.screen().contains("USDT地址"));
        assertFalse(app.screen().contains("0xZetWallet"));
    }

    @Test
    public void transferMovesBetweenOwnAccountsAndIsListed() {
        toMeTab();
        app.click("tv_turn");
        // The transfer screen starts from custody USDT with 1000 available; moving 300 leaves
        // custody at 700.
        assertEquals("可用1000USDT", app.text("tv_available"));
        app.type("et_quantity", "300").click("tv_rotation");
        assertEquals("划转成功", app.toast());

        // With the fiat account as the source, 500 is available: the 300 just moved in plus the
        // 200 it already held.
        app.click("tv_turn").click("tv_tg").click("tv_fb_acount");
        assertEquals("可用500USDT", app.text("tv_available"));
        app.click("tv_fb").click("tv_tg_acount").type("et_quantity", "100").click("tv_rotation");
        assertEquals("划转成功", app.toast());

        app.click("ll_fb");
        // Moving 100 from fiat back to custody leaves the fiat USDT row at 500 − 100 = 400.
        assertEquals("400", rowText(0, R.id.tv_ye));
        app.back().click("tv_turn").clickText("划转记录");
        assertEquals(RotationRecordActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        assertEquals("法币转托管", rowText(0, R.id.tv_state));
        assertEquals("100.0", rowText(0, R.id.tv_quantity));
        // Filtering by the custody account leaves only the first transfer, 300.
        app.click("tv_select").click("tv_tg_acount");
        assertEquals(1, app.rows("rv_list"));
        assertEquals("300.0", rowText(0, R.id.tv_quantity));
    }

    @Test
    public void mineAccountTransfersToCustodyOnly() {
        toMeTab();
        app.click("ll_kc").clickItem("rv_list", 1).click("tv_rotation");
        assertEquals(RotationActivity.class, app.top().getClass());
        app.click("tv_tg");
        assertEquals("矿场账户不能筛选", app.toast());
        java.math.BigDecimal before = new java.math.BigDecimal(backend.balanceOf("13800000003", "2", "ZET"));
        app.click("tv_fb").click("tv_fb_acount").type("et_quantity", "40").click("tv_rotation");
        assertEquals("不支持该账户之间划转", app.toast());
        assertEquals(before.toPlainString(), backend.balanceOf("13800000003", "2", "ZET"));
        // The 40 typed earlier is still in the field, so this transfer moves 40 and the shown
        // balance drops by 40.
        app.click("tv_fb").click("tv_tg_acount").click("tv_rotation");
        assertEquals("划转成功", app.toast());
        assertEquals(before.subtract(new java.math.BigDecimal(40)).toPlainString(), app.text("tv_ye"));
    }

    @Test
    public void transferChecksAccountsQuantityAndBalance() {
        toMeTab();
        // Source and target both end up on custody, so the transfer is refused; each later check
        // stops at its own toast, the last for a quantity above the 1000 balance.
        app.click("tv_turn").click("tv_fb").click("tv_tg_acount").click("tv_rotation");
        assertEquals("划转账户不能一样", app.toast());
        app.click("tv_fb").click("tv_fb_acount").click("tv_rotation");
        assertEquals("请输入划转数量", app.toast());
        app.type("et_quantity", "0").click("tv_rotation");
        assertEquals("划转数量大于0", app.toast());
        app.type("et_quantity", "1001").click("tv_rotation");
        assertEquals("可用余额不足", app.toast());
        assertEquals(RotationActivity2.class, app.top().getClass());
    }

    // Screens nothing reaches; each test is what its code does.

    @Test
    public void transferToAnotherUserChecksFieldsThenAsksForTradePassword() {
        app.open(intent(StationInterchangeActivity.class)).click("tv_ok");
        assertEquals("请输入对方账户", app.toast());
        app.type("et_account", "100001").click("tv_ok");
        // The expected toast keeps the trailing newline that is part of the screen's message.
        assertEquals("请输入转出数量\n", app.toast());
        app.type("et_count", "10").click("tv_ok");
        assertTrue(app.view("et_pwd").isShown());
        // The dialog's submit is empty: the password closes it and nothing is sent.
        app.type("et_pwd", "123456").click("tv_ok");
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(StationInterchangeActivity.class, app.top().getClass());

        app.clickText("互转记录");
        assertEquals(InterchangeHistoryActivity.class, app.top().getClass());
        // The five rows are there although no transfer was sent.
        assertEquals(5, app.rows("rv_list"));
    }

    @Test
    public void pricingUnitPickMarksOneRow() {
        app.open(intent(UnitActivity.class));
        assertEquals(6, app.rows("rv_list"));
        // Row 0 starts marked; a click on ll_select inside row 3 moves the mark there and clears
        // row 0.
        assertEquals(R.drawable.my_set_selecte, mark(0));
        app.clickIn("rv_list", 3, "ll_select");
        assertEquals(R.drawable.my_set_selecte, mark(3));
        assertEquals(R.drawable.my_set_uncheck, mark(0));
    }

    /**
     * Robolectric's getCreatedFromResId returns the resource id a drawable was loaded from, so the
     * check image can be compared with R.drawable constants.
     */
    private int mark(int position) {
        ImageView v = app.row("rv_list", position).findViewById(R.id.iv_select);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void surplusBalanceOpensTheTransferOutScreen() {
        // tv_out and tv_in both open TurnCurrencyActivity, and after tv_in the screen still shows
        // 转出 (transfer out).
        app.open(intent(SurplusCurrencyActivity.class)).click("tv_out");
        assertEquals(TurnCurrencyActivity.class, app.top().getClass());
        app.back().click("tv_in");
        assertEquals(TurnCurrencyActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("转出"));
    }
}
