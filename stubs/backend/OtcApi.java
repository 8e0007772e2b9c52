/*
 * Sets up the trade hall at construction: configured phones are marked activated, seeded custody
 * balances are credited, and each route is bound to a handler. Buy orders sit in masters and
 * purchases in slaves, both kept in insertion order, so lists built with add(0, …) come out newest
 * first. otctransaction routes by type: "1" sell, "4" cancel a buy order, "2" paid, "3" release,
 * "7" cancel a purchase. Each handler moves coins in three steps: hold moves free balance into
 * freeze, settle moves it from one party's freeze to the other's free balance, and unhold returns
 * it to free.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints of one domain (see Backend): the trade hall (/ZET/otc/*) and its
 * activation (/ZET/ettpool/getCtcActivateStatus, ctcActivate). A user posts a buy order (挂单) for
 * the hall's coin; another user sells into it, which makes a purchase (随单) between the two: the
 * seller's coins are held, the buyer pays (USDT from custody is held too) and the seller releases,
 * or the buyer cancels, or either side appeals. All balances are the custody account's.
 */
class OtcApi {

    /** A buy order; state "0" open, "1" sold, "2" cancelled (by its owner, or its purchase was). */
    static class Master {
        String id, number, userid, state = "0";
        BigDecimal price, quantity;
        boolean usdt, wx, zfb;
        long sj = System.currentTimeMillis();
    }

    /**
     * A purchase; state as the app's list reads it: "1" awaiting payment, "0" paid and awaiting
     * release, "2" done, "3" appealed, "6" cancelled.
     */
    static class Slave {
        String id, number, masterid, buyer, seller, state = "1";
        BigDecimal price, quantity, escrow = BigDecimal.ZERO;
        boolean usdt, wx, zfb, paid, appealed;
        long sj = System.currentTimeMillis(), paidAt, doneAt;
    }

    static class Appeal {
        String userid, orderid, appealtype, notes;
        List<String> photos;
    }

    private final Backend b;
    private final JSONObject conf;
    final Map<String, Master> masters = new LinkedHashMap<>();
    final Map<String, Slave> slaves = new LinkedHashMap<>();
    final List<Appeal> appeals = new ArrayList<>();

    OtcApi(Backend b) {
        this.b = b;
        this.conf = b.data.getJSONObject("otc");
        for (Object phone : conf.getJSONArray("activated")) {
            b.byPhone((String) phone).ctcActivate = "1";
        }
        for (Object o : conf.getJSONArray("balances")) {
            JSONObject s = (JSONObject) o;
            Backend.Balance balance = b.balance(b.byPhone(s.getString("phone")).userid, Backend.CUSTODY,
                    b.coin(s.getString("coin")).getString("currencyid"));
            balance.ye = balance.ye.add(new BigDecimal(s.getString("quantity")));
        }
        b.routes.put("/ZET/ettpool/getCtcActivateStatus", this::getCtcActivateStatus);
        b.routes.put("/ZET/ettpool/ctcActivate", this::ctcActivate);
        b.routes.put("/ZET/otc/otcIndexPageHeard", this::otcIndexPageHeard);
        b.routes.put("/ZET/otc/otcIndexPage", this::otcIndexPage);
        b.routes.put("/ZET/otc/otccommsion", this::otccommsion);
        b.routes.put("/ZET/otc/otctransaction", this::otctransaction);
        b.routes.put("/ZET/otc/getOppoDetail", this::getOppoDetail);
        b.routes.put("/ZET/otc/getUserOtcSlaveOrders", this::getUserOtcSlaveOrders);
        b.routes.put("/ZET/otc/appeal", this::appeal);
    }

    // ---------------------------------------------------------------- activation

    String coinNum() {
        return conf.getString("activation") + " " + conf.getString("coin");
    }

    JSONObject getCtcActivateStatus(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        JSONObject d = new JSONObject(true);
        d.put("accountId", u.userid);
        d.put("coinNum", coinNum());
        d.put("status", u.ctcActivate);
        return Backend.ok("获取成功", d);
    }

    JSONObject ctcActivate(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        if ("1".equals(u.ctcActivate)) return Backend.fail("交易大厅已激活");
        BigDecimal cost = new BigDecimal(conf.getString("activation"));
        if (free(u.userid, coinId()).compareTo(cost) < 0) return Backend.fail(conf.getString("coin") + "余额不足，无法激活");
        b.move(u.userid, Backend.CUSTODY, coinId(), cost.negate(), "激活交易大厅");
        u.ctcActivate = "1";
        return Backend.ok("激活成功", null);
    }

    // ---------------------------------------------------------------- market

    String coinId() {
        return b.coin(conf.getString("coin")).getString("currencyid");
    }

    String usdtId() {
        return b.coin(conf.getString("payCoin")).getString("currencyid");
    }

    BigDecimal usdtPrice() {
        return new BigDecimal(b.coin(conf.getString("payCoin")).getString("convertCny"));
    }

    BigDecimal free(String userid, String currencyid) {
        return b.balance(userid, Backend.CUSTODY, currencyid).ye;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Average price (weighted by quantity), highest price and quantity of the purchases done that day. */
    BigDecimal[] dayStats(String day) {
        BigDecimal sum = BigDecimal.ZERO, total = BigDecimal.ZERO, max = BigDecimal.ZERO;
        for (Slave s : slaves.values()) {
            if (!"2".equals(s.state) || !day.equals(Backend.day(s.doneAt))) continue;
            sum = sum.add(s.price.multiply(s.quantity));
            total = total.add(s.quantity);
            max = max.max(s.price);
        }
        BigDecimal avg = total.signum() == 0 ? BigDecimal.ZERO : sum.divide(total, 2, RoundingMode.HALF_UP);
        return new BigDecimal[]{avg, max, total};
    }

    /** Yesterday's average price, or the coin's listed price when nothing was traded. */
    BigDecimal reference() {
        BigDecimal avg = dayStats(Backend.day(System.currentTimeMillis() - 86400000L))[0];
        return avg.signum() > 0 ? avg : new BigDecimal(b.coin(conf.getString("coin")).getString("price"));
    }

    BigDecimal[] range() {
        BigDecimal ref = reference(), band = new BigDecimal(conf.getString("priceBand"));
        return new BigDecimal[]{ref.multiply(BigDecimal.ONE.subtract(band)).setScale(2, RoundingMode.HALF_UP),
                ref.multiply(BigDecimal.ONE.add(band)).setScale(2, RoundingMode.HALF_UP)};
    }

    boolean hasPay(String userid, String type) {
        return pay(userid, type) != null;
    }

    Backend.Pay pay(String userid, String type) {
        List<Backend.Pay> list = b.pays.get(userid);
        if (list != null) {
            for (Backend.Pay p : list) {
                if (p.type.equals(type)) return p;
            }
        }
        return null;
    }

    JSONObject otcIndexPageHeard(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        long now = System.currentTimeMillis();
        BigDecimal[] today = dayStats(Backend.day(now)), yesterday = dayStats(Backend.day(now - 86400000L));
        BigDecimal ref = reference(), current = today[0].signum() > 0 ? today[0] : ref;
        BigDecimal[] range = range();
        BigDecimal buyNum = BigDecimal.ZERO;
        for (Master m : masters.values()) {
            if ("0".equals(m.state)) buyNum = buyNum.add(m.quantity);
        }
        JSONObject d = new JSONObject(true);
        d.put("cny", money(ref.multiply(usdtPrice())));
        d.put("min", range[0].toPlainString());
        d.put("max", range[1].toPlainString());
        d.put("szetPrice", money(current));
        d.put("szetId", coinId());
        d.put("rate", money(current.subtract(ref).multiply(new BigDecimal(100)).divide(ref, 2, RoundingMode.HALF_UP)));
        d.put("cnyYesToday", money(ref));
        d.put("cnyToday", money(today[0]));
        d.put("cnyMaxYestoday", money(yesterday[1]));
        d.put("cnyMaxToday", money(today[1]));
        d.put("totalYesToday", yesterday[2].toPlainString());
        d.put("totalToday", today[2].toPlainString());
        d.put("buyNum", buyNum.toPlainString());
        d.put("usdtPrice", usdtPrice().toPlainString());
        d.put("wx", hasPay(u.userid, "1") ? "1" : "0");
        d.put("zfb", hasPay(u.userid, "2") ? "1" : "0");
        JSONArray grades = new JSONArray();
        for (Object g : conf.getJSONArray("priceGrades")) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(grades.size() + 1));
            o.put("pricegrade", g);
            grades.add(o);
        }
        d.put("priceGradeList", grades);
        return Backend.ok("获取成功", d);
    }

    /** A buy order as the hall's lists show it (OrderList). */
    JSONObject orderJson(Master m) {
        Backend.User owner = b.byId(m.userid);
        JSONObject coin = b.coin(conf.getString("coin"));
        JSONObject o = new JSONObject(true);
        o.put("orderid", m.id);
        o.put("ordernumber", m.number);
        o.put("cid", coin.getString("currencyid"));    // sent back as currid
        o.put("coinId", m.usdt ? "1" : "0");           // sent back as trustee: USDT accepted
        o.put("curencyname", coin.getString("coinName"));
        o.put("currencyicon", coin.getString("logo"));
        o.put("price", m.price.toPlainString());
        o.put("quantity", m.quantity.toPlainString());
        o.put("copyquantity", m.quantity.toPlainString());
        o.put("totalprice", money(m.price.multiply(m.quantity).multiply(usdtPrice())));
        o.put("sj", Backend.time(m.sj));
        o.put("nickname", owner.nickname);
        o.put("ownericon", owner.icon);
        o.put("ownerrank", owner.rank);
        if (m.wx) o.put("wx", "1");
        if (m.zfb) o.put("zfb", "1");
        return o;
    }

    JSONObject otcIndexPage(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONArray mine = new JSONArray(), others = new JSONArray();
        List<Master> open = new ArrayList<>();
        for (Master m : masters.values()) {
            if ("0".equals(m.state)) open.add(0, m);
        }
        for (Master m : open) {
            (m.userid.equals(u.userid) ? mine : others).add(orderJson(m));
        }
        JSONObject coin = b.coin(conf.getString("coin"));
        JSONObject buy = new JSONObject(true);
        buy.put("name", coin.getString("coinName"));
        buy.put("currencyprice", coin.getString("price"));
        buy.put("currid", coin.getString("currencyid"));
        buy.put("list", others);
        JSONArray buyList = new JSONArray();
        buyList.add(buy);
        JSONObject d = new JSONObject(true);
        d.put("myOrderList", mine);
        d.put("buyList", buyList);
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- orders

    String number(long ms) {
        return Backend.china("yyyyMMddHHmmss").format(new Date(ms)) + b.newId();
    }

    JSONObject otccommsion(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        String error = Backend.tradeError(u, r.get("tradpassword"));
        if (error != null) return Backend.fail(error);
        BigDecimal price = Backend.num(Backend.str(r.get("price"))), quantity = Backend.num(Backend.str(r.get("quantity")));
        BigDecimal[] range = range();
        if (price == null || price.compareTo(range[0]) < 0 || price.compareTo(range[1]) > 0) return Backend.fail("今日参考价不在范围内");
        if (quantity == null || quantity.signum() <= 0) return Backend.fail("请选择购买数量");
        Master m = new Master();
        m.id = b.newId();
        m.number = number(m.sj);
        m.userid = u.userid;
        m.price = price;
        m.quantity = quantity;
        m.usdt = "1".equals(r.get("trustee"));
        m.wx = "1".equals(r.get("wxpay"));
        m.zfb = "2".equals(r.get("alipay"));
        masters.put(m.id, m);
        return Backend.ok("挂单成功", null);
    }

    /** The purchase with that id, or the one made from the buy order with that id. */
    Slave slave(String orderid) {
        if (orderid == null) return null;
        if (slaves.containsKey(orderid)) return slaves.get(orderid);
        for (Slave s : slaves.values()) {
            if (orderid.equals(s.masterid)) return s;
        }
        return null;
    }

    JSONObject otctransaction(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        String error = Backend.tradeError(u, r.get("tradpassword"));
        if (error != null) return Backend.fail(error);
        String type = Backend.str(r.get("type"));
        if ("1".equals(type)) return sell(u, masters.get(r.get("orderid")));
        if ("4".equals(type)) return cancelOrder(u, masters.get(r.get("orderid")));
        Slave s = slave(r.get("orderid"));
        if (s == null) return Backend.fail("订单不存在");
        switch (type) {
            case "2":
                return paid(u, s, Backend.str(r.get("trustee")));
            case "3":
                return release(u, s);
            case "7":
                return cancelPurchase(u, s);
            default:
                return Backend.fail("未知操作");
        }
    }

    JSONObject sell(Backend.User u, Master m) {
        if (m == null || !"0".equals(m.state)) return Backend.fail("该挂单已成交或已撤销");
        if (m.userid.equals(u.userid)) return Backend.fail("不能出售给自己的挂单");
        if (free(u.userid, coinId()).compareTo(m.quantity) < 0) return Backend.fail(conf.getString("coin") + "余额不足");
        hold(u.userid, coinId(), m.quantity, "交易大厅出售冻结");
        Slave s = new Slave();
        s.id = b.newId();
        s.number = number(s.sj);
        s.masterid = m.id;
        s.buyer = m.userid;
        s.seller = u.userid;
        s.price = m.price;
        s.quantity = m.quantity;
        s.usdt = m.usdt;
        s.wx = m.wx;
        s.zfb = m.zfb;
        slaves.put(s.id, s);
        m.state = "1";
        return Backend.ok("出售成功，等待买家付款", null);
    }

    JSONObject cancelOrder(Backend.User u, Master m) {
        if (m == null || !m.userid.equals(u.userid)) return Backend.fail("挂单不存在");
        if (!"0".equals(m.state)) return Backend.fail("该挂单已成交或已撤销");
        m.state = "2";
        return Backend.ok("撤单成功", null);
    }

    /** Paying with USDT ("trustee" other than "0") holds the buyer's USDT until the release. */
    JSONObject paid(Backend.User u, Slave s, String trustee) {
        if (!s.buyer.equals(u.userid)) return Backend.fail("只有买家可以确认付款");
        if (!"1".equals(s.state)) return Backend.fail("订单当前不可付款");
        if (s.usdt && !trustee.isEmpty() && !"0".equals(trustee)) {
            BigDecimal amount = s.price.multiply(s.quantity);
            if (free(u.userid, usdtId()).compareTo(amount) < 0) return Backend.fail("托管账户USDT余额不足");
            hold(u.userid, usdtId(), amount, "交易大厅付款冻结");
            s.escrow = amount;
        }
        s.paid = true;
        s.paidAt = System.currentTimeMillis();
        s.state = "0";
        return Backend.ok("已确认付款，等待卖家放行", null);
    }

    JSONObject release(Backend.User u, Slave s) {
        if (!s.seller.equals(u.userid)) return Backend.fail("只有卖家可以放行");
        if (!s.paid || !("0".equals(s.state) || "3".equals(s.state))) return Backend.fail("买家尚未付款，不能放行");
        settle(s.seller, s.buyer, coinId(), s.quantity, "交易大厅买入");
        if (s.escrow.signum() > 0) settle(s.buyer, s.seller, usdtId(), s.escrow, "交易大厅卖出收款");
        s.state = "2";
        s.doneAt = System.currentTimeMillis();
        return Backend.ok("放行成功", null);
    }

    JSONObject cancelPurchase(Backend.User u, Slave s) {
        if (!s.buyer.equals(u.userid)) return Backend.fail("只有买家可以取消订单");
        if (!"1".equals(s.state) && !"0".equals(s.state)) return Backend.fail("订单当前不可取消");
        unhold(s.seller, coinId(), s.quantity, "交易大厅取消解冻");
        if (s.escrow.signum() > 0) unhold(s.buyer, usdtId(), s.escrow, "交易大厅取消退款");
        s.escrow = BigDecimal.ZERO;
        s.state = "6";
        masters.get(s.masterid).state = "2";
        return Backend.ok("订单已取消", null);
    }

    void hold(String userid, String currencyid, BigDecimal amount, String typeStr) {
        b.move(userid, Backend.CUSTODY, currencyid, amount.negate(), typeStr);
        Backend.Balance balance = b.balance(userid, Backend.CUSTODY, currencyid);
        balance.freeze = balance.freeze.add(amount);
    }

    void unhold(String userid, String currencyid, BigDecimal amount, String typeStr) {
        Backend.Balance balance = b.balance(userid, Backend.CUSTODY, currencyid);
        balance.freeze = balance.freeze.subtract(amount);
        b.move(userid, Backend.CUSTODY, currencyid, amount, typeStr);
    }

    /** Hands amount held from one user to the other's free balance. */
    void settle(String from, String to, String currencyid, BigDecimal amount, String typeStr) {
        Backend.Balance held = b.balance(from, Backend.CUSTODY, currencyid);
        held.freeze = held.freeze.subtract(amount);
        b.move(to, Backend.CUSTODY, currencyid, amount, typeStr);
    }

    // ---------------------------------------------------------------- purchases as the parties see them

    static String stateText(Slave s) {
        switch (s.state) {
            case "1":
                return "待付款";
            case "0":
                return "已付款，待放行";
            case "2":
                return "已完成";
            case "3":
                return "申诉中";
            default:
                return "已取消";
        }
    }

    /** Seconds left to pay (awaiting payment) or to release (paid); 0 otherwise or when past. */
    long lefttime(Slave s) {
        long start, minutes;
        if ("1".equals(s.state)) {
            start = s.sj;
            minutes = conf.getLongValue("payMinutes");
        } else if ("0".equals(s.state)) {
            start = s.paidAt;
            minutes = conf.getLongValue("releaseMinutes");
        } else {
            return 0;
        }
        return Math.max(0, (start + minutes * 60000L - System.currentTimeMillis()) / 1000);
    }

    String tips(Slave s, boolean buyer) {
        switch (s.state) {
            case "1":
                return buyer ? "请在" + conf.getString("payMinutes") + "分钟内向卖家付款，付款后点击确认付款"
                        : "买家正在付款，请勿在收到付款前放行";
            case "0":
                return buyer ? "您已付款，等待卖家放行" : "买家已付款，请确认收到款项后放行";
            case "3":
                return "订单申诉中，请等待平台处理";
            default:
                return "订单" + stateText(s);
        }
    }

    JSONObject payType(String index, String type, String cardid, String cardno, String tdcodeimg) {
        JSONObject o = new JSONObject(true);
        o.put("index", index);
        o.put("type", type);
        o.put("cardid", cardid);
        o.put("cardno", cardno);
        o.put("tdcodeimg", tdcodeimg);
        return o;
    }

    JSONObject getOppoDetail(Backend.Req r) {
        Slave s = slave(r.get("orderid"));
        if (s == null) return Backend.fail("订单不存在");
        boolean buyer = !"1".equals(r.get("type"));
        Backend.User me = b.byId(buyer ? s.buyer : s.seller), other = b.byId(buyer ? s.seller : s.buyer);
        Backend.Pay wx = s.wx ? pay(s.seller, "1") : null, ali = s.zfb ? pay(s.seller, "2") : null;
        JSONArray payTypes = new JSONArray();
        if (s.usdt) payTypes.add(payType("1", "1", "usdt", conf.getString("payCoin"), ""));
        if (wx != null) payTypes.add(payType("2", wx.type, wx.cardid, wx.cardno, wx.tdcodeimg));
        if (ali != null) payTypes.add(payType("3", ali.type, ali.cardid, ali.cardno, ali.tdcodeimg));
        JSONObject d = new JSONObject(true);
        d.put("brief", stateText(s));
        d.put("tips", tips(s, buyer));
        d.put("orderstate", "2".equals(s.state) ? "3" : "6".equals(s.state) ? "0" : s.paid ? "2" : "1");
        d.put("appealStatus", s.appealed ? "1" : "0");
        d.put("lefttime", String.valueOf(lefttime(s)));
        d.put("total", money(s.price.multiply(s.quantity).multiply(usdtPrice())));
        d.put("price", s.price.toPlainString());
        d.put("quantity", s.quantity.toPlainString());
        d.put("coinName", conf.getString("coin"));
        d.put("coinid", coinId());
        d.put("ordernumber", s.number);
        d.put("startsj", Backend.time(s.sj));
        d.put("nickname", other.nickname);
        d.put("realname", other.realname);
        d.put("myRealname", me.realname);
        d.put("phone", other.phone);
        d.put("trustee", s.usdt ? "1" : "0");
        d.put("wxappid", wx == null ? "" : wx.cardno);
        d.put("aliappid", ali == null ? "" : ali.cardno);
        d.put("payType", payTypes);
        return Backend.ok("获取成功", d);
    }

    JSONObject getUserOtcSlaveOrders(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        String query = Backend.str(r.get("querytype"));
        String states = "1".equals(query) ? "2,6" : "2".equals(query) ? "3" : "1,0";
        List<Slave> mine = new ArrayList<>();
        for (Slave s : slaves.values()) {
            if ((s.buyer.equals(u.userid) || s.seller.equals(u.userid)) && states.contains(s.state)) mine.add(0, s);
        }
        BigDecimal page = Backend.num(Backend.str(r.get("start")));
        int size = 10, from = page == null ? 0 : page.intValue() * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            Slave s = mine.get(i);
            boolean buyer = s.buyer.equals(u.userid);
            Backend.User other = b.byId(buyer ? s.seller : s.buyer);
            JSONObject o = new JSONObject(true);
            o.put("orderid", s.id);
            o.put("ordertype", buyer ? "0" : "1");
            o.put("state", s.state);
            o.put("orderstate", stateText(s));
            o.put("realname", other.realname.isEmpty() ? other.nickname : other.realname);
            o.put("price", s.price.toPlainString());
            o.put("quantity", s.quantity.toPlainString());
            o.put("copyquantity", s.quantity.toPlainString());
            o.put("tranprice", money(s.price.multiply(s.quantity).multiply(usdtPrice())));
            o.put("symbol", conf.getString("coin"));
            o.put("sj", Backend.time(s.sj));
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    /** Either party appeals an open purchase: it is listed as appealed until it is released. */
    JSONObject appeal(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Slave s = slave(r.get("orderid"));
        if (s == null || !(s.buyer.equals(u.userid) || s.seller.equals(u.userid))) return Backend.fail("订单不存在");
        if ("2".equals(s.state) || "6".equals(s.state)) return Backend.fail("订单已结束，不能申诉");
        if (Backend.empty(r.get("notes"))) return Backend.fail("请输入申诉理由");
        List<String> photos = b.storeUploads(r, "photos");
        if (photos.isEmpty()) return Backend.fail("请上传图片");
        Appeal a = new Appeal();
        a.userid = u.userid;
        a.orderid = s.id;
        a.appealtype = Backend.str(r.get("appealtype"));
        a.notes = r.get("notes");
        a.photos = photos;
        appeals.add(a);
        s.appealed = true;
        s.state = "3";
        return Backend.ok("申诉已提交", null);
    }
}
