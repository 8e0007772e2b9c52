/*
 * Keeps the fish pool's whole state in memory: one Pool per user, a single list of rented fish and
 * a single list of records that every report filters by user and kind, newest first. The
 * constructor seeds coin balances, pool assets, bonus and saleable quota from the configured
 * accounts, then registers each handler on the shared route table. Except the catalogue listing,
 * each handler looks up the requesting user and fails when there is none. Output is never stored:
 * it is worked out from the switch-on time on each request, and collecting adds only what exceeds
 * each fish's collected total. Lists are paged ten rows at a time from a zero-based page number,
 * and amounts are shown cut down to four decimals.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints of one domain (see Backend): the fish pool of tab 4. Fish are rented with the
 * pool coin (data.json "pool"), wait until switched on, then produce outputhour in each whole hour of their renttime.
 * "One-click collect" moves their output into the pool assets, "release" moves a share of those into the static
 * wallet and the saleable quota (User.maxsell). A rent pays the renter's referrer (direct reward) and the uplines
 * above (team reward) into their bonus wallets (User.bonus), which can be moved into the custody balance; it also
 * adds to the contribution value of the renter and the uplines, which sets their pool level.
 */
class PoolApi {

    static final long HOUR = 3600_000L;
    static final int PAGE = 10;

    /** One user's pool. */
    static class Pool {
        BigDecimal mining = BigDecimal.ZERO, statics = BigDecimal.ZERO, credit = BigDecimal.ZERO;
        BigDecimal spent = BigDecimal.ZERO;   // paid for own fish
        String ctcActivate = "0";
    }

    /** A rented fish of one catalogue type; on is 0 until it is switched on. */
    static class Fish {
        String id, userid;
        JSONObject type;
        long bought, on;
        BigDecimal collected = BigDecimal.ZERO;
    }

    /**
     * A record row. kind: "sale" saleable quota, "static" static wallet, "bonus" bonus wallet, "output" fish output
     * collected, "release" pool release, "reward0" direct and "reward1" team rewards (from = the renting member).
     */
    static class Rec {
        String userid, kind, title, isincoming = "0", from;
        BigDecimal number;
        long sj;
    }

    private final Backend b;
    private final JSONObject conf;
    private final Map<String, Pool> pools = new HashMap<>();
    private final List<Fish> fishes = new ArrayList<>();
    private final List<Rec> recs = new ArrayList<>();

    PoolApi(Backend b) {
        this.b = b;
        this.conf = b.data.getJSONObject("pool");
        for (Object o : conf.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            Backend.User u = b.byPhone(a.getString("phone"));
            Pool p = pool(u);
            Backend.Balance coin = b.balance(u.userid, Backend.CUSTODY, coinId());
            coin.ye = coin.ye.add(new BigDecimal(a.getString(conf.getString("coin"))));
            if (a.containsKey("mining")) p.mining = new BigDecimal(a.getString("mining"));
            if (a.containsKey("static")) p.statics = new BigDecimal(a.getString("static"));
            if (a.containsKey("credit")) p.credit = new BigDecimal(a.getString("credit"));
            if (a.containsKey("bonus")) u.bonus = a.getString("bonus");
            if (a.containsKey("selllimit")) u.maxsell = a.getString("selllimit");
        }
        b.routes.put("/ZET/ettpool/getMain", this::getMain);
        b.routes.put("/ZET/assets/releaseMiningAssets", this::releaseMiningAssets);
        b.routes.put("/ZET/ettpool/profitRepo", this::profitRepo);
        b.routes.put("/ZET/ettpool/profitRepoList", this::profitRepoList);
        b.routes.put("/ZET/assets/staticAssetsDetail", this::staticAssetsDetail);
        b.routes.put("/ZET/assets/bonusAssetsDetail", this::bonusAssetsDetail);
        b.routes.put("/ZET/assets/bonusAssetsRechargeToAssets", this::bonusAssetsRechargeToAssets);
        b.routes.put("/ZET/assets/getSaleableRecord", r -> records(r, "sale"));
        b.routes.put("/ZET/assets/staticAssetsRecord", r -> records(r, "static"));
        b.routes.put("/ZET/assets/bonusAssetsRecord", r -> records(r, "bonus"));
        b.routes.put("/ZET/machine/getSellMachineList", this::getSellMachineList);
        b.routes.put("/ZET/machine/userRentMachine", this::userRentMachine);
        b.routes.put("/ZET/machine/getUserMachineList", this::getUserMachineList);
        b.routes.put("/ZET/machine/userTurnMachineOn", this::userTurnMachineOn);
        b.routes.put("/ZET/machine/userMachineIndexPage", this::userMachineIndexPage);
        b.routes.put("/ZET/myteam/credit", this::credit);
        b.routes.put("/ZET/myteam/teamIndexPage", this::teamIndexPage);
        b.routes.put("/ZET/myteam/getDirectPushInfosByUserid", this::getDirectPushInfosByUserid);
        b.routes.put("/ZET/myteam/rewardsDetail", this::rewardsDetail);
    }

    // ---------------------------------------------------------------- state helpers

    Pool pool(Backend.User u) {
        return pools.computeIfAbsent(u.userid, k -> new Pool());
    }

    String coinId() {
        return b.coin(conf.getString("coin")).getString("currencyid");
    }

    long now() {
        return b.now();
    }

    static String amount(BigDecimal n) {
        return n.setScale(4, RoundingMode.DOWN).toPlainString();
    }

    boolean today(long ms) {
        return Backend.day(ms).equals(Backend.day(now()));
    }

    static BigDecimal dec(String s) {
        BigDecimal n = Backend.num(Backend.str(s));
        return n == null ? BigDecimal.ZERO : n;
    }

    Rec rec(String userid, String kind, String title, BigDecimal number, String isincoming) {
        Rec r = new Rec();
        r.userid = userid;
        r.kind = kind;
        r.title = title;
        r.number = number;
        r.isincoming = isincoming;
        r.sj = now();
        recs.add(r);
        return r;
    }

    /** The user's records of one kind, newest first. */
    List<Rec> recs(String userid, String kind) {
        List<Rec> list = new ArrayList<>();
        for (Rec r : recs) {
            if (r.userid.equals(userid) && r.kind.equals(kind)) list.add(0, r);
        }
        return list;
    }

    static <T> List<T> page(List<T> list, String page) {
        int from = Math.max(0, dec(page).intValue()) * PAGE;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + PAGE));
    }

    BigDecimal sum(List<Rec> list, boolean todayOnly) {
        BigDecimal total = BigDecimal.ZERO;
        for (Rec r : list) {
            if (!todayOnly || today(r.sj)) total = total.add(r.number);
        }
        return total;
    }

    /** "0" waiting, "1" producing, "2" expired (its rent time has passed since it was switched on). */
    String state(Fish f) {
        if (f.on == 0) return "0";
        return now() - f.on >= f.type.getLongValue("renttime") * HOUR ? "2" : "1";
    }

    /** What the fish has produced so far: outputhour for each whole hour since it was switched on. */
    BigDecimal produced(Fish f) {
        if (f.on == 0) return BigDecimal.ZERO;
        long hours = Math.min(now() - f.on, f.type.getLongValue("renttime") * HOUR) / HOUR;
        return new BigDecimal(f.type.getString("outputhour")).multiply(BigDecimal.valueOf(hours));
    }

    List<Fish> fishOf(String userid) {
        List<Fish> list = new ArrayList<>();
        for (Fish f : fishes) {
            if (f.userid.equals(userid)) list.add(0, f);
        }
        return list;
    }

    /** Output an hour of the user's producing fish. */
    BigDecimal effiency(String userid) {
        BigDecimal total = BigDecimal.ZERO;
        for (Fish f : fishOf(userid)) {
            if ("1".equals(state(f))) total = total.add(new BigDecimal(f.type.getString("outputhour")));
        }
        return total;
    }

    /** Pool level "0".."6": how many of the level thresholds the contribution value reaches. */
    String lv(Backend.User u) {
        int lv = 0;
        for (Object t : conf.getJSONArray("levels")) {
            if (pool(u).credit.compareTo(new BigDecimal((String) t)) >= 0) lv++;
        }
        return String.valueOf(lv);
    }

    JSONObject machine(String machinetype) {
        for (Object o : conf.getJSONArray("machines")) {
            if (((JSONObject) o).getString("machinetype").equals(machinetype)) return (JSONObject) o;
        }
        return null;
    }

    /** A catalogue row as LeaseMainer.Data reads it. */
    static JSONObject machineJson(JSONObject m) {
        JSONObject o = new JSONObject(true);
        BigDecimal hour = new BigDecimal(m.getString("outputhour"));
        o.put("machinetype", m.getString("machinetype"));
        o.put("machinename", m.getString("machinename"));
        o.put("rentprice", m.getString("rentprice"));
        o.put("outputhour", m.getString("outputhour"));
        o.put("outputday", hour.multiply(BigDecimal.valueOf(24)).stripTrailingZeros().toPlainString());
        o.put("renttime", m.getString("renttime"));
        o.put("outputmax", hour.multiply(new BigDecimal(m.getString("renttime"))).stripTrailingZeros().toPlainString());
        return o;
    }

    // ---------------------------------------------------------------- pool home, collect and release

    JSONObject getMain(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Pool p = pool(u);
        Map<String, BigDecimal> pending = new LinkedHashMap<>();
        for (Fish f : fishOf(u.userid)) {
            BigDecimal n = produced(f).subtract(f.collected);
            if (n.signum() > 0) pending.merge(f.type.getString("machinetype"), n, BigDecimal::add);
        }
        JSONArray allMine = new JSONArray();
        for (Map.Entry<String, BigDecimal> e : pending.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("machinetype", e.getKey());
            o.put("currencyname", conf.getString("coin"));
            o.put("number", amount(e.getValue()));
            allMine.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("nickName", Backend.str(u.nickname));
        d.put("miningassets", amount(p.mining));
        d.put("staticassets", amount(p.statics));
        d.put("selllimit", amount(dec(u.maxsell)));
        d.put("bonusassets", amount(dec(u.bonus)));
        d.put("effiency", effiency(u.userid).stripTrailingZeros().toPlainString());
        d.put("lv", lv(u));
        d.put("openStatus", conf.getString("openStatus"));
        d.put("ctcActivate", p.ctcActivate);
        d.put("coinNum", conf.getString("coinNum"));
        d.put("readyToRelease", amount(p.mining.multiply(new BigDecimal(conf.getString("releaseRate")))));
        d.put("allMine", allMine);
        return Backend.ok("获取成功", d);
    }

    /** type "1": collect the output of every fish into the pool assets; "0": release a share of the pool assets. */
    JSONObject releaseMiningAssets(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Pool p = pool(u);
        if ("1".equals(r.get("type"))) {
            Map<String, BigDecimal> byName = new LinkedHashMap<>();
            for (Fish f : fishOf(u.userid)) {
                BigDecimal n = produced(f).subtract(f.collected);
                if (n.signum() <= 0) continue;
                f.collected = f.collected.add(n);
                byName.merge(f.type.getString("machinename"), n, BigDecimal::add);
            }
            if (byName.isEmpty()) return Backend.fail("暂无可收取的鱼群产出");
            for (Map.Entry<String, BigDecimal> e : byName.entrySet()) {
                p.mining = p.mining.add(e.getValue());
                rec(u.userid, "output", e.getKey() + "产出", e.getValue(), "0");
            }
            return Backend.ok("收取成功", null);
        }
        if (!"0".equals(r.get("type"))) return Backend.fail("操作类型错误");
        BigDecimal n = p.mining.multiply(new BigDecimal(conf.getString("releaseRate"))).setScale(4, RoundingMode.DOWN);
        if (n.signum() <= 0) return Backend.fail("鱼池资产不足，无法释放");
        p.mining = p.mining.subtract(n);
        p.statics = p.statics.add(n);
        u.maxsell = amount(dec(u.maxsell).add(n));
        rec(u.userid, "release", "鱼池释放", n, "0");
        rec(u.userid, "static", "鱼池释放", n, "0");
        rec(u.userid, "sale", "鱼池释放", n, "0");
        return Backend.ok("释放成功", null);
    }

    JSONObject profitRepo(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<Rec> output = recs(u.userid, "output"), release = recs(u.userid, "release");
        JSONObject d = new JSONObject(true);
        d.put("machineTodayProfit", amount(sum(output, true)));
        d.put("machineTotalProfit", amount(sum(output, false)));
        d.put("poolTodayRelease", amount(sum(release, true)));
        d.put("poolTotalRelease", amount(sum(release, false)));
        return Backend.ok("获取成功", d);
    }

    /** type "1": fish output collected, "0": pool releases. */
    JSONObject profitRepoList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONArray list = new JSONArray();
        for (Rec e : page(recs(u.userid, "0".equals(r.get("type")) ? "release" : "output"), r.get("page"))) {
            JSONObject o = new JSONObject(true);
            o.put("title", e.title);
            o.put("number", amount(e.number));
            o.put("sj", Backend.time(e.sj));
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    // ---------------------------------------------------------------- static and bonus wallets, saleable quota

    JSONObject staticAssetsDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        BigDecimal ye = pool(u).statics;
        JSONObject d = new JSONObject(true);
        d.put("ye", amount(ye));
        d.put("worth", amount(ye.multiply(new BigDecimal(b.coin(coinId()).getString("convertCny")))));
        d.put("total", amount(ye));
        return Backend.ok("获取成功", d);
    }

    JSONObject bonusAssetsDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        BigDecimal ye = dec(u.bonus);
        JSONObject d = new JSONObject(true);
        d.put("worth", amount(ye.multiply(new BigDecimal(b.coin(coinId()).getString("convertCny")))));
        d.put("total", amount(ye));
        d.put("ye", amount(ye));
        d.put("sd", amount(BigDecimal.ZERO));
        return Backend.ok("获取成功", d);
    }

    /** Moves quantity of the bonus wallet into the custody balance of the pool coin. */
    JSONObject bonusAssetsRechargeToAssets(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        BigDecimal n = Backend.num(Backend.str(r.get("quantity")));
        if (n == null || n.signum() <= 0) return Backend.fail("请输入正确的数量");
        BigDecimal ye = dec(u.bonus);
        if (ye.compareTo(n) < 0) return Backend.fail("分红钱包余额不足");
        u.bonus = amount(ye.subtract(n));
        b.move(u.userid, Backend.CUSTODY, coinId(), n, "分红钱包转入");
        rec(u.userid, "bonus", "转入资产", n, "1");
        return Backend.ok("转入成功", null);
    }

    /** SaleQuota rows of one kind: name (saleable quota) and title (wallets) both carry the label. */
    JSONObject records(Backend.Req r, String kind) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONArray list = new JSONArray();
        for (Rec e : page(recs(u.userid, kind), r.get("page"))) {
            JSONObject o = new JSONObject(true);
            o.put("sj", Backend.time(e.sj));
            o.put("name", e.title);
            o.put("title", e.title);
            o.put("number", amount(e.number));
            o.put("isincoming", e.isincoming);
            o.put("type", "0".equals(e.isincoming) ? "1" : "0");
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    // ---------------------------------------------------------------- fish

    JSONObject getSellMachineList(Backend.Req r) {
        JSONArray list = new JSONArray();
        for (Object o : conf.getJSONArray("machines")) {
            list.add(machineJson((JSONObject) o));
        }
        return Backend.ok("获取成功", list);
    }

    JSONObject userRentMachine(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        String error = Backend.tradeError(u, r.get("tradpassword"));
        if (error != null) return Backend.fail(error);
        JSONObject type = machine(Backend.str(r.get("machinetype")));
        if (type == null) return Backend.fail("鱼群不存在");
        int count = dec(r.get("purchaseNumber")).intValue();
        if (count < 1) return Backend.fail("请选择租赁数量");
        BigDecimal cost = new BigDecimal(type.getString("rentprice")).multiply(BigDecimal.valueOf(count));
        if (b.balance(u.userid, Backend.CUSTODY, coinId()).ye.compareTo(cost) < 0) {
            return Backend.fail(conf.getString("coin") + "余额不足");
        }
        b.move(u.userid, Backend.CUSTODY, coinId(), cost.negate(), "租赁鱼群");
        for (int i = 0; i < count; i++) {
            Fish f = new Fish();
            f.id = b.newId();
            f.userid = u.userid;
            f.type = type;
            f.bought = now();
            fishes.add(f);
        }
        pool(u).spent = pool(u).spent.add(cost);
        pool(u).credit = pool(u).credit.add(cost);
        // The referrer earns the direct reward, every upline above it the team reward.
        boolean first = true;
        for (Backend.User up = b.byId(u.referrer); up != null; up = b.byId(up.referrer)) {
            String title = first ? "直推奖励" : "团队奖励";
            BigDecimal reward = cost.multiply(new BigDecimal(conf.getString(first ? "referrerRate" : "teamRate")));
            pool(up).credit = pool(up).credit.add(cost);
            up.bonus = amount(dec(up.bonus).add(reward));
            rec(up.userid, first ? "reward0" : "reward1", title, reward, "0").from = u.userid;
            rec(up.userid, "bonus", title, reward, "0");
            first = false;
        }
        return Backend.ok("租赁成功", null);
    }

    /** type: "1" producing, "0" waiting, "2" expired. */
    JSONObject getUserMachineList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<Fish> list = new ArrayList<>();
        for (Fish f : fishOf(u.userid)) {
            if (state(f).equals(r.get("type"))) list.add(f);
        }
        JSONArray rows = new JSONArray();
        for (Fish f : page(list, r.get("page"))) {
            JSONObject o = machineJson(f.type);
            long renttime = f.type.getLongValue("renttime");
            o.put("machineid", f.id);
            o.put("starttime", Backend.time(f.on == 0 ? f.bought : f.on));
            o.put("servicelife", String.valueOf(renttime));
            long left = f.on == 0 ? renttime * HOUR : Math.max(0, f.on + renttime * HOUR - now());
            o.put("lefttime", (left / HOUR) + "小时");
            o.put("state", state(f));
            o.put("machineTotalProfit", amount(produced(f)));
            rows.add(o);
        }
        return Backend.ok("获取成功", rows);
    }

    JSONObject userTurnMachineOn(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        for (Fish f : fishOf(u.userid)) {
            if (!f.id.equals(r.get("machineId"))) continue;
            if ("1".equals(state(f))) return Backend.fail("该鱼群正在生产中");
            if ("2".equals(state(f))) return Backend.fail("该鱼群已到期");
            f.on = now();
            return Backend.ok("鱼群已开始生产", null);
        }
        return Backend.fail("鱼群不存在");
    }

    JSONObject userMachineIndexPage(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<Rec> output = recs(u.userid, "output");
        JSONObject d = new JSONObject(true);
        d.put("machineEffiency", effiency(u.userid).stripTrailingZeros().toPlainString());
        d.put("incomingToday", amount(sum(output, true)));
        d.put("totalIncoming", amount(sum(output, false)));
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- community

    JSONObject credit(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        BigDecimal credit = pool(u).credit, last = BigDecimal.ZERO;
        for (Object t : conf.getJSONArray("levels")) {
            BigDecimal next = new BigDecimal((String) t);
            if (credit.compareTo(next) < 0) {
                last = next.subtract(credit);
                break;
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("accountId", u.userid);
        d.put("credit", amount(credit));
        d.put("lv", lv(u));
        d.put("last", amount(last));
        return Backend.ok("获取成功", d);
    }

    JSONObject teamIndexPage(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        List<Backend.User> direct = b.direct(u.userid);
        int joined = 0, verified = 0;
        BigDecimal max = BigDecimal.ZERO, all = BigDecimal.ZERO;
        for (Backend.User d : direct) {
            if (!fishOf(d.userid).isEmpty()) joined++;
            if (!d.realname.isEmpty()) verified++;
            // A branch's market: what the member and its team paid for fish.
            BigDecimal branch = pool(d).spent;
            for (Backend.User t : b.team(d.userid)) branch = branch.add(pool(t).spent);
            max = max.max(branch);
            all = all.add(branch);
        }
        JSONObject d = new JSONObject(true);
        d.put("accountId", u.userid);
        d.put("rank", lv(u));
        d.put("promoCode", u.number);
        d.put("autonymNum", String.valueOf(verified));
        d.put("teamNum", String.valueOf(b.team(u.userid).size()));
        d.put("referrerNum", String.valueOf(direct.size()));
        d.put("wireTeam", String.valueOf(joined));
        d.put("maxWireTeam", amount(max));
        d.put("minWireTeam", amount(all.subtract(max)));
        d.put("referrerAward", amount(sum(recs(u.userid, "reward0"), false)));
        d.put("teamAward", amount(sum(recs(u.userid, "reward1"), false)));
        return Backend.ok("获取成功", d);
    }

    /** The direct members of userid (anyone's: a member's row opens that member's own). */
    JSONObject getDirectPushInfosByUserid(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONArray list = new JSONArray();
        for (Backend.User m : page(b.direct(u.userid), r.get("page"))) {
            boolean verified = !m.realname.isEmpty();
            JSONObject o = new JSONObject(true);
            o.put("id", m.userid);
            o.put("accountId", m.userid);
            o.put("phone", m.phone);
            o.put("realname", verified ? m.realname : Backend.str(m.nickname));
            o.put("name", Backend.str(m.nickname));
            o.put("icon", m.icon);
            o.put("rank", lv(m));
            o.put("teamNum", String.valueOf(b.team(m.userid).size()));
            o.put("certifacted", verified ? "1" : "0");
            o.put("auth", verified ? "已认证" : "未认证");
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    /** type "0": direct rewards, "1": team rewards, each with the member whose rent earned it. */
    JSONObject rewardsDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        JSONArray list = new JSONArray();
        for (Rec e : page(recs(u.userid, "1".equals(r.get("type")) ? "reward1" : "reward0"), r.get("page"))) {
            Backend.User m = b.byId(e.from);
            JSONObject o = new JSONObject(true);
            o.put("icon", m.icon);
            o.put("name", Backend.str(m.nickname));
            o.put("nickName", Backend.str(m.nickname));
            o.put("num", amount(e.number));
            o.put("number", m.number);
            o.put("rank", lv(m));
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }
}
