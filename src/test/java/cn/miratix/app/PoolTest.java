/*
 * Exercises the fish pool tab (tab 4) against the test backend: renting fish, switching them on,
 * collecting and releasing pool output, moving the bonus wallet into SZET, and the level,
 * contribution, community and earnings screens. Setup mostly goes straight to the backend API
 * through rent(), switchOn(), register() and backend.passTime(), which moves output on by the
 * given time. Only then is the app opened with toPool(), so the screens show a prepared state. The
 * expected figures follow from the seed data and rates that the tests confirm against each other.
 * For example, one type-1 fish yields 0.2 SZET an hour, so two of them over 10 hours give 4.
 */
package cn.miratix.app;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.io.IOException;

import backend.DailyState;
import cn.miratix.app.ui.Fifth.activity.LoginActivity;
import cn.miratix.app.ui.Fifth.activity.ThirdLevelTeamActivity;
import cn.miratix.app.ui.Fifth.activity.UpdatePayPwdActivity;
import cn.miratix.app.ui.fourth.activity.AwardActiivty;
import cn.miratix.app.ui.fourth.activity.BonusWalletActivity;
import cn.miratix.app.ui.fourth.activity.CommunityActivity;
import cn.miratix.app.ui.fourth.activity.ContributionValueActivity;
import cn.miratix.app.ui.fourth.activity.EarnWarehouseActivity;
import cn.miratix.app.ui.fourth.activity.LeaseMainerActivity;
import cn.miratix.app.ui.fourth.activity.LeaseMainerDetailActivity;
import cn.miratix.app.ui.fourth.activity.MemberLevelActivity;
import cn.miratix.app.ui.fourth.activity.MyFishActivity;
import cn.miratix.app.ui.fourth.activity.SakeQuotaActivity;
import cn.miratix.app.ui.fourth.activity.StaticWalletActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tab 4, the fish pool: fish, pool output, wallets, level and community. */
public class PoolTest extends AppTest {

    /**
     * MEMBER sits directly under SEED in the community, so MEMBER's rentals pay SEED a direct
     * reward of 10 SZET per fish.
     */
    private static final String SEED = "13800000000", MEMBER = "13800000001";
    /**
     * One hour in milliseconds, the unit passTime takes.
     */
    private static final long HOUR = 3600_000L;

    /** From the splash through the log-in screen to tab 4. */
    private void toPool(String phone) {
        // Waits out the splash; a fresh launch must land on the log-in screen, as the next
        // assertion checks.
        app.launch().waitFor(2500);
        assertEquals(LoginActivity.class, app.top().getClass());
        app.type("et_login_phone", phone).type("et_login_pwd", "a123456").click("tv_login");
        // Settles up to 20 times while the log-in screen is still on top. If the main screen never
        // comes, the assertion after the loop fails.
        for (int i = 0; i < 20 && app.top() instanceof LoginActivity; i++) {
            app.settle();   // the first answer of a fresh JVM can come after one settle
        }
        assertEquals(MainActivity.class, app.top().getClass());
        // Tab 4's button opens the fish pool.
        app.click("btn_main_tab4");
    }

    /** Shows tab 4 again (another tab, then tab 4), which reloads it. */
    private void reloadPool() {
        app.click("btn_main_tab1").click("btn_main_tab4");
    }

    /**
     * machinetype is the fish kind as the API numbers it; type "1" shows as 小丑鱼 and type "2" as
     * 神仙鱼 in viewMyFishAndSwitchOneOn.
     */
    private void rent(String phone, String machinetype, int count) throws IOException {
        // Uses the seeded trade password; any code other than 0 fails the test at once instead of
        // leaving a half-built state.
        assertEquals(0, post("/ZET/machine/userRentMachine", "userid", userid(phone), "machinetype", machinetype,
                "purchaseNumber", String.valueOf(count), "tradpassword", "123456").getIntValue("code"));
    }

    /** Switches on every waiting fish of phone. */
    private void switchOn(String phone) throws IOException {
        String id = userid(phone);
        // Only page 0 of the list with type "0" is read. Each entry is switched on by its
        // machineid, and the answers to those requests are not checked.
        for (Object o : post("/ZET/machine/getUserMachineList", "userid", id, "page", "0", "type", "0").getJSONArray("data")) {
            post("/ZET/machine/userTurnMachineOn", "userid", id, "machineId", ((JSONObject) o).getString("machineid"));
        }
    }

    private void register(String phone, String inviteCode) throws IOException {
        // Asks for a type 0 code first so backend.lastCode has one to give. The invite code places
        // the new account under its inviter.
        post("/ZET/sendCode/send", "phone", phone, "type", "0");
        assertEquals(0, post("/ZET/account/register", "phone", phone, "pwd", "a123456", "promoCode", inviteCode,
                "phonecode", backend.lastCode(phone)).getIntValue("code"));
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void buyFish() {
        toPool(SEED);
        app.click("tv_lease_miner");
        assertEquals(MyFishActivity.class, app.top().getClass());
        app.click("tv_look");
        assertEquals(LeaseMainerActivity.class, app.top().getClass());
        // Six fish kinds are offered for rent.
        assertEquals(6, app.rows("rv_list"));

        app.clickItem("rv_list", 1);
        assertEquals(LeaseMainerDetailActivity.class, app.top().getClass());
        assertEquals("神仙鱼", app.text("tv_name"));
        // One press of tv_count_add brings the total to 1000 SZET, which matches the balance drop
        // checked below, from 5000 to 4000.
        app.click("tv_count_add");
        assertEquals("总计:1000.0000SZET", app.text("tv_total"));
        app.click("tv_rent").type("et_pwd", "123456").click("tv_ok");

        assertEquals("租赁成功", app.toast());
        assertEquals(LeaseMainerActivity.class, app.top().getClass());
        assertEquals("4000", backend.balanceOf(SEED, "0", "SZET"));
        // Back on the fish list, tab 1 holds fish not yet switched on: two rows after this rental,
        // with the new 神仙鱼 in row 1.
        app.back().tab("tabLayout", 1);
        assertEquals(2, app.rows("rv_list"));
        assertEquals("神仙鱼", cell(1, R.id.tv_machinename));
    }

    @Test
    public void viewMyFishAndSwitchOneOn() throws IOException {
        // One type-1 and one type-2 fish, both waiting to be switched on.
        rent(SEED, "1", 1);
        rent(SEED, "2", 1);
        toPool(SEED);
        app.click("tv_lease_miner").tab("tabLayout", 1);
        assertEquals(2, app.rows("rv_list"));

        // Row 1 is the older rental. tv_status on a waiting row switches that fish on, so it moves
        // from tab 1 to tab 0.
        app.clickIn("rv_list", 1, "tv_status");   // the older one, 小丑鱼

        assertEquals("鱼群已开始生产", app.toast());
        assertEquals(1, app.rows("rv_list"));
        assertEquals("神仙鱼", cell(0, R.id.tv_machinename));
        app.tab("tabLayout", 0);
        assertEquals("小丑鱼", cell(0, R.id.tv_machinename));
        assertEquals("生产中", cell(0, R.id.tv_status));
    }

    @Test
    public void collectAndReleaseThePoolOutput() throws IOException {
        // Two type-1 fish at 0.2/h each make 0.4/h, so 4 SZET waits after 10 hours.
        rent(SEED, "1", 2);
        switchOn(SEED);
        backend.passTime(10 * HOUR);
        toPool(SEED);
        assertEquals(View.VISIBLE, app.view("tv_fish_one").getVisibility());
        assertEquals("4.0000SZET", app.text("tv_fish_one"));
        assertEquals("产鱼效率:0.4/h", app.text("tv_effiency"));

        app.click("tv_get");
        assertEquals("收取成功", app.toast());
        // Collecting adds the 4 to the seeded 1000 pool assets and hides the output bubble.
        assertEquals("鱼池资产：1004.0000", app.text("tv_miningassets"));
        assertTrue(!app.top().findViewById(R.id.tv_fish_one).isShown());

        app.click("tv_release");
        assertEquals("释放成功", app.toast());
        // A release takes 10% of the pool: 1004 × 0.1 = 100.4, leaving 903.6. Static assets and
        // the sale limit each rise by 100.4, to 300.4 and 250.4.
        assertEquals("鱼池资产：903.6000", app.text("tv_miningassets"));
        assertEquals("300.4000", app.text("tv_staticassets"));
        assertEquals("250.4000", app.text("tv_selllimit"));
    }

    @Test
    public void viewMemberLevelAndContribution() {
        toPool(SEED);
        // The same level is read on tab 4 and again on the member level screen opened from the
        // name.
        assertEquals("VIP2", app.text("tv_level"));
        app.click("tv_name");
        assertEquals(MemberLevelActivity.class, app.top().getClass());
        assertEquals("二级用户", app.text("tv_level"));

        // The contribution screen is opened by its label text.
        app.clickText("贡献值");

        assertEquals(ContributionValueActivity.class, app.top().getClass());
        assertEquals("6000.0000", app.text("tv_credit"));
        assertEquals("14000.0000", app.text("tv_last"));
        assertEquals("V2用户", app.text("tv_level"));
    }

    @Test
    public void moveTheBonusWalletIntoAssets() throws IOException {
        rent(MEMBER, "1", 1);   // the seed account's direct reward: 10
        toPool(SEED);
        // The seeded 80 plus that reward of 10 makes 90.
        assertEquals("90.0000", app.text("tv_bonusassets"));
        app.click("ll_bonus_wallet");
        assertEquals(BonusWalletActivity.class, app.top().getClass());
        assertEquals("90.0000", app.text("tv_ye"));

        // Moves 30 of the 90 into SZET: the balance goes from 5000 to 5030 and 60 stays in the
        // wallet.
        app.type("et_number", "30").click("tv_confirm");

        assertEquals("转入成功", app.toast());
        // Success closes the wallet screen, so reloadPool() is needed before tab 4 shows the new
        // figure.
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("5030", backend.balanceOf(SEED, "0", "SZET"));
        reloadPool();
        assertEquals("60.0000", app.text("tv_bonusassets"));
        // Records are newest first: the -30 transfer sits above the +10 reward.
        app.click("ll_bonus_wallet").clickText("记录");
        assertEquals(SakeQuotaActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        assertEquals("-30.0000", cell(0, R.id.tv_amount));
        assertEquals("+10.0000", cell(1, R.id.tv_amount));
    }

    @Test
    public void viewTheStaticWalletAndTheSaleableQuota() {
        toPool(SEED);
        // Two releases from the seeded 1000 pool: 100, then 90 (10% of the remaining 900). The
        // static wallet goes from 200 to 390.
        app.click("tv_release").click("tv_release");
        app.click("ll_static_wallet");
        assertEquals(StaticWalletActivity.class, app.top().getClass());
        assertEquals("390.0000", app.text("tv_ye"));
        assertEquals("2246.4", app.text("tv_total"));   // 390 SZET at 5.76 CNY

        app.clickText("记录");
        assertTrue(app.screen().contains("静态钱包记录"));
        // Two static wallet records, with the later +90 on top.
        assertEquals(2, app.rows("rv_list"));
        assertEquals("+90.0000", cell(0, R.id.tv_amount));
        // Two backs return to tab 4, where ll_quota opens the sale quota records.
        app.back().back().click("ll_quota");

        assertEquals(SakeQuotaActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        assertEquals("鱼池释放", cell(1, R.id.tv_name));
        // The older quota record, row 1, is the first release of 100.
        assertEquals("+100.0000", cell(1, R.id.tv_amount));
    }

    @Test
    public void viewTheCommunityAndItsRewards() throws IOException {
        // One new account joins under SEED's code and the other under MEMBER's.
        register("13900000002", "888888");
        register("13900000003", "100001");
        // MEMBER rents one type-1 fish, then two more, so SEED's direct rewards are 10 and 20, 30
        // in all.
        rent(MEMBER, "1", 1);
        rent(MEMBER, "1", 2);
        toPool(SEED);
        app.click("tv_community");
        assertEquals(CommunityActivity.class, app.top().getClass());
        // The team counts MEMBER and the two new accounts: 3.
        assertEquals("3", app.text("tv_teamNum"));
        assertEquals("2/0", app.text("tv_referrerNum"));
        assertEquals("30.0000", app.text("tv_referrerAward"));
        assertEquals("300.0000", app.text("tv_maxWireTeam"));
        assertEquals(2, app.rows("rv_list"));

        app.clickItem("rv_list", 0);   // 13800000001, who invited 13900000003
        assertEquals(ThirdLevelTeamActivity.class, app.top().getClass());
        // The next level lists the one account MEMBER invited, with its phone masked.
        assertEquals(1, app.rows("rv_list"));
        assertEquals("139****0003", cell(0, R.id.tv_phone));

        app.back().click("ll_push_award");
        assertEquals(AwardActiivty.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        // Newest reward first: 20 for the two-fish rental.
        assertEquals("20.0000", cell(0, R.id.tv_amount));
    }

    @Test
    public void aLevelThreeMemberShowsTheLevelThreeBadge() throws IOException {
        // Gives MEMBER 4000 more SZET so it can pay for five type-3 fish, which lifts it to level
        // three.
        DailyState.move(backend, MEMBER, "SZET", "4000", "充币");
        rent(MEMBER, "3", 5);
        toPool(SEED);
        app.click("tv_community");
        ImageView level = app.row("rv_list", 0).findViewById(R.id.iv_level);
        // Compares fill colours rather than the drawables themselves, since each getDrawable call
        // returns a new object.
        GradientDrawable three = (GradientDrawable) app.top().getDrawable(R.drawable.fish_community_levelthree);
        assertEquals(three.getColor().getDefaultColor(), ((GradientDrawable) level.getDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void viewTheEarningsWarehouse() throws IOException {
        rent(SEED, "1", 1);
        rent(SEED, "2", 1);
        switchOn(SEED);
        backend.passTime(10 * HOUR);
        // Releases through the API with types "1" and "0" after 10 hours of output, so the
        // warehouse has both profit and release records.
        post("/ZET/assets/releaseMiningAssets", "userid", userid(SEED), "type", "1");
        post("/ZET/assets/releaseMiningAssets", "userid", userid(SEED), "type", "0");
        toPool(SEED);
        app.click("tv_lease_miner");
        // The total income covers both fish's output over the 10 hours.
        assertEquals("总收益 12.5000枚", app.text("tv_totalIncoming"));

        app.clickText("收益仓库");

        assertEquals(EarnWarehouseActivity.class, app.top().getClass());
        assertEquals("12.5000", app.text("tv_machineTotalProfit"));
        assertEquals("101.2500", app.text("tv_poolTodayRelease"));
        assertEquals(2, app.rows("rv_list"));
        app.tab("tabLayout", 1);
        // Reads the rv_list inside the pager's child at index 1 directly, not through an id lookup
        // from the screen.
        View releases = app.<android.support.v4.view.ViewPager>view("viewPager").getChildAt(1);
        assertEquals(1, ((android.support.v7.widget.RecyclerView) releases.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void aNewMemberHasNothingToCollectOrRelease() throws IOException {
        // A new account under SEED's code starts at the lowest level, with nothing in the pool.
        register("13900000004", "888888");
        toPool("13900000004");
        assertEquals("普通", app.text("tv_level"));

        // Both buttons refuse when there is nothing to act on, and the pool stays at 0.
        app.click("tv_get");
        assertEquals("暂无可收取的鱼群产出", app.toast());
        app.click("tv_release");
        assertEquals("鱼池资产不足，无法释放", app.toast());
        assertEquals("鱼池资产：0.0000", app.text("tv_miningassets"));
    }

    @Test
    public void rentingChecksTheTradePasswordAndTheBalance() {
        toPool(SEED);
        // Row 5 is 鲸鲨 at 10000 SZET, double the 5000 held.
        app.click("tv_lease_miner").click("tv_look").clickItem("rv_list", 5);   // 鲸鲨, 10000 SZET

        // The password is checked before the balance: the wrong one gives the password error, and
        // the right one reaches the balance error.
        app.click("tv_rent").type("et_pwd", "654321").click("tv_ok");
        assertEquals("交易密码错误", app.toast());
        app.click("tv_rent").type("et_pwd", "123456").click("tv_ok");
        assertEquals("SZET余额不足", app.toast());

        assertEquals(LeaseMainerDetailActivity.class, app.top().getClass());
        // Neither refusal spends anything.
        assertEquals("5000", backend.balanceOf(SEED, "0", "SZET"));
    }

    @Test
    public void rentingWithoutATradePasswordGoesToSetOne() throws IOException {
        // A freshly registered account has no trade password yet.
        register("13900000005", "888888");
        toPool("13900000005");
        app.click("tv_lease_miner").click("tv_look").clickItem("rv_list", 0).click("tv_rent");

        assertEquals(UpdatePayPwdActivity.class, app.top().getClass());
    }

    @Test
    public void theBonusWalletKeepsWhatIsNotThere() {
        toPool(SEED);
        // Confirming with nothing typed is refused.
        app.click("ll_bonus_wallet").click("tv_confirm");
        assertEquals("请输入数量", app.toast());

        // tv_all fills in the whole wallet balance of 80.
        app.click("tv_all");
        assertEquals("80.0000", app.text("et_number"));
        // One ten-thousandth more than the balance is refused, and no SZET moves.
        app.type("et_number", "80.0001").click("tv_confirm");

        assertEquals("分红钱包余额不足", app.toast());
        assertEquals(BonusWalletActivity.class, app.top().getClass());
        assertEquals("5000", backend.balanceOf(SEED, "0", "SZET"));
    }

    @Test
    public void fishProduceUntilTheirRentTimeIsOverThenShowAsGone() throws IOException {
        rent(SEED, "1", 1);
        switchOn(SEED);
        toPool(SEED);
        app.click("tv_lease_miner");
        // The fish is in tab 0 while it produces, and its status button only reports that state.
        app.clickIn("rv_list", 0, "tv_status");
        assertEquals("该鱼群正在生产中", app.toast());

        // 1000 hours runs past the fish's 720-hour term.
        backend.passTime(1000 * HOUR);   // past its 720 hours
        // Tab 2 lists expired fish.
        app.tab("tabLayout", 2);
        assertEquals(1, app.rows("rv_list"));
        assertEquals("已到期", cell(0, R.id.tv_status));
        app.clickIn("rv_list", 0, "tv_status");
        assertEquals("该鱼群已到期", app.toast());
        app.back();
        // Collecting on tab 4 gives the whole term's output, 0.2 × 720 = 144, on top of the seeded
        // 1000.
        app.click("tv_get");
        assertEquals("鱼池资产：1144.0000", app.text("tv_miningassets"));   // its whole output, 144
    }

    /** The text of view id in row of the list rv_list. */
    private String cell(int row, int id) {
        // Looks only inside the given row of the top screen's rv_list. It throws a
        // ClassCastException if id is not a TextView there, and a NullPointerException if the row
        // lacks it.
        return ((TextView) app.row("rv_list", row).findViewById(id)).getText().toString();
    }
}
