// Stand-in for the dealer's back-end: the endpoints of the car stock lists, pricing, the car detail and its actions. Each public static method
// answers the URL whose last name matches it (see Api). The cars are the shared "cars" collection (seed-cars.json).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CarsApi {

    /** A car in one of these statuses stands in stock; evaluated cars carry the company's pingguzhuangtai. */
    static final List<String> STOCK = Arrays.asList("在库", "在售", "在途", "预定");

    /** Every text field of dto/CarDetailsDto's row: the detail screens read them without null checks. */
    static final String[] DETAIL_FIELDS = ("id cyztdescription shifouquankuan yingfuchekuan yifuchekuan shengyuchekuan"
            + " yingshouchekuan yishouchekuan shenyuchekuan yingshouchekuan1 yishouchekuan1 shengyuchekuan1"
            + " shifoupinpairenzheng chukuleixing yudingdaoqishijian yudingren customid yudingshijian shangjialeixing wtbh"
            + " nbbh chexingid clpp clcx clxh cangkuweizhi carcometype anjie yikoujia cslx rllx syxz bsq xslc guohucishu"
            + " nsys clys paifangleixing peizhimiaoshu clpz textzonghesunshang yanbaofeiyong yanbaoleixing xxly"
            + " zhengbeizhuangtai cyzt pqldw pql spqx spcs spsf ifShangPaiSwitch ifshare username vin fdjh ccnf ccyf spnf"
            + " spyf cjdqsj bxdqsj syxdqsj chuxianjilu shigujiance paoshuijiance xinchezhidaojia xinchejia xiaoshouxianjia"
            + " lianmengjiage lianmengshuoming kehubaojia pinggujia pinggubaojia wangluobaojia zhengbeiyusuan qitafei"
            + " jianyishoujia gxsj rukushijian cjsj erpname erpid paizhao clgl cheliangguohushouxu cheliangfujian"
            + " cheliangshouxubz cheliangluyin shifoushangpai laiyuan yaoshishumu jinrongchanpinidlist"
            + " shangchuanzhengjianziliao baoyangshouce dengjizheng xingshizheng gouzhishuizheng yuanshifapiao"
            + " shouxulianluoren shouxulianluorentel suoshuyuangong xiaoshouchengjiaoshijian xiaoshouchengjiaojia"
            + " mendianname xiaoshouchengjiaoren jibie pgday rkday cjday linklogcount zongheshenyanriqi"
            + " yingyunzhengshenyanriqi jidushenyanriqi waikuochicunchang waikuochicunkuan waikuochicungao"
            + " neikuochicunchang neikuochicunkuan neikuochicungao zhengchezongzhiliang hezaizhiliang fadongjixinghao"
            + " fadongjigonglv fadongjimali luntaiguige luntaishumu xiaoshoujinglidijia bz xiansuotigongren"
            + " xiansuotigongrenbumen saletype lxr lxdh IfXunJia bianjicheliang pingguruku cheliangdingjia cheliangyuding"
            + " chengjiaochuku jiancebaogao istuiche ishuiku iszhengbei isjiance customcount xingshizhengpic isfukuan"
            + " isshoukuan ischeliangfeiyong xiaoshoulianxiren xianshoulianxirendianhua address province city bumenname"
            + " jinrongfananname customname yuangongtruename").split(" ");

    /** The fields of model/CarPrice, the reservation, pricing and sale record of a car (CarYuDing_View). */
    static final String[] PRICE_FIELDS = ("id yudingren yudingshijian customid customname telstr zhengbeiyusuan"
            + " zhengjianhaoma kehubaojia laiyuan pifalingshouleixing wangluobaojia chukuleixing xiaoshouchengjiaojia"
            + " shangyexianjine jiaoqiangxianjine xiaoshouxianjia jianyishoujia shifoudaibanbaoxian daibanbaoxiangongsi"
            + " yudingshuoming username province city tiaojiashuoming chukushuoming anjie anjiegongsi anjieshoufukuanjine"
            + " anjiedaikuanedu anjiedaikuanlilv anjiezhouqi anjiefeiyong anjieyajin dingjin yongjin guohufei qitafei"
            + " anjieyuejine").split(" ");

    private CarsApi() {
    }

    // ---- the car tab (CarManageFragment) ----

    /** AppCarManageCountDto: the company's tiles, add menu and services; each list tile counts the cars its list opens with. */
    public static String appCarManageCount(Map<String, String> p) {
        JSONObject user = Api.me(p);
        JSONObject tab = JSON.parseObject(Store.one("cartabs", "erpid", user.getString("erpid")).toJSONString());
        for (Object tile : tab.getJSONArray("carManage")) {
            String type = ((JSONObject) tile).getString("type");
            if (!"Web".equals(type)) {
                // as the list's first request: 在库 with 已定价 checked sends cyzt, the others dingjia
                Map<String, String> q = new HashMap<>();
                q.put("zhuangtai", type);
                q.put("zaiku".equals(type) ? "cyzt" : "dingjia", "");
                ((JSONObject) tile).put("count", String.valueOf(select(user, q).size()));
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("TableInfo", tab);
        return reply.toJSONString();
    }

    // ---- the stock lists (CarManageListActivity, CarFixPriceCenterListActivity, MoreSearchActivity) ----

    /** {CarCount, CarID (every matching id), TableInfo: one page of list rows}. */
    public static String car_liststore(Map<String, String> p) {
        List<JSONObject> cars = select(user(p), p);
        sort(cars, p.getOrDefault("sort", ""), "asc".equals(p.get("sorttype")));
        int size = number(p.get("pageSize"), 20);
        int page = Math.max(1, number(p.get("page"), 1));
        JSONArray rows = new JSONArray();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < cars.size(); i++) {
            ids.add(cars.get(i).getString("id"));
            if (i >= (page - 1) * size && i < page * size) {
                rows.add(listRow(cars.get(i)));
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("CarCount", String.valueOf(cars.size()));
        reply.put("CarID", String.join(",", ids));
        reply.put("TableInfo", rows);
        return reply.toJSONString();
    }

    /**
     * The cars of a list (zhuangtai) under its filters. 已定价 is sent as cyzt without dingjia and keeps the priced
     * cars; 未定价 and the other choices send dingjia and keep them all (在库未定价 is its own list).
     */
    static List<JSONObject> select(JSONObject user, Map<String, String> p) {
        String erpid = user.getString("erpid");
        String liansuo = p.getOrDefault("LianSuo", "");
        String state = p.getOrDefault("zhuangtai", "");
        List<String> pinggu = Arrays.asList(Api.company(user).getJSONObject("config").getString("pingguzhuangtai").split(","));
        String keyword = p.getOrDefault("KeyWordValue", "").trim();
        boolean priced = p.containsKey("cyzt") && !p.containsKey("dingjia");
        return Store.where("cars", car -> {
            String cyzt = car.getString("cyzt");
            boolean own = erpid.equals(car.getString("erpid"));
            boolean inList;
            switch (state) {
                case "pinggu": inList = pinggu.contains(cyzt); break;
                case "zaikuweidingjia": inList = STOCK.contains(cyzt) && empty(car, "jianyishoujia"); break;
                case "yuding": inList = "预定".equals(cyzt); break;
                case "zaishou": inList = "在售".equals(cyzt); break;
                case "yishou": inList = "已售".equals(cyzt); break;
                case "tuiche": inList = "退库".equals(cyzt) || "退货".equals(cyzt); break;
                default: inList = STOCK.contains(cyzt);
            }
            return inList && ("All".equals(liansuo) || ("Other".equals(liansuo) ? !own : own))
                    && (keyword.isEmpty() || (car.getString("clpp") + car.getString("clcx") + car.getString("clxh")
                            + car.getString("vin") + car.getString("nbbh") + car.getString("wtbh")).contains(keyword))
                    && is(car, "clpp", p.get("clpp")) && is(car, "clcx", p.get("clcx")) && is(car, "cyzt", p.get("cyzt"))
                    && is(car, "saletype", p.get("saletype")) && is(car, "username", p.get("username2"))
                    && is(car, "bsq", p.get("bsq")) && is(car, "clgl", p.get("clgl"))
                    && is(car, "paifangleixing", p.get("paifangleixing")) && is(car, "clys", p.get("clys"))
                    && (!priced || !empty(car, "jianyishoujia"))
                    && within(date(car.getString(dateField(state))), p.get("starttime"), p.get("endtime"))
                    && range(p.get("spsj"), car.getString("spnf"), 1)
                    && range(p.get("jiage"), car.getString("pinggu".equals(state) ? "pinggubaojia" : "jianyishoujia"), 10000)
                    && range(p.get("licheng"), car.getString("xslc"), 1);
        });
    }

    /** The date a list's time range applies to: evaluation, sale or stock-in. */
    static String dateField(String state) {
        return "pinggu".equals(state) ? "cjsj" : "yishou".equals(state) ? "xiaoshouchengjiaoshijian" : "rukushijian";
    }

    /** Sorts by the list's sort key; 车龄 (spnf) and 在库天数 (day) run against their dates. */
    static void sort(List<JSONObject> cars, String key, boolean asc) {
        Comparator<JSONObject> order;
        switch (key) {
            case "jianyishoujia":
            case "xslc":
                order = Comparator.comparingDouble(c -> number(c.getString(key)));
                break;
            case "spnf":
                order = Comparator.comparing((JSONObject c) -> c.getString("spnf") + c.getString("spyf")).reversed();
                break;
            case "day":
                order = Comparator.comparing((JSONObject c) -> c.getString("rukushijian")).reversed();
                break;
            case "gxsj":
            case "xiaoshouchengjiaoshijian":
                order = Comparator.comparing((JSONObject c) -> String.valueOf(c.getString(key)));
                break;
            default:
                order = Comparator.comparing((JSONObject c) -> String.valueOf(c.getString("cjsj")));
                asc = false;
        }
        cars.sort(asc ? order : order.reversed());
    }

    /** A list row: the car's fields, its first sale photo as picurl, and its day counts. */
    static JSONObject listRow(JSONObject car) {
        JSONObject row = new JSONObject(true);
        car.forEach((k, v) -> {
            if (!(v instanceof JSONArray)) {
                row.put(k, v);
            }
        });
        JSONArray pics = car.getJSONArray("picurl");
        String pic = "";
        for (int i = pics == null ? -1 : pics.size() - 1; i >= 0; i--) {
            if (pic.isEmpty() || "销售照片".equals(pics.getJSONObject(i).getString("leixing"))) {
                pic = pics.getJSONObject(i).getString("url");
            }
        }
        row.put("picurl", pic);
        days(car, row);
        row.put("day", row.getString(STOCK.contains(car.getString("cyzt")) || "已售".equals(car.getString("cyzt"))
                ? "rkday" : "pgday"));
        return row;
    }

    /** rkday: days in stock (to the sale for a sold car); pgday: days since the evaluation; cjday: days from stock to sale. */
    static void days(JSONObject car, JSONObject row) {
        LocalDate today = LocalDate.now();
        LocalDate in = date(car.getString("rukushijian"));
        LocalDate sold = date(car.getString("xiaoshouchengjiaoshijian"));
        LocalDate made = date(car.getString("cjsj"));
        row.put("rkday", in == null ? "" : String.valueOf(ChronoUnit.DAYS.between(in, sold == null ? today : sold)));
        row.put("cjday", in == null || sold == null ? "" : String.valueOf(ChronoUnit.DAYS.between(in, sold)));
        row.put("pgday", made == null ? "" : String.valueOf(ChronoUnit.DAYS.between(made, today)));
    }

    /** The company's staff (ShouGouRenActivity): {TableInfo:[{username, truename, department, mobile}]}. */
    public static String get_QiYeTongXunLu(Map<String, String> p) {
        return Api.getMember(p);
    }

    // ---- the car and its prices (CarDetailActivity, CarFixPirceActivity) ----

    /**
     * CarDetailsDto: {TableInfo:[the car with every field, its ledgers' amounts, its photos and its menus]}; an unknown
     * id is told as deleted.
     */
    public static String car_view2(Map<String, String> p) {
        JSONObject car = Store.one("cars", "id", p.get("id"));
        if (car == null) {
            return "该车已被删除";
        }
        JSONObject row = new JSONObject(true);
        for (String field : DETAIL_FIELDS) {
            row.put(field, "");
        }
        row.putAll(car);
        row.putAll(FinanceApi.amounts(car));
        days(car, row);
        if (row.getJSONArray("picurl") == null) {
            row.put("picurl", new JSONArray());
        }
        row.put("picurl2", new JSONArray());
        row.put("linklogcount", String.valueOf(Store.count("carlinklogs", l -> l.getString("carid").equals(car.getString("id")))));
        menus(row, user(p));
        return Api.table(row);
    }

    /** The detail's tool menu (viewFunction) by the car's status and the user's permissions, its shares and tool rows. */
    static void menus(JSONObject row, JSONObject user) {
        String id = row.getString("id");
        String cyzt = row.getString("cyzt");
        List<String> codes = user.getJSONArray("quanxian").toJavaList(String.class);
        JSONArray functions = new JSONArray();
        JSONArray shares = new JSONArray();
        if (STOCK.contains(cyzt)) {
            item(functions, "修改", "carModify", "");
            if (codes.contains("ZBGLA")) {
                item(functions, "整备", "carZhengBei", "");
            }
            if (codes.contains("ZKCLXGZT")) {
                item(functions, "状态", "carZhuangTai", "");
            }
            if (codes.contains("ZKCLXSDJ")) {
                item(functions, "定价", "carDingJia", "");
            }
            if (!"预定".equals(cyzt)) {
                item(functions, "预定", "carYuDing", "");
            }
            item(functions, "出库", "carChuKu", "");
            item(functions, "海报", "carHaiBao", "");
            String page = JSON.parseObject(Api.company(user).getString("home")).getJSONObject("appBase").getString("webHost")
                    + "mobile/car/carview.aspx?erpid=" + row.getString("erpid") + "&id=" + id;
            String title = row.getString("clpp") + " " + row.getString("clcx") + " " + row.getString("clxh");
            item(shares, "微信好友", "wechat", page).put("action", title);
            item(shares, "朋友圈", "weichattimeline", page).put("action", title);
            item(shares, "抖音", "tiktok", page).put("action", title);
            item(shares, "小程序", "miniprogram", "gh_cheshangtong|pages/car/view?id=" + id).put("action", title);
        } else if (!"已售".equals(cyzt)) {
            item(functions, "修改", "carModify", "");
            item(functions, "入库", "carRuKu", "");
        }
        if (STOCK.contains(cyzt) || "已售".equals(cyzt)) {
            item(functions, "费用", "carFeiYong", "");
            item(functions, "收款", "carShouKua", "");
            item(functions, "付款", "carFuKuan", "");
        }
        item(functions, "车况报告", "Web", WEB + "chekuang.aspx?id=" + id);
        row.put("viewFunction", functions);
        row.put("viewShare", shares);
        JSONArray tools = new JSONArray();
        item(tools, "匹配客户", "PiPeiKeHu", "").put("count", String.valueOf(matches(row).size()));
        item(tools, "网络口碑", "WangLuoKouBei", "");
        item(tools, "估价参考", "GuJiaCanKao", "");
        item(tools, "保养查询", "BaoYang", "");
        row.put("viewTool", tools);
        JSONArray info = new JSONArray();
        item(info, "车辆档案", "Web", WEB + "cheliangdangan.aspx?id=" + id);
        item(info, "操作记录", "Web", WEB + "caozuojilu.aspx?id=" + id);
        row.put("viewInfo", info);
    }

    static final String WEB = "https://c5.cars-erp.example/Admin/mweb/";

    static JSONObject item(JSONArray menu, String title, String type, String url) {
        JSONObject item = new JSONObject(true);
        item.put("title", title);
        item.put("type", type);
        item.put("url", url);
        item.put("icon", "");
        item.put("count", "");
        item.put("action", "");
        menu.add(item);
        return item;
    }

    /** The company's customers who want the car's brand (and series, where they name one) as one of their three models. */
    static List<JSONObject> matches(JSONObject car) {
        String clpp = car.getString("clpp");
        String clcx = car.getString("clcx");
        return Store.where("customers", c -> {
            for (String n : new String[]{"", "2", "3"}) {
                String cx = c.getString("clcx" + n);
                if (clpp.equals(c.getString("clpp" + n)) && (cx == null || cx.isEmpty() || cx.equals(clcx))) {
                    return car.getString("erpid").equals(c.getString("erpid"));
                }
            }
            return false;
        });
    }

    /** A customer by the id the customer screens carry (the customers part keeps it as id). */
    static JSONObject customer(String id) {
        return Store.one("customers", "id", id);
    }

    /** A customer field under the name the list screens read or its seed spelling. */
    static String field(JSONObject customer, String name, String seedName) {
        String value = customer.getString(name);
        return value != null ? value : customer.getString(seedName) == null ? "" : customer.getString(seedName);
    }

    /** CarPrice: the car's pricing, reservation and sale record. */
    public static String carYuDing_View(Map<String, String> p) {
        JSONObject car = car(p);
        JSONObject row = new JSONObject(true);
        for (String field : PRICE_FIELDS) {
            row.put(field, car.getString(field) == null ? "" : car.getString(field));
        }
        return Api.table(row);
    }

    /** Sets the car's prices (CarFixPirceActivity). */
    public static String carDingjia(Map<String, String> p) {
        JSONObject car = car(p);
        for (String field : new String[]{"jianyishoujia", "wangluobaojia", "xiaoshouxianjia", "xiaoshoujinglidijia",
                "lianmengjiage", "tiaojiashuoming"}) {
            car.put(field, p.getOrDefault(field, ""));
        }
        car.put("gxsj", now());
        return "定价成功";
    }

    // ---- the actions on a car (CarStatusChangeActivity, ReserveCarActivity, DealOutActivity, CarRuKuActivity) ----

    /** Sets the car's status and its reconditioning status. */
    public static String updateCarZhuangTai(Map<String, String> p) {
        JSONObject car = car(p);
        car.put("cyzt", p.get("cyzt"));
        car.put("zhengbeizhuangtai", p.get("zhengbeizhuangtai"));
        car.put("gxsj", now());
        return "状态修改成功";
    }

    /** Reserves a car in stock for a customer: the car then reads 预定. */
    public static String carYuDing(Map<String, String> p) {
        JSONObject car = car(p);
        if (!STOCK.contains(car.getString("cyzt"))) {
            return "该车" + car.getString("cyzt") + ",不能预定";
        }
        JSONObject customer = customer(p.get("customid"));
        if (customer == null) {
            return "客户不存在";
        }
        for (String f : new String[]{"laiyuan", "pifalingshouleixing", "yudingshijian", "xiaoshouchengjiaojia", "customid", "dingjin"}) {
            car.put(f, p.getOrDefault(f, ""));
        }
        car.put("yudingshuoming", p.getOrDefault("cheliangyudingshuoming", ""));
        car.put("customname", field(customer, "CustomName", "customname"));
        car.put("telstr", field(customer, "telstr", "telstr"));
        car.put("yudingren", Api.me(p).getString("truename"));
        car.put("cyzt", "预定");
        car.put("gxsj", now());
        return "预定成功";
    }

    /** Sells a car in stock: the sale, its customer, fees and finance plan are kept and the car reads 已售. */
    public static String carChuKu(Map<String, String> p) {
        JSONObject car = car(p);
        if (!STOCK.contains(car.getString("cyzt"))) {
            return "该车" + car.getString("cyzt") + ",不能出库";
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!Arrays.asList("username", "posttype", "id", "MobileDevice").contains(e.getKey())) {
                car.put(e.getKey(), e.getValue());
            }
        }
        String day = p.getOrDefault("xiaoshouchengjiaoshijian", "");
        car.put("xiaoshouchengjiaoshijian", day.length() == 10 ? day + now().substring(10) : day);
        car.put("chukushuoming", p.getOrDefault("cheliangchukushuoming", ""));
        car.put("xiaoshouchengjiaoren", Api.me(p).getString("truename"));
        car.put("cyzt", "已售");
        car.put("gxsj", now());
        return "出库成功";
    }

    /** Takes an evaluated car into stock: it leaves the evaluated list for 在库. */
    public static String car_CheLiangRuKu(Map<String, String> p) {
        JSONObject car = car(p);
        if (STOCK.contains(car.getString("cyzt")) || "已售".equals(car.getString("cyzt"))) {
            return "该车已入库";
        }
        for (String f : new String[]{"rukushijian", "zhengbeizhuangtai", "rukushuoming", "lxr", "lxdh", "pinggujia",
                "jianyishoujia", "anjie", "ifshare", "shangjialeixing"}) {
            car.put(f, p.getOrDefault(f, ""));
        }
        car.put("jinrongchanpinidlist", p.getOrDefault("jinrongfanan", ""));
        JSONObject buyer = Store.one("users", "username", p.get("username2"));
        if (buyer != null) {
            car.put("username", buyer.getString("username"));
            car.put("suoshuyuangong", buyer.getString("truename"));
        }
        if (empty(car, "nbbh")) {
            car.put("nbbh", String.format("KC%04d", Store.all("cars").size() + 1));
        }
        car.put("cyzt", "在库");
        car.put("gxsj", now());
        return "入库成功";
    }

    /** The company's finance plans: {messgeinfo:[{code: "1" with canshu:[{jinrongname, jinrongid, lilv, shoufubili, shouxufei}] or "-1"}]}. */
    public static String getAnJieCanShu(Map<String, String> p) {
        JSONArray plans = new JSONArray();
        plans.addAll(Store.where("anjieplans", a -> a.getString("erpid").equals(p.get("Erpid"))));
        JSONObject info = new JSONObject(true);
        info.put("code", plans.isEmpty() ? "-1" : "1");
        info.put("canshu", plans);
        JSONArray messages = new JSONArray();
        messages.add(info);
        JSONObject reply = new JSONObject(true);
        reply.put("messgeinfo", messages);
        return reply.toJSONString();
    }

    /** The customers who want a car of this brand and series (PiPeiKeHuActivity). */
    public static String carPiPeiKeHu(Map<String, String> p) {
        JSONObject car = new JSONObject();
        car.put("clpp", p.getOrDefault("clpp", ""));
        car.put("clcx", p.getOrDefault("clcx", ""));
        car.put("erpid", Api.me(p).getString("erpid"));
        JSONArray rows = new JSONArray();
        for (JSONObject c : matches(car)) {
            JSONObject row = new JSONObject(true);
            row.putAll(c);
            row.put("ID", c.getString("id"));
            row.put("CustomName", field(c, "CustomName", "customname"));
            row.put("TimeStr", field(c, "TimeStr", "timestr"));
            JSONObject staff = Store.one("users", "username", c.getString("username"));
            row.put("truename", staff == null ? "" : staff.getString("truename"));
            for (String f : new String[]{"shangjijieduan", "jiage1", "jiage2", "clxh", "telstr"}) {
                row.put(f, field(c, f, f));
            }
            rows.add(row);
        }
        return Api.table(rows);
    }

    // ---- helpers ----

    /** The car the request names by id (or ID); an unknown one fails the request. */
    static JSONObject car(Map<String, String> p) {
        JSONObject car = Store.one("cars", "id", p.containsKey("id") ? p.get("id") : p.get("ID"));
        if (car == null) {
            throw new IllegalArgumentException("no car " + p.get("id"));
        }
        return car;
    }

    /** The user of a list request (or of the edit form's car_view2), which names it UserName (or username). */
    static JSONObject user(Map<String, String> p) {
        Map<String, String> q = new HashMap<>();
        q.put("username", p.containsKey("UserName") ? p.get("UserName") : p.get("username"));
        return Api.me(q);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static boolean empty(JSONObject car, String field) {
        String v = car.getString(field);
        return v == null || v.isEmpty();
    }

    /** An empty or missing filter, or a picker's 不限… choice (不限, 不限车系), matches every car. */
    static boolean is(JSONObject car, String field, String value) {
        return value == null || value.isEmpty() || value.startsWith("不限") || value.equals(car.getString(field));
    }

    static LocalDate date(String text) {
        return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
    }

    static boolean within(LocalDate day, String from, String to) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return true;
        }
        return day != null && !day.isBefore(LocalDate.parse(from)) && !day.isAfter(LocalDate.parse(to));
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * A range label as the filters send it: "5万以下", "5-10万", "40万以上", "10万公里以上", "2020-2010" (either
     * order) or a typed "10-" — its numbers times unit bound the value.
     */
    static boolean range(String label, String value, double unit) {
        if (label == null || label.isEmpty()) {
            return true;
        }
        List<Double> bounds = new ArrayList<>();
        Matcher m = NUMBER.matcher(label);
        while (m.find()) {
            bounds.add(Double.parseDouble(m.group()) * unit);
        }
        if (bounds.isEmpty() || value == null || value.isEmpty()) {
            return false;
        }
        double v = number(value);
        double low = label.contains("以下") || label.startsWith("-") ? 0 : bounds.get(0);
        double high = label.contains("以上") || bounds.size() == 1 && !label.contains("以下") ? Double.MAX_VALUE
                : bounds.get(bounds.size() - 1);
        return v >= Math.min(low, high) && v <= Math.max(low, high);
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
