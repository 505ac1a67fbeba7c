// Stand-in for the dealer's back-end: the endpoints of marketing: posters, short videos and sales reports. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToIntFunction;

public final class MarketingApi {

    static final int ZHANBAO_PAGE = 10;
    static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private MarketingApi() {
    }

    // ---- posters (HaiBaoActivity, HaiBaoDouYinActivity, HaiBaoVideoActivity) ----

    /**
     * {Table:[{TelContent, Name:[categories], PicList:{category:[templates]}}]}: the company's poster
     * templates, type=tiktok the video ones; the hotline is the user's mobile.
     */
    public static String getCarHaiBao_View(Map<String, String> p) {
        JSONObject user = Api.me(p);
        String type = "tiktok".equals(p.get("type")) ? "tiktok" : "";
        JSONArray names = new JSONArray();
        JSONObject picList = new JSONObject(true);
        for (JSONObject t : Store.where("haibaos", t -> user.getString("erpid").equals(t.getString("erpid"))
                && type.equals(t.getString("type")))) {
            String name = t.getString("fenlei");
            if (!picList.containsKey(name)) {
                names.add(name);
                picList.put(name, new JSONArray());
            }
            JSONObject tpl = new JSONObject(true);
            tpl.putAll(t);
            picList.getJSONArray(name).add(tpl);
        }
        JSONObject row = new JSONObject(true);
        row.put("TelContent", user.getString("mobile"));
        row.put("Name", names);
        row.put("PicList", picList);
        JSONArray table = new JSONArray();
        table.add(row);
        JSONObject reply = new JSONObject(true);
        reply.put("Table", table);
        return reply.toJSONString();
    }

    /** Logs a completed share of a car; the reply text is shown to the user. */
    public static String shareAdd(Map<String, String> p) {
        Api.me(p);
        JSONObject log = log(p, "username", "laiyuan", "carid", "sharexitong", "shareto", "erpid", "MobileDevice");
        Store.all("sharelogs").add(log);
        JSONObject car = Store.one("cars", "id", p.get("carid"));
        if (car != null) {
            car.put("fenxiangcishu", String.valueOf(car.getIntValue("fenxiangcishu") + 1));
        }
        return "分享成功";
    }

    /** VideoIdDto {tableinfo:{success, shareid}}: a new Douyin share of the car (id), its id for the share's state. */
    public static String shareTikTokAdd(Map<String, String> p) {
        Api.me(p);
        JSONObject log = log(p, "username", "id", "MobileDevice");
        log.put("shareid", String.valueOf(Store.all("tiktoklogs").size() + 1));
        Store.all("tiktoklogs").add(log);
        JSONObject info = new JSONObject(true);
        info.put("success", "1");
        info.put("shareid", log.getString("shareid"));
        JSONObject reply = new JSONObject(true);
        reply.put("tableinfo", info);
        return reply.toJSONString();
    }

    /** Logs a video call joined from a web page (fjid: the room); the reply is not read. */
    public static String videoAdd(Map<String, String> p) {
        Api.me(p);
        Store.all("videologs").add(log(p, "username", "type", "fjid"));
        return "1";
    }

    // ---- sales reports (ZhanBaoActivity, ZhanBaoActivity1) ----

    /**
     * {TableInfo:[days]}: the user's daily reports, newest first, ZHANBAO_PAGE a page; each day ranks
     * the company's users of that day by activity, evaluations and sales.
     */
    public static String zhanbaolist(Map<String, String> p) {
        JSONObject user = Api.me(p);
        String erpid = user.getString("erpid");
        List<JSONObject> mine = Store.where("zhanbaos", z -> user.getString("username").equals(z.getString("username")));
        mine.sort(Comparator.comparing((JSONObject z) -> z.getString("riqi")).reversed());
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * ZHANBAO_PAGE; i < Math.min(mine.size(), page * ZHANBAO_PAGE); i++) {
            JSONObject z = mine.get(i);
            String riqi = z.getString("riqi");
            List<JSONObject> day = Store.where("zhanbaos", o -> riqi.substring(0, 10).equals(o.getString("riqi").substring(0, 10))
                    && erpid.equals(Store.one("users", "username", o.getString("username")).getString("erpid")));
            day.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("huoyuedu")).reversed());
            JSONObject champion = Store.one("users", "username", day.get(0).getString("username"));
            LocalDate date = LocalDate.parse(riqi.substring(0, 10));
            JSONObject row = new JSONObject(true);
            row.put("nian", String.valueOf(date.getYear()));
            row.put("yue", String.valueOf(date.getMonthValue()));
            row.put("ri", String.valueOf(date.getDayOfMonth()));
            row.put("createtime", riqi);
            row.put("currentweekday", WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
            row.put("truename", user.getString("truename"));
            row.put("huoyuedu", z.getString("huoyuedu"));
            row.put("paiming", rank(day, z, o -> o.getIntValue("huoyuedu")));
            row.put("pinggushipaiming", rank(day, z, o -> o.getIntValue("pinggu")));
            row.put("xiaoshouyuanpaiming", rank(day, z, o -> o.getIntValue("xiaoshou")));
            row.put("todayguanjun", champion.getString("truename"));
            row.put("todayusernameurl", champion.getString("userpics"));
            rows.add(row);
        }
        return Api.table(rows);
    }

    // ---- reputation (WangLuoKouBeiActivity) ----

    /**
     * {TableInfo:[reviews]} of the series (clpp, clcx), newest first; each row carries pingjunfenlist,
     * the series' average of every rating ("v1|...|v8", in the order of the reviews' pingfen).
     */
    public static String getchexidianping(Map<String, String> p) {
        List<JSONObject> reviews = Store.where("koubeis", k -> k.getString("clpp").equals(p.get("clpp"))
                && k.getString("clcx").equals(p.get("clcx")));
        reviews.sort(Comparator.comparing((JSONObject k) -> k.getString("fabushijian")).reversed());
        double[] sum = new double[8];
        for (JSONObject k : reviews) {
            String[] scores = k.getString("pingfen").split("\\|");
            for (int i = 0; i < sum.length; i++) {
                sum[i] += Double.parseDouble(scores[i]);
            }
        }
        StringBuilder averages = new StringBuilder();
        for (double s : sum) {
            averages.append(averages.length() == 0 ? "" : "|").append(String.format(Locale.ROOT, "%.1f", s / reviews.size()));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject k : reviews) {
            JSONObject row = new JSONObject(true);
            row.putAll(k);
            row.remove("pingfen");
            row.put("pingjunfenlist", averages.toString());
            rows.add(row);
        }
        return Api.table(rows);
    }

    // ---- helpers ----

    static JSONObject log(Map<String, String> p, String... keys) {
        JSONObject log = new JSONObject(true);
        for (String k : keys) {
            log.put(k, p.get(k));
        }
        log.put("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return log;
    }

    /** 1 + how many of the day scored more than z. */
    static String rank(List<JSONObject> day, JSONObject z, ToIntFunction<JSONObject> score) {
        return String.valueOf(1 + day.stream().filter(o -> score.applyAsInt(o) > score.applyAsInt(z)).count());
    }
}
