// Stand-in backend for the app's tests, not the real service: the in-memory state, seeded from
// stubs/server/seed.json and changed only by requests.
// Start: java -cp gson-2.8.9.jar:<classes> backend.StubServer [port]   (default port 8080; build <classes> with
//        javac -cp gson-2.8.9.jar -d <classes> $(find stubs/server/java -name '*.java'))
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** All state of the stand-in backend: tables of JSON records, tokens, SMS codes, relations, counters and files. */
public final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final ZoneId LOCAL = ZoneId.systemDefault();
    private static final Pattern RELATIVE = Pattern.compile("^([+-]\\d+)([dhm])$");
    private static final SecureRandom RANDOM = new SecureRandom();

    final String baseUrl;
    final Instant started = Instant.now();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();            // token -> user id
    private final Map<String, String[]> smsCodes = new HashMap<>();        // mobile -> {code, expiry epoch ms}
    private final Map<String, String> lastCodes = new HashMap<>();         // mobile -> last code sent
    private final Map<String, JsonObject> rels = new HashMap<>();          // user|bizType|bizId -> flags
    private final Map<String, Integer> counters = new HashMap<>();         // bizType|bizId|field -> count
    private final Map<String, byte[]> uploads = new HashMap<>();           // media file name -> bytes
    private int seq = 1000;

    Store(String baseUrl, Path seed) {
        this.baseUrl = baseUrl;
        try {
            JsonObject root = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    continue;
                }
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(resolveTimes(row).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed + ": " + e.getMessage(), e);
        }
        for (JsonObject r : tables.getOrDefault("relations", List.of())) {
            JsonObject flags = rel(s(r, "userId"), s(r, "bizType"), s(r, "bizId"));
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                if (!List.of("userId", "bizType", "bizId").contains(e.getKey())) {
                    flags.add(e.getKey(), e.getValue());
                }
            }
        }
        tables.remove("relations");
    }

    /** Seed strings such as "-2d", "+3h" or "-30m" become ISO times relative to the start. */
    private JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                o.add(k, resolveTimes(o.get(k)));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveTimes(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                long n = Long.parseLong(m.group(1));
                ChronoUnit unit = switch (m.group(2)) {
                    case "d" -> ChronoUnit.DAYS;
                    case "h" -> ChronoUnit.HOURS;
                    default -> ChronoUnit.MINUTES;
                };
                return new JsonPrimitive(iso(started.plus(n, unit)));
            }
        }
        return e;
    }

    // ---- tables ----

    /** The records of one table (live list: tests may read or change it, under synchronized (store)). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (id.equals(s(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    JsonObject get(String table, String id, String what) {
        JsonObject o = find(table, id);
        if (o == null) {
            throw StubServer.notFound(what);
        }
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Adds a record with a fresh id, seq and createTime. */
    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", newId());
        }
        o.addProperty("seq", ++seq);
        if (!o.has("createTime")) {
            o.addProperty("createTime", now());
        }
        o.addProperty("updateTime", now());
        table(table).add(o);
        return o;
    }

    String newId() {
        return UUID.randomUUID().toString();
    }

    int nextSeq() {
        return ++seq;
    }

    // ---- time ----

    static String iso(Instant t) {
        return ISO.format(t);
    }

    String now() {
        return iso(Instant.now());
    }

    static Instant time(String iso) {
        if (iso == null || iso.isEmpty()) {
            return null;
        }
        try {
            return Instant.parse(iso);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate localDate(Instant t) {
        return t.atZone(LOCAL).toLocalDate();
    }

    static LocalDate today() {
        return LocalDate.now(LOCAL);
    }

    // ---- users, tokens, codes ----

    JsonObject userByToken(String token) {
        JsonObject u = find("users", tokens.get(token));
        return u == null || b(u, "isCanceled") || b(u, "isDisabled") ? null : u;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : table("users")) {
            if (mobile.equals(s(u, "mobile")) && !b(u, "isCanceled")) {
                return u;
            }
        }
        return null;
    }

    String issueToken(JsonObject user) {
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        tokens.put(token, s(user, "id"));
        user.addProperty("lastJWTId", token.substring(0, 8));
        user.addProperty("lastActiveTime", now());
        return token;
    }

    void revokeToken(String token) {
        tokens.remove(token);
    }

    void revokeTokensOf(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    String sendSmsCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60_000)});
        lastCodes.put(mobile, code);
        return code;
    }

    /** True once for the right, unexpired code; the code is used up. */
    boolean useSmsCode(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null || code == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1])) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    // ---- per-user relations and counters ----

    private static String key(String a, String b, String c) {
        return a + "|" + b + "|" + c;
    }

    /** The user's flags on one item (isLike, isRead, isNoticeOn ...), created on first use. */
    JsonObject rel(String userId, String bizType, String bizId) {
        return rels.computeIfAbsent(key(userId, bizType, bizId), k -> new JsonObject());
    }

    JsonObject relOrEmpty(JsonObject user, String bizType, String bizId) {
        if (user == null) {
            return new JsonObject();
        }
        JsonObject r = rels.get(key(s(user, "id"), bizType, bizId));
        return r == null ? new JsonObject() : r;
    }

    /** Sets a flag and its time field (isLike -> likeTime). */
    void flag(String userId, String bizType, String bizId, String flag, boolean on) {
        JsonObject r = rel(userId, bizType, bizId);
        r.addProperty(flag, on);
        String timeKey = flag.startsWith("is") ? flag.substring(2, 3).toLowerCase() + flag.substring(3) + "Time" : flag + "Time";
        if (on) {
            r.addProperty(timeKey, now());
        }
    }

    int countFlag(String bizType, String bizId, String flag) {
        int n = 0;
        String suffix = "|" + bizType + "|" + bizId;
        for (Map.Entry<String, JsonObject> e : rels.entrySet()) {
            if (e.getKey().endsWith(suffix) && b(e.getValue(), flag)) {
                n++;
            }
        }
        return n;
    }

    /** Ids of items of one type on which the user has the flag set. */
    List<String> flagged(String userId, String bizType, String flag) {
        List<String> out = new ArrayList<>();
        String prefix = userId + "|" + bizType + "|";
        for (Map.Entry<String, JsonObject> e : rels.entrySet()) {
            if (e.getKey().startsWith(prefix) && b(e.getValue(), flag)) {
                out.add(e.getKey().substring(prefix.length()));
            }
        }
        return out;
    }

    /** Users that have the flag on one item. */
    List<String> usersFlagged(String bizType, String bizId, String flag) {
        List<String> out = new ArrayList<>();
        String suffix = "|" + bizType + "|" + bizId;
        for (Map.Entry<String, JsonObject> e : rels.entrySet()) {
            if (e.getKey().endsWith(suffix) && b(e.getValue(), flag)) {
                out.add(e.getKey().substring(0, e.getKey().indexOf('|')));
            }
        }
        return out;
    }

    int counter(String bizType, String bizId, String field) {
        return counters.getOrDefault(key(bizType, bizId, field), 0);
    }

    void bump(String bizType, String bizId, String field) {
        counters.merge(key(bizType, bizId, field), 1, Integer::sum);
    }

    // ---- media and files ----

    String mediaUrl(String file) {
        return baseUrl + "/media/" + file;
    }

    /** Stores an uploaded file as a media record attached to bizId. */
    JsonObject addUpload(String userId, String bizId, String type, String extraJson, StubServer.Upload up) {
        String id = newId();
        String name = up.fileName() == null || up.fileName().isBlank() ? "file" : up.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        String file = "u/" + id + "/" + name;
        uploads.put(file, up.bytes());
        JsonObject m = obj("id", id, "userId", userId, "bizId", bizId, "type", type == null ? guessType(up.contentType()) : type,
                "originalname", up.fileName(), "mimetype", up.contentType(), "size", up.bytes().length, "file", file);
        if (extraJson != null) {
            try {
                m.add("extraJSON", JsonParser.parseString(extraJson));
            } catch (RuntimeException e) {
                m.addProperty("extraJSON", extraJson);
            }
        }
        return insert("media", m);
    }

    private static String guessType(String mime) {
        if (mime == null) {
            return "file";
        }
        return mime.startsWith("image") ? "image" : mime.startsWith("audio") ? "audio" : mime.startsWith("video") ? "video" : "file";
    }

    /** The bytes served at /media/{file}: an upload, or small content generated for a seeded file name. */
    byte[] file(String file) {
        byte[] up = uploads.get(file);
        if (up != null) {
            return up;
        }
        boolean seeded = false;
        for (JsonObject m : table("media")) {
            seeded |= file.equals(s(m, "file"));
        }
        if (!seeded) {
            return null;
        }
        String ext = file.contains(".") ? file.substring(file.lastIndexOf('.') + 1).toLowerCase() : "";
        return switch (ext) {
            case "png", "jpg", "jpeg" -> png(file);
            case "mp4" -> new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
            case "m4a", "mp3" -> new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0, 'M', '4', 'A', ' ', 'i', 's', 'o', 'm'};
            case "pdf" -> ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
            case "doc", "rtf" -> rtf("Stand-in document " + file);
            default -> ("Stand-in file " + file + "\n").getBytes(StandardCharsets.UTF_8);
        };
    }

    static String mimeOf(String file) {
        String f = file.toLowerCase();
        if (f.endsWith(".png")) {
            return "image/png";
        }
        if (f.endsWith(".jpg") || f.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (f.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (f.endsWith(".m4a")) {
            return "audio/mp4";
        }
        if (f.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (f.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (f.endsWith(".doc") || f.endsWith(".rtf")) {
            return "application/msword";
        }
        return "text/plain; charset=utf-8";
    }

    /** A small placeholder PNG whose colour depends on the name. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillRect(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A Word-readable RTF document; non-ASCII characters are written as \\uN escapes. */
    static byte[] rtf(String text) {
        StringBuilder sb = new StringBuilder("{\\rtf1\\ansi\\deff0 ");
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                sb.append("\\par\n");
            } else if (c == '\\' || c == '{' || c == '}') {
                sb.append('\\').append(c);
            } else if (c > 127) {
                sb.append("\\u").append((int) (short) c).append('?');
            } else {
                sb.append(c);
            }
        }
        return sb.append("}").toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---- orders (also used by the test-only API) ----

    boolean markOrderPaid(String orderId) {
        JsonObject o = find("courseOrders", orderId);
        if (o == null) {
            o = find("eventOrders", orderId);
        }
        if (o == null || !"new".equals(s(o, "status"))) {
            return false;
        }
        o.addProperty("status", "paid");
        o.addProperty("payTime", now());
        o.add("payPrice", o.get("orderPrice"));
        if (!o.has("payType") || o.get("payType").isJsonNull()) {
            o.addProperty("payType", "wxpay");
        }
        o.addProperty("platformTradeOrderId", "T" + System.currentTimeMillis());
        if (o.has("dailyEventId")) {
            flag(s(o, "userId"), "dailyEvent", s(o, "dailyEventId"), "applied", true);
        }
        return true;
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** String or null. */
    static String sn(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? null : v;
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            o.add((String) kv[n], kv[n + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[n + 1]));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** Copies the fields that are missing: "s:" strings default "", "n:" numbers 0, "b:" booleans false, "l:" lists null. */
    static JsonObject defaults(JsonObject o, String spec) {
        for (String item : spec.split(",")) {
            String k = item.substring(2).trim();
            if (o.has(k) && !o.get(k).isJsonNull()) {
                continue;
            }
            switch (item.charAt(0)) {
                case 's' -> o.addProperty(k, "");
                case 'n' -> o.addProperty(k, 0);
                case 'b' -> o.addProperty(k, false);
                default -> o.add(k, com.google.gson.JsonNull.INSTANCE);
            }
        }
        return o;
    }

    /** Sorts by "field", "-field" or a comma list of them; numbers compare as numbers. */
    static void sort(List<JsonObject> items, String spec) {
        if (spec == null || spec.isBlank()) {
            return;
        }
        Comparator<JsonObject> cmp = null;
        for (String part : spec.split(",")) {
            String f = part.trim();
            if (f.isEmpty() || f.equals("-")) {
                continue;
            }
            boolean desc = f.startsWith("-");
            String field = desc ? f.substring(1) : f;
            Comparator<JsonObject> c = (x, y) -> compare(x.get(field), y.get(field));
            c = desc ? c.reversed() : c;
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        if (cmp != null) {
            items.sort(cmp);
        }
    }

    private static int compare(JsonElement x, JsonElement y) {
        boolean nx = x == null || x.isJsonNull() || (x.isJsonPrimitive() && x.getAsString().isEmpty());
        boolean ny = y == null || y.isJsonNull() || (y.isJsonPrimitive() && y.getAsString().isEmpty());
        if (nx || ny) {
            return nx == ny ? 0 : nx ? -1 : 1;
        }
        if (!x.isJsonPrimitive() || !y.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive a = x.getAsJsonPrimitive();
        JsonPrimitive b = y.getAsJsonPrimitive();
        if (a.isNumber() && b.isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        if (a.isBoolean() && b.isBoolean()) {
            return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    /** Cuts one page; without pageSize the whole list is one page. */
    static StubServer.Page page(StubServer.Req r, List<JsonObject> items) {
        int size = r.qInt("pageSize", 0);
        int number = Math.max(1, r.qInt("pageNumber", 1));
        if (size <= 0) {
            return new StubServer.Page(items, 1, items.size(), items.size());
        }
        int from = Math.min(items.size(), (number - 1) * size);
        int to = Math.min(items.size(), from + size);
        return new StubServer.Page(new ArrayList<>(items.subList(from, to)), number, size, items.size());
    }

    /** Drops the fields listed after "-" in a fields parameter such as "-,answer,article". */
    static void dropFields(List<JsonObject> items, String fields) {
        if (fields == null) {
            return;
        }
        String f = fields.replace("%2C", ",").replace("%2c", ",");
        if (!f.startsWith("-")) {
            return;
        }
        for (String k : f.substring(1).split(",")) {
            if (!k.isBlank()) {
                items.forEach(o -> o.remove(k.trim()));
            }
        }
    }
}
