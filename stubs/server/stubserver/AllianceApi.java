// Stand-in for the dealer's back-end: the endpoints of the dealer alliance, wholesale cars and car-finding leads. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class AllianceApi {

    /** Rows a page when the request names no pageSize. */
    static final int PAGE_SIZE = 10;

    private AllianceApi() {
    }

    /**
     * PiFaCarListDto: the wholesale cars of other dealers (PiFaCheFragment), filtered by type (本地: the
     * user's city, 联盟: allied dealers), brand/series/model, keyword, price range ("5-10万"), sorted by
     * jiage asc|desc or newest first, paged.
     */
    public static String carListAndXunCar(Map<String, String> p) {
        String price = p.getOrDefault("price", "");
        Predicate<JSONObject> filter = scope(p).and(brand(p))
                .and(c -> inPriceRange(c.getString("jiage"), price))
                .and(c -> (c.getString("clpp") + c.getString("clcx") + c.getString("clxh") + c.getString("erpname"))
                        .contains(p.getOrDefault("KeyWordValue", "").trim()));
        return page(Store.where("pifacars", filter), p);
    }

    /** XunCheCarListDto: the car-finding leads (XunCheFragment), filtered like the wholesale cars and by colour. */
    public static String appXunChe_XianSuo(Map<String, String> p) {
        String clys = p.getOrDefault("clys", "");
        return page(Store.where("xunche", scope(p).and(brand(p))
                .and(l -> clys.isEmpty() || clys.equals(l.getString("clys")))), p);
    }

    /** XunCheCarDetailDto: the lead of the sent id; an unknown id fails the request. */
    public static String xunChe_Detail(Map<String, String> p) {
        JSONObject lead = Store.one("xunche", "id", p.get("id"));
        if (lead == null) {
            throw new IllegalArgumentException("no lead " + p.get("id"));
        }
        return Api.table(lead);
    }

    /** type 本地: rows in the city of the user's company; 联盟: rows of the dealers allied with it. */
    static Predicate<JSONObject> scope(Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        String city = p.getOrDefault("city", "");
        Predicate<JSONObject> inCity = r -> city.isEmpty() || city.equals(r.getString("city"));
        if (type.isEmpty()) {
            return inCity;
        }
        JSONObject company = Api.company(Api.me(p));
        if ("本地".equals(type)) {
            return inCity.and(r -> company.getString("City").equals(r.getString("city")));
        }
        JSONObject alliance = Store.one("alliances", "erpid", company.getString("erpid"));
        JSONArray members = alliance == null ? new JSONArray() : alliance.getJSONArray("members");
        return inCity.and(r -> members.contains(r.getString("erpid")));
    }

    /** An empty brand, series or model (or a 不限… choice) selects all. */
    static Predicate<JSONObject> brand(Map<String, String> p) {
        return r -> CarsApi.is(r, "clpp", p.get("clpp")) && CarsApi.is(r, "clcx", p.get("clcx"))
                && CarsApi.is(r, "clxh", p.get("clxh"));
    }

    /** "5万以下", "5-10万", "50万以上" in 万; an empty range or one without figures holds every price. */
    static boolean inPriceRange(String jiage, String range) {
        String[] figures = range.replaceAll("[^0-9.]+", " ").trim().split(" ");
        if (figures[0].isEmpty()) {
            return true;
        }
        double price = Double.parseDouble(jiage);
        double low = Double.parseDouble(figures[0]);
        if (range.contains("以下")) {
            return price < low;
        }
        if (range.contains("以上") || figures.length == 1) {
            return price >= low;
        }
        return price >= low && price <= Double.parseDouble(figures[1]);
    }

    /** {CarCount, TableInfo:[the page's rows]}, sorted by sort/sorttype or newest (fbsj) first. */
    static String page(List<JSONObject> rows, Map<String, String> p) {
        Comparator<JSONObject> order = p.getOrDefault("sort", "").isEmpty()
                ? Comparator.comparing((JSONObject r) -> r.getString("fbsj")).reversed()
                : Comparator.comparingDouble(r -> r.getDoubleValue(p.get("sort")));
        if ("desc".equals(p.get("sorttype"))) {
            order = order.reversed();
        }
        rows.sort(order);
        int size = number(p.get("pageSize"), PAGE_SIZE);
        int from = Math.min(rows.size(), (number(p.get("page"), 1) - 1) * size);
        JSONObject reply = new JSONObject(true);
        reply.put("CarCount", String.valueOf(rows.size()));
        reply.put("TableInfo", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return reply.toJSONString();
    }

    static int number(String text, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
