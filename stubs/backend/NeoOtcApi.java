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
 * The backend stand-in's endpoints of one domain (see Backend): the quick OTC market ("/ZET/neoOtc/*").
 * Merchants pay a deposit and publish adverts (sell adverts freeze the coins in the OTC account); other
 * users buy from or sell to an advert, which makes an order: unpaid, paid, then released (coins move
 * from the seller's frozen balance to the buyer), cancelled or appealed.
 */
class NeoOtcApi {

    static final long MINUTE = 60_000L;
    /** Time the buyer has to pay, and the seller to release after payment. */
    static final long PAY_TIME = 15 * MINUTE, RELEASE_TIME = 15 * MINUTE;
    /** An advert not done within this time is withdrawn ("24小时内订单未全部完成，将自动撤单"). */
    static final long ADVERT_TIME = 24 * 60 * MINUTE;
    static final int PAGE = 10;

    /** A merchant's advert: orcType "5" the merchant buys coins, "6" the merchant sells them. */
    static class Advert {
        String id, userid, orcType, currencyid;
        BigDecimal price, copyquantity, quantity, minMoney, maxMoney;
        List<String> payTypes = new ArrayList<>();
        long sj = System.currentTimeMillis();
        boolean withdrawn;
    }

    /** An order against an advert. state: "1" unpaid, "2" paid, "3" cancelled, "5" done, "6" in appeal. */
    static class Order {
        String id, ordernumber, advertId, currencyid, buyer, seller, state = "1", payType = "";
        BigDecimal price, quantity;
        long sj = System.currentTimeMillis(), paid, released;
        String appellant, appealtype, notes;
        List<String> photos;
    }

    private final Backend b;
    private final JSONObject conf;
    private final Map<String, Advert> adverts = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Long> merchantSince = new HashMap<>();
    /** The last user who called this domain: /userOrderDetail names no user, so it is shown to this one. */
    private String viewer;

    NeoOtcApi(Backend b) {
        this.b = b;
        this.conf = b.data.getJSONObject("neoOtc");
        seed();
        b.routes.put("/ZET/neoOtc/getOtcHeaderCoinList", this::getOtcHeaderCoinList);
        b.routes.put("/ZET/neoOtc/otcIndexPage", this::otcIndexPage);
        b.routes.put("/ZET/neoOtc/merchantOrderInfo", this::merchantOrderInfo);
        b.routes.put("/ZET/neoOtc/BuyOrSellSubmit", this::buyOrSellSubmit);
        b.routes.put("/ZET/neoOtc/oneClickBuy", this::oneClickBuy);
        b.routes.put("/ZET/neoOtc/oneClickBuySubmit", this::oneClickBuySubmit);
        b.routes.put("/ZET/neoOtc/userOrders", this::userOrders);
        b.routes.put("/ZET/neoOtc/userOrderDetail", this::userOrderDetail);
        b.routes.put("/ZET/neoOtc/otctransaction", this::otctransaction);
        b.routes.put("/ZET/neoOtc/appeal", this::appeal);
        b.routes.put("/ZET/neoOtc/otccommsion", this::otccommsion);
        b.routes.put("/ZET/neoOtc/MyOnlineMasterOrders", this::myOnlineMasterOrders);
        b.routes.put("/ZET/neoOtc/MyMasterOrders", this::myMasterOrders);
        b.routes.put("/ZET/neoOtc/cancelMasterOrder", this::cancelMasterOrder);
        b.routes.put("/ZET/neoOtc/depositCoinNum", this::depositCoinNum);
        b.routes.put("/ZET/neoOtc/applyCashDeposit", this::applyCashDeposit);
    }

    /** The seed accounts' standing in this market: verified names, payment methods, merchant state, OTC balances. */
    private void seed() {
        for (Object o : conf.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            Backend.User u = b.byPhone(a.getString("phone"));
            u.realname = a.getString("realname");
            u.idcardnum = a.getString("idcardnum");
            u.bankno = a.getString("bankno");
            u.deposite = a.getString("deposite");
            if (a.containsKey("merchan")) {
                u.merchan = a.getString("merchan");
                merchantSince.put(u.userid, System.currentTimeMillis());
            }
            List<Backend.Pay> list = new ArrayList<>();
            for (Object p : a.getJSONArray("pays")) {
                Backend.Pay pay = new Backend.Pay();
                pay.type = ((JSONObject) p).getString("type");
                pay.cardid = u.userid + "-" + pay.type;
                pay.cardno = ((JSONObject) p).getString("cardno");
                pay.realname = u.realname;
                list.add(pay);
            }
            b.pays.put(u.userid, list);
            JSONObject balances = a.getJSONObject("balances");
            for (String coin : balances.keySet()) {
                Backend.Balance bal = b.balance(u.userid, Backend.OTC, coin);
                bal.ye = bal.ye.add(balances.getBigDecimal(coin));
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The calling user (under "userid"), remembered as the viewer of the next order detail. */
    private Backend.User caller(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u != null) viewer = u.userid;
        return u;
    }

    /** The 0-based page index of a list request. */
    static int page(Backend.Req r) {
        BigDecimal page = Backend.num(Backend.str(r.get("page")));
        return page == null ? 0 : Math.max(0, page.intValue());
    }

    static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static BigDecimal money(BigDecimal quantity, BigDecimal price) {
        return quantity.multiply(price).setScale(2, RoundingMode.HALF_UP);
    }

    /** A positive number, or null. */
    static BigDecimal positive(String s) {
        BigDecimal v = s == null ? null : Backend.num(s);
        return v == null || v.signum() <= 0 ? null : v;
    }

    private String coinName(String currencyid) {
        JSONObject c = b.coin(currencyid);
        return c == null ? "" : c.getString("coinName");
    }

    private String coinLogo(String currencyid) {
        JSONObject c = b.coin(currencyid);
        return c == null ? "" : c.getString("logo");
    }

    /** The user's payment methods as the account domain lists them: WeChat "1", Alipay "2", bank card "3". */
    private List<JSONObject> methods(Backend.User u) {
        List<JSONObject> list = new ArrayList<>();
        if (b.pays.containsKey(u.userid)) {
            for (Backend.Pay p : b.pays.get(u.userid)) {
                JSONObject o = Backend.payJson(p.cardid, p.type, p.cardno, p.tdcodeimg);
                o.put("deposit", "");
                list.add(o);
            }
        }
        if (!u.bankno.isEmpty()) {
            JSONObject o = Backend.payJson(u.userid + "-3", "3", u.bankno, "");
            o.put("deposit", u.deposite);
            list.add(o);
        }
        return list;
    }

    /** The user's account of one method type, or "". */
    private String account(Backend.User u, String type) {
        for (JSONObject m : methods(u)) {
            if (m.getString("type").equals(type)) return m.getString("cardno");
        }
        return "";
    }

    private boolean open(Order o) {
        return o.state.equals("1") || o.state.equals("2") || o.state.equals("6");
    }

    private boolean hasOpenOrders(Advert a) {
        for (Order o : orders.values()) {
            if (o.advertId.equals(a.id) && open(o)) return true;
        }
        return false;
    }

    /** "0" listed, "7" withdrawn with orders still open, "3" withdrawn, "5" all sold. */
    private String status(Advert a) {
        if (a.withdrawn) return hasOpenOrders(a) ? "7" : "3";
        return a.quantity.signum() == 0 && !hasOpenOrders(a) ? "5" : "0";
    }

    /** Takes the advert off the market; the unsold coins of a sell advert go back to the merchant. */
    private void withdraw(Advert a) {
        a.withdrawn = true;
        if (a.orcType.equals("6") && a.quantity.signum() > 0) unfreeze(a.userid, a.currencyid, a.quantity, "OTC撤单解冻");
        a.quantity = BigDecimal.ZERO;
    }

    /** Withdraws the adverts whose time is up. */
    private void expire() {
        long now = System.currentTimeMillis();
        for (Advert a : adverts.values()) {
            if (!a.withdrawn && now >= a.sj + ADVERT_TIME) withdraw(a);
        }
    }

    private void freeze(String userid, String currencyid, BigDecimal q, String typeStr) {
        b.move(userid, Backend.OTC, currencyid, q.negate(), typeStr);
        Backend.Balance bal = b.balance(userid, Backend.OTC, currencyid);
        bal.freeze = bal.freeze.add(q);
    }

    private void unfreeze(String userid, String currencyid, BigDecimal q, String typeStr) {
        Backend.Balance bal = b.balance(userid, Backend.OTC, currencyid);
        bal.freeze = bal.freeze.subtract(q);
        b.move(userid, Backend.OTC, currencyid, q, typeStr);
    }

    /** The merchant figures shown beside an advert and on the merchant's page. */
    private JSONObject stats(Backend.User u) {
        long now = System.currentTimeMillis();
        int done = 0, recent = 0, cancelled = 0, released = 0;
        long releaseTime = 0;
        for (Order o : orders.values()) {
            if (!u.userid.equals(o.buyer) && !u.userid.equals(o.seller)) continue;
            if (o.state.equals("5")) {
                done++;
                if (now - o.sj <= 30 * 24 * 60 * MINUTE) recent++;
                if (u.userid.equals(o.seller)) {
                    released++;
                    releaseTime += o.released - o.paid;
                }
            } else if (o.state.equals("3")) {
                cancelled++;
            }
        }
        JSONObject s = new JSONObject(true);
        s.put("countOrderNum", String.valueOf(done));
        s.put("thirtyDayOrder", String.valueOf(recent));
        s.put("orderRate", (done + cancelled == 0 ? 0 : done * 100 / (done + cancelled)) + "%");
        s.put("passSj", String.valueOf(released == 0 ? 0 : releaseTime / released / 1000));
        return s;
    }

    /** An advert row (OtcPageListBean.Data, SellorBuyList). */
    private JSONObject advertJson(Advert a) {
        Backend.User m = b.byId(a.userid);
        JSONObject stats = stats(m);
        JSONObject o = new JSONObject(true);
        o.put("orderid", a.id);
        o.put("userid", m.userid);
        o.put("nickname", Backend.str(m.nickname));
        o.put("ownericon", m.icon);
        o.put("ownerrank", m.rank);
        o.put("orderRate", stats.getString("orderRate"));
        o.put("countOrderNum", stats.getString("countOrderNum"));
        o.put("currencyid", a.currencyid);
        o.put("coinName", coinName(a.currencyid));
        o.put("currencyicon", coinLogo(a.currencyid));
        o.put("price", plain(a.price));
        o.put("copyquantity", plain(a.copyquantity));
        o.put("quantity", plain(a.quantity));
        o.put("minMoney", plain(a.minMoney));
        o.put("maxMoney", plain(a.maxMoney));
        o.put("wx", a.payTypes.contains("1") ? account(m, "1") : "");
        o.put("zfb", a.payTypes.contains("2") ? account(m, "2") : "");
        o.put("bankno", a.payTypes.contains("3") ? account(m, "3") : "");
        o.put("sj", Backend.time(a.sj));
        o.put("countDown", Math.max(0, a.sj + ADVERT_TIME - System.currentTimeMillis()) / 1000);
        o.put("orderStatus", status(a));
        return o;
    }

    static String stateText(String state) {
        switch (state) {
            case "1": return "待付款";
            case "2": return "已付款";
            case "3": return "已取消";
            case "5": return "已完成";
            default: return "申诉中";
        }
    }

    /** The largest quantity one order can take from an advert, by its remaining coins and its upper limit. */
    static BigDecimal fillable(Advert a) {
        return a.quantity.min(a.maxMoney.divide(a.price, 8, RoundingMode.DOWN));
    }

    /** Null when quantity may be taken from the advert, else the reason. */
    static String limitError(Advert a, BigDecimal quantity) {
        if (quantity.compareTo(a.quantity) > 0) return "剩余数量不足";
        BigDecimal money = money(quantity, a.price);
        boolean buy = a.orcType.equals("6");
        if (money.compareTo(a.maxMoney) > 0 || (money.compareTo(a.minMoney) < 0 && quantity.compareTo(a.quantity) < 0)) {
            return buy ? "输入金额超出购买范围" : "输入金额超出出售范围";
        }
        return null;
    }

    /** The order of a taker against an advert; a taker selling to a buy advert has the coins frozen. */
    private Order take(Backend.User taker, Advert a, BigDecimal quantity, String payType) {
        Order o = new Order();
        o.id = b.newId();
        o.ordernumber = "OTC" + Backend.time(o.sj).replaceAll("\\D", "") + o.id;
        o.advertId = a.id;
        o.currencyid = a.currencyid;
        o.price = a.price;
        o.quantity = quantity;
        o.payType = payType;
        if (a.orcType.equals("6")) {
            o.buyer = taker.userid;
            o.seller = a.userid;
        } else {
            o.buyer = a.userid;
            o.seller = taker.userid;
            freeze(taker.userid, a.currencyid, quantity, "OTC出售冻结");
        }
        a.quantity = a.quantity.subtract(quantity);
        orders.put(o.id, o);
        return o;
    }

    /** An advert of the other side that the user may trade against, or the reason it cannot be. */
    private Object tradable(Backend.User u, String advertId, String orcType) {
        Advert a = adverts.get(Backend.str(advertId));
        if (a == null || !status(a).equals("0") || a.quantity.signum() == 0 || !a.orcType.equals(orcType)) {
            return "广告已下架";
        }
        if (a.userid.equals(u.userid)) return "不能与自己的广告交易";
        return a;
    }

    // ---------------------------------------------------------------- market

    JSONObject getOtcHeaderCoinList(Backend.Req r) {
        JSONArray list = new JSONArray();
        for (Object id : conf.getJSONArray("coins")) {
            JSONObject c = b.coin((String) id);
            JSONObject o = new JSONObject(true);
            o.put("currencyid", c.getString("currencyid"));
            o.put("coinName", c.getString("coinName"));
            o.put("logo", c.getString("logo"));
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    /** Listed adverts of one coin: type "1" (buy zone) the sell adverts, "0" (sell zone) the buy adverts. */
    JSONObject otcIndexPage(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        expire();
        final boolean buyZone = "1".equals(r.get("type"));
        List<Advert> list = new ArrayList<>();
        BigDecimal maxQuantity = BigDecimal.ZERO;
        for (Advert a : adverts.values()) {
            if (a.orcType.equals(buyZone ? "6" : "5") && a.currencyid.equals(r.get("currencyid"))
                    && status(a).equals("0") && a.quantity.signum() > 0 && !a.userid.equals(u.userid)) {
                list.add(a);
                maxQuantity = maxQuantity.max(fillable(a));
            }
        }
        // The best price first: the cheapest seller for a buyer, the dearest buyer for a seller.
        list.sort((x, y) -> buyZone ? x.price.compareTo(y.price) : y.price.compareTo(x.price));
        int page = page(r);
        JSONArray rows = new JSONArray();
        for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
            rows.add(advertJson(list.get(i)));
        }
        JSONObject answer = Backend.ok("获取成功", rows);
        answer.put("maxQuantity", plain(maxQuantity));
        return answer;
    }

    /** A merchant's page: figures, the listed sell adverts (sellList) and buy adverts (buyList). */
    JSONObject merchantOrderInfo(Backend.Req r) {
        Backend.User m = b.byId(r.get("userid"));
        if (m == null) return Backend.fail("用户不存在");
        expire();
        JSONArray sellList = new JSONArray(), buyList = new JSONArray();
        for (Advert a : adverts.values()) {
            if (a.userid.equals(m.userid) && status(a).equals("0") && a.quantity.signum() > 0) {
                (a.orcType.equals("6") ? sellList : buyList).add(advertJson(a));
            }
        }
        JSONObject d = stats(m);
        d.put("userid", m.userid);
        d.put("nickname", Backend.str(m.nickname));
        d.put("icon", m.icon);
        d.put("rank", m.rank);
        Long since = merchantSince.get(m.userid);
        d.put("sj", since == null ? "" : Backend.time(since));
        d.put("sellList", sellList);
        d.put("buyList", buyList);
        return Backend.ok("获取成功", d);
    }

    /** orderType "0": buy from a sell advert (no password); "1": sell to a buy advert (trade password). */
    JSONObject buyOrSellSubmit(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        boolean sell = "1".equals(r.get("orderType"));
        Object found = tradable(u, r.get("orderid"), sell ? "5" : "6");
        if (found instanceof String) return Backend.fail((String) found);
        Advert a = (Advert) found;
        BigDecimal quantity = positive(r.get("quantityOrPrice"));
        if (quantity == null) return Backend.fail(sell ? "请输入出售数量" : "请输入购买数量");
        String error = limitError(a, quantity);
        if (error == null && sell) {
            error = Backend.tradeError(u, r.get("tradpassword"));
            if (error == null && b.balance(u.userid, Backend.OTC, a.currencyid).ye.compareTo(quantity) < 0) {
                error = "可用余额不足";
            }
        }
        if (error != null) return Backend.fail(error);
        take(u, a, quantity, "");
        return Backend.ok(sell ? "出售下单成功，请等待买家付款" : "下单成功，请尽快付款", null);
    }

    /** The cheapest sell advert that takes the method and can fill the amount (type "0") or quantity ("1"). */
    JSONObject oneClickBuy(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        expire();
        BigDecimal value = positive(r.get("numberOrPrice"));
        if (value == null) return Backend.fail("请输入购买数量");
        boolean byAmount = "0".equals(r.get("type"));
        String payType = Backend.str(r.get("payType"));
        Advert best = null;
        BigDecimal bestQuantity = null;
        for (Advert a : adverts.values()) {
            if (!a.orcType.equals("6") || !a.currencyid.equals(r.get("currencyid")) || !status(a).equals("0")
                    || a.userid.equals(u.userid) || !a.payTypes.contains(payType)
                    || account(b.byId(a.userid), payType).isEmpty()) {
                continue;
            }
            BigDecimal quantity = byAmount ? value.divide(a.price, 8, RoundingMode.HALF_UP) : value;
            BigDecimal money = byAmount ? value : money(quantity, a.price);
            if (quantity.compareTo(a.quantity) > 0 || money.compareTo(a.minMoney) < 0 || money.compareTo(a.maxMoney) > 0) {
                continue;
            }
            if (best == null || a.price.compareTo(best.price) < 0) {
                best = a;
                bestQuantity = quantity;
            }
        }
        if (best == null) return Backend.fail("暂无可匹配的广告");
        JSONObject d = new JSONObject(true);
        d.put("orderid", best.id);
        d.put("coinName", coinName(best.currencyid));
        d.put("quantity", plain(bestQuantity));
        d.put("price", plain(best.price));
        d.put("payType", payType);
        d.put("totalprice", (byAmount ? value.setScale(2, RoundingMode.HALF_UP) : money(bestQuantity, best.price)).toPlainString());
        return Backend.ok("匹配成功", d);
    }

    /** Places the order oneClickBuy matched, with the chosen payment method. */
    JSONObject oneClickBuySubmit(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        Object found = tradable(u, r.get("orderid"), "6");
        if (found instanceof String) return Backend.fail((String) found);
        Advert a = (Advert) found;
        BigDecimal quantity = positive(r.get("quantity"));
        if (quantity == null) return Backend.fail("请输入购买数量");
        String error = limitError(a, quantity);
        if (error != null) return Backend.fail(error);
        take(u, a, quantity, Backend.str(r.get("payType")));
        return Backend.ok("下单成功，请尽快付款", null);
    }

    // ---------------------------------------------------------------- orders

    /** My orders: type "0" bought, "1" sold, "9999" both; state "9999" or one state; newest first. */
    JSONObject userOrders(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        String type = Backend.str(r.get("type")), state = Backend.str(r.get("state"));
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean buyer = o.buyer.equals(u.userid), seller = o.seller.equals(u.userid);
            boolean side = type.equals("0") ? buyer : type.equals("1") ? seller : buyer || seller;
            if (side && (state.equals("9999") || state.equals(o.state))) list.add(0, o);
        }
        int page = page(r);
        JSONArray rows = new JSONArray();
        for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
            Order o = list.get(i);
            boolean buyer = o.buyer.equals(u.userid);
            JSONObject row = new JSONObject(true);
            row.put("id", o.id);
            row.put("cid", o.currencyid);
            row.put("type", buyer ? "0" : "1");
            row.put("ordertype", o.state);
            row.put("orderstate", stateText(o.state));
            row.put("ordername", (buyer ? "购买" : "出售") + coinName(o.currencyid));
            row.put("cname", coinName(o.currencyid));
            row.put("sj", Backend.time(o.sj));
            row.put("price", plain(o.price));
            row.put("quantity", plain(o.quantity));
            row.put("totalquantity", plain(o.quantity));
            row.put("totalPrice", money(o.quantity, o.price).toPlainString());
            row.put("paySj", o.paid == 0 ? "" : Backend.time(o.paid));
            rows.add(row);
        }
        return Backend.ok("获取成功", rows);
    }

    /**
     * One order as its viewer (the last caller of this domain) sees it: the counterparty, the seller's payment
     * methods, and the deadline of the current step (payment while unpaid, release once paid).
     */
    JSONObject userOrderDetail(Backend.Req r) {
        Order o = orders.get(Backend.str(r.get("orderid")));
        if (o == null) return Backend.fail("订单不存在");
        boolean sellerView = o.seller.equals(viewer);
        Backend.User me = b.byId(sellerView ? o.seller : o.buyer), other = b.byId(sellerView ? o.buyer : o.seller);
        Backend.User seller = b.byId(o.seller);
        Advert a = adverts.get(o.advertId);
        long now = System.currentTimeMillis();
        long end = o.paid == 0 ? o.sj + PAY_TIME : o.paid + RELEASE_TIME;
        JSONArray payType = new JSONArray();
        for (JSONObject m : methods(seller)) {
            if (a.payTypes.contains(m.getString("type"))) payType.add(m);
        }
        JSONObject d = new JSONObject(true);
        d.put("orderid", o.id);
        d.put("ordernumber", o.ordernumber);
        d.put("type", sellerView ? "1" : "0");
        d.put("ordertype", o.state);
        d.put("orderstate", stateText(o.state));
        // The buyer may appeal once the seller has let the release time pass.
        d.put("appealStatus", o.state.equals("2") && now >= end ? "1" : "0");
        d.put("currencyid", o.currencyid);
        d.put("symbol", coinName(o.currencyid));
        d.put("price", plain(o.price));
        d.put("quantity", plain(o.quantity));
        d.put("tranprice", money(o.quantity, o.price).toPlainString());
        d.put("sj", Backend.time(o.sj));
        d.put("serverDate", Backend.time(now));
        d.put("endTime", Backend.time(end));
        d.put("paySj", new JSONObject().fluentPut("time", o.paid == 0 ? "" : Backend.time(o.paid)));
        d.put("nickname", Backend.str(me.nickname));
        d.put("phone", me.phone);
        d.put("realname", me.realname);
        d.put("objNickname", Backend.str(other.nickname));
        d.put("objRealName", other.realname);
        d.put("objPhone", other.phone);
        d.put("wxpay", account(seller, "1"));
        d.put("alipay", account(seller, "2"));
        d.put("bankpay", account(seller, "3"));
        d.put("payType", payType);
        return Backend.ok("获取成功", d);
    }

    /** The buyer confirms payment ("2") or cancels ("7"); the seller releases the coins ("3"). */
    JSONObject otctransaction(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        Order o = orders.get(Backend.str(r.get("orderid")));
        if (o == null) return Backend.fail("订单不存在");
        String error = Backend.tradeError(u, r.get("tradpassword"));
        if (error != null) return Backend.fail(error);
        String type = Backend.str(r.get("type"));
        switch (type) {
            case "2":
                if (!u.userid.equals(o.buyer)) return Backend.fail("只有买家可以确认付款");
                if (!o.state.equals("1")) return Backend.fail("订单状态已变更");
                o.state = "2";
                o.payType = Backend.str(r.get("payType"));
                o.paid = System.currentTimeMillis();
                return Backend.ok("已确认付款，请等待卖家放行", null);
            case "3":
                if (!u.userid.equals(o.seller)) return Backend.fail("只有卖家可以放行");
                if (!o.state.equals("2")) return Backend.fail("买家尚未付款");
                o.state = "5";
                o.released = System.currentTimeMillis();
                Backend.Balance bal = b.balance(o.seller, Backend.OTC, o.currencyid);
                bal.freeze = bal.freeze.subtract(o.quantity);
                b.move(o.buyer, Backend.OTC, o.currencyid, o.quantity, "OTC买入");
                return Backend.ok("放行成功", null);
            case "7":
                if (!u.userid.equals(o.buyer)) return Backend.fail("只有买家可以取消订单");
                if (!o.state.equals("1") && !o.state.equals("2")) return Backend.fail("订单状态已变更");
                o.state = "3";
                Advert a = adverts.get(o.advertId);
                if (a.withdrawn) {
                    // The advert is off the market: the seller's coins held for this order go back to the seller.
                    unfreeze(o.seller, o.currencyid, o.quantity, "OTC订单取消解冻");
                } else {
                    // The quantity goes back on the advert; a seller who sold to a buy advert gets the coins back.
                    a.quantity = a.quantity.add(o.quantity);
                    if (a.orcType.equals("5")) unfreeze(o.seller, o.currencyid, o.quantity, "OTC订单取消解冻");
                }
                return Backend.ok("订单已取消", null);
            default:
                return Backend.fail("操作类型错误");
        }
    }

    /** Either party of an unpaid or paid order appeals with a reason, a text and pictures. */
    JSONObject appeal(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        Order o = orders.get(Backend.str(r.get("orderid")));
        if (o == null || (!u.userid.equals(o.buyer) && !u.userid.equals(o.seller))) return Backend.fail("订单不存在");
        if (!o.state.equals("1") && !o.state.equals("2")) return Backend.fail("该订单不能申诉");
        if (Backend.empty(r.get("notes"))) return Backend.fail("请输入申诉理由");
        List<String> photos = b.storeUploads(r, "photos");
        if (photos.isEmpty()) return Backend.fail("请上传图片");
        o.state = "6";
        o.appellant = u.userid;
        o.appealtype = Backend.str(r.get("appealtype"));
        o.notes = r.get("notes");
        o.photos = photos;
        return Backend.ok("申诉已提交，请等待平台处理", null);
    }

    // ---------------------------------------------------------------- adverts of a merchant

    /** A merchant publishes a buy ("5") or sell ("6") advert; selling freezes the coins. */
    JSONObject otccommsion(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        if (!"1".equals(u.merchan)) return Backend.fail("请先申请为做市商用户并缴纳保证金");
        String type = Backend.str(r.get("type")), coin = Backend.str(r.get("currid"));
        if (!type.equals("5") && !type.equals("6")) return Backend.fail("请选择广告类型");
        if (!conf.getJSONArray("coins").contains(coin)) return Backend.fail("请选择币种");
        BigDecimal price = positive(r.get("price")), quantity = positive(r.get("quantity"));
        BigDecimal min = positive(r.get("minMoney")), max = positive(r.get("maxMoney"));
        if (price == null || quantity == null || min == null || max == null) return Backend.fail("请填写完整的广告信息");
        if (min.compareTo(max) > 0) return Backend.fail("最小限额不能大于最大限额");
        List<String> payTypes = new ArrayList<>();
        for (String t : Backend.str(r.get("payType")).split(",")) {
            if (!account(u, t).isEmpty()) payTypes.add(t);
        }
        if (payTypes.isEmpty()) return Backend.fail("请选择支付方式");
        String error = Backend.tradeError(u, r.get("tradpassword"));
        if (error == null && type.equals("6") && b.balance(u.userid, Backend.OTC, coin).ye.compareTo(quantity) < 0) {
            error = "可用余额不足";
        }
        if (error != null) return Backend.fail(error);
        Advert a = new Advert();
        a.id = b.newId();
        a.userid = u.userid;
        a.orcType = type;
        a.currencyid = coin;
        a.price = price;
        a.copyquantity = quantity;
        a.quantity = quantity;
        a.minMoney = min;
        a.maxMoney = max;
        a.payTypes = payTypes;
        if (type.equals("6")) freeze(u.userid, coin, quantity, "OTC挂单冻结");
        adverts.put(a.id, a);
        return Backend.ok("发布成功", null);
    }

    /** My adverts on the market: type "0" buy adverts, "1" sell adverts. */
    JSONObject myOnlineMasterOrders(Backend.Req r) {
        return myAdverts(r, "0", 0, Integer.MAX_VALUE);
    }

    /** All my adverts of one side, filtered by state ("9999" all), a page at a time. */
    JSONObject myMasterOrders(Backend.Req r) {
        return myAdverts(r, Backend.str(r.get("state")), page(r), PAGE);
    }

    private JSONObject myAdverts(Backend.Req r, String state, int page, int size) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        expire();
        String orcType = "1".equals(r.get("type")) ? "6" : "5";
        List<Advert> list = new ArrayList<>();
        for (Advert a : adverts.values()) {
            if (a.userid.equals(u.userid) && a.orcType.equals(orcType) && (state.equals("9999") || state.equals(status(a)))) {
                list.add(0, a);
            }
        }
        JSONArray rows = new JSONArray();
        for (long i = (long) page * size; i < Math.min(list.size(), (long) (page + 1) * size); i++) {
            rows.add(advertJson(list.get((int) i)));
        }
        return Backend.ok("获取成功", rows);
    }

    /** The owner withdraws a listed advert with the trade password. */
    JSONObject cancelMasterOrder(Backend.Req r) {
        Advert a = adverts.get(Backend.str(r.get("orderid")));
        if (a == null) return Backend.fail("广告不存在");
        Backend.User u = b.byId(a.userid);
        viewer = u.userid;
        String error = Backend.tradeError(u, r.get("tradpassword"));
        if (error != null) return Backend.fail(error);
        if (!status(a).equals("0")) return Backend.fail("该广告已不在挂单中");
        withdraw(a);
        return Backend.ok("撤单成功", null);
    }

    // ---------------------------------------------------------------- merchant deposit

    /** The coins a deposit can be paid in, the amount and the user's available OTC balance of each. */
    JSONObject depositCoinNum(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        JSONArray list = new JSONArray();
        for (Object o : conf.getJSONArray("deposit")) {
            JSONObject d = (JSONObject) o;
            String coin = d.getString("currencyid");
            JSONObject row = new JSONObject(true);
            row.put("currencyid", coin);
            row.put("name", coinName(coin));
            row.put("logo", coinLogo(coin));
            row.put("deposit", d.getString("deposit"));
            row.put("ye", plain(b.balance(u.userid, Backend.OTC, coin).ye));
            list.add(row);
        }
        return Backend.ok("获取成功", list);
    }

    /** Pays (freezes) the deposit in one coin; the application then waits for the platform's review. */
    JSONObject applyCashDeposit(Backend.Req r) {
        Backend.User u = caller(r);
        if (u == null) return Backend.fail("用户不存在");
        JSONObject deposit = null;
        for (Object o : conf.getJSONArray("deposit")) {
            if (((JSONObject) o).getString("currencyid").equals(r.get("currencyid"))) deposit = (JSONObject) o;
        }
        if (deposit == null) return Backend.fail("请选择币种");
        if (!"2".equals(u.merchan)) return Backend.fail("您已缴纳保证金");
        String error = Backend.tradeError(u, r.get("tradpassword"));
        BigDecimal amount = deposit.getBigDecimal("deposit");
        if (error == null && b.balance(u.userid, Backend.OTC, deposit.getString("currencyid")).ye.compareTo(amount) < 0) {
            error = "可用余额不足";
        }
        if (error != null) return Backend.fail(error);
        freeze(u.userid, deposit.getString("currencyid"), amount, "缴纳保证金");
        u.merchan = "0";
        merchantSince.put(u.userid, System.currentTimeMillis());
        return Backend.ok("保证金已缴纳，请等待平台审核", null);
    }
}
