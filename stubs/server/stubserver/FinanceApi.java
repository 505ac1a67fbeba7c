// Stand-in for the dealer's back-end: the endpoints of finance. Each public static method
// answers the URL whose last name matches it (see Api). The ledgers' cars are the stock cars ("cars",
// seed-cars.json), with their prices and owners; its data (seed-finance.json): "kuanxiang", every
// payment, receipt and other fee recorded for a car, from which the paid and owed amounts are summed.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class FinanceApi {

    static final int PAGE_SIZE = 10;

    /**
     * The ledgers by their kuanxiang kind: the car's field of the amount due, the owner field, the
     * date field, and the reply's names for due, paid, owed and the count of records.
     */
    static final Map<String, String[]> LEDGERS = Map.of(
            "fukuan", new String[]{"pinggujia", "username", "rukushijian",
                    "yingfuchekuan", "yifuchekuan", "shengyuchekuan", "fukuancount"},
            "tuiche", new String[]{"tuichejiage", "tuicheusername", "tuicheshijian",
                    "yingshouchekuan", "yishouchekuan", "shengyuchekuan", "shoukuancount"},
            "shoukuan", new String[]{"xiaoshouchengjiaojia", "xiaoshouchengjiaoren", "xiaoshouchengjiaoshijian",
                    "yingshouchekuan", "yishouchekuan", "shenyuchekuan", "shoukuancount"},
            "qitafeiyong", new String[]{"pinggujia", "username", "rukushijian"});

    private FinanceApi() {
    }

    /** CaiWuListCountDto: how many cars each of the four ledgers holds. */
    public static String caiWuListCount(Map<String, String> p) {
        String erpid = Api.me(p).getString("erpid");
        JSONObject counts = new JSONObject(true);
        counts.put("shougoufukuancount", String.valueOf(cars(erpid, "fukuan").size()));
        counts.put("shougoutuichecount", String.valueOf(cars(erpid, "tuiche").size()));
        counts.put("xiaoshoushoukuancount", String.valueOf(cars(erpid, "shoukuan").size()));
        counts.put("qitafeiyongcount", String.valueOf(cars(erpid, "qitafeiyong").size()));
        return Api.table(counts);
    }

    /** ShouCheInfosDto: the purchase payments ledger. */
    public static String fuKuanList(Map<String, String> p) {
        return list(p, "fukuan");
    }

    /** TuiCheInfosDto: the ledger of returned purchases, whose price the seller pays back. */
    public static String shouGouTuiCheList(Map<String, String> p) {
        return list(p, "tuiche");
    }

    /** MaiCheInfosDto: the sales receipts ledger. */
    public static String shouKuanList(Map<String, String> p) {
        return list(p, "shoukuan");
    }

    /** QiTaFeiInfosDto: every car with the sum of its other fees and its cost. */
    public static String qiTaFeiList(Map<String, String> p) {
        return list(p, "qitafeiyong");
    }

    /** A purchase payment: the paid amount grows, the owed one shrinks. */
    public static String fuKuanAdd(Map<String, String> p) {
        return pay(p, "fukuan", "付款");
    }

    /** A receipt: for a returned car the seller's refund, else the buyer's payment. */
    public static String shouKuanAdd(Map<String, String> p) {
        return pay(p, receipts(car(p)), "收款");
    }

    /** The ledger's price (leixing fukuan, tuiche or shoukuan), while nothing is paid on it. */
    public static String updatePrice(Map<String, String> p) {
        JSONObject car = car(p);
        String kind = p.getOrDefault("leixing", "");
        if (!LEDGERS.containsKey(kind) || kind.equals("qitafeiyong") || number(p.get("shougouprice")) == null) {
            return "价格不正确";
        }
        if (!records(car, kind).isEmpty()) {
            return "错误: 交易中不能修改价格!";
        }
        car.put(LEDGERS.get(kind)[0], number(p.get("shougouprice")).toPlainString());
        return "修改成功";
    }

    /** KuangXiangInfosDto: a car's records of one kind (type), newest first, at most pagesize. */
    public static String kuanXiangList(Map<String, String> p) {
        Api.me(p);
        List<JSONObject> records = records(car(p), p.getOrDefault("type", ""));
        int size = Integer.parseInt(p.getOrDefault("pagesize", "10"));
        JSONObject reply = new JSONObject(true);
        reply.put("CarFuKuanInFo", records.subList(0, Math.min(size, records.size())));
        return reply.toJSONString();
    }

    /** The company's other fee items, "|" between them. */
    public static String getCarQiTaFeiYongXiangMu(Map<String, String> p) {
        String erpid = Api.me(p).getString("erpid");
        List<String> names = new ArrayList<>();
        for (JSONObject item : Store.where("feiyongxiangmu", i -> erpid.equals(i.getString("erpid")))) {
            names.add(item.getString("xiangmu"));
        }
        return String.join("|", names);
    }

    /**
     * Saves a car's fee rows (feiyongjson, FeiYongBean): qingqiutype add_2x adds, update changes the
     * row of that id. Each row needs its item and a positive amount; expenses are kept negative.
     */
    public static String qiTaFei_AddOrUpdate(Map<String, String> p) {
        JSONObject user = Api.me(p);
        JSONObject car = car(p);
        String json = p.getOrDefault("feiyongjson", "");
        JSONArray rows = json.isEmpty() ? new JSONArray() : JSON.parseObject(json).getJSONArray("TableInfo");
        if (rows == null || rows.isEmpty()) {
            return "没有要保存的费用";
        }
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            BigDecimal jine = number(row.getString("jine"));
            if (empty(row.getString("xiangmu")) || jine == null || jine.signum() <= 0) {
                return "费用项目和金额不能为空";
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean income = "收入".equals(row.getString("zhifuzhuangtai"));
            BigDecimal jine = number(row.getString("jine"));
            JSONObject record = "update".equals(row.getString("qingqiutype"))
                    ? Store.one("kuanxiang", "id", row.getString("id")) : null;
            if (record == null) {
                record = record(user, car, "qitafeiyong");
            }
            record.put("xiangmu", row.getString("xiangmu"));
            record.put("jine", (income ? jine : jine.negate()).toPlainString());
            record.put("zhifuzhuangtai", income ? "收入" : "支出");
            record.put("bz", row.getString("bz"));
        }
        return "保存成功";
    }

    /** Deletes one of a car's records (id). */
    public static String deletePriceInFo(Map<String, String> p) {
        Api.me(p);
        JSONObject car = car(p);
        Store.all("kuanxiang").removeIf(k -> ((JSONObject) k).getString("id").equals(p.get("id"))
                && ((JSONObject) k).getString("carid").equals(car.getString("id")));
        return "删除成功";
    }

    /** The web page of a car's (ID) records: type 2 payments, 3 sale receipts, 4 other fees, 5 refunds. */
    public static String feiYongHistory(Map<String, String> p) {
        Api.me(p);
        String kind = Map.of("2", "fukuan", "3", "shoukuan", "4", "qitafeiyong", "5", "tuiche")
                .getOrDefault(p.get("type"), "");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>费用历史</title></head><body><table>");
        for (JSONObject k : records(car(Map.of("carid", p.getOrDefault("ID", ""))), kind)) {
            html.append("<tr><td>").append(k.getString("createtime")).append("</td><td>").append(k.getString("xiangmu"))
                    .append("</td><td>").append(k.getString("jine")).append("</td><td>").append(k.getString("bz"))
                    .append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    // ---- helpers ----

    /** The company's cars in the ledger: those taken into stock with its price set. */
    static List<JSONObject> cars(String erpid, String kind) {
        String due = LEDGERS.get(kind)[0];
        return Store.where("cars", c -> erpid.equals(c.getString("erpid")) && !empty(c.getString(due))
                && !empty(c.getString("rukushijian")));
    }

    /**
     * One page of the ledger, filtered by KeyWordValue, the brand (clpp, clcx, clxh), the payment
     * status (zhuangtai, which other fees have not) and the owner; newest first.
     */
    static String list(Map<String, String> p, String kind) {
        String[] names = LEDGERS.get(kind);
        String key = p.getOrDefault("KeyWordValue", "");
        String owner = p.getOrDefault(kind.equals("tuiche") ? "tuicheusername"
                : kind.equals("shoukuan") ? "xiaoshouchengjiaoren" : "shougouusername", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject car : cars(Api.me(p).getString("erpid"), kind)) {
            JSONObject row = row(car, kind);
            JSONObject staff = staff(car, names[1]);
            String text = car.getString("nbbh") + car.getString("clpp") + car.getString("clcx")
                    + car.getString("clxh") + car.getString("vin") + car.getString("paizhao");
            if (text.contains(key) && same(p, "clpp", car) && same(p, "clcx", car) && same(p, "clxh", car)
                    && (owner.isEmpty() || staff != null && owner.equals(staff.getString("username")))
                    && (empty(p.get("zhuangtai")) || kind.equals("qitafeiyong")
                    || p.get("zhuangtai").equals(row.getString("zhuangtai")))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString(names[2]))).reversed());
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        JSONObject reply = new JSONObject(true);
        reply.put("carcount", String.valueOf(rows.size()));
        reply.put("TableInfo", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
        return reply.toJSONString();
    }

    /** The car's ledger row: its fields, the owner's name, and the amounts summed from its records. */
    static JSONObject row(JSONObject car, String kind) {
        String[] names = LEDGERS.get(kind);
        List<JSONObject> records = records(car, kind);
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject k : records) {
            sum = sum.add(number(k.getString("jine")));
        }
        BigDecimal due = number(car.getString(names[0]));
        JSONObject row = new JSONObject(true);
        row.putAll(car);
        row.put("Pinggujia", car.getString("pinggujia"));
        row.put("customtelstr", car.getString("telstr"));
        JSONObject owner = staff(car, names[1]);
        row.put("truename", owner == null ? "" : owner.getString("truename"));
        if (kind.equals("qitafeiyong")) {
            row.put("qitapricesum", sum.negate().toPlainString());
            row.put("danchechengben", due.subtract(sum).toPlainString());
            row.put("qitakuanxiangcount", String.valueOf(records.size()));
        } else {
            row.put(names[3], due.toPlainString());
            row.put(names[4], sum.toPlainString());
            row.put(names[5], due.subtract(sum).toPlainString());
            row.put(names[6], String.valueOf(records.size()));
            row.put("zhuangtai", sum.signum() == 0 ? "未付款" : sum.compareTo(due) < 0 ? "未付清" : "已付清");
        }
        return row;
    }

    /** Records a payment or receipt (jine, bz) of the car (carid): more than 0, at most what is owed. */
    static String pay(Map<String, String> p, String kind, String what) {
        JSONObject user = Api.me(p);
        JSONObject car = car(p);
        BigDecimal jine = number(p.get("jine"));
        if (jine == null || jine.signum() <= 0) {
            return what + "金额不能为0";
        }
        if (empty(car.getString(LEDGERS.get(kind)[0]))
                || jine.compareTo(number(row(car, kind).getString(LEDGERS.get(kind)[5]))) > 0) {
            return "本次" + what + "金额不能大于余额";
        }
        JSONObject record = record(user, car, kind);
        record.put("xiangmu", kind.equals("fukuan") ? "收购付款" : kind.equals("tuiche") ? "退车收款" : "销售收款");
        record.put("jine", jine.toPlainString());
        record.put("zhifuzhuangtai", kind.equals("fukuan") ? "支出" : "收入");
        record.put("bz", p.getOrDefault("bz", ""));
        return what + "成功";
    }

    /** A new record of the car, added to kuanxiang. */
    static JSONObject record(JSONObject user, JSONObject car, String kind) {
        int id = 0;
        for (Object k : Store.all("kuanxiang")) {
            id = Math.max(id, Integer.parseInt(((JSONObject) k).getString("id")));
        }
        JSONObject record = new JSONObject(true);
        record.put("id", String.valueOf(id + 1));
        record.put("carid", car.getString("id"));
        record.put("erpid", car.getString("erpid"));
        record.put("leixing", kind);
        record.put("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        record.put("username", user.getString("username"));
        Store.all("kuanxiang").add(record);
        return record;
    }

    /** The car's records of a kind, newest first. */
    static List<JSONObject> records(JSONObject car, String kind) {
        List<JSONObject> rows = Store.where("kuanxiang", k -> car.getString("id").equals(k.getString("carid"))
                && kind.equals(k.getString("leixing")));
        rows.sort(Comparator.comparing((JSONObject k) -> k.getString("createtime")).reversed());
        return rows;
    }

    /** The receipts' ledger of a car: the seller's refund of a returned car, else the buyer's payment. */
    static String receipts(JSONObject car) {
        return empty(car.getString("tuichejiage")) ? "shoukuan" : "tuiche";
    }

    /**
     * A car's amounts as its detail gives them (CarDetailsDto): due, paid and left of its purchase,
     * and of its sale or return, where the ledger has its price.
     */
    static JSONObject amounts(JSONObject car) {
        JSONObject amounts = new JSONObject(true);
        String[][] names = {{"fukuan", "yingfuchekuan", "yifuchekuan", "shengyuchekuan"},
                {receipts(car), "yingshouchekuan", "yishouchekuan", "shenyuchekuan"}};
        for (String[] n : names) {
            String[] ledger = LEDGERS.get(n[0]);
            if (!empty(car.getString(ledger[0]))) {
                JSONObject row = row(car, n[0]);
                for (int i = 1; i < 4; i++) {
                    amounts.put(n[i], row.getString(ledger[i + 2]));
                }
            }
        }
        return amounts;
    }

    /** The staff member a car's owner field names: by user name, or by real name as a sale records its seller. */
    static JSONObject staff(JSONObject car, String field) {
        JSONObject user = Store.one("users", "username", car.getString(field));
        return user != null ? user : Store.one("users", "truename", car.getString(field));
    }

    /** The car the request names (carid); an unknown one fails the request. */
    static JSONObject car(Map<String, String> p) {
        JSONObject car = Store.one("cars", "id", p.get("carid"));
        if (car == null) {
            throw new IllegalArgumentException("no car " + p.get("carid"));
        }
        return car;
    }

    /** A brand filter field that is sent, not empty and not a 不限… choice must equal the car's. */
    static boolean same(Map<String, String> p, String field, JSONObject car) {
        return CarsApi.is(car, field, p.get(field));
    }

    static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
