/*
 * Covers the Mine tab's everyday features, driving screens through the app helper and checking
 * both what they show and what the backend recorded. Most tests log in through toMine, then reach
 * a screen through the drawer or by starting its activity with an intent. Some first seed backend
 * data with post or DailyState, so the screens have something to list. Rows are read through
 * app.row or, for the earnings pager, through earnings and earning, which lay out the RecyclerView
 * themselves. get fetches server URLs directly, clipboard reads copied text and qr decodes a shown
 * QR image, so links and codes are checked by content.
 */
package cn.miratix.app;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.DailyState;
import cn.miratix.app.ui.Fifth.activity.DayCheckInActivity;
import cn.miratix.app.ui.Fifth.activity.EmrningListActivity;
import cn.miratix.app.ui.Fifth.activity.FeedBackActivity;
import cn.miratix.app.ui.Fifth.activity.InviteFriendActivity;
import cn.miratix.app.ui.Fifth.activity.MessageNoticeActivity;
import cn.miratix.app.ui.Fifth.activity.MyInviteCodeActivity;
import cn.miratix.app.ui.Fifth.activity.OfficakNoticeActivity;
import cn.miratix.app.ui.Fifth.activity.OfficakNoticeDetailActivity;
import cn.miratix.app.ui.Fifth.activity.TransactionDetailActivity;
import cn.miratix.app.ui.Fifth.activity.TransactionNoticeActivity;
import cn.miratix.app.ui.first.activity.HelpCenterActivity;
import cn.miratix.app.ui.first.activity.HelpCenterActivity1;
import cn.miratix.app.ui.first.activity.HelpCenterDetailActivity;
import cn.miratix.app.ui.first.activity.MineFieldNesActivity;
import cn.miratix.app.ui.first.activity.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-in, earnings, invitation, notices, feedback, about, help center and news. */
public class DailyTest extends AppTest {

    /**
     * Seed account phone, used both for login and as the key for DailyState lookups.
     */
    private static final String PHONE = "13800000000";


    /** Logs in with the seed account on the real log-in screen and opens the Mine tab. */
    private void toMine() {
        app.launch().waitFor(2500);
        // The 500 ms wait lets the login reply arrive before the Mine tab is tapped.
        app.type("et_login_phone", PHONE).type("et_login_pwd", "a123456").click("tv_login").waitFor(500);
        app.click("btn_main_tab5").waitFor(300);
    }

    /** Opens the Mine tab's drawer and taps one of its entries. */
    private void drawer(String entry) {
        // The drawer slides in, so its animation runs for 600 ms before an entry can be tapped.
        app.click("iv_user_avatar").animate(600);
        app.click(entry).waitFor(300);
    }

    private WebView webView() {
        return app.view("webView");
    }

    private static String get(String url) throws Exception {
        // A plain HTTP request made outside the app, so a page's server content is checked without
        // the WebView.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 is returned as text such as HTTP 404 in place of a body, so
        // tests can assert on it.
        if (c.getResponseCode() != 200) {
            return "HTTP " + c.getResponseCode();
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the whole stream one token, so next() returns the entire
            // body; an empty body makes next() throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static String clipboard() {
        // Reads the text of the primary clip, which the copy buttons under test fill.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getText().toString();
    }

    // ---------------------------------------------------------------- check-in

    @Test
    public void checkInIsRecordedOncePerDay() {
        toMine();
        assertEquals("今日签到", app.text("tv_sign"));
        app.click("tv_sign");
        assertEquals(DayCheckInActivity.class, app.top().getClass());
        // The first check-in of the day adds one record row of +1.
        app.click("tv_check_in").waitFor(300);
        assertEquals("签到成功，获得1ZET", app.toast());
        assertEquals(1, app.rows("rv_list"));
        assertEquals("+1", text(app.row("rv_list", 0), R.id.tv_amount));
        app.back();
        assertEquals("已签到", app.text("tv_sign"));

        // The same day a second check-in is refused and the record keeps one row.
        app.click("tv_sign").click("tv_check_in").waitFor(300);
        assertEquals("签到", app.text("tv_check_in"));
        // The backend count confirms that the second check-in was refused, not just hidden by the
        // screen.
        assertEquals(1, DailyState.signs(backend, PHONE));
        assertEquals(1, app.rows("rv_list"));

        // The next day it is taken again.
        DailyState.dayPassed(backend, PHONE);
        // Backing out and reopening makes the screen ask the backend again after the day has
        // rolled over.
        app.back();
        app.click("tv_sign").click("tv_check_in").waitFor(300);
        assertEquals(2, app.rows("rv_list"));
    }

    // ---------------------------------------------------------------- earnings

    @Test
    public void earningsListShowsEachKindInItsTab() throws Exception {
        // Puts 3 into the bonus account before login, so the earnings pager's second tab has
        // exactly one row.
        post("/ZET/assets/bonusAssetsRechargeToAssets", "userid", userid(PHONE), "quantity", "3");
        toMine();
        // the seed's mining earnings (我的收益): 12.5 ZET yesterday, 12.1 and 9.4 the days before
        assertEquals("34", app.text("tv_all_earn"));
        assertEquals("12.5", app.text("tv_yesterday_earn"));
        app.click("tv_earnings").waitFor(300);
        assertEquals(EmrningListActivity.class, app.top().getClass());

        assertEquals(3, earnings(0).getAdapter().getItemCount());
        assertEquals("+12.5ZET", text(earning(0, 0), R.id.tv_number));
        assertEquals("矿机收益", text(earning(0, 0), R.id.tv_profitname));
        // Yesterday's date in the UTC+8 zone, matching the row's day; fixing the zone keeps the
        // check independent of the host's zone.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        assertEquals(day.format(new java.util.Date(System.currentTimeMillis() - 86400000L)), text(earning(0, 0), R.id.tv_time));

        ((TabLayout) app.view("tabLayout")).getTabAt(1).select();
        app.waitFor(300);
        assertEquals(1, earnings(1).getAdapter().getItemCount());
        assertEquals("3", text(earning(1, 0), R.id.tv_number));
        // The third tab has no entries.
        assertEquals(0, earnings(2).getAdapter().getItemCount());
    }

    /** The list of one tab of the earnings pager (the tabs' lists share their id). */
    private RecyclerView earnings(int tab) {
        ViewPager pager = app.view("viewPager");
        // Does not lay out the list, so it serves for item counts only; earning lays it out before
        // asking for holders.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_list);
    }

    private View earning(int tab, int position) {
        RecyclerView list = earnings(tab);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Same 1080 px wide, at most 20000 px tall layout as elsewhere, so the holder exists for
        // the position asked.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // Looks up the row's TextView by resource id; a row without that id gives null, and
        // getText then throws.
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- invitation

    @Test
    public void inviteShowsCodeQrAndLink() throws Exception {
        toMine();
        drawer("tv_invite");
        assertEquals(InviteFriendActivity.class, app.top().getClass());
        // The invite screen shows the seed account's code, and its copy button puts the bare code
        // on the clipboard.
        assertEquals("888888", app.text("tv_invite_code"));
        app.click("tv_copy");
        assertEquals("复制成功", app.toast());
        assertEquals("888888", clipboard());

        app.click("tv_invite");
        assertEquals(MyInviteCodeActivity.class, app.top().getClass());
        // The QR image encodes the registration link carrying the same code, and this screen's
        // copy button copies that link.
        assertEquals("https://app.example/h5/reg?yqmcode=888888", qr(app.view("iv_qrcode")));
        app.click("tv_copy");
        assertEquals("https://app.example/h5/reg?yqmcode=888888", clipboard());
    }

    /** The text of the QR code an image view shows. */
    private static String qr(ImageView view) throws Exception {
        // Expects a BitmapDrawable; the pixel array holds width × height ARGB ints, filled row by
        // row.
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing turns the pixels into luminance, binarizes them and decodes; decode throws if no
        // QR code is found, which is why the method throws Exception.
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    // ---------------------------------------------------------------- notices

    @Test
    public void readNoticeIsNoLongerUnread() {
        toMine();
        drawer("tv_message");
        assertEquals(MessageNoticeActivity.class, app.top().getClass());
        // Row 1 of the message list carries an unread count of 3.
        assertEquals(3, app.rows("rv_list"));
        assertEquals("3", text(app.row("rv_list", 1), R.id.tv_messge_count));

        app.clickItem("rv_list", 1).waitFor(300);
        assertEquals(OfficakNoticeActivity.class, app.top().getClass());
        assertEquals(3, app.rows("rv_list"));
        // iv_read marks an unread notice, and row 0 shows it before being opened.
        assertEquals(View.VISIBLE, app.row("rv_list", 0).findViewById(R.id.iv_read).getVisibility());

        app.clickItem("rv_list", 0).waitFor(300);
        assertEquals(WebViewActivity.class, app.top().getClass());
        // The notice body is loaded as data, not from a URL, so its text is checked through the
        // shadow's last loadDataWithBaseURL call.
        assertTrue(shadowOf(webView()).getLastLoadDataWithBaseURL().data.contains("不会索要您的验证码"));
        app.back().waitFor(300);
        // Returning after reading hides the mark on row 0 only; row 1 stays unread.
        assertEquals(View.GONE, app.row("rv_list", 0).findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, app.row("rv_list", 1).findViewById(R.id.iv_read).getVisibility());

        // Marking all as read hides every mark. Back on the message list, the count is hidden and
        // the subtitle falls back to its no-news text.
        app.clickText("全部已读").waitFor(300);
        assertEquals("全部已读", app.toast());
        assertEquals(View.GONE, app.row("rv_list", 2).findViewById(R.id.iv_read).getVisibility());
        app.back().waitFor(300);
        assertEquals(View.GONE, app.row("rv_list", 1).findViewById(R.id.tv_messge_count).getVisibility());
        assertEquals("暂无最新消息", text(app.row("rv_list", 1), R.id.tv_subtitle));
    }

    @Test
    public void accountChangesComeAsTradeNotices() {
        // Two account moves before login create two trade notices, one deposit and one withdrawal.
        DailyState.move(backend, PHONE, "USDT", "100", "充币");
        DailyState.move(backend, PHONE, "USDT", "-30", "提币");
        toMine();
        drawer("tv_message");
        assertEquals("2", text(app.row("rv_list", 0), R.id.tv_messge_count));

        app.clickItem("rv_list", 0).waitFor(300);
        assertEquals(2, app.rows("rv_list"));
        // Newest first, so the withdrawal made second is row 0.
        assertEquals("提币 -30 USDT", text(app.row("rv_list", 0), R.id.tv_title));
        app.clickItem("rv_list", 1).waitFor(300);
        assertEquals(OfficakNoticeDetailActivity.class, app.top().getClass());
        assertEquals("充币 +100 USDT", app.text("tv_title"));
        app.back().back().waitFor(300);
        // Opening one notice's detail lowers the unread count from 2 to 1.
        assertEquals("1", text(app.row("rv_list", 0), R.id.tv_messge_count));
    }

    @Test
    public void theTradeNoticeScreenListsTheNoticesAndOpensTheirDetail() {
        DailyState.move(backend, PHONE, "USDT", "100", "充币");
        toMine();
        // Started by intent after login, with one seeded notice to list.
        app.open(new Intent(RuntimeEnvironment.getApplication(), TransactionNoticeActivity.class));
        assertEquals(1, app.rows("rv_list"));
        app.clickItem("rv_list", 0);
        assertEquals(TransactionDetailActivity.class, app.top().getClass());
    }

    // ---------------------------------------------------------------- feedback

    @Test
    public void feedbackWithPicturesReachesServer() throws Exception {
        toMine();
        drawer("tv_feed_back");
        assertEquals(FeedBackActivity.class, app.top().getClass());

        // Too short and empty descriptions get the same toast, and no feedback reaches the
        // backend.
        app.type("et_content", "太短了").click("tv_commit");
        assertEquals("请填写10个字以上的问题描述以便我们为您提供更好的帮助", app.toast());
        app.type("et_content", "").click("tv_commit");
        assertEquals("请填写10个字以上的问题描述以便我们为您提供更好的帮助", app.toast());
        assertNull(DailyState.lastFeedback(backend));

        // Each tap on a grid cell's image picks one picture; after two pictures the grid holds
        // three cells.
        app.clickIn("gv_img", 0, "iv_image").pickImage();
        app.clickIn("gv_img", 1, "iv_image").pickImage();
        assertEquals(3, app.rows("gv_img"));
        app.type("et_content", "划转记录里看不到昨天的那一笔，请帮忙查一下").type("et_phone", "13912345678").click("tv_commit");

        assertEquals("提交成功，感谢您的反馈", app.toast());
        assertEquals(MainActivity.class, app.top().getClass());
        // The backend stores feedback as pipe-separated fields: index 1 is the text, index 2 the
        // contact phone and index 3 the comma-separated picture URLs.
        String[] f = DailyState.lastFeedback(backend).split("\\|");
        assertEquals("划转记录里看不到昨天的那一笔，请帮忙查一下", f[1]);
        assertEquals("13912345678", f[2]);
        String[] photos = f[3].split(",");
        assertEquals(2, photos.length);
        // Fetches the first uploaded picture to show the server serves it.
        assertTrue(get(photos[0]).length() > 0);
    }

    // ---------------------------------------------------------------- about

    @Test
    public void aboutPageComesFromServer() throws Exception {
        toMine();
        drawer("tv_about");
        assertEquals(WebViewActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("关于我们"));
        // The WebView's loaded URL, read through its shadow, is built from the server.url system
        // property.
        String url = shadowOf(webView()).getLastLoadedUrl();
        assertEquals(System.getProperty("server.url") + "/h5/page?type=6", url);
        assertTrue(get(url).contains("<h3>关于我们</h3>"));
        // An unknown page type gives 404, which get returns as text.
        assertEquals("HTTP 404", get(System.getProperty("server.url") + "/h5/page?type=99"));
    }

    // ---------------------------------------------------------------- help center

    @Test
    public void helpCenterListsQuestionsAndAnswers() {
        // The help center is started directly, with no login.
        app.open(new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class));
        app.click("tv_tab4");
        // Tab 4 only shows the not-yet-open toast.
        assertEquals("暂未开放", app.toast());
        app.click("tv_tab2");
        assertEquals(HelpCenterActivity1.class, app.top().getClass());
        // Tab 2 lists seven questions in livtView, and row 1 opens its detail.
        assertEquals(7, app.rows("livtView"));
        app.clickIn("livtView", 1, "tv_name");
        assertEquals(HelpCenterDetailActivity.class, app.top().getClass());
        assertEquals("收益什么时候发放?", app.text("tv_title"));
        assertEquals("算力到账后的第二天进行发放。", app.text("tv_content"));
    }

    // ---------------------------------------------------------------- news

    @Test
    public void newsOpensInWebView() throws Exception {
        app.open(new Intent(RuntimeEnvironment.getApplication(), MineFieldNesActivity.class)).waitFor(300);
        assertEquals(3, app.rows("rv_list"));
        // The first item's title is shown in iv_title above the list.
        assertEquals("全网算力创新高，矿工收益稳步增长", app.text("iv_title"));

        app.clickItem("rv_list", 1).waitFor(300);
        assertEquals(WebViewActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("资讯详情"));
        String url = shadowOf(webView()).getLastLoadedUrl();
        // Item 1 opens news id h2 by URL, and the served page holds the article text.
        assertEquals(System.getProperty("server.url") + "/h5/news?id=h2", url);
        assertTrue(get(url).contains("矿机能效比持续提升"));

        app.back().click("ll_layout").waitFor(300);
        // ll_layout opens the headline item, id h1.
        assertEquals(System.getProperty("server.url") + "/h5/news?id=h1", shadowOf(webView()).getLastLoadedUrl());

        // Each page served counts as a read.
        app.open(new Intent(RuntimeEnvironment.getApplication(), MineFieldNesActivity.class)).waitFor(300);
        assertEquals("97", text(app.row("rv_list", 1), R.id.tv_read_count));
    }
}
