// Stand-in for the dealer's back-end: the endpoints of the look-up tools (maintenance records, 4S queries). Each public static method
// answers the URL whose last name matches it (see Api). Reading the VIN off a photo is the real service's OCR: the stand-in
// takes the first 17-character run in the remark typed (bz) or in the photo file's own text.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URI;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

public final class LookupApi {

    /** Rows of a page of the 4S queries. */
    private static final int PAGE = 5;
    private static final Pattern VIN = Pattern.compile("(?<![A-Z0-9])[A-Z0-9]{17}(?![A-Z0-9])");
    /** Per letter A..Z, its value in the VIN's check digit (I, O, Q are not used). */
    private static final String LETTERS = "12345678012345070923456789";
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    private LookupApi() {
    }

    /** Buys a maintenance record by VIN (CheckRecordActivity): {info:{message}}, "购买成功" when the order is filed. */
    public static String cjd_byvinimg(Map<String, String> p) {
        boolean paid = charge(Api.me(p), p.get("price"), "维保查询");
        if (paid) {
            resolve(query(p, "cjd"), "10", "5", "2", "2");
        }
        JSONObject info = new JSONObject(true);
        info.put("message", paid ? "购买成功" : "余额不足,请充值后再查询");
        JSONObject reply = new JSONObject(true);
        reply.put("info", info);
        return reply.toJSONString();
    }

    /** The report of the user's order wtbh (ChaXunRecord opens it as a page). */
    public static String cjd_order(Map<String, String> p) {
        List<JSONObject> rows = Store.where("chaxunjilu", r -> "cjd".equals(r.getString("leixing"))
                && r.getString("wtbh").equals(p.get("wtbh")) && r.getString("username").equals(p.get("username")));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>4S店维修保养记录</title></head><body>");
        if (rows.isEmpty()) {
            return html.append("<p>没有这个订单</p></body></html>").toString();
        }
        JSONObject row = rows.get(0);
        html.append("<h3>").append(row.getString("car_brand")).append("</h3><p>VIN:").append(row.getString("identify_no"))
                .append("</p><p>").append(row.getString("result_description")).append("</p>");
        JSONObject vin = Store.one("vins", "vin", row.getString("identify_no"));
        if ("2".equals(row.getString("result_status")) && vin != null) {
            html.append("<p>最后入店:").append(vin.getString("last_time_to_shop")).append(" 公里数:")
                    .append(vin.getString("total_mileage")).append(" 事故次数:").append(vin.getString("number_of_accidents"))
                    .append("</p><table><tr><th>日期</th><th>里程</th><th>项目</th></tr>");
            for (Object r : vin.getJSONArray("records")) {
                JSONObject record = (JSONObject) r;
                html.append("<tr><td>").append(record.getString("date")).append("</td><td>").append(record.getString("mileage"))
                        .append("</td><td>").append(record.getString("content")).append("</td></tr>");
            }
            html.append("</table>");
        }
        return html.append("</body></html>").toString();
    }

    /** The brands a 4S query may pick, with their sub-brands: {response:[BrandOfQuery]}. */
    public static String getBrandsList(Map<String, String> p) {
        JSONObject reply = new JSONObject(true);
        reply.put("response", Store.all("querybrands"));
        return reply.toJSONString();
    }

    /** Files a 4S maintenance query for the brand picked (MaintenanceQueryActivity); the reply is shown as it is. */
    public static String getPolicy(Map<String, String> p) {
        if (!charge(Api.me(p), p.get("price"), "4S店维修保养查询")) {
            return "余额不足,请充值后再查询";
        }
        JSONObject row = query(p, "4s");
        row.put("car_brand_id", p.get("car_brand_id"));
        row.put("car_brand", p.get("car_brand"));
        resolve(row, "QUERY_FAIL", "QUERY_NO_RECORD", "QUERY_REJECT", "QUERY_SUCCESS");
        return "提交成功,查询结果请在查询记录中查看";
    }

    /**
     * The user's queries, newest first: type=cjd the records bought by VIN (ChaXunRecord), else the 4S
     * queries (MaintenanceQueryStateActivity sends UserName), of the car carid if sent, a page of 5 if
     * page is sent.
     */
    public static String getChaxunjilu(Map<String, String> p) {
        String username = p.containsKey("username") ? p.get("username") : p.get("UserName");
        String leixing = "cjd".equals(p.get("type")) ? "cjd" : "4s";
        List<JSONObject> rows = Store.where("chaxunjilu", r -> r.getString("username").equals(username)
                && r.getString("leixing").equals(leixing) && (!p.containsKey("carid") || p.get("carid").equals(r.getString("carid"))));
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createtime")).reversed());
        if (p.containsKey("page")) {
            int from = Math.min(rows.size(), (Integer.parseInt(p.get("page")) - 1) * PAGE);
            rows = rows.subList(from, Math.min(rows.size(), from + PAGE));
        }
        return Api.table(new JSONArray(new ArrayList<Object>(rows)));
    }

    // ---- helpers ----

    /** Takes the price off the user's balance, kept in the bill as a spending; false when the balance is short. */
    static boolean charge(JSONObject user, String price, String what) {
        BigDecimal jine = new BigDecimal(user.getString("jine"));
        BigDecimal cost = new BigDecimal(price);
        if (jine.compareTo(cost) < 0) {
            return false;
        }
        user.put("jine", jine.subtract(cost).setScale(2).toPlainString());
        JSONObject bill = new JSONObject(true);
        bill.put("username", user.getString("username"));
        bill.put("leixing", "消费");
        bill.put("createtime", CenterApi.now(LocalDateTime.now()));
        bill.put("description", what + ",消费" + cost.setScale(2).toPlainString() + "元");
        Store.all("chongzhi").add(bill);
        return true;
    }

    /** A new query of the user, with its photo kept and served, and the VIN read. */
    static JSONObject query(Map<String, String> p, String leixing) {
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(Store.all("chaxunjilu").stream()
                .mapToInt(r -> ((JSONObject) r).getIntValue("id")).max().orElse(0) + 1));
        row.put("leixing", leixing);
        for (String field : new String[]{"wtbh", "username", "price", "bz"}) {
            row.put(field, p.getOrDefault(field, ""));
        }
        row.put("createtime", CenterApi.now(LocalDateTime.now()));
        String photo = p.getOrDefault("img", p.getOrDefault("body", ""));
        row.put("image", "");
        if (!photo.isEmpty()) {
            String url = Store.all("servers").getJSONObject(0).getString("baseurl") + "/upload/weibao/" + row.getString("wtbh") + ".jpg";
            JSONObject file = new JSONObject(true);
            file.put("path", URI.create(url).getPath());
            file.put("data", photo);
            Store.all("files").add(file);
            row.put("image", url);
        }
        Matcher vin = VIN.matcher(p.getOrDefault("bz", "").toUpperCase() + "\n" + new String(Base64.getDecoder().decode(photo), ISO_8859_1));
        row.put("identify_no", vin.find() ? vin.group() : "");
        Store.all("chaxunjilu").add(row);
        return row;
    }

    /**
     * The query's result from the 4S records of its VIN, in the caller's codes: a wrong VIN, none
     * recorded, another brand than the one picked (4S queries name one), found.
     */
    static void resolve(JSONObject row, String wrong, String none, String otherBrand, String found) {
        String vin = row.getString("identify_no");
        JSONObject record = Store.one("vins", "vin", vin);
        String brand = row.getString("car_brand");
        if (!valid(vin)) {
            row.put("result_status", wrong);
            row.put("result_description", "车架号(VIN)有误,无法查询");
        } else if (record == null) {
            row.put("result_status", none);
            row.put("result_description", "该车暂无4S店维修保养记录");
        } else if (brand != null && !record.getString("car_brand").startsWith(brand)) {
            row.put("result_status", otherBrand);
            row.put("result_description", "行驶证与所选品牌不符");
        } else {
            row.put("result_status", found);
            for (String field : new String[]{"car_brand", "last_time_to_shop", "total_mileage", "number_of_accidents",
                    "result_description", "result_images"}) {
                row.put(field, record.get(field));
            }
        }
        row.putIfAbsent("car_brand", "");
    }

    /** 17 characters without I, O, Q, whose ninth is the check digit of the rest (GB 16735). */
    static boolean valid(String vin) {
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            sum += (Character.isDigit(c) ? c - '0' : LETTERS.charAt(c - 'A') - '0') * WEIGHTS[i];
        }
        return vin.charAt(8) == (sum % 11 == 10 ? 'X' : (char) ('0' + sum % 11));
    }
}
