// Stand-in for the dealer's back-end: the endpoints of customers (CRM). Each public static method
// answers the URL whose last name matches it (see Api). Customers are kept with the field names
// of model.CustomInfo; a customer is due for a follow-up once its reminder date (tixingtime) has come.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class CustomersApi {

    /** The leads list (JiKi_List) is paged by the server: the app sends no page size. */
    static final int LEADS_PAGE = 10;
    static final Map<String, String> LEAD_STATES = Map.of("weifenpei", "待分配", "yifenpei", "已分配",
            "weigenjin", "待处理", "yichuli", "已处理");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CustomersApi() {
    }

    // ---- the CRM tab (CustomManagerNewFragment1) ----

    /** AppKeHuManageCountDto: the company's CRM menus, each list entry counted from the store. */
    public static String appKeHuManageCount(Map<String, String> p) {
        JSONObject user = Api.me(p);
        JSONObject info = JSON.parseObject(Store.one("kehumanage", "erpid", user.getString("erpid")).toJSONString(),
                Feature.OrderedField);
        info.remove("erpid");
        for (Object entry : info.getJSONArray("keHuManage")) {
            String type = ((JSONObject) entry).getString("type");
            ((JSONObject) entry).put("count", String.valueOf(Store.count("customers", mine(user).and(status(type)))));
        }
        JSONObject reply = new JSONObject(true);
        reply.put("TableInfo", info);
        return reply.toJSONString();
    }

    // ---- the customer list (CustomManageListActivity) ----

    /** {TableInfo:[rows]}: the user's customers of status zt, filtered, sorted and paged. */
    public static String carCustom_List(Map<String, String> p) {
        JSONObject user = Api.me(p);
        String key = p.getOrDefault("KeyWorldValue", "");
        String grade = p.getOrDefault("kehudengji", "");
        Predicate<JSONObject> filter = mine(user).and(status(p.getOrDefault("zt", "")))
                .and(c -> text(c, "customname").contains(key) || text(c, "telstr").contains(key))
                .and(c -> text(c, "jibie").startsWith(grade))
                .and(c -> !"daihuifang".equals(p.get("kehuhuifang")) || due(c));
        String visits = p.getOrDefault("kehudaodian", "");
        if (!visits.isEmpty()) {
            filter = filter.and(c -> visits.equals(visits(c.getString("id")) > 0 ? "yidaodian" : "weidaodian"));
        }
        List<JSONObject> rows = Store.where("customers", filter);
        String sort = p.getOrDefault("sort", "");
        if ("xiacihuifangtime".equals(sort)) {
            // the nearest reminder first, customers without one last
            rows.sort(Comparator.comparing(c -> text(c, "tixingtime").isEmpty() ? "9" : text(c, "tixingtime")));
        } else {
            String field = "updatetime".equals(sort) ? "updatetime" : "timestr";
            rows.sort(Comparator.comparing((JSONObject c) -> text(c, field)).reversed());
        }
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        JSONArray page = new JSONArray();
        for (JSONObject c : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            JSONObject row = Api.pick(c, "province", "city", "telstr", "zhengjianhaoma", "jibie", "clpp", "clcx",
                    "clpp2", "clcx2", "clxh", "jiage1", "jiage2");
            row.replaceAll((k, v) -> v == null ? "" : v);
            row.put("ID", c.getString("id"));
            row.put("CustomName", c.getString("customname"));
            row.put("TimeStr", LocalDateTime.parse(c.getString("timestr"), TIME)
                    .format(DateTimeFormatter.ofPattern("yyyy/M/d H:mm")));
            row.put("truename", owner(c).getString("truename"));
            row.put("erpname", "");
            row.put("daodiancount", String.valueOf(visits(c.getString("id"))));
            row.put("day", day(c));
            page.add(row);
        }
        return Api.table(page);
    }

    // ---- adding, editing and viewing a customer (AddCustomerActivity, CustomDetailActivity) ----

    /**
     * The company's required fields, of the customer form (auth_Cus*) and of the car entry form (auth_Car*, auth_PG*,
     * AddCarActivity): a flag of "1" makes that field required.
     */
    public static String cheShangTongQuanXian(Map<String, String> p) {
        JSONObject rules = (JSONObject) Store.one("fieldrules", "erpid", Api.me(p).getString("erpid")).clone();
        rules.remove("erpid");
        return Api.table(rules);
    }

    /** Adds the user's customer from the form; its follow-up text, if any, becomes its first follow-up. */
    public static String carCustom_Add(Map<String, String> p) {
        JSONObject user = Api.me(p);
        if (blank(p.get("CustomName")) || blank(p.get("TelStr"))) {
            return "新增失败,客户姓名和电话不能为空";
        }
        JSONObject c = new JSONObject(true);
        int id = 0;
        for (JSONObject other : Store.where("customers", x -> true)) {
            id = Math.max(id, Integer.parseInt(other.getString("id")));
        }
        c.put("id", String.valueOf(id + 1));
        c.put("erpid", user.getString("erpid"));
        c.put("username", user.getString("username"));
        c.put("timestr", LocalDateTime.now().format(TIME));
        c.put("nbbh", p.get("wtbh"));
        c.put("tixingtime", "是".equals(p.get("tixing")) ? p.getOrDefault("tixingtime", "") : "");
        fill(c, p);
        Store.all("customers").add(c);
        if (!blank(p.get("linkresult"))) {
            JSONObject log = linkLog(c, user, p.get("linkresult"), c.getString("updatetime"), "0");
            log.put("linkname", p.get("wangluolaiyuantujing"));
            log.put("shangji", p.get("wangluolaiyuantujing"));
            Store.all("linklogs").add(log);
        }
        return "新增成功";
    }

    /** Saves the edit form over the customer (the reminder is not on that form). */
    public static String carCustom_Modify(Map<String, String> p) {
        JSONObject c = customer(Api.me(p), p.get("ID"));
        if (c == null) {
            return "修改失败,客户不存在";
        }
        if (blank(p.get("CustomName")) || blank(p.get("TelStr"))) {
            return "修改失败,客户姓名和电话不能为空";
        }
        fill(c, p);
        return "修改成功";
    }

    /** CustomInfo: the customer with its counts, the cars for its wishes, its sale leads and its deals. */
    public static String carCustom_View(Map<String, String> p) {
        JSONObject user = Api.me(p);
        JSONObject c = customer(user, p.get("ID"));
        if (c == null) {
            return Api.table(new JSONArray());
        }
        JSONObject view = (JSONObject) c.clone();
        for (String k : new String[]{"jiage1", "jiage2", "pql1", "pql2", "cheling1", "cheling2", "xslc1", "xslc2"}) {
            view.putIfAbsent(k, "0");
        }
        view.putIfAbsent("laidianshijian", c.getString("timestr"));
        view.put("truename", owner(c).getString("truename"));
        view.put("xiacihuifangtime", text(c, "tixingtime"));
        view.put("day", day(c));
        view.put("linklogcount", String.valueOf(Store.count("linklogs", l -> c.getString("id").equals(l.getString("unionid")))));
        view.put("daodiancount", String.valueOf(visits(c.getString("id"))));
        view.put("ismodify", user.getString("username").equals(c.getString("username")) ? "1" : "0");
        view.put("ischengjiao", "已成交".equals(c.getString("zhuangtai")) ? "1" : "0");
        view.put("iszhanbai", "已战败".equals(c.getString("zhuangtai")) ? "1" : "0");
        // the stock for each wanted series (the stand-in holds one dealer's stock, so every scope counts it)
        JSONArray buycars = new JSONArray();
        for (String k : new String[]{"clcx", "clcx2", "clcx3"}) {
            String series = text(c, k);
            if (!series.isEmpty()) {
                String n = String.valueOf(Store.count("cars", car -> series.equals(car.getString("clcx"))));
                JSONObject b = new JSONObject(true);
                b.put("clcx", series);
                for (String scope : new String[]{"bendian", "jituan", "lianmeng", "quanguo"}) {
                    b.put(scope, n);
                }
                buycars.add(b);
            }
        }
        view.put("buycars", buycars);
        // wanting to sell: the sale leads from this phone and the cars taken in from it
        JSONObject salecars = new JSONObject(true);
        JSONArray shangji = new JSONArray();
        for (JSONObject lead : Store.where("leads", l -> "sale".equals(l.getString("type"))
                && c.getString("telstr").equals(l.getString("mobile")))) {
            JSONObject row = (JSONObject) lead.clone();
            // the lead's state as TaskActivity names it
            row.put("kefuzhuangtai", LEAD_STATES.getOrDefault(lead.getString("zhuangtai"), lead.getString("zhuangtai")));
            shangji.add(row);
        }
        salecars.put("shangji", shangji);
        salecars.put("cheliang", Store.where("cars", car -> c.getString("telstr").equals(car.getString("lxdh"))));
        view.put("salecars", salecars);
        // deals: the cars sold to this customer
        view.put("chengjiaoinfo", Store.where("cars", car -> c.getString("id").equals(car.getString("customid"))
                && !blank(car.getString("xiaoshouchengjiaoshijian"))));
        view.put("viewFunction", new JSONArray());
        return Api.table(view);
    }

    // ---- follow-ups (CustomGenJinRecordAddActivity, CustomDetailActivity, HomeGenJinActivity) ----

    /**
     * RecordDetails rows: the customer's follow-ups, the newest first; sent a carid (GenJinRecordActivity), the car's
     * follow-ups instead: {TableInfo:[{linktime, linktype, linkresult, shangjijieduan, tixingtime, caozuoren}]}.
     */
    public static String erpLinkLog_List(Map<String, String> p) {
        if (p.containsKey("carid")) {
            JSONArray rows = new JSONArray();
            rows.addAll(Store.where("carlinklogs", l -> l.getString("carid").equals(p.get("carid"))));
            return Api.table(rows);
        }
        Api.me(p);
        List<JSONObject> rows = Store.where("linklogs", l -> l.getString("unionid").equals(p.get("customid")));
        rows.sort(Comparator.comparing((JSONObject l) -> l.getString("linktime")).reversed());
        JSONArray table = new JSONArray();
        table.addAll(rows);
        return Api.table(table);
    }

    /** Adds a follow-up; it moves the customer's stage and sets (or, without one, clears) its reminder. */
    public static String erpLinkLog_Add(Map<String, String> p) {
        JSONObject user = Api.me(p);
        JSONObject c = customer(user, p.get("CustomId"));
        if (c == null) {
            return "提交错误,客户不存在";
        }
        if (blank(p.get("linkresult"))) {
            return "提交错误,跟进内容不能为空";
        }
        JSONObject log = linkLog(c, user, p.get("linkresult"), p.get("linktime"), p.get("shifoudaodian"));
        log.put("linkname", p.get("linktype"));
        log.put("shangji", p.get("linktype"));
        log.put("shangjijieduan", p.get("shangjijieduan"));
        boolean remind = "是".equals(p.get("tixing"));
        log.put("istixing", remind ? "是" : "否");
        log.put("tixingtime", remind ? p.get("tixingtime") : "");
        log.put("tixingcontent", remind ? p.get("tixingcontent") : "");
        Store.all("linklogs").add(log);
        c.put("shangjijieduan", p.get("shangjijieduan"));
        c.put("tixingtime", log.getString("tixingtime"));
        c.put("updatetime", LocalDateTime.now().format(TIME));
        return "提交成功";
    }

    /** The user's customers due for a follow-up (the home page's 待跟进), the longest due first. */
    public static String mainCusLinkLog(Map<String, String> p) {
        JSONObject user = Store.one("users", "username", p.get("UserName"));
        List<JSONObject> rows = Store.where("customers", mine(user).and(CustomersApi::due));
        rows.sort(Comparator.comparing(c -> c.getString("tixingtime")));
        JSONArray table = new JSONArray();
        for (JSONObject c : rows) {
            JSONObject row = Api.pick(c, "customname", "timestr", "telstr", "tixingtime");
            row.put("unionid", c.getString("id"));
            row.put("day", Integer.parseInt(day(c)));
            table.add(row);
        }
        return Api.table(table);
    }

    // ---- leads (TaskActivity: 待分配, 待联系) ----

    /** {Count, TableInfo}: the company's leads of a type and state, the newest first, a page of LEADS_PAGE. */
    public static String jiKi_List(Map<String, String> p) {
        String erpid = Api.me(p).getString("erpid");
        List<JSONObject> rows = Store.where("leads", l -> erpid.equals(l.getString("erpid"))
                && l.getString("type").equals(p.get("type")) && l.getString("zhuangtai").equals(p.get("zhuangtai")));
        rows.sort(Comparator.comparing((JSONObject l) -> l.getString("createtime")).reversed());
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * LEADS_PAGE;
        JSONObject reply = new JSONObject(true);
        reply.put("Count", String.valueOf(rows.size()));
        reply.put("TableInfo", rows.subList(Math.min(from, rows.size()), Math.min(from + LEADS_PAGE, rows.size())));
        return reply.toJSONString();
    }

    // ---- helpers ----

    static Predicate<JSONObject> mine(JSONObject user) {
        return c -> user.getString("username").equals(c.getString("username"));
    }

    /** The list statuses of the CRM tab ("" all; yuding, the reserve and sell-out picker, too). */
    static Predicate<JSONObject> status(String zt) {
        switch (zt) {
            case "chengjiao":
                return c -> "已成交".equals(c.getString("zhuangtai"));
            case "zhanbai":
                return c -> "已战败".equals(c.getString("zhuangtai"));
            case "daigenjin":
                return CustomersApi::due;
            default:
                return c -> true;
        }
    }

    static boolean due(JSONObject c) {
        String remind = text(c, "tixingtime");
        return !remind.isEmpty() && remind.substring(0, 10).compareTo(LocalDate.now().toString()) <= 0;
    }

    /** Days until the reminder (negative: overdue), or "" without one. */
    static String day(JSONObject c) {
        String remind = text(c, "tixingtime");
        return remind.isEmpty() ? "" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(),
                LocalDate.parse(remind.substring(0, 10))));
    }

    static int visits(String id) {
        return Store.count("linklogs", l -> id.equals(l.getString("unionid")) && "1".equals(l.getString("shifoudaodian")));
    }

    /** A customer of the user's company, or null. */
    static JSONObject customer(JSONObject user, String id) {
        JSONObject c = Store.one("customers", "id", id);
        return c != null && user.getString("erpid").equals(c.getString("erpid")) ? c : null;
    }

    static JSONObject owner(JSONObject c) {
        return Store.one("users", "username", c.getString("username"));
    }

    /** The form's fields onto the customer, under CustomInfo's (lower-case) names. */
    static void fill(JSONObject c, Map<String, String> p) {
        p.forEach((k, v) -> {
            if (!k.matches("username|ID|wtbh|tixing|tixingtime|linkresult")) {
                c.put(k.toLowerCase(), v);
            }
        });
        c.put("updatetime", LocalDateTime.now().format(TIME));
    }

    static JSONObject linkLog(JSONObject c, JSONObject user, String result, String time, String visit) {
        JSONObject log = new JSONObject(true);
        log.put("ID", String.valueOf(500 + Store.all("linklogs").size() + 1));
        log.put("unionid", c.getString("id"));
        log.put("username", user.getString("username"));
        log.put("linkresult", result);
        log.put("linktime", time);
        log.put("shifoudaodian", visit);
        log.put("shangjijieduan", c.getString("shangjijieduan"));
        log.put("cjsj", LocalDateTime.now().format(TIME));
        return log;
    }

    static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
