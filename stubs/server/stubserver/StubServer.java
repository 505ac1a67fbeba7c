// Stand-in for the dealer's back-end: the JDK's own HTTP and HTTPS servers answering every host
// named in stubs/hosts, on ports 80 and 443, with the endpoints of Api over the data in Store.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    static final String HOSTS = System.getProperty("jdk.net.hosts.file", "stubs/hosts");
    static final String KEYSTORE = System.getProperty("stub.keystore", "target/stub-server.jks");
    static final char[] PASSWORD = "changeit".toCharArray();

    private static boolean started;

    /** Starts both servers once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            Store.load();
            HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in back-end could not start on ports 80 and 443", e);
        }
        started = true;
    }

    /** Starts the stand-in; with the argument "certificate", only makes its certificate (the build does, before the tests). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("certificate")) {
            sslContext();
            return;
        }
        start();
        System.out.println("Stand-in back-end: http on 80, https on 443, for " + hostNames());
    }

    /** The certificate names every host of stubs/hosts; keytool makes it when it is missing or older. */
    static SSLContext sslContext() throws Exception {
        File ks = new File(KEYSTORE);
        if (!ks.exists() || ks.lastModified() < new File(HOSTS).lastModified()) {
            ks.delete();
            ks.getAbsoluteFile().getParentFile().mkdirs();
            StringBuilder san = new StringBuilder("ip:127.0.0.1");
            for (String host : hostNames()) {
                san.append(",dns:").append(host);
            }
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stand-in back-end", "-ext", "SAN=" + san,
                    "-keystore", ks.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("keytool could not make " + ks);
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(ks, PASSWORD), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static List<String> hostNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(HOSTS))) {
            String[] fields = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < fields.length; i++) {
                names.add(fields[i]);
            }
        }
        return names;
    }

    /**
     * Query and form parameters together (a multipart file as a data URL, a file sent as the whole body
     * in base64 under "body"); the endpoint is the path's
     * last name, without extension, under /Admin/ or /Mobile/ (any case; other paths answer 404). An
     * uploaded file kept in the store's "files" is served at its path, a picture the seed names as a
     * placeholder.
     */
    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject file = Store.one("files", "path", path);
        String reply;
        int code = 200;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                multipart(exchange.getRequestBody().readAllBytes(), type, params);
            } else if (type != null) {
                // a lone file sent as the whole body (xUtils sends one file so), in base64
                params.put("body", Base64.getEncoder().encodeToString(exchange.getRequestBody().readAllBytes()));
            }
            String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\..*$", "");
            reply = !path.matches("(?i)/(admin|mobile)/.+") ? null : file != null ? file.getString("data")
                    : Store.isPicture(path) ? picture(path) : Api.call(name, params);
            if (reply == null) {
                code = 404;
                reply = "The stand-in back-end has no endpoint " + path;
                System.err.println(reply);
            }
        } catch (Exception e) {
            code = 500;
            reply = String.valueOf(e.getCause() != null ? e.getCause() : e);
            System.err.println("Stand-in back-end, " + path + ": " + reply);
        }
        boolean json = reply.startsWith("{") || reply.startsWith("[");
        boolean html = reply.startsWith("<");
        byte[] body = reply.getBytes(UTF_8);
        if (reply.startsWith("data:") && reply.contains(";base64,")) {
            // a file the app sent (a photo), answered as itself
            exchange.getResponseHeaders().set("Content-Type", reply.substring(5, reply.indexOf(';')));
            body = Base64.getDecoder().decode(reply.substring(reply.indexOf(',') + 1));
        } else {
            exchange.getResponseHeaders().set("Content-Type",
                    (json ? "application/json" : html ? "text/html" : "text/plain") + "; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * A placeholder for a picture the seed names, as a data URL: one solid block whose colour and size
     * tell its kind (home banner, module icon, car photo, poster template and its preview, logo).
     */
    static String picture(String path) throws IOException {
        String[][] kinds = {{"/app/banner", "750", "300", "1e88e5"}, {"/app/", "96", "96", "fb8c00"},
                {"/car/", "640", "480", "43a047"}, {"/haibao/logo", "80", "80", "e53935"},
                {"_s.jpg", "110", "176", "5e35b1"}, {"/haibao/", "550", "880", "5e35b1"}};
        for (String[] kind : kinds) {
            if (path.contains(kind[0])) {
                int width = Integer.parseInt(kind[1]);
                int height = Integer.parseInt(kind[2]);
                int[] pixels = new int[width * height];
                Arrays.fill(pixels, Integer.parseInt(kind[3], 16));
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                String format = path.endsWith(".png") ? "png" : "jpeg";
                ImageIO.write(image, format, out);
                return "data:image/" + format + ";base64," + Base64.getEncoder().encodeToString(out.toByteArray());
            }
        }
        return null;
    }

    /** The parts of a multipart form: text fields as they are, a file as a data URL of its bytes. */
    static void multipart(byte[] body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? "" : part.substring(0, split);
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
            Matcher kind = Pattern.compile("(?i)content-type: *([^\\s;]+)").matcher(head);
            into.put(name.group(1), head.contains("filename=")
                    ? "data:" + (kind.find() ? kind.group(1) : "application/octet-stream") + ";base64,"
                    + Base64.getEncoder().encodeToString(value)
                    : new String(value, UTF_8));
        }
    }

    static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }
}
