package cn.miratix.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;

import cn.miratix.app.ui.first.activity.OrderRecordActivity1;
import cn.miratix.app.ui.first.activity.PleasePayActivity;
import cn.miratix.app.ui.first.activity.SellStayReleaseActivity;
import cn.miratix.app.ui.first.activity.StayReleaseActivity;
import cn.miratix.app.ui.first.fragment.BuyFragmentOrder;
import cn.miratix.app.ui.first.fragment.SellFragmentOrder;
import cn.miratix.app.widget.EnhanceTabLayout;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/** The quick OTC market (tab 3 "快捷交易"): the seed merchant 13800000000 and the trader 13800000002. */
public class NeoOtcTest extends AppTest {

    private static final String MERCHANT = "13800000000", TRADER = "13800000002";

    @After
    public void closeApp() {
        app.close();
    }

    private void login(String phone) {
        app.launch().waitFor(2500);
        app.type("et_login_phone", phone).type("et_login_pwd", "a123456").click("tv_login");
    }

    /** Posts form fields to the stand-in as another account's app would, and returns the answer. */
    private JSONObject post(String path, String... fields) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + "/ZET" + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    private String id(String phone) throws IOException {
        return post("/account/login", "name", phone, "userinput", "a123456", "type", "1").getJSONObject("data").getString("userid");
    }

    /** The merchant publishes an advert: type "6" sells coins, "5" buys them. */
    private void publish(String type, String price, String quantity, String payType, String min, String max) throws IOException {
        assertEquals(0, (int) post("/neoOtc/otccommsion", "userid", id(MERCHANT), "type", type, "price", price, "quantity", quantity,
                "currid", "1", "tradpassword", "123456", "payType", payType, "minMoney", min, "maxMoney", max).getInteger("code"));
    }

    /** The user's free OTC balance of USDT. */
    private String usdt(String phone) throws IOException {
        return post("/neoOtc/depositCoinNum", "userid", id(phone)).getJSONArray("data").getJSONObject(1).getString("ye");
    }

    private void tradePassword() {
        app.type("et_pwd", "123456").click("tv_ok");
    }

    /** Row position of the advert list on the page of that class (the pagers keep other pages beside the one shown). */
    private View advert(Class<? extends Fragment> page, int position) {
        RecyclerView list = find(((FragmentActivity) app.top()).getSupportFragmentManager(), page).getView().findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private String advertText(Class<? extends Fragment> page, int position, int id) {
        return ((TextView) advert(page, position).findViewById(id)).getText().toString();
    }

    private void clickAdvert(Class<? extends Fragment> page, int position) {
        advert(page, position).findViewById(R.id.tv_buy).performClick();
        app.settle();
    }

    private static Fragment find(android.support.v4.app.FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void traderBuysFromAnAdvert() throws Exception {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        publish("6", "7", "100", "2,3", "100", "700");
        login(TRADER);
        app.click("btn_main_tab3");
        assertEquals("￥7", advertText(BuyFragmentOrder.class, 0, R.id.tv_price));
        assertEquals("￥7.2", advertText(BuyFragmentOrder.class, 1, R.id.tv_price));

        clickAdvert(BuyFragmentOrder.class, 1);
        app.type("et_count", "720").click("tv_buy");

        assertEquals("下单成功，请尽快付款", app.toast());
        assertEquals("数量:400USDT", advertText(BuyFragmentOrder.class, 1, R.id.tv_copyquantity));
    }

    private void tradeTab(int zone) {
        app.click("btn_main_tab3");
        ((EnhanceTabLayout) app.view("tab_layout")).getTabLayout().getTabAt(zone).select();
        app.settle();
    }

    @Test
    public void traderSellsToAnAdvertWithTheTradePassword() throws Exception {
        publish("5", "7.1", "300", "1,2", "100", "2000");
        publish("5", "6.9", "300", "2", "100", "2000");
        login(TRADER);
        tradeTab(1);
        assertEquals("￥6.9", advertText(SellFragmentOrder.class, 1, R.id.tv_price));

        clickAdvert(SellFragmentOrder.class, 0);
        app.click("ll_tab2").type("et_count", "50").click("tv_buy");
        tradePassword();

        assertEquals("出售下单成功，请等待买家付款", app.toast());
        assertEquals("数量:250USDT", advertText(SellFragmentOrder.class, 0, R.id.tv_copyquantity));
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
        assertEquals("360.00CNY", app.text("tv_amount"));
        assertEquals("7.2CNY/USDT", app.text("tv_price"));
        assertEquals("50USDT", app.text("tv_count"));
        app.click("tv_confirm");

        assertEquals("下单成功，请尽快付款", app.toast());
        assertEquals("数量:450USDT", advertText(BuyFragmentOrder.class, 1, R.id.tv_copyquantity));
    }

    /** The id of the merchant's first listed sell ("sellList") or buy ("buyList") advert. */
    private String advertId(String list) throws IOException {
        return post("/neoOtc/merchantOrderInfo", "userid", id(MERCHANT)).getJSONObject("data").getJSONArray(list).getJSONObject(0).getString("orderid");
    }

    /** The trader buys 100 USDT at 7.2 from the merchant's sell advert, as the trader's app would. */
    private void traderBuys() throws IOException {
        publish("6", "7.2", "500", "1,2", "100", "2000");
        assertEquals(0, (int) post("/neoOtc/BuyOrSellSubmit", "userid", id(TRADER), "quantityOrPrice", "100", "type", "1",
                "orderid", advertId("sellList"), "price", "7.2", "orderType", "0", "tradpassword", "9999").getInteger("code"));
    }

    /** The trader sells 50 USDT at 7.1 to the merchant's buy advert, as the trader's app would. */
    private void traderSells() throws IOException {
        publish("5", "7.1", "300", "1,2", "100", "2000");
        assertEquals(0, (int) post("/neoOtc/BuyOrSellSubmit", "userid", id(TRADER), "quantityOrPrice", "50", "type", "1",
                "orderid", advertId("buyList"), "price", "7.1", "orderType", "1", "tradpassword", "123456").getInteger("code"));
    }

    private JSONObject order(String phone, String type) throws IOException {
        return post("/neoOtc/userOrders", "userid", id(phone), "page", "0", "type", type, "state", "9999").getJSONArray("data").getJSONObject(0);
    }

    private void orderRecords() {
        app.click("btn_main_tab3").click("iv_select").click("ll_order_record");
    }

    /** Ticks the box of the order hint and confirms, then gives the trade password. */
    private void confirmWithPassword() {
        ((android.widget.CheckBox) app.view("cb_check")).setChecked(true);
        app.click("tv_hint_confirm");
        tradePassword();
    }

    @Test
    public void traderPaysForAPurchaseFromTheOrderRecords() throws Exception {
        traderBuys();
        traderSells();
        login(TRADER);
        orderRecords();
        assertEquals(1, app.rows("rv_list"));
        assertEquals("购买USDT", app.text("tv_name"));
        assertEquals("待付款", app.text("tv_state"));
        app.click("tv_tab2");
        assertEquals("出售USDT", app.text("tv_name"));
        app.click("tv_tab1");

        app.clickItem("rv_list", 0);
        assertEquals(PleasePayActivity.class, app.top().getClass());
        assertEquals("720.00 CNY", app.text("tv_tranprice"));
        assertEquals("wx_pingtai", app.text("tv_pay_account"));
        assertEquals("张平台", app.text("tv_objRealName"));
        app.click("ll_paid");
        confirmWithPassword();

        assertEquals("已确认付款，请等待卖家放行", app.toast());
        assertEquals(StayReleaseActivity.class, app.top().getClass());
        assertEquals("买家已下单，等待卖家放行", app.text("tv_info"));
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
        assertEquals("500", post("/neoOtc/merchantOrderInfo", "userid", id(MERCHANT)).getJSONObject("data")
                .getJSONArray("sellList").getJSONObject(0).getString("quantity"));
    }

    @Test
    public void sellerReleasesTheCoinsOnceTheBuyerPaid() throws Exception {
        traderSells();
        JSONObject sold = order(TRADER, "1");
        assertEquals(0, (int) post("/neoOtc/otctransaction", "userid", id(MERCHANT), "type", "2", "orderid", sold.getString("id"),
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
        assertEquals("20050", usdt(MERCHANT));
        assertEquals("2950", usdt(TRADER));
    }
}
