// Stand-in for the dealer's back-end: the endpoints of adding and editing cars. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class CarEntryApi {

    /** What the entry form posts beside the car's own fields. */
    private static final Set<String> NOT_CAR = Set.of("posttype", "username", "type", "MobileDevice", "ID", "jinrongfanan");

    private CarEntryApi() {
    }

    /**
     * lx=2: the series of the brand clpp, grouped by maker: {Data:[{BrandName, SerialDetail:[{SerialName, SerialID}]}]};
     * lx=3: the models of series clcx of brand clpp by model year: {TableInfo:{YearType:[..], Clxh:{year:[model]}}}.
     */
    public static String getclpp(Map<String, String> p) {
        String brand = p.getOrDefault("clpp", "");
        List<JSONObject> series = Store.where("carSeries", s -> brand.isEmpty() || brand.equals(s.getString("brand")));
        JSONObject reply = new JSONObject(true);
        if ("3".equals(p.get("lx"))) {
            JSONObject clxh = new JSONObject(true);
            for (JSONObject s : series) {
                if (s.getString("SerialName").equals(p.get("clcx"))) {
                    for (JSONObject m : Store.where("carModels", m -> s.getString("SerialID").equals(m.getString("SerialID")))) {
                        JSONArray year = clxh.getJSONArray(m.getString("car_YearType"));
                        if (year == null) {
                            clxh.put(m.getString("car_YearType"), year = new JSONArray());
                        }
                        year.add(Api.pick(m, "car_Id", "car_Name", "car_YearType", "car_ReferPrice"));
                    }
                }
            }
            TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
            years.addAll(clxh.keySet());
            JSONObject table = new JSONObject(true);
            table.put("YearType", years);
            table.put("Clxh", clxh);
            reply.put("TableInfo", table);
            return reply.toJSONString();
        }
        JSONArray data = new JSONArray();
        JSONObject maker = null;
        for (JSONObject s : series) {
            if (maker == null || !maker.getString("BrandName").equals(s.getString("maker"))) {
                maker = new JSONObject(true);
                maker.put("BrandName", s.getString("maker"));
                maker.put("SerialDetail", new JSONArray());
                data.add(maker);
            }
            maker.getJSONArray("SerialDetail").add(Api.pick(s, "SerialName", "SerialID"));
        }
        reply.put("Data", data);
        return reply.toJSONString();
    }

    /** The next internal number (nbbh) of the company Erpid: "NB" and a four-digit sequence. */
    public static String getNeiBuBianHao(Map<String, String> p) {
        return String.format("NB%04d", Store.count("cars", c -> c.getString("erpid").equals(p.get("Erpid"))) + 1);
    }

    /**
     * Adds the posted car to the user's company (type pinggu: the evaluated list, ruku: stock); "新增成功", or why
     * not. The car stands in the list its "zhuangtai" names, as CarManageListActivity's zhuangtai parameter.
     */
    public static String car_Add(Map<String, String> p) {
        JSONObject user = Api.me(p);
        String vin = p.getOrDefault("vin", "");
        if (!vin.isEmpty() && Store.count("cars", c -> vin.equals(c.getString("vin"))
                && user.getString("erpid").equals(c.getString("erpid"))) > 0) {
            return "新增失败,车架号" + vin + "的车辆已存在";
        }
        JSONObject car = new JSONObject(true);
        car.put("id", String.valueOf(Store.all("cars").stream()
                .mapToInt(c -> Integer.parseInt(((JSONObject) c).getString("id"))).max().orElse(0) + 1));
        car.put("erpid", user.getString("erpid"));
        car.put("erpname", Api.company(user).getString("companyname"));
        car.put("mendianname", Api.company(user).getString("companyname"));
        car.put("cjsj", now());
        car.put("day", "0");
        car.put("picurl", new JSONArray());
        boolean pinggu = "pinggu".equals(p.get("type"));
        car.put("zhuangtai", pinggu ? "pinggu" : "zaiku");
        car.put("pingguzhuangtai", pinggu ? p.get("cyzt") : "");
        if (!pinggu) {
            car.put("rkday", "0");
        }
        save(car, p, user);
        Store.all("cars").add(car);
        return "新增成功";
    }

    /** posttype addcar: saves the posted fields onto car ID, "修改成功"; posttype image: adds the sent photo to the car wtbh. */
    public static String car_modify(Map<String, String> p) {
        JSONObject user = Api.me(p);
        if ("image".equals(p.get("posttype"))) {
            return addPhoto(p, user);
        }
        JSONObject car = Store.one("cars", "id", p.get("ID"));
        if (car == null || !user.getString("erpid").equals(car.getString("erpid"))) {
            return "修改失败,该车已被删除";
        }
        // the numbers given at entry stay (the form posts a new wtbh, and the wtbh as nbbh)
        Map<String, String> fields = new HashMap<>(p);
        fields.remove("wtbh");
        fields.remove("nbbh");
        save(car, fields, user);
        return "修改成功";
    }

    /** A stored photo, as a data URL that StubServer sends as the image itself. */
    public static String carPhoto(Map<String, String> p) {
        return Store.one("carPhotos", "id", p.get("id")).getString("data");
    }

    /**
     * The licence reading page (AddCarActivity's VIN button): what is typed there goes back through
     * jsInAndroid.vininfo, with every field the form's 9001/9002 branch reads.
     */
    public static String appAiOcr(Map<String, String> p) {
        StringBuilder form = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>行驶证识别</title>"
                + "</head><body><form onsubmit=\"var r={};for(var i=0;i<this.length-1;i++)"
                + "r[this[i].name]=this[i].value;jsInAndroid.vininfo(JSON.stringify(r));return false\">");
        String[][] fields = {{"vin", "车架号"}, {"paizhao", "车牌号"}, {"fdjh", "发动机号"}, {"chezhu", "车主"}, {"spsj", "注册日期"},
                {"clpp", "品牌"}, {"clcx", "车系"}, {"clxh", "车型"}, {"xingchezhidaojia", "新车指导价(万元)"},
                {"bsq", "变速箱"}, {"pql", "排量"}, {"pqldw", "排量单位"}, {"cljb", "车辆级别"},
                {"ccnf", "出厂年份"}, {"ccyf", "出厂月份"}};
        for (String[] f : fields) {
            form.append("<p>").append(f[1]).append(" <input name=\"").append(f[0]).append("\"></p>");
        }
        return form.append("<button>确定</button></form></body></html>").toString();
    }

    /** The valuation page (GuJiaActivity): the guide price less 10% a year and 2% per 10000 km (xslc, in 10000 km), at least 10%. */
    public static String gujia_view(Map<String, String> p) {
        double price = number(p.get("xinchezhidaojia"));
        int years = LocalDateTime.now().getYear() - Integer.parseInt(p.get("spnf"));
        double km = number(p.get("xslc"));
        double value = price * Math.max(0.1, 1 - 0.1 * years - 0.02 * km);
        return String.format("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>估价结果</title></head><body>"
                + "<h3>%s %s %s</h3><p>%s-%s上牌，%s万公里，%s %s</p><p>参考价 %.2f 万元</p></body></html>",
                p.get("H_clpp"), p.get("H_clcx"), p.get("H_clxh"), p.get("spnf"), p.get("spyf"), p.get("xslc"),
                p.get("province2"), p.get("city2"), value);
    }

    /** The posted fields onto the car; the employee suoshuyuangong arrives as a username and is kept by name. */
    private static void save(JSONObject car, Map<String, String> p, JSONObject user) {
        p.forEach((k, v) -> {
            if (!NOT_CAR.contains(k)) {
                car.put(k, v);
            }
        });
        JSONObject staff = Store.one("users", "username", p.getOrDefault("suoshuyuangong", user.getString("username")));
        car.put("username", staff.getString("username"));
        car.put("suoshuyuangong", staff.getString("truename"));
        car.put("yuangongtruename", staff.getString("truename"));
        JSONObject plan = Store.one("anjieplans", "jinrongid", p.get("jinrongfanan"));
        car.put("jinrongchanpinidlist", plan == null ? "" : plan.getString("jinrongid"));
        car.put("jinrongfananname", plan == null ? "" : plan.getString("jinrongname"));
        car.put("gxsj", now());
    }

    /** One photo of the car wtbh (img, sent as a data URL by StubServer), with its kind leixing and description; its bytes stay in carPhotos. */
    private static String addPhoto(Map<String, String> p, JSONObject user) {
        List<JSONObject> cars = Store.where("cars", c -> user.getString("erpid").equals(c.getString("erpid"))
                && p.getOrDefault("wtbh", "").equals(c.getString("wtbh")));
        if (cars.isEmpty() || p.get("img") == null) {
            return "上传失败,没有该车辆";
        }
        JSONObject car = cars.get(0);
        JSONObject pic = new JSONObject(true);
        pic.put("id", String.valueOf(Store.all("carPhotos").size() + 1));
        pic.put("carid", car.getString("id"));
        pic.put("url", Store.all("servers").getJSONObject(0).getString("baseurl") + "/json/CarPhoto.ashx?id=" + pic.get("id"));
        pic.put("leixing", p.get("leixing"));
        pic.put("description", p.getOrDefault("description", ""));
        pic.put("data", p.get("img"));
        Store.all("carPhotos").add(pic);
        // the car's photo list (CarsApi's lists and detail read it), a default photo first
        JSONArray pics = car.getJSONArray("picurl");
        if (pics == null) {
            car.put("picurl", pics = new JSONArray());
        }
        pics.add("1".equals(p.get("isDefault")) ? 0 : pics.size(), Api.pick(pic, "id", "url", "leixing", "description"));
        return "上传成功";
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
