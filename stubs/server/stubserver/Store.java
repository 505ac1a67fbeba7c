// Stand-in for the dealer's back-end: its data, kept in memory as named JSON collections
// (users, companies, servers, leads, customers, ...), seeded from seed.json beside this file.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Store {

    static final String SEED = "stubs/server/stubserver/seed.json";

    private static JSONObject data;

    /** The paths of the pictures the seed names (its .png and .jpg addresses); StubServer answers them. */
    private static Set<String> pictures;

    /** (Re)loads the seed, dropping every change made since; tests may call it to start afresh. */
    public static synchronized void load() {
        Path file = Paths.get(SEED);
        String text;
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : Store.class.getResourceAsStream("seed.json")) {
            text = new String(in.readAllBytes(), UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data = JSON.parseObject(text, Feature.OrderedField);
        // Each part of the app may seed its own collections beside it, in seed-<part>.json.
        try (DirectoryStream<Path> parts = Files.newDirectoryStream(file.getParent(), "seed-*.json")) {
            for (Path part : parts) {
                data.putAll(JSON.parseObject(new String(Files.readAllBytes(part), UTF_8), Feature.OrderedField));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Set<String> seeded = new HashSet<>();
        Matcher picture = Pattern.compile("\"https?://[^/\"]+(/[^\"]+\\.(png|jpg))\"").matcher(data.toJSONString());
        while (picture.find()) {
            seeded.add(picture.group(1));
        }
        pictures = seeded;
    }

    /** Whether the seed names a picture at this path. */
    public static synchronized boolean isPicture(String path) {
        return pictures.contains(path);
    }

    /** The live collection; a name not in the seed starts empty. */
    public static synchronized JSONArray all(String name) {
        JSONArray rows = data.getJSONArray(name);
        if (rows == null) {
            data.put(name, rows = new JSONArray());
        }
        return rows;
    }

    public static synchronized List<JSONObject> where(String name, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < all(name).size(); i++) {
            JSONObject row = all(name).getJSONObject(i);
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field equals the value, or null. */
    public static JSONObject one(String name, String field, String value) {
        List<JSONObject> rows = where(name, row -> value != null && value.equals(row.getString(field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int count(String name, Predicate<JSONObject> filter) {
        return where(name, filter).size();
    }
}
