package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's endpoints (/ZET/neoAssets/*): coins, balances per account, deposits, withdrawals,
 * saved withdrawal addresses and transfers between a user's own accounts, on Backend's wallet core.
 */
class WalletApi {

    /** A deposit (type "0") or withdrawal (type "1"); its ledger row has the same id. */
    static class Apply {
        String id, userid, currencyid, type, walleturl, payurl, statusStr;
        BigDecimal quantity, sxf, realquantity;
        long sj;
    }

    /** A saved withdrawal address. */
    static class Address {
        String userid, currencyid, walleturl, name;
    }

    /** A transfer between two accounts of one user; type as assetsConvertInside takes it. */
    static class Convert {
        String id, userid, currencyid, type;
        BigDecimal quantity;
        long sj;
    }

    /** assetsConvertInside's types: from account, to account, label. */
    static final String[][] CONVERTS = {
            {Backend.CUSTODY, Backend.OTC, "托管转法币"},
            {Backend.OTC, Backend.CUSTODY, "法币转托管"},
            {Backend.MINE, Backend.CUSTODY, "矿场转托管"},
            {Backend.CUSTODY, Backend.MINE, "托管转矿场"}};

    static final int PAGE = 10;

    private final Backend b;
    final List<Apply> applies = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Convert> converts = new ArrayList<>();

    WalletApi(Backend b) {
        this.b = b;
        JSONObject data = b.data.getJSONObject("wallet");
        for (Object o : data.getJSONArray("balances")) {
            JSONObject s = (JSONObject) o;
            b.balance(b.byPhone(s.getString("phone")).userid, s.getString("account"),
                    b.coin(s.getString("coin")).getString("currencyid")).ye = new BigDecimal(s.getString("ye"));
        }
        b.routes.put("/ZET/neoAssets/getCoinList", this::getCoinList);
        b.routes.put("/ZET/neoAssets/getFieldCoinList", this::getCoinList);
        b.routes.put("/ZET/neoAssets/getFeeList", this::getFeeList);
        b.routes.put("/ZET/neoAssets/getCoinPriceList", this::getFeeList);
        b.routes.put("/ZET/neoAssets/myAssets", this::myAssets);
        b.routes.put("/ZET/neoAssets/assetsChooseList", this::assetsChooseList);
        b.routes.put("/ZET/neoAssets/oneCurrencyList", this::oneCurrencyList);
        b.routes.put("/ZET/neoAssets/oneDealDetail", this::oneDealDetail);
        b.routes.put("/ZET/neoAssets/rechargeWalletList", this::rechargeWalletList);
        b.routes.put("/ZET/neoAssets/userWalletList", this::userWalletList);
        b.routes.put("/ZET/neoAssets/addUserWallet", this::addUserWallet);
        b.routes.put("/ZET/neoAssets/rechargeWithdrawApply", this::rechargeWithdrawApply);
        b.routes.put("/ZET/neoAssets/rechargeWithdrawList", this::rechargeWithdrawList);
        b.routes.put("/ZET/neoAssets/assetsConvertInside", this::assetsConvertInside);
        b.routes.put("/ZET/neoAssets/assetsConvertList", this::assetsConvertList);
    }

    // ---------------------------------------------------------------- helpers

    static String amount(BigDecimal x) {
        return x.stripTrailingZeros().toPlainString();
    }

    /** The rows of page (from 0) of a list; past the end, none. */
    static <T> List<T> page(List<T> all, String page) {
        BigDecimal p = Backend.num(Backend.str(page));
        int from = Math.min(all.size(), (p == null ? 0 : p.intValue()) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** The user's total in one account (or all, for null), in USDT and CNY. */
    static BigDecimal[] totals(Backend b, String userid, String account) {
        BigDecimal usdt = BigDecimal.ZERO, cny = BigDecimal.ZERO;
        for (Object o : b.data.getJSONArray("coins")) {
            JSONObject c = (JSONObject) o;
            for (String a : account == null ? new String[]{Backend.CUSTODY, Backend.OTC, Backend.MINE} : new String[]{account}) {
                Backend.Balance bal = b.balance(userid, a, c.getString("currencyid"));
                BigDecimal held = bal.ye.add(bal.freeze);
                usdt = usdt.add(held.multiply(c.getBigDecimal("price")));
                cny = cny.add(held.multiply(c.getBigDecimal("convertCny")));
            }
        }
        return new BigDecimal[]{usdt.setScale(4, RoundingMode.HALF_UP), cny.setScale(2, RoundingMode.HALF_UP)};
    }

    static String cny(BigDecimal held, JSONObject coin) {
        return held.multiply(coin.getBigDecimal("convertCny")).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    Apply apply(String id) {
        for (Apply a : applies) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    // ---------------------------------------------------------------- coins

    JSONObject getCoinList(Backend.Req r) {
        JSONArray list = new JSONArray();
        for (Object o : b.data.getJSONArray("coins")) {
            JSONObject c = (JSONObject) o, row = new JSONObject(true);
            row.put("currencyid", c.getString("currencyid"));
            row.put("coinName", c.getString("coinName"));
            row.put("logo", c.getString("logo"));
            list.add(row);
        }
        return Backend.ok("获取成功", list);
    }

    /** getFeeList and getCoinPriceList: price, withdrawal fee and minimum of each coin. */
    JSONObject getFeeList(Backend.Req r) {
        JSONArray list = new JSONArray();
        for (Object o : b.data.getJSONArray("coins")) {
            JSONObject c = (JSONObject) o, row = new JSONObject(true);
            for (String k : new String[]{"currencyid", "coinName", "fee", "convertCny", "minQuantity"}) {
                row.put(k, c.getString(k));
            }
            list.add(row);
        }
        JSONObject d = new JSONObject(true);
        d.put("getCoinPriceList", list);
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- balances and records

    JSONObject myAssets(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        String account = Backend.str(r.get("method"));
        JSONArray list = new JSONArray();
        for (Object o : b.data.getJSONArray("coins")) {
            JSONObject c = (JSONObject) o, row = new JSONObject(true);
            Backend.Balance bal = b.balance(u.userid, account, c.getString("currencyid"));
            row.put("coinName", c.getString("coinName"));
            row.put("ye", amount(bal.ye));
            row.put("freeze", amount(bal.freeze));
            row.put("convertCny", cny(bal.ye.add(bal.freeze), c));
            row.put("currencyid", c.getString("currencyid"));
            row.put("logo", c.getString("logo"));
            list.add(row);
        }
        BigDecimal[] total = totals(b, u.userid, account);
        JSONObject d = new JSONObject(true);
        d.put("totalUsdt", total[0].toPlainString());
        d.put("totalCny", total[1].toPlainString());
        d.put("getMyAssetsList", list);
        return Backend.ok("获取成功", d);
    }

    /** The record filter of one account: "9999" all, the account's kinds of row, then any other kind the user has there. */
    JSONObject assetsChooseList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Map<String, String> kinds = new LinkedHashMap<>();
        kinds.put("9999", "全部");
        JSONArray known = b.data.getJSONObject("wallet").getJSONObject("recordKinds").getJSONArray(Backend.str(r.get("method")));
        for (int i = 0; known != null && i < known.size(); i++) {
            kinds.put(known.getString(i), known.getString(i));
        }
        for (Backend.Entry e : b.ledger) {
            if (e.userid.equals(u.userid) && e.account.equals(r.get("method"))) kinds.put(e.typeStr, e.typeStr);
        }
        return Backend.ok("获取成功", new JSONObject(new LinkedHashMap<String, Object>(kinds)));
    }

    JSONObject oneCurrencyList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        JSONObject coin = b.coin(Backend.str(r.get("currencyid")));
        if (u == null || coin == null) return Backend.fail("用户或币种不存在");
        String account = Backend.str(r.get("method")), code = Backend.str(r.get("code"));
        List<Backend.Entry> rows = new ArrayList<>();
        for (Backend.Entry e : b.ledger) {
            if (e.userid.equals(u.userid) && e.account.equals(account) && e.currencyid.equals(coin.getString("currencyid"))
                    && (code.isEmpty() || code.equals("9999") || code.equals(e.typeStr))) rows.add(0, e);
        }
        JSONArray list = new JSONArray();
        for (Backend.Entry e : page(rows, r.get("page"))) {
            JSONObject row = new JSONObject(true);
            row.put("id", e.id);
            row.put("rowid", e.id);
            row.put("sj", e.sj);
            row.put("typeStr", e.typeStr);
            row.put("statusStr", e.statusStr);
            row.put("realquantity", amount(e.quantity));
            row.put("guess", e.typeStr);
            list.add(row);
        }
        Backend.Balance bal = b.balance(u.userid, account, coin.getString("currencyid"));
        JSONObject d = new JSONObject(true);
        d.put("ye", amount(bal.ye));
        d.put("freeze", amount(bal.freeze));
        d.put("convertCny", cny(bal.ye.add(bal.freeze), coin));
        d.put("getOneCurrencyList", list);
        return Backend.ok("获取成功", d);
    }

    /** One ledger row; a deposit's or withdrawal's row adds its application's details. */
    JSONObject oneDealDetail(Backend.Req r) {
        Backend.Entry e = null;
        for (Backend.Entry x : b.ledger) {
            if (x.id.equals(r.get("id"))) e = x;
        }
        if (e == null) return Backend.fail("记录不存在");
        Apply a = apply(e.id);
        JSONObject d = new JSONObject(true);
        d.put("typeStr", e.typeStr);
        d.put("statusStr", e.statusStr);
        d.put("sj", Backend.time(e.sj));
        d.put("showquantity", amount(a == null ? e.quantity : a.quantity));
        d.put("quantity", amount(a == null ? e.quantity : a.quantity));
        d.put("sxf", amount(a == null ? BigDecimal.ZERO : a.sxf));
        d.put("realquantity", amount(a == null ? e.quantity : a.realquantity));
        d.put("walleturl", a == null ? "" : a.walleturl);
        d.put("remarks", "");
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- deposit and withdrawal

    /** The platform's deposit address of each coin. */
    JSONObject rechargeWalletList(Backend.Req r) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : b.data.getJSONArray("coins")) {
            JSONObject c = (JSONObject) o, row = new JSONObject(true);
            row.put("currencyid", c.getString("currencyid"));
            row.put("walleturl", c.getString("walletUrl"));
            row.put("name", c.getString("coinName"));
            all.add(row);
        }
        return Backend.ok("获取成功", page(all, r.get("page")));
    }

    JSONObject userWalletList(Backend.Req r) {
        List<JSONObject> all = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userid.equals(r.get("userid")) && a.currencyid.equals(r.get("currencyid"))) {
                JSONObject row = new JSONObject(true);
                row.put("currencyid", a.currencyid);
                row.put("walleturl", a.walleturl);
                row.put("name", a.name);
                all.add(row);
            }
        }
        return Backend.ok("获取成功", page(all, r.get("page")));
    }

    /** Saves a withdrawal address of one coin (AddAddressActivity); the same address again renames it. */
    JSONObject addUserWallet(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONObject coin = b.coin(Backend.str(r.get("currencyid")));
        if (coin == null) return Backend.fail("币种不存在");
        String url = Backend.str(r.get("walleturl")).trim();
        if (url.isEmpty()) return Backend.fail("请输入地址");
        Address a = null;
        for (Address x : addresses) {
            if (x.userid.equals(u.userid) && x.currencyid.equals(coin.getString("currencyid")) && x.walleturl.equals(url)) a = x;
        }
        if (a == null) {
            addresses.add(a = new Address());
            a.userid = u.userid;
            a.currencyid = coin.getString("currencyid");
            a.walleturl = url;
        }
        a.name = Backend.str(r.get("name"));
        return Backend.ok("添加成功", null);
    }

    /**
     * A deposit (type "0") credits the custody account with quantity; a withdrawal (type "1") takes
     * quantity from it and sends quantity less the coin's fee to walleturl.
     */
    JSONObject rechargeWithdrawApply(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONObject coin = b.coin(Backend.str(r.get("currencyid")));
        if (coin == null) return Backend.fail("请选择币种");
        BigDecimal q = Backend.num(Backend.str(r.get("quantity")));
        if (q == null || q.signum() <= 0) return Backend.fail("请输入正确的数量");
        String id = coin.getString("currencyid"), type = r.get("type");
        Apply a = new Apply();
        a.userid = u.userid;
        a.currencyid = id;
        a.type = type;
        a.quantity = q;
        a.walleturl = Backend.str(r.get("walleturl"));
        if ("0".equals(type)) {
            a.sxf = BigDecimal.ZERO;
            if (!a.walleturl.equals(coin.getString("walletUrl"))) return Backend.fail("充币地址与币种不符");
            a.payurl = Backend.str(b.storeUpload(r, "payurlCode"));
        } else if ("1".equals(type)) {
            a.sxf = coin.getBigDecimal("fee");
            if (a.walleturl.isEmpty()) return Backend.fail("请输入提币地址");
            if (q.compareTo(coin.getBigDecimal("minQuantity")) < 0) return Backend.fail("最小提币数量" + coin.getString("minQuantity"));
            if (b.balance(u.userid, Backend.CUSTODY, id).ye.compareTo(q) < 0) return Backend.fail("可用余额不足");
            a.payurl = "";
        } else {
            return Backend.fail("类型错误");
        }
        a.realquantity = q.subtract(a.sxf);
        Backend.Entry e = b.move(u.userid, Backend.CUSTODY, id, "0".equals(type) ? q : q.negate(), "0".equals(type) ? "充币" : "提币");
        a.id = e.id;
        a.sj = e.sj;
        a.statusStr = e.statusStr;
        applies.add(a);
        return Backend.ok("0".equals(type) ? "充币成功" : "提币成功", null);
    }

    JSONObject rechargeWithdrawList(Backend.Req r) {
        List<JSONObject> all = new ArrayList<>();
        for (Apply a : applies) {
            if (a.userid.equals(r.get("userid")) && a.type.equals(r.get("type"))
                    && (Backend.empty(r.get("currencyid")) || a.currencyid.equals(r.get("currencyid")))) {
                all.add(0, record(a.id, a.userid, a.currencyid, a.payurl, a.walleturl, a.quantity, a.sxf, a.realquantity,
                        a.sj, a.statusStr, "0".equals(a.type) ? "充币" : "提币", ""));
            }
        }
        return Backend.ok("获取成功", page(all, r.get("page")));
    }

    /** A row of rechargeWithdrawList and assetsConvertList (amounts as numbers). */
    static JSONObject record(String id, String userid, String currencyid, String payurl, String walleturl, BigDecimal quantity,
                             BigDecimal sxf, BigDecimal realquantity, long sj, String statusStr, String typeStr, String remarks) {
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("accountid", userid);
        row.put("currencyid", currencyid);
        row.put("payurl", payurl);
        row.put("walleturl", walleturl);
        row.put("quantity", quantity);
        row.put("sxf", sxf);
        row.put("realquantity", realquantity);
        row.put("sj", Backend.time(sj));
        row.put("statusStr", statusStr);
        row.put("typeStr", typeStr);
        row.put("remarks", remarks);
        return row;
    }

    // ---------------------------------------------------------------- transfers

    JSONObject assetsConvertInside(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        JSONObject coin = b.coin(Backend.str(r.get("currencyid")));
        if (coin == null) return Backend.fail("请选择币种");
        BigDecimal q = Backend.num(Backend.str(r.get("quantity")));
        if (q == null || q.signum() <= 0) return Backend.fail("划转数量大于0");
        BigDecimal t = Backend.num(Backend.str(r.get("type")));
        if (t == null || t.intValue() < 0 || t.intValue() >= CONVERTS.length) return Backend.fail("划转类型错误");
        String[] way = CONVERTS[t.intValue()];
        String id = coin.getString("currencyid");
        if (b.balance(u.userid, way[0], id).ye.compareTo(q) < 0) return Backend.fail("可用余额不足");
        Backend.Entry e = b.move(u.userid, way[0], id, q.negate(), "划转");
        b.move(u.userid, way[1], id, q, "划转");
        Convert c = new Convert();
        c.id = e.id;
        c.userid = u.userid;
        c.currencyid = id;
        c.type = String.valueOf(t.intValue());
        c.quantity = q;
        c.sj = e.sj;
        converts.add(c);
        return Backend.ok("划转成功", null);
    }

    JSONObject assetsConvertList(Backend.Req r) {
        String type = Backend.str(r.get("type"));
        List<JSONObject> all = new ArrayList<>();
        for (Convert c : converts) {
            if (c.userid.equals(r.get("userid")) && (type.equals("9999") || type.equals(c.type))
                    && (Backend.empty(r.get("currencyid")) || c.currencyid.equals(r.get("currencyid")))) {
                all.add(0, record(c.id, c.userid, c.currencyid, "", "", c.quantity, BigDecimal.ZERO, c.quantity,
                        c.sj, "已完成", CONVERTS[Integer.parseInt(c.type)][2], ""));
            }
        }
        return Backend.ok("获取成功", page(all, r.get("page")));
    }
}
