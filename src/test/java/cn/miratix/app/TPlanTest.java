package cn.miratix.app;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.math.BigDecimal;

import cn.miratix.app.ui.first.activity.BlockDetailsdActivity;
import cn.miratix.app.ui.first.activity.BuyImmediatelyActivity;
import cn.miratix.app.ui.first.activity.CollideRecordActivity;
import cn.miratix.app.ui.first.activity.CollideRecordDetallActivity;
import cn.miratix.app.ui.first.activity.TPlanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** T-plan: the plan's home, collision orders, their records and release blocks. */
public class TPlanTest extends AppTest {


    private void openPlan() {
        app.launch().waitFor(2500);
        app.type("et_login_phone", "13800000000").type("et_login_pwd", "a123456").click("tv_login");
        // Login answers asynchronously, so this polls in 200 ms steps for at most 50 rounds, 10 s
        // of looper time, until MainActivity is on top; if it never gets there, the click below
        // fails on the wrong screen.
        for (int i = 0; i < 50 && !(app.top() instanceof MainActivity); i++) {
            app.waitFor(200);
        }
        app.click("ll_tplan");
        assertEquals(TPlanActivity.class, app.top().getClass());
    }

    /** Orders count (null: 全部) at ratio from the plan's home and comes back; the ZET asset shown before. */
    private BigDecimal collide(String count, String ratio) {
        app.click("tv_duizhuang");
        assertEquals(BuyImmediatelyActivity.class, app.top().getClass());
        // The balance is read before ordering so callers can compare it with later readings; the
        // text must parse as a BigDecimal.
        BigDecimal asset = new BigDecimal(app.text("tv_asset"));
        if (count == null) {
            // tv_all fills the round's whole remaining amount, which on a fresh round the tests
            // treat as 20000.
            app.click("tv_all");
        } else {
            app.type("et_buy_count", count);
        }
        app.type("et_ratio", ratio).click("tv_buy");
        assertEquals("下单成功", app.toast());
        app.back();
        return asset;
    }

    /**
     * The id is resolved by name at run time in the top activity's resources, so the row has to
     * belong to the screen now on top.
     */
    private String rowText(String list, int position, String id) {
        return ((TextView) app.row(list, position).findViewById(app.top().getResources()
                .getIdentifier(id, "id", app.top().getPackageName()))).getText().toString();
    }

    @Test
    public void releasedCoinsAreConvertedIntoTheWallet() {
        openPlan();
        assertEquals("20000", app.text("tv_unConsumeNum"));
        assertEquals("0", app.text("tv_releaseNum"));
        assertFalse(app.view("tv_turn").isClickable());

        // The whole round of 20000 at 1.5 comes to 30000, and the screen then shows 6000 released
        // and 24000 locked: one fifth and four fifths.
        BigDecimal asset = collide(null, "1.5");

        assertEquals("6000", app.text("tv_releaseNum"));
        assertEquals("对撞锁定24000", app.text("tv_rewards"));
        assertTrue(app.view("tv_turn").isClickable());
        app.click("tv_turn");
        assertEquals("转化成功，6000ZET已转入托管账户", app.toast());
        assertEquals("0", app.text("tv_releaseNum"));
        assertFalse(app.view("tv_turn").isClickable());
        app.click("tv_duizhuang");
        // 14000 is the 20000 ordered less the 6000 just converted back into the account.
        assertEquals(asset.subtract(new BigDecimal("14000")), new BigDecimal(app.text("tv_asset")));
        app.type("et_buy_count", "100").type("et_ratio", "1").click("tv_buy");
        // The earlier order filled the round, so even a small order is refused.
        assertEquals("本期已满", app.toast());
    }

    @Test
    public void collisionOrdersFillTheRoundAndTheRanking() {
        openPlan();
        app.click("tv_duizhuang");
        assertEquals("最多可抢购20000ZET", app.text("tv_maxNum"));
        assertEquals("2USDT", app.text("tv_cost"));
        app.back();

        collide("1000", "1.2");
        collide("2000", "2");

        assertEquals("3000", app.text("tv_inConsumeNum"));
        assertEquals("17000", app.text("tv_unConsumeNum"));
        assertEquals("对撞锁定3000", app.text("tv_rewards"));
        assertEquals("3000ZET", app.text("tv_num1"));
        assertEquals("5200", app.text("tv_collisionRate1"));
    }

    @Test
    public void recordsShowEachOrderAndItsReleaseBlocks() {
        openPlan();
        collide("1000", "2");
        collide(null, "1.5");

        app.click("tv_record");
        assertEquals(CollideRecordActivity.class, app.top().getClass());
        assertEquals(2, app.rows("rv_list"));
        // Records list newest first, so the full-round order of 19000 (20000 less the earlier
        // 1000) is row 0.
        assertEquals("19000ZET", rowText("rv_list", 0, "tv_amount"));
        assertEquals("1000ZET", rowText("rv_list", 1, "tv_amount"));
        assertEquals("对撞成功", rowText("rv_list", 1, "tv_status"));
        app.clickItem("rv_list", 1);
        assertEquals(CollideRecordDetallActivity.class, app.top().getClass());
        assertEquals("恭喜您，对撞成功", app.text("tv_status"));
        assertEquals("2", app.text("tv_stage"));
        assertEquals("1000", app.text("tv_number"));
        assertEquals("2USDT", app.text("tv_usdt"));
        assertEquals("10", app.text("tv_kc"));
        app.back().back();

        app.clickText("区块明细");
        assertEquals(BlockDetailsdActivity.class, app.top().getClass());
        // The totals match 1000×2 + 19000×1.5 = 30500, split into 24400 unreleased and 6100
        // released, again one fifth released.
        assertEquals("未释放总量：24400", app.text("tv_unLeasedNum"));
        assertEquals("已释放总量：6100", app.text("tv_reLeasedNum"));
        assertEquals(8, app.rows("rv_list"));
        assertEquals("队列中", rowText("rv_list", 1, "tv_status"));
        app.clickText("已释放");
        ViewPager pager = app.view("viewPager");
        // The released tab's list is taken from the pager's second fragment itself, because its
        // rv_list has the same id as the first tab's list.
        View released = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = released.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void orderFieldsAreCheckedBeforeTheServerTakesThem() {
        openPlan();
        app.click("tv_duizhuang");

        // The checks run in a fixed order: ratio, then count, then the round's limit of 20000,
        // then the ratio's range; each gives its toast before the next field is filled.
        app.click("tv_buy");
        assertEquals("请输入比值", app.toast());
        app.type("et_ratio", "1.5").click("tv_buy");
        assertEquals("请输入购买数量", app.toast());
        app.type("et_buy_count", "30000").click("tv_buy");
        assertEquals("超过本期可抢购数量", app.toast());
        app.type("et_buy_count", "100").type("et_ratio", "3.5").click("tv_buy");
        assertEquals("比值须大于0且不超过3", app.toast());
    }

    @Test
    public void aRoundLeftUnfilledFailsAndRefunds() {
        openPlan();
        BigDecimal asset = collide("1000", "1.2");

        backend.passTime(24 * 3600 * 1000L);
        app.click("tv_record");
        assertEquals("对撞失败", rowText("rv_list", 0, "tv_status"));
        app.clickItem("rv_list", 0);
        assertEquals("很抱歉，对撞失败", app.text("tv_status"));
        app.back().back().back();

        app.click("ll_tplan");
        app.click("tv_duizhuang");
        // The failed order's ZET comes back in full, so the balance equals the reading taken
        // before ordering, and the next round offers 50000.
        assertEquals(asset, new BigDecimal(app.text("tv_asset")));
        assertEquals("最多可抢购50000ZET", app.text("tv_maxNum"));
    }
}
