/*
 * Robolectric tests drive the app's quick OTC market end to end against the test backend. Where a
 * test needs adverts or orders, it creates them first through direct POSTs to the neoOtc
 * endpoints, then logs a user in through the real login screen so the screens load that state. The
 * test then taps tabs, list rows, dialogs and the trade-password prompt through the shared app
 * driver. Each test checks both what the screen shows (toasts, row text, the activity on top) and
 * what the backend reports afterwards (balances, order state, market listings).
 */
package cn.miratix.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Balances;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.first.activity.AppealActivity;
import cn.miratix.app.ui.first.activity.MyAdverActivity;
import cn.miratix.app.ui.first.activity.MyBuyDetailActivity;
import cn.miratix.app.ui.first.activity.OrderRecordActivity1;
import cn.miratix.app.ui.first.activity.PayBondActivity;
import cn.miratix.app.ui.first.activity.PublishAdverActivity;
import cn.miratix.app.ui.first.activity.PublishOrderRecordActivity;
import cn.miratix.app.ui.first.activity.PleasePayActivity;
import cn.miratix.app.ui.first.activity.QuickBuyActivity;
import cn.miratix.app.ui.first.activity.SellStayReleaseActivity;
import cn.miratix.app.ui.first.activity.StayReleaseActivity;
import cn.miratix.app.ui.first.fragment.AdverBuySellOrderRecordFragment;
import cn.miratix.app.ui.first.fragment.BuyFragmentOrder;
import cn.miratix.app.ui.first.fragment.PublishOrderRecordFragment;
import cn.miratix.app.ui.first.fragment.SellFragmentOrder;
import cn.miratix.app.widget.EnhanceTabLayout;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quick OTC market (tab 3 "快捷交易"): the seed merchant 13800000006 and the trader 13800000002. */
public class NeoOtcTest extends AppTest {

    /**
     * Phone numbers of the two seeded accounts, used both to log in and, through userid, as the
     * key for every backend call.
     */
    private static final String MERCHANT = "13800000006", TRADER = "13800000002";


    /**
     * Launches the app, signs in with the shared test password, then settles up to 20 times until
     * MainActivity is on top; if it never appears the loop just ends and the next step fails
     * instead.
     */
    private void login(String phone) {
        app.launch().waitFor(2500);
        app.type("et_login_phone", phone).type("et_login_pwd", "a123456").click("tv_login");
        for (int i = 0; i < 20 && !(app.top() instanceof MainActivity); i++) {
            app.settle();
        }
    }

    /** The merchant publishes an advert: type "6" sells coins, "5" buys them. */
    private void publish(String type, String price, String quantity, String payType, String min, String max) throws IOException {
        // Asserts code 0, so a rejected advert fails here rather than later as an empty list; min
        // and max are the money limits one order must fall within, with a floor of 100 as the
        // publishing test shows.
        assertEquals(0, (int) post("/ZET/neoOtc/otccommsion", "userid", userid(MERCHANT), "type", type, "price", price, "quantity", quantity,
                "currid", "1", "tradpassword", "123456", "payType", payType, "minMoney", min, "maxMoney", max).getInteger("code"));
    }

    /** The user's free OTC balance of USDT. */
    private String usdt(String phone) throws IOException {
        // Reads field ye of the second entry of the balance list; the first entry is the one the
        // deposit test sees drop from 8000 to 3000.
        return post("/ZET/neoOtc/depositCoinNum", "userid", userid(phone)).getJSONArray("data").getJSONObject(1).getString("ye");
    }

    /** Tab 3 with its zone chosen: 0 "我要买", 1 "我要卖". */
    private void tradeTab(int zone) {
        app.click("btn_main_tab3");
        ((EnhanceTabLayout) app.view("tab_layout")).getTabLayout().getTabAt(zone).select();
        app.settle();
    }

    private void tradePassword() {
        app.type("et_pwd", "123456").click("tv_ok");
    }

    /** Row position of the list on the first page of that class (the pagers keep other pages beside the one shown). */
    private View advert(Class<? extends Fragment> page, int position) {
        // Used for the market tabs, where the wanted list is the first instance of the class that
        // find collects.
        return row(page, 0, position);
    }

    /** Row position of the list on the index-th page of that class. */
    private View row(Class<? extends Fragment> page, int index, int position) {
        // Instances are indexed in the depth-first order find collects them, so index picks among
        // several live pages of the same fragment class, such as the tabs of MyAdverActivity.
        List<Fragment> pages = new ArrayList<>();
        find(((FragmentActivity) app.top()).getSupportFragmentManager(), page, pages);
        RecyclerView list = pages.get(index).getView().findViewById(R.id.rv_list);
        // Measures the list at 1080 px wide and up to 20000 px tall, then lays it out, so the
        // RecyclerView creates and binds holders for its rows; without a layout pass no holder
        // would be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null means the adapter has no row bound at that position, which the withdrawal test uses
        // to assert a row is gone.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private String advertText(Class<? extends Fragment> page, int position, int id) {
        return rowText(page, 0, position, id);
    }

    /**
     * A missing row makes row return null and this call throw, so absence is asserted on row
     * itself.
     */
    private String rowText(Class<? extends Fragment> page, int index, int position, int id) {
        return ((TextView) row(page, index, position).findViewById(id)).getText().toString();
    }

    private void clickAdvert(Class<? extends Fragment> page, int position) {
        // Taps the row's tv_buy button, which opens the order form; tapping the row body instead
        // opens the merchant's page.
        advert(page, position).findViewById(R.id.tv_buy).performClick();
        app.settle();
    }

    /**
     * Walks every fragment and, recursively, its child fragments, so pages nested inside pager
     * fragments are found too.
     */
    private static void find(FragmentManager fm, Class<? extends Fragment> type, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add(f);
            find(f.getChildFragmentManager(), type, out);
        }
    }

    /** Taps the view showing exactly that text in the dialog on top, else in the activity. */
    private void clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed is ignored, and the activity's window is searched
        // instead.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : app.top().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // This lookup also returns views whose text merely contains the wanted text, ignoring
        // case, so the loop below keeps only an exact match.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                app.settle();
                return;
            }
        }
        // Failing loudly here names the missing text instead of leaving the test stuck on the
        // wrong screen.
        throw new AssertionError("no " + text);
    }

    /** Picks a picture from the album, as the gallery app would hand it back. */
    private void pickPicture() {
        clickText("从相册选择");
        // The content resolver is made to serve a freshly encoded 8×8 PNG for this URI, and the
        // supplier makes a new stream on each open, so the image can be read more than once.
        Uri uri = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.top().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // Hands RESULT_OK with the picture's URI back to the top activity for the gallery pick
        // intent it started.
        shadowOf(app.top()).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(uri));
        app.settle();
    }

    /** The id of the merchant's first listed sell ("sellList") or buy ("buyList") advert. */
    private String advertId(String list) throws IOException {
        // Takes entry 0 of the list, so with several adverts on one side it gets whichever the
        // backend lists first.
        return post("/ZET/neoOtc/merchantOrderInfo", "userid", userid(MERCHANT)).getJSONObject("data").getJSONArray(list).getJSONObject(0).getString("orderid");
    }

    /** The trader buys 100 USDT at 7.2 from the merchant's sell advert, as the trader's app would. */
    private void traderBuys() throws IOException {
        // 100 USDT at 7.2 is 720 CNY, leaving 400 of the 500 on the advert.
        publish("6", "7.2", "500", "1,2", "100", "2000");
        assertEquals(0, (int) post("/ZET/neoOtc/BuyOrSellSubmit", "userid", userid(TRADER), "quantityOrPrice", "100", "type", "1",
                "orderid", advertId("sellList"), "price", "7.2", "orderType", "0", "tradpassword", "9999").getInteger("code"));
    }

    /** The trader sells 50 USDT at 7.1 to the merchant's buy advert, as the trader's app would. */
    private void traderSells() throws IOException {
        // 50 USDT at 7.1 is 355 CNY, leaving 250 of the 300 on the advert.
        publish("5", "7.1", "300", "1,2", "100", "2000");
        assertEquals(0, (int) post("/ZET/neoOtc/BuyOrSellSubmit", "userid", userid(TRADER), "quantityOrPrice", "50", "type", "1",
                "orderid", advertId("buyList"), "price", "7.1", "orderType", "1", "tradpassword", "123456").getInteger("code"));
    }

    private JSONObject order(String phone, String type) throws IOException {
        // Returns the first order on page 0 for that type, the only one when the setup placed a
        // single order.
        return post("/ZET/neoOtc/userOrders", "userid", userid(phone), "page", "0", "type", type, "state", "9999").getJSONArray("data").getJSONObject(0);
    }

    private void orderRecords() {
        // Opens the order records from tab 3's menu; the first tab lists purchases and tv_tab2
        // lists sales.
        app.click("btn_main_tab3").click("iv_select").click("ll_order_record");
    }

    /** Ticks the box of the order hint and confirms, then gives the trade password. */
    private void confirmWithPassword() {
        ((android.widget.CheckBox) app.view("cb_check")).setChecked(true);
        app.click("tv_hint_confirm");
        tradePassword();
    }

    /** Withdraws the first advert of MyAdverActivity's second tab, confirming with the trade password. */
    private void withdrawFirstAdvert() {
        // Index 1 is the second live instance of the fragment, the tab the adverts were published
        // into; its first row is the newest advert.
        row(AdverBuySellOrderRecordFragment.class, 1, 0).findViewById(R.id.tv_cancel).performClick();
        app.settle().click("tv_hint_confirm");
        tradePassword();
    }

    private void myAdverts() {
        app.click("btn_main_tab3").click("iv_select").click("ll_publish");
        // Fails at once if the menu led elsewhere, so later row lookups don't fail for an
        // unrelated reason.
        assertEquals(MyAdverActivity.class, app.top().getClass());
    }

    @Test
    public void traderBuysFromAnAdvert() throws Exception {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        publish("6", "7", "100", "2,3", "100", "700");
        login(TRADER);
        app.click("btn_main_tab3");
        // Sell adverts are listed cheapest first: 7 at row 0, 7.2 at row 1.
        assertEquals("￥7", advertText(BuyFragmentOrder.class, 0, R.id.tv_price));
        assertEquals("￥7.2", advertText(BuyFragmentOrder.class, 1, R.id.tv_price));

        clickAdvert(BuyFragmentOrder.class, 1);
        app.type("et_count", "720").click("tv_buy");

        assertEquals("下单成功，请尽快付款", app.toast());
        // 720 CNY typed at 7.2 buys 100 USDT, so the advert drops from 500 to 400.
        assertEquals("数量:400USDT", advertText(BuyFragmentOrder.class, 1, R.id.tv_copyquantity));
    }

    @Test
    public void switchingToQuantityAfterTypingOrdersTheTypedQuantity() throws Exception {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        login(TRADER);
        app.click("btn_main_tab3");
        clickAdvert(BuyFragmentOrder.class, 0);
        // A lone dot is submitted first to exercise bad input before the real entry.
        app.type("et_count", ".").click("tv_buy");
        app.type("et_count", "144").click("ll_tab2").click("tv_buy");

        assertEquals("下单成功，请尽快付款", app.toast());
        // 500 − 144 = 356 shows the 144 was ordered as a quantity after ll_tab2; read as money it
        // would have been 20 USDT.
        assertEquals("数量:356USDT", advertText(BuyFragmentOrder.class, 0, R.id.tv_copyquantity));
    }

    @Test
    public void traderTradesFromTheMerchantsPage() throws Exception {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        publish("5", "7.1", "300", "1,2", "100", "2000");
        login(TRADER);
        app.click("btn_main_tab3");
        advert(BuyFragmentOrder.class, 0).performClick();
        app.settle();
        assertEquals(MyBuyDetailActivity.class, app.top().getClass());
        assertEquals("广告商家", app.text("tv_nickname"));

        // 144 CNY at 7.2 is 20 USDT, so the sell advert drops from 500 to 480.
        app.clickIn("rv_list", 0, "tv_buy").type("et_count", "144").click("tv_buy");
        assertEquals("下单成功，请尽快付款", app.toast());
        assertEquals("数量:480USDT", ((TextView) app.row("rv_list", 0).findViewById(R.id.tv_number)).getText().toString());
        // 142 CNY at 7.1 is also 20 USDT, leaving 280 of 300; only selling asks for the trade
        // password.
        app.clickIn("rv_list2", 0, "tv_sell").type("et_count", "142").click("tv_buy");
        tradePassword();
        assertEquals("出售下单成功，请等待买家付款", app.toast());
        assertEquals("数量:280USDT", ((TextView) app.row("rv_list2", 0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void traderSellsToAnAdvertWithTheTradePassword() throws Exception {
        publish("5", "7.1", "300", "1,2", "100", "2000");
        publish("5", "6.9", "300", "2", "100", "2000");
        login(TRADER);
        tradeTab(1);
        // Buy adverts are listed highest price first: 7.1 at row 0, 6.9 at row 1.
        assertEquals("￥6.9", advertText(SellFragmentOrder.class, 1, R.id.tv_price));

        clickAdvert(SellFragmentOrder.class, 0);
        app.click("ll_tab2").type("et_count", "50").click("tv_buy");
        tradePassword();

        assertEquals("出售下单成功，请等待买家付款", app.toast());
        assertEquals("数量:250USDT", advertText(SellFragmentOrder.class, 0, R.id.tv_copyquantity));
        // The trader's 3000 USDT drops to 2950 as soon as the sell order is placed.
        assertEquals("2950", usdt(TRADER));
    }

    @Test
    public void oneClickBuyTakesTheCheapestAdvertOfTheMethod() throws Exception {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        publish("6", "7", "500", "1", "100", "2000");
        login(TRADER);
        tradeTab(0);

        app.type("et_count", "360").click("ll_buy");
        app.click("ll_alipay");
        // 360 CNY at 7.2 is 50 USDT; the 7 advert is passed over although cheaper, since it lacks
        // the picked method.
        assertEquals("360.00CNY", app.text("tv_amount"));
        assertEquals("7.2CNY/USDT", app.text("tv_price"));
        assertEquals("50USDT", app.text("tv_count"));
        app.click("tv_confirm");

        assertEquals("下单成功，请尽快付款", app.toast());
        // The 7 advert stays at row 0 and the 7.2 advert at row 1 drops from 500 to 450.
        assertEquals("数量:450USDT", advertText(BuyFragmentOrder.class, 1, R.id.tv_copyquantity));
    }

    @Test
    public void traderPaysForAPurchaseFromTheOrderRecords() throws Exception {
        traderBuys();
        traderSells();
        login(TRADER);
        orderRecords();
        // Only the purchase shows on the first tab; the sale placed by traderSells is on the
        // second.
        assertEquals(1, app.rows("rv_list"));
        assertEquals("购买USDT", app.text("tv_name"));
        assertEquals("待付款", app.text("tv_state"));
        app.click("tv_tab2");
        assertEquals("出售USDT", app.text("tv_name"));
        app.click("tv_tab1");

        app.clickItem("rv_list", 0);
        assertEquals(PleasePayActivity.class, app.top().getClass());
        // 100 USDT at 7.2 makes 720.00 CNY.
        assertEquals("720.00 CNY", app.text("tv_tranprice"));
        assertEquals("wx_pingtai", app.text("tv_pay_account"));
        assertEquals("张平台", app.text("tv_objRealName"));
        // Picking another entry in the method list swaps the shown account to that method's.
        app.click("ll_select").clickItem("listView", 1);
        assertEquals("支付宝", app.text("tv_pay_method"));
        assertEquals("pingtai@alipay.example", app.text("tv_pay_account"));
        app.click("ll_paid");
        confirmWithPassword();

        assertEquals("已确认付款，请等待卖家放行", app.toast());
        assertEquals(StayReleaseActivity.class, app.top().getClass());
        assertEquals("买家已下单，等待卖家放行", app.text("tv_info"));
        // Checks the merchant's side of the same order at the backend, so the screen alone can't
        // pass the test.
        assertEquals("2", order(MERCHANT, "1").getString("ordertype"));
    }

    @Test
    public void traderCancelsAPurchaseAndTheCoinsGoBackOnTheAdvert() throws Exception {
        traderBuys();
        login(TRADER);
        orderRecords();
        app.clickItem("rv_list", 0).click("tv_cancel");
        confirmWithPassword();

        assertEquals("订单已取消", app.toast());
        assertEquals(OrderRecordActivity1.class, app.top().getClass());
        assertEquals("已取消", app.text("tv_state"));
        // Cancelling returns the 100 USDT, putting the advert back at 500.
        assertEquals("500", post("/ZET/neoOtc/merchantOrderInfo", "userid", userid(MERCHANT)).getJSONObject("data")
                .getJSONArray("sellList").getJSONObject(0).getString("quantity"));
    }

    @Test
    public void sellerReleasesTheCoinsOnceTheBuyerPaid() throws Exception {
        traderSells();
        JSONObject sold = order(TRADER, "1");
        // The merchant, as buyer, marks the order paid straight through the backend, so the
        // trader's sale opens on the release screen.
        assertEquals(0, (int) post("/ZET/neoOtc/otctransaction", "userid", userid(MERCHANT), "type", "2", "orderid", sold.getString("id"),
                "tradpassword", "123456", "payType", "2").getInteger("code"));
        login(TRADER);
        orderRecords();
        app.click("tv_tab2").clickItem("rv_list", 0);
        assertEquals(SellStayReleaseActivity.class, app.top().getClass());
        assertEquals("请查收对方付款", app.text("tv_info"));
        app.click("ll_paid");
        confirmWithPassword();

        assertEquals("放行成功", app.toast());
        assertEquals("已完成", app.text("tv_state"));
        // The merchant's 20000 gains the 50 released; the trader keeps 2950.
        assertEquals("20050", usdt(MERCHANT));
        assertEquals("2950", usdt(TRADER));
    }

    @Test
    public void sellerAppealsAnUnpaidOrder() throws Exception {
        traderSells();
        login(TRADER);
        orderRecords();
        app.click("tv_tab2").clickItem("rv_list", 0).click("tv_Appeal");
        assertEquals(AppealActivity.class, app.top().getClass());
        app.click("tv_select").clickItem("listView", 0);
        app.type("et_content", "买家一直未付款").clickIn("gv_img", 0, "iv_image");
        pickPicture();
        app.clickIn("gv_img", 1, "iv_image");
        pickPicture();
        // Counted just before commit, so the +2 below proves that each of the two pictures is
        // uploaded on commit.
        int uploads = Balances.uploads(backend);
        app.click("tv_commit");

        assertEquals("申诉已提交，请等待平台处理", app.toast());
        assertEquals(uploads + 2, Balances.uploads(backend));
        assertEquals(OrderRecordActivity1.class, app.top().getClass());
        assertEquals("申诉中", app.text("tv_state"));
    }

    @Test
    public void userPaysTheDepositAndWaitsForTheReview() throws Exception {
        login(TRADER);
        app.click("ll_quuick_buy");
        assertEquals(QuickBuyActivity.class, app.top().getClass());
        app.click("iv_select").click("ll_publish");
        app.click("tv_hint_confirm");
        assertEquals(PayBondActivity.class, app.top().getClass());
        // After the deposit the same balance drops from 8000 to 3000, as the backend check below
        // confirms.
        assertEquals("可用8000 ZET", app.text("tv_ye"));
        assertEquals("5000", app.text("tv_deposit"));
        app.click("tv_confirm");
        tradePassword();

        assertEquals("保证金已缴纳，请等待平台审核", app.toast());
        assertEquals(QuickBuyActivity.class, app.top().getClass());
        assertEquals("3000", post("/ZET/neoOtc/depositCoinNum", "userid", userid(TRADER)).getJSONArray("data").getJSONObject(0).getString("ye"));
        app.click("iv_select").click("ll_publish");
        assertEquals("您发布的广告正在审核中，审核通过才可发布广告", app.text("tv_hint_message"));
    }

    @Test
    public void merchantPublishesASellAdvertTheTraderSees() throws Exception {
        login(MERCHANT);
        myAdverts();
        // Found by its text because the button has no id the driver uses.
        clickText("发布广告");
        app.click("tv_publish");
        assertEquals(PublishAdverActivity.class, app.top().getClass());
        // tv_fb_acount picks the advert type that reaches the trader's market list queried below.
        app.click("ll_select_type").click("tv_fb_acount");
        app.type("et_amount", "7.3").type("et_number", "200").type("et_min_amount", "100").type("et_max_amount", "1000");
        // Two payment methods are picked, so the listing below carries an Alipay account and a
        // bank card but no WeChat account.
        app.click("ll_select_pay").clickItem("listView", 1).clickItem("listView", 2).click("iv_confirm");
        app.click("tv_publish");
        tradePassword();

        assertEquals("发布成功", app.toast());
        assertEquals(MyAdverActivity.class, app.top().getClass());
        assertEquals("剩余数量:200USDT", rowText(AdverBuySellOrderRecordFragment.class, 1, 0, R.id.tv_surplus_number));
        assertTrue(row(AdverBuySellOrderRecordFragment.class, 1, 0).isShown());
        JSONObject listed = post("/ZET/neoOtc/otcIndexPage", "userid", userid(TRADER), "page", "0", "currencyid", "1", "type", "1")
                .getJSONArray("data").getJSONObject(0);
        assertEquals("7.3", listed.getString("price"));
        assertEquals("", listed.getString("wx"));
        assertEquals("pingtai@alipay.example", listed.getString("zfb"));
        assertEquals("6222020000000000011", listed.getString("bankno"));
        // The 200 USDT offered are held from the merchant's 20000, leaving 19800.
        assertEquals("19800", usdt(MERCHANT));
    }

    @Test
    public void merchantWithdrawsAnAdvertThatLeavesTheMarket() throws Exception {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        publish("6", "7.3", "300", "1", "100", "2000");
        login(MERCHANT);
        myAdverts();
        // The newer 7.3 advert is at the top of the second tab.
        assertEquals("￥7.3", rowText(AdverBuySellOrderRecordFragment.class, 1, 0, R.id.tv_price));
        withdrawFirstAdvert();

        assertEquals("撤单成功", app.toast());
        assertEquals("￥7.2", rowText(AdverBuySellOrderRecordFragment.class, 1, 0, R.id.tv_price));
        assertEquals(null, row(AdverBuySellOrderRecordFragment.class, 1, 1));
        assertEquals(1, post("/ZET/neoOtc/otcIndexPage", "userid", userid(TRADER), "page", "0", "currencyid", "1", "type", "1").getJSONArray("data").size());
        // The 300 from the withdrawn advert come back, so only the 500 still listed is held: 20000
        // − 500 = 19500.
        assertEquals("19500", usdt(MERCHANT));
        app.click("tv_cancel_record");
        assertEquals(PublishOrderRecordActivity.class, app.top().getClass());
        // The record page lists the withdrawn advert first, marked as done, above the live one
        // that can still be withdrawn.
        assertEquals("已撤单", rowText(PublishOrderRecordFragment.class, 1, 0, R.id.tv_cancel));
        assertEquals("撤单", rowText(PublishOrderRecordFragment.class, 1, 1, R.id.tv_cancel));
    }

    @Test
    public void merchantWithdrawsOneAdvertAfterAnother() throws Exception {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        publish("6", "7.3", "300", "1", "100", "2000");
        login(MERCHANT);
        myAdverts();
        // Withdraws both adverts in turn, checking after each that the market holds one, then
        // none.
        for (int left = 1; left >= 0; left--) {
            withdrawFirstAdvert();
            assertEquals("撤单成功", app.toast());
            assertEquals(left, post("/ZET/neoOtc/otcIndexPage", "userid", userid(TRADER), "page", "0", "currencyid", "1", "type", "1").getJSONArray("data").size());
        }
    }

    @Test
    public void merchantWhoBoughtPaysTheTradersAccount() throws Exception {
        traderSells();
        login(MERCHANT);
        orderRecords();
        app.clickItem("rv_list", 0);

        assertEquals(PleasePayActivity.class, app.top().getClass());
        assertEquals("trader@alipay.example", app.text("tv_pay_account"));
        assertEquals("李交易", app.text("tv_objRealName"));
        // 50 USDT at 7.1 makes 355.00 CNY, to be paid to the trader's own account.
        assertEquals("355.00 CNY", app.text("tv_tranprice"));
    }

    @Test
    public void aUserWithoutARealNameIsSentToVerification() throws Exception {
        // Registers a new account with the code the backend last sent that phone; it has no
        // verified real name.
        post("/ZET/sendCode/send", "phone", "13912345678", "type", "0");
        post("/ZET/account/register", "phone", "13912345678", "pwd", "a123456", "promoCode", "888888",
                "phonecode", backend.lastCode("13912345678"));
        publish("6", "7.2", "500", "1,2", "100", "2000");
        login("13912345678");
        app.click("btn_main_tab3");
        clickAdvert(BuyFragmentOrder.class, 0);
        assertEquals(AuthenticationActivity.class, app.top().getClass());
        // Going back and opening the publish entry must also lead to verification.
        app.back().click("iv_select").click("ll_publish");
        assertEquals(AuthenticationActivity.class, app.top().getClass());
    }

    @Test
    public void sellingNeedsTheTradePasswordAndTheCoins() throws Exception {
        // The advert's 5000 and 50000 limits are wide enough that only the password and the
        // trader's balance can block the sale.
        publish("5", "7", "5000", "1,2", "100", "50000");
        login(TRADER);
        tradeTab(1);
        clickAdvert(SellFragmentOrder.class, 0);
        app.click("ll_tab2").type("et_count", "50").click("tv_buy");
        app.type("et_pwd", "654321").click("tv_ok");
        assertEquals("交易密码错误", app.toast());
        clickAdvert(SellFragmentOrder.class, 0);
        // 4000 USDT is more than the trader's 3000, so the backend refuses after the correct
        // password.
        app.click("ll_tab2").type("et_count", "4000").click("tv_buy");
        tradePassword();
        assertEquals("可用余额不足", app.toast());

        assertEquals("数量:5000USDT", advertText(SellFragmentOrder.class, 0, R.id.tv_copyquantity));
        // Neither failed attempt held any coins from the trader or took any from the advert.
        assertEquals("3000", usdt(TRADER));
    }

    @Test
    public void oneClickBuyChecksTheInputAndNeedsAnAdvertOfTheMethod() throws Exception {
        publish("6", "7", "100", "1,2", "100", "2000");
        login(TRADER);
        app.click("btn_main_tab3");
        // Submitting with nothing typed.
        app.click("ll_buy");
        assertEquals("请输入购买金额", app.toast());
        // 50 CNY is below the advert's 100 minimum.
        app.type("et_count", "50").click("ll_buy");
        assertEquals("输入金额超出购买范围", app.toast());
        // tv_select switches the input mode before the next amount is typed.
        app.click("tv_select").type("et_count", "100").click("ll_buy");
        assertEquals("输入数量超出购买范围", app.toast());

        // No advert offers the bank method, so no match is found.
        app.click("tv_select").type("et_count", "300").click("ll_buy").click("ll_bank");
        assertEquals("暂无可匹配的广告", app.toast());
    }

    @Test
    public void publishingChecksTheLimitsAndTheCoinsToSell() throws Exception {
        login(MERCHANT);
        myAdverts();
        clickText("发布广告");
        app.click("tv_publish");
        app.click("ll_select_pay").clickItem("listView", 0).click("iv_confirm");
        // 10 USDT at 7 is 70 CNY, below the 100 minimum.
        app.type("et_amount", "7").type("et_number", "10").type("et_min_amount", "100").type("et_max_amount", "1000").click("tv_publish");
        assertEquals("最小限额不能大于兑换金额", app.toast());
        // 100 USDT makes 700 CNY, but the minimum 50 is under the floor of 100.
        app.type("et_number", "100").type("et_min_amount", "50").click("tv_publish");
        assertEquals("最小限额不能低于100", app.toast());
        // The minimum of 600 exceeds the maximum of 500.
        app.type("et_min_amount", "600").type("et_max_amount", "500").click("tv_publish");
        assertEquals("最小限额不能大于最大限额", app.toast());

        app.click("ll_select_type").click("tv_fb_acount");
        // 30000 USDT is more than the merchant's 20000, so the publish is refused after the
        // password.
        app.type("et_number", "30000").type("et_max_amount", "5000").click("tv_publish");
        tradePassword();
        assertEquals("可用余额不足", app.toast());
        assertEquals(PublishAdverActivity.class, app.top().getClass());
        // The refused advert left nothing among the merchant's adverts.
        assertEquals(0, post("/ZET/neoOtc/MyMasterOrders", "userid", userid(MERCHANT), "type", "1", "state", "9999", "page", "0").getJSONArray("data").size());
    }

    @Test
    public void anAppealNeedsAReasonATextAndAPicture() throws Exception {
        traderSells();
        login(TRADER);
        orderRecords();
        app.click("tv_tab2").clickItem("rv_list", 0).click("tv_Appeal");
        app.click("tv_commit");
        assertEquals("请选择申诉理由", app.toast());
        app.click("tv_select").clickItem("listView", 1).click("tv_commit");
        assertEquals("请输入申诉理由", app.toast());
        app.type("et_content", "买家一直未付款").click("tv_commit");
        assertEquals("请上传图片", app.toast());
        // After three refused commits the trader's order still reads ordertype 1 at the backend,
        // so no appeal was filed.
        assertEquals("1", order(TRADER, "1").getString("ordertype"));
    }
}
