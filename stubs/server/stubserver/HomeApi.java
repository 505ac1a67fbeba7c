// Stand-in for the dealer's back-end: the endpoints of the home page, web pages, scanning and notices. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class HomeApi {

    /** The notice categories in the order the notices tab reads them (row position = category). */
    static final String[] CATEGORIES = {"TiXing", "KeHu", "CheLiang", "CommonTongZhi", "ShouCheMiShu", "FenlaVelMiShu"};
    /** Notices a page of PushInfoAllList. */
    static final int PAGE_SIZE = 10;

    private HomeApi() {
    }

    /** NotifyDto: one row per category {ztitle, url (icon path), ftitle (latest notice), time, type}. */
    public static String xiaoXi_List(Map<String, String> p) {
        JSONObject user = Api.me(p);
        JSONObject config = Api.company(user).getJSONObject("config");
        String[] titles = config.getString("xiaoXiTypeName").split(",");
        String[] types = config.getString("xiaoXiType").split(",");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < CATEGORIES.length; i++) {
            // the category's notice types, as NotifyItemActivity gets them from the config
            List<String> values = Arrays.asList(config.getString("xiaoXi" + CATEGORIES[i] + "Value").split(","));
            List<JSONObject> notices = notices(user, n -> values.contains(n.getString("XiaoXiLeiXing")));
            JSONObject row = new JSONObject(true);
            row.put("ztitle", titles[i]);
            row.put("url", "/images/app/xiaoxi_" + types[i] + ".png");
            JSONObject latest = notices.isEmpty() ? null : notices.get(0);
            row.put("ftitle", latest == null ? "暂无消息" : latest.getString("leixing") + ":" + latest.getString("carinfo"));
            row.put("time", latest == null ? "" : latest.getString("cjsj"));
            row.put("type", types[i]);
            rows.add(row);
        }
        return Api.table(rows);
    }

    /** The user's notices of one type (XiaoXiLeiXing; empty for all), newest first, PAGE_SIZE a page. */
    public static String pushInfoAllList(Map<String, String> p) {
        String type = p.getOrDefault("XiaoXiLeiXing", "");
        List<JSONObject> notices = notices(Api.me(p), n -> type.isEmpty() || type.equals(n.getString("XiaoXiLeiXing")));
        int from = (Math.max(1, Integer.parseInt(p.getOrDefault("page", "1"))) - 1) * PAGE_SIZE;
        return Api.table(new JSONArray(new ArrayList<>(
                notices.subList(Math.min(from, notices.size()), Math.min(from + PAGE_SIZE, notices.size())))));
    }

    /**
     * The PC's QR login, confirmed on the phone: params is the DES-encrypted ScanLoginDto. A right
     * password confirms the waiting login of that code for the user ("1"); else the reason.
     */
    public static String scanLogin(Map<String, String> p) throws Exception {
        JSONObject dto = JSON.parseObject(decrypt(p.get("params")));
        JSONObject user = Store.one("users", "username", dto.getString("username"));
        if (user == null || !user.getString("password").equals(dto.getString("userpwd"))) {
            return "用户名或密码错误";
        }
        JSONObject login = Store.one("scanlogins", "code", dto.getString("code"));
        if (login == null || !"waiting".equals(login.getString("state"))) {
            return "二维码已失效,请刷新后重新扫描";
        }
        login.put("state", "confirmed");
        login.put("username", user.getString("username"));
        login.put("ip", dto.getString("ip"));
        login.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return "1";
    }

    static List<JSONObject> notices(JSONObject user, Predicate<JSONObject> filter) {
        List<JSONObject> rows = Store.where("pushinfo",
                n -> user.getString("username").equals(n.getString("touser")) && filter.test(n));
        rows.sort(Comparator.comparing((JSONObject n) -> n.getString("cjsj")).reversed());
        return rows;
    }

    /** Opens DES/CBC/PKCS5Padding Base64 text sealed with the app's scan key (key and IV its first 8 bytes). */
    static String decrypt(String text) throws Exception {
        byte[] key = "YOUR_DES_SECRET_KEY".getBytes(UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key, 0, 8));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), UTF_8);
    }
}
