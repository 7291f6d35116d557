// Stand-in for the shop's server (test side): its in-memory state and JSON helpers. Not the shop's code.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The stand-in's state: the catalogue and tables of JSON rows seeded from seed.json, and small JSON helpers. */
class Shop {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final String base;
    final Random rnd = new Random(7);
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> sent = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    int seq = 100;

    /** Thrown by an action to answer a non-200 recode. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Shop(String seedText, String base) {
        this.base = base;
        seed = JsonParser.parseString(seedText.replace("@/", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String id = s(p, "id");
            JsonArray vars = new JsonArray();
            List<String[]> combos = new ArrayList<>();
            combos.add(new String[]{"", ""});
            int dim = 0;
            for (JsonElement sp : p.getAsJsonArray("specs")) {
                List<String[]> next = new ArrayList<>();
                for (String[] c : combos) {
                    JsonArray a = sp.getAsJsonArray();
                    for (int v = 1; v < a.size(); v++) {
                        next.add(new String[]{c[0] + (c[0].isEmpty() ? "" : ",") + id + "s" + dim + "v" + v,
                                (c[1] + " " + a.get(v).getAsString()).trim()});
                    }
                }
                combos = next;
                dim++;
            }
            for (int k = 0; k < combos.size(); k++) {
                vars.add(o("id", id + "-" + k, "specs", combos.get(k)[0], "priceName",
                        combos.get(k)[1].isEmpty() ? "默认" : combos.get(k)[1], "minSalePrice", d(p, "price") + (d(p, "price") > 0 ? 5 * k : 0),
                        "minSaleJifun", i(p, "jifun"), "imagePath", img(id + "_" + k), "productName", s(p, "name")));
            }
            p.add("vars", vars);
            products.put(id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("pwd", md5(s(u, "pwd")));
            u.addProperty("headImg", img("head_" + s(u, "id")));
            t("users").add(u);
        }
        for (Map.Entry<String, JsonElement> table : seed.getAsJsonObject("rows").entrySet()) {
            table.getValue().getAsJsonArray().forEach(e -> t(table.getKey()).add(e.getAsJsonObject().deepCopy()));
        }
        for (JsonElement e : seed.getAsJsonArray("winners")) {
            JsonArray a = e.getAsJsonArray();
            t("winners").add(o("userId", mask(s(user(str(a, 0)), "account")), "prizeName", str(a, 1), "createTime", now() - 3600_000L * t("winners").size()));
        }
    }

    List<JsonObject> t(String name) {
        List<JsonObject> l = tables.get(name);
        if (l == null) {
            tables.put(name, l = new ArrayList<>());
        }
        return l;
    }

    /** Rows of a table whose field {@code k} equals {@code v}. */
    List<JsonObject> rows(String table, String k, String v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : t(table)) {
            if (v != null && v.equals(s(r, k))) {
                l.add(r);
            }
        }
        return l;
    }

    JsonObject row(String table, String k, String v) {
        List<JsonObject> l = rows(table, k, v);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject user(String uid) {
        return row("users", "id", uid);
    }

    /** A product variant (spec combination) by its id "p1-3", or null. */
    JsonObject variant(String vid) {
        JsonObject p = vid == null || !vid.contains("-") ? null : products.get(vid.substring(0, vid.indexOf('-')));
        if (p != null) {
            for (JsonElement v : p.getAsJsonArray("vars")) {
                if (vid.equals(s(v.getAsJsonObject(), "id"))) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject productOf(String vid) {
        return products.get(vid.substring(0, vid.indexOf('-')));
    }

    JsonArray shop(String id) {
        return seed.getAsJsonObject("shops").getAsJsonArray(id);
    }

    void points(JsonObject u, int delta, String title) {
        if (delta == 0) {
            return;
        }
        u.addProperty("jifun", i(u, "jifun") + delta);
        t("records").add(0, o("uid", s(u, "id"), "jifunTitle", title, "jifunMoney", Math.abs(delta), "jifunZf", delta >= 0 ? 1 : 2,
                "createTime", now()));
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String md5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds a JSON object from key/value pairs (values: String, Number, Boolean, JsonElement, Collection, null). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], el(kv[k + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String str(JsonArray a, int k) {
        return a.get(k).getAsString();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
