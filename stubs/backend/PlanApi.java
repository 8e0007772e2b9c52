/*
 * Builds rounds and projects from data.json at construction, with their dates offset from the
 * current hour or day, and registers each route. Every T-plan handler runs draw() first, so rounds
 * that ended unfilled fail and refund before a reply is built. order() calls succeed() once
 * consumed reaches consumeNum, which creates blocks dated from that moment; for example, a payout
 * of 100 over 3 blocks gives 33.3333, 33.3333 and a last block of 33.3334. Cloud handlers that
 * take an accountId run settle(userid) first, so due earnings and matured pledges are paid before
 * they are read. Coins missing from the wallet list are kept in the own map through ye and add.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints of one domain (see Backend): the T-plan (/ZET/tPlan/*) and cloud
 * hash power (/ZET/cloudHash/*). Catalogues and seed balances come from data.json's "plan"; their
 * dates are given in hours or days from the server's start, so a fresh server has a round open for
 * collisions and projects on sale.
 *
 * T-plan: a round takes collision orders (num ZET, a fee in USDT) until its capacity is filled or
 * its window ends. A filled round succeeds: each order pays num x ratio, released in blocks (the
 * first at once, then one each blockHours); released blocks are converted into ZET ("转化") inside
 * the round's release window. A round that ends unfilled fails its orders and refunds their ZET.
 *
 * Cloud power: shares are paid from the custody balance of the project's buy coin; an order earns
 * from the later of the project's work date and the next day, every everyEarnDays, paid in the earn
 * coin; a pledge (type "0") returns its principal at the end, or 95% of it when redeemed early. ZEC,
 * which the wallet's coin list does not have, is kept here.
 */
class PlanApi {

    static final long HOUR = 3600000L, DAY = 24 * HOUR;

    /** A T-plan round. */
    static class Round {
        String planId, name;
        long begin, end, releaseBegin, releaseEnd, blockMs;
        BigDecimal consumeNum, maxRatio, cost, consumed = BigDecimal.ZERO;
        int blocks;
        boolean drawn;
    }

    /** A collision order: type "0" waiting for the draw, "1" success, "2" failure. */
    static class Collision {
        String id, userid, type = "0";
        Round round;
        BigDecimal num, ratio, availableCredit, assetPool, cost;
        long date;
    }

    /** One release block of a successful collision. */
    static class Block {
        String userid, name;
        Round round;
        BigDecimal num;
        long date;
        boolean converted;
    }

    /** A cloud project of the catalogue and how many shares are sold. */
    static class Project {
        JSONObject p;
        BigDecimal sold;
        long sellBegin, sellEnd, workBegin, workEnd;

        String get(String key) {
            return p.getString(key);
        }

        BigDecimal num(String key) {
            return new BigDecimal(p.getString(key));
        }

        BigDecimal surplus() {
            return num("totalNum").subtract(sold);
        }
    }

    /** A cloud order; redeemed is 0 until it is redeemed. */
    static class CloudOrder {
        String id, userid;
        Project project;
        BigDecimal quantity, pay;
        long payDate, earnDate, redeemed;
        int paidOut;
        boolean returned;
    }

    /** One earning paid to a cloud order. */
    static class Earning {
        String id;
        CloudOrder order;
        BigDecimal pay;
        long date;
    }

    private final Backend b;
    private final JSONObject plan;
    private final List<Round> rounds = new ArrayList<>();
    private final List<Collision> collisions = new ArrayList<>();
    private final List<Block> blocks = new ArrayList<>();
    private final List<Project> projects = new ArrayList<>();
    private final List<CloudOrder> orders = new ArrayList<>();
    private final List<Earning> earnings = new ArrayList<>();
    private final Map<String, BigDecimal> own = new HashMap<>();   // userid|coin -> balance of a coin the wallet does not list

    PlanApi(Backend b) {
        this.b = b;
        this.plan = b.data.getJSONObject("plan");
        long hour = b.now() / HOUR * HOUR, day = startOfDay(b.now());
        for (Object o : plan.getJSONObject("tplan").getJSONArray("rounds")) {
            JSONObject j = (JSONObject) o;
            Round rd = new Round();
            rd.planId = j.getString("planId");
            rd.name = j.getString("name");
            rd.begin = hour + j.getJSONArray("consumeHours").getLongValue(0) * HOUR;
            rd.end = hour + j.getJSONArray("consumeHours").getLongValue(1) * HOUR;
            rd.releaseBegin = hour + j.getJSONArray("releaseHours").getLongValue(0) * HOUR;
            rd.releaseEnd = hour + j.getJSONArray("releaseHours").getLongValue(1) * HOUR;
            rd.consumeNum = new BigDecimal(j.getString("consumeNum"));
            rd.maxRatio = new BigDecimal(j.getString("maxRatio"));
            rd.cost = new BigDecimal(j.getString("cost"));
            rd.blocks = j.getIntValue("blocks");
            rd.blockMs = j.getLongValue("blockHours") * HOUR;
            rounds.add(rd);
        }
        for (Object o : plan.getJSONObject("cloud").getJSONArray("projects")) {
            Project pr = new Project();
            pr.p = (JSONObject) o;
            pr.sold = pr.num("sold");
            pr.sellBegin = day + pr.p.getJSONArray("sellDays").getLongValue(0) * DAY;
            pr.sellEnd = day + pr.p.getJSONArray("sellDays").getLongValue(1) * DAY;
            pr.workBegin = day + pr.p.getJSONArray("workDays").getLongValue(0) * DAY;
            pr.workEnd = day + pr.p.getJSONArray("workDays").getLongValue(1) * DAY;
            projects.add(pr);
        }
        for (Object o : plan.getJSONArray("balances")) {
            JSONObject j = (JSONObject) o;
            Backend.User u = b.byPhone(j.getString("phone"));
            JSONObject c = b.coin(j.getString("coin"));
            if (u != null && c != null) {
                Backend.Balance bal = b.balance(u.userid, Backend.CUSTODY, c.getString("currencyid"));
                bal.ye = bal.ye.add(new BigDecimal(j.getString("ye")));
            } else if (u != null) {
                add(u.userid, j.getString("coin"), new BigDecimal(j.getString("ye")), null);
            }
        }

        b.routes.put("/ZET/tPlan/getHomePage", this::getHomePage);
        b.routes.put("/ZET/tPlan/getRankingList", this::getRankingList);
        b.routes.put("/ZET/tPlan/releasePlan", this::releasePlan);
        b.routes.put("/ZET/tPlan/toOrder", this::toOrder);
        b.routes.put("/ZET/tPlan/order", this::order);
        b.routes.put("/ZET/tPlan/getOrderList", this::getOrderList);
        b.routes.put("/ZET/tPlan/getOrderInfo", this::getOrderInfo);
        b.routes.put("/ZET/tPlan/getBlocksDetail", this::getBlocksDetail);
        b.routes.put("/ZET/cloudHash/cloudProjectList", this::cloudProjectList);
        b.routes.put("/ZET/cloudHash/cloudProjectInfo", this::cloudProjectInfo);
        b.routes.put("/ZET/cloudHash/cloudProjectPayment", this::cloudProjectPayment);
        b.routes.put("/ZET/cloudHash/cloudOrderList", this::cloudOrderList);
        b.routes.put("/ZET/cloudHash/energyList", this::energyList);
        b.routes.put("/ZET/cloudHash/cloudRansom", this::cloudRansom);
        b.routes.put("/ZET/cloudHash/cloudHomeAssetsDetail", this::cloudHomeAssetsDetail);
        b.routes.put("/ZET/cloudHash/cloudHomeEarnDetail", this::cloudHomeEarnDetail);
    }

    // ---------------------------------------------------------------- balances, dates, numbers

    /** The user's custody balance of a coin by name. */
    BigDecimal ye(String userid, String coinName) {
        JSONObject c = b.coin(coinName);
        if (c != null) return b.balance(userid, Backend.CUSTODY, c.getString("currencyid")).ye;
        BigDecimal v = own.get(userid + "|" + coinName);
        return v == null ? BigDecimal.ZERO : v;
    }

    /** Adds amount (negative to take) to the user's custody balance of a coin by name. */
    void add(String userid, String coinName, BigDecimal amount, String typeStr) {
        JSONObject c = b.coin(coinName);
        if (c != null) {
            b.move(userid, Backend.CUSTODY, c.getString("currencyid"), amount, typeStr).sj = b.now();
        } else {
            own.put(userid + "|" + coinName, ye(userid, coinName).add(amount));
        }
    }

    String logo(String coinName) {
        JSONObject c = b.coin(coinName);
        return c == null ? "" : c.getString("logo");
    }

    String cny(BigDecimal amount, String coinName) {
        JSONObject c = b.coin(coinName);
        String rate = c != null ? c.getString("convertCny") : plan.getJSONObject("cny").getString(coinName);
        return s(amount.multiply(new BigDecimal(rate == null ? "0" : rate)).setScale(2, RoundingMode.HALF_UP));
    }

    static String s(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance(Backend.ZONE);
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Page start (0-based) of limit rows. */
    static <T> List<T> page(List<T> list, Backend.Req r) {
        int limit = intOr(r.get("limit"), 10), start = intOr(r.get("start"), 0);
        int from = Math.min(list.size(), Math.max(0, start) * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    static int intOr(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ---------------------------------------------------------------- T-plan

    /** The round open for collisions, else the next one, else the last. */
    Round current() {
        long now = b.now();
        for (Round rd : rounds) {
            if (now < rd.end) return rd;
        }
        return rounds.get(rounds.size() - 1);
    }

    Round round(String planId) {
        for (Round rd : rounds) {
            if (rd.planId.equals(planId)) return rd;
        }
        return null;
    }

    /** Fails the waiting orders of rounds that ended unfilled and refunds their coins. */
    void draw() {
        String coin = plan.getJSONObject("tplan").getString("coinName");
        for (Round rd : rounds) {
            if (rd.drawn || b.now() < rd.end) continue;
            rd.drawn = true;
            for (Collision c : collisions) {
                if (c.round == rd && "0".equals(c.type)) {
                    c.type = "2";
                    add(c.userid, coin, c.num, "T计划对撞失败退回");
                }
            }
        }
    }

    /** A filled round succeeds: each order's num x ratio is released in blocks from now on. */
    void succeed(Round rd) {
        rd.drawn = true;
        long now = b.now();
        for (Collision c : collisions) {
            if (c.round != rd || !"0".equals(c.type)) continue;
            c.type = "1";
            BigDecimal payout = c.num.multiply(c.ratio);
            BigDecimal part = payout.divide(BigDecimal.valueOf(rd.blocks), 4, RoundingMode.DOWN);
            for (int i = 0; i < rd.blocks; i++) {
                Block k = new Block();
                k.userid = c.userid;
                k.round = rd;
                k.name = rd.name + " 区块" + (i + 1) + "/" + rd.blocks;
                k.num = i == rd.blocks - 1 ? payout.subtract(part.multiply(BigDecimal.valueOf(rd.blocks - 1))) : part;
                k.date = now + i * rd.blockMs;
                blocks.add(k);
            }
        }
    }

    JSONObject getHomePage(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        draw();
        long now = b.now(), today = startOfDay(now);
        String coin = plan.getJSONObject("tplan").getString("coinName");
        Round cur = current();
        BigDecimal all = BigDecimal.ZERO, day = BigDecimal.ZERO, open = BigDecimal.ZERO, locked = BigDecimal.ZERO;
        for (Round rd : rounds) {
            all = all.add(rd.consumed);
            if (now < rd.end && !rd.drawn) open = open.add(rd.consumeNum.subtract(rd.consumed));
        }
        for (Collision c : collisions) {
            if (c.date >= today) day = day.add(c.num);
            if (c.userid.equals(u.userid) && "0".equals(c.type)) locked = locked.add(c.num);
        }
        BigDecimal released = BigDecimal.ZERO;
        long next = 0;
        for (Block k : blocks) {
            if (!k.userid.equals(u.userid)) continue;
            if (k.date > now) {
                locked = locked.add(k.num);
                if (next == 0 || k.date < next) next = k.date;
            } else if (!k.converted) {
                released = released.add(k.num);
            }
        }
        BigDecimal left = cur.drawn ? BigDecimal.ZERO : cur.consumeNum.subtract(cur.consumed);
        JSONObject d = new JSONObject(true);
        d.put("ConsumeNumAll", s(all));
        d.put("inConsumeNumDay", s(day));
        d.put("unConsumeNumAll", s(open));
        d.put("inConsumeNum", s(cur.consumed));
        d.put("unConsumeNum", s(left));
        d.put("unConsumeNumCNY", cny(left, coin));
        d.put("rewards", s(locked));
        d.put("releaseNum", s(released));
        d.put("releaseDate", next == 0 ? "" : Backend.time(next));
        d.put("serverDate", Backend.time(now));
        d.put("releaseBeginDate", Backend.time(cur.releaseBegin));
        d.put("releaseEndDate", Backend.time(cur.releaseEnd));
        d.put("coinName", coin);
        d.put("planId", cur.planId);
        JSONArray list = new JSONArray();
        for (Round rd : rounds) {
            if (rd.end <= now && rd != cur) continue;
            JSONObject p = new JSONObject(true);
            p.put("planId", rd.planId);
            p.put("serverDate", Backend.time(now));
            p.put("nextConsumeDate", Backend.time(rd.begin));
            p.put("endConsumeDate", Backend.time(rd.end));
            p.put("releaseBeginDate", Backend.time(rd.releaseBegin));
            p.put("releaseEndDate", Backend.time(rd.releaseEnd));
            p.put("costRate", s(rd.cost) + plan.getJSONObject("tplan").getString("costName") + "/笔");
            p.put("consumeNum", s(rd.consumeNum));
            p.put("unConsumeRate", s(rd.consumeNum.subtract(rd.consumed).divide(rd.consumeNum, 4, RoundingMode.DOWN)));
            list.add(p);
        }
        d.put("list", list);
        return Backend.ok("获取成功", d);
    }

    /** Today's collisions by user: the sum of num and of num x ratio (碰撞总值), highest value first. */
    JSONObject getRankingList(Backend.Req r) {
        draw();
        long today = startOfDay(b.now());
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        for (Collision c : collisions) {
            if (c.date < today) continue;
            BigDecimal[] s = sums.get(c.userid);
            if (s == null) sums.put(c.userid, s = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            s[0] = s[0].add(c.num);
            s[1] = s[1].add(c.num.multiply(c.ratio));
        }
        List<Map.Entry<String, BigDecimal[]>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((x, y) -> y.getValue()[1].compareTo(x.getValue()[1]));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, BigDecimal[]> e : ranked) {
            Backend.User u = b.byId(e.getKey());
            JSONObject o = new JSONObject(true);
            o.put("accountId", u.userid);
            o.put("name", Backend.str(u.nickname));
            o.put("iconUrl", u.icon);
            o.put("coinName", plan.getJSONObject("tplan").getString("coinName"));
            o.put("num", s(e.getValue()[0]));
            o.put("collisionRate", s(e.getValue()[1]));
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    /** 转化: the released blocks not yet converted go into the custody balance. */
    JSONObject releasePlan(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        draw();
        long now = b.now();
        Round cur = current();
        if (now < cur.releaseBegin || now > cur.releaseEnd) return Backend.fail("不在转化时间内");
        BigDecimal sum = BigDecimal.ZERO;
        for (Block k : blocks) {
            if (k.userid.equals(u.userid) && k.date <= now && !k.converted) {
                k.converted = true;
                sum = sum.add(k.num);
            }
        }
        if (sum.signum() == 0) return Backend.fail("暂无可转化的数量");
        add(u.userid, plan.getJSONObject("tplan").getString("coinName"), sum, "T计划转化");
        return Backend.ok("转化成功，" + s(sum) + plan.getJSONObject("tplan").getString("coinName") + "已转入托管账户", null);
    }

    JSONObject toOrder(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        draw();
        Round rd = round(r.get("planId"));
        if (rd == null) return Backend.fail("计划不存在");
        JSONObject t = plan.getJSONObject("tplan");
        BigDecimal asset = ye(u.userid, t.getString("coinName"));
        BigDecimal left = rd.drawn ? BigDecimal.ZERO : rd.consumeNum.subtract(rd.consumed);
        BigDecimal max = asset.setScale(0, RoundingMode.DOWN).min(left).max(BigDecimal.ZERO);
        JSONObject d = new JSONObject(true);
        d.put("asset", s(asset));
        d.put("cost", s(rd.cost));
        d.put("coinName", t.getString("costName"));
        d.put("maxNum", s(max));
        d.put("planId", rd.planId);
        return Backend.ok("获取成功", d);
    }

    JSONObject order(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        draw();
        Round rd = round(r.get("planId"));
        if (rd == null) return Backend.fail("计划不存在");
        long now = b.now();
        if (now < rd.begin || now >= rd.end) return Backend.fail("当前不在对撞时间内");
        if (rd.drawn) return Backend.fail("本期已满");
        BigDecimal num = Backend.num(Backend.str(r.get("num"))), ratio = Backend.num(Backend.str(r.get("ettNum")));
        if (num == null || num.signum() <= 0 || num.stripTrailingZeros().scale() > 0) return Backend.fail("请输入正确的购买数量");
        if (ratio == null || ratio.signum() <= 0 || ratio.compareTo(rd.maxRatio) > 0) {
            return Backend.fail("比值须大于0且不超过" + s(rd.maxRatio));
        }
        JSONObject t = plan.getJSONObject("tplan");
        String coin = t.getString("coinName"), costCoin = t.getString("costName");
        if (num.compareTo(rd.consumeNum.subtract(rd.consumed)) > 0) return Backend.fail("超过本期可抢购数量");
        if (ye(u.userid, coin).compareTo(num) < 0) return Backend.fail(coin + "余额不足");
        if (ye(u.userid, costCoin).compareTo(rd.cost) < 0) return Backend.fail(costCoin + "余额不足，无法支付服务费");
        add(u.userid, coin, num.negate(), "T计划对撞");
        add(u.userid, costCoin, rd.cost.negate(), "T计划服务费");
        Collision c = new Collision();
        c.id = b.newId();
        c.userid = u.userid;
        c.round = rd;
        c.num = num;
        c.ratio = ratio;
        BigDecimal credit = Backend.num(Backend.str(r.get("availableCredit"))), pool = Backend.num(Backend.str(r.get("assetPool")));
        c.availableCredit = credit == null ? BigDecimal.ZERO : credit;
        c.assetPool = pool == null ? BigDecimal.ZERO : pool;
        c.cost = rd.cost;
        c.date = now;
        collisions.add(c);
        rd.consumed = rd.consumed.add(num);
        if (rd.consumed.compareTo(rd.consumeNum) >= 0) succeed(rd);
        return Backend.ok("下单成功", null);
    }

    List<Collision> collisionsOf(String userid) {
        List<Collision> list = new ArrayList<>();
        for (Collision c : collisions) {
            if (c.userid.equals(userid)) list.add(0, c);
        }
        return list;
    }

    JSONObject getOrderList(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        draw();
        JSONArray list = new JSONArray();
        for (Collision c : page(collisionsOf(u.userid), r)) {
            JSONObject o = new JSONObject(true);
            o.put("orderId", c.id);
            o.put("type", c.type);
            o.put("coinName", plan.getJSONObject("tplan").getString("coinName"));
            o.put("num", s(c.num));
            o.put("orderDate", Backend.time(c.date));
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    JSONObject getOrderInfo(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        draw();
        for (Collision c : collisionsOf(u.userid)) {
            if (!c.id.equals(r.get("orderId"))) continue;
            JSONObject d = new JSONObject(true);
            d.put("orderId", c.id);
            d.put("type", c.type);
            d.put("coinName", plan.getJSONObject("tplan").getString("coinName"));
            d.put("num", s(c.num));
            d.put("collisionRate", s(c.ratio));
            d.put("cost", s(c.cost));
            d.put("costName", plan.getJSONObject("tplan").getString("costName"));
            d.put("availableCredit", s(c.availableCredit));
            d.put("assetPool", s(c.assetPool));
            return Backend.ok("获取成功", d);
        }
        return Backend.fail("订单不存在");
    }

    /** Status "0": blocks still to release, soonest first; "1": released blocks, latest first. */
    JSONObject getBlocksDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        draw();
        long now = b.now();
        boolean released = "1".equals(r.get("status"));
        BigDecimal un = BigDecimal.ZERO, re = BigDecimal.ZERO;
        List<Block> list = new ArrayList<>();
        for (Block k : blocks) {
            if (!k.userid.equals(u.userid)) continue;
            if (k.date > now) un = un.add(k.num);
            else re = re.add(k.num);
            if ((k.date <= now) == released) list.add(k);
        }
        list.sort((x, y) -> released ? Long.compare(y.date, x.date) : Long.compare(x.date, y.date));
        JSONArray rows = new JSONArray();
        for (Block k : page(list, r)) {
            JSONObject o = new JSONObject(true);
            o.put("planId", k.round.planId);
            o.put("name", k.name);
            o.put("num", s(k.num));
            o.put("coinName", plan.getJSONObject("tplan").getString("coinName"));
            o.put("date", Backend.time(k.date));
            o.put("serverDate", Backend.time(now));
            rows.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("unLeasedNum", s(un));
        d.put("reLeasedNum", s(re));
        d.put("blocksDetails", rows);
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- cloud power

    Project project(String id) {
        for (Project pr : projects) {
            if (pr.get("id").equals(id)) return pr;
        }
        return null;
    }

    /** "0" not yet on sale, "1" on sale, "2" sold out, "3" sale over. */
    String status(Project pr) {
        long now = b.now();
        if (pr.surplus().signum() <= 0) return "2";
        if (now < pr.sellBegin) return "0";
        return now <= pr.sellEnd ? "1" : "3";
    }

    long periodEnd(CloudOrder o) {
        return o.earnDate + Long.parseLong(o.project.get("period")) * DAY;
    }

    /** "0" not earning yet, "1" earning, "2" done, "3" redeemed. */
    String status(CloudOrder o) {
        long now = b.now();
        if (o.redeemed != 0) return "3";
        if (now < o.earnDate) return "0";
        return now < periodEnd(o) ? "1" : "2";
    }

    /** Pays the user's earnings due by now, and returns the principal of pledges whose period is over. */
    void settle(String userid) {
        long now = b.now();
        for (CloudOrder o : orders) {
            if (!o.userid.equals(userid)) continue;
            Project pr = o.project;
            long every = Long.parseLong(pr.get("everyEarnDays")) * DAY;
            int times = Math.max(1, (int) (Long.parseLong(pr.get("period")) * DAY / every));
            BigDecimal each = pr.num("everyTotalEarn").multiply(o.quantity).divide(BigDecimal.valueOf(times), 8, RoundingMode.DOWN);
            long until = o.redeemed != 0 ? o.redeemed : now;
            while (o.paidOut < times && o.earnDate + (o.paidOut + 1) * every <= until) {
                o.paidOut++;
                Earning e = new Earning();
                e.id = b.newId();
                e.order = o;
                e.pay = each;
                e.date = o.earnDate + o.paidOut * every;
                earnings.add(e);
                add(userid, pr.get("earnCoinName"), each, "云算力收益");
            }
            if ("0".equals(pr.get("type")) && o.redeemed == 0 && !o.returned && now >= periodEnd(o)) {
                o.returned = true;
                add(userid, pr.get("buyCoinName"), o.pay, "云算力质押到期退回");
            }
        }
    }

    JSONObject projectJson(Project pr) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "name", "type", "everyMoney", "buyCoinName", "earnCoinName", "earnRate",
                "hashOne", "hashOneUnit", "totalNum", "buyNum", "maxBuy", "period", "everyEarnDays", "everyTotalEarn"}) {
            o.put(k, pr.get(k));
        }
        o.put("status", status(pr));
        o.put("surplus", s(pr.surplus()));
        o.put("surplusRate", s(pr.surplus().divide(pr.num("totalNum"), 4, RoundingMode.DOWN)));
        o.put("sellDate", Backend.time(pr.sellBegin));
        o.put("sellEndDate", Backend.time(pr.sellEnd));
        o.put("workDate", Backend.time(pr.workBegin));
        o.put("workEndDate", Backend.time(pr.workEnd));
        return o;
    }

    JSONObject cloudProjectList(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        settle(u.userid);
        String type = Backend.str(r.get("type"));
        BigDecimal earn = BigDecimal.ZERO, expend = BigDecimal.ZERO;
        for (Earning e : earnings) {
            if (e.order.userid.equals(u.userid) && type.equals(e.order.project.get("type"))) earn = earn.add(e.pay);
        }
        for (CloudOrder o : orders) {
            String st = status(o);
            if (o.userid.equals(u.userid) && type.equals(o.project.get("type")) && ("0".equals(st) || "1".equals(st))) {
                expend = expend.add(o.pay);
            }
        }
        List<Project> ofType = new ArrayList<>();
        for (Project pr : projects) {
            if (type.equals(pr.get("type"))) ofType.add(pr);
        }
        JSONArray list = new JSONArray();
        for (Project pr : page(ofType, r)) {
            list.add(projectJson(pr));
        }
        String coin = plan.getJSONObject("cloud").getJSONObject("accountCoin").getString(type);
        JSONObject d = new JSONObject(true);
        d.put("ye", coin == null ? "0" : s(ye(u.userid, coin)));
        d.put("totalEarn", s(earn));
        d.put("totalExpend", s(expend));
        d.put("cloudProjectVO", list);
        return Backend.ok("获取成功", d);
    }

    JSONObject cloudProjectInfo(Backend.Req r) {
        Project pr = project(r.get("projectId"));
        return pr == null ? Backend.fail("项目不存在") : Backend.ok("获取成功", projectJson(pr));
    }

    JSONObject cloudProjectPayment(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        Project pr = project(r.get("cloudProjectId"));
        if (pr == null) return Backend.fail("项目不存在");
        if (!"1".equals(status(pr))) return Backend.fail("该项目当前不可购买");
        BigDecimal num = Backend.num(Backend.str(r.get("num")));
        if (num == null || num.stripTrailingZeros().scale() > 0 || num.compareTo(pr.num("buyNum")) < 0) {
            return Backend.fail(pr.get("buyNum") + "份起购");
        }
        if (num.compareTo(pr.surplus().min(pr.num("maxBuy"))) > 0) return Backend.fail("超过限额，不能下单");
        String error = Backend.tradeError(u, r.get("passWord"));
        if (error != null) return Backend.fail(error);
        String coin = pr.get("buyCoinName");
        BigDecimal money = pr.num("everyMoney").multiply(num);
        if (ye(u.userid, coin).compareTo(money) < 0) return Backend.fail(coin + "余额不足");
        add(u.userid, coin, money.negate(), "购买云算力");
        pr.sold = pr.sold.add(num);
        CloudOrder o = new CloudOrder();
        o.id = b.newId();
        o.userid = u.userid;
        o.project = pr;
        o.quantity = num;
        o.pay = money;
        o.payDate = b.now();
        o.earnDate = Math.max(pr.workBegin, startOfDay(o.payDate) + DAY);
        orders.add(o);
        return Backend.ok("购买成功", null);
    }

    /** The user's orders of a type, newest first. */
    List<CloudOrder> ordersOf(String userid, String type) {
        List<CloudOrder> list = new ArrayList<>();
        for (CloudOrder o : orders) {
            if (o.userid.equals(userid) && o.project.get("type").equals(type)) list.add(0, o);
        }
        return list;
    }

    CloudOrder order(String userid, String id) {
        for (CloudOrder o : orders) {
            if (o.userid.equals(userid) && o.id.equals(id)) return o;
        }
        return null;
    }

    JSONObject cloudOrderList(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        settle(u.userid);
        JSONArray list = new JSONArray();
        for (CloudOrder o : page(ordersOf(u.userid, Backend.str(r.get("type"))), r)) {
            Project pr = o.project;
            JSONObject j = new JSONObject(true);
            j.put("id", o.id);
            j.put("name", pr.get("name"));
            j.put("hashAll", s(pr.num("hashOne").multiply(o.quantity)));
            j.put("hashOneUnit", pr.get("hashOneUnit"));
            j.put("period", pr.get("period"));
            j.put("earnDate", Backend.time(o.earnDate));
            j.put("pay", s(o.pay));
            j.put("earnCoinName", pr.get("earnCoinName"));
            j.put("payDate", Backend.time(o.payDate));
            j.put("quantity", s(o.quantity));
            j.put("status", status(o));
            list.add(j);
        }
        return Backend.ok("获取成功", list);
    }

    JSONObject earningJson(Earning e) {
        String coin = e.order.project.get("earnCoinName");
        JSONObject j = new JSONObject(true);
        j.put("id", e.id);
        j.put("projectName", e.order.project.get("name"));
        j.put("payDate", Backend.time(e.date));
        j.put("coinUrl", logo(coin));
        j.put("pay", s(e.pay));
        j.put("payCNY", cny(e.pay, coin));
        return j;
    }

    /** The earnings of one order, latest first. */
    JSONObject energyList(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        settle(u.userid);
        CloudOrder o = order(u.userid, r.get("cloudOrderId"));
        if (o == null) return Backend.fail("订单不存在");
        List<Earning> of = new ArrayList<>();
        for (Earning e : earnings) {
            if (e.order == o) of.add(e);
        }
        of.sort((x, y) -> Long.compare(y.date, x.date));
        JSONArray list = new JSONArray();
        for (Earning e : page(of, r)) {
            list.add(earningJson(e));
        }
        JSONObject d = new JSONObject(true);
        d.put("cloudOrderId", o.id);
        d.put("status", status(o));
        d.put("date", Backend.time(o.earnDate));
        d.put("cloudAssetsDetailVOS", list);
        return Backend.ok("获取成功", d);
    }

    /** 赎回: a pledge not yet done stops earning and returns 95% of its principal. */
    JSONObject cloudRansom(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        settle(u.userid);
        CloudOrder o = order(u.userid, r.get("cloudOrderId"));
        if (o == null) return Backend.fail("订单不存在");
        if (!"0".equals(o.project.get("type"))) return Backend.fail("租赁订单不可赎回");
        String st = status(o);
        if ("3".equals(st)) return Backend.fail("该订单已赎回");
        if ("2".equals(st)) return Backend.fail("该订单已完成");
        o.redeemed = b.now();
        BigDecimal back = o.pay.multiply(new BigDecimal("0.95"));
        add(u.userid, o.project.get("buyCoinName"), back, "云算力提前赎回");
        return Backend.ok("赎回成功，退还" + s(back) + o.project.get("buyCoinName"), null);
    }

    /** 我的质押: the principal of the user's orders of a type that are waiting or earning. */
    JSONObject cloudHomeAssetsDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        settle(u.userid);
        List<CloudOrder> held = new ArrayList<>();
        for (CloudOrder o : ordersOf(u.userid, Backend.str(r.get("type")))) {
            String st = status(o);
            if ("0".equals(st) || "1".equals(st)) held.add(o);
        }
        JSONArray list = new JSONArray();
        for (CloudOrder o : page(held, r)) {
            String coin = o.project.get("buyCoinName");
            JSONObject j = new JSONObject(true);
            j.put("id", o.id);
            j.put("projectName", o.project.get("name"));
            j.put("payDate", Backend.time(o.payDate));
            j.put("coinUrl", logo(coin));
            j.put("pay", s(o.pay));
            j.put("payCNY", cny(o.pay, coin));
            list.add(j);
        }
        return Backend.ok("获取成功", list);
    }

    /** 累计收益: the user's earnings from orders of a type, latest first. */
    JSONObject cloudHomeEarnDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        settle(u.userid);
        String type = Backend.str(r.get("type"));
        List<Earning> of = new ArrayList<>();
        for (Earning e : earnings) {
            if (e.order.userid.equals(u.userid) && type.equals(e.order.project.get("type"))) of.add(e);
        }
        of.sort((x, y) -> Long.compare(y.date, x.date));
        JSONArray list = new JSONArray();
        for (Earning e : page(of, r)) {
            list.add(earningJson(e));
        }
        return Backend.ok("获取成功", list);
    }
}
