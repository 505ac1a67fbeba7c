// Stand-in for the dealer's back-end: its endpoints. Each public static method answers the URL
// whose last name (before ".ashx") matches the method's name, ignoring case, and builds its reply
// from Store. Adding an endpoint is adding a method here.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Api {

    private static final Map<String, Method> ROUTES = new HashMap<>();

    /** The classes whose public static methods answer: this one, then one per part of the app. */
    private static final Class<?>[] PARTS = {Api.class, HomeApi.class, CenterApi.class, CarsApi.class,
            CarEntryApi.class, CustomersApi.class, AllianceApi.class, FinanceApi.class, ZhengBeiApi.class,
            MarketingApi.class, LookupApi.class};

    static {
        for (Class<?> part : PARTS) {
            for (Method m : part.getDeclaredMethods()) {
                if (Modifier.isPublic(m.getModifiers()) && m.getParameterCount() == 1) {
                    ROUTES.put(m.getName().toLowerCase(), m);
                }
            }
        }
    }

    /** The reply of the endpoint so named, or null when there is none. */
    static String call(String name, Map<String, String> params) throws Exception {
        Method m = ROUTES.get(name.toLowerCase());
        if (m == null) {
            return null;
        }
        synchronized (Store.class) {
            return (String) m.invoke(null, params);
        }
    }

    // ---- login (LoginActivity) ----

    /** The base URL of the dealer's server for a server code (C5 ...); empty for an unknown code. */
    public static String getServerUrl(Map<String, String> p) {
        JSONObject server = Store.one("servers", "code", p.getOrDefault("server", "").trim().toUpperCase());
        return server == null ? "" : server.getString("baseurl");
    }

    /** 1 logged in, 4 no such user, 6 wrong password, 8 the account may not log in. */
    public static String userLogin(Map<String, String> p) {
        JSONObject user = Store.one("users", "username", p.get("username"));
        if (user == null) {
            return "4";
        }
        if (!user.getString("password").equals(p.get("UserPwd"))) {
            return "6";
        }
        if (Boolean.FALSE.equals(user.getBoolean("enabled"))) {
            return "8";
        }
        user.put("activetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        user.put("shebei", p.get("shebei"));
        return "1";
    }

    // ---- the user, the company, the device (MainActivity) ----

    /** UserInfoDto: the user's row with the company's. */
    public static String userInfo(Map<String, String> p) {
        return table(row(me(p)));
    }

    /** MemberInfoDto: everyone of the user's company. */
    public static String getMember(Map<String, String> p) {
        String erpid = me(p).getString("erpid");
        JSONArray rows = new JSONArray();
        for (JSONObject u : Store.where("users", u -> erpid.equals(u.getString("erpid")))) {
            rows.add(pick(u, "username", "truename", "department", "zhiwei", "mobile"));
        }
        return table(rows);
    }

    /**
     * type=select: {TableInfo:{ifbangding, ifxianzhi, iflogin, message, appalert}} for the sent udid;
     * type=update: binds the udid while the user has fewer than the company's maxudid devices.
     */
    public static String addOrSelectMobileUdid(Map<String, String> p) {
        JSONObject user = me(p);
        JSONArray udids = user.getJSONArray("udids");
        if (udids == null) {
            user.put("udids", udids = new JSONArray());
        }
        String udid = p.get("udid");
        if ("update".equals(p.get("type"))) {
            if (udids.contains(udid)) {
                return "该设备已绑定成功";
            }
            if (udids.size() >= company(user).getIntValue("maxudid")) {
                return "该账号已绑定其他设备,不能再绑定";
            }
            udids.add(udid);
            return "绑定成功";
        }
        JSONObject alert = company(user).getJSONObject("appalert");
        JSONObject info = new JSONObject(true);
        info.put("ifbangding", udids.contains(udid) ? "已绑定" : "未绑定");
        info.put("ifxianzhi", user.getString("ifxianzhi"));
        info.put("iflogin", user.getString("iflogin"));
        info.put("message", "否".equals(user.getString("iflogin")) ? "您的登录已失效,请重新登录" : "");
        info.put("appalert", alert == null ? "" : alert.toJSONString());
        JSONObject reply = new JSONObject(true);
        reply.put("TableInfo", info);
        return reply.toJSONString();
    }

    // ---- the home page (HomePageFragment) ----

    /** AppHomeFeatureCountDto: the company's home page, with the counters counted from the store. */
    public static String appHomeFeatureCount(Map<String, String> p) {
        JSONObject user = me(p);
        String erpid = user.getString("erpid");
        JSONObject counts = new JSONObject(true);
        counts.put("daiFenPeiCount", leads(erpid, "weifenpei"));
        counts.put("daiChuLiCount", leads(erpid, "weigenjin"));
        // the customers HomeGenJinActivity lists (MainCusLinkLog)
        counts.put("daiGenJinCount", String.valueOf(Store.count("customers", CustomersApi.mine(user).and(CustomersApi::due))));
        JSONObject home = JSON.parseObject(company(user).getString("home"), Feature.OrderedField);
        home.put("appShangJi", counts);
        // a task module of type DaiFenPei shows daiFenPeiCount, and so on
        for (Object group : home.getJSONArray("appRenWu")) {
            for (Object module : ((JSONObject) group).getJSONArray("module")) {
                String type = ((JSONObject) module).getString("type");
                String count = counts.getString(type.substring(0, 1).toLowerCase() + type.substring(1) + "Count");
                if (count != null) {
                    ((JSONObject) module).put("count", count);
                }
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("TableInfo", home);
        return reply.toJSONString();
    }

    /** ConfigInfoDto: the user's row with the company's settings and the user's permissions. */
    public static String config(Map<String, String> p) {
        JSONObject user = me(p);
        JSONObject row = row(user);
        row.put("province", row.get("Province"));
        row.put("city", row.get("City"));
        row.putAll(company(user).getJSONObject("config"));
        row.put("quanXianList", getUserQuanXianList(p));
        return table(row);
    }

    /** Keeps the device's push token (the reply is not read). */
    public static String addALPushToken(Map<String, String> p) {
        me(p).put("APToken", p.get("APToken"));
        return "1";
    }

    /** The user's permission codes as "|A|B|", which callers test with contains("|A|"). */
    public static String getUserQuanXianList(Map<String, String> p) {
        List<String> codes = me(p).getJSONArray("quanxian").toJavaList(String.class);
        return codes.isEmpty() ? "" : "|" + String.join("|", codes) + "|";
    }

    // ---- helpers ----

    /** The user the request names; an unknown one fails the request (the app's onError). */
    static JSONObject me(Map<String, String> p) {
        JSONObject user = Store.one("users", "username", p.get("username"));
        if (user == null) {
            throw new IllegalArgumentException("no user " + p.get("username"));
        }
        return user;
    }

    static JSONObject company(JSONObject user) {
        return Store.one("companies", "erpid", user.getString("erpid"));
    }

    /** The company's plain fields under the user's, without the password. */
    static JSONObject row(JSONObject user) {
        JSONObject row = new JSONObject(true);
        for (JSONObject from : new JSONObject[]{company(user), user}) {
            from.forEach((k, v) -> {
                if (!(v instanceof JSONObject || v instanceof JSONArray)) {
                    row.put(k, v);
                }
            });
        }
        row.remove("password");
        return row;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String k : keys) {
            row.put(k, from.get(k));
        }
        return row;
    }

    /** {"TableInfo":[rows]} */
    static String table(JSONArray rows) {
        JSONObject reply = new JSONObject(true);
        reply.put("TableInfo", rows);
        return reply.toJSONString();
    }

    static String table(JSONObject row) {
        JSONArray rows = new JSONArray();
        rows.add(row);
        return table(rows);
    }

    static String leads(String erpid, String zhuangtai) {
        return String.valueOf(Store.count("leads", l -> erpid.equals(l.getString("erpid"))
                && "sale".equals(l.getString("type")) && zhuangtai.equals(l.getString("zhuangtai"))));
    }
}
