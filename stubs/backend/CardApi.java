package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's card-service endpoints (see Backend): the card member (/ZET/creditMemberInfo/*), system
 * banks and branches (/ZET/creditBank/*), regions (/ZET/creditRegionalInformation/*), a card's payment channels and
 * card-not-present receipts (/ZET/creditMemberBank/*, /ZET/creditMemberNoCardRecords/*), repayment plans and
 * earnings (/ZET/creditCard/*), member ranks (/ZET/creditProxyRank/*) and the card team (/ZET/proxyTeam/card*).
 * Upgrade costs and earnings move ZET in the users' custody accounts (Backend.CUSTODY). A receipt earns the payer's
 * referrer a profit share (分润, type "1"); an upgrade earns the referrer a code earning (码收益, type "0").
 * Catalogues, rates and ranks come from data.json's "card".
 */
class CardApi {

    /** A user who opened the card service; rank "0" member, "1" VIP, "2" county, "3" city, "4" province agent. */
    static class Member {
        String memberId, userid, rank = "0", agentPhone = "", agentArea = "";
        long sj;
    }

    /** A bound card: type "2" credit card, "1" the savings card that receives payments (one per member). */
    static class Card {
        String id, memberId, type, account, bankId, branch = "", lines = "", billDay = "", repayDay = "";
        String validity = "", cvn = "", phone, front = "", back = "";
        /** Channel flags, "1" opened: A-large, B, C1. */
        String a = "0", b = "0", c = "0";
    }

    /** A channel opening waiting for the SMS code sent to the card's phone. */
    static class Opening {
        String orderNo, cardId, channel, code;
    }

    /** A card-not-present receipt: money charged to a credit card, paid out less the fee to the savings card. */
    static class Receipt {
        String id, memberId, creditAccount, creditBank, debitAccount, status = "2";
        BigDecimal money, fee, actual;
        long sj;
    }

    /** A repayment plan: status "4" generated (not confirmed), "1" running, "2" cancelled, "3" done, "5" failed. */
    static class Plan {
        String id, number, memberId, cardId, count, channel, province, city, status = "4";
        BigDecimal money;
        long start, end, sj;
        final List<Step> steps = new ArrayList<>();
    }

    /** One step of a plan: type "1" consume, "2" repay; status "4" not run, "1" running, "3" done, "5" failed. */
    static class Step {
        String id, orderNo, type, status = "4";
        BigDecimal money, fee;
        int number;
        long time;
    }

    /** An earning (type "1" profit share, "0" code earning) or an upgrade paid (type "3"), in ZET. */
    static class Earn {
        String id, userid, type, title;
        BigDecimal money, quantity;
        long sj;
    }

    static final String ZET = "2";
    static final long DAY = 24 * 3600 * 1000L;

    private final Backend b;
    private final JSONObject conf;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final List<Card> cards = new ArrayList<>();
    private final Map<String, Opening> openings = new HashMap<>();
    private final List<Receipt> receipts = new ArrayList<>();
    private final List<Plan> plans = new ArrayList<>();
    private final List<Earn> earns = new ArrayList<>();

    CardApi(Backend b) {
        this.b = b;
        this.conf = b.data.getJSONObject("card");
        for (Object o : conf.getJSONArray("balances")) {
            JSONObject s = (JSONObject) o;
            Backend.Balance bal = b.balance(b.byPhone(s.getString("phone")).userid, Backend.CUSTODY, s.getString("currencyid"));
            bal.ye = bal.ye.add(new BigDecimal(s.getString("ye")));
        }
        b.routes.put("/ZET/creditMemberInfo/register", this::register);
        b.routes.put("/ZET/creditMemberInfo/creditPageIndex", this::creditPageIndex);
        b.routes.put("/ZET/creditMemberInfo/getMemberBillDayCreditCardList", this::getMemberBillDayCreditCardList);
        b.routes.put("/ZET/creditMemberInfo/getMemberBankCardList", this::getMemberBankCardList);
        b.routes.put("/ZET/creditMemberInfo/bindBankCard", this::bindBankCard);
        b.routes.put("/ZET/creditBank/sysBankInfoList", this::sysBankInfoList);
        b.routes.put("/ZET/creditBank/dotList", this::dotList);
        b.routes.put("/ZET/creditRegionalInformation/proList", this::proList);
        b.routes.put("/ZET/creditRegionalInformation/cityList", this::cityList);
        b.routes.put("/ZET/creditMemberBank/bankInfo", this::bankInfo);
        b.routes.put("/ZET/creditMemberBank/chooseChannelValidation", this::chooseChannelValidation);
        b.routes.put("/ZET/creditMemberBank/chooseChannel", this::chooseChannel);
        b.routes.put("/ZET/creditMemberBank/noCardConsumption", this::noCardConsumption);
        b.routes.put("/ZET/creditMemberNoCardRecords/findRecords", this::findRecords);
        b.routes.put("/ZET/creditMemberNoCardRecords/findRecordDetail", this::findRecordDetail);
        b.routes.put("/ZET/creditCard/generateReimbursementPlan", this::generateReimbursementPlan);
        b.routes.put("/ZET/creditCard/confirmPlan", this::confirmPlan);
        b.routes.put("/ZET/creditCard/getMemberPlan", this::getMemberPlan);
        b.routes.put("/ZET/creditCard/getMemberBankPlan", this::getMemberBankPlan);
        b.routes.put("/ZET/creditCard/getMemberBankPlanDetail", this::getMemberBankPlanDetail);
        b.routes.put("/ZET/creditCard/updateMemberPlan", this::updateMemberPlan);
        b.routes.put("/ZET/creditCard/getEarnRecord", this::getEarnRecord);
        b.routes.put("/ZET/creditCard/findTodayTotalEarn", this::findTodayTotalEarn);
        b.routes.put("/ZET/creditCard/getEarnRecordDetail", this::getEarnRecordDetail);
        b.routes.put("/ZET/creditCard/getTodayEarnRecordDetail", this::getTodayEarnRecordDetail);
        b.routes.put("/ZET/creditCard/getDayEarnRecordDetail", this::getDayEarnRecordDetail);
        b.routes.put("/ZET/creditProxyRank/getProxyRankList", this::getProxyRankList);
        b.routes.put("/ZET/creditProxyRank/getVIPProxy", this::getVIPProxy);
        b.routes.put("/ZET/creditProxyRank/proxyUpRank", this::proxyUpRank);
        b.routes.put("/ZET/proxyTeam/cardDirectPushList", this::cardDirectPushList);
        b.routes.put("/ZET/proxyTeam/cardProxyTeamTotal", this::cardProxyTeamTotal);
    }

    // ---------------------------------------------------------------- members

    Member member(String memberId) {
        for (Member m : members.values()) {
            if (m.memberId.equals(memberId)) return m;
        }
        return null;
    }

    JSONObject rank(String rank) {
        for (Object o : conf.getJSONArray("ranks")) {
            if (((JSONObject) o).getString("rank").equals(rank)) return (JSONObject) o;
        }
        return null;
    }

    String rankName(Member m) {
        return m == null ? conf.getString("memberName") : rank(m.rank) == null ? conf.getString("memberName") : rank(m.rank).getString("name");
    }

    /** Creates the user's card member on the first visit; later visits get the same member. */
    JSONObject register(Backend.Req r) {
        Backend.User u = b.byId(r.get("accountId"));
        if (u == null) return Backend.fail("用户不存在");
        Member m = members.get(u.userid);
        if (m == null) {
            m = new Member();
            m.memberId = b.newId();
            m.userid = u.userid;
            m.sj = System.currentTimeMillis();
            members.put(u.userid, m);
        }
        JSONObject d = new JSONObject(true);
        d.put("memberInfoId", m.memberId);
        d.put("account", u.phone);
        d.put("isVip", "0".equals(m.rank) ? "0" : "1");
        return Backend.ok("获取成功", d);
    }

    /** The header: nickname, rank name, marquee (the notices of data.json, then the latest upgrades). */
    JSONObject creditPageIndex(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Member m = members.get(u.userid);
        List<String> list = new ArrayList<>();
        for (Object o : conf.getJSONArray("messages")) list.add((String) o);
        for (int i = earns.size() - 1; i >= 0 && list.size() < conf.getJSONArray("messages").size() + 5; i--) {
            Earn e = earns.get(i);
            if ("3".equals(e.type)) list.add("恭喜 " + mask(b.byId(e.userid).phone) + " " + e.title + "成功");
        }
        JSONObject d = new JSONObject(true);
        d.put("memberid", m == null ? "" : m.memberId);
        d.put("nickname", Backend.str(u.nickname));
        d.put("rank", rankName(m));
        d.put("list", list);
        return Backend.ok("获取成功", d);
    }

    static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---------------------------------------------------------------- cards

    List<Card> cardsOf(String memberId, String type) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards) {
            if (c.memberId.equals(memberId) && (type == null || c.type.equals(type))) list.add(c);
        }
        return list;
    }

    Card card(String memberId, String cardId) {
        for (Card c : cards) {
            if (c.id.equals(cardId) && c.memberId.equals(memberId)) return c;
        }
        return null;
    }

    JSONObject bank(String bankId) {
        for (Object o : conf.getJSONArray("banks")) {
            if (((JSONObject) o).getString("tsbiId").equals(bankId)) return (JSONObject) o;
        }
        return null;
    }

    /** Days from today to this month's bill day; negative once the bill is out. */
    static int billLimitDay(Card c) {
        Calendar now = Calendar.getInstance(Backend.ZONE);
        return Integer.parseInt(c.billDay) - now.get(Calendar.DAY_OF_MONTH);
    }

    JSONObject cardJson(Card c) {
        Member m = member(c.memberId);
        Backend.User u = b.byId(m.userid);
        JSONObject bank = bank(c.bankId), o = new JSONObject(true);
        o.put("tmb_id", c.id);
        o.put("tmb_member_id", c.memberId);
        o.put("tmb_account", c.account);
        o.put("tmb_name", u.realname.isEmpty() ? Backend.str(u.nickname) : u.realname);
        o.put("tmb_branch_name", c.branch);
        o.put("tsbi_name", bank.getString("tsbiName"));
        o.put("tsbi_icon", bank.getString("tsbiIcon"));
        o.put("tmb_lines", c.lines);
        o.put("tmb_bill_day", c.billDay);
        o.put("tmb_reimbursement_day", c.repayDay);
        o.put("bill_limit_day", "2".equals(c.type) ? billLimitDay(c) : 0);
        return o;
    }

    /** The member's credit cards, the nearest bill day first (bills already out last). */
    JSONObject getMemberBillDayCreditCardList(Backend.Req r) {
        List<Card> list = new ArrayList<>(cardsOf(Backend.str(r.get("tmbMemberId")), "2"));
        list.sort((x, y) -> {
            int dx = billLimitDay(x), dy = billLimitDay(y);
            if ((dx < 0) != (dy < 0)) return dx < 0 ? 1 : -1;
            return Integer.compare(dx, dy);
        });
        JSONArray out = new JSONArray();
        for (Card c : list) out.add(cardJson(c));
        return Backend.ok("获取成功", out);
    }

    JSONObject getMemberBankCardList(Backend.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Card c : cardsOf(Backend.str(r.get("tmbMemberId")), Backend.str(r.get("bankType")))) list.add(cardJson(c));
        return Backend.ok("获取成功", page(list, r.get("start"), size(r.get("limit"), 50)));
    }

    /**
     * Binds a credit card (the request has its validity, CVV2, limit and days) or the savings card (branch and
     * photos; it replaces the member's earlier savings card), once the SMS code sent to the bank phone checks.
     */
    JSONObject bindBankCard(Backend.Req r) {
        Member m = member(r.get("memberId"));
        if (m == null) return Backend.fail("请先开通信用卡服务");
        boolean credit = r.fields.containsKey("periodOfValidity");
        String account = Backend.str(r.get("cardNumber")).replace(" ", "");
        if (!account.matches("\\d{12,19}")) return Backend.fail(credit ? "信用卡号错误" : "储蓄卡号错误");
        if (bank(r.get("bankId")) == null) return Backend.fail("请选择银行");
        if (Backend.empty(r.get("tmbBankPhone"))) return Backend.fail("请输入银行预留手机号");
        if (credit) {
            if (!Backend.str(r.get("cvn")).matches("\\d{3}")) return Backend.fail("请输入3位数CVV2码");
            BigDecimal lines = Backend.num(Backend.str(r.get("lines")));
            if (lines == null || lines.signum() <= 0) return Backend.fail("信用卡额度错误");
            if (!day(r.get("tmbBillDay")) || !day(r.get("tmbReimbursementDay"))) return Backend.fail("请选择账单日和还款日");
            for (Card c : cardsOf(m.memberId, "2")) {
                if (c.account.equals(account)) return Backend.fail("该信用卡已绑定");
            }
        } else if (Backend.empty(r.get("branchName"))) {
            return Backend.fail("请选择支行");
        }
        if (!b.useCode(r.get("tmbBankPhone"), "2", r.get("vcode"))) return Backend.fail("验证码错误");
        Card c = null;
        if (!credit && !cardsOf(m.memberId, "1").isEmpty()) c = cardsOf(m.memberId, "1").get(0);
        if (c == null) {
            c = new Card();
            c.id = b.newId();
            c.memberId = m.memberId;
            c.type = credit ? "2" : "1";
            cards.add(c);
        }
        c.account = account;
        c.bankId = r.get("bankId");
        c.phone = r.get("tmbBankPhone");
        if (credit) {
            c.branch = bank(c.bankId).getString("tsbiName");
            c.validity = r.get("periodOfValidity");
            c.cvn = r.get("cvn");
            c.lines = Backend.num(r.get("lines")).stripTrailingZeros().toPlainString();
            c.billDay = r.get("tmbBillDay");
            c.repayDay = r.get("tmbReimbursementDay");
        } else {
            c.branch = r.get("branchName");
            String front = b.storeUpload(r, "tmbBankFront"), back = b.storeUpload(r, "tmbBankBack");
            if (front != null) c.front = front;
            if (back != null) c.back = back;
        }
        return Backend.ok(credit ? "信用卡添加成功" : "储蓄卡绑定成功", null);
    }

    static boolean day(String s) {
        return s != null && s.matches("\\d{1,2}") && Integer.parseInt(s) >= 1 && Integer.parseInt(s) <= 31;
    }

    // ---------------------------------------------------------------- banks and regions

    /** The bank pickers count pages from 1 (and send 0 for the first page on a new search). */
    static List<JSONObject> pageFromOne(List<JSONObject> list, String page, String size) {
        BigDecimal n = Backend.num(Backend.str(page));
        int p = n == null ? 1 : Math.max(1, n.intValue());
        return page(list, String.valueOf(p - 1), size(size, 20));
    }

    JSONObject sysBankInfoList(Backend.Req r) {
        String name = Backend.str(r.get("bankName")).trim();
        List<JSONObject> list = new ArrayList<>();
        for (Object o : conf.getJSONArray("banks")) {
            JSONObject bank = (JSONObject) o;
            if (bank.getString("tsbiName").contains(name)) list.add(bank);
        }
        return Backend.ok("获取成功", pageFromOne(list, r.get("page"), r.get("pageSize")));
    }

    JSONObject dotList(Backend.Req r) {
        JSONObject bank = bank(r.get("sysBankId"));
        if (bank == null) return Backend.fail("请选择银行");
        String name = Backend.str(r.get("name")).trim();
        List<JSONObject> list = new ArrayList<>();
        for (Object o : conf.getJSONArray("branches")) {
            JSONObject dot = (JSONObject) o;
            if (!dot.getString("tsbiId").equals(bank.getString("tsbiId")) || !dot.getString("tbdBankDotName").contains(name)) continue;
            JSONObject d = new JSONObject(true);
            d.put("tsbiId", dot.getString("tsbiId"));
            d.put("tbdBankName", bank.getString("tsbiName"));
            d.put("tbdBankDotName", dot.getString("tbdBankDotName"));
            list.add(d);
        }
        return Backend.ok("获取成功", pageFromOne(list, r.get("page"), r.get("pageSize")));
    }

    static JSONObject region(JSONObject o) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"triId", "triCode", "triName", "triType"}) d.put(k, o.getString(k));
        return d;
    }

    JSONObject proList(Backend.Req r) {
        JSONArray list = new JSONArray();
        for (Object o : conf.getJSONArray("regions")) list.add(region((JSONObject) o));
        return Backend.ok("获取成功", list);
    }

    JSONObject cityList(Backend.Req r) {
        for (Object o : conf.getJSONArray("regions")) {
            JSONObject p = (JSONObject) o;
            if (!p.getString("triCode").equals(r.get("ddlProvice"))) continue;
            JSONArray list = new JSONArray();
            for (Object c : p.getJSONArray("cities")) list.add(region((JSONObject) c));
            return Backend.ok("获取成功", list);
        }
        return Backend.ok("获取成功", new JSONArray());
    }

    // ---------------------------------------------------------------- channels and receipts

    /** The flag of a channel code on a card; the receipt screen sends "C" for C1. */
    static String flag(Card c, String channel) {
        if ("A-large".equals(channel) || "A".equals(channel)) return c.a;
        if ("B".equals(channel)) return c.b;
        if ("C1".equals(channel) || "C".equals(channel)) return c.c;
        return null;
    }

    JSONObject channelConf(String code) {
        for (Object o : conf.getJSONArray("channels")) {
            if (((JSONObject) o).getString("cmcSysCode").equals(code)) return (JSONObject) o;
        }
        return null;
    }

    JSONObject bankInfo(Backend.Req r) {
        Card c = card(Backend.str(r.get("memberId")), Backend.str(r.get("bankId")));
        if (c == null) return Backend.fail("银行卡不存在");
        JSONObject info = new JSONObject(true);
        info.put("tmb_a_if_large", c.a);
        info.put("tmb_b_if_large", c.b);
        info.put("tmb_c_one", c.c);
        info.put("tmb_c_if_large", c.c);
        JSONObject d = new JSONObject(true);
        d.put("bankInfo", info);
        d.put("sysConfigs", conf.getJSONArray("channels"));
        return Backend.ok("获取成功", d);
    }

    /** Starts opening a channel on a card: an SMS code goes to the card's bank phone. */
    JSONObject chooseChannelValidation(Backend.Req r) {
        Card c = card(Backend.str(r.get("memberId")), Backend.str(r.get("bankId")));
        if (c == null || !"2".equals(c.type)) return Backend.fail("信用卡不存在");
        String channel = r.get("channel");
        JSONObject cc = channelConf(channel);
        if (cc == null || !"1".equals(cc.getString("cmcSysValue"))) return Backend.fail("该通道暂未开放");
        if ("1".equals(flag(c, channel))) return Backend.fail("该通道已开通");
        Opening o = new Opening();
        o.orderNo = "TD" + Backend.china("yyyyMMddHHmmss").format(new Date()) + b.newId();
        o.cardId = c.id;
        o.channel = channel;
        o.code = String.format("%06d", b.random.nextInt(1000000));
        openings.put(o.orderNo, o);
        b.lastCodes.put(c.phone, o.code);
        System.out.println("[backend] channel code for " + c.phone + " (" + channel + "): " + o.code);
        JSONObject d = new JSONObject(true);
        d.put("orderNo", o.orderNo);
        return Backend.ok("验证码已发送至银行预留手机号", d);
    }

    JSONObject chooseChannel(Backend.Req r) {
        Card c = card(Backend.str(r.get("memberId")), Backend.str(r.get("bankId")));
        if (c == null) return Backend.fail("信用卡不存在");
        Opening o = openings.get(Backend.str(r.get("bindRequestNo")));
        if (o == null || !o.cardId.equals(c.id) || !o.channel.equals(r.get("channel"))) return Backend.fail("请重新获取验证码");
        if (!o.code.equals(r.get("vcode"))) return Backend.fail("验证码错误");
        openings.remove(o.orderNo);
        if ("A-large".equals(o.channel)) c.a = "1";
        if ("B".equals(o.channel)) c.b = "1";
        if ("C1".equals(o.channel)) c.c = "1";
        return Backend.ok("通道开通成功", null);
    }

    /** Charges money to a credit card through an opened channel and pays it, less the fee, to the savings card. */
    JSONObject noCardConsumption(Backend.Req r) {
        Member m = member(r.get("memberId"));
        if (m == null) return Backend.fail("请先开通信用卡服务");
        Card c = card(m.memberId, Backend.str(r.get("bankId")));
        if (c == null || !"2".equals(c.type)) return Backend.fail("请选择信用卡");
        if (!"1".equals(flag(c, r.get("channel")))) return Backend.fail("请先开通通道");
        BigDecimal money = Backend.num(Backend.str(r.get("money")));
        if (money == null || money.signum() <= 0 || money.scale() > 2) return Backend.fail("收款金额错误");
        if (cardsOf(m.memberId, "1").isEmpty()) return Backend.fail("请先绑定储蓄卡");
        Backend.User u = b.byId(m.userid);
        String error = Backend.tradeError(u, r.get("payPass"));
        if (error != null) return Backend.fail(error);
        Receipt rc = new Receipt();
        rc.id = b.newId();
        rc.memberId = m.memberId;
        rc.creditAccount = c.account;
        rc.creditBank = c.branch;
        rc.debitAccount = cardsOf(m.memberId, "1").get(0).account;
        rc.money = money;
        rc.fee = money.multiply(new BigDecimal(conf.getString("receiveRate"))).setScale(2, RoundingMode.UP);
        rc.actual = money.subtract(rc.fee);
        rc.sj = System.currentTimeMillis();
        receipts.add(rc);
        Member referrer = members.get(Backend.str(u.referrer));
        if (referrer != null && !"0".equals(referrer.rank)) {
            BigDecimal share = money.multiply(new BigDecimal(rank(referrer.rank).getString("share")))
                    .divide(new BigDecimal(b.coin(ZET).getString("convertCny")), 4, RoundingMode.DOWN);
            if (share.signum() > 0) earn(referrer.userid, "1", Backend.str(u.nickname) + " 便捷收款分润", money, share);
        }
        return Backend.ok("收款成功", null);
    }

    Receipt receipt(String memberId, String id) {
        for (Receipt rc : receipts) {
            if (rc.id.equals(id) && rc.memberId.equals(memberId)) return rc;
        }
        return null;
    }

    JSONObject findRecords(Backend.Req r) {
        String memberId = Backend.str(r.get("memberId"));
        List<JSONObject> list = new ArrayList<>();
        for (int i = receipts.size() - 1; i >= 0; i--) {
            Receipt rc = receipts.get(i);
            if (!rc.memberId.equals(memberId)) continue;
            JSONObject o = new JSONObject(true);
            o.put("cmc_id", rc.id);
            o.put("tmncr_cash_out_money", money(rc.money));
            o.put("tmncr_add_date", rc.sj);
            o.put("tmncr_status", rc.status);
            o.put("tmb_account", rc.creditAccount);
            o.put("tmb_branch_name", rc.creditBank);
            list.add(o);
        }
        return Backend.ok("获取成功", page(list, r.get("start"), size(r.get("limit"), 10)));
    }

    JSONObject findRecordDetail(Backend.Req r) {
        Receipt rc = receipt(Backend.str(r.get("memberId")), Backend.str(r.get("recordId")));
        if (rc == null) return Backend.fail("记录不存在");
        JSONObject d = new JSONObject(true);
        d.put("credit_bank_branch_name", rc.creditBank);
        d.put("credit_bank_account", rc.creditAccount);
        d.put("debit_bank_account", rc.debitAccount);
        d.put("tmncr_add_date", rc.sj);
        d.put("tmncr_cash_out_money", money(rc.money));
        d.put("tmncr_poundage", money(rc.fee));
        d.put("tmncr_actual_amount", money(rc.actual));
        d.put("tmncr_status", rc.status);
        d.put("tmncr_consume_status", rc.status);
        d.put("tmncr_withdraw_status", rc.status);
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- repayment plans

    Plan plan(String id) {
        for (Plan p : plans) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    /**
     * Splits money into one or two repayments a day from startTime to endTime through an opened channel; each
     * repayment is followed by a consumption of the same amount plus the fee. The plan waits for confirmPlan;
     * maxMoney is what has to stay on the card: the largest repayment.
     */
    JSONObject generateReimbursementPlan(Backend.Req r) {
        Member m = member(r.get("memberId"));
        if (m == null) return Backend.fail("请先开通信用卡服务");
        Card c = card(m.memberId, Backend.str(r.get("bankId")));
        if (c == null || !"2".equals(c.type)) return Backend.fail("信用卡不存在");
        BigDecimal money = Backend.num(Backend.str(r.get("reimbursementMoney")));
        if (money == null || money.signum() <= 0 || money.scale() > 2) return Backend.fail("还款金额错误");
        long start = date(r.get("startTime")), end = date(r.get("endTime"));
        if (start < 0 || end < 0) return Backend.fail("请选择还款日期");
        if (end < start) return Backend.fail("结束日期不能早于开始日期");
        String count = r.get("dayCount");
        if (!"1".equals(count) && !"2".equals(count)) return Backend.fail("还款次数错误");
        if (!"1".equals(flag(c, r.get("channel")))) return Backend.fail("请先开通通道");
        if (Backend.empty(r.get("cityName"))) return Backend.fail("请选择消费地区");
        int slots = (int) ((end - start) / DAY + 1) * Integer.parseInt(count);
        BigDecimal each = money.divide(BigDecimal.valueOf(slots), 2, RoundingMode.DOWN);
        if (each.signum() <= 0) return Backend.fail("还款金额过小");
        Plan p = new Plan();
        p.id = b.newId();
        p.sj = System.currentTimeMillis();
        p.number = "HK" + Backend.china("yyyyMMddHHmmss").format(new Date(p.sj)) + p.id;
        p.memberId = m.memberId;
        p.cardId = c.id;
        p.money = money;
        p.count = count;
        p.start = start;
        p.end = end;
        p.channel = r.get("channel");
        p.province = Backend.str(r.get("proName"));
        p.city = r.get("cityName");
        BigDecimal rate = new BigDecimal(conf.getString("planFeeRate")), left = money, max = BigDecimal.ZERO;
        for (int i = 0; i < slots; i++) {
            BigDecimal repay = i == slots - 1 ? left : each;
            left = left.subtract(repay);
            max = max.max(repay);
            long at = start + (i / Integer.parseInt(count)) * DAY + ("1".equals(count) || i % 2 == 0 ? 10 : 16) * 3600 * 1000L;
            p.steps.add(step(p, "2", repay, BigDecimal.ZERO, at));
            BigDecimal fee = repay.multiply(rate).setScale(2, RoundingMode.UP);
            p.steps.add(step(p, "1", repay.add(fee), fee, at + 30 * 60 * 1000L));
        }
        plans.add(p);
        JSONObject d = new JSONObject(true);
        d.put("planId", p.id);
        d.put("maxMoney", money(max));
        return Backend.ok("计划已生成，请确认", d);
    }

    Step step(Plan p, String type, BigDecimal money, BigDecimal fee, long time) {
        Step s = new Step();
        s.id = b.newId();
        s.number = p.steps.size() + 1;
        s.orderNo = p.number + "-" + s.number;
        s.type = type;
        s.money = money;
        s.fee = fee;
        s.time = time;
        return s;
    }

    JSONObject confirmPlan(Backend.Req r) {
        Member m = member(r.get("memberId"));
        Plan p = plan(Backend.str(r.get("planId")));
        if (m == null || p == null || !p.memberId.equals(m.memberId)) return Backend.fail("计划不存在");
        if (!"4".equals(p.status)) return Backend.fail("该计划已确认");
        String error = Backend.tradeError(b.byId(m.userid), r.get("payPass"));
        if (error != null) return Backend.fail(error);
        p.status = "1";
        p.steps.get(0).status = "1";
        return Backend.ok("计划已确认", null);
    }

    JSONObject updateMemberPlan(Backend.Req r) {
        Plan p = plan(Backend.str(r.get("planId")));
        if (p == null) return Backend.fail("计划不存在");
        if (!"1".equals(p.status) && !"5".equals(p.status)) return Backend.fail("该计划不能取消");
        p.status = "2";
        for (Step s : p.steps) {
            if (!"3".equals(s.status)) s.status = "4";
        }
        return Backend.ok("计划已取消", null);
    }

    /** Repaid so far: the repayments done. */
    static BigDecimal complete(Plan p) {
        BigDecimal done = BigDecimal.ZERO;
        for (Step s : p.steps) {
            if ("2".equals(s.type) && "3".equals(s.status)) done = done.add(s.money);
        }
        return done;
    }

    JSONObject planJson(Plan p) {
        Card c = null;
        for (Card x : cards) {
            if (x.id.equals(p.cardId)) c = x;
        }
        int done = 0, failed = 0, cancelled = 0;
        for (Step s : p.steps) {
            if ("3".equals(s.status)) done++;
            if ("5".equals(s.status)) failed++;
            if ("2".equals(p.status) && "4".equals(s.status)) cancelled++;
        }
        JSONObject o = new JSONObject(true);
        o.put("tmrp_id", p.id);
        o.put("tmrp_plan_number", p.number);
        o.put("tmrp_member_id", p.memberId);
        o.put("tmrp_bank_id", p.cardId);
        o.put("tmb_account", c.account);
        o.put("tmb_branch_name", c.branch);
        o.put("tmrp_status", p.status);
        o.put("tmrp_reimbursement_money", money(p.money));
        o.put("money", money(p.money));
        o.put("tmrp_reimbursement_count", p.count);
        o.put("tmrp_start_date", Backend.day(p.start));
        o.put("tmrp_end_date", Backend.day(p.end));
        o.put("startDate", Backend.day(p.start));
        o.put("endDate", Backend.day(p.end));
        o.put("tmrp_add_date", Backend.time(p.sj));
        o.put("addDate", Backend.time(p.sj));
        o.put("addTime", Backend.time(p.sj));
        o.put("complete_money", money(complete(p)));
        o.put("wait_money", money(p.money.subtract(complete(p))));
        o.put("completeCount", String.valueOf(done));
        o.put("failCount", String.valueOf(failed));
        o.put("cancelCount", String.valueOf(cancelled));
        o.put("consumer_ip", "");
        o.put("tmrp_channel", p.channel);
        o.put("tmrp_province", p.province);
        o.put("tmrp_city", p.city);
        return o;
    }

    /** The member's confirmed plans, newest first, of one card (all cards when bankId is empty) and status. */
    List<Plan> plansOf(String memberId, String bankId, String status) {
        List<Plan> list = new ArrayList<>();
        for (int i = plans.size() - 1; i >= 0; i--) {
            Plan p = plans.get(i);
            if (!p.memberId.equals(memberId) || "4".equals(p.status)) continue;
            if (!Backend.empty(bankId) && !p.cardId.equals(bankId)) continue;
            if (status == null || "9999".equals(status) || p.status.equals(status)) list.add(p);
        }
        return list;
    }

    JSONObject plans(String memberId, String bankId, String status) {
        JSONObject head = new JSONObject(true);
        head.put("completeCount", String.valueOf(plansOf(memberId, bankId, "3").size()));
        head.put("executingCount", String.valueOf(plansOf(memberId, bankId, "1").size()));
        head.put("cancelCount", String.valueOf(plansOf(memberId, bankId, "2").size()));
        JSONArray list = new JSONArray();
        for (Plan p : plansOf(memberId, bankId, status)) list.add(planJson(p));
        JSONObject d = new JSONObject(true);
        d.put("head", head);
        d.put("list", list);
        return Backend.ok("获取成功", d);
    }

    /** A card's plan counts and its running plans. */
    JSONObject getMemberPlan(Backend.Req r) {
        return plans(Backend.str(r.get("memberId")), Backend.str(r.get("MemberBankId")), "1");
    }

    JSONObject getMemberBankPlan(Backend.Req r) {
        return plans(Backend.str(r.get("memberId")), r.get("MemberBankId"), Backend.str(r.get("tmrpStatus")));
    }

    JSONObject getMemberBankPlanDetail(Backend.Req r) {
        Plan p = plan(Backend.str(r.get("PlanId")));
        if (p == null) return Backend.fail("计划不存在");
        JSONArray steps = new JSONArray();
        for (Step s : p.steps) {
            JSONObject o = new JSONObject(true);
            o.put("tmrdp_id", s.id);
            o.put("tmrdp_plan_id", p.id);
            o.put("tmrdp_order_number", s.orderNo);
            o.put("tmrdp_type", s.type);
            o.put("tmrdp_status", s.status);
            o.put("tmrdp_money", money(s.money));
            o.put("tmrdp_poundage", money(s.fee));
            o.put("tmrdp_number", String.valueOf(s.number));
            o.put("tmrdp_action_time", Backend.time(s.time));
            o.put("actionTime", Backend.time(s.time));
            o.put("tmb_account", planJson(p).getString("tmb_account"));
            o.put("tmb_branch_name", planJson(p).getString("tmb_branch_name"));
            steps.add(o);
        }
        JSONArray head = new JSONArray();
        head.add(planJson(p));
        JSONObject d = new JSONObject(true);
        d.put("listplanList", head);
        d.put("list", steps);
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- earnings

    void earn(String userid, String type, String title, BigDecimal money, BigDecimal quantity) {
        Earn e = new Earn();
        e.id = b.newId();
        e.userid = userid;
        e.type = type;
        e.title = title;
        e.money = money;
        e.quantity = quantity;
        e.sj = System.currentTimeMillis();
        earns.add(e);
        if (!"3".equals(type)) b.move(userid, Backend.CUSTODY, ZET, quantity, "1".equals(type) ? "信用卡分润收益" : "信用卡码收益");
    }

    /** The member's earnings and payments, newest first, of a type ("9999" all) and, when today, of today. */
    List<Earn> earnsOf(String memberId, String type, boolean today) {
        Member m = member(memberId);
        List<Earn> list = new ArrayList<>();
        for (int i = earns.size() - 1; m != null && i >= 0; i--) {
            Earn e = earns.get(i);
            if (!e.userid.equals(m.userid) || !("9999".equals(type) || e.type.equals(type))) continue;
            if (!today || Backend.day(e.sj).equals(Backend.day(System.currentTimeMillis()))) list.add(e);
        }
        return list;
    }

    JSONObject totals(String memberId, boolean today) {
        BigDecimal code = BigDecimal.ZERO, divided = BigDecimal.ZERO;
        for (Earn e : earnsOf(memberId, "0", today)) code = code.add(e.quantity);
        for (Earn e : earnsOf(memberId, "1", today)) divided = divided.add(e.quantity);
        JSONObject d = new JSONObject(true);
        d.put("total_earn", code.add(divided).doubleValue());
        d.put("code_earn", code.doubleValue());
        d.put("divided_earn", divided.doubleValue());
        return Backend.ok("获取成功", d);
    }

    JSONObject getEarnRecord(Backend.Req r) {
        return totals(Backend.str(r.get("memberId")), false);
    }

    JSONObject findTodayTotalEarn(Backend.Req r) {
        return totals(Backend.str(r.get("memberId")), true);
    }

    JSONObject earnList(List<Earn> earns, String page) {
        List<JSONObject> list = new ArrayList<>();
        for (Earn e : earns) {
            JSONObject o = new JSONObject(true);
            o.put("cmc_id", e.id);
            o.put("cmc_type", e.type);
            o.put("title", e.title);
            o.put("money", money(e.money));
            o.put("cmc_quatity", fmt(e.quantity));
            o.put("cmc_copy_quatity", fmt(e.quantity));
            o.put("cmc_sj", Backend.time(e.sj));
            o.put("tmrp_member_id", members.get(e.userid).memberId);
            list.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("list", page(list, page, 10));
        return Backend.ok("获取成功", d);
    }

    JSONObject getEarnRecordDetail(Backend.Req r) {
        return earnList(earnsOf(Backend.str(r.get("memberId")), Backend.str(r.get("type")), false), r.get("page"));
    }

    JSONObject getTodayEarnRecordDetail(Backend.Req r) {
        return earnList(earnsOf(Backend.str(r.get("memberId")), Backend.str(r.get("type")), true), r.get("page"));
    }

    /** Earnings summed per day, newest day first. */
    JSONObject getDayEarnRecordDetail(Backend.Req r) {
        Map<String, BigDecimal> days = new LinkedHashMap<>();
        for (Earn e : earnsOf(Backend.str(r.get("memberId")), "9999", false)) {
            if (!"3".equals(e.type)) days.merge(Backend.day(e.sj), e.quantity, BigDecimal::add);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : days.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("cmc_sj", e.getKey());
            o.put("cmc_quatity", fmt(e.getValue()));
            list.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("list", page(list, r.get("page"), 10));
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- ranks

    JSONObject getProxyRankList(Backend.Req r) {
        if (b.byId(r.get("userid")) == null) return Backend.fail("用户不存在");
        JSONArray list = new JSONArray();
        for (Object o : conf.getJSONArray("ranks")) {
            JSONObject rank = (JSONObject) o;
            if (Integer.parseInt(rank.getString("rank")) < 2) continue;
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"rank", "name", "cost", "price", "quantity", "repayCharge",
                    "ma0", "fr0", "ma1", "fr1", "ma2", "fr2", "ma3", "fr3"}) {
                d.put(k, rank.getString(k));
            }
            d.put("rankPhone", conf.getString("servicePhone"));
            list.add(d);
        }
        JSONObject d = new JSONObject(true);
        d.put("rankPhone", conf.getString("servicePhone"));
        d.put("list", list);
        return Backend.ok("获取成功", d);
    }

    /** The VIP offer: its cost, the ZET balance, and the agent the user belongs to (the nearest agent above). */
    JSONObject getVIPProxy(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Member m = members.get(u.userid);
        String proxy = "";
        for (Backend.User up = b.byId(u.referrer); up != null && proxy.isEmpty(); up = b.byId(up.referrer)) {
            Member pm = members.get(up.userid);
            if (pm != null && Integer.parseInt(pm.rank) >= 2) proxy = up.phone;
        }
        JSONObject d = new JSONObject(true);
        d.put("rankPhone", conf.getString("servicePhone"));
        d.put("balance", fmt(b.balance(u.userid, Backend.CUSTODY, ZET).ye));
        d.put("cost", rank("1").getString("cost"));
        d.put("proxyPhone", proxy);
        d.put("isVIP", m != null && !"0".equals(m.rank) ? "1" : "0");
        d.put("targetRank", "1");
        return Backend.ok("获取成功", d);
    }

    /** Buys a higher rank with ZET; the provincial rank also takes a phone and a region. */
    JSONObject proxyUpRank(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Member m = members.get(u.userid);
        if (m == null) return Backend.fail("请先开通信用卡服务");
        JSONObject rank = rank(Backend.str(r.get("targetRank")));
        if (rank == null || "0".equals(rank.getString("rank"))) return Backend.fail("升级等级错误");
        if (Integer.parseInt(rank.getString("rank")) <= Integer.parseInt(m.rank)) return Backend.fail("您已是" + rankName(m));
        if ("4".equals(rank.getString("rank"))) {
            if (Backend.empty(r.get("phone"))) return Backend.fail("请输入常用手机号");
            if (Backend.empty(r.get("area"))) return Backend.fail("请选择地区");
        }
        BigDecimal cost = new BigDecimal(rank.getString("cost"));
        if (b.balance(u.userid, Backend.CUSTODY, ZET).ye.compareTo(cost) < 0) return Backend.fail("ZET余额不足");
        b.move(u.userid, Backend.CUSTODY, ZET, cost.negate(), "升级" + rank.getString("name"));
        earn(u.userid, "3", "升级" + rank.getString("name"), cost, cost);
        m.rank = rank.getString("rank");
        if ("4".equals(m.rank)) {
            m.agentPhone = r.get("phone");
            m.agentArea = r.get("area");
        }
        Member referrer = members.get(Backend.str(u.referrer));
        if (referrer != null && !"0".equals(referrer.rank)) {
            BigDecimal code = cost.multiply(new BigDecimal(conf.getString("codeRate"))).setScale(4, RoundingMode.DOWN);
            earn(referrer.userid, "0", Backend.str(u.nickname) + " 升级" + rank.getString("name"), cost, code);
        }
        return Backend.ok("升级成功", null);
    }

    // ---------------------------------------------------------------- card team

    /** The users referred by userid who opened the card service. */
    List<Member> direct(String userid) {
        List<Member> list = new ArrayList<>();
        for (Backend.User u : b.users.values()) {
            if (userid.equals(u.referrer) && members.containsKey(u.userid)) list.add(members.get(u.userid));
        }
        return list;
    }

    int team(String userid) {
        int n = 0;
        for (Backend.User u : b.users.values()) {
            if (userid.equals(u.referrer)) n += (members.containsKey(u.userid) ? 1 : 0) + team(u.userid);
        }
        return n;
    }

    JSONObject cardDirectPushList(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        List<JSONObject> list = new ArrayList<>();
        for (Member m : direct(u.userid)) {
            Backend.User mu = b.byId(m.userid);
            JSONObject o = new JSONObject(true);
            o.put("accountId", mu.userid);
            o.put("memberId", m.memberId);
            o.put("name", Backend.str(mu.nickname));
            o.put("phone", mu.phone);
            o.put("icon", mu.icon);
            o.put("tsbi_icon", "");
            o.put("rank", m.rank);
            o.put("teamNum", String.valueOf(team(mu.userid)));
            o.put("sj", Backend.time(m.sj));
            list.add(o);
        }
        return Backend.ok("获取成功", page(list, r.get("page"), 10));
    }

    /** Team counts and activation keys: an agent rank grants its quantity, each direct VIP or above uses one. */
    JSONObject cardProxyTeamTotal(Backend.Req r) {
        Backend.User u = b.byId(r.get("userid"));
        if (u == null) return Backend.fail("用户不存在");
        Member m = members.get(u.userid);
        int keys = m == null || rank(m.rank) == null || !rank(m.rank).containsKey("quantity") ? 0
                : Integer.parseInt(rank(m.rank).getString("quantity"));
        int used = 0;
        for (Member d : direct(u.userid)) {
            if (!"0".equals(d.rank)) used++;
        }
        used = Math.min(used, keys);
        JSONObject d = new JSONObject(true);
        d.put("memberId", m == null ? "" : m.memberId);
        d.put("accountId", u.userid);
        d.put("name", Backend.str(u.nickname));
        d.put("rank", m == null ? "0" : m.rank);
        d.put("restKey", String.valueOf(keys - used));
        d.put("useKey", String.valueOf(used));
        d.put("directPushNum", String.valueOf(direct(u.userid).size()));
        d.put("teamNum", String.valueOf(team(u.userid)));
        return Backend.ok("获取成功", d);
    }

    // ---------------------------------------------------------------- helpers

    static int size(String s, int dflt) {
        BigDecimal n = Backend.num(Backend.str(s));
        return n == null || n.intValue() <= 0 ? dflt : n.intValue();
    }

    /** Page start (0-based, size rows each) of list; [] past the end. */
    static <T> List<T> page(List<T> list, String start, int size) {
        BigDecimal n = Backend.num(Backend.str(start));
        int from = (n == null ? 0 : n.intValue()) * size;
        if (from < 0 || from >= list.size()) return Collections.emptyList();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String fmt(BigDecimal v) {
        return v.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Midnight (China time) of a "yyyy-MM-dd" date, or -1. */
    static long date(String s) {
        try {
            SimpleDateFormat f = Backend.china("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(Backend.str(s)).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
