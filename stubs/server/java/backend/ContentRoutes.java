// Stand-in backend for the app's tests, not the real service: home, discover, search, lives,
// hotspot news and the question bank (notes, marks, question comments).
// Start: java -cp gson-2.8.9.jar:<classes> backend.StubServer [port]   (default port 8080; build <classes> with
//        javac -cp gson-2.8.9.jar -d <classes> $(find stubs/server/java -name '*.java'))
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static backend.StubServer.fail;
import static backend.Store.b;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.sn;

/** Routes of api.md "Home / discover / search / messages / live", "Articles / hotspot news" and "Question bank". */
final class ContentRoutes {

    /**
     * Type values that bizOf treats as pointing at a course, besides the literal "course". None of
     * them equals "live" or starts with "de:" or "news:", so a course type never also matches
     * another kind in bizOf.
     */
    static final Set<String> COURSE_TYPES = Set.of("basic", "special", "advanced", "professional", "special_administrative",
            "advanced_administrative", "professional_administrative", "interview_online", "interview_offline", "public_institution");

    /**
     * Holds the tables, counters and per-user flags that every handler reads and writes; views
     * builds the response objects from stored records.
     */
    private final Store store;
    private final Views views;

    ContentRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    /**
     * Binds each method and path to a handler. Handlers read the segment matched by a {} with
     * r.p(0), query params with r.q and body fields with r.b.
     */
    void register(StubServer s) {
        s.on("GET", "/api/banners", this::banners);
        s.on("GET", "/api/home-recs", this::homeRecs);
        s.on("GET", "/api/discovery-recs", this::discoveryRecs);
        // Communities are ordered by seq and reduced to seq, id, name and media.
        s.on("GET", "/api/communities", r -> UserRoutes.map(sorted(store.table("communities"), "seq"),
                x -> obj("seq", i(x, "seq"), "id", s(x, "id"), "name", s(x, "name"), "media", views.mediaOf(x))));
        s.on("GET", "/api/search", this::search);
        s.on("GET", "/api/lives", this::lives);
        s.on("GET", "/api/lives/ongoing", this::ongoing);
        s.on("GET", "/api/live-replays", this::replays);
        s.on("POST", "/api/lives/{}/notice", this::liveNotice);

        s.on("GET", "/api/hotspot-news", this::news);
        s.on("GET", "/api/hotspot-news/{}", r -> views.article(store.get("news", r.p(0), "文章"), r.user()));
        s.on("POST", "/api/hotspot-news/{}/count-up", r -> countUp(r, "hotspotNews", store.get("news", r.p(0), "文章")));
        s.on("GET", "/api/hotspot-news/{}/export", this::exportNews);
        // Unlike count-up, the liked article's id comes from the JSON body, not from the path.
        s.on("POST", "/api/me/rel/hotspot-news", r -> like(r, "hotspotNews", store.get("news", r.b("hotspotNewsId"), "文章")));
        s.on("GET", "/api/hotspot-news-comments", r -> views.comments(r, "hotspotNews", r.q("hotspotNewsId")));
        s.on("GET", "/api/hotspot-news-comments/{}", r -> views.comment(store.get("comments", r.p(0), "评论"), r.user(), 0));
        s.on("POST", "/api/hotspot-news-comments", r -> addComment(r, "hotspotNews", "news", r.b("hotspotNewsId")));
        // Likes on news comments and on question comments are both stored under bizType "comment",
        // so the two like routes write the same flags.
        s.on("POST", "/api/me/rel/hotspot-news-comments", r -> like(r, "comment", store.get("comments", r.b("hotspotNewsCommentId"), "评论")));
        s.on("DELETE", "/api/me/hotspot-news-comments/{}", r -> views.deleteComment(r.me(), r.p(0)));

        s.on("GET", "/api/regions", this::regions);
        s.on("GET", "/api/question-types", this::questionTypes);
        s.on("GET", "/api/region-question-type-combos", this::combos);
        // Keeps only questions whose isHot field is true, with priorityInCategory as the default
        // order. The plain list below keeps every question and defaults to "-publishTime".
        s.on("GET", "/api/hotspot-questions", r -> questionList(r, q -> b(q, "isHot"), "priorityInCategory"));
        s.on("GET", "/api/questions", r -> questionList(r, q -> true, "-publishTime"));
        s.on("GET", "/api/papers", this::papers);
        s.on("GET", "/api/papers/{}/rel/questions", r -> {
            // The paper found here is not used. Questions are matched on a paperId equal to the
            // same path id and are ordered by questionSeq by default.
            store.get("papers", r.p(0), "试卷");
            return questionList(r, q -> r.p(0).equals(s(q, "paperId")), "questionSeq");
        });
        s.on("GET", "/api/practice-questions", this::practices);
        // Exports every question that passes the list filters, unpaged, under a fixed title.
        s.on("GET", "/api/questions-export", r -> export("题目导出", rawQuestions(r, q -> true)));
        // A one-question export, titled with that question's title.
        s.on("GET", "/api/questions/{}/export", r -> export(s(store.get("questions", r.p(0), "题目"), "title"),
                List.of(store.get("questions", r.p(0), "题目"))));
        s.on("GET", "/api/practice-questions-export", this::exportPractices);
        s.on("POST", "/api/questions/{}/count-up", r -> countUp(r, "question", store.get("questions", r.p(0), "题目")));
        s.on("POST", "/api/me/rel/questions", this::questionRel);
        s.on("GET", "/api/me/rel/questions", this::myQuestions);
        s.on("GET", "/api/misc/new-questions", this::newQuestions);
        s.on("GET", "/api/notes", this::notes);
        // Notes and marks share the notes table and differ only by kind. A null id means create,
        // or, for marks, reuse the caller's mark on the same bizId.
        s.on("POST", "/api/notes", r -> saveNote(r, "note", null));
        s.on("POST", "/api/notes/{}", r -> saveNote(r, "note", r.p(0)));
        s.on("POST", "/api/marks", r -> saveNote(r, "mark", null));
        s.on("POST", "/api/marks/{}", r -> saveNote(r, "mark", r.p(0)));
        s.on("GET", "/api/question-comments", r -> views.comments(r, "question", r.q("questionId")));
        s.on("GET", "/api/question-comments/{}", r -> views.comment(store.get("comments", r.p(0), "评论"), r.user(), 0));
        s.on("POST", "/api/question-comments", r -> addComment(r, "question", "questions", r.b("questionId")));
        s.on("POST", "/api/me/rel/question-comments", r -> like(r, "comment", store.get("comments", r.b("questionCommentId"), "评论")));
        s.on("DELETE", "/api/me/question-comments/{}", r -> views.deleteComment(r.me(), r.p(0)));
    }

    // ---- shared helpers ----

    static boolean published(StubServer.Req r, JsonObject o, String param) {
        // Hides an object only when the query sets the named param to true and the object has
        // isPublished false. An object without the field always passes, and without the param
        // unpublished objects pass too. Example: ?isPublished=true drops {"isPublished":false} but
        // keeps {}.
        return !r.qTrue(param) || !o.has("isPublished") || b(o, "isPublished");
    }

    static boolean module(StubServer.Req r, JsonObject o) {
        // Filters on module only when both the query and the object have one, so an object with no
        // module matches any requested module.
        return r.q("module") == null || sn(o, "module") == null || r.q("module").equals(s(o, "module"));
    }

    static boolean eq(StubServer.Req r, String param, JsonObject o, String field) {
        // An absent query param matches every object; otherwise the param must equal the field's
        // string exactly.
        return r.q(param) == null || r.q(param).equals(s(o, field));
    }

    static List<JsonObject> sorted(List<JsonObject> items, String sort) {
        // Sorts a copy, so the list passed in keeps its order.
        List<JsonObject> out = new ArrayList<>(items);
        Store.sort(out, sort);
        return out;
    }

    private Object like(StubServer.Req r, String bizType, JsonObject item) {
        JsonObject me = r.me();
        // A body without isLike counts as a like; the same value is stored and echoed back.
        Boolean like = r.bBool("isLike");
        store.flag(s(me, "id"), bizType, s(item, "id"), "isLike", like == null || like);
        return obj("id", s(item, "id"), "isLike", like == null || like);
    }

    private Object countUp(StubServer.Req r, String bizType, JsonObject item) {
        // If countUpItems is missing or is not an array, there are no names and nothing is
        // counted.
        JsonElement items = r.body.get("countUpItems");
        List<String> names = new ArrayList<>();
        if (items != null && items.isJsonArray()) {
            items.getAsJsonArray().forEach(x -> names.add(x.getAsString()));
        }
        // r.user() can be null for an anonymous caller, which is why the per-user flags below
        // check me first.
        JsonObject me = r.user();
        for (String n : names) {
            // Names are checked one at a time while counting. For ["openCount", "open"], openCount
            // is already bumped before "open" is rejected.
            if (!n.matches("[a-zA-Z]+Count")) {
                throw fail("不支持的计数项: " + n);
            }
            store.bump(bizType, s(item, "id"), n);
            // Per-user flags are set only when a user is known; an anonymous call still bumps the
            // counter. The isShared flag set here on a question is what rawQuestions reads for
            // isShare_v2.
            if (me != null && n.equals("shareCount")) {
                store.flag(s(me, "id"), bizType, s(item, "id"), "isShared", true);
            }
            if (me != null && n.equals("openCount")) {
                store.flag(s(me, "id"), bizType, s(item, "id"), "isOpened", true);
            }
        }
        return null;
    }

    private Object addComment(StubServer.Req r, String kind, String table, String bizId) {
        JsonObject me = r.me();
        // Only a top-level comment (no replyId) has its target looked up in the given table;
        // replies skip that lookup.
        if (r.b("replyId") == null) {
            store.get(table, bizId, "评论对象");
        }
        JsonObject c = views.addComment(me, kind, bizId, r.b("content"), r.b("replyId"));
        return views.comment(c, me, -1);
    }

    private static StubServer.Raw export(String title, List<JsonObject> questions) {
        // Builds plain text: the title and a blank line, then for each question "n. title",
        // optional material and answer lines, and a closing blank line, numbered from 1. Example
        // for one question with an answer but no article: "T\n\n1. Q\n参考答案：A\n\n". Store.rtf
        // converts the text, and the result is served as a .doc file.
        StringBuilder sb = new StringBuilder(title).append("\n\n");
        int n = 1;
        for (JsonObject q : questions) {
            sb.append(n++).append(". ").append(s(q, "title")).append('\n');
            if (sn(q, "article") != null) {
                sb.append("材料：").append(s(q, "article")).append('\n');
            }
            if (sn(q, "answer") != null) {
                sb.append("参考答案：").append(s(q, "answer")).append('\n');
            }
            sb.append('\n');
        }
        return new StubServer.Raw(Store.rtf(sb.toString()), "application/msword", title + ".doc");
    }

    // ---- home, discover, search ----

    private JsonObject bizOf(String type, String bizId, JsonObject me, String want) {
        // Classifies type, then fills only the slot named by want. Course types, "de:" or "event",
        // "live", and "news:" other than "news:outside" do not overlap, so at most one of the four
        // calls per banner is non-null. Example: "de:x" gives a dailyEvent and null for the rest;
        // "news:outside" gives null everywhere. The slot is also null when the target id is not
        // found.
        boolean course = COURSE_TYPES.contains(type) || type.equals("course");
        boolean event = type.startsWith("de:") || type.equals("event");
        boolean news = type.startsWith("news:") && !type.equals("news:outside");
        switch (want) {
            case "course":
                JsonObject c = course ? store.find("courses", bizId) : null;
                return c == null ? null : views.course(c, me);
            case "dailyEvent":
                JsonObject e = event ? store.find("dailyEvents", bizId) : null;
                return e == null ? null : views.event(e, me, "dailyEvent");
            case "live":
                JsonObject l = type.equals("live") ? store.find("lives", bizId) : null;
                return l == null ? null : views.live(l, me);
            // Any want other than the three cases above is treated as news; banners pass "news".
            default:
                JsonObject n = news ? store.find("news", bizId) : null;
                return n == null ? null : views.article(n, me);
        }
    }

    private Object banners(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sorted(store.table("banners"), "seq")) {
            if (!published(r, x, "isPublished")) {
                continue;
            }
            String type = s(x, "type");
            String bizId = s(x, "bizId");
            // openCount comes from the banner's counter. isPublished is reported as true when the
            // field is missing.
            out.add(obj("seq", i(x, "seq"), "id", s(x, "id"), "bizId", bizId, "type", type, "name", s(x, "name"),
                    "openCount", store.counter("banner", s(x, "id"), "openCount"), "isPublished", !x.has("isPublished") || b(x, "isPublished"),
                    "priority", s(x, "priority"), "course", bizOf(type, bizId, me, "course"), "dailyEvent", bizOf(type, bizId, me, "dailyEvent"),
                    "live", bizOf(type, bizId, me, "live"), "hotspotNews", bizOf(type, bizId, me, "news"), "media", views.mediaOf(x)));
        }
        return out;
    }

    private Object homeRecs(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sorted(store.table("homeRecs"), "seq")) {
            if (!published(r, x, "isPublished")) {
                continue;
            }
            String type = s(x, "type");
            JsonArray courses = new JsonArray();
            // Courses follow the order of bizIds; ids with no stored course are skipped.
            for (String id : Store.strings(x, "bizIds")) {
                JsonObject c = store.find("courses", id);
                if (c != null) {
                    courses.add(views.course(c, me));
                }
            }
            // courses is null for live and event records and a list for every other type.
            out.add(obj("seq", i(x, "seq"), "id", s(x, "id"), "title", s(x, "title"), "type", type, "bizId", s(x, "bizId"),
                    "isPublished", true, "publishTime", s(x, "publishTime"), "createTime", s(x, "createTime"),
                    "updateTime", s(x, "updateTime"), "subTitle", s(x, "subTitle"), "media", views.mediaOf(x),
                    "dailyEvent", bizOf(type, s(x, "bizId"), me, "dailyEvent"), "live", bizOf(type, s(x, "bizId"), me, "live"),
                    "courses", type.equals("live") || type.equals("event") ? null : courses));
        }
        return Store.page(r, out);
    }

    private Object discoveryRecs(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sorted(store.table("discoveryRecs"), "seq")) {
            // A "thread" record looks up threads; any other type looks up news. Records whose
            // target is missing are dropped, so each kept row has exactly one of hotspotNews and
            // thread set.
            boolean thread = "thread".equals(s(x, "type"));
            JsonObject t = thread ? store.find("threads", s(x, "bizId")) : null;
            JsonObject n = thread ? null : store.find("news", s(x, "bizId"));
            if (t == null && n == null) {
                continue;
            }
            out.add(obj("id", s(x, "id"), "type", s(x, "type"), "bizId", s(x, "bizId"),
                    "hotspotNews", n == null ? null : views.article(n, me), "thread", t == null ? null : views.thread(t, me)));
        }
        return Store.page(r, out);
    }

    private Object search(StubServer.Req r) {
        // A missing title becomes "", and every title contains "", so then every item matches.
        String title = r.q("title") == null ? "" : r.q("title");
        JsonObject me = r.user();
        // Unlike the list routes, search always hides items whose isPublished is false, whatever
        // the query says.
        Predicate<JsonObject> hit = o -> s(o, "title").contains(title) && (!o.has("isPublished") || b(o, "isPublished"));
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : store.table("questions")) {
            if (hit.test(q)) {
                // A question's viewCount is its openCount counter.
                questions.add(obj("id", s(q, "id"), "title", s(q, "title"), "viewCount", store.counter("question", s(q, "id"), "openCount")));
            }
        }
        List<JsonObject> courses = new ArrayList<>();
        store.table("courses").stream().filter(hit).forEach(c -> courses.add(views.course(c, me)));
        List<JsonObject> lives = new ArrayList<>();
        store.table("lives").stream().filter(hit).forEach(l -> lives.add(views.live(l, me)));
        List<JsonObject> events = new ArrayList<>();
        store.table("dailyEvents").stream().filter(hit).forEach(e -> events.add(views.event(e, me, "dailyEvent")));
        List<JsonObject> news = new ArrayList<>();
        store.table("news").stream().filter(hit).forEach(n -> news.add(views.article(n, me)));
        String type = r.q("type");
        // With type, one paged list of that kind is returned and an unknown type is rejected. All
        // five lists are still built first.
        if (type != null) {
            return Store.page(r, switch (type) {
                case "questions" -> questions;
                case "courses" -> courses;
                case "lives" -> lives;
                case "events" -> events;
                case "news" -> news;
                default -> throw fail("不支持的搜索类型: " + type);
            });
        }
        // Without type, each kind is paged on its own with the same paging params, and only the
        // items are kept.
        JsonObject o = new JsonObject();
        o.add("questions", Store.arr(Store.page(r, questions).items()));
        o.add("courses", Store.arr(Store.page(r, courses).items()));
        o.add("lives", Store.arr(Store.page(r, lives).items()));
        o.add("events", Store.arr(Store.page(r, events).items()));
        o.add("news", Store.arr(Store.page(r, news).items()));
        return o;
    }

    // ---- lives ----

    private Object lives(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        Instant now = Instant.now();
        for (JsonObject l : sorted(store.table("lives"), "startTime")) {
            // Lives whose endTime has passed are dropped. A live with no endTime, or one for which
            // Store.time gives null, stays listed.
            Instant end = Store.time(s(l, "endTime"));
            if ((end == null || end.isAfter(now)) && eq(r, "id", l, "id") && eq(r, "type", l, "type") && published(r, l, "isPublished")) {
                out.add(views.live(l, me));
            }
        }
        return Store.page(r, out);
    }

    private Object ongoing(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : sorted(store.table("lives"), "startTime")) {
            // The status is computed by views.live. Only "ing" is kept, with no publish filter and
            // no paging.
            JsonObject v = views.live(l, me);
            if ("ing".equals(s(v, "status"))) {
                out.add(v);
            }
        }
        return out;
    }

    private Object replays(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        // Newest first by publishTime.
        for (JsonObject x : sorted(store.table("replays"), "-publishTime")) {
            if (eq(r, "id", x, "id") && eq(r, "type", x, "type") && published(r, x, "isPublished")) {
                out.add(views.replay(x));
            }
        }
        return Store.page(r, out);
    }

    private Object liveNotice(StubServer.Req r) {
        JsonObject me = r.me();
        JsonObject l = store.get("lives", r.p(0), "直播");
        Boolean on = r.bBool("isNoticeOn");
        // A missing isNoticeOn turns the notice on.
        store.flag(s(me, "id"), "live", s(l, "id"), "isNoticeOn", on == null || on);
        return obj("isNoticeOn", on == null || on);
    }

    // ---- hotspot news ----

    private Object news(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.table("news")) {
            if (eq(r, "id", n, "id") && eq(r, "regionId", n, "regionId") && eq(r, "category", n, "category") && module(r, n)
                    && published(r, n, "isPublished")) {
                out.add(views.article(n, me));
            }
        }
        // The default newest-first order runs before the request's sort, so the request's order is
        // applied last. The fields param then goes to Store.dropFields, and the result is paged.
        Store.sort(out, "-publishTime");
        Store.sort(out, r.q("sort"));
        Store.dropFields(out, r.q("fields"));
        return Store.page(r, out);
    }

    private Object exportNews(StubServer.Req r) {
        JsonObject n = store.get("news", r.p(0), "文章");
        // The regex removes tags, so "<p>Hi <b>x</b></p>" becomes "Hi x"; entities are left as
        // they are. Title, subTitle and content are joined with blank lines.
        String text = s(n, "title") + "\n\n" + s(n, "subTitle") + "\n\n" + s(n, "content").replaceAll("<[^>]+>", "");
        return new StubServer.Raw(Store.rtf(text), "application/msword", s(n, "title") + ".doc");
    }

    // ---- question bank ----

    private Object regions(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sorted(store.table("regions"), "seq")) {
            // A region without isEnabled counts as enabled. With ?isEnabled=true, disabled regions
            // are left out; otherwise all regions are listed with their flag.
            boolean enabled = !x.has("isEnabled") || b(x, "isEnabled");
            if (!r.qTrue("isEnabled") || enabled) {
                out.add(obj("seq", i(x, "seq"), "id", s(x, "id"), "name", s(x, "name"), "isBuiltin", b(x, "isBuiltin"), "isEnabled", enabled));
            }
        }
        return out;
    }

    private Object questionTypes(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.table("questionTypes")) {
            if (module(r, x)) {
                out.add(obj("seq", i(x, "seq"), "id", s(x, "id"), "name", s(x, "name"), "parentId", sn(x, "parentId"), "module", s(x, "module")));
            }
        }
        // Sorted by seq unless the request names a sort.
        Store.sort(out, r.q("sort") == null ? "seq" : r.q("sort"));
        return out;
    }

    private Object combos(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.table("combos")) {
            if (eq(r, "regionId", x, "regionId") && eq(r, "questionTypeId", x, "questionTypeId") && module(r, x)) {
                out.add(obj("seq", i(x, "seq"), "id", s(x, "id"), "regionId", s(x, "regionId"), "questionTypeId", s(x, "questionTypeId"),
                        "questionId", s(x, "questionId"), "title", s(x, "title"), "media", views.mediaOf(x)));
            }
        }
        // Only the request's sort param is passed; unlike questionTypes, there is no default key
        // here.
        Store.sort(out, r.q("sort"));
        return out;
    }

    private String paperRegion(JsonObject q) {
        // A question's region comes from its paper, and this is what the paperRegionId filter
        // compares.
        return s(store.find("papers", sn(q, "paperId")), "regionId");
    }

    /** Stored questions matching the list filters the app sends. */
    private List<JsonObject> rawQuestions(StubServer.Req r, Predicate<JsonObject> extra) {
        // With isShare_v2, the caller comes from r.me(), and only questions carrying that user's
        // isShared flag are kept. Otherwise r.user() is used.
        JsonObject me = r.qTrue("isShare_v2") ? r.me() : r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.table("questions")) {
            // A question must pass the extra predicate and every filter present in the query: id,
            // type, category, paper region, module, publish state and title substring.
            if (extra.test(q) && eq(r, "id", q, "id") && eq(r, "questionTypeId", q, "questionTypeId") && eq(r, "category", q, "category")
                    && (r.q("paperRegionId") == null || r.q("paperRegionId").equals(paperRegion(q))) && module(r, q)
                    && published(r, q, "isPublished") && (r.q("title") == null || s(q, "title").contains(r.q("title")))
                    && (!r.qTrue("isShare_v2") || b(store.relOrEmpty(me, "question", s(q, "id")), "isShared"))) {
                out.add(q);
            }
        }
        return out;
    }

    private Object questionList(StubServer.Req r, Predicate<JsonObject> extra, String defaultSort) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : rawQuestions(r, extra)) {
            out.add(views.question(q, me));
        }
        // Default order first, then the request's sort, field dropping and paging, as in the news
        // list.
        Store.sort(out, defaultSort);
        Store.sort(out, r.q("sort"));
        Store.dropFields(out, r.q("fields"));
        return Store.page(r, out);
    }

    private Object papers(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.table("papers")) {
            if (eq(r, "regionId", p, "regionId") && module(r, p) && published(r, p, "isPublished")) {
                out.add(views.paper(p));
            }
        }
        // Always newest year first; the request's sort param is not read.
        Store.sort(out, "-year");
        return Store.page(r, out);
    }

    private List<JsonObject> practiceRows(StubServer.Req r) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.table("practices")) {
            // Practice rows whose question is missing are skipped. The region and type filters
            // read the practice row, while the module and publish filters read the question;
            // publish uses the query name isQuestionPublished.
            JsonObject q = store.find("questions", s(p, "questionId"));
            if (q == null || !eq(r, "practiceRegionId", p, "practiceRegionId") || !eq(r, "practiceQuestionTypeId", p, "practiceQuestionTypeId")
                    || !module(r, q) || !published(r, q, "isQuestionPublished")) {
                continue;
            }
            JsonObject qv = views.question(q, me);
            JsonObject paper = store.find("papers", sn(q, "paperId"));
            // Joins the practice row with its question, the question's paper, and the names of the
            // regions and question type. isPaperPublished is true when the paper is missing or has
            // no isPublished field.
            JsonObject o = obj("seq", i(p, "seq"), "id", s(p, "id"), "practiceRegionId", s(p, "practiceRegionId"),
                    "practiceRegionName", s(store.find("regions", s(p, "practiceRegionId")), "name"),
                    "practiceQuestionTypeId", s(p, "practiceQuestionTypeId"),
                    "practiceQuestionTypeName", s(store.find("questionTypes", s(p, "practiceQuestionTypeId")), "name"),
                    "questionId", s(q, "id"), "paperId", s(q, "paperId"), "priority", i(p, "priority"), "questionSeq", i(q, "questionSeq"),
                    "questionTypeId", s(q, "questionTypeId"), "questionTitle", s(q, "title"), "isQuestionPublished", b(qv, "isPublished"),
                    "questionTypeName", s(qv, "questionTypeName"), "paperTypeId", s(paper, "paperTypeId"),
                    "paperTypeName", s(paper, "paperTypeName"), "paperRegionId", s(paper, "regionId"),
                    "paperRegionName", s(store.find("regions", s(paper, "regionId")), "name"), "paperYear", i(paper, "year"),
                    "paperTitle", s(paper, "title"), "isPaperPublished", paper == null || !paper.has("isPublished") || b(paper, "isPublished"));
            // Counters and per-user flags are copied from the question view, so a practice row
            // shows the same values as the question.
            for (String k : new String[]{"commentCount", "readCount", "likeCount", "finishCount", "shareCount", "openCount",
                    "isRead", "isLike", "isFinished"}) {
                o.add(k, qv.get(k));
            }
            out.add(o);
        }
        // The default order is priority.
        Store.sort(out, r.q("sort") == null ? "priority" : r.q("sort"));
        return out;
    }

    private Object practices(StubServer.Req r) {
        return Store.page(r, practiceRows(r));
    }

    private Object exportPractices(StubServer.Req r) {
        List<JsonObject> qs = new ArrayList<>();
        // The export uses every matching row, not one page, in the same order as the list.
        for (JsonObject p : practiceRows(r)) {
            qs.add(store.find("questions", s(p, "questionId")));
        }
        return export("刷题导出", qs);
    }

    private Object questionRel(StubServer.Req r) {
        JsonObject me = r.me();
        JsonObject q = store.get("questions", r.b("questionId"), "题目");
        // Only flags present in the body are written. {"questionId":"q1","isLike":false} clears
        // isLike and leaves isRead and isFinished as they were.
        for (String f : new String[]{"isRead", "isLike", "isFinished"}) {
            Boolean v = r.bBool(f);
            if (v != null) {
                store.flag(s(me, "id"), "question", s(q, "id"), f, v);
            }
        }
        return null;
    }

    private Object myQuestions(StubServer.Req r) {
        JsonObject me = r.me();
        // The first of isRead, isLike and isFinished set to true in the query wins. With none, a
        // question qualifies when any of its three flags is set.
        String flag = r.qTrue("isRead") ? "isRead" : r.qTrue("isLike") ? "isLike" : r.qTrue("isFinished") ? "isFinished" : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.table("questions")) {
            JsonObject rel = store.relOrEmpty(me, "question", s(q, "id"));
            boolean any = b(rel, "isRead") || b(rel, "isLike") || b(rel, "isFinished");
            if ((flag == null ? any : b(rel, flag)) && module(r, q)) {
                out.add(views.question(q, me));
            }
        }
        // Newest first by the time field that matches the flag, or by readTime when no flag was
        // given.
        String time = flag == null ? "readTime" : flag.equals("isRead") ? "readTime" : flag.equals("isLike") ? "likeTime" : "finishTime";
        Store.sort(out, "-" + time);
        return Store.page(r, out);
    }

    private Object newQuestions(StubServer.Req r) {
        JsonObject me = r.user();
        // Keeps questions published in the last seven days (strictly after now minus seven days)
        // that the user has not read. The list is neither paged nor filtered on publish state.
        Instant since = Instant.now().minus(7, ChronoUnit.DAYS);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.table("questions")) {
            Instant t = Store.time(s(q, "publishTime"));
            if (t != null && t.isAfter(since) && !b(store.relOrEmpty(me, "question", s(q, "id")), "isRead")) {
                out.add(views.question(q, me));
            }
        }
        return out;
    }

    private Object notes(StubServer.Req r) {
        JsonObject me = r.me();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.table("notes")) {
            // Only the caller's records of kind "note"; marks are never listed here.
            if ("note".equals(s(n, "kind")) && s(me, "id").equals(s(n, "userId")) && eq(r, "bizId", n, "bizId") && eq(r, "bizType", n, "bizType")) {
                out.add(views.note(n));
            }
        }
        Store.sort(out, "-createTime");
        return out;
    }

    /** Creates or replaces a note or a mark; contentJSON is replaced as a whole. */
    private Object saveNote(StubServer.Req r, String kind, String id) {
        JsonObject me = r.me();
        String bizType = r.b("bizType");
        String bizId = r.b("bizId");
        JsonElement content = r.body.get("contentJSON");
        // contentJSON may be absent, null or an array; any other value is rejected.
        if (content != null && !content.isJsonArray() && !content.isJsonNull()) {
            throw fail("contentJSON 必须是数组");
        }
        // With an id, the record is fetched by it. Without an id, a note always starts as a new
        // record.
        JsonObject n = id == null ? null : store.get("notes", id, kind.equals("mark") ? "标记" : "笔记");
        if (n == null && kind.equals("mark")) {
            // Without an id, a mark is reused if the caller already has one on the same bizId;
            // bizType is not compared. So repeated POSTs to /api/marks update a single mark.
            // String.valueOf makes a null bizId compare as the text "null".
            n = store.where("notes", x -> "mark".equals(s(x, "kind")) && s(me, "id").equals(s(x, "userId"))
                    && String.valueOf(bizId).equals(s(x, "bizId"))).stream().findFirst().orElse(null);
        }
        if (n == null) {
            // Only new records need bizType and bizId; an update keeps the stored ones.
            if (bizType == null || bizId == null) {
                throw fail("缺少 bizType 或 bizId");
            }
            n = store.insert("notes", obj("kind", kind, "userId", s(me, "id"), "bizType", bizType, "bizId", bizId));
        } else if (!s(me, "id").equals(s(n, "userId"))) {
            throw fail("只能修改自己的内容");
        }
        // contentJSON replaces the stored content whole; an absent or null value stores an empty
        // array.
        n.add("contentJSON", content == null || content.isJsonNull() ? new JsonArray() : content);
        n.addProperty("updateTime", store.now());
        return views.note(n);
    }
}
