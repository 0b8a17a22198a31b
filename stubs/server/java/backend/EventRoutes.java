// Stand-in backend for the app's tests, not the real service: daily clock-in events, writing
// events, their tasks and works, and the talk threads and posts.
// Start: java -cp gson-2.8.9.jar:<classes> backend.StubServer [port]   (default port 8080; build <classes> with
//        javac -cp gson-2.8.9.jar -d <classes> $(find stubs/server/java -name '*.java'))
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.StubServer.fail;
import static backend.Store.b;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;

/** Routes of api.md "Clock-in (daily events) and writing events" and "Talk / community threads". */
final class EventRoutes {

    private static final Pattern TAG = Pattern.compile("#([^#\\s]{1,20})#?");

    private final Store store;
    private final Views views;

    EventRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(StubServer s) {
        for (String kind : new String[]{"dailyEvent", "writingEvent"}) {
            String path = kind.equals("dailyEvent") ? "/api/daily-event" : "/api/writing-event";
            s.on("GET", path + "s", r -> events(r, kind));
            s.on("GET", path + "s/{}", r -> views.event(event(kind, r.p(0)), r.user(), kind));
            s.on("POST", path + "s/{}/apply", r -> apply(r, kind));
            s.on("POST", path + "s/{}/cancel-apply", r -> cancelApply(r, kind));
            s.on("POST", path + "s/{}/notice", r -> notice(r, kind));
            s.on("GET", path + "-tasks", r -> tasks(r, kind));
            s.on("GET", path + "-works", r -> works(r, kind));
            s.on("GET", path + "-works/{}", r -> views.work(work(kind, r.p(0)), r.user()));
            s.on("DELETE", path + "-works/{}", r -> deleteWork(r, kind));
            s.on("POST", path + "-works", r -> createWork(r, kind));
        }
        s.on("GET", "/api/threads", this::threads);
        s.on("GET", "/api/threads/{}", r -> views.thread(store.get("threads", r.p(0), "帖子"), r.user()));
        s.on("POST", "/api/threads", this::createThread);
        s.on("GET", "/api/posts", r -> views.comments(r, "thread", r.q("threadId")));
        s.on("POST", "/api/posts", this::createPost);
        s.on("DELETE", "/api/me/rel/posts/{}", r -> views.deleteComment(r.me(), r.p(0)));
        s.on("POST", "/api/me/rel/threads", this::likeThread);
    }

    private JsonObject event(String kind, String id) {
        return store.get(kind + "s", id, "活动");
    }

    private JsonObject work(String kind, String id) {
        JsonObject w = store.get("works", id, "作品");
        if (!Views.workKind(kind).equals(s(w, "kind"))) {
            throw StubServer.notFound("作品");
        }
        return w;
    }

    // ---- events ----

    private Object events(StubServer.Req r, String kind) {
        JsonObject me = r.qTrue("myAllApplied") ? r.me() : r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.table(kind + "s")) {
            if (!ContentRoutes.eq(r, "id", e, "id") || !ContentRoutes.eq(r, "category", e, "category") || !ContentRoutes.eq(r, "type", e, "type")
                    || !ContentRoutes.module(r, e) || !ContentRoutes.published(r, e, "isPublished")) {
                continue;
            }
            JsonObject v = views.event(e, me, kind);
            if (!r.qTrue("myAllApplied") || b(v, "myApplied")) {
                out.add(v);
            }
        }
        Store.sort(out, "-publishTime");
        Store.sort(out, r.q("sort"));
        if (r.qTrue("pinApplied")) {
            Store.sort(out, "-myApplied");
        }
        return Store.page(r, out);
    }

    private boolean paidOrder(String userId, String eventId) {
        return store.table("eventOrders").stream().anyMatch(o -> eventId.equals(s(o, "dailyEventId")) && userId.equals(s(o, "userId"))
                && Views.PAID.contains(s(o, "status")));
    }

    private Object apply(StubServer.Req r, String kind) {
        JsonObject me = r.me();
        JsonObject e = event(kind, r.p(0));
        JsonObject v = views.event(e, me, kind);
        if (b(v, "myApplied")) {
            throw fail("您已报名");
        }
        if ("ended".equals(s(v, "status"))) {
            throw fail("活动已结束");
        }
        boolean free = !kind.equals("dailyEvent") || s(e, "type").isEmpty() || "free".equals(s(e, "type"));
        if (!free && !paidOrder(s(me, "id"), s(e, "id"))) {
            throw fail("请先支付报名费用");
        }
        if (i(e, "seatCount") > 0 && i(v, "userCount") >= i(e, "seatCount")) {
            throw fail("名额已满");
        }
        store.flag(s(me, "id"), kind, s(e, "id"), "applied", true);
        return null;
    }

    private Object cancelApply(StubServer.Req r, String kind) {
        JsonObject me = r.me();
        JsonObject e = event(kind, r.p(0));
        if (!b(store.relOrEmpty(me, kind, s(e, "id")), "applied")) {
            throw fail("您尚未报名");
        }
        if (kind.equals("dailyEvent") && paidOrder(s(me, "id"), s(e, "id"))) {
            throw fail("已付费的活动请申请退款");
        }
        store.flag(s(me, "id"), kind, s(e, "id"), "applied", false);
        return null;
    }

    private Object notice(StubServer.Req r, String kind) {
        JsonObject me = r.me();
        JsonObject e = event(kind, r.p(0));
        Boolean on = r.bBool("isNoticeOn");
        store.flag(s(me, "id"), kind, s(e, "id"), "isNoticeOn", on == null || on);
        return obj("isNoticeOn", on == null || on);
    }

    private Object tasks(StubServer.Req r, String kind) {
        JsonObject e = event(kind, r.q(kind + "Id"));
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : views.tasksOf(kind, s(e, "id"))) {
            out.add(views.task(t, e, me, kind));
        }
        return out;
    }

    // ---- works ----

    private Object works(StubServer.Req r, String kind) {
        JsonObject me = r.user();
        String eventId = r.q(kind + "Id");
        String taskOrUser = r.q(kind + "TaskId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : store.table("works")) {
            if (Views.workKind(kind).equals(s(w, "kind")) && (eventId == null || eventId.equals(s(w, kind + "Id")))
                    && (taskOrUser == null || taskOrUser.equals(s(w, kind + "TaskId")) || taskOrUser.equals(s(w, "userId")))) {
                out.add(views.work(w, me));
            }
        }
        out.sort((a, c) -> Integer.compare(i(c, "seq"), i(a, "seq")));
        String sort = r.q("sort");
        Store.sort(out, sort != null && sort.endsWith("pinTime") ? "-isPinned,-pinTime" : sort);
        return Store.page(r, out);
    }

    private Object createWork(StubServer.Req r, String kind) {
        JsonObject me = r.me();
        JsonObject task = store.get(Views.taskTable(kind), r.b(kind + "TaskId"), "任务");
        JsonObject e = event(kind, s(task, kind + "Id"));
        if (!b(store.relOrEmpty(me, kind, s(e, "id")), "applied")) {
            throw fail("请先报名");
        }
        if (!"opened".equals(views.eventStatus(e))) {
            throw fail("活动不在打卡时间内");
        }
        LocalDate date = views.taskDate(task, e);
        if (date.isAfter(Store.today())) {
            throw fail("任务尚未开始");
        }
        String content = r.b("content");
        if (content == null && r.body.get("content") == null) {
            throw fail("请填写作品内容");
        }
        JsonObject w = store.insert("works", obj("kind", Views.workKind(kind), kind + "Id", s(e, "id"), kind + "TaskId", s(task, "id"),
                "userId", s(me, "id"), "content", content == null ? "" : content, "isPinned", false));
        return obj("id", s(w, "id"));
    }

    private Object deleteWork(StubServer.Req r, String kind) {
        JsonObject me = r.me();
        JsonObject w = work(kind, r.p(0));
        if (!s(me, "id").equals(s(w, "userId"))) {
            throw fail("只能删除自己的作品");
        }
        String id = s(w, "id");
        store.table("works").remove(w);
        store.table("comments").removeIf(c -> Views.workKind(kind).equals(s(c, "kind")) && id.equals(s(c, "bizId")));
        store.table("media").removeIf(m -> id.equals(s(m, "bizId")));
        return null;
    }

    // ---- threads and posts ----

    private Object threads(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.table("threads")) {
            if ((r.q("title") == null || s(t, "title").contains(r.q("title"))) && ContentRoutes.eq(r, "userId", t, "userId")) {
                out.add(views.thread(t, me));
            }
        }
        out.sort((a, c) -> Integer.compare(i(c, "seq"), i(a, "seq")));
        String sort = r.q("sort");
        Store.sort(out, sort != null && sort.endsWith("pinTime") ? "-isPinned,-pinTime" : sort);
        return Store.page(r, out);
    }

    private Object createThread(StubServer.Req r) {
        JsonObject me = r.me();
        String title = r.b("title");
        if (title == null || title.isBlank()) {
            throw fail("请输入内容");
        }
        JsonArray tags = new JsonArray();
        Matcher m = TAG.matcher(title);
        while (m.find()) {
            tags.add(m.group(1));
        }
        JsonObject t = store.insert("threads", obj("userId", s(me, "id"), "title", title.trim(), "isPinned", false, "sharpTagsJSON", tags));
        return views.thread(t, me);
    }

    private Object createPost(StubServer.Req r) {
        JsonObject me = r.me();
        String threadId = r.b("threadId");
        if (r.b("replyId") == null) {
            store.get("threads", threadId, "帖子");
        }
        return views.comment(views.addComment(me, "thread", threadId, r.b("content"), r.b("replyId")), me, -1);
    }

    private Object likeThread(StubServer.Req r) {
        JsonObject me = r.me();
        JsonObject t = store.get("threads", r.b("threadId"), "帖子");
        Boolean like = r.bBool("isLike");
        store.flag(s(me, "id"), "thread", s(t, "id"), "isLike", like == null || like);
        return views.thread(t, me);
    }
}
