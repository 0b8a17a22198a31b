// Stand-in backend for the app's tests, not the real service: it imitates the HTTP API described in
// shared/notes/api.md, keeps all state in memory and seeds it from stubs/server/seed.json.
// Start: java -cp gson-2.8.9.jar:<classes> backend.StubServer [port]   (default port 8080; build <classes> with
//        javac -cp gson-2.8.9.jar -d <classes> $(find stubs/server/java -name '*.java'))
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** HTTP plumbing: routing, request parsing, the response envelope, file serving and the public test API. */
public final class StubServer {

    /** One handler per method and path; it returns the envelope's data, a Page, a Raw body or null. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One page of a list (items already cut to the page) plus what pageInfo needs. */
    record Page(List<? extends JsonElement> items, int pageNumber, int pageSize, int dataCount) {
    }

    /** A body sent as it is, without the envelope (exports, media files, pages). */
    record Raw(byte[] bytes, String contentType, String fileName) {
    }

    /** An uploaded multipart file. */
    record Upload(String field, String fileName, String contentType, byte[] bytes) {
    }

    /** A failed request: the HTTP code and the envelope's status and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final int status;

        ApiError(int http, int status, String message) {
            super(message);
            this.http = http;
            this.status = status;
        }
    }

    static ApiError fail(String message) {
        return new ApiError(200, 400, message);
    }

    static ApiError notFound(String what) {
        return new ApiError(200, 404, what + "不存在");
    }

    private record Route(String method, String[] segments, Handler handler) {
    }

    /** What a handler sees of one request. */
    static final class Req {
        final Store store;
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonObject body;
        final Map<String, String> form;
        final List<Upload> uploads;
        final List<String> tokens;
        final List<String> params = new ArrayList<>();

        Req(Store store, String method, String path, Map<String, String> query, JsonObject body,
            Map<String, String> form, List<Upload> uploads, List<String> tokens) {
            this.store = store;
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.form = form;
            this.uploads = uploads;
            this.tokens = tokens;
        }

        /** Path parameter number i ({} in the route). */
        String p(int i) {
            return params.get(i);
        }

        /** Query value, or null when absent or empty (Retrofit sends "id=" for an empty string). */
        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        boolean qTrue(String key) {
            return "true".equals(q(key));
        }

        int qInt(String key, int fallback) {
            try {
                return q(key) == null ? fallback : Integer.parseInt(q(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Body string, or null when absent, null or empty. */
        String b(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return v.isEmpty() ? null : v;
        }

        /** Body boolean, or null when absent. */
        Boolean bBool(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsBoolean();
        }

        /** The signed-in user, or null for no token or an unknown one. */
        JsonObject user() {
            for (String t : tokens) {
                JsonObject u = store.userByToken(t);
                if (u != null) {
                    return u;
                }
            }
            return null;
        }

        /** The signed-in user; answers 401 otherwise. */
        JsonObject me() {
            JsonObject u = user();
            if (u == null) {
                throw new ApiError(401, 401, tokens.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            }
            return u;
        }

        String token() {
            for (String t : tokens) {
                if (store.userByToken(t) != null) {
                    return t;
                }
            }
            return null;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort(), seed);
        Views views = new Views(store);
        new UserRoutes(store, views).register(this);
        new ContentRoutes(store, views).register(this);
        new CourseRoutes(store, views).register(this);
        new EventRoutes(store, views).register(this);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with the seed file found next to the sources. */
    public static StubServer start(int port) {
        return start(port, defaultSeed());
    }

    public static StubServer start(int port, Path seed) {
        try {
            return new StubServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The in-memory state, for assertions. */
    public Store store() {
        return store;
    }

    /** Test-only: marks a course order or daily-event order paid, as the payment notify would. */
    public boolean markOrderPaid(String orderId) {
        synchronized (store) {
            return store.markOrderPaid(orderId);
        }
    }

    /** Test-only: the last SMS code generated for this mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    /** The seed: system property stub.seed, else stubs/server/seed.json under the working directory or its parents. */
    static Path defaultSeed() {
        String prop = System.getProperty("stub.seed");
        if (prop != null) {
            return Path.of(prop);
        }
        Path dir = Path.of("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            for (String rel : new String[]{"stubs/server/seed.json", "server/seed.json", "seed.json"}) {
                if (Files.isRegularFile(d.resolve(rel))) {
                    return d.resolve(rel);
                }
            }
        }
        throw new IllegalStateException("seed.json not found; set -Dstub.seed=<path>");
    }

    /** Registers a handler; {} in the pattern matches one path segment. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, normalize(pattern).split("/"), handler));
    }

    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod().toUpperCase();
            // The raw request target: "//api/x" must stay a path, not become a host.
            String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "");
            int qm = target.indexOf('?');
            String path = normalize(qm < 0 ? target : target.substring(0, qm));
            Map<String, String> query = parseQuery(qm < 0 ? null : target.substring(qm + 1));
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject body = new JsonObject();
            Map<String, String> form = new LinkedHashMap<>();
            List<Upload> uploads = new ArrayList<>();
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, type, form, uploads);
            } else if (type.contains("x-www-form-urlencoded")) {
                form.putAll(parseQuery(new String(raw, StandardCharsets.UTF_8)));
            } else if (raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        body = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: handlers see an empty body
                }
            }
            List<String> tokens = new ArrayList<>();
            for (String h : ex.getRequestHeaders().getOrDefault("Authorization", List.of())) {
                for (String part : h.split(",")) {
                    String v = part.trim();
                    if (v.regionMatches(true, 0, "Bearer ", 0, 7) && v.length() > 7) {
                        tokens.add(v.substring(7).trim());
                    }
                }
            }
            Req req = new Req(store, method, path, query, body, form, uploads, tokens);
            Object result;
            try {
                Handler h = match(method, path, req);
                if (h == null) {
                    throw new ApiError(404, 404, "没有这个接口: " + method + " " + path);
                }
                synchronized (store) {
                    result = h.handle(req);
                }
            } catch (ApiError e) {
                JsonObject env = new JsonObject();
                env.addProperty("status", e.status);
                env.addProperty("isOK", false);
                env.addProperty("message", e.getMessage());
                env.add("data", JsonNull.INSTANCE);
                send(ex, e.http, "application/json; charset=utf-8", Store.GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                JsonObject env = new JsonObject();
                env.addProperty("status", 500);
                env.addProperty("isOK", false);
                env.addProperty("message", "服务器错误: " + e);
                send(ex, 500, "application/json; charset=utf-8", Store.GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (result instanceof Raw r) {
                send(ex, 200, r.contentType(), r.bytes(), r.fileName());
                return;
            }
            JsonObject env = new JsonObject();
            env.addProperty("status", 200);
            env.addProperty("isOK", true);
            env.addProperty("message", "ok");
            if (result instanceof Page p) {
                com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
                p.items().forEach(arr::add);
                env.add("data", arr);
                JsonObject info = new JsonObject();
                info.addProperty("pageNumber", p.pageNumber());
                info.addProperty("pageSize", p.pageSize());
                info.addProperty("pageCount", p.pageSize() <= 0 ? 0 : (p.dataCount() + p.pageSize() - 1) / p.pageSize());
                info.addProperty("dataCount", p.dataCount());
                env.add("pageInfo", info);
            } else {
                env.add("data", result == null ? JsonNull.INSTANCE : Store.GSON.toJsonTree(result));
            }
            send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private Handler match(String method, String path, Req req) {
        String[] segs = path.split("/");
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.segments().length != segs.length) {
                continue;
            }
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (r.segments()[i].equals("{}")) {
                    params.add(URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
                } else {
                    ok = r.segments()[i].equals(segs[i]);
                }
            }
            if (!ok) {
                continue;
            }
            pathKnown = true;
            if (r.method().equals(method) || (method.equals("HEAD") && r.method().equals("GET"))) {
                req.params.addAll(params);
                return r.handler();
            }
        }
        if (pathKnown) {
            throw new ApiError(405, 405, "不支持的方法: " + method);
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes, String fileName) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (fileName != null) {
            ex.getResponseHeaders().set("Content-Disposition",
                    "attachment; filename*=UTF-8''" + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    /** Splits a multipart/form-data body into text fields and files. */
    static void parseMultipart(byte[] raw, String contentType, Map<String, String> form, List<Upload> uploads) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(raw, dataStart, dataEnd);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (fileName != null) {
                uploads.add(new Upload(name, fileName, partType, data));
            } else if (name != null) {
                form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
