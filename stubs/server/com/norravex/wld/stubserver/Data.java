// Stand-in for the app's backend REST server (that server can't be had): the in-memory state of
// the stand-in, seeded from seed.json, and the helpers both handler classes share.
package com.norravex.wld.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The state: plain Gson objects in lists, one list per kind of record, as in seed.json. Seed
 * strings may hold "{base}" (replaced by the server's base URL) and records may hold "minutesAgo"
 * (turned into createTime, epoch milliseconds).
 */
class Data {
    final String base;
    final Consumer<String> out;
    final List<JsonObject> users, makers, signs, demands, tasks, installs, statements, cards, cashes,
            messages, banks, categories, shops, deviceGroups, notices;
    final JsonObject areas;
    final Set<String> onlineDevices = new HashSet<>();
    final Map<String, String> tickets = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Stored> files = new HashMap<>();
    private int seq = 1000;

    static class Stored {
        final String contentType;
        final byte[] bytes;

        Stored(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Data(String base, Consumer<String> out) {
        this.base = base;
        this.out = out;
        String text;
        try (InputStream in = Data.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject seed = new Gson().fromJson(text.replace("{base}", base), JsonObject.class);
        users = list(seed, "users");
        makers = list(seed, "makers");
        signs = list(seed, "signs");
        demands = list(seed, "demands");
        tasks = list(seed, "tasks");
        installs = list(seed, "installs");
        statements = list(seed, "statements");
        cards = list(seed, "cards");
        cashes = list(seed, "cashes");
        messages = list(seed, "messages");
        banks = list(seed, "banks");
        categories = list(seed, "categories");
        shops = list(seed, "shops");
        deviceGroups = list(seed, "deviceGroups");
        notices = list(seed, "notices");
        areas = seed.getAsJsonObject("areas");
        for (JsonElement e : seed.getAsJsonArray("onlineDevices")) onlineDevices.add(e.getAsString().toUpperCase());
        JsonObject images = seed.getAsJsonObject("images");
        for (String name : images.keySet()) files.put(name, new Stored("image/png", png(images.get(name).getAsString())));
        JsonObject pages = seed.getAsJsonObject("pages");
        for (String name : pages.keySet()) {
            files.put(name, new Stored("text/html; charset=UTF-8", pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        long now = System.currentTimeMillis();
        if (a != null) {
            for (JsonElement e : a) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("minutesAgo")) o.addProperty("createTime", now - o.remove("minutesAgo").getAsLong() * 60000L);
                l.add(o);
            }
        }
        return l;
    }

    /** A plain 96x96 PNG in the given colour ("#RRGGBB"), so seeded picture URLs show something. */
    private static byte[] png(String color) {
        int rgb = Integer.parseInt(color.substring(1), 16), w = 96;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0, p = 0; y < w; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream dos = new DeflaterOutputStream(z)) {
            dos.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(t);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- small helpers

    String nextId() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    static String fmtSeconds(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    /** Today as yyyyMMdd, for record numbers. */
    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    JsonObject byId(List<JsonObject> list, String id) {
        if (id == null) return null;
        for (JsonObject o : list) {
            if (id.equals(s(o, "id"))) return o;
        }
        return null;
    }

    /** The records of the list whose userId is the user's id. */
    static List<JsonObject> ownedBy(List<JsonObject> list, JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list) {
            if (s(user, "id").equals(s(o, "userId"))) l.add(o);
        }
        return l;
    }

    /** Rows page..page+size of the list (page starts at 1). */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (Math.max(1, page) - 1) * Math.max(1, size));
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + Math.max(1, size))));
    }

    /** Sorts by createTime, newest first; records made in the same millisecond keep newest first too. */
    static void newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        rows.sort((a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            if (mobile != null && mobile.trim().equals(s(u, "mobile"))) return u;
        }
        return null;
    }

    JsonObject makerOf(JsonObject user) {
        return user == null ? null : byId(makers, s(user, "makerId"));
    }

    /** The name a user appears under: the certified maker's name, else the account name. */
    String displayName(JsonObject user) {
        JsonObject m = makerOf(user);
        return m != null && !empty(s(m, "name")) ? s(m, "name") : s(user, "name");
    }

    /** The user's bank cards that are not deleted (state 3). */
    List<JsonObject> myCards(JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : ownedBy(cards, user)) {
            if (i(c, "state") != 3) l.add(c);
        }
        return l;
    }

    String categoryName(String id) {
        return s(byId(categories, id), "name");
    }

    /** Adds a system message for a user (shown in the message list, unread). */
    void message(String userId, String content) {
        if (userId == null) return;
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("userId", userId);
        m.addProperty("typeDesc", "系统消息");
        m.addProperty("content", content);
        m.addProperty("read", false);
        m.addProperty("createTime", now());
        messages.add(m);
    }

    /** A device number is online when it is in the seed's onlineDevices list. */
    boolean online(String code) {
        return !empty(code) && onlineDevices.contains(code.trim().toUpperCase());
    }

    /** Checks the latest SMS code sent to the mobile and uses it up. */
    void checkCode(String mobile, String code) {
        if (empty(code)) throw new StubServer.Fail("请输入验证码");
        String sent = mobile == null ? null : codes.get(mobile.trim());
        if (sent == null) throw new StubServer.Fail("请先获取验证码");
        if (!sent.equals(code.trim())) throw new StubServer.Fail("验证码错误");
        codes.remove(mobile.trim());
    }

    // ---------------------------------------------------------------- who sees which state

    /** The user's latest task on the demand, or null. */
    JsonObject taskOf(JsonObject demand, String userId) {
        JsonObject found = null;
        for (JsonObject t : tasks) {
            if (s(demand, "id").equals(s(t, "demandId")) && userId != null && userId.equals(s(t, "userId"))) {
                if (found == null || l(t, "createTime") >= l(found, "createTime")) found = t;
            }
        }
        return found;
    }

    List<JsonObject> tasksOf(JsonObject demand) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : tasks) {
            if (s(demand, "id").equals(s(t, "demandId"))) l.add(t);
        }
        return l;
    }

    boolean isPublisher(JsonObject demand, JsonObject user) {
        return user != null && s(user, "id").equals(s(demand, "publisherId"));
    }

    /** The state a user sees: the publisher and outsiders see the demand's, a receiver sees their task's. */
    int stateFor(JsonObject demand, JsonObject user) {
        if (user != null && !isPublisher(demand, user)) {
            JsonObject t = taskOf(demand, s(user, "id"));
            if (t != null) return i(t, "state");
        }
        return i(demand, "state");
    }

    /** The demands a user works on: published ones and accepted ones. */
    List<JsonObject> workOf(JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : demands) {
            if (isPublisher(d, user) || taskOf(d, s(user, "id")) != null) l.add(d);
        }
        return l;
    }

    static String stateDesc(int state) {
        switch (state) {
            case 0: return "待接单";
            case 1: return "待确认";
            case 2: return "进行中";
            case 4: return "待验收";
            case 8: return "已完成";
            case 11: return "已关闭";
            case 14: return "已终止";
            case 17: return "已付款";
            case 20: return "待签约创客接单";
            case 23: return "已预付";
            case 24: return "已取消";
            default: return "未知";
        }
    }

    // ---------------------------------------------------------------- the user as the app sees it

    JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        JsonObject m = makerOf(u);
        v.addProperty("id", s(u, "id"));
        v.addProperty("name", s(u, "name"));
        v.addProperty("mobile", s(u, "mobile"));
        v.addProperty("headPic", s(u, "headPic"));
        v.addProperty("makerId", m == null ? null : s(m, "id"));
        v.addProperty("type", m == null ? 0 : i(m, "type"));
        v.addProperty("storeType", m == null ? 0 : i(m, "storeType"));
        v.addProperty("businessScope", m == null ? null : s(m, "businessScope"));
        v.addProperty("businessScopeDesc", m == null ? null : categoryName(s(m, "businessScope")));
        int wait = 0, doing = 0, done = 0;
        for (JsonObject d : workOf(u)) {
            int st = stateFor(d, u);
            if (st == 0 || st == 1 || st == 20 || st == 23) wait++;
            else if (st == 2 || st == 4) doing++;
            else if (st == 8 || st == 17) done++;
        }
        v.addProperty("waitDemandCount", wait);
        v.addProperty("doingDemandCount", doing);
        v.addProperty("complatedDemandCount", done);
        JsonObject bank = makerBank(u);
        if (bank != null) v.add("makerBank", bank);
        return v;
    }

    /** The bank account of the user's certification with the balance, or null when it has none. */
    JsonObject makerBank(JsonObject u) {
        JsonObject m = makerOf(u);
        if (m == null || empty(s(m, "bankNo"))) return null;
        JsonObject bank = new JsonObject();
        bank.addProperty("bankName", s(m, "bankName"));
        bank.addProperty("bankNo", s(m, "bankNo"));
        bank.addProperty("bankUserName", s(m, "bankUserName"));
        bank.addProperty("subBankName", s(m, "subBankName"));
        bank.addProperty("balance", round2(d(u, "balance")));
        return bank;
    }
}
