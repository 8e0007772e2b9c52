package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The backend stand-in's mine-field endpoints (see Backend): projects, hash-power orders, owned hash power and
 * its electricity fees, earnings and miners (/ZET/field/*), and the mine-field team with its referral rewards
 * (/ZET/proxyTeam/*). Money moves in the users' mine accounts (Backend.MINE). Catalogues, miners and earnings
 * come from data.json's "field".
 */
class FieldApi {

    /** A hash-power order: status "0" unpaid, "1" paid, "2" cancelled, "3" timed out. */
    static class Order {
        String orderId, orderNo, userid, projectId, currencyid, status = "0";
        int number, days;
        BigDecimal hash, price, totalPrice, energyPrice, priceAll;
        long sj, endTime;
        boolean deleted;
    }

    /** Hash power owned once its order is paid; electricity runs paidDays from beginDate (0: not yet). */
    static class Invest {
        String id, userid, orderNo, projectName, period;
        BigDecimal hash;
        int paidDays;
        long orderDate, beginDate, endDate;
    }

    /** One electricity payment. */
    static class Energy {
        String id, energyNo, userid, projectName, currencyid;
        BigDecimal pay;
        int days;
        long date;
    }

    /** A referral reward of a business type ("1" mine field) from a referee's purchase. */
    static class Reward {
        String userid, fromUserid, currencyid, type;
        BigDecimal earn;
        long sj;
    }

    static final long UNPAID_MS = 30 * 60 * 1000L;
    static final int PAGE = 10;

    private final Backend b;
    final JSONObject conf;
    private final List<Order> orders = new ArrayList<>();
    private final List<Invest> invests = new ArrayList<>();
    private final List<Energy> energies = new ArrayList<>();
    private final List<Reward> rewards = new ArrayList<>();

    FieldApi(Backend b) {
        this.b = b;
        this.conf = b.data.getJSONObject("field");
        for (Object o : conf.getJSONArray("balances")) {
            JSONObject s = (JSONObject) o;
            Backend.Balance bal = b.balance(b.byPhone(s.getString("phone")).userid, Backend.MINE, s.getString("currencyid"));
            bal.ye = bal.ye.add(new BigDecimal(s.getString("ye")));
        }
        b.routes.put("/ZET/field/getProjectList", this::getProjectList);
        b.routes.put("/ZET/field/getProjectInfo", this::getProjectInfo);
        b.routes.put("/ZET/field/getUserFieldInfo", this::getUserFieldInfo);
        b.routes.put("/ZET/field/orderField", this::orderField);
        b.routes.put("/ZET/field/paymentField", this::paymentField);
        b.routes.put("/ZET/field/getPaymentFieldList", this::getPaymentFieldList);
        b.routes.put("/ZET/field/getPaymentField", this::getPaymentField);
        b.routes.put("/ZET/field/abolishFieldOrder", this::abolishFieldOrder);
        b.routes.put("/ZET/field/deleteFieldOrder", this::deleteFieldOrder);
        b.routes.put("/ZET/field/getUserInvestList", this::getUserInvestList);
        b.routes.put("/ZET/field/getUserInvestDetail", this::getUserInvestDetail);
        b.routes.put("/ZET/field/orderEnergy", this::orderEnergy);
        b.routes.put("/ZET/field/energyList", this::energyList);
        b.routes.put("/ZET/field/getMyFieldRateorder", this::getMyFieldRateorder);
        b.routes.put("/ZET/field/getFieldMillList", this::getFieldMillList);
        b.routes.put("/ZET/field/getFieldMillDetail", this::getFieldMillDetail);
        b.routes.put("/ZET/proxyTeam/directPushList", this::directPushList);
        b.routes.put("/ZET/proxyTeam/proxyTeamTotal", this::proxyTeamTotal);
        b.routes.put("/ZET/proxyTeam/pushRewardList", this::pushRewardList);
    }

    // ---------------------------------------------------------------- projects

    JSONObject project(String projectId) {
        for (Object o : conf.getJSONArray("projects")) {
            if (((JSONObject) o).getString("projectId").equals(projectId)) return (JSONObject) o;
        }
        return null;
    }

    /** Takes hash from a project's remaining hash (negative gives it back); none left is sold out. */
    static void reserve(JSONObject p, BigDecimal hash) {
        BigDecimal leave = new BigDecimal(p.getString("hashleave")).subtract(hash);
        p.put("hashleave", fmt(leave));
        if ("1".equals(p.getString("status")) && leave.signum() == 0) p.put("status", "2");
        if ("2".equals(p.getString("status")) && leave.signum() > 0) p.put("status", "1");
    }

    static String percentage(JSONObject p) {
        BigDecimal all = new BigDecimal(p.getString("hashall"));
        BigDecimal sold = all.subtract(new BigDecimal(p.getString("hashleave")));
        return sold.divide(all, 4, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    JSONObject projectJson(JSONObject p) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"projectId", "name", "status", "hashall", "hashleave", "hashstart", "period", "earnyear"}) {
            o.put(k, p.getString(k));
        }
        o.put("percentage", percentage(p));
        return o;
    }

    JSONObject getProjectList(Backend.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : conf.getJSONArray("projects")) list.add(projectJson((JSONObject) o));
        return Backend.ok("获取成功", page(list, r.get("start")));
    }

    JSONObject getProjectInfo(Backend.Req r) {
        JSONObject p = project(r.get("projectId"));
        if (p == null) return Backend.fail("项目不存在");
        JSONObject o = projectJson(p);
        for (String k : new String[]{"price", "hashOne", "trusteeship", "electricity", "currencyId"}) {
            o.put(k, p.getString(k));
        }
        o.put("currencyName", b.coin(p.getString("currencyId")).getString("coinName"));
        o.put("number", minUnits(p).toString());
        JSONArray coins = new JSONArray();
        for (Object id : p.getJSONArray("coins")) {
            JSONObject c = b.coin((String) id), coin = new JSONObject(true);
            coin.put("id", c.getString("currencyid"));
            coin.put("name", c.getString("coinName"));
            coin.put("price", c.getString("price"));
            coin.put("logoUrl", c.getString("logo"));
            coins.add(coin);
        }
        o.put("coin", coins);
        return Backend.ok("获取成功", o);
    }

    static BigDecimal minUnits(JSONObject p) {
        return new BigDecimal(p.getString("hashstart")).divide(new BigDecimal(p.getString("hashOne")), 0, RoundingMode.DOWN);
    }

    // ---------------------------------------------------------------- orders

    /** Unpaid orders past their deadline time out and give their hash back. */
    void expire() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            if ("0".equals(o.status) && now > o.endTime) {
                o.status = "3";
                reserve(project(o.projectId), o.hash.negate());
            }
        }
    }

    Order order(Backend.User u, String orderId) {
        expire();
        for (Order o : orders) {
            if (o.orderId.equals(orderId) && o.userid.equals(u.userid) && !o.deleted) return o;
        }
        return null;
    }

    JSONObject orderField(Backend.Req r) {
        Backend.User u = b.byId(r.get("userId"));
        if (u == null) return Backend.fail("用户不存在");
        expire();
        JSONObject p = project(r.get("projectId"));
        if (p == null) return Backend.fail("项目不存在");
        if (!"1".equals(p.getString("status"))) return Backend.fail("该项目不可购买");
        BigDecimal number = Backend.num(Backend.str(r.get("number")));
        if (number == null || number.stripTrailingZeros().scale() > 0) return Backend.fail("购买数量错误");
        if (number.compareTo(minUnits(p)) < 0) return Backend.fail("购买数量不能少于" + minUnits(p) + "份");
        String coin = r.get("currencyId");
        if (!p.getJSONArray("coins").contains(coin)) return Backend.fail("请选择支付币种");
        BigDecimal hash = new BigDecimal(p.getString("hashOne")).multiply(number);
        if (hash.compareTo(new BigDecimal(p.getString("hashleave"))) > 0) return Backend.fail("剩余算力不足");
        Order o = new Order();
        o.orderId = b.newId();
        o.sj = System.currentTimeMillis();
        o.orderNo = "KC" + Backend.china("yyyyMMddHHmmss").format(new Date(o.sj)) + o.orderId;
        o.endTime = o.sj + UNPAID_MS;
        o.userid = u.userid;
        o.projectId = p.getString("projectId");
        o.currencyid = coin;
        o.number = number.intValue();
        o.hash = hash;
        BigDecimal unit = new BigDecimal(p.getString("hashOne")).multiply(new BigDecimal(p.getString("price")));
        o.price = coin.equals(p.getString("currencyId")) ? unit : unit.divide(coinPrice(coin), 8, RoundingMode.HALF_UP);
        o.totalPrice = o.price.multiply(number);
        o.energyPrice = hash.multiply(new BigDecimal(conf.getString("hashFee"))).divide(coinPrice(coin), 8, RoundingMode.HALF_UP);
        o.priceAll = o.totalPrice;
        orders.add(o);
        reserve(p, hash);
        JSONObject d = new JSONObject(true);
        d.put("orderId", o.orderId);
        return Backend.ok("下单成功", d);
    }

    /** Pays an unpaid order, with electricity for days when given; the hash power becomes the user's. */
    JSONObject paymentField(Backend.Req r) {
        Backend.User u = b.byId(r.get("userId"));
        if (u == null) return Backend.fail("用户不存在");
        Order o = order(u, r.get("orderId"));
        if (o == null) return Backend.fail("订单不存在");
        if (!"0".equals(o.status)) return Backend.fail("订单不是待付款状态");
        String error = Backend.tradeError(u, r.get("passWord") != null ? r.get("passWord") : r.get("passWard"));
        if (error != null) return Backend.fail(error);
        BigDecimal days = r.get("days") == null ? BigDecimal.ZERO : Backend.num(r.get("days"));
        if (days == null || days.signum() < 0 || days.stripTrailingZeros().scale() > 0) return Backend.fail("电费缴纳天数错误");
        BigDecimal fee = o.energyPrice.multiply(days), total = o.totalPrice.add(fee);
        if (b.balance(u.userid, Backend.MINE, o.currencyid).ye.compareTo(total) < 0) return Backend.fail("余额不足");
        b.move(u.userid, Backend.MINE, o.currencyid, total.negate(), "购买算力");
        JSONObject p = project(o.projectId);
        o.status = "1";
        o.days = days.intValue();
        o.priceAll = total;
        Invest inv = new Invest();
        inv.id = b.newId();
        inv.userid = u.userid;
        inv.orderNo = o.orderNo;
        inv.projectName = p.getString("name");
        inv.period = p.getString("period");
        inv.hash = o.hash;
        inv.orderDate = System.currentTimeMillis();
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(inv.orderDate);
        end.add(Calendar.YEAR, Integer.parseInt(inv.period));
        inv.endDate = end.getTimeInMillis();
        invests.add(inv);
        if (o.days > 0) addEnergy(inv, o.currencyid, fee, o.days);
        Backend.User referrer = b.byId(u.referrer);
        if (referrer != null) {
            Reward w = new Reward();
            w.userid = referrer.userid;
            w.fromUserid = u.userid;
            w.currencyid = o.currencyid;
            w.type = "1";
            w.earn = o.totalPrice.multiply(new BigDecimal(conf.getString("rewardRate")));
            w.sj = System.currentTimeMillis();
            rewards.add(w);
            b.move(referrer.userid, Backend.MINE, w.currencyid, w.earn, "矿场推荐奖励");
        }
        return Backend.ok("支付成功", null);
    }

    JSONObject getPaymentFieldList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userId"));
        if (u == null) return Backend.fail("用户不存在");
        expire();
        String status = Backend.str(r.get("status"));
        List<JSONObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userid.equals(u.userid) && !o.deleted && ("9999".equals(status) || o.status.equals(status))) {
                list.add(orderJson(o, false));
            }
        }
        return Backend.ok("获取成功", page(list, r.get("start")));
    }

    JSONObject getPaymentField(Backend.Req r) {
        Backend.User u = b.byId(r.get("userId"));
        if (u == null) return Backend.fail("用户不存在");
        Order o = order(u, r.get("orderId"));
        return o == null ? Backend.fail("订单不存在") : Backend.ok("获取成功", orderJson(o, true));
    }

    JSONObject orderJson(Order o, boolean detail) {
        JSONObject p = project(o.projectId), d = new JSONObject(true);
        d.put("orderId", o.orderId);
        d.put("orderNo", o.orderNo);
        d.put("projectId", o.projectId);
        d.put("projectName", p.getString("name"));
        d.put("hashOne", p.getString("hashOne"));
        d.put("number", String.valueOf(o.number));
        d.put("price", fmt(o.price));
        d.put("totalPrice", fmt(o.totalPrice));
        d.put("currencyId", o.currencyid);
        d.put("currencyName", b.coin(o.currencyid).getString("coinName"));
        d.put("sj", Backend.time(o.sj));
        d.put("status", o.status);
        if (detail) {
            d.put("period", p.getString("period"));
            d.put("trusteeship", p.getString("trusteeship"));
            d.put("electricity", p.getString("electricity"));
            d.put("energyPrice", fmt(o.energyPrice));
            d.put("days", String.valueOf(o.days));
            d.put("priceAll", fmt(o.priceAll));
        } else {
            d.put("serverTime", Backend.time(System.currentTimeMillis()));
            d.put("endTime", Backend.time(o.endTime));
        }
        return d;
    }

    JSONObject abolishFieldOrder(Backend.Req r) {
        Backend.User u = b.byId(r.get("userId"));
        if (u == null) return Backend.fail("用户不存在");
        Order o = order(u, r.get("orderId"));
        if (o == null) return Backend.fail("订单不存在");
        if (!"0".equals(o.status)) return Backend.fail("只能取消待付款的订单");
        o.status = "2";
        reserve(project(o.projectId), o.hash.negate());
        return Backend.ok("订单已取消", null);
    }

    JSONObject deleteFieldOrder(Backend.Req r) {
        Backend.User u = b.byId(r.get("userId"));
        if (u == null) return Backend.fail("用户不存在");
        Order o = order(u, r.get("orderId"));
        if (o == null) return Backend.fail("订单不存在");
        if ("0".equals(o.status)) return Backend.fail("请先取消订单");
        o.deleted = true;
        return Backend.ok("订单已删除", null);
    }

    // ---------------------------------------------------------------- owned hash power and electricity

    /** Electricity days left: the days paid less the days run since it began. */
    static int daysLeft(Invest inv) {
        if (inv.beginDate == 0) return 0;
        long run = (System.currentTimeMillis() - inv.beginDate) / (24 * 3600 * 1000L);
        return (int) Math.max(0, inv.paidDays - run);
    }

    /** "0" waiting for electricity, "2" running, "3" expired, "4" paused (electricity used up). */
    static String status(Invest inv) {
        if (System.currentTimeMillis() > inv.endDate) return "3";
        if (inv.beginDate == 0) return "0";
        return daysLeft(inv) > 0 ? "2" : "4";
    }

    List<Invest> investsOf(String userid) {
        List<Invest> list = new ArrayList<>();
        for (Invest inv : invests) {
            if (inv.userid.equals(userid)) list.add(inv);
        }
        return list;
    }

    /** Records an electricity payment and runs the power for days more (a paused power starts again). */
    void addEnergy(Invest inv, String currencyid, BigDecimal pay, int days) {
        if (inv.beginDate == 0 || "4".equals(status(inv))) {
            inv.beginDate = System.currentTimeMillis();
            inv.paidDays = days;
        } else {
            inv.paidDays += days;
        }
        Energy e = new Energy();
        e.id = b.newId();
        e.energyNo = "DF" + Backend.china("yyyyMMddHHmmss").format(new Date()) + e.id;
        e.userid = inv.userid;
        e.projectName = inv.projectName;
        e.currencyid = currencyid;
        e.pay = pay;
        e.days = days;
        e.date = System.currentTimeMillis();
        energies.add(e);
    }

    JSONObject getUserInvestList(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        List<JSONObject> list = new ArrayList<>();
        List<Invest> mine = investsOf(u.userid);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Invest inv = mine.get(i);
            JSONObject o = new JSONObject(true);
            o.put("id", inv.id);
            o.put("orderNo", inv.orderNo);
            o.put("projectName", inv.projectName);
            o.put("status", status(inv));
            o.put("hashRate", fmt(inv.hash));
            o.put("contractPeriod", inv.period);
            o.put("beginDate", inv.beginDate == 0 ? "" : Backend.time(inv.beginDate));
            o.put("endDate", Backend.time(inv.endDate));
            o.put("orderDate", Backend.time(inv.orderDate));
            o.put("energyDay", String.valueOf(daysLeft(inv)));
            o.put("energyStatus", inv.beginDate == 0 ? "2" : daysLeft(inv) > 0 ? "0" : "1");
            list.add(o);
        }
        JSONArray coins = new JSONArray();
        for (Object id : conf.getJSONArray("feeCoins")) {
            JSONObject c = b.coin((String) id), coin = new JSONObject(true);
            coin.put("coinId", c.getString("currencyid"));
            coin.put("coinName", c.getString("coinName"));
            coin.put("coinLogo", c.getString("logo"));
            coin.put("ye", fmt(b.balance(u.userid, Backend.MINE, c.getString("currencyid")).ye));
            coin.put("coinPrice", c.getString("price"));
            coins.add(coin);
        }
        JSONObject d = new JSONObject(true);
        d.put("ye", fmt(b.balance(u.userid, Backend.MINE, conf.getString("earnCoin")).ye));
        d.put("hashFee", conf.getString("hashFee"));
        d.put("InvestList", page(list, r.get("start")));
        d.put("coinList", coins);
        return Backend.ok("获取成功", d);
    }

    JSONObject getUserInvestDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        BigDecimal count = BigDecimal.ZERO, line = BigDecimal.ZERO;
        for (Invest inv : investsOf(u.userid)) {
            String s = status(inv);
            if (!"3".equals(s)) count = count.add(inv.hash);
            if ("2".equals(s)) line = line.add(inv.hash);
        }
        JSONObject d = new JSONObject(true);
        d.put("countHashRate", fmt(count));
        d.put("lineHashRate", fmt(line));
        d.put("stopHashRate", fmt(count.subtract(line)));
        return Backend.ok("获取成功", d);
    }

    JSONObject orderEnergy(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        Invest inv = null;
        for (Invest i : investsOf(u.userid)) {
            if (i.id.equals(r.get("orderId"))) inv = i;
        }
        if (inv == null) return Backend.fail("算力不存在");
        if ("3".equals(status(inv))) return Backend.fail("算力已过期");
        String coin = r.get("currencyId");
        if (!conf.getJSONArray("feeCoins").contains(coin)) return Backend.fail("请选择支付币种");
        BigDecimal days = Backend.num(Backend.str(r.get("days")));
        if (days == null || days.signum() <= 0 || days.stripTrailingZeros().scale() > 0) return Backend.fail("电费缴纳天数错误");
        String error = Backend.tradeError(u, r.get("password"));
        if (error != null) return Backend.fail(error);
        BigDecimal pay = inv.hash.multiply(new BigDecimal(conf.getString("hashFee"))).multiply(days)
                .divide(coinPrice(coin), 4, RoundingMode.HALF_UP);
        if (b.balance(u.userid, Backend.MINE, coin).ye.compareTo(pay) < 0) return Backend.fail("余额不足");
        b.move(u.userid, Backend.MINE, coin, pay.negate(), "缴纳电费");
        addEnergy(inv, coin, pay, days.intValue());
        return Backend.ok("电费缴纳成功", null);
    }

    JSONObject energyList(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        List<JSONObject> list = new ArrayList<>();
        for (int i = energies.size() - 1; i >= 0; i--) {
            Energy e = energies.get(i);
            if (!e.userid.equals(u.userid)) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", e.id);
            o.put("energyNo", e.energyNo);
            o.put("projectName", e.projectName);
            o.put("pay", fmt(e.pay));
            o.put("coinName", b.coin(e.currencyid).getString("coinName"));
            o.put("energyDays", String.valueOf(e.days));
            o.put("date", Backend.time(e.date));
            o.put("status", "1");
            list.add(o);
        }
        return Backend.ok("获取成功", page(list, r.get("start")));
    }

    // ---------------------------------------------------------------- earnings and miners

    /** The rows of data.json's field list name that belong to the user, in their order there. */
    List<JSONObject> seeded(String name, Backend.User u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : conf.getJSONArray(name)) {
            if (((JSONObject) o).getString("phone").equals(u.phone)) list.add((JSONObject) o);
        }
        return list;
    }

    /** The user's mining earnings (data.json's, newest first), each dated its daysAgo days before the server's today. */
    List<JSONObject> earnings(Backend.User u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : seeded("earnings", u)) {
            JSONObject d = new JSONObject(true);
            d.putAll(e);
            d.put("date", Backend.day(b.now() - e.getIntValue("daysAgo") * 86400000L));
            list.add(d);
        }
        return list;
    }

    JSONObject getUserFieldInfo(Backend.Req r) {
        Backend.User u = b.byId(r.get("userId"));
        if (u == null) return Backend.fail("用户不存在");
        int line = 0;
        List<JSONObject> mills = seeded("mills", u), earnings = earnings(u);
        for (JSONObject m : mills) {
            if ("1".equals(m.getString("status"))) line++;
        }
        JSONObject d = new JSONObject(true);
        d.put("accountId", u.userid);
        d.put("ye", fmt(b.balance(u.userid, Backend.MINE, conf.getString("earnCoin")).ye));
        d.put("millLine", String.valueOf(line));
        d.put("millAll", String.valueOf(mills.size()));
        d.put("earnLastDay", earnings.isEmpty() ? "0" : earnings.get(0).getString("earn"));
        d.put("hashLastDay", earnings.isEmpty() ? "0" : earnings.get(0).getString("hashRate"));
        return Backend.ok("获取成功", d);
    }

    /** Earnings (newest first in data.json), the earning coin's balance, and the electricity paid in USDT. */
    JSONObject getMyFieldRateorder(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONObject earnCoin = b.coin(conf.getString("earnCoin"));
        BigDecimal all = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : earnings(u)) {
            BigDecimal earn = new BigDecimal(e.getString("earn"));
            all = all.add(earn);
            JSONObject o = new JSONObject(true);
            o.put("hashRate", e.getString("hashRate"));
            o.put("yesterdayEarnAll", e.getString("earn"));
            o.put("yesterdayTime", e.getString("date"));
            o.put("yesterdaytime", e.getString("date"));
            o.put("convertCny", fmt(earn.multiply(new BigDecimal(earnCoin.getString("convertCny")))));
            list.add(o);
        }
        for (Energy e : energies) {
            if (e.userid.equals(u.userid)) paid = paid.add(e.pay.multiply(coinPrice(e.currencyid)));
        }
        JSONObject d = new JSONObject(true);
        d.put("earnall", fmt(all));
        d.put("earnyesterday", list.isEmpty() ? "0" : list.get(0).getString("yesterdayEarnAll"));
        d.put("balance", fmt(b.balance(u.userid, Backend.MINE, earnCoin.getString("currencyid")).ye));
        d.put("paid", fmt(paid));
        d.put("list", page(list, r.get("start")));
        return Backend.ok("获取成功", d);
    }

    JSONObject getFieldMillList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : seeded("mills", u)) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "name", "sn", "ip", "status", "endtime"}) o.put(k, m.getString(k));
            list.add(o);
        }
        return Backend.ok("获取成功", page(list, r.get("start")));
    }

    JSONObject getFieldMillDetail(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        for (JSONObject m : seeded("mills", u)) {
            if (!m.getString("id").equals(r.get("millId"))) continue;
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"name", "sn", "ip", "status", "adress", "endtime", "countEarn", "yesterdayearn"}) {
                o.put(k, m.getString(k));
            }
            return Backend.ok("获取成功", o);
        }
        return Backend.fail("矿机不存在");
    }

    // ---------------------------------------------------------------- team and referral rewards

    JSONObject directPushList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<JSONObject> list = new ArrayList<>();
        for (Backend.User m : b.direct(u.userid)) {
            JSONObject o = new JSONObject(true);
            o.put("id", m.userid);
            o.put("accountId", m.userid);
            o.put("phone", m.phone);
            o.put("name", Backend.str(m.nickname));
            o.put("realname", m.realname);
            o.put("icon", m.icon);
            o.put("rank", m.rank);
            o.put("teamNum", String.valueOf(b.team(m.userid).size()));
            o.put("certifacted", m.realname.isEmpty() ? "0" : "1");
            o.put("auth", m.realname.isEmpty() ? "未认证" : "已认证");
            o.put("sj", Backend.time(m.regsj));
            o.put("regsj", Backend.time(m.regsj));
            list.add(o);
        }
        return Backend.ok("获取成功", page(list, r.get("page")));
    }

    JSONObject proxyTeamTotal(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<Backend.User> team = b.team(u.userid);
        BigDecimal hash = BigDecimal.ZERO;
        for (Backend.User m : team) {
            for (Invest inv : investsOf(m.userid)) {
                if (!"3".equals(status(inv))) hash = hash.add(inv.hash);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("directPushNum", String.valueOf(b.direct(u.userid).size()));
        d.put("teamNum", String.valueOf(team.size()));
        d.put("rank", "V" + u.rank);
        d.put("totalHashRate", fmt(hash));
        d.put("pushRewardZET", fmt(rewardSum(u, r.get("type"), "ZET")));
        d.put("pushRewardUSDT", fmt(rewardSum(u, r.get("type"), "USDT")));
        return Backend.ok("获取成功", d);
    }

    BigDecimal rewardSum(Backend.User u, String type, String coinName) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Reward w : rewards) {
            if (w.userid.equals(u.userid) && w.type.equals(type) && b.coin(w.currencyid).getString("coinName").equals(coinName)) {
                sum = sum.add(w.earn);
            }
        }
        return sum;
    }

    JSONObject pushRewardList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<JSONObject> list = new ArrayList<>();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            Reward w = rewards.get(i);
            if (!w.userid.equals(u.userid) || !w.type.equals(r.get("type"))) continue;
            Backend.User from = b.byId(w.fromUserid);
            JSONObject o = new JSONObject(true);
            o.put("accountId", from.userid);
            o.put("icon", from.icon);
            o.put("phone", from.phone);
            o.put("name", Backend.str(from.nickname));
            o.put("earn", fmt(w.earn) + b.coin(w.currencyid).getString("coinName"));
            o.put("earnType", w.type);
            o.put("sj", Backend.time(w.sj));
            list.add(o);
        }
        return Backend.ok("获取成功", page(list, r.get("page")));
    }

    // ---------------------------------------------------------------- helpers

    BigDecimal coinPrice(String currencyid) {
        return new BigDecimal(b.coin(currencyid).getString("price"));
    }

    /** Page start (0-based, PAGE rows each) of list; [] past the end. */
    static <T> List<T> page(List<T> list, String start) {
        BigDecimal n = Backend.num(Backend.str(start));
        int from = (n == null ? 0 : n.intValue()) * PAGE;
        if (from < 0 || from >= list.size()) return Collections.emptyList();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    static String fmt(BigDecimal v) {
        return v.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
