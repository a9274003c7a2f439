// Stand-in for the app's backend REST server (that server can't be had): a small HTTP server on
// 127.0.0.1 that serves every endpoint the app calls of its api/*.java interfaces with JSON in the
// BaseResponse shape {"status", "message", "data"}, working on in-memory state seeded from seed.json.
package com.norravex.wld.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: a router from "METHOD /path/{param}" patterns to handler methods of {@link Accounts}
 * and {@link Work}, which work on the state held by {@link Data}. Start with
 * {@code java com.norravex.wld.stubserver.StubServer [port]} (default 6306) or {@link #start(int)}.
 */
public class StubServer {

    /** Every line the server printed (e.g. SMS codes), so a host can show them. */
    public final List<String> printed = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    final Data data;

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 6306);
        server.print("Stand-in server listening at " + server.baseUrl());
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        data = new Data(baseUrl(), this::print);
        new Accounts(data).register(this);
        new Work(data).register(this);
        route("GET /files/{name}", null);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void print(String line) {
        printed.add(line);
        System.out.println(line);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r);
    }

    /** A handler's answer with its own message; any other return value is sent as data with "成功". */
    static class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** Thrown by handlers to answer status false with the message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String[] segs, Handler handler) {
            this.method = method;
            this.segs = segs;
            this.handler = handler;
        }
    }

    /** Registers "METHOD /a/b/{param}". Routes are tried in order, so literal paths go first. */
    void route(String pattern, Handler handler) {
        String[] mp = pattern.split(" ", 2);
        routes.add(new Route(mp[0], split(mp[1]), handler));
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String[] segs = split(ex.getRequestURI().getRawPath());
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            for (Route rt : routes) {
                Map<String, String> params = match(rt, method, segs);
                if (params == null) continue;
                if (rt.handler == null) {
                    sendFile(ex, params.get("name"));
                    return;
                }
                Req req = new Req(ex, params, readAll(ex.getRequestBody()));
                JsonObject out;
                try {
                    Object result;
                    synchronized (data) {
                        result = rt.handler.handle(req);
                    }
                    Reply reply = result instanceof Reply ? (Reply) result : new Reply("成功", result);
                    out = new JsonObject();
                    out.addProperty("status", true);
                    out.addProperty("message", reply.message);
                    out.add("data", gson.toJsonTree(reply.data));
                } catch (Fail f) {
                    out = failure(f.getMessage());
                }
                sendJson(ex, 200, out);
                return;
            }
            sendJson(ex, 404, failure("接口不存在: " + method + " " + ex.getRequestURI().getPath()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, failure("服务器错误: " + e));
        }
    }

    /** The BaseResponse for status false with the message. */
    private static JsonObject failure(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        out.addProperty("message", message);
        return out;
    }

    private void sendJson(HttpExchange ex, int code, JsonObject out) throws IOException {
        send(ex, code, "application/json; charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> match(Route rt, String method, String[] segs) {
        if (!rt.method.equals(method) || rt.segs.length != segs.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            String p = rt.segs[i];
            if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), segs[i]);
            else if (!p.equals(segs[i])) return null;
        }
        return params;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Data.Stored f;
        synchronized (data) {
            f = data.files.get(name);
        }
        if (f == null) send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, f.contentType, f.bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- requests

    /** One request: query parameters, path parameters, JSON body or multipart parts, and the caller. */
    class Req {
        final Map<String, String> params;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final String contentType;
        final byte[] raw;
        final String ticket;
        private JsonObject body;

        Req(HttpExchange ex, Map<String, String> params, byte[] raw) {
            this.params = params;
            this.raw = raw;
            this.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            this.ticket = ex.getRequestHeaders().getFirst("ticket");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = decode(i < 0 ? kv : kv.substring(0, i));
                    String v = i < 0 ? "" : decode(kv.substring(i + 1));
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        /** A query parameter, null when absent. */
        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qi(String name, int def) {
            String v = q(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The rows of the page the "page" and "size" query parameters ask for (1 and 20 when absent). */
        <T> List<T> page(List<T> rows) {
            return Data.page(rows, qi("page", 1), qi("size", 20));
        }

        String path(String name) {
            return params.get(name);
        }

        /** The JSON body (an empty object when there is none). */
        JsonObject body() {
            if (body == null) {
                JsonElement e = null;
                try {
                    e = gson.fromJson(new String(raw, StandardCharsets.UTF_8), JsonElement.class);
                } catch (RuntimeException ignored) {
                }
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        /** The logged-in user from the ticket header, or null. */
        JsonObject userOrNull() {
            String id = ticket == null ? null : data.tickets.get(ticket);
            return id == null ? null : data.byId(data.users, id);
        }

        /** The logged-in user; answers status false "请先登录" when there is none. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail("请先登录");
            return u;
        }

        /** The parts of a multipart/form-data body: name, filename, content type and bytes. */
        List<Part> parts() {
            List<Part> out = new ArrayList<>();
            String ct = contentType == null ? "" : contentType;
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return out;
            String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(raw, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // CRLF before the next delimiter
                byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(raw, headEnd + 4, content, 0, content.length);
                Part p = new Part();
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        p.contentType = line.substring(13).trim();
                    }
                }
                p.bytes = content;
                out.add(p);
                pos = next;
            }
            return out;
        }
    }

    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
