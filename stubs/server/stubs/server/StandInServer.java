// Stand-in for the shop's server (test side): its HTTP front, run in-process by tests or alone. Not the shop's code.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves POST /appapi (fields action, token, sign), GET /cityjson (IP lookup), multipart POST /upload/index.php (avatar),
 * and a tiny PNG or HTML page for any other GET, on a loopback port. Codes it "sends" are printed to stdout.
 */
public class StandInServer {
    static final String SIGN_KEY = "norrerix-sign";
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private final HttpServer http;
    private final Shop shop;
    private final Actions actions;
    private final Map<String, byte[]> files = new HashMap<>();

    /** Runs the server on the loopback port given as args[0] until the process is stopped. */
    public static void main(String[] args) {
        StandInServer s = start(Integer.parseInt(args[0]));
        System.out.println("stand-in server for the shop listening on " + s.shop.base);
    }

    /** Starts a server on a loopback port (0 = any free port) with fresh state from seed.json. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        byte[] seed = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server/stubs/server/seed.json"));
        shop = new Shop(new String(seed, StandardCharsets.UTF_8), "http://127.0.0.1:" + port() + "/");
        actions = new Actions(shop);
        http.createContext("/", x -> {
            try {
                serve(x);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to an account, or null. */
    public String lastCode(String account) {
        synchronized (shop) {
            return shop.sent.get(account);
        }
    }

    /** Publishes an app version for rest_version_update to offer: its number, name and release note. */
    public void release(String app, int versionMun, String name, String note) {
        synchronized (shop) {
            shop.seed.getAsJsonObject("versions").add(app, Shop.GSON.toJsonTree(new Object[]{versionMun, name, note}));
        }
    }

    /** Takes a seed entry (e.g. section "layouts", key "games_layout_list") away until the returned Runnable puts it back. */
    public Runnable withdraw(String section, String key) {
        synchronized (shop) {
            JsonObject entries = shop.seed.getAsJsonObject(section);
            JsonElement old = entries.remove(key);
            return () -> {
                synchronized (shop) {
                    entries.add(key, old);
                }
            };
        }
    }

    /** Adds articles ({title, class, featured "1"/"0", tag} each) to the news lists until the returned Runnable takes them out. */
    public Runnable publish(String[]... news) {
        synchronized (shop) {
            JsonArray all = shop.seed.getAsJsonArray("news");
            int from = all.size();
            for (String[] n : news) {
                all.add(Shop.GSON.toJsonTree(n));
            }
            return () -> {
                synchronized (shop) {
                    while (all.size() > from) {
                        all.remove(from);
                    }
                }
            };
        }
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] body = readAll(x.getRequestBody());
        if (path.equals("/appapi")) {
            reply(x, 200, "application/json;charset=utf-8", api(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/cityjson")) {
            String[] c = actions.city(x.getRemoteAddress().getAddress().getHostAddress());
            reply(x, 200, "application/javascript;charset=utf-8", ("var returnCitySN = {\"cip\": \"" + x.getRemoteAddress().getAddress()
                    .getHostAddress() + "\", \"cid\": \"" + c[0] + "\", \"cname\": \"" + c[1] + "\"};").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/upload/index.php")) {
            reply(x, 200, "application/json;charset=utf-8", upload(x, body).getBytes(StandardCharsets.UTF_8));
        } else if (files.containsKey(path)) {
            reply(x, 200, "image/png", files.get(path));
        } else if (path.matches(".*\\.(png|jpe?g|gif|webp)$") || path.startsWith("/img/")) {
            reply(x, 200, "image/png", PNG);
        } else {
            JsonElement title = shop.seed.getAsJsonObject("pages").get(path.substring(1));
            reply(x, 200, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><h1>" + (title == null ? path
                    : title.getAsString()) + "</h1><p>stand-in page " + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One API call: checks the sign, finds the user by token and runs the action in the {recode, remsg, redata} envelope. */
    private String api(String form) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String kv : form.split("&")) {
            if (!kv.isEmpty()) {
                int eq = kv.indexOf('=');
                p.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject env = Shop.o("recode", "200", "remsg", "操作成功");
        synchronized (shop) {
            try {
                if (!sign(p).equals(p.get("sign"))) {
                    throw new Shop.Fail("203", "签名错误");
                }
                JsonElement data = actions.run(p.containsKey("action") ? p.get("action") : "", p, shop.user(shop.tokens.get(p.get("token"))), env);
                env.add("redata", data);
            } catch (Shop.Fail f) {
                env.addProperty("recode", f.code);
                env.addProperty("remsg", f.getMessage());
            }
            return Shop.GSON.toJson(env);
        }
    }

    /** ParamsUtil's sign: MD5 of "k=v&…" over every field but sign, plus signkey=SIGN_KEY, keys sorted. */
    static String sign(Map<String, String> p) {
        List<String> keys = new ArrayList<>(p.keySet());
        keys.remove("sign");
        keys.add("signkey");
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(k.equals("signkey") ? SIGN_KEY : p.get(k));
        }
        return Shop.md5(sb.toString());
    }

    /** Keeps the multipart part "file" and answers its URL as UploadHeadImgResult. */
    private String upload(HttpExchange x, byte[] body) {
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int part = all.indexOf("name=\"file\"");
        int from = all.indexOf("\r\n\r\n", part) + 4;
        int to = all.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), from);
        if (part < 0 || to < from) {
            return Shop.GSON.toJson(Shop.o("recode", "300", "remsg", "没有收到图片"));
        }
        String path = "/upload/files/" + (files.size() + 1) + ".png";
        files.put(path, Arrays.copyOfRange(body, from, to));
        return Shop.GSON.toJson(Shop.o("recode", "200", "remsg", "上传成功", "path", shop.base + path.substring(1), "redata", shop.base + path.substring(1)));
    }

    private static void reply(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
