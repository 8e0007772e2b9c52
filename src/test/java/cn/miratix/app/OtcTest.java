/*
 * Drives the app's peer-to-peer SZET trade hall against a test backend with two seeded accounts:
 * the buyer posts buy orders and the seller sells into them. Later steps (payment, cancellation,
 * release, appeal) start from the state the earlier helpers leave behind. hall() logs in afresh
 * and opens the hall. post() and sold() create orders, and orders() and pay() move a purchase
 * forward. Tests check the top screen, toasts and row texts. They also read the backend's custody
 * pairs, where the first figure drops and the second rises by the amount locked, e.g. the seller's
 * 2990 SZET becomes 2890/100 after selling 100.
 */
package cn.miratix.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Balances;
import cn.miratix.app.ui.first.activity.AppealActivity1;
import cn.miratix.app.ui.first.activity.OtcPleasePayActivity;
import cn.miratix.app.ui.first.activity.OtcStayReleaseActivity;
import cn.miratix.app.ui.fourth.activity.BbOrderActivity;
import cn.miratix.app.ui.fourth.activity.OtcSellOrderDetailActivity;
import cn.miratix.app.utils.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trade hall (tab 3, 交易大厅): buy orders, the purchases sold into them, and their states. */
public class OtcTest extends AppTest {

    /** Seed accounts: the buyer's hall is active; the seller's is activated on first visit. */
    private static final String BUYER = "13800000004", SELLER = "13800000005";
    /**
     * Whether the seller's activation dialog has been confirmed in this test. JUnit builds a new
     * instance for each test method, so it starts false every time, and the first hall(SELLER)
     * goes through the dialog, which takes 10 SZET.
     */
    private boolean sellerActive;

    /** Logs in through the log-in screen, as after a log-out. */
    private void login(String phone) {
        // Closes the open screens so the relaunch below starts from the splash instead of stacking
        // on the previous user's screens.
        app.closeAll();
        // Clearing the stored log-in flag makes the splash route to the log-in screen rather than
        // the main screen, so switching between BUYER and SELLER really changes the user.
        SpUtils.putData(RuntimeEnvironment.getApplication(), "is_login", false);
        // Replaces the driver whose screens were just closed.
        app = new AppDriver();
        // The 2500 ms wait lets the splash hand over to the log-in screen before the fields are
        // typed.
        app.launch().waitFor(2500);
        app.type("et_login_phone", phone).type("et_login_pwd", "a123456").click("tv_login");
        // Gives the log-in answer time to arrive and the main screen time to open before the
        // caller clicks on.
        app.waitFor(500);
    }

    /** Logs in and opens tab 3's trade hall. */
    private void hall(String phone) {
        login(phone);
        // Inside tab 3, btn_tab1 is the trade hall; when activation is refused the screen stays on
        // btn_tab2, the quick-trade page.
        app.click("btn_main_tab3").click("btn_tab1");
        // Only the seller sees the activation dialog here, and only on its first visit in a test;
        // confirming it turns 3000 SZET into 2990.
        if (SELLER.equals(phone) && !sellerActive) {
            app.click("tv_hint_confirm");
            sellerActive = true;
        }
    }

    /**
     * Fills the trade-password dialog and submits. Every order action in this class ends in this
     * dialog, and a wrong value is refused with 交易密码错误.
     */
    private void password(String pwd) {
        app.type("et_pwd", pwd).click("tv_ok");
    }

    /** Ticks the "I am sure" box of an order dialog and confirms. */
    private void confirm() {
        app.click("cb_check").click("tv_hint_confirm");
    }

    /** 一键挂单 on page 我要买: price, the quantity grade in that row (0: 100, 1: 200, 3: 1000). */
    private void post(String price, int grade) {
        // ll_number opens the quantity picker and grade indexes its rows, so post("0.80", 1) posts
        // a 200 SZET order at 0.80, which costs 200 × 0.80 = 160 USDT once paid.
        app.type("et_price", price).click("ll_number").clickItem("rv_list", grade).click("ll_buy");
        // All posts use the seeded trade password; the wrong-password path is covered in
        // buyOrderNeedsPriceInRangeQuantityBoundMethodAndPassword.
        password("123456");
    }

    /**
     * Page 1 of the hall's pager lists other users' buy orders, each with a tv_sell button.
     * settle() lets that page load its list before rows are read.
     */
    private void toSellPage() {
        ((ViewPager) app.view("viewPager")).setCurrentItem(1);
        app.settle();
    }

    /** The buyer posts a buy order of 200 at each price; the seller sells into each. */
    private void sold(String... prices) {
        hall(BUYER);
        for (String price : prices) {
            post(price, 1);
        }
        // Logging in as the seller activates its hall on first use, so the seller starts these
        // trades with 2990 SZET.
        hall(SELLER);
        toSellPage();
        // Always sells into row 0 and then goes back from the sale's detail screen. Each sale
        // removes that row (sellsToBuyOrder goes from 2 rows to 1), so the loop walks through all
        // posted orders, newest first.
        for (int i = 0; i < prices.length; i++) {
            app.clickIn("rv_list", 0, "tv_sell");
            password("123456");
            app.back();
        }
    }

    /** 我的订单 of that user. */
    private void orders(String phone) {
        hall(phone);
        app.click("tv_order");
    }

    /**
     * Selects a tab of the order list's TabLayout directly and settles. Tests use position 1 after
     * a cancellation and position 2 for appealed orders.
     */
    private void tab(int position) {
        ((TabLayout) app.view("tabLayout")).getTabAt(position).select();
        app.settle();
    }

    /** The buyer opens the purchase from 我的订单 and confirms the payment (USDT, the first method). */
    private void pay() {
        orders(BUYER);
        // Row 0 is the purchase that sold() just created for BUYER.
        app.clickItem("rv_list", 0);
        // ll_paid starts the payment confirmation, which needs the tick, the confirm tap and then
        // the trade password, in that order.
        app.click("ll_paid");
        confirm();
        password("123456");
    }

    private String rowText(String list, int position, int id) {
        // For views whose ids repeat in every row, the lookup is limited to the one row.
        return ((TextView) app.row(list, position).findViewById(id)).getText().toString();
    }

    /** Picks a picture from the album: the placeholder cell, 从相册选择, and the album's answer. */
    private void picture() throws IOException {
        // The last grid cell is the add placeholder, so rows minus one reaches it however many
        // pictures are already in.
        app.clickIn("gv_img", app.rows("gv_img") - 1, "iv_image");
        // The chooser's option is found by its text in the latest dialog's view tree, using the
        // search helper below.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        // Writes a real 40 by 40 PNG into the cache, so the appeal screen has a readable file to
        // show and upload.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the top screen's album pick request with RESULT_OK and the file's URI, as the
        // system picker would. settle() lets the screen add the picture.
        shadowOf(app.top()).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
    }

    /**
     * Depth-first search from v for a TextView whose text equals text. A match returns its
     * performClick() result. A parent only stops at a child that reports true, so a match whose
     * click returns false lets the search go on to later siblings.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void activatesTradeHall() {
        // Uses login() and direct clicks rather than hall(), so the activation dialog is still
        // open to be checked.
        login(SELLER);
        app.click("btn_main_tab3").click("btn_tab1");
        assertEquals("激活交易大厅功能需要消耗10 SZET，确定开启吗？", app.text("tv_hint_message"));

        app.click("tv_hint_confirm");

        // 3000 SZET minus the 10 SZET activation fee leaves 2990, with nothing held.
        assertEquals("激活成功", app.toast());
        assertEquals("我的挂单", app.text("tv_title"));
        assertEquals("2990/0", Balances.custody(backend, SELLER, "SZET"));
    }

    @Test
    public void activationWithoutCoinsStaysOnQuickTrade() {
        // This seeded account holds too little SZET to pay for activation.
        login("13800000003");
        app.click("btn_main_tab3").click("btn_tab1").click("tv_hint_confirm");

        assertEquals("SZET余额不足，无法激活", app.toast());
        // After the refusal the quick-trade tab stays checked.
        assertTrue(app.<android.widget.RadioButton>view("btn_tab2").isChecked());
    }

    @Test
    public void postsBuyOrders() {
        hall(BUYER);
        post("0.80", 1);
        assertEquals("挂单成功", app.toast());
        post("0.85", 0);

        // Newest first: row 0 is the 100 order at 0.85 and row 1 the 200 order at 0.80. 200 × 0.80
        // = 160, and the page shows that order as ￥1152.00.
        assertEquals(2, app.rows("rv_list"));
        assertEquals("交易:100 SZET", rowText("rv_list", 0, R.id.tv_trade_number));
        assertEquals("需付:￥1152.00 CNY", rowText("rv_list", 1, R.id.tv_price));
    }

    @Test
    public void buyOrderNeedsPriceInRangeQuantityBoundMethodAndPassword() {
        hall(BUYER);
        app.click("ll_buy");
        assertEquals("请输入参考市价", app.toast());
        // 0.95 is outside the allowed price range, while 0.80 is inside it.
        app.type("et_price", "0.95").click("ll_buy");
        assertEquals("今日参考价不在范围内", app.toast());
        app.type("et_price", "0.80").click("ll_buy");
        assertEquals("请选择购买数量", app.toast());
        // Ticking cb_ali with no bound account is refused, and the box is unticked again.
        app.click("cb_ali");
        assertEquals("未绑定支付宝", app.toast());
        assertFalse(app.<android.widget.CheckBox>view("cb_ali").isChecked());

        app.click("ll_number").clickItem("rv_list", 0).click("ll_buy");
        // A wrong trade password creates no order; the list is still empty until the right one is
        // given.
        password("654321");

        assertEquals("交易密码错误", app.toast());
        // The picked quantity survives the refusal, so only the password is asked again.
        app.click("ll_buy");
        password("123456");
        assertEquals(1, app.rows("rv_list"));
    }

    @Test
    public void cancelsBuyOrder() {
        hall(BUYER);
        post("0.80", 1);
        post("0.85", 0);

        // On the buyer's own page a row's tv_sell withdraws the order. Row 0 is the newer 100
        // order, so the 200 order remains.
        app.clickIn("rv_list", 0, "tv_sell");
        password("123456");

        assertEquals("撤单成功", app.toast());
        assertEquals(1, app.rows("rv_list"));
        assertEquals("交易:200 SZET", rowText("rv_list", 0, R.id.tv_trade_number));
    }

    @Test
    public void sellsToBuyOrder() {
        hall(BUYER);
        post("0.80", 1);
        post("0.85", 0);
        hall(SELLER);
        toSellPage();
        // The seller's sell page lists both of the buyer's orders.
        assertEquals(2, app.rows("rv_list"));

        app.clickIn("rv_list", 0, "tv_sell");
        password("123456");

        assertEquals("出售成功，等待买家付款", app.toast());
        assertEquals(OtcSellOrderDetailActivity.class, app.top().getClass());
        assertEquals("待付款", app.text("tv_orderstate"));
        assertEquals("100SZET", app.text("tv_quantity"));
        assertFalse(app.view("tv_fx").isEnabled());     // nothing to release before the payment
        // The 100 sold moves from the first figure to the second: 2990 becomes 2890/100.
        assertEquals("2890/100", Balances.custody(backend, SELLER, "SZET"));
        app.back();
        // The sold order leaves the sell page.
        assertEquals(1, app.rows("rv_list"));
    }

    @Test
    public void viewsMyOrders() {
        // Two purchases of 200 each, at 0.80 and at 0.85.
        sold("0.80", "0.85");

        orders(BUYER);

        assertEquals(2, app.rows("rv_list"));
        assertEquals("购买SZET", rowText("rv_list", 0, R.id.tv_title));
        assertEquals("待付款", rowText("rv_list", 0, R.id.tv_state));
        // 200 × 0.80 = 160 and 200 × 0.85 = 170; the amounts 1152.00 and 1224.00 are both 7.2
        // times those figures.
        assertEquals("1152.00", rowText("rv_list", 0, R.id.tv_amount));
        assertEquals("1224.00", rowText("rv_list", 1, R.id.tv_amount));
        app.clickItem("rv_list", 1);
        assertEquals(OtcPleasePayActivity.class, app.top().getClass());
        assertEquals("1224.00 CNY", app.text("tv_tranprice"));
        assertEquals("USDT", app.text("tv_pay_method"));
    }

    @Test
    public void confirmsPayment() {
        sold("0.80");

        pay();

        assertEquals("已确认付款，等待卖家放行", app.toast());
        assertEquals(OtcStayReleaseActivity.class, app.top().getClass());
        assertEquals("已付款，待放行", app.text("tv_orderstate"));
        // BUYER's 2000 USDT: paying locks 200 × 0.80 = 160, leaving 1840/160.
        assertEquals("1840/160", Balances.custody(backend, BUYER, "USDT"));
    }

    @Test
    public void paymentNeedsEnoughUsdt() {
        // Here the second account (500 USDT) buys 1000 at 0.80 from the first.
        hall(SELLER);
        // Grade 3 is 1000 SZET; at 0.80 that costs 800 USDT, more than the 500 held.
        post("0.80", 3);
        hall(BUYER);
        toSellPage();
        app.clickIn("rv_list", 0, "tv_sell");
        password("123456");
        // In this test the purchase belongs to SELLER, so its order list is opened.
        orders(SELLER);
        app.clickItem("rv_list", 0);
        app.click("ll_paid");
        confirm();
        password("123456");

        assertEquals("托管账户USDT余额不足", app.toast());
        assertEquals(OtcPleasePayActivity.class, app.top().getClass());
        // After the refusal nothing of the 500 is held.
        assertEquals("500/0", Balances.custody(backend, SELLER, "USDT"));
    }

    @Test
    public void cancelsPurchase() {
        sold("0.80");
        orders(BUYER);
        app.clickItem("rv_list", 0);

        // Before payment, the pay screen's tv_cancel cancels the purchase.
        app.click("tv_cancel");
        confirm();
        password("123456");

        assertEquals("订单已取消", app.toast());
        assertEquals(BbOrderActivity.class, app.top().getClass());
        // The 200 SZET held for the sale goes back to the seller: 2890/100 is undone to 2990/0.
        assertEquals("2990/0", Balances.custody(backend, SELLER, "SZET"));
        tab(1);
        // The cancelled purchase now appears under tab 1.
        assertEquals(1, app.rows("rv_list"));
    }

    @Test
    public void cancellingAfterUsdtPaymentReturnsBothSides() {
        sold("0.80");
        pay();

        // After payment, the waiting-for-release screen offers tv_cancel_order.
        app.click("tv_cancel_order");
        confirm();
        password("123456");

        assertEquals("订单已取消", app.toast());
        // Both locks are undone: the buyer's 160 USDT and the seller's 200 SZET.
        assertEquals("2000/0", Balances.custody(backend, BUYER, "USDT"));
        assertEquals("2990/0", Balances.custody(backend, SELLER, "SZET"));
    }

    @Test
    public void releasesCoins() {
        sold("0.80");
        pay();
        // The same trade seen from the seller's side is titled as a sale.
        orders(SELLER);
        assertEquals("出售SZET", rowText("rv_list", 0, R.id.tv_title));
        app.clickItem("rv_list", 0);
        assertEquals(OtcSellOrderDetailActivity.class, app.top().getClass());

        // On the seller's detail screen, ll_paid is the release button, behind the same tick,
        // confirm and password steps.
        app.click("ll_paid");
        confirm();
        password("123456");

        assertEquals("放行成功", app.toast());
        assertEquals(BbOrderActivity.class, app.top().getClass());
        // The buyer gains the 200 SZET (5200) and its 160 USDT leaves (1840). The seller loses 200
        // SZET (2990 to 2790) and gains 160 USDT (500 to 660).
        assertEquals("5200/0", Balances.custody(backend, BUYER, "SZET"));
        assertEquals("1840/0", Balances.custody(backend, BUYER, "USDT"));
        assertEquals("2790/0", Balances.custody(backend, SELLER, "SZET"));
        assertEquals("660/0", Balances.custody(backend, SELLER, "USDT"));
    }

    @Test
    public void appealsOrder() throws IOException {
        sold("0.80");
        pay();
        orders(SELLER);
        app.clickItem("rv_list", 0);
        app.click("tv_Appeal");
        assertEquals(AppealActivity1.class, app.top().getClass());

        // Picks the reason at listView row 1, then gives the text and two pictures.
        app.click("tv_select").clickItem("listView", 1);
        app.type("et_content", "买家称已付款，未收到款项");
        picture();
        picture();
        // Counts backend uploads just before commit, so the check below measures only this
        // appeal's pictures.
        int uploads = Balances.uploads(backend);
        app.click("tv_commit");

        assertEquals("申诉已提交", app.toast());
        // Each of the two pictures is uploaded once on commit.
        assertEquals(uploads + 2, Balances.uploads(backend));
        assertEquals(BbOrderActivity.class, app.top().getClass());
        tab(2);
        // Tab 2 of the order list shows the appealed order.
        assertEquals("申诉中", rowText("rv_list", 0, R.id.tv_state));
    }

    @Test
    public void appealNeedsReasonTextAndPicture() throws IOException {
        // No pay() here, so the purchase is still unpaid.
        sold("0.80");
        orders(SELLER);
        app.clickItem("rv_list", 0);
        app.click("tv_Appeal");

        // The checks run in this order: reason, then text, then picture. Each blocked commit stays
        // on the appeal screen.
        app.click("tv_commit");
        assertEquals("请选择申诉理由", app.toast());
        app.click("tv_select").clickItem("listView", 0).click("tv_commit");
        assertEquals("请输入申诉理由", app.toast());
        app.type("et_content", "买家未付款").click("tv_commit");
        assertEquals("请上传图片", app.toast());
        assertEquals(AppealActivity1.class, app.top().getClass());
    }

    @Test
    public void appealedPurchaseLetsBuyerAppealButNotCancel() throws IOException {
        sold("0.80");
        pay();
        orders(SELLER);
        app.clickItem("rv_list", 0);
        // The seller appeals the paid purchase with one picture.
        app.click("tv_Appeal").click("tv_select").clickItem("listView", 1);
        app.type("et_content", "未收到款项");
        picture();
        app.click("tv_commit");

        // The buyer logs in afresh through login() and opens the appealed order from tab 2.
        orders(BUYER);
        tab(2);
        app.clickItem("rv_list", 0);

        assertEquals(OtcStayReleaseActivity.class, app.top().getClass());
        assertTrue(app.view("tv_Appeal").isShown());
        // While the appeal runs, the buyer can appeal too but is not offered cancellation.
        assertFalse(app.top().findViewById(R.id.tv_cancel_order).isShown());
    }
}
