package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's daily-use endpoints (see Backend): check-in (/ZET/membercenter/*), the earnings list
 * (/ZET/profitlist/*), notices and news (/ZET/notice/*), feedback (/ZET/leave/*), and the web pages that
 * WebViewActivity loads (/h5/page for a type, /h5/news for a news item). Notices, news, pages and the check-in
 * reward come from data.json's "daily"; trade notices are the user's ledger rows.
 */
class DailyApi {

    /** One check-in: when, and the reward credited. */
    static class Sign {
        long sj;
        String number;
    }

    /** Feedback as it reached the server. */
    static class Feedback {
        String userid, notes, phone;
        List<String> photos = new ArrayList<>();
        long sj = System.currentTimeMillis();
    }

    /** Earnings tabs of getProfitlist (1 dividends, 2 promotion): words of the ledger rows' types; 0 machines is FieldApi's. */
    static final String[][] PROFIT_KINDS = {{}, {"分红"}, {"推荐", "推广"}};

    static final String[] ACCOUNT_NAMES = {"托管账户", "法币账户", "矿场账户"};

    private final Backend b;
    private final JSONObject daily;
    final Map<String, List<Sign>> signs = new HashMap<>();            // userid -> check-ins, oldest first
    final Map<String, Set<String>> read = new HashMap<>();            // userid -> ids of notices read
    final Map<String, Integer> views = new HashMap<>();               // news id -> pages served
    final List<Feedback> feedback = new ArrayList<>();

    DailyApi(Backend b) {
        this.b = b;
        this.daily = b.data.getJSONObject("daily");
        b.routes.put("/ZET/membercenter/signUp", this::signUp);
        b.routes.put("/ZET/membercenter/getAccountSignRecord", this::getAccountSignRecord);
        b.routes.put("/ZET/profitlist/getProfitlist", this::getProfitlist);
        b.routes.put("/ZET/notice/getNoticeHome", this::getNoticeHome);
        b.routes.put("/ZET/notice/getNoticeList", this::getNoticeList);
        b.routes.put("/ZET/notice/getNoticeInfo", this::getNoticeInfo);
        b.routes.put("/ZET/notice/updateNoticeAll", this::updateNoticeAll);
        b.routes.put("/ZET/notice/hycjList", this::hycjList);
        b.routes.put("/ZET/leave/putFeedback", this::putFeedback);
        b.pages.put("/h5/page", this::page);
        b.pages.put("/h5/news", this::news);
    }

    /** A page index or type sent as text; 0 when unreadable. */
    static int index(String s) {
        try {
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Rows of page (0-based) of size rows. */
    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), page * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- check-in

    /** True when the user has checked in today (getAccountInfo's issign). */
    boolean signedToday(String userid) {
        List<Sign> list = signs.get(userid);
        return list != null && !list.isEmpty() && Backend.day(System.currentTimeMillis()).equals(
                Backend.day(list.get(list.size() - 1).sj));
    }

    JSONObject signUp(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        if (signedToday(u.userid)) return Backend.fail("今日已签到");
        JSONObject reward = daily.getJSONObject("signReward");
        JSONObject coin = b.coin(reward.getString("coin"));
        Sign s = new Sign();
        s.sj = System.currentTimeMillis();
        s.number = reward.getString("number");
        signs.computeIfAbsent(u.userid, k -> new ArrayList<>()).add(s);
        b.move(u.userid, Backend.CUSTODY, coin.getString("currencyid"), new BigDecimal(s.number), "签到奖励");
        return Backend.ok("签到成功，获得" + s.number + coin.getString("coinName"), null);
    }

    JSONObject getAccountSignRecord(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<Sign> newest = new ArrayList<>(signs.getOrDefault(u.userid, new ArrayList<>()));
        java.util.Collections.reverse(newest);
        JSONArray list = new JSONArray();
        for (Sign s : slice(newest, index(Backend.str(r.get("page"))), 10)) {
            JSONObject o = new JSONObject(true);
            o.put("sj", Backend.time(s.sj));
            o.put("number", s.number);
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    // ---------------------------------------------------------------- earnings

    /** One tab of the user's earnings, newest first: 0 the mining earnings that 我的收益 lists, else ledger rows. */
    JSONObject getProfitlist(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        int type = index(Backend.str(r.get("type")));
        if (type >= PROFIT_KINDS.length) return Backend.fail("收益类型错误");
        List<JSONObject> rows = new ArrayList<>();
        if (type == 0) {
            String coin = b.coin(b.field.conf.getString("earnCoin")).getString("coinName");
            for (JSONObject e : b.field.earnings(u)) rows.add(profit("矿机收益", e.getString("date"), e.getString("earn"), coin));
        } else {
            for (Backend.Entry e : b.ledger) {
                if (e.userid.equals(u.userid) && e.quantity.signum() > 0 && kind(e.typeStr) == type) {
                    rows.add(0, profit(e.typeStr, Backend.time(e.sj), e.quantity.stripTrailingZeros().toPlainString(),
                            b.coin(e.currencyid).getString("coinName")));
                }
            }
        }
        return Backend.ok("获取成功", new JSONArray(new ArrayList<>(slice(rows, index(Backend.str(r.get("page"))), 10))));
    }

    static JSONObject profit(String name, String sj, String number, String cname) {
        JSONObject o = new JSONObject(true);
        o.put("profitname", name);
        o.put("sj", sj);
        o.put("number", number);
        o.put("cname", cname);
        return o;
    }

    static int kind(String typeStr) {
        for (int i = 0; i < PROFIT_KINDS.length; i++) {
            for (String word : PROFIT_KINDS[i]) {
                if (typeStr.contains(word)) return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- notices

    /** The notices of a type for the user, newest first: "0" the user's ledger rows, "1"/"2" data.json's. */
    List<JSONObject> notices(Backend.User u, String type) {
        List<JSONObject> list = new ArrayList<>();
        Set<String> seen = read.getOrDefault(u.userid, new HashSet<>());
        if ("0".equals(type)) {
            for (Backend.Entry e : b.ledger) {
                if (!e.userid.equals(u.userid)) continue;
                String amount = (e.quantity.signum() > 0 ? "+" : "") + e.quantity.stripTrailingZeros().toPlainString()
                        + " " + b.coin(e.currencyid).getString("coinName");
                String text = "您的" + ACCOUNT_NAMES[Integer.parseInt(e.account)] + "因" + e.typeStr + "变动 " + amount + "，" + e.statusStr + "。";
                JSONObject n = new JSONObject(true);
                n.put("id", e.id);
                n.put("type", "0");
                n.put("title", e.typeStr + " " + amount);
                n.put("contents", "<p>" + text + "</p>");
                n.put("simplecontent", text);
                n.put("sj", Backend.time(e.sj));
                n.put("link", "");
                list.add(0, n);
            }
        } else {
            for (Object o : daily.getJSONArray("notices")) {
                JSONObject n = (JSONObject) o;
                if (n.getString("type").equals(type)) list.add(n);
            }
        }
        list.sort((x, y) -> y.getString("sj").compareTo(x.getString("sj")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : list) {
            JSONObject c = new JSONObject(true);
            c.putAll(n);
            c.put("status", seen.contains(n.getString("id")) ? "1" : "0");
            out.add(c);
        }
        return out;
    }

    JSONObject getNoticeHome(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        JSONArray list = new JSONArray();
        for (String type : new String[]{"0", "1", "2"}) {
            List<JSONObject> notices = notices(u, type);
            int unread = 0;
            for (JSONObject n : notices) {
                if ("0".equals(n.getString("status"))) unread++;
            }
            JSONObject o = new JSONObject(true);
            o.put("type", type);
            o.put("num", String.valueOf(unread));
            o.put("sj", notices.isEmpty() ? "" : notices.get(0).getString("sj"));
            list.add(o);
        }
        return Backend.ok("获取成功", list);
    }

    JSONObject getNoticeList(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        int limit = index(Backend.str(r.get("limit")));
        List<JSONObject> page = slice(notices(u, Backend.str(r.get("type"))), index(Backend.str(r.get("start"))),
                limit == 0 ? 10 : limit);
        return Backend.ok("获取成功", new JSONArray(new ArrayList<Object>(page)));
    }

    /** One notice; reading it marks it read. */
    JSONObject getNoticeInfo(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        for (JSONObject n : notices(u, Backend.str(r.get("type")))) {
            if (n.getString("id").equals(r.get("noticeId"))) {
                read.computeIfAbsent(u.userid, k -> new HashSet<>()).add(n.getString("id"));
                n.put("status", "1");
                return Backend.ok("获取成功", n);
            }
        }
        return Backend.fail("消息不存在");
    }

    JSONObject updateNoticeAll(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        Set<String> seen = read.computeIfAbsent(u.userid, k -> new HashSet<>());
        for (JSONObject n : notices(u, Backend.str(r.get("type")))) {
            seen.add(n.getString("id"));
        }
        return Backend.ok("全部已读", null);
    }

    // ---------------------------------------------------------------- news and pages

    JSONObject hycjList(Backend.Req r) {
        List<Object> all = daily.getJSONArray("news");
        JSONArray list = new JSONArray();
        for (Object o : slice(all, index(Backend.str(r.get("page"))), 10)) {
            JSONObject n = (JSONObject) o;
            JSONObject c = new JSONObject(true);
            c.put("id", n.getString("id"));
            c.put("title", n.getString("title"));
            c.put("link", Backend.setting("server.url") + "/h5/news?id=" + n.getString("id"));
            c.put("cmc_sj", n.getString("cmc_sj"));
            c.put("counts", String.valueOf(n.getIntValue("counts") + views.getOrDefault(n.getString("id"), 0)));
            c.put("logo", n.getString("logo"));
            c.put("triCode", n.getString("triCode"));
            list.add(c);
        }
        return Backend.ok("获取成功", list);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** The page WebViewActivity loads for a type without a link (about, agreement, help...), or null. */
    String page(Backend.Req r) {
        JSONObject p = daily.getJSONObject("pages").getJSONObject(Backend.str(r.get("type")));
        return p == null ? null : html(p.getString("title"), p.getString("html"));
    }

    /** A news item's page; serving it counts a read. */
    String news(Backend.Req r) {
        for (Object o : daily.getJSONArray("news")) {
            JSONObject n = (JSONObject) o;
            if (n.getString("id").equals(r.get("id"))) {
                views.merge(n.getString("id"), 1, Integer::sum);
                return html(n.getString("title"), n.getString("html"));
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- feedback

    /** Text, contact phone and the pictures (file parts "photos", "photos0", "photos1"...). */
    JSONObject putFeedback(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        if (Backend.empty(r.get("notes"))) return Backend.fail("请填写问题描述");
        Feedback f = new Feedback();
        f.userid = u.userid;
        f.notes = r.get("notes");
        f.phone = Backend.str(r.get("phone"));
        f.photos.addAll(b.storeUploads(r, "photos"));
        feedback.add(f);
        return Backend.ok("提交成功，感谢您的反馈", null);
    }
}
