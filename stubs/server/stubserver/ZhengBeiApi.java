// Stand-in for the dealer's back-end: the endpoints of reconditioning (整备). Each public static method
// answers the URL whose last name matches it (see Api). The cars under reconditioning are kept in
// "zhengbeicars" (the car DTOs' field names), their items in "zhengbeixiang" and the item choices in
// "zhengbeixiangmu" (seed-zhengbei.json).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class ZhengBeiApi {

    static final int PAGE_SIZE = 10;

    private static final String[] CAR_FIELDS = {"clpp", "clcx", "clxh", "nbbh", "rukushijian", "xslc", "cyzt",
            "username", "zhengbeiyusuan", "spnf", "spyf", "zhengbeiusername", "picurl", "zhengbeizhuangtai", "erpname"};
    private static final String[] ITEM_FIELDS = {"id", "xiangmu", "Price", "bz", "zhengbeileibie", "username",
            "zhengbeikaishi", "zhengbeijieshu", "zhengbeizhouqi", "zhuangtai", "cjsj"};

    private ZhengBeiApi() {
    }

    /** ZhengBeiManageInfosDto: the company's cars, searched and filtered by brand, owner and status, a page of them. */
    public static String zhengBeiList(Map<String, String> p) {
        String erpid = Api.me(p).getString("erpid");
        String search = p.getOrDefault("sqlvalue", "");
        List<JSONObject> cars = Store.where("zhengbeicars", c -> erpid.equals(c.getString("erpid"))
                && matches(c, "clpp", p) && matches(c, "clcx", p) && matches(c, "clxh", p)
                && matches(c, "zhengbeizhuangtai", p.get("zhuangtai")) && matches(c, "username", p.get("luruusername"))
                && (search.isEmpty() || (c.getString("nbbh") + c.getString("clpp") + c.getString("clcx")
                + c.getString("clxh")).contains(search)));
        cars.sort(Comparator.comparing((JSONObject c) -> c.getString("rukushijian")).reversed());
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JSONArray rows = new JSONArray();
        for (JSONObject car : cars.subList(Math.min(cars.size(), (page - 1) * PAGE_SIZE),
                Math.min(cars.size(), page * PAGE_SIZE))) {
            JSONObject row = header(car);
            row.put("id", car.getString("id"));
            List<JSONObject> items = items(car.getString("id"));
            row.put("zhengbeileibie", items.isEmpty() ? "" : items.get(items.size() - 1).getString("zhengbeileibie"));
            rows.add(row);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("messge", "");
        reply.put("zhengbeicarsum", String.valueOf(cars.size()));
        reply.put("page", String.valueOf(page));
        reply.put("TableInfo", rows);
        return reply.toJSONString();
    }

    /** ZhengBeiDetailInfosDto: the car's header and its items; a car not known is said in text. */
    public static String zhengBeiView(Map<String, String> p) {
        Api.me(p);
        JSONObject car = car(p.get("carid"));
        if (car == null) {
            return "没有该车辆的整备信息";
        }
        JSONObject reply = header(car);
        reply.put("carid", car.getString("id"));
        JSONArray rows = new JSONArray();
        for (JSONObject item : items(car.getString("id"))) {
            JSONObject row = new JSONObject(true);
            for (String f : ITEM_FIELDS) {
                row.put(f, item.getString(f) == null ? "" : item.getString(f));
            }
            rows.add(row);
        }
        reply.put("TableInfo", rows);
        return reply.toJSONString();
    }

    /**
     * Saves the rows of jsontext ({TableInfo:[{id or "Add", zhengbeileibie, xiangmu, price, zhengbeizhouqi, bz,
     * zhengbeikaishi, zhengbeijieshu}]}) and the car's status; a row without its project or dates saves nothing.
     */
    public static String zhengBeiAddOrUpdate(Map<String, String> p) {
        JSONObject user = Api.me(p);
        JSONObject car = car(p.get("carid"));
        if (car == null) {
            return "没有该车辆";
        }
        String text = p.getOrDefault("jsontext", "");
        JSONArray rows = text.isEmpty() ? new JSONArray() : JSON.parseObject(text).getJSONArray("TableInfo");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (blank(row.getString("xiangmu"))) {
                return "第" + (i + 1) + "项整备项目不能为空";
            }
            if (date(row.getString("zhengbeikaishi")) == null || date(row.getString("zhengbeijieshu")) == null) {
                return "第" + (i + 1) + "项请选择整备时间";
            }
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"));
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            JSONObject item = Store.one("zhengbeixiang", "id", row.getString("id"));
            if (item == null || !car.getString("id").equals(item.getString("carid"))) {
                item = new JSONObject(true);
                item.put("id", String.valueOf(nextId()));
                item.put("carid", car.getString("id"));
                item.put("username", user.getString("truename"));
                item.put("zhuangtai", "");
                item.put("cjsj", now);
                Store.all("zhengbeixiang").add(item);
            }
            item.put("zhengbeileibie", row.getString("zhengbeileibie"));
            item.put("xiangmu", row.getString("xiangmu"));
            item.put("Price", row.getString("price") == null ? "" : row.getString("price"));
            item.put("zhengbeizhouqi", row.getString("zhengbeizhouqi"));
            item.put("bz", row.getString("bz"));
            item.put("zhengbeikaishi", date(row.getString("zhengbeikaishi")) + " 0:00:00");
            item.put("zhengbeijieshu", date(row.getString("zhengbeijieshu")) + " 0:00:00");
        }
        if (!blank(p.get("zhuangtai"))) {
            car.put("zhengbeizhuangtai", p.get("zhuangtai"));
        }
        return "保存成功";
    }

    /** Deletes one item of the user's company. */
    public static String zhengBeiDelete(Map<String, String> p) {
        String erpid = Api.me(p).getString("erpid");
        JSONObject item = Store.one("zhengbeixiang", "id", p.get("id"));
        JSONObject car = item == null ? null : car(item.getString("carid"));
        if (car == null || !erpid.equals(car.getString("erpid"))) {
            return "没有该整备项";
        }
        Store.all("zhengbeixiang").remove(item);
        return "删除成功";
    }

    /** The company's item choices as "a|b|c". */
    public static String zhengBeiCanShuSelect(Map<String, String> p) {
        String erpid = Api.me(p).getString("erpid");
        List<String> names = new ArrayList<>();
        for (JSONObject row : Store.where("zhengbeixiangmu", r -> erpid.equals(r.getString("erpid")))) {
            names.add(row.getString("xiangmu"));
        }
        return String.join("|", names);
    }

    // ---- helpers ----

    /** A car under reconditioning, else one of the stock (the car detail's 整备 entry). */
    static JSONObject car(String id) {
        JSONObject car = Store.one("zhengbeicars", "id", id);
        return car != null ? car : Store.one("cars", "id", id);
    }

    /** The car's fields, none null, with its stock age and the sums of its items. */
    static JSONObject header(JSONObject car) {
        JSONObject row = new JSONObject(true);
        for (String f : CAR_FIELDS) {
            row.put(f, car.getString(f) == null ? "" : car.getString(f));
        }
        if (car.get("picurl") instanceof JSONArray) {
            // a car of the stock ("cars") keeps its photos as a list: its first one
            JSONArray pics = car.getJSONArray("picurl");
            row.put("picurl", pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"));
        }
        LocalDate in = date(car.getString("rukushijian"));
        row.put("kuling", in == null ? "" : String.valueOf(ChronoUnit.DAYS.between(in, LocalDate.now())));
        List<JSONObject> items = items(car.getString("id"));
        BigDecimal sum = BigDecimal.ZERO;
        String latest = "";
        for (JSONObject item : items) {
            sum = sum.add(blank(item.getString("Price")) ? BigDecimal.ZERO : new BigDecimal(item.getString("Price")));
            String start = item.getString("zhengbeikaishi").split(" ")[0];
            latest = start.compareTo(latest) > 0 ? start : latest;
        }
        row.put("zhengbeisum", String.valueOf(items.size()));
        row.put("zhengbeipricesum", items.isEmpty() ? "" : sum.stripTrailingZeros().toPlainString());
        row.put("zuixinzhengbeitime", latest);
        return row;
    }

    static List<JSONObject> items(String carid) {
        List<JSONObject> items = Store.where("zhengbeixiang", i -> carid.equals(i.getString("carid")));
        items.sort(Comparator.comparing((JSONObject i) -> Integer.parseInt(i.getString("id"))));
        return items;
    }

    static int nextId() {
        int max = 0;
        for (JSONObject item : Store.where("zhengbeixiang", i -> true)) {
            max = Math.max(max, Integer.parseInt(item.getString("id")));
        }
        return max + 1;
    }

    /** An empty or absent filter (or a 不限… choice) lets every row through. */
    static boolean matches(JSONObject row, String field, Map<String, String> p) {
        return matches(row, field, p.get(field));
    }

    static boolean matches(JSONObject row, String field, String value) {
        return blank(value) || CarsApi.is(row, field, value);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** "2024-5-3" or "2024-05-03 0:00:00" as a date, or null. */
    static LocalDate date(String s) {
        try {
            return blank(s) ? null : LocalDate.parse(s.trim().split(" ")[0], DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
