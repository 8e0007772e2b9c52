// Stand-in for the app's own server (the "/ZET/..." API the app posts to): a small HTTP server on this machine
// that keeps its state in memory and answers in the app's envelope {"code", "message", "data"}.
// Settings come from /server.properties (each key can be overridden by a system property of the same name);
// data that no call of the app creates comes from /backend/data.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Serves the app's API from memory on 127.0.0.1. serve sends /upload/ paths to stored bytes,
 * registered pages to HTML, and every other path to a route whose JSONObject becomes the reply;
 * routes and pages run while holding this object's monitor, which the public helpers also lock.
 * parse merges the query and body fields, form or multipart, and passes each field value through
 * decode, which keeps the value unchanged when DESede decryption with the des3 settings fails. The
 * constructor seeds users from data.json in order, looking up each referrer among earlier users,
 * then registers the routes; domains comes last because info needs daily and field.
 */
public class Backend {

    /** One request: its fields (Des3 values decoded) and its file parts. */
    static class Req {
        final String path;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        String get(String key) {
            return fields.get(key);
        }
    }

    interface Handler {
        JSONObject handle(Req r);
    }

    static class User {
        String userid, phone, pwd, tradpwd, number, nickname, icon = "", referrer;
        String realname = "", idcardnum = "", area = "", bankno = "", deposite = "", bankphone = "";
        String rank = "1", frozen = "0", merchan = "2", bonus = "0", maxsell = "0";
        long regsj = System.currentTimeMillis();
        String ctcActivate = "0";   // "1" once the trade hall is activated (/ZET/ettpool/ctcActivate)
    }

    /** A payment method: type "1" WeChat, "2" Alipay. */
    static class Pay {
        String cardid, type, cardno, realname, tdcodeimg = "";
    }

    static Properties settings;

    final int port;
    HttpServer server;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, java.util.function.Function<Req, String>> pages = new HashMap<>();  // HTML pages, null = 404
    final JSONObject data;
    final Random random = new SecureRandom();
    int nextId = 10000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, List<Pay>> pays = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();      // phone + "|" + type -> code
    final Map<String, String> lastCodes = new HashMap<>();  // phone -> last code sent
    final Map<String, byte[]> uploads = new HashMap<>();    // name -> bytes, served at /upload/name
    DailyApi daily;
    FieldApi field;

    public Backend() {
        this(URI.create(setting("server.url")).getPort());
    }

    public Backend(int port) {
        this.port = port;
        this.data = loadData();
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            User referrer = byNumber(u.getString("referrer"));
            User user = newUser(u.getString("phone"), u.getString("pwd"), referrer == null ? null : referrer.userid);
            user.number = u.getString("number");
            user.nickname = u.getString("nickname");
            user.tradpwd = u.getString("tradpwd");
            if (u.containsKey("rank")) user.rank = u.getString("rank");
            if (u.containsKey("frozen")) user.frozen = u.getString("frozen");
            if (u.containsKey("bonus")) user.bonus = u.getString("bonus");
            if (u.containsKey("maxsell")) user.maxsell = u.getString("maxsell");
        }

        routes.put("/ZET/sendCode/send", this::sendCode);
        routes.put("/ZET/account/register", this::register);
        routes.put("/ZET/account/login", this::login);
        routes.put("/ZET/account/getAccountInfo", this::getAccountInfo);
        routes.put("/ZET/account/appUpdateInfomation", this::appUpdateInfomation);
        routes.put("/ZET/account/updateNickName", this::updateNickName);
        routes.put("/ZET/account/realnameCertificate", this::realnameCertificate);
        routes.put("/ZET/account/updateRealnameInfo", this::updateRealnameInfo);
        routes.put("/ZET/account/resetLoginPwd", this::resetLoginPwd);
        routes.put("/ZET/account/resetTradPwd", this::resetTradPwd);
        routes.put("/ZET/account/addPayment", this::addPayment);
        routes.put("/ZET/account/modifytAccountPay", this::addPayment);
        routes.put("/ZET/account/getAccountPayInfo", this::getAccountPayInfo);
        routes.put("/ZET/account/deblockinfo", this::deblockinfo);
        routes.put("/ZET/account/deblock", this::deblock);
        routes.put("/ZET/account/askForDeblock", this::askForDeblock);
        domains();
    }

    /** The other domains of the API, each registering its routes on this server. */
    private void domains() {
        new WalletApi(this);
        daily = new DailyApi(this);
        field = new FieldApi(this);
        new OtcApi(this);
        new NeoOtcApi(this);
        new PoolApi(this);
        new PlanApi(this);
        new CardApi(this);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend();
        backend.start();
        System.out.println("backend listening on http://127.0.0.1:" + backend.port());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server != null ? server.getAddress().getPort() : port;
    }

    /** The last SMS code sent to phone (any type), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A user's free balance of one coin (by name) in one account, e.g. balanceOf(phone, CUSTODY, "SZET"). */
    public synchronized String balanceOf(String phone, String account, String coinName) {
        return balance(byPhone(phone).userid, account, coin(coinName).getString("currencyid")).ye.toPlainString();
    }

    /** The account of phone as getAccountInfo answers it, or null. */
    public synchronized JSONObject account(String phone) {
        User u = byPhone(phone);
        return u == null ? null : info(u);
    }

    /** A setting from server.properties, or the system property of the same name. */
    static synchronized String setting(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = Backend.class.getResourceAsStream("/server.properties")) {
                settings.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return settings.getProperty(key);
    }

    static JSONObject loadData() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /backend/data.json", e);
        }
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            String type;
            if (path.startsWith("/upload/")) {
                synchronized (this) {
                    out = uploads.get(path.substring("/upload/".length()));
                }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                type = "application/octet-stream";
            } else if (pages.containsKey(path)) {
                Req r = parse(ex, path);
                synchronized (this) {
                    String html = pages.get(path).apply(r);
                    out = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                type = "text/html;charset=utf-8";
            } else {
                Req r = parse(ex, path);
                JSONObject answer;
                synchronized (this) {
                    Handler h = routes.get(path);
                    answer = h == null ? fail("未知接口: " + path) : h.handle(r);
                }
                out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=utf-8";
                System.out.println("[backend] " + path + " " + r.fields.keySet() + " -> code " + answer.get("code"));
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r);
        }
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (b.find()) {
                parseMultipart(body, b.group(1), r);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    static void parseForm(String form, Req r) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.fields.put(key, decode(value));
        }
    }

    static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void parseMultipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 maps bytes 1:1 to chars, so file parts keep their bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            if (part.startsWith("--")) break;
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILENAME.matcher(headers);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.fields.put(name.group(1), decode(new String(bytes, StandardCharsets.UTF_8)));
            }
        }
    }

    /** Reverses Des3Util.encode; a value that does not decode is taken as sent. */
    static String decode(String value) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(
                            new DESedeKeySpec(setting("des3.key").getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(setting("des3.iv").getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(value));
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(plain)).toString();
        } catch (Exception e) {
            return value;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- answers and helpers

    static JSONObject ok(String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", message);
        if (data != null) o.put("data", data);
        return o;
    }

    static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("message", message);
        return o;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    User newUser(String phone, String pwd, String referrer) {
        User u = new User();
        u.userid = String.valueOf(++nextId);
        u.phone = phone;
        u.pwd = pwd;
        u.referrer = referrer;
        u.nickname = phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : phone;
        do {
            u.number = String.valueOf(100000 + random.nextInt(900000));
        } while (byNumber(u.number) != null);
        users.put(u.userid, u);
        return u;
    }

    User byId(String userid) {
        return userid == null ? null : users.get(userid);
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    User byNumber(String number) {
        for (User u : users.values()) {
            if (u.number != null && u.number.equals(number)) return u;
        }
        return null;
    }

    /** Checks and uses up the SMS code sent to phone for type. */
    boolean useCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (empty(code) || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    /** Null when pwd is the user's trade password, else the reason. */
    static String tradeError(User u, String pwd) {
        if (u.tradpwd == null) return "请先设置交易密码";
        if (!u.tradpwd.equals(pwd)) return "交易密码错误";
        return null;
    }

    /** Stores each file part whose field starts with prefix ("photos", "photos0", "photos1"...), in field order. */
    List<String> storeUploads(Req r, String prefix) {
        List<String> urls = new ArrayList<>();
        for (String field : new TreeMap<>(r.files).keySet()) {
            String url = field.startsWith(prefix) ? storeUpload(r, field) : null;
            if (url != null) urls.add(url);
        }
        return urls;
    }

    String storeUpload(Req r, String field) {
        byte[] bytes = r.files.get(field);
        if (bytes == null || bytes.length == 0) return null;
        String fileName = r.fileNames.get(field);
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String name = "f" + (uploads.size() + 1) + (dot < 0 ? "" : fileName.substring(dot));
        uploads.put(name, bytes);
        return setting("server.url") + "/upload/" + name;
    }

    /** The user object of login and getAccountInfo (UserInfoBean.DataResult). */
    JSONObject info(User u) {
        List<Pay> list = pays.get(u.userid);
        boolean wx = false, ali = false;
        if (list != null) {
            for (Pay p : list) {
                wx |= "1".equals(p.type);
                ali |= "2".equals(p.type);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("userid", u.userid);
        d.put("number", u.number);
        d.put("phone", u.phone);
        d.put("name", u.phone);
        d.put("icon", u.icon);
        d.put("nickname", str(u.nickname));
        d.put("realname", u.realname);
        d.put("idcardnum", u.idcardnum);
        d.put("area", u.area);
        d.put("bankno", u.bankno);
        d.put("deposite", u.deposite);
        d.put("rank", u.rank);
        d.put("issign", daily.signedToday(u.userid) ? "1" : "0");
        d.put("frozen", u.frozen);
        d.put("tradpassword", u.tradpwd == null ? "0" : "1");
        d.put("wxpay", wx ? "1" : "0");
        d.put("alipay", ali ? "1" : "0");
        d.put("bankpay", u.bankno.isEmpty() ? "0" : "1");
        d.put("merchan", u.merchan);
        BigDecimal[] total = WalletApi.totals(this, u.userid, null);
        // Earnings are the mining earnings that 我的收益 lists (FieldApi), in all and of yesterday.
        BigDecimal earn = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
        String day = day(now() - 86400000L);
        for (JSONObject e : field.earnings(u)) {
            BigDecimal n = new BigDecimal(e.getString("earn"));
            earn = earn.add(n);
            if (e.getString("date").equals(day)) yesterday = yesterday.add(n);
        }
        d.put("totalAssets", total[0].toPlainString());
        d.put("totalAssetsCNY", total[1].toPlainString());
        d.put("totalEarn", plain(earn));
        d.put("yesterdayTotalEarn", plain(yesterday));
        d.put("tgm", "");
        return d;
    }

    static String plain(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- account

    JSONObject sendCode(Req r) {
        String phone = r.get("phone"), type = str(r.get("type"));
        if (empty(phone)) return fail("请输入手机号");
        if ("0".equals(type) && byPhone(phone) != null) return fail("该手机号已注册");
        if ("1".equals(type) && byPhone(phone) == null) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + " (type " + type + "): " + code);
        return ok("验证码已发送", null);
    }

    JSONObject register(Req r) {
        String phone = r.get("phone");
        if (empty(phone) || empty(r.get("pwd"))) return fail("请输入手机号和密码");
        if (byPhone(phone) != null) return fail("该手机号已注册");
        User referrer = byNumber(r.get("promoCode"));
        if (referrer == null) return fail("邀请码不存在");
        if (!useCode(phone, "0", r.get("phonecode"))) return fail("验证码错误");
        newUser(phone, r.get("pwd"), referrer.userid);
        return ok("注册成功", null);
    }

    JSONObject login(Req r) {
        User u = byPhone(r.get("name"));
        if (u == null) return fail("该手机号未注册");
        if ("0".equals(r.get("type"))) {
            if (!useCode(u.phone, "1", r.get("userinput"))) return fail("验证码错误");
        } else if (!u.pwd.equals(r.get("userinput"))) {
            return fail("账号或密码错误");
        }
        return ok("登录成功", info(u));
    }

    JSONObject getAccountInfo(Req r) {
        User u = byId(r.get("userid"));
        return u == null ? fail("用户不存在") : ok("获取成功", info(u));
    }

    JSONObject appUpdateInfomation(Req r) {
        JSONObject v = data.getJSONObject("version");
        String latest = v.getString("latest");
        JSONObject d = new JSONObject(true);
        d.put("state", older(r.get("ver"), latest) ? "1" : "0");
        d.put("title", v.getString("title") + " V" + latest);
        d.put("updatelog", v.getString("updatelog"));
        d.put("downurl", setting("server.url") + v.getString("downpath"));
        return ok("获取成功", d);
    }

    /** True when ver is a dotted version below latest; an empty or unreadable ver is not compared. */
    static boolean older(String ver, String latest) {
        if (empty(ver) || !ver.matches("\\d+(\\.\\d+)*")) return false;
        String[] a = ver.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    JSONObject updateNickName(Req r) {
        User u = byId(r.get("token"));
        if (u == null) return fail("用户不存在");
        if (!empty(r.get("nickname"))) u.nickname = r.get("nickname");
        String icon = storeUpload(r, "icon");
        if (icon != null) u.icon = icon;
        return ok("修改成功", null);
    }

    JSONObject realnameCertificate(Req r) {
        User u = byId(r.get("userid"));
        if (u == null) return fail("用户不存在");
        String error = realnameError(r);
        if (error == null && !useCode(str(r.get("phonenum")), "2", r.get("code"))) error = "验证码错误";
        return error != null ? fail(error) : setRealname(u, r, "认证成功");
    }

    JSONObject updateRealnameInfo(Req r) {
        User u = byId(r.get("userid"));
        if (u == null) return fail("用户不存在");
        String error = realnameError(r);
        if (error == null) error = tradeError(u, r.get("tradpwd"));
        return error != null ? fail(error) : setRealname(u, r, "修改成功");
    }

    static String realnameError(Req r) {
        boolean complete = !empty(r.get("realname")) && !empty(r.get("idcardnum")) && !empty(r.get("bankno"));
        return complete ? null : "请填写完整的认证信息";
    }

    JSONObject setRealname(User u, Req r, String message) {
        u.area = str(r.get("area"));
        u.realname = r.get("realname");
        u.idcardnum = r.get("idcardnum");
        u.bankphone = str(r.get("phonenum"));
        u.bankno = r.get("bankno");
        u.deposite = str(r.get("depositeBankName"));
        return ok(message, null);
    }

    JSONObject resetLoginPwd(Req r) {
        String phone = r.get("phone");
        User u = byPhone(phone);
        if (u == null) return fail("该手机号未注册");
        String userid = r.get("userid");
        if (userid != null && !userid.equals(u.userid)) return fail("手机号与当前账号不符");
        if (empty(r.get("pwd")) || !r.get("pwd").equals(r.get("pwd2"))) return fail("两次密码输入不一致");
        if (!useCode(phone, userid == null ? "1" : "2", r.get("phonecode"))) return fail("验证码错误");
        u.pwd = r.get("pwd");
        return ok("密码修改成功", null);
    }

    JSONObject resetTradPwd(Req r) {
        User u = byId(r.get("userid"));
        if (u == null) return fail("用户不存在");
        if (!u.phone.equals(r.get("phone"))) return fail("手机号与当前账号不符");
        if (empty(r.get("tradpwd")) || !r.get("tradpwd").equals(r.get("tradpwd2"))) return fail("两次密码输入不一致");
        if (!useCode(u.phone, "2", r.get("phonecode"))) return fail("验证码错误");
        u.tradpwd = r.get("tradpwd");
        return ok("交易密码设置成功", null);
    }

    /** addPayment (account under appid) and modifytAccountPay (under cardno): one method per type. */
    JSONObject addPayment(Req r) {
        User u = byId(r.get("userid"));
        if (u == null) return fail("用户不存在");
        String error = tradeError(u, r.get("tradpwd"));
        if (error != null) return fail(error);
        String type = r.get("type"), account = r.path.endsWith("/addPayment") ? r.get("appid") : r.get("cardno");
        if (!"1".equals(type) && !"2".equals(type)) return fail("支付方式类型错误");
        if (empty(account)) return fail("请输入账号");
        List<Pay> list = pays.get(u.userid);
        if (list == null) pays.put(u.userid, list = new ArrayList<>());
        Pay pay = null;
        for (Pay p : list) {
            if (p.type.equals(type)) pay = p;
        }
        if (pay == null) {
            pay = new Pay();
            pay.cardid = u.userid + "-" + type;
            pay.type = type;
            list.add(pay);
        }
        pay.cardno = account;
        // addPayment sends the real name under idcardnum.
        pay.realname = str(r.path.endsWith("/addPayment") ? r.get("idcardnum") : r.get("realname"));
        String image = storeUpload(r, "tdcodeImg");
        if (image != null) pay.tdcodeimg = image;
        return ok("保存成功", null);
    }

    JSONObject getAccountPayInfo(Req r) {
        User u = byId(r.get("userid"));
        if (u == null) return fail("用户不存在");
        JSONArray list = new JSONArray();
        if (pays.containsKey(u.userid)) {
            for (Pay p : pays.get(u.userid)) {
                list.add(payJson(p.cardid, p.type, p.cardno, p.tdcodeimg));
            }
        }
        if (!u.bankno.isEmpty()) {
            list.add(payJson(u.userid + "-3", "3", u.bankno, ""));
        }
        return ok("获取成功", list);
    }

    static JSONObject payJson(String cardid, String type, String cardno, String tdcodeimg) {
        JSONObject o = new JSONObject(true);
        o.put("cardid", cardid);
        o.put("type", type);
        o.put("cardno", cardno);
        o.put("tdcodeimg", tdcodeimg);
        return o;
    }

    JSONObject deblockinfo(Req r) {
        User u = byPhone(r.get("phone"));
        if (u == null) return fail("该手机号未注册");
        User referrer = byId(u.referrer);
        JSONObject d = new JSONObject(true);
        d.put("rankStr", referrer == null ? "无" : referrer.nickname + " (" + referrer.phone + ")");
        d.put("bonus", u.bonus);
        d.put("maxsell", u.maxsell);
        return ok("获取成功", d);
    }

    JSONObject deblock(Req r) {
        User u = byId(r.get("userid"));
        if (u == null) return fail("用户不存在");
        String error = tradeError(u, r.get("intputtradpwd"));
        if (error != null) return fail(error);
        u.frozen = "0";
        return ok("解冻成功", null);
    }

    /** A friend's phone and SMS code vouch for the frozen user, who confirms with the own trade password. */
    JSONObject askForDeblock(Req r) {
        User u = byId(r.get("userid"));
        if (u == null) return fail("用户不存在");
        String phone = str(r.get("phone"));
        if (byPhone(phone) == null) return fail("好友手机号未注册");
        if (phone.equals(u.phone)) return fail("请输入好友的手机号");
        String error = tradeError(u, r.get("intputtradpwd"));
        if (error != null) return fail(error);
        if (!useCode(phone, "2", r.get("code"))) return fail("验证码错误");
        u.frozen = "0";
        return ok("解冻成功", null);
    }

    // ---------------------------------------------------------------- wallet state shared by the domains

    /** Accounts of a user's balances: custody, OTC (fiat) and mine. */
    static final String CUSTODY = "0", OTC = "1", MINE = "2";

    /** One coin's balance in one account of a user: ye is free, freeze is held by open orders. */
    static class Balance {
        BigDecimal ye = BigDecimal.ZERO, freeze = BigDecimal.ZERO;
    }

    /** A ledger row: one change to a balance, newest last. */
    static class Entry {
        String id, userid, account, currencyid, typeStr, statusStr = "已完成";
        BigDecimal quantity;
        long sj = System.currentTimeMillis();
    }

    final Map<String, Balance> balances = new HashMap<>();
    final List<Entry> ledger = new ArrayList<>();

    Balance balance(String userid, String account, String currencyid) {
        return balances.computeIfAbsent(userid + "|" + account + "|" + currencyid, k -> new Balance());
    }

    /** Adds amount (negative to take) to the free balance and writes the ledger row. */
    Entry move(String userid, String account, String currencyid, BigDecimal amount, String typeStr) {
        Balance b = balance(userid, account, currencyid);
        b.ye = b.ye.add(amount);
        Entry e = new Entry();
        e.id = newId();
        e.userid = userid;
        e.account = account;
        e.currencyid = currencyid;
        e.quantity = amount;
        e.typeStr = typeStr;
        ledger.add(e);
        return e;
    }

    /** Members whose referrer is userid. */
    List<User> direct(String userid) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (userid.equals(u.referrer)) list.add(u);
        }
        return list;
    }

    /** Everyone below userid in the referral tree. */
    List<User> team(String userid) {
        List<User> list = new ArrayList<>();
        for (User d : direct(userid)) {
            list.add(d);
            list.addAll(team(d.userid));
        }
        return list;
    }

    /** The coin of data.json's "coins" with that id or name, or null. */
    JSONObject coin(String idOrName) {
        for (Object o : data.getJSONArray("coins")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("currencyid").equals(idOrName) || c.getString("coinName").equals(idOrName)) return c;
        }
        return null;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    /** The server's clock (ms); passTime moves it on, as if that much time had gone by. */
    long clockShift;
    long now() { return System.currentTimeMillis() + clockShift; }
    public synchronized void passTime(long ms) { clockShift += ms; }

    /** The app reads the server's times as China time (its DateUtils: GMT+8); every domain formats them here. */
    static final TimeZone ZONE = TimeZone.getTimeZone("GMT+08:00");

    static SimpleDateFormat china(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(ZONE);
        return f;
    }

    static String time(long ms) {
        return china("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return china("yyyy-MM-dd").format(new Date(ms));
    }

    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
