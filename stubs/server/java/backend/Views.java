// Stand-in backend for the app's tests, not the real service: turns stored records into the JSON
// the app parses (every field its Kotlin/Moshi and Java/Gson beans read).
// Start: java -cp gson-2.8.9.jar:<classes> backend.StubServer [port]   (default port 8080; build <classes> with
//        javac -cp gson-2.8.9.jar -d <classes> $(find stubs/server/java -name '*.java'))
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.defaults;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.sn;
import static backend.Store.strings;

/** Renders records for one viewer (me may be null): per-user flags and counts are derived from the store. */
final class Views {

    static final Set<String> PAID = Set.of("paid", "refundRequested", "refundRefused");
    static final long PAY_WINDOW_SECONDS = 30 * 60;

    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    static String uid(JsonObject me) {
        return me == null ? null : s(me, "id");
    }

    // ---- users and media ----

    JsonObject user(JsonObject u) {
        String avatar = avatarUrl(u);
        String name = sn(u, "preferredName") != null ? s(u, "preferredName") : s(u, "name");
        JsonElement wx = u.has("wx") ? u.get("wx") : JsonNull.INSTANCE;
        JsonObject o = obj("seq", i(u, "seq"), "id", s(u, "id"), "username", s(u, "username"), "name", name, "userName", name,
                "mobile", s(u, "mobile"), "type", sn(u, "type") == null ? "user" : s(u, "type"), "iapPoints", d(u, "iapPoints"),
                "isDisabled", b(u, "isDisabled"), "isCanceled", b(u, "isCanceled"), "lastClientIP", "127.0.0.1",
                "lastJWTId", s(u, "lastJWTId"), "lastActiveTime", s(u, "lastActiveTime"), "createTime", s(u, "createTime"),
                "updateTime", s(u, "updateTime"), "avatarUrl", avatar, "preferredName", s(u, "preferredName"),
                "preferredAvatarUrl", mediaUrlOf(sn(u, "preferredAvatar")));
        o.add("extraJSON", obj("avatarUrl", avatar, "wx", wx));
        return o;
    }

    String avatarUrl(JsonObject u) {
        if (u == null) {
            return "";
        }
        if (sn(u, "preferredAvatar") != null) {
            return mediaUrlOf(s(u, "preferredAvatar"));
        }
        if (sn(u, "externalAvatarUrl") != null) {
            return s(u, "externalAvatarUrl");
        }
        if (sn(u, "avatar") != null) {
            return mediaUrlOf(s(u, "avatar"));
        }
        return u.has("wx") && u.get("wx").isJsonObject() ? s(u.getAsJsonObject("wx"), "headimgurl") : "";
    }

    String mediaUrlOf(String mediaId) {
        JsonObject m = store.find("media", mediaId);
        return m == null ? "" : s(media(m), "publicURL");
    }

    /** Adds {prefix}Id, Username, Type, Name, AvatarUrl (and isUserDisabled for "user"). */
    void userFields(JsonObject out, String prefix, String userId) {
        JsonObject u = store.find("users", userId);
        String name = u == null ? "" : sn(u, "preferredName") != null ? s(u, "preferredName") : s(u, "name");
        out.addProperty(prefix + "Id", userId);
        out.addProperty(prefix + "Username", s(u, "username"));
        out.addProperty(prefix + "Type", u == null ? "" : sn(u, "type") == null ? "user" : s(u, "type"));
        out.addProperty(prefix + "Name", name);
        out.addProperty(prefix + "AvatarUrl", avatarUrl(u));
        if (prefix.equals("user")) {
            out.addProperty("isUserDisabled", b(u, "isDisabled"));
            out.addProperty("userPreferredName", s(u, "preferredName"));
            out.addProperty("userPreferredAvatarUrl", mediaUrlOf(sn(u, "preferredAvatar")));
        }
    }

    JsonObject media(JsonObject m) {
        String file = s(m, "file");
        if (!m.has("size") && !file.isEmpty()) {
            byte[] bytes = store.file(file);
            m.addProperty("size", bytes == null ? 0 : bytes.length);
        }
        String url = sn(m, "url") != null ? s(m, "url") : store.mediaUrl(file);
        String name = sn(m, "originalname") != null ? s(m, "originalname") : file.substring(file.lastIndexOf('/') + 1);
        JsonObject o = obj("seq", i(m, "seq"), "id", s(m, "id"), "userId", s(m, "userId"), "type", s(m, "type"),
                "originalname", name, "mimetype", sn(m, "mimetype") != null ? s(m, "mimetype") : Store.mimeOf(file),
                "size", (long) d(m, "size"), "ossFullPath", file, "publicURL", url, "title", sn(m, "title") != null ? s(m, "title") : name,
                "duration", i(m, "duration"), "bizId", s(m, "bizId"));
        o.add("extraJSON", m.has("extraJSON") ? m.get("extraJSON") : obj("title", o.get("title"), "duration", i(m, "duration")));
        return o;
    }

    /** The record's seeded media ids plus files uploaded with its id as bizId. */
    JsonArray mediaOf(JsonObject owner) {
        JsonArray out = new JsonArray();
        for (String id : strings(owner, "media")) {
            JsonObject m = store.find("media", id);
            if (m != null) {
                out.add(media(m));
            }
        }
        String ownerId = s(owner, "id");
        if (!ownerId.isEmpty()) {
            for (JsonObject m : store.where("media", x -> ownerId.equals(s(x, "bizId")))) {
                out.add(media(m));
            }
        }
        return out;
    }

    JsonObject teacher(JsonObject t) {
        JsonArray media = mediaOf(t);
        return obj("seq", i(t, "seq"), "id", s(t, "id"), "name", s(t, "name"), "sex", s(t, "sex"), "desc", s(t, "desc"),
                "isCheck", false, "userAvatarUrl", media.size() > 0 ? s(media.get(0).getAsJsonObject(), "publicURL") : "", "media", media);
    }

    // ---- courses ----

    JsonObject course(JsonObject c, JsonObject me) {
        String id = s(c, "id");
        JsonObject o = c.deepCopy();
        for (String k : new String[]{"sections", "tasks", "protocols", "balancePlans", "teacherIds", "payPlans", "year"}) {
            o.remove(k);
        }
        JsonArray teachers = new JsonArray();
        for (String tid : strings(c, "teacherIds")) {
            JsonObject t = store.find("teachers", tid);
            if (t != null) {
                teachers.add(teacher(t));
            }
        }
        o.add("teachers", teachers);
        o.add("teacher", teachers.size() > 0 ? teachers.get(0) : JsonNull.INSTANCE);
        o.addProperty("teacherId", teachers.size() > 0 ? s(teachers.get(0).getAsJsonObject(), "id") : "");
        JsonArray sections = new JsonArray();
        if (c.has("sections")) {
            c.getAsJsonArray("sections").forEach(x -> sections.add(section(x.getAsJsonObject(), id)));
        }
        o.add("courseSections", sections);
        o.addProperty("sectionCount", sections.size());
        JsonArray tasks = new JsonArray();
        if (c.has("tasks")) {
            for (JsonElement x : c.getAsJsonArray("tasks")) {
                JsonObject t = x.getAsJsonObject();
                tasks.add(defaults(obj("id", s(t, "id"), "title", s(t, "title"), "startTime", s(t, "startTime"), "endTime", s(t, "endTime"),
                        "liveTime", s(t, "liveTime"), "media", mediaOf(t)), "s:id"));
            }
        }
        o.add("courseTasks", tasks);
        JsonArray protocols = new JsonArray();
        double max = d(c, "priceNow");
        double min = d(c, "priceNow");
        if (c.has("protocols")) {
            for (JsonElement x : c.getAsJsonArray("protocols")) {
                JsonObject p = x.getAsJsonObject();
                protocols.add(obj("id", s(p, "id"), "courseId", id, "type", s(p, "type"), "name", s(p, "name"),
                        "price", d(p, "price"), "returnPrice", d(p, "returnPrice"), "check", false));
                max = protocols.size() == 1 ? d(p, "price") : Math.max(max, d(p, "price"));
                min = protocols.size() == 1 ? d(p, "price") : Math.min(min, d(p, "price"));
            }
        }
        o.add("courseProtocols", protocols);
        o.addProperty("priceMax", max);
        o.addProperty("priceMin", min);
        o.add("payPlansJSON", c.has("payPlans") ? c.get("payPlans") : JsonNull.INSTANCE);
        o.add("media", mediaOf(c));
        o.addProperty("depositPrice", s(c, "depositPrice").isEmpty() ? "0" : s(c, "depositPrice"));
        JsonObject topic = store.find("courseTopics", sn(c, "courseTopicId"));
        o.addProperty("courseTopicName", s(topic, "name"));

        JsonObject rel = store.relOrEmpty(me, "course", id);
        o.addProperty("isLike", b(rel, "isLike"));
        o.addProperty("likeTime", s(rel, "likeTime"));
        o.addProperty("isView", b(rel, "isView"));
        o.addProperty("isNoticeOn", b(rel, "isNoticeOn"));
        o.addProperty("hasSigned", b(rel, "hasSigned"));
        o.addProperty("likeCount", i(c, "likeCount") + store.countFlag("course", id, "isLike"));
        o.addProperty("viewCount", i(c, "viewCount") + store.counter("course", id, "viewCount"));
        o.addProperty("shareCount", i(c, "shareCount") + store.counter("course", id, "shareCount"));
        o.addProperty("noticeCount", i(c, "noticeCount") + store.countFlag("course", id, "isNoticeOn"));
        o.addProperty("commentCount", store.where("comments", x -> "course".equals(s(x, "kind")) && id.equals(s(x, "bizId"))).size());

        List<JsonObject> orders = store.where("courseOrders", x -> id.equals(s(x, "courseId")) && sn(x, "subOrderType") == null);
        int orderCount = 0;
        int paidCount = 0;
        int defender = 0;
        int turnaround = 0;
        for (JsonObject x : orders) {
            orderCount += "canceled".equals(s(x, "status")) ? 0 : 1;
            if (PAID.contains(s(x, "status"))) {
                paidCount++;
                String ptype = protocolType(c, s(x, "courseProtocolId"));
                defender += "protocolDefender".equals(ptype) ? 1 : 0;
                turnaround += "protocolTurnaround".equals(ptype) ? 1 : 0;
            }
        }
        o.addProperty("orderCount", i(c, "orderCount") + orderCount);
        o.addProperty("paidCount", i(c, "paidCount") + paidCount);
        o.addProperty("defenderPaidCount", defender);
        o.addProperty("turnaroundPaidCount", turnaround);
        JsonObject mine = myCourseOrder(id, me);
        boolean paid = mine != null && PAID.contains(s(mine, "status"));
        o.addProperty("isPaid", paid);
        o.addProperty("payTime", paid ? s(mine, "payTime") : "");
        o.addProperty("isRefundRequested", mine != null && "refundRequested".equals(s(mine, "status")));
        o.addProperty("payStage", paid ? payStage(mine) : "");
        o.addProperty("rankingSituation", mine == null ? s(c, "rankingSituation") : s(mine, "rankingSituation"));
        JsonObject info = me == null ? null : store.where("courseUserInfos",
                x -> id.equals(s(x, "courseId")) && uid(me).equals(s(x, "userId"))).stream().findFirst().orElse(null);
        o.addProperty("courseUserInfoStatus", info == null ? "notSubmitted" : s(info, "status"));
        o.addProperty("needUpdateTime", false);
        return defaults(o, "n:seq,s:type,s:primaryType,s:module,s:title,s:desc,n:price,n:priceNow,n:seatCount,l:applyTime,"
                + "s:checkInTime,s:checkInEndTime,s:openTime,b:isPublished,s:publishTime,s:createTime,s:updateTime,s:applyStatus,"
                + "s:regionName,s:courseTopicId,b:isPinned,s:taskDesc,s:highlights,s:obtain,s:instructions,s:copyright,s:applyEndTime,"
                + "b:hasSeatLimit,n:defenderSeatCount,n:turnaroundSeatCount,s:classStartTime,s:classEndTime,s:location,"
                + "n:extraLodgingPrice");
    }

    private static String protocolType(JsonObject course, String protocolId) {
        if (protocolId != null && course.has("protocols")) {
            for (JsonElement x : course.getAsJsonArray("protocols")) {
                if (protocolId.equals(s(x.getAsJsonObject(), "id"))) {
                    return s(x.getAsJsonObject(), "type");
                }
            }
        }
        return "";
    }

    /** The viewer's latest primary (not sub-) order for a course, paid ones first. */
    JsonObject myCourseOrder(String courseId, JsonObject me) {
        if (me == null) {
            return null;
        }
        JsonObject best = null;
        for (JsonObject x : store.table("courseOrders")) {
            if (courseId.equals(s(x, "courseId")) && uid(me).equals(s(x, "userId")) && sn(x, "subOrderType") == null
                    && !"canceled".equals(s(x, "status")) && !"refunded".equals(s(x, "status"))) {
                if (best == null || PAID.contains(s(x, "status")) || !PAID.contains(s(best, "status"))) {
                    best = x;
                }
            }
        }
        return best;
    }

    private String payStage(JsonObject primary) {
        if (!"deposit".equals(s(primary, "payPlan"))) {
            return "fullPaid";
        }
        boolean rest = !store.where("courseOrders", x -> s(primary, "id").equals(s(x, "primaryOrderId"))
                && "RemainingPaymentOnTheCheckInDay".equals(s(x, "subOrderType")) && PAID.contains(s(x, "status"))).isEmpty();
        return rest ? "fullPaid" : "depositPaid";
    }

    JsonObject section(JsonObject sec, String courseId) {
        return obj("id", s(sec, "id"), "courseId", courseId, "title", s(sec, "title"), "isFree", b(sec, "isFree"), "desc", s(sec, "desc"),
                "duration", (long) d(sec, "duration"), "viewCount", i(sec, "viewCount") + store.counter("courseSection", s(sec, "id"), "viewCount"),
                "isSelect", false, "media", mediaOf(sec));
    }

    // ---- daily events and writing events ----

    Instant eventStart(JsonObject e) {
        Instant t = Store.time(s(e, "startTime"));
        return t == null ? store.started : t;
    }

    Instant eventEnd(JsonObject e) {
        Instant t = Store.time(s(e, "endTime"));
        return t != null ? t : eventStart(e).plus(Math.max(1, i(e, "durationDays")), ChronoUnit.DAYS);
    }

    static String taskTable(String kind) {
        return kind + "Tasks";
    }

    static String workKind(String kind) {
        return kind + "Work";
    }

    List<JsonObject> tasksOf(String kind, String eventId) {
        List<JsonObject> out = store.where(taskTable(kind), x -> eventId.equals(s(x, kind + "Id")));
        out.sort((a, c) -> Integer.compare(i(a, "dayN"), i(c, "dayN")));
        return out;
    }

    LocalDate taskDate(JsonObject task, JsonObject event) {
        return Store.localDate(eventStart(event)).plusDays(Math.max(0, i(task, "dayN") - 1));
    }

    List<JsonObject> worksOf(String kind, String field, String value) {
        return store.where("works", x -> workKind(kind).equals(s(x, "kind")) && value.equals(s(x, field)));
    }

    String eventStatus(JsonObject e) {
        if (sn(e, "status") != null) {
            return s(e, "status");
        }
        Instant now = Instant.now();
        return now.isBefore(eventStart(e)) ? "applying" : now.isBefore(eventEnd(e)) ? "opened" : "ended";
    }

    JsonObject event(JsonObject e, JsonObject me, String kind) {
        String id = s(e, "id");
        JsonObject o = e.deepCopy();
        o.addProperty("startTime", Store.iso(eventStart(e)));
        o.addProperty("endTime", Store.iso(eventEnd(e)));
        o.addProperty("status", eventStatus(e));
        JsonObject rel = store.relOrEmpty(me, kind, id);
        boolean applied = b(rel, "applied");
        o.addProperty("userStatus", b(rel, "rejected") ? "rejected" : applied ? "applied" : "notApplied");
        o.addProperty("myApplied", applied);
        o.addProperty("myAllApplied", applied);
        o.addProperty("isLike", b(rel, "isLike"));
        o.addProperty("likeTime", s(rel, "likeTime"));
        o.addProperty("isView", b(rel, "isView"));
        o.addProperty("viewTime", s(rel, "viewTime"));
        o.addProperty("isNoticeOn", b(rel, "isNoticeOn"));
        o.addProperty("likeCount", i(e, "likeCount") + store.countFlag(kind, id, "isLike"));
        o.addProperty("viewCount", i(e, "viewCount") + store.counter(kind, id, "viewCount"));
        o.addProperty("shareCount", i(e, "shareCount") + store.counter(kind, id, "shareCount"));
        o.addProperty("noticeCount", store.countFlag(kind, id, "isNoticeOn"));
        o.addProperty("commentCount", store.where("comments", x -> kind.equals(s(x, "kind")) && id.equals(s(x, "bizId"))).size());
        List<String> users = store.usersFlagged(kind, id, "applied");
        o.addProperty("userCount", users.size());
        o.addProperty("rejectedUserCount", store.usersFlagged(kind, id, "rejected").size());
        List<JsonObject> works = worksOf(kind, kind + "Id", id);
        o.addProperty("workCount", works.size());
        o.addProperty("myWorkCount", me == null ? 0 : (int) works.stream().filter(w -> uid(me).equals(s(w, "userId"))).count());
        LocalDate today = Store.today();
        LocalDate startDay = Store.localDate(eventStart(e));
        long ended = ChronoUnit.DAYS.between(startDay, today) + (Instant.now().isBefore(eventStart(e)) ? 0 : 1);
        o.addProperty("endedDays", (int) Math.max(0, Math.min(i(e, "durationDays"), ended)));
        JsonArray submits = new JsonArray();
        int absent = 0;
        for (JsonObject t : tasksOf(kind, id)) {
            LocalDate date = taskDate(t, e);
            if (date.isAfter(today)) {
                continue;
            }
            JsonObject myWork = me == null ? null : works.stream()
                    .filter(w -> s(t, "id").equals(s(w, kind + "TaskId")) && uid(me).equals(s(w, "userId"))).findFirst().orElse(null);
            submits.add(obj("date", date.toString(), "isSubmitted", myWork != null, "dailyEventId", id, "dailyEventTaskId", s(t, "id"),
                    "dailyEventWorkId", myWork == null ? "" : s(myWork, "id")));
            absent += applied && myWork == null && date.isBefore(today) ? 1 : 0;
        }
        o.add("myWorkSubmitInfo", submits);
        o.addProperty("myAbsenceCount", absent);
        List<JsonObject> orders = store.where("eventOrders", x -> id.equals(s(x, "dailyEventId")));
        o.addProperty("orderCount", (int) orders.stream().filter(x -> !"canceled".equals(s(x, "status"))).count());
        o.addProperty("paidCount", (int) orders.stream().filter(x -> PAID.contains(s(x, "status"))).count());
        JsonObject mine = me == null ? null : orders.stream().filter(x -> uid(me).equals(s(x, "userId"))
                && !"canceled".equals(s(x, "status"))).reduce((a, c) -> c).orElse(null);
        o.addProperty("isPaid", mine != null && PAID.contains(s(mine, "status")));
        o.addProperty("isRefundRequested", mine != null && "refundRequested".equals(s(mine, "status")));
        o.add("media", mediaOf(e));
        return defaults(o, "n:seq,s:category,s:module,s:type,s:title,s:content,s:requirement,n:durationDays,n:price,n:priceNow,"
                + "n:seatCount,n:allowedAbsenceCount,l:applyTime,s:dailyNoticeHHmm,b:isPublished,s:publishTime,s:createTime,"
                + "s:updateTime,s:liveTime,s:liveURL");
    }

    JsonObject task(JsonObject t, JsonObject e, JsonObject me, String kind) {
        String id = s(t, "id");
        LocalDate date = taskDate(t, e);
        List<JsonObject> works = worksOf(kind, kind + "TaskId", id);
        JsonObject mine = me == null ? null : works.stream().filter(w -> uid(me).equals(s(w, "userId"))).findFirst().orElse(null);
        JsonObject o = obj("id", id, kind + "Id", s(e, "id"), "seq", i(t, "seq"), "dayN", i(t, "dayN"), "title", s(t, "title"),
                "content", s(t, "content"), "questionId", s(t, "questionId"), "date", date.toString(), "formattedYMD", date.toString(),
                "workCount", works.size(), "isWorkSubmitted", mine != null, "myWorkId", mine == null ? "" : s(mine, "id"),
                "media", mediaOf(t));
        o.add("workChartData", chart(e, kind, date, works));
        return o;
    }

    /** Daily counts from the event's first day up to the task's day (and category counts for writing tasks). */
    private JsonObject chart(JsonObject e, String kind, LocalDate upTo, List<JsonObject> taskWorks) {
        JsonArray dates = new JsonArray();
        JsonArray present = new JsonArray();
        JsonArray full = new JsonArray();
        JsonArray count = new JsonArray();
        List<JsonObject> tasks = tasksOf(kind, s(e, "id"));
        List<JsonObject> all = worksOf(kind, kind + "Id", s(e, "id"));
        Set<String> fullUsers = null;
        LocalDate last = upTo.isAfter(Store.today()) ? Store.today() : upTo;
        for (LocalDate day = Store.localDate(eventStart(e)); !day.isAfter(last); day = day.plusDays(1)) {
            Set<String> taskIds = new HashSet<>();
            for (JsonObject t : tasks) {
                if (taskDate(t, e).equals(day)) {
                    taskIds.add(s(t, "id"));
                }
            }
            Set<String> users = new LinkedHashSet<>();
            int n = 0;
            for (JsonObject w : all) {
                if (taskIds.contains(s(w, kind + "TaskId"))) {
                    users.add(s(w, "userId"));
                    n++;
                }
            }
            if (fullUsers == null) {
                fullUsers = new HashSet<>(users);
            } else {
                fullUsers.retainAll(users);
            }
            dates.add(day.toString());
            present.add(users.size());
            full.add(fullUsers.size());
            count.add(n);
        }
        JsonObject o = obj("date", dates, "presentCount", present, "fullAttendanceCount", full, "workCount", count);
        for (int c = 1; c <= 5; c++) {
            String cat = "category" + c;
            o.addProperty(cat, (int) taskWorks.stream().filter(w -> cat.equals(s(w, "articleCategory"))).count());
        }
        return o;
    }

    JsonObject work(JsonObject w, JsonObject me) {
        String id = s(w, "id");
        String kind = s(w, "kind");
        String eventKind = kind.replace("Work", "");
        JsonObject event = store.find(eventKind + "s", s(w, eventKind + "Id"));
        JsonObject task = store.find(taskTable(eventKind), s(w, eventKind + "TaskId"));
        JsonObject rel = store.relOrEmpty(me, kind, id);
        JsonObject o = obj("seq", i(w, "seq"), "id", id, "bizType", kind, eventKind + "Id", s(w, eventKind + "Id"),
                eventKind + "TaskId", s(w, eventKind + "TaskId"), "content", s(w, "content"), "createTime", s(w, "createTime"),
                "updateTime", s(w, "updateTime"), "date", task == null || event == null ? "" : taskDate(task, event).toString(),
                "likeCount", i(w, "likeCount") + store.countFlag(kind, id, "isLike"), "isLike", b(rel, "isLike"),
                "viewCount", store.counter(kind, id, "viewCount"),
                "commentCount", store.where("comments", x -> kind.equals(s(x, "kind")) && id.equals(s(x, "bizId"))).size(),
                "isPinned", b(w, "isPinned"), "pinTime", s(w, "pinTime"), "articleCategory", s(w, "articleCategory"),
                "action", 0, "media", mediaOf(w));
        userFields(o, "user", s(w, "userId"));
        return o;
    }

    // ---- lives, articles, questions ----

    JsonObject live(JsonObject l, JsonObject me) {
        Instant start = Store.time(s(l, "startTime"));
        Instant end = Store.time(s(l, "endTime"));
        Instant now = Instant.now();
        String status = start == null || end == null || now.isBefore(start) ? "not_start" : now.isAfter(end) ? "end" : "ing";
        JsonObject t = store.find("teachers", sn(l, "teacherId"));
        JsonArray teachers = new JsonArray();
        if (t != null) {
            teachers.add(teacher(t));
        }
        JsonObject rel = store.relOrEmpty(me, "live", s(l, "id"));
        return obj("seq", String.valueOf(i(l, "seq")), "id", s(l, "id"), "title", s(l, "title"), "subTitle", s(l, "subTitle"),
                "type", s(l, "type"), "url", s(l, "url"), "startTime", sn(l, "startTime"), "endTime", sn(l, "endTime"),
                "teacherId", s(l, "teacherId"), "isPublished", !l.has("isPublished") || b(l, "isPublished"),
                "publishTime", s(l, "publishTime"), "createTime", s(l, "createTime"), "updateTime", s(l, "updateTime"),
                "noticeCount", store.countFlag("live", s(l, "id"), "isNoticeOn"), "isNoticeOn", b(rel, "isNoticeOn"),
                "status", status, "startTimeText", null, "media", mediaOf(l), "teacher", t == null ? null : teachers.get(0),
                "teachers", teachers);
    }

    JsonObject replay(JsonObject r) {
        return obj("seq", i(r, "seq"), "id", s(r, "id"), "title", s(r, "title"), "subTitle", s(r, "subTitle"), "type", s(r, "type"),
                "url", s(r, "url"), "isPublished", !r.has("isPublished") || b(r, "isPublished"), "publishTime", sn(r, "publishTime"),
                "createTime", sn(r, "createTime"), "updateTime", sn(r, "updateTime"), "media", mediaOf(r));
    }

    JsonObject article(JsonObject n, JsonObject me) {
        String id = s(n, "id");
        JsonObject o = n.deepCopy();
        JsonObject rel = store.relOrEmpty(me, "hotspotNews", id);
        o.addProperty("isLike", b(rel, "isLike"));
        o.addProperty("like", b(rel, "isLike"));
        o.addProperty("likeCount", i(n, "likeCount") + store.countFlag("hotspotNews", id, "isLike"));
        o.addProperty("openCount", i(n, "openCount") + store.counter("hotspotNews", id, "openCount"));
        o.addProperty("shareCount", i(n, "shareCount") + store.counter("hotspotNews", id, "shareCount"));
        o.addProperty("commentCount", store.where("comments", x -> "hotspotNews".equals(s(x, "kind")) && id.equals(s(x, "bizId"))).size());
        o.add("media", mediaOf(n));
        return defaults(o, "n:seq,s:category,s:regionId,s:module,s:title,s:subTitle,s:content,s:mindmap,s:memory,s:publishTime,"
                + "s:createTime,s:updateTime,n:priority");
    }

    JsonObject paper(JsonObject p) {
        JsonObject region = store.find("regions", sn(p, "regionId"));
        return obj("id", s(p, "id"), "seq", i(p, "seq"), "title", s(p, "title"), "year", s(p, "year"), "regionId", s(p, "regionId"),
                "regionName", s(region, "name"), "paperTypeId", s(p, "paperTypeId"), "paperTypeName", s(p, "paperTypeName"),
                "module", s(p, "module"), "isPublished", !p.has("isPublished") || b(p, "isPublished"), "media", mediaOf(p));
    }

    JsonObject question(JsonObject q, JsonObject me) {
        String id = s(q, "id");
        JsonObject o = q.deepCopy();
        JsonObject paper = store.find("papers", sn(q, "paperId"));
        JsonArray papers = new JsonArray();
        if (paper != null) {
            JsonObject pv = paper(paper);
            pv.addProperty("questionSeq", i(q, "questionSeq"));
            papers.add(pv);
        }
        o.add("papers", papers);
        o.addProperty("paperYear", paper == null ? "" : s(paper, "year"));
        o.addProperty("paperRegionId", paper == null ? "" : s(paper, "regionId"));
        JsonObject type = store.find("questionTypes", sn(q, "questionTypeId"));
        o.addProperty("questionTypeName", s(type, "name"));
        o.addProperty("questionId", id);
        JsonObject rel = store.relOrEmpty(me, "question", id);
        for (String f : new String[]{"Read", "Like", "Finished", "Shared"}) {
            o.addProperty("is" + f, b(rel, "is" + f));
        }
        o.addProperty("readTime", s(rel, "readTime"));
        o.addProperty("likeTime", s(rel, "likeTime"));
        o.addProperty("finishTime", s(rel, "finishedTime"));
        o.addProperty("readCount", store.countFlag("question", id, "isRead"));
        o.addProperty("likeCount", store.countFlag("question", id, "isLike"));
        o.addProperty("finishCount", store.countFlag("question", id, "isFinished"));
        o.addProperty("openCount", store.counter("question", id, "openCount"));
        o.addProperty("viewCount", store.counter("question", id, "openCount"));
        o.addProperty("shareCount", store.counter("question", id, "shareCount"));
        o.addProperty("commentCount", store.where("comments", x -> "question".equals(s(x, "kind")) && id.equals(s(x, "bizId"))).size());
        JsonObject mark = me == null ? null : store.where("notes", x -> "mark".equals(s(x, "kind")) && id.equals(s(x, "bizId"))
                && uid(me).equals(s(x, "userId"))).stream().findFirst().orElse(null);
        o.add("mark", mark == null ? JsonNull.INSTANCE : note(mark));
        o.add("media", mediaOf(q));
        if (!o.has("tagsJSON")) {
            o.add("tagsJSON", new JsonArray());
        }
        return defaults(o, "n:seq,n:questionSeq,s:title,s:replaceTitle,s:article,s:answer,s:explanation,s:category,s:module,"
                + "s:questionTypeId,s:videoURL,n:priorityInCategory,b:isPublished,s:publishTime,s:newNoticeExpireTime,s:createTime,"
                + "s:updateTime,l:extraJSON");
    }

    JsonObject note(JsonObject n) {
        return obj("id", s(n, "id"), "userId", s(n, "userId"), "bizType", s(n, "bizType"), "bizId", s(n, "bizId"),
                "createTime", s(n, "createTime"), "updateTime", s(n, "updateTime"),
                "contentJSON", n.has("contentJSON") ? n.get("contentJSON") : new JsonArray());
    }

    // ---- comments, threads ----

    /** embed < 0: no topReplies; otherwise at most embed replies of a top-level comment (0 = all). */
    JsonObject comment(JsonObject c, JsonObject me, int embed) {
        String id = s(c, "id");
        String kind = s(c, "kind");
        JsonObject o = obj("seq", i(c, "seq"), "id", id, "bizType", kind, "bizId", s(c, "bizId"), "replyId", sn(c, "replyId"),
                "topReplyId", sn(c, "topReplyId"), "content", s(c, "content"), "isPinned", b(c, "isPinned"), "pinTime", s(c, "pinTime"),
                "createTime", s(c, "createTime"), "updateTime", s(c, "updateTime"), "clientIP", "127.0.0.1",
                "likeCount", store.countFlag("comment", id, "isLike"), "isLike", b(store.relOrEmpty(me, "comment", id), "isLike"),
                "replyCount", store.where("comments", x -> id.equals(s(x, "replyId"))).size(),
                "topReplyCount", store.where("comments", x -> id.equals(s(x, "topReplyId"))).size(),
                "sharpTagsJSON", null, "extraJSON", null);
        userFields(o, "user", s(c, "userId"));
        JsonObject replied = store.find("comments", sn(c, "replyId"));
        userFields(o, "replyUser", replied == null ? "" : s(replied, "userId"));
        if (replied == null) {
            o.addProperty("replyUserId", (String) null);
        }
        switch (kind) {
            case "question" -> {
                JsonObject q = store.find("questions", s(c, "bizId"));
                o.addProperty("questionId", s(c, "bizId"));
                o.addProperty("questionTitle", s(q, "title"));
                o.add("papers", q == null ? new JsonArray() : question(q, null).get("papers"));
            }
            case "hotspotNews" -> {
                o.addProperty("hotspotNewsId", s(c, "bizId"));
                o.addProperty("hotspotNewsTitle", s(store.find("news", s(c, "bizId")), "title"));
            }
            case "thread" -> {
                o.addProperty("threadId", s(c, "bizId"));
                o.addProperty("isThreadPost", false);
            }
            default -> {
            }
        }
        if (embed >= 0 && sn(c, "topReplyId") == null) {
            List<JsonObject> replies = store.where("comments", x -> id.equals(s(x, "topReplyId")));
            replies.sort((a, x) -> Integer.compare(i(a, "seq"), i(x, "seq")));
            JsonArray top = new JsonArray();
            for (JsonObject r : replies) {
                if (embed == 0 || top.size() < embed) {
                    top.add(comment(r, me, -1));
                }
            }
            o.add("topReplies", top);
        } else {
            o.add("topReplies", new JsonArray());
        }
        return o;
    }

    JsonObject thread(JsonObject t, JsonObject me) {
        String id = s(t, "id");
        JsonObject o = obj("seq", i(t, "seq"), "id", id, "title", s(t, "title"), "isPinned", b(t, "isPinned"), "pinTime", s(t, "pinTime"),
                "createTime", s(t, "createTime"), "updateTime", s(t, "updateTime"),
                "postCount", store.where("comments", x -> "thread".equals(s(x, "kind")) && id.equals(s(x, "bizId"))).size(),
                "likeCount", i(t, "likeCount") + store.countFlag("thread", id, "isLike"),
                "isLike", b(store.relOrEmpty(me, "thread", id), "isLike"),
                "sharpTagsJSON", t.has("sharpTagsJSON") ? t.get("sharpTagsJSON") : null, "courseSections", null, "media", mediaOf(t));
        userFields(o, "user", s(t, "userId"));
        return o;
    }

    /** A comment list: one thread's replies (topReplyId), one comment with all replies (id), or the comments of one item. */
    StubServer.Page comments(StubServer.Req r, String kind, String bizId) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        if (r.q("topReplyId") != null) {
            for (JsonObject c : store.where("comments", x -> r.q("topReplyId").equals(s(x, "topReplyId")))) {
                out.add(comment(c, me, -1));
            }
            Store.sort(out, r.q("sort") == null ? "seq" : r.q("sort"));
            return Store.page(r, out);
        }
        if (r.q("id") != null) {
            JsonObject c = store.find("comments", r.q("id"));
            if (c != null) {
                out.add(comment(c, me, 0));
            }
            return Store.page(r, out);
        }
        boolean topOnly = "_NULL".equals(r.q("replyId"));
        int embed = r.qTrue("extendTopReply") ? 3 : -1;
        for (JsonObject c : store.table("comments")) {
            if ((kind == null || kind.equals(s(c, "kind"))) && (bizId == null || bizId.equals(s(c, "bizId")))
                    && (r.q("userId") == null || r.q("userId").equals(s(c, "userId")))
                    && (r.q("module") == null || !"question".equals(s(c, "kind"))
                        || r.q("module").equals(s(store.find("questions", s(c, "bizId")), "module")))
                    && (!topOnly || sn(c, "replyId") == null)
                    && (topOnly || r.q("replyId") == null || r.q("replyId").equals(s(c, "replyId")))) {
                out.add(comment(c, me, embed));
            }
        }
        out.sort((a, c) -> Integer.compare(i(c, "seq"), i(a, "seq")));
        Store.sort(out, r.q("sort") == null ? "-seq" : r.q("sort").equals("-pinTime") ? "-isPinned,-pinTime" : r.q("sort"));
        return Store.page(r, out);
    }

    /** Adds a comment or a reply (a reply takes kind and item from the comment it answers) and tells the replied user. */
    JsonObject addComment(JsonObject me, String kind, String bizId, String content, String replyId) {
        if (content == null || content.isBlank()) {
            throw StubServer.fail("请输入评论内容");
        }
        String topReplyId = null;
        JsonObject parent = null;
        if (replyId != null) {
            parent = store.get("comments", replyId, "评论");
            kind = s(parent, "kind");
            bizId = s(parent, "bizId");
            topReplyId = sn(parent, "topReplyId") != null ? s(parent, "topReplyId") : s(parent, "id");
        }
        if (bizId == null) {
            throw StubServer.fail("缺少评论对象");
        }
        JsonObject c = store.insert("comments", obj("kind", kind, "bizId", bizId, "userId", uid(me), "content", content,
                "replyId", replyId, "topReplyId", topReplyId, "isPinned", false));
        if (parent != null && !uid(me).equals(s(parent, "userId"))) {
            String name = s(user(me), "name");
            store.insert("messages", obj("userId", s(parent, "userId"), "title", name + " 回复了你的评论", "content", content,
                    "type", kind, "bizId", bizId, "reason", "thread".equals(kind) ? "postReplied" : "commentReplied"));
        }
        return c;
    }

    /** Removes the viewer's own comment and the replies under it. */
    JsonObject deleteComment(JsonObject me, String id) {
        JsonObject c = store.get("comments", id, "评论");
        if (!uid(me).equals(s(c, "userId"))) {
            throw StubServer.fail("只能删除自己的评论");
        }
        store.table("comments").removeIf(x -> x == c || id.equals(s(x, "topReplyId")) || id.equals(s(x, "replyId")));
        return obj("id", id, "mediaIds", new JsonArray());
    }

    // ---- orders ----

    long countDown(JsonObject order) {
        if (!"new".equals(s(order, "status"))) {
            return 0;
        }
        Instant created = Store.time(s(order, "createTime"));
        long passed = created == null ? 0 : Duration.between(created, Instant.now()).getSeconds();
        return Math.max(0, PAY_WINDOW_SECONDS - passed);
    }

    /** New orders whose pay window has passed become canceled. */
    void expireOrders() {
        for (String table : new String[]{"courseOrders", "eventOrders"}) {
            for (JsonObject o : store.table(table)) {
                if ("new".equals(s(o, "status")) && countDown(o) == 0) {
                    o.addProperty("status", "canceled");
                    o.addProperty("cancelTime", store.now());
                }
            }
        }
    }

    private static final String ORDER_FIELDS = "s:payType,s:payPlan,s:payTime,s:cancelTime,s:refundRequestTime,s:refundRequestReason,"
            + "s:refundTime,s:refundRefuseTime,s:refundRefuseReason,s:platformTradeOrderId";

    JsonObject courseOrder(JsonObject order, JsonObject me) {
        JsonObject o = defaults(order.deepCopy(), ORDER_FIELDS);
        JsonObject c = store.find("courses", s(order, "courseId"));
        o.add("course", c == null ? JsonNull.INSTANCE : course(c, me));
        o.addProperty("countDownForPay", countDown(order));
        o.addProperty("isPaid", PAID.contains(s(order, "status")));
        if (!o.has("payPrice")) {
            o.addProperty("payPrice", 0);
        }
        JsonArray subs = new JsonArray();
        for (JsonObject x : store.where("courseOrders", x -> s(order, "id").equals(s(x, "primaryOrderId")))) {
            subs.add(subOrder(x));
        }
        o.add("subOrders", subs);
        return o;
    }

    /** CourseSubOrder: every field is a string. */
    JsonObject subOrder(JsonObject x) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "courseId", "userId", "orderPrice", "payPrice", "payPlan", "payType", "payTime", "setPaidReason",
                "cancelTime", "refundRequestTime", "refundRequestReason", "refundTime", "refundRefuseTime", "refundRefuseReason", "status",
                "rankingSituation", "positionTitle", "lodgingConditions", "courseProtocolId", "platformTradeOrderId", "accommodationDays",
                "subOrderType", "primaryOrderId", "createTime"}) {
            o.addProperty(k, s(x, k));
        }
        return o;
    }

    JsonObject eventOrder(JsonObject order, JsonObject me) {
        JsonObject o = defaults(order.deepCopy(), ORDER_FIELDS);
        JsonObject e = store.find("dailyEvents", s(order, "dailyEventId"));
        o.add("dailyEvent", e == null ? JsonNull.INSTANCE : event(e, me, "dailyEvent"));
        o.addProperty("countDownForPay", countDown(order));
        o.addProperty("isPaid", PAID.contains(s(order, "status")));
        if (!o.has("payPrice")) {
            o.addProperty("payPrice", 0);
        }
        return o;
    }
}
