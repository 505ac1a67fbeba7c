// Stand-in for the dealer's back-end: the endpoints of my centre, the wallet and the account screens. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.URI;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class CenterApi {

    /** The SMS secret of each sending page: the register page's and the password page's. */
    private static final String[] SMS_SALTS = {"YOUR_SMS_SALT", "YOUR_SMS_KEY_SALT"};

    private CenterApi() {
    }

    // ---- my centre (MyCenterFragment, ServiceUserActivity) ----

    /** Keeps the uploaded picture (multipart field img) as the user's photo, which USER_INFO then gives. */
    public static String userPhoto(Map<String, String> p) {
        JSONObject user = Api.me(p);
        if (p.getOrDefault("img", "").isEmpty()) {
            return "上传失败";
        }
        String url = Store.all("servers").getJSONObject(0).getString("baseurl") + "/upload/userphoto/"
                + user.getString("username") + "_" + System.currentTimeMillis() + ".jpg";
        JSONObject file = new JSONObject(true);
        file.put("path", URI.create(url).getPath());
        file.put("data", p.get("img"));
        Store.all("files").add(file);
        user.put("userpics", url);
        return "上传成功";
    }

    /** GetServiceUserDto: the advisor of the user's company, else the service centre. */
    public static String getServiceUser(Map<String, String> p) {
        JSONObject advisor = Store.one("advisors", "erpid", Api.me(p).getString("erpid"));
        return Api.table(advisor != null ? advisor : Store.one("advisors", "erpid", ""));
    }

    // ---- the wallet (ChongZhiRecordListActivity) ----

    /** XiaoFeiDetailDto: the user's transactions of the type sent (all for ""), newest first. */
    public static String chongZhiDetail(Map<String, String> p) {
        String leixing = p.getOrDefault("leixing", "");
        List<JSONObject> rows = Store.where("chongzhi", r -> r.getString("username").equals(p.get("username"))
                && (leixing.isEmpty() || leixing.equals(r.getString("leixing"))));
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createtime")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject r : rows) {
            list.add(Api.pick(r, "leixing", "createtime", "description"));
        }
        return Api.table(list);
    }

    // ---- the account (ChangePwdActivity, RegisterActivity, the forgotten password) ----

    /** Changes the password: 1 done, 0 the old password is wrong. */
    public static String login(Map<String, String> p) {
        JSONObject user = Store.one("users", "username", p.get("loginname"));
        if (user == null || !user.getString("password").equals(p.get("loginpassword"))) {
            return "0";
        }
        user.put("password", p.get("loginpasswordNew"));
        return "1";
    }

    /** The companies whose name holds the keyword: {"data":[{id, letter, title}]}. */
    public static String gongSiList(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "");
        JSONArray data = new JSONArray();
        for (JSONObject c : Store.where("companies", c -> c.getString("companyname").contains(keyword))) {
            JSONObject row = new JSONObject(true);
            row.put("id", c.get("companyid"));
            row.put("title", c.get("companyname"));
            data.add(row);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("data", data);
        return reply.toJSONString();
    }

    /**
     * Sends a code to the phone (kept in smscodes, the phone's inbox): -99 the Key is not
     * MD5(timestamp + secret + phone), -9 no such phone number, -90 a code was sent within 90 s.
     */
    public static String sendSMS(Map<String, String> p) {
        String mobile = p.getOrDefault("mobiles", "");
        boolean signed = false;
        for (String salt : SMS_SALTS) {
            signed |= md5(p.get("timestamp") + salt + mobile).equalsIgnoreCase(p.get("Key"));
        }
        if (!signed) {
            return "-99";
        }
        if (!mobile.matches("1\\d{10}")) {
            return "-9";
        }
        String since = now(LocalDateTime.now().minusSeconds(90));
        if (Store.count("smscodes", s -> mobile.equals(s.getString("mobile"))
                && s.getString("time").compareTo(since) > 0) > 0) {
            return "-90";
        }
        JSONObject sms = new JSONObject(true);
        sms.put("mobile", mobile);
        sms.put("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        sms.put("time", now(LocalDateTime.now()));
        Store.all("smscodes").add(sms);
        return "1";
    }

    /** Registers the phone as a user of the named company: 1 done; 0 incomplete, 2 phone taken, 3 wrong code, 4 user taken, 5 no such company. */
    public static String userREG(Map<String, String> p) {
        String phone = p.getOrDefault("telstr", "");
        for (String field : new String[]{"username", "telstr", "bumenname", "chargeman", "code", "password"}) {
            if (p.getOrDefault(field, "").trim().isEmpty()) {
                return "0";
            }
        }
        if (Store.one("users", "mobile", phone) != null) {
            return "2";
        }
        if (!useCode(phone, p.get("code"))) {
            return "3";
        }
        if (Store.one("users", "username", p.get("username")) != null) {
            return "4";
        }
        JSONObject company = Store.one("companies", "companyname", p.get("bumenname"));
        if (company == null) {
            return "5";
        }
        JSONObject user = new JSONObject(true);
        user.put("id", String.valueOf(Store.all("users").stream()
                .mapToInt(u -> ((JSONObject) u).getIntValue("id")).max().orElse(0) + 1));
        user.put("username", p.get("username"));
        user.put("password", p.get("password"));
        user.put("truename", p.get("chargeman"));
        user.put("erpid", company.getString("erpid"));
        user.put("mobile", phone);
        user.put("yaoqingma", p.get("yaoqingma"));
        for (String empty : new String[]{"department", "zhiwei", "userpics", "activetime"}) {
            user.put(empty, "");
        }
        user.put("jiaose", "员工");
        user.put("jine", "0.00");
        user.put("fcpjine", "0.00");
        user.put("ifxianzhi", "否");
        user.put("iflogin", "是");
        user.put("udids", new JSONArray());
        user.put("quanxian", new JSONArray());
        Store.all("users").add(user);
        return "1";
    }

    /** 1 the account exists, 0 not. */
    public static String userCheckExist(Map<String, String> p) {
        return Store.one("users", "username", p.get("username")) == null ? "0" : "1";
    }

    /**
     * Without code: 3 the phone is the account's, 2 not. With code: 1 the code sent to the
     * account's phone, 0 incomplete, 3 a wrong code, 5 not the account's phone.
     */
    public static String userCheckShoujiyanzheng(Map<String, String> p) {
        JSONObject user = Store.one("users", "username", p.get("username"));
        String mobile = p.getOrDefault("mobile", "");
        boolean own = user != null && mobile.equals(user.getString("mobile"));
        if (!p.containsKey("code")) {
            return own ? "3" : "2";
        }
        if (mobile.isEmpty() || p.get("code").isEmpty()) {
            return "0";
        }
        if (!own) {
            return "5";
        }
        return useCode(mobile, p.get("code")) ? "1" : "3";
    }

    /** Sets a new password: 1 done, 2 the same as before, 0 no such user or no password. */
    public static String userResetPWD(Map<String, String> p) {
        JSONObject user = Store.one("users", "username", p.get("username"));
        String password = p.getOrDefault("password", "");
        if (user == null || password.isEmpty()) {
            return "0";
        }
        if (password.equals(user.getString("password"))) {
            return "2";
        }
        user.put("password", password);
        return "1";
    }

    // ---- helpers ----

    /** Whether the code is the latest sent to the phone; a right code is used up. */
    static boolean useCode(String mobile, String code) {
        List<JSONObject> sent = Store.where("smscodes", s -> mobile.equals(s.getString("mobile")));
        if (sent.isEmpty() || !sent.get(sent.size() - 1).getString("code").equals(code)) {
            return false;
        }
        Store.all("smscodes").removeAll(sent);
        return true;
    }

    static String now(LocalDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
