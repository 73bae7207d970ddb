package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import stubs.server.Model.Card;
import stubs.server.Model.Code;
import stubs.server.Model.Line;
import stubs.server.Model.Order;
import stubs.server.Model.Rebate;
import stubs.server.Model.Session;
import stubs.server.Model.Token;
import stubs.server.Model.User;
import stubs.server.Model.Withdrawal;

/**
 * State and endpoint logic of the replacement API server. Every reply is computed from the
 * in-memory state; {@link ApiServer} does the transport (HTTP, encryption). All public entry
 * points are synchronized on this object.
 */
final class Backend {
    static final DateTimeFormatter DT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter DAY =
            DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** Thrown by handlers to end the call with a given reply. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Map<String, Object> reply;
        Fail(int code, String msg) {
            super(msg, null, false, false);
            reply = env(code, msg, null);
        }
    }

    private final SecureRandom rnd = new SecureRandom();
    private final Set<String> routes = new HashSet<>();
    String baseUrl = "http://127.0.0.1/";

    // seed data (read-only apart from config)
    final LinkedHashMap<String, Object> config = new LinkedHashMap<>();
    private final JsonObject groups;
    private final JsonArray tags, publicLines, areas, products, days, packages, payTypes, messages;
    private final double rebateRate;
    private final long checkinSeconds;

    // live state
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Token> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final Map<Integer, Session> sessions = new LinkedHashMap<>();
    private final List<Rebate> rebates = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final Map<String, Card> cards = new LinkedHashMap<>();
    final List<String> crashLogs = new ArrayList<>(), feedback = new ArrayList<>();
    final List<Map<String, String>> installs = new ArrayList<>();
    long accessTtl, refreshTtl, codeTtl;
    private int nextUserId = 10001, nextLineId = 601, nextOnlineId = 1001, orderSeq;

    Backend(JsonObject seed) {
        long now = now();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet()) {
            config.put(e.getKey(), e.getValue());
        }
        JsonElement zz = (JsonElement) config.get("zztime");
        if (zz == null || zz.getAsLong() <= 0) config.put("zztime", now + 172800);
        JsonObject rules = seed.getAsJsonObject("rules");
        accessTtl = rules.get("accessTokenTtlSeconds").getAsLong();
        refreshTtl = rules.get("refreshTokenTtlSeconds").getAsLong();
        codeTtl = rules.get("codeTtlSeconds").getAsLong();
        checkinSeconds = rules.get("checkinSeconds").getAsLong();
        rebateRate = rules.get("rebateRate").getAsDouble();
        groups = seed.getAsJsonObject("groups");
        tags = seed.getAsJsonArray("tags");
        publicLines = seed.getAsJsonArray("lines");
        areas = seed.getAsJsonArray("areas");
        products = seed.getAsJsonArray("products");
        days = seed.getAsJsonArray("days");
        packages = seed.getAsJsonArray("packages");
        payTypes = seed.getAsJsonArray("paytypes");
        messages = seed.getAsJsonArray("messages");
        for (JsonElement el : seed.getAsJsonArray("users")) {
            JsonObject o = el.getAsJsonObject();
            User u = newUser(o.get("name").getAsString(), o.get("password").getAsString());
            u.inviteCode = o.get("tgid").getAsString();
            u.email = o.get("email").getAsString();
            u.mobile = o.get("mobile").getAsString();
        }
        String[] names = {"user_login", "user_getMyInfo", "user_changpwd", "user_bd_email_send",
            "user_bd_email_submit", "user_bd_mobile_send", "user_bd_mobile_submit",
            "user_resetpwd_email_send", "user_resetpwd_email_sumbit", "user_resetpwd_mobile_send",
            "user_resetpwd_mobile_sumbit", "user_reg_auto", "user_reg_email_send",
            "user_reg_email_submit", "user_reg_mobile_send", "user_reg_mobile_submit", "buy_list",
            "buy_sumbit", "buy_order_list", "buy_order_status", "buy_sumbit_alone", "buy_paytypes",
            "user_exchangevip", "node_fuzai", "node_list", "nodeAlone_list", "ss_fastok",
            "ss_fastonline", "ss_overfast", "setupstj", "user_getvip", "other_fankui",
            "other_config", "msg_list", "msg_show", "user_tg_sumbit", "user_mytgs", "tgfl_baobiao",
            "tgfl_sk_query", "tgfl_sk_submit", "tgfl_tixian", "tgfl_tixian_submit", "tgfl_index"};
        routes.addAll(List.of(names));
    }

    // ------------------------------------------------------------------ entry point

    /** Handles one POST to client.php; t is the query parameter, body the raw request body. */
    synchronized Map<String, Object> call(String t, String body) {
        try {
            if ("user_refreshToken".equals(t)) return refresh(parseForm(body));
            Map<String, String> f;
            if ("other_log".equals(t)) {
                f = new HashMap<>();
                String text = splitLog(body, f);
                checkDevice(f);
                crashLogs.add(text);
                return env(1, "已提交", "");
            }
            if (t == null || !routes.contains(t)) throw fail("unknown");
            f = parseForm(body);
            checkDevice(f);
            return route(t, f);
        } catch (Fail e) {
            return e.reply;
        }
    }

    private Map<String, Object> route(String t, Map<String, String> f) {
        switch (t) {
            case "user_login": return login(f);
            case "user_getMyInfo": { Token tk = token(f); return loginReply(users.get(tk.userId), tk, ""); }
            case "user_changpwd": return changePwd(f);
            case "user_bd_email_send": return bindSend(f, true);
            case "user_bd_email_submit": return bindSubmit(f, true);
            case "user_bd_mobile_send": return bindSend(f, false);
            case "user_bd_mobile_submit": return bindSubmit(f, false);
            case "user_resetpwd_email_send": return resetSend(f, true);
            case "user_resetpwd_email_sumbit": return resetSubmit(f, true);
            case "user_resetpwd_mobile_send": return resetSend(f, false);
            case "user_resetpwd_mobile_sumbit": return resetSubmit(f, false);
            case "user_reg_auto": return regAuto(f);
            case "user_reg_email_send": return regSend(f, true);
            case "user_reg_email_submit": return regSubmit(f, true);
            case "user_reg_mobile_send": return regSend(f, false);
            case "user_reg_mobile_submit": return regSubmit(f, false);
            case "buy_list": return env(1, "", packages);
            case "buy_sumbit": return buySubmit(f);
            case "buy_order_list": return orderList(f);
            case "buy_order_status": return orderStatus(f);
            case "buy_sumbit_alone": return buyAlone(f);
            case "buy_paytypes": need(f); return env(1, "", payTypes);
            case "user_exchangevip": return exchange(f);
            case "node_fuzai": return nodeLoad(f);
            case "node_list": need(f); return env(1, "", lineData(publicLinesOut(), tags, false));
            case "nodeAlone_list": { User u = need(f); return env(1, "", lineData(privateLinesOut(u), areas, true)); }
            case "ss_fastok": return connStart(f);
            case "ss_fastonline": return connLoop(f);
            case "ss_overfast": return connEnd(f);
            case "setupstj": return setupstj(f);
            case "user_getvip": return checkin(f);
            case "other_fankui": return feedback(f);
            case "other_config": return env(1, "", configOut());
            case "msg_list": return msgList(f);
            case "msg_show": return msgShow(f);
            case "user_tg_sumbit": return inviteSubmit(f);
            case "user_mytgs": return myInvites(f);
            case "tgfl_baobiao": return report(f);
            case "tgfl_sk_query": return skQuery(f);
            case "tgfl_sk_submit": return skSubmit(f);
            case "tgfl_tixian": return withdrawList(f);
            case "tgfl_tixian_submit": return withdrawSubmit(f);
            case "tgfl_index": return promoteIndex(f);
            default: throw fail("unknown");
        }
    }

    // ------------------------------------------------------------------ users, tokens, login

    private Map<String, Object> login(Map<String, String> f) {
        User u = findLogin(s(f, "username"));
        if (u == null || !u.password.equals(s(f, "password"))) throw fail("用户名或密码错误");
        return loginReply(u, issue(u), "登录成功");
    }

    private Map<String, Object> refresh(Map<String, String> f) {
        Token old = byRefresh.get(s(f, "refreshToken"));
        if (old == null || old.refreshExp <= now() || !users.containsKey(old.userId)) {
            return env(0, "登录已过期，请重新登录", null);
        }
        byRefresh.remove(old.refresh);
        byAccess.remove(old.access);
        Token n = issue(users.get(old.userId));
        return env(1, "", map("accessToken", n.access, "refreshToken", n.refresh));
    }

    private Map<String, Object> changePwd(Map<String, String> f) {
        User u = need(f);
        if (!u.password.equals(s(f, "oldpwd"))) throw fail("原密码错误");
        u.password = checkPwd(s(f, "pwd"));
        return env(1, "修改成功", "");
    }

    private Map<String, Object> regAuto(Map<String, String> f) {
        String devid = s(f, "devid");
        if (devid.isEmpty()) throw fail("设备号无效");
        User u = users.values().stream().filter(x -> devid.equals(x.guestDevid)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(null, randDigits(8));
            u.name = "g" + u.id;
            u.guestDevid = devid;
            User inviter = byInviteCode(s(f, "yqm"));
            if (inviter != null) u.inviterId = inviter.id;
        }
        return loginReply(u, issue(u), "登录成功");
    }

    Token issue(User u) {
        Token t = new Token();
        t.access = randHex(16);
        t.refresh = randHex(16);
        t.userId = u.id;
        t.accessExp = now() + accessTtl;
        t.refreshExp = now() + refreshTtl;
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        return t;
    }

    private Token token(Map<String, String> f) {
        Token t = byAccess.get(s(f, "accessToken"));
        if (t == null || t.accessExp <= now() || !users.containsKey(t.userId)) {
            throw new Fail(-1, "登录已过期，请重新登录");
        }
        return t;
    }

    private User need(Map<String, String> f) {
        return users.get(token(f).userId);
    }

    private Map<String, Object> loginReply(User u, Token t, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", 1);
        m.put("Msg", msg);
        m.put("Islocked", 0);
        m.put("Data", map("user_id", u.id, "user_name", u.name, "group_name", groupName(groupId(u)),
                "group_id", groupId(u), "user_tgid", u.inviteCode, "exptimes", 0, "user_sxid", 0,
                "user_endtime", fmt(u.vipEnd), "user_tgddz", cfgStr("tgddz"),
                "user_tglever", u.tglever, "radiusids", "", "usecount", u.usecount, "conn_md5", 0,
                "czurl", baseUrl + "pay.php", "dataurls", cfgStr("dataurls"),
                "accessToken", t.access, "refreshToken", t.refresh, "AccessKey", "",
                "mobile", u.mobile, "email", u.email));
        return m;
    }

    User newUser(String name, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.password = password;
        u.regTime = now();
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(rnd.nextInt(CODE_CHARS.length())));
            u.inviteCode = b.toString();
        } while (byInviteCode(u.inviteCode) != null);
        users.put(u.id, u);
        return u;
    }

    User findLogin(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users.values()) {
            if (name.equals(u.name) || (!u.email.isEmpty() && u.email.equalsIgnoreCase(name))
                    || (!u.mobile.isEmpty() && u.mobile.equals(name))) return u;
        }
        return null;
    }

    private User byInviteCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (User u : users.values()) if (code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }

    private int groupId(User u) {
        return u.vipEnd > now() ? u.vipGroup : 1;
    }

    private String groupName(int id) {
        JsonElement g = groups.get(String.valueOf(id));
        return g == null ? "会员" : g.getAsString();
    }

    // ------------------------------------------------------------------ verification codes

    private String address(Map<String, String> f, boolean email) {
        String a = s(f, email ? "email" : "phone").trim();
        if (email ? !a.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !a.matches("\\+?[0-9]{6,15}")) {
            throw fail(email ? "邮箱格式不正确" : "手机号格式不正确");
        }
        return a;
    }

    private Map<String, Object> sendCode(String addr, String purpose, Integer userId) {
        Code c = new Code();
        c.address = addr;
        c.purpose = purpose;
        c.code = randDigits(6);
        c.authcode = randHex(8);
        c.userId = userId;
        c.exp = now() + codeTtl;
        codes.put(key(addr), c);
        lastCodes.put(key(addr), c.code);
        return env(1, "验证码已发送", c.authcode);
    }

    /** Checks verify/authcode against the code issued for addr; consumes it on success. */
    private void useCode(String addr, String purpose, Map<String, String> f, Integer userId) {
        Code c = codes.get(key(addr));
        if (c == null || !c.purpose.equals(purpose) || (userId != null && !userId.equals(c.userId))) {
            throw fail("请先获取验证码");
        }
        if (c.exp <= now()) throw fail("验证码已过期");
        if (!c.code.equals(s(f, "verify").trim())) throw fail("验证码错误");
        if (!c.authcode.equals(s(f, "authcode"))) throw fail("校验码错误，请重新获取验证码");
    }

    private User byAddress(String addr, boolean email) {
        for (User u : users.values()) {
            if (email ? u.email.equalsIgnoreCase(addr) : u.mobile.equals(addr)) return u;
        }
        return null;
    }

    private boolean addressTaken(String addr, boolean email) {
        return byAddress(addr, email) != null || findLogin(addr) != null;
    }

    private Map<String, Object> bindSend(Map<String, String> f, boolean email) {
        User u = need(f);
        String a = address(f, email);
        User other = findLogin(a);
        if (other != null && other != u) throw fail(email ? "该邮箱已被绑定" : "该手机号已被绑定");
        return sendCode(a, "bind", u.id);
    }

    private Map<String, Object> bindSubmit(Map<String, String> f, boolean email) {
        User u = need(f);
        String a = address(f, email);
        useCode(a, "bind", f, u.id);
        // The app's bind screens ask for no password and send pwd empty; a given one must match.
        if (!s(f, "pwd").isEmpty() && !u.password.equals(s(f, "pwd"))) throw fail("密码错误");
        User other = findLogin(a);
        if (other != null && other != u) throw fail(email ? "该邮箱已被绑定" : "该手机号已被绑定");
        codes.remove(key(a));
        if (email) u.email = a; else u.mobile = a;
        return env(1, "绑定成功", "");
    }

    private Map<String, Object> resetSend(Map<String, String> f, boolean email) {
        String a = address(f, email);
        if (byAddress(a, email) == null) throw fail(email ? "该邮箱未绑定账号" : "该手机号未绑定账号");
        return sendCode(a, "reset", null);
    }

    private Map<String, Object> resetSubmit(Map<String, String> f, boolean email) {
        String a = address(f, email);
        useCode(a, "reset", f, null);
        User u = byAddress(a, email);
        if (u == null) throw fail(email ? "该邮箱未绑定账号" : "该手机号未绑定账号");
        u.password = checkPwd(s(f, "newpwd"));
        codes.remove(key(a));
        return env(1, "密码已重置", "");
    }

    private Map<String, Object> regSend(Map<String, String> f, boolean email) {
        String a = address(f, email);
        if (addressTaken(a, email)) throw fail(email ? "该邮箱已注册" : "该手机号已注册");
        return sendCode(a, "reg", null);
    }

    private Map<String, Object> regSubmit(Map<String, String> f, boolean email) {
        String a = address(f, email);
        useCode(a, "reg", f, null);
        String pwd = checkPwd(s(f, "pwd"));
        User inviter = null;
        if (!s(f, "yqm").isEmpty()) {
            inviter = byInviteCode(s(f, "yqm"));
            if (inviter == null) throw fail("邀请码不存在");
        }
        if (addressTaken(a, email)) throw fail(email ? "该邮箱已注册" : "该手机号已注册");
        codes.remove(key(a));
        User u = newUser(a, pwd);
        if (email) u.email = a; else u.mobile = a;
        if (inviter != null) u.inviterId = inviter.id;
        return env(1, "注册成功", "");
    }

    private static String checkPwd(String p) {
        if (p.length() < 6) throw fail("密码长度至少6位");
        return p;
    }

    // ------------------------------------------------------------------ purchases

    /** bao = the price key of buy_list (unique over all packages), or "packageId_key". */
    private Map<String, Object> buySubmit(Map<String, String> f) {
        User u = userByName(s(f, "username"));
        String bao = s(f, "bao").trim();
        String pkg = null, k = bao;
        int sep = Math.max(bao.indexOf('_'), bao.indexOf('-'));
        if (sep > 0) { pkg = bao.substring(0, sep); k = bao.substring(sep + 1); }
        for (JsonElement el : packages) {
            JsonObject p = el.getAsJsonObject();
            if (pkg != null && !pkg.equals(p.get("id").getAsString())) continue;
            JsonArray a = p.getAsJsonObject("prices").getAsJsonArray(k);
            if (a == null || k.isEmpty()) continue;
            Order o = newOrder(u, false, a.get(2).getAsDouble(),
                    a.get(4).getAsString() + " " + a.get(1).getAsInt() + "天");
            o.groupId = a.get(0).getAsInt();
            o.days = a.get(1).getAsInt();
            return env(1, "下单成功", map("orderid", o.id));
        }
        throw fail("套餐不存在");
    }

    private Map<String, Object> buyAlone(Map<String, String> f) {
        User u = userByName(s(f, "username"));
        int day = toInt(s(f, "day"), 0);
        JsonObject d = null;
        for (JsonElement el : days) if (el.getAsJsonObject().get("day").getAsInt() == day) d = el.getAsJsonObject();
        if (d == null) throw fail("购买天数无效");
        BigDecimal perDay = BigDecimal.ZERO;
        List<Integer> renew = new ArrayList<>();
        String aloneid = s(f, "aloneid").trim();
        String intro;
        int proid = toInt(s(f, "proid"), 0), num = 1;
        if (!aloneid.isEmpty() && !aloneid.equals("0")) {
            for (String id : aloneid.split(",")) {
                Line l = line(toInt(id.trim(), -1));
                if (l == null || l.userId != u.id) throw fail("专线不存在");
                renew.add(l.id);
                perDay = perDay.add(new BigDecimal(product(l.proid).get("price").getAsString()));
            }
            intro = "专线续费 " + renew + " " + day + "天";
        } else {
            JsonObject pro = product(proid);
            if (pro == null) throw fail("套餐不存在");
            num = toInt(s(f, "buynum"), 0);
            if (num < 1 || num > 20) throw fail("购买数量无效");
            perDay = new BigDecimal(pro.get("price").getAsString()).multiply(BigDecimal.valueOf(num));
            intro = pro.get("name").getAsString() + " x" + num + " " + day + "天";
        }
        double price = perDay.multiply(BigDecimal.valueOf(day))
                .multiply(new BigDecimal(d.get("zk").getAsString()))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
        Order o = newOrder(u, true, price, intro);
        o.proid = proid;
        o.day = day;
        o.buynum = num;
        o.aloneIds = renew;
        o.paytype = payName(toInt(s(f, "paytype"), -1));
        return env(1, "下单成功", map("orderid", o.id));
    }

    private Order newOrder(User u, boolean line, double price, String intro) {
        Order o = new Order();
        o.id = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault())
                .format(Instant.now()) + String.format("%04d", ++orderSeq % 10000);
        o.userId = u.id;
        o.line = line;
        o.price = price;
        o.intro = intro;
        o.time = now();
        orders.put(o.id, o);
        return o;
    }

    private Map<String, Object> orderList(Map<String, String> f) {
        User u = need(f);
        String st = s(f, "status").trim();
        List<Object> out = new ArrayList<>();
        List<Order> list = new ArrayList<>(orders.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            Order o = list.get(i);
            if (o.userId != u.id || (!st.isEmpty() && toInt(st, -9) != o.status)) continue;
            out.add(map("orderid", o.id, "status", o.status, "paytype", o.paytype, "price", o.price,
                    "intro", o.intro, "ordertime", fmt(o.time)));
        }
        return env(1, "", out);
    }

    private Map<String, Object> orderStatus(Map<String, String> f) {
        User u = need(f);
        Order o = orders.get(s(f, "orderid"));
        if (o == null || o.userId != u.id) throw fail("订单不存在");
        if (o.status != 1) throw fail("未支付");
        return env(1, "支付成功", o.id);
    }

    /** Pay URL (plain JSON reply). */
    synchronized Map<String, Object> paySubmit(String orderId, String paytype) {
        Order o = orders.get(orderId);
        if (o == null) return env(0, "订单不存在", null);
        if (o.status == 1) return env(0, "订单已支付", null);
        String name = payName(toInt(paytype, -1));
        if (name.isEmpty()) return env(0, "支付方式无效", null);
        o.paytype = name;
        return env(1, "", map("k", "openUrl", "v", baseUrl + "pay.php?orderid=" + o.id + "&paytype=" + paytype));
    }

    /** HTML page behind the openUrl of an order. */
    synchronized String payPage(String orderId) {
        Order o = orderId == null ? null : orders.get(orderId);
        String body = o == null ? "<p>充值请在应用内下单。</p>"
                : "<p>订单 " + o.id + "</p><p>" + o.intro + "</p><p>金额 ¥" + String.format("%.2f", o.price)
                + "</p><p>状态：" + (o.status == 1 ? "已支付" : "未支付") + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + "<h3>测试支付页</h3>" + body + "<p>这是测试服务器，订单只能由测试代码标记为已支付。</p></body></html>";
    }

    boolean isPayPath(String path) {
        for (JsonElement el : payTypes) {
            if (path.equals(el.getAsJsonObject().get("paypath").getAsString())) return true;
        }
        return path.equals("pay.php");
    }

    private String payName(int id) {
        for (JsonElement el : payTypes) {
            JsonObject p = el.getAsJsonObject();
            if (p.get("id").getAsInt() == id) return p.get("payname").getAsString();
        }
        return "";
    }

    synchronized boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status == 1) return false;
        o.status = 1;
        User u = users.get(o.userId);
        long now = now();
        if (!o.line) {
            u.vipEnd = Math.max(now, u.vipEnd) + o.days * 86400L;
            u.vipGroup = o.groupId;
        } else if (!o.aloneIds.isEmpty()) {
            for (int id : o.aloneIds) {
                Line l = line(id);
                l.end = Math.max(now, l.end) + o.day * 86400L;
            }
        } else {
            JsonObject pro = product(o.proid);
            for (int i = 0; i < o.buynum; i++) {
                Line l = new Line();
                l.id = nextLineId++;
                l.userId = u.id;
                l.proid = o.proid;
                l.area = pro.get("dqid").getAsInt();
                l.name = pro.get("name").getAsString() + " " + l.id;
                l.ip = "127.0.1." + (l.id % 250 + 1);
                l.port = 20000 + l.id;
                l.pwd = randHex(6);
                l.sstype = "aes-256-gcm";
                l.start = l.add = now;
                l.end = now + o.day * 86400L;
                lines.add(l);
            }
        }
        if (u.inviterId != null && users.containsKey(u.inviterId)) {
            Rebate r = new Rebate();
            r.inviterId = u.inviterId;
            r.fromUserId = u.id;
            r.orderId = o.id;
            r.orderPrice = o.price;
            r.amount = round2(o.price * rebateRate);
            r.time = now;
            rebates.add(r);
        }
        return true;
    }

    private Map<String, Object> exchange(Map<String, String> f) {
        User u = need(f);
        Card c = cards.get(s(f, "cardnumber").trim().toUpperCase(Locale.ROOT));
        if (c == null) throw fail("卡号不存在");
        if (c.usedBy != null) throw fail("该卡已被使用");
        if (c.expires <= now()) throw fail("该卡已过期");
        Map<String, Object> data = map("times", c.days + "天", "overtime", fmt(c.expires), "price", c.price,
                "cardtype", c.groupName, "cardnumber", c.number);
        if (toInt(s(f, "sumbit"), 0) == 0) return env(1, "", data);
        c.usedBy = u.id;
        u.vipEnd = Math.max(now(), u.vipEnd) + c.days * 86400L;
        u.vipGroup = c.groupId;
        return env(1, "兑换成功，会员到期时间 " + fmt(u.vipEnd), data);
    }

    // ------------------------------------------------------------------ lines and connections

    private Map<String, Object> lineData(List<Object> list, JsonArray diqu, boolean priv) {
        Map<String, Object> m = map("nodelist", list, "configs", configOut(), "diqulist", diqu);
        if (priv) { m.put("proslist", products); m.put("dayslist", days); }
        return m;
    }

    private List<Object> publicLinesOut() {
        List<Object> out = new ArrayList<>();
        for (JsonElement el : publicLines) {
            JsonObject o = el.getAsJsonObject().deepCopy();
            o.addProperty("load", load(o));
            out.add(o);
        }
        return out;
    }

    private int load(JsonObject line) {
        int id = line.get("id").getAsInt();
        long n = sessions.values().stream().filter(x -> x.live && x.nodetype == 0 && x.lineId == id).count();
        return (int) Math.min(100, line.get("load").getAsInt() + 5 * n);
    }

    private List<Object> privateLinesOut(User u) {
        List<Object> out = new ArrayList<>();
        long now = now();
        for (Line l : lines) {
            if (l.userId != u.id) continue;
            int st = l.ip.isEmpty() ? 2 : l.end <= now ? 1 : 0;
            out.add(map("id", l.id, "name", l.name, "vpnip", l.ip, "vpnyuanip", l.ip, "ssport", l.port,
                    "sspwd", l.pwd, "sstype", l.sstype, "guoqi", l.area, "load", 0, "canconn", st == 0 ? 1 : 0,
                    "canconn_tip", "", "tags", "", "intro", "", "type", 1, "suidao", "",
                    "proid", l.proid, "proname", product(l.proid).get("name").getAsString(),
                    "starttime", l.start, "endtime", l.end, "addtime", l.add, "endtimeStr", fmt(l.end),
                    "statusCode", st, "statusStr", st == 0 ? "正常" : st == 1 ? "已过期" : "待配置"));
        }
        return out;
    }

    private Map<String, Object> nodeLoad(Map<String, String> f) {
        String tag = s(f, "tagid").trim();
        List<Object> out = new ArrayList<>();
        for (JsonElement el : publicLines) {
            JsonObject o = el.getAsJsonObject();
            for (String t : o.get("tags").getAsString().split(",")) {
                if (t.trim().equals(tag)) { out.add(map("nodeid", o.get("id").getAsInt(), "fuzai", load(o))); break; }
            }
        }
        return env(1, "", out);
    }

    /** Refuses with Code 0 unless the user may use line (id, nodetype) now. */
    private void checkUsable(User u, int id, int nodetype) {
        if (u.vipEnd <= now()) throw fail("会员已过期，请续费");
        if (nodetype == 1) {
            Line l = line(id);
            if (l == null || l.userId != u.id) throw fail("线路不存在");
            if (l.ip.isEmpty()) throw fail("专线待配置");
            if (l.end <= now()) throw fail("专线已过期，请续费");
        } else {
            JsonObject o = publicLine(id);
            if (o == null) throw fail("线路不存在");
            if (o.get("canconn").getAsInt() != 1) {
                String tip = o.get("canconn_tip").getAsString();
                throw fail(tip.isEmpty() ? "线路暂不可用" : tip);
            }
        }
    }

    private Map<String, Object> connStart(Map<String, String> f) {
        User u = need(f);
        int nodetype = toInt(s(f, "nodetype"), 0), id = toInt(s(f, "jdid"), -1);
        checkUsable(u, id, nodetype);
        Session s = new Session();
        s.id = nextOnlineId++;
        s.userId = u.id;
        s.lineId = id;
        s.nodetype = nodetype;
        s.start = s.lastSeen = now();
        sessions.put(s.id, s);
        Map<String, Object> m = env(1, "连接成功", null);
        m.put("onlineid", s.id);
        return m;
    }

    private Session session(Map<String, String> f, User u) {
        Session s = sessions.get(toInt(s(f, "onlineid"), -1));
        if (s == null || !s.live || s.userId != u.id) throw fail("连接不存在或已断开");
        return s;
    }

    private Map<String, Object> connLoop(Map<String, String> f) {
        User u = need(f);
        Session s = session(f, u);
        try {
            checkUsable(u, s.lineId, s.nodetype);
        } catch (Fail e) {
            s.live = false;
            throw e;
        }
        s.lastSeen = now();
        return env(1, "在线", "");
    }

    private Map<String, Object> connEnd(Map<String, String> f) {
        User u = need(f);
        Session s = session(f, u);
        s.live = false;
        long min = (now() - s.start) / 60;
        return env(1, "", "已断开连接，本次在线" + min + "分钟");
    }

    // ------------------------------------------------------------------ misc

    private Map<String, Object> setupstj(Map<String, String> f) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[] {"devid", "sysid", "sysxh", "sysver", "setupsign"}) m.put(k, s(f, k));
        installs.add(m);
        return env(1, "", "");
    }

    private Map<String, Object> checkin(Map<String, String> f) {
        User u = need(f);
        String today = DAY.format(Instant.now());
        if (today.equals(u.lastCheckinDay)) throw fail("今天已签到，明天再来");
        u.lastCheckinDay = today;
        if (u.vipEnd <= now() && u.vipGroup < 3) u.vipGroup = 3;
        u.vipEnd = Math.max(now(), u.vipEnd) + checkinSeconds;
        return env(1, "签到成功，获得" + (checkinSeconds / 3600) + "小时会员", fmt(u.vipEnd));
    }

    private Map<String, Object> feedback(Map<String, String> f) {
        User u = need(f);
        String c = s(f, "content").trim();
        if (c.isEmpty()) throw fail("请输入反馈内容");
        feedback.add(u.name + ": " + c);
        return env(1, "感谢您的反馈", "");
    }

    private Map<String, Object> msgList(Map<String, String> f) {
        need(f);
        int type = toInt(s(f, "type"), 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : messages) if (el.getAsJsonObject().get("type").getAsInt() == type) out.add(el.getAsJsonObject());
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("lasttime").getAsLong()).reversed());
        return env(1, "", out);
    }

    private Map<String, Object> msgShow(Map<String, String> f) {
        need(f);
        int id = toInt(s(f, "id"), -1);
        for (JsonElement el : messages) if (el.getAsJsonObject().get("id").getAsInt() == id) return env(1, "", el);
        throw fail("消息不存在");
    }

    // ------------------------------------------------------------------ promotion / rebate

    private Map<String, Object> inviteSubmit(Map<String, String> f) {
        User u = need(f);
        if (u.inviterId != null) throw fail("您已绑定过邀请人");
        String code = s(f, "tgid").trim();
        if (code.equalsIgnoreCase(u.inviteCode)) throw fail("不能填写自己的邀请码");
        User inv = byInviteCode(code);
        if (inv == null) throw fail("邀请码不存在");
        u.inviterId = inv.id;
        return env(1, "绑定成功", "");
    }

    private List<User> invitees(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) if (Integer.valueOf(u.id).equals(x.inviterId)) out.add(x);
        return out;
    }

    private Map<String, Object> myInvites(Map<String, String> f) {
        User u = need(f);
        List<Object> list = new ArrayList<>();
        for (User x : invitees(u)) {
            String masked = x.name.length() <= 2 ? x.name + "**"
                    : x.name.charAt(0) + "****" + x.name.charAt(x.name.length() - 1);
            list.add(map("username", x.name, "userNames", masked, "mobile", x.mobile, "email", x.email,
                    "clientName", x.client, "regtime", fmt(x.regTime)));
        }
        return env(1, "", map("count", list.size(), "list", list));
    }

    private Map<String, Object> report(Map<String, String> f) {
        User u = need(f);
        TreeMap<String, double[]> rows = new TreeMap<>(Comparator.reverseOrder()); // reg, cz, money, fl, pending
        for (User x : invitees(u)) rows.computeIfAbsent(DAY.format(Instant.ofEpochSecond(x.regTime)), k -> new double[5])[0]++;
        for (Rebate r : rebates) {
            if (r.inviterId != u.id) continue;
            double[] d = rows.computeIfAbsent(DAY.format(Instant.ofEpochSecond(r.time)), k -> new double[5]);
            d[1]++;
            d[2] += r.orderPrice;
            d[3] += r.amount;
            if (!r.withdrawn) d[4]++;
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : rows.entrySet()) {
            double[] d = e.getValue();
            out.add(map("starttimestr", e.getKey(), "totalmoney", money(d[2]), "czcount", String.valueOf((int) d[1]),
                    "regcount", String.valueOf((int) d[0]), "status", d[1] > 0 && d[4] == 0 ? "1" : "0",
                    "flmoney", money(d[3]), "bili", money(rebateRate * 100)));
        }
        return env(1, "", out);
    }

    private Map<String, Object> skQuery(Map<String, String> f) {
        User u = need(f);
        return env(1, "", map("paytype", u.skPaytype, "paycard", u.skCard, "payname", u.skName));
    }

    private Map<String, Object> skSubmit(Map<String, String> f) {
        User u = need(f);
        if (!u.password.equals(s(f, "oldpwd"))) throw fail("密码错误");
        if (s(f, "paycard").trim().isEmpty() || s(f, "payname").trim().isEmpty()) throw fail("请填写完整的收款信息");
        u.skPaytype = toInt(s(f, "paytype"), 0);
        u.skCard = s(f, "paycard").trim();
        u.skName = s(f, "payname").trim();
        return env(1, "保存成功", "");
    }

    private Map<String, Object> withdrawList(Map<String, String> f) {
        User u = need(f);
        List<Object> out = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (w.userId == u.id) out.add(map("zftimestr", fmt(w.time), "sumflmoney", money(w.amount),
                    "paystatus", String.valueOf(w.status)));
        }
        return env(1, "", out);
    }

    private Map<String, Object> withdrawSubmit(Map<String, String> f) {
        User u = need(f);
        double sum = 0;
        for (Rebate r : rebates) if (r.inviterId == u.id && !r.withdrawn) sum += r.amount;
        if (sum <= 0) throw fail("暂无可提现的佣金");
        for (Rebate r : rebates) if (r.inviterId == u.id) r.withdrawn = true;
        Withdrawal w = new Withdrawal();
        w.userId = u.id;
        w.amount = round2(sum);
        w.time = now();
        withdrawals.add(w);
        return env(1, "提现申请已提交，金额 ¥" + money(w.amount), "");
    }

    private Map<String, Object> promoteIndex(Map<String, String> f) {
        User u = need(f);
        String today = DAY.format(Instant.now());
        double tyj = 0, nyj = 0, yyj = 0;
        for (Rebate r : rebates) {
            if (r.inviterId != u.id) continue;
            if (today.equals(DAY.format(Instant.ofEpochSecond(r.time)))) tyj += r.amount;
            if (r.withdrawn) yyj += r.amount; else nyj += r.amount;
        }
        return env(1, "", map("tgcode", u.inviteCode, "tgurl", cfgStr("tgddz") + u.inviteCode,
                "nzc", invitees(u).size(), "bili", round2(rebateRate * 100), "tyj", round2(tyj),
                "nyj", round2(nyj), "yyj", round2(yyj)));
    }

    // ------------------------------------------------------------------ test controls

    synchronized String lastCode(String address) { return lastCodes.get(key(address)); }
    synchronized void expireCodes() { for (Code c : codes.values()) c.exp = 0; }
    synchronized void expireAccessTokens() { for (Token t : byAccess.values()) t.accessExp = 0; }
    synchronized void expireRefreshTokens() { for (Token t : byRefresh.values()) t.refreshExp = 0; }
    synchronized void setConfig(String k, Object v) { config.put(k, v); }

    synchronized String addUser(String name, String password) {
        if (findLogin(name) != null) throw new IllegalArgumentException("user exists: " + name);
        return String.valueOf(newUser(name, password).id);
    }

    /** A card worth days of group's VIP time, valid for a year; its price is that of the same package. */
    synchronized void addCard(String number, int groupId, int days) {
        Card c = new Card();
        c.number = number;
        c.groupId = groupId;
        c.groupName = groupName(groupId);
        c.days = days;
        c.price = "0.00";
        for (JsonElement el : packages) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().getAsJsonObject("prices").entrySet()) {
                JsonArray a = e.getValue().getAsJsonArray();
                if (a.get(0).getAsInt() == groupId && a.get(1).getAsInt() == days) c.price = money(a.get(2).getAsDouble());
            }
        }
        c.expires = now() + 365 * 86400L;
        cards.put(number.toUpperCase(Locale.ROOT), c);
    }

    synchronized void setVipEnd(String name, long epochSeconds) {
        User u = findLogin(name);
        if (u == null) throw new IllegalArgumentException("no user: " + name);
        u.vipEnd = epochSeconds;
        if (u.vipGroup < 3) u.vipGroup = 3;
    }

    synchronized String lastOrderId(String name) {
        User u = findLogin(name);
        String last = null;
        for (Order o : orders.values()) if (u != null && o.userId == u.id) last = o.id;
        return last;
    }

    synchronized long vipEnd(String name) {
        User u = findLogin(name);
        return u == null ? -1 : u.vipEnd;
    }

    // ------------------------------------------------------------------ helpers

    private void checkDevice(Map<String, String> f) {
        String devid = f.get("devid"), auth = f.get("devauthcode");
        if (devid == null || auth == null || !auth.equalsIgnoreCase(ApiServer.md5Hex("hgr" + devid + "rgh"))) {
            throw fail("设备校验失败");
        }
    }

    /** other_log: "devid=..&devauthcode=..&<crash text>" (text/plain, not url-encoded). */
    private static String splitLog(String body, Map<String, String> f) {
        String rest = body;
        for (int i = 0; i < 2; i++) {
            int amp = rest.indexOf('&');
            String head = amp < 0 ? rest : rest.substring(0, amp);
            int eq = head.indexOf('=');
            if (eq < 0 || !(head.startsWith("devid=") || head.startsWith("devauthcode="))) break;
            f.putIfAbsent(head.substring(0, eq), head.substring(eq + 1));
            rest = amp < 0 ? "" : rest.substring(amp + 1);
        }
        if (!f.containsKey("devid")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("devid=([^&\\s]*)").matcher(rest);
            if (m.find()) f.put("devid", m.group(1));
        }
        return rest;
    }

    /** application/x-www-form-urlencoded; the first occurrence of a key wins. */
    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String part : s.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            m.putIfAbsent(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private Map<String, Object> configOut() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : config.entrySet()) {
            Object v = e.getValue();
            if (v instanceof JsonPrimitive && ((JsonPrimitive) v).isString()) v = ((JsonPrimitive) v).getAsString();
            if (v instanceof String) v = ((String) v).replace("{base}", baseUrl);
            m.put(e.getKey(), v);
        }
        return m;
    }

    private String cfgStr(String k) {
        Object v = configOut().get(k);
        return v == null ? "" : v instanceof JsonElement ? ((JsonElement) v).getAsString() : v.toString();
    }

    private User userByName(String name) {
        User u = findLogin(name);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private JsonObject product(int id) {
        for (JsonElement el : products) if (el.getAsJsonObject().get("id").getAsInt() == id) return el.getAsJsonObject();
        return null;
    }

    private JsonObject publicLine(int id) {
        for (JsonElement el : publicLines) if (el.getAsJsonObject().get("id").getAsInt() == id) return el.getAsJsonObject();
        return null;
    }

    private Line line(int id) {
        for (Line l : lines) if (l.id == id) return l;
        return null;
    }

    static Map<String, Object> env(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Msg", msg);
        if (data != null) m.put("Data", data);
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Fail fail(String msg) { return new Fail(0, msg); }
    static long now() { return System.currentTimeMillis() / 1000; }
    static String fmt(long epochSeconds) { return DT.format(Instant.ofEpochSecond(epochSeconds)); }
    static String s(Map<String, String> f, String k) { return f.getOrDefault(k, ""); }
    private static String key(String addr) { return addr == null ? "" : addr.trim().toLowerCase(Locale.ROOT); }
    private static double round2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }
    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private String randHex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private String randDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }
}
