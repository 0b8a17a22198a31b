// Stand-in backend for the app's tests, not the real service: courses, generic comments,
// interactions, bullet screens and orders. Orders are created unpaid and stay so until
// StubServer.markOrderPaid.
// Start: java -cp gson-2.8.9.jar:<classes> backend.StubServer [port]   (default port 8080; build <classes> with
//        javac -cp gson-2.8.9.jar -d <classes> $(find stubs/server/java -name '*.java'))
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StubServer.fail;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.sn;

/** Routes of api.md "Courses, comments, interactions" and "Orders and payment". */
final class CourseRoutes {

    /** Which table holds the item of each interaction or comment bizType. */
    static final Map<String, String> BIZ_TABLES = Map.ofEntries(Map.entry("course", "courses"), Map.entry("comment", "comments"),
            Map.entry("dailyEventWork", "works"), Map.entry("writingEventWork", "works"), Map.entry("dailyEvent", "dailyEvents"),
            Map.entry("writingEvent", "writingEvents"), Map.entry("live", "lives"), Map.entry("hotspotNews", "news"),
            Map.entry("question", "questions"), Map.entry("thread", "threads"), Map.entry("courseSection", ""));

    private final Store store;
    private final Views views;

    CourseRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(StubServer s) {
        s.on("GET", "/api/courses", this::courses);
        s.on("GET", "/api/courses/esign-url", this::esignUrl);
        s.on("GET", "/api/courses/{}", r -> views.course(course(r.p(0)), r.user()));
        s.on("GET", "/api/courses/{}/recs", this::recs);
        s.on("POST", "/api/courses/{}/notice", this::courseNotice);
        s.on("GET", "/api/course-topics", r -> UserRoutes.map(store.table("courseTopics"), x -> obj("id", s(x, "id"), "name", s(x, "name"))));
        s.on("GET", "/api/advanced-course-groups", this::groups);
        s.on("GET", "/api/course-sections", r -> sections(course(r.q("courseId"))));
        s.on("GET", "/api/course-userinfos", this::courseUsers);
        s.on("POST", "/api/course-userinfos", this::saveCourseUser);
        s.on("GET", "/esign/{}/{}", this::esignPage);
        s.on("GET", "/api/bullet-screen", this::danmuList);
        s.on("POST", "/api/bullet-screen", this::sendDanmu);
        s.on("GET", "/api/comments", r -> views.comments(r, r.q("bizType"), r.q("bizId")));
        s.on("POST", "/api/comments", this::addComment);
        s.on("DELETE", "/api/comments/{}", r -> views.deleteComment(r.me(), r.p(0)));
        s.on("POST", "/api/interactions", this::interact);

        s.on("POST", "/api/course-orders", this::createCourseOrder);
        s.on("GET", "/api/course-orders", r -> orders(r, "courseOrders"));
        s.on("GET", "/api/course-orders/sub-orders", this::subOrders);
        s.on("GET", "/api/course-orders/single-occupancy-surcharge", r -> surcharge(course(r.q("courseId")), r.me()));
        s.on("GET", "/api/course-remaining-payment-plans", this::plans);
        s.on("POST", "/api/course-orders/{}/pay", r -> pay(r, "courseOrders"));
        s.on("POST", "/api/course-orders/{}/cancel", r -> orderAction(r, "courseOrders", "new", "canceled"));
        s.on("POST", "/api/course-orders/{}/refund-request", r -> orderAction(r, "courseOrders", "paid", "refundRequested"));
        s.on("POST", "/api/course-orders/{}/refund-cancel", r -> orderAction(r, "courseOrders", "refundRequested", "paid"));
        s.on("POST", "/api/daily-event-orders", this::createEventOrder);
        s.on("GET", "/api/daily-event-orders", r -> orders(r, "eventOrders"));
        s.on("POST", "/api/daily-event-orders/{}/pay", r -> pay(r, "eventOrders"));
        s.on("POST", "/api/daily-event-orders/{}/cancel", r -> orderAction(r, "eventOrders", "new", "canceled"));
        s.on("POST", "/api/daily-event-orders/{}/refund-request", r -> orderAction(r, "eventOrders", "paid", "refundRequested"));
        s.on("POST", "/api/daily-event-orders/{}/refund-cancel", r -> orderAction(r, "eventOrders", "refundRequested", "paid"));
    }

    private JsonObject course(String id) {
        if (id == null) {
            throw fail("缺少 courseId");
        }
        return store.get("courses", id, "课程");
    }

    private List<JsonObject> sections(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.has("sections")) {
            c.getAsJsonArray("sections").forEach(x -> out.add(views.section(x.getAsJsonObject(), s(c, "id"))));
        }
        return out;
    }

    // ---- courses ----

    private Object courses(StubServer.Req r) {
        JsonObject me = r.qTrue("isPaid") ? r.me() : r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("courses")) {
            if (!ContentRoutes.eq(r, "id", c, "id") || !ContentRoutes.eq(r, "type", c, "type") || !ContentRoutes.eq(r, "primaryType", c, "primaryType")
                    || !ContentRoutes.eq(r, "courseTopicId", c, "courseTopicId") || !ContentRoutes.module(r, c)
                    || !ContentRoutes.published(r, c, "isPublished")) {
                continue;
            }
            boolean free = d(c, "priceNow") <= 0 && !"interview_offline".equals(s(c, "type"));
            if ((r.q("isFree") != null && free != r.qTrue("isFree"))) {
                continue;
            }
            JsonObject v = views.course(c, me);
            if (r.q("isPaid") != null && b(v, "isPaid") != r.qTrue("isPaid")) {
                continue;
            }
            out.add(v);
        }
        Store.sort(out, "-publishTime");
        Store.sort(out, r.q("sort"));
        return Store.page(r, out);
    }

    private Object recs(StubServer.Req r) {
        JsonObject c = course(r.p(0));
        JsonObject me = r.user();
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject x : store.table("courses")) {
            if (x != c && (!x.has("isPublished") || b(x, "isPublished"))) {
                (s(x, "primaryType").equals(s(c, "primaryType")) ? same : other).add(views.course(x, me));
            }
        }
        same.addAll(other);
        return same.subList(0, Math.min(4, same.size()));
    }

    private Object courseNotice(StubServer.Req r) {
        JsonObject me = r.me();
        JsonObject c = course(r.p(0));
        Boolean on = r.bBool("isNoticeOn");
        store.flag(s(me, "id"), "course", s(c, "id"), "isNoticeOn", on == null || on);
        return obj("isNoticeOn", on == null || on);
    }

    private Object groups(StubServer.Req r) {
        JsonObject me = r.user();
        Map<String, JsonArray> byYear = new LinkedHashMap<>();
        List<JsonObject> advanced = store.where("courses", c -> s(c, "type").startsWith("advanced") && (!c.has("isPublished") || b(c, "isPublished")));
        advanced.sort((a, c) -> s(c, "year").compareTo(s(a, "year")));
        for (JsonObject c : advanced) {
            byYear.computeIfAbsent(s(c, "year"), k -> new JsonArray()).add(views.course(c, me));
        }
        List<JsonObject> out = new ArrayList<>();
        byYear.forEach((year, list) -> out.add(obj("year", year, "courses", list)));
        return out;
    }

    private static final String[] USER_INFO_FIELDS = {"name", "sex", "mobile", "idCardNumber", "examRollNumber", "positionCode",
            "examApplyInstitution", "recruitmentQuota", "writtenExamRanking", "loginAccountForGradeInquiry", "loginPasswordForGradeInquiry",
            "preferredTeacher", "expectedCheckInTime"};
    private static final String[] USER_INFO_FLAGS = {"hasInterviewExperience", "isFreshGraduate", "hasAttendedWelrinorOfflineClass", "needsSingleRoom"};

    private Object courseUsers(StubServer.Req r) {
        JsonObject me = r.me();
        String courseId = course(r.q("courseId")).get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.where("courseUserInfos", x -> courseId.equals(s(x, "courseId")) && s(me, "id").equals(s(x, "userId")))) {
            JsonObject o = obj("id", s(x, "id"), "courseId", courseId, "status", s(x, "status"));
            for (String k : USER_INFO_FIELDS) {
                o.addProperty(k, s(x, k));
            }
            for (String k : USER_INFO_FLAGS) {
                o.addProperty(k, b(x, k));
            }
            out.add(o);
        }
        return out;
    }

    private Object saveCourseUser(StubServer.Req r) {
        JsonObject me = r.me();
        JsonObject c = course(r.b("courseId"));
        for (String k : new String[]{"name", "mobile", "idCardNumber"}) {
            if (r.b(k) == null) {
                throw fail("请填写" + k);
            }
        }
        JsonObject x = store.where("courseUserInfos", o -> s(c, "id").equals(s(o, "courseId")) && s(me, "id").equals(s(o, "userId")))
                .stream().findFirst().orElse(null);
        if (x == null) {
            x = store.insert("courseUserInfos", obj("courseId", s(c, "id"), "userId", s(me, "id")));
        }
        for (String k : USER_INFO_FIELDS) {
            x.addProperty(k, r.b(k));
        }
        for (String k : USER_INFO_FLAGS) {
            Boolean v = r.bBool(k);
            x.addProperty(k, v != null && v);
        }
        x.addProperty("status", "pendingReview");
        x.addProperty("updateTime", store.now());
        return obj("id", s(x, "id"), "mediaIds", new JsonArray());
    }

    private Object esignUrl(StubServer.Req r) {
        JsonObject me = r.me();
        JsonObject c = course(r.q("courseId"));
        JsonObject sign = store.insert("esign", obj("userId", s(me, "id"), "courseId", s(c, "id")));
        return obj("url", store.baseUrl + "/esign/" + s(c, "id") + "/" + s(sign, "id"));
    }

    /** The page the signing URL opens: visiting it signs the protocol for that user and course. */
    private Object esignPage(StubServer.Req r) {
        JsonObject sign = store.get("esign", r.p(1), "签署链接");
        if (!r.p(0).equals(s(sign, "courseId"))) {
            throw fail("签署链接无效");
        }
        store.flag(s(sign, "userId"), "course", s(sign, "courseId"), "hasSigned", true);
        String html = "<html><body><h3>协议已签署（测试用替身服务）</h3><p>" + s(store.find("courses", s(sign, "courseId")), "title")
                + "</p></body></html>";
        return new StubServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8", null);
    }

    private Object danmuList(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.table("danmu")) {
            if (ContentRoutes.eq(r, "bizId", x, "bizId") && ContentRoutes.eq(r, "bizType", x, "bizType")) {
                JsonObject o = x.deepCopy();
                out.add(o);
            }
        }
        Store.sort(out, "emitOffset");
        return out;
    }

    private Object sendDanmu(StubServer.Req r) {
        JsonObject me = r.me();
        if (r.b("content") == null || r.b("bizId") == null) {
            throw fail("弹幕内容不能为空");
        }
        JsonObject x = obj("userId", s(me, "id"), "bizType", r.b("bizType"), "bizId", r.b("bizId"), "content", r.b("content"),
                "emitOffset", d(r.body, "emitOffset"), "position", i(r.body, "position"), "showType", r.b("showType"),
                "fontSize", d(r.body, "fontSize"), "fontColor", r.body.has("fontColor") ? r.body.get("fontColor") : null);
        return obj("id", s(store.insert("danmu", x), "id"));
    }

    private Object addComment(StubServer.Req r) {
        JsonObject me = r.me();
        String kind = r.b("bizType");
        String bizId = r.b("bizId");
        if (r.b("replyId") == null) {
            String table = kind == null ? null : BIZ_TABLES.get(kind);
            if (table == null || table.isEmpty()) {
                throw fail("不支持评论的类型: " + kind);
            }
            store.get(table, bizId, "评论对象");
        }
        return views.comment(views.addComment(me, kind, bizId, r.b("content"), r.b("replyId")), me, -1);
    }

    private Object interact(StubServer.Req r) {
        String type = r.b("type");
        String bizType = r.b("bizType");
        String bizId = r.b("bizId");
        String table = bizType == null ? null : BIZ_TABLES.get(bizType);
        if (table == null || bizId == null) {
            throw fail("不支持的互动对象: " + bizType);
        }
        if (!table.isEmpty()) {
            store.get(table, bizId, "互动对象");
        }
        boolean cancel = Boolean.TRUE.equals(r.bBool("cancel"));
        JsonObject me = "like".equals(type) ? r.me() : r.user();
        // The share screens send the channel as the type: share_wx, share_qq, share_image ...
        switch (String.valueOf(type).startsWith("share") ? "share" : String.valueOf(type)) {
            case "like" -> store.flag(s(me, "id"), bizType, bizId, "isLike", !cancel);
            case "view" -> {
                store.bump(bizType, bizId, "viewCount");
                if (me != null) {
                    store.flag(s(me, "id"), bizType, bizId, "isView", true);
                }
            }
            case "share" -> store.bump(bizType, bizId, "shareCount");
            default -> throw fail("不支持的互动类型: " + type);
        }
        return obj("id", bizId, "mediaIds", new JsonArray());
    }

    // ---- orders ----

    private JsonObject plan(JsonObject c, String planId) {
        if (c.has("balancePlans")) {
            for (JsonElement x : c.getAsJsonArray("balancePlans")) {
                if (s(x.getAsJsonObject(), "id").equals(planId)) {
                    return x.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object plans(StubServer.Req r) {
        JsonObject c = course(r.q("courseId"));
        List<JsonObject> out = new ArrayList<>();
        if (c.has("balancePlans")) {
            for (JsonElement e : c.getAsJsonArray("balancePlans")) {
                JsonObject p = e.getAsJsonObject();
                if (ContentRoutes.eq(r, "type", p, "type")) {
                    out.add(obj("id", s(p, "id"), "courseId", s(c, "id"), "type", s(p, "type"), "title", s(p, "title"),
                            "price", d(p, "price"), "check", false));
                }
            }
        }
        return out;
    }

    private double surcharge(JsonObject c, JsonObject me) {
        JsonObject mine = views.myCourseOrder(s(c, "id"), me);
        return mine != null && "single".equals(s(mine, "lodgingConditions")) ? 0 : d(c, "extraLodgingPrice");
    }

    private Object createCourseOrder(StubServer.Req r) {
        JsonObject me = r.me();
        views.expireOrders();
        JsonObject c = course(r.b("courseId"));
        String courseId = s(c, "id");
        String subType = r.b("subOrderType");
        JsonObject primary = views.myCourseOrder(courseId, me);
        boolean paid = primary != null && Views.PAID.contains(s(primary, "status"));
        JsonObject order = obj("userId", s(me, "id"), "courseId", courseId, "status", "new");
        double price;
        if (subType != null) {
            if (!paid) {
                throw fail("请先完成课程报名支付");
            }
            switch (subType) {
                case "SingleOccupancySurcharge" -> price = surcharge(c, me);
                case "RemainingPaymentAfterOnboarding", "RemainingPaymentOnTheCheckInDay" -> {
                    JsonObject p = plan(c, r.b("curRPPlanId"));
                    if (p == null) {
                        throw fail("尾款计划不存在");
                    }
                    price = d(p, "price");
                    order.addProperty("curRPPlanId", s(p, "id"));
                }
                default -> throw fail("不支持的子订单类型: " + subType);
            }
            if (price <= 0) {
                throw fail("无需支付");
            }
            order.addProperty("subOrderType", subType);
            order.addProperty("primaryOrderId", s(primary, "id"));
        } else {
            if (paid) {
                throw fail("您已购买该课程");
            }
            String payPlan = r.b("payPlan");
            price = "deposit".equals(payPlan) ? Double.parseDouble(s(c, "depositPrice").isEmpty() ? "0" : s(c, "depositPrice")) : d(c, "priceNow");
            String protocolId = r.b("courseProtocolId");
            if (protocolId != null) {
                JsonObject p = null;
                for (JsonElement x : c.has("protocols") ? c.getAsJsonArray("protocols") : new JsonArray()) {
                    p = protocolId.equals(s(x.getAsJsonObject(), "id")) ? x.getAsJsonObject() : p;
                }
                if (p == null) {
                    throw fail("课程协议不存在");
                }
                price = d(p, "price");
            }
            for (String k : new String[]{"payPlan", "rankingSituation", "courseProtocolId", "lodgingConditions", "positionTitle"}) {
                order.addProperty(k, r.b(k));
            }
            for (JsonObject old : store.where("courseOrders", x -> courseId.equals(s(x, "courseId")) && s(me, "id").equals(s(x, "userId"))
                    && sn(x, "subOrderType") == null && "new".equals(s(x, "status")))) {
                old.addProperty("status", "canceled");
                old.addProperty("cancelTime", store.now());
            }
        }
        order.addProperty("orderPrice", price);
        store.insert("courseOrders", order);
        return obj("courseOrderId", s(order, "id"), "id", s(order, "id"), "orderPrice", price, "orderString", "");
    }

    private Object createEventOrder(StubServer.Req r) {
        JsonObject me = r.me();
        views.expireOrders();
        JsonObject e = store.get("dailyEvents", r.b("dailyEventId"), "活动");
        String eventId = s(e, "id");
        if ("free".equals(s(e, "type"))) {
            throw fail("免费活动无需支付，请直接报名");
        }
        if ("ended".equals(views.eventStatus(e))) {
            throw fail("活动已结束");
        }
        for (JsonObject x : store.where("eventOrders", x -> eventId.equals(s(x, "dailyEventId")) && s(me, "id").equals(s(x, "userId")))) {
            if (Views.PAID.contains(s(x, "status"))) {
                throw fail("您已报名该活动");
            }
            if ("new".equals(s(x, "status"))) {
                x.addProperty("status", "canceled");
                x.addProperty("cancelTime", store.now());
            }
        }
        JsonObject order = store.insert("eventOrders", obj("userId", s(me, "id"), "dailyEventId", eventId, "status", "new",
                "orderPrice", d(e, "priceNow")));
        return obj("dailyEventOrderId", s(order, "id"), "id", s(order, "id"), "orderPrice", d(e, "priceNow"));
    }

    private JsonObject myOrder(StubServer.Req r, String table) {
        JsonObject me = r.me();
        JsonObject o = store.get(table, r.p(0), "订单");
        if (!s(me, "id").equals(s(o, "userId"))) {
            throw StubServer.notFound("订单");
        }
        return o;
    }

    /** Pay parameters for the stand-in payment SDK; the order itself stays unpaid. */
    private Object pay(StubServer.Req r, String table) {
        views.expireOrders();
        JsonObject o = myOrder(r, table);
        if (!"new".equals(s(o, "status"))) {
            throw fail("订单当前状态不能支付");
        }
        String payType = r.b("payType") == null ? "alipay" : r.b("payType");
        o.addProperty("payType", payType);
        String nonce = store.newId().replace("-", "").substring(0, 16);
        String amount = String.format("%.2f", d(o, "orderPrice"));
        // The merchant and signing values here are fixed placeholders: sign=stub, stub-sign,
        // wx-stub-app and stub-partner. prepayid and noncestr come from a fresh store id rather
        // than from Alipay or WeChat Pay. Nothing is signed with a merchant key, so these
        // parameters only work with a payment SDK that skips the signature check that the Alipay
        // and WeChat Pay apps perform.
        JsonObject params = obj("payType", payType,
                "orderString", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + s(o, "id") + "&total_amount=" + amount + "&sign=stub",
                "appid", "wx-stub-app", "partnerid", "stub-partner", "prepayid", "wx" + nonce, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-sign",
                "orderId", s(o, "id"), "totalAmount", amount);
        return obj("payParams", params);
    }

    private Object orderAction(StubServer.Req r, String table, String from, String to) {
        JsonObject o = myOrder(r, table);
        views.expireOrders();
        if (!from.equals(s(o, "status"))) {
            throw fail("订单当前状态不能进行此操作");
        }
        o.addProperty("status", to);
        switch (to) {
            case "canceled" -> o.addProperty("cancelTime", store.now());
            case "refundRequested" -> {
                o.addProperty("refundRequestTime", store.now());
                o.addProperty("refundRequestReason", r.b("reason"));
            }
            default -> {
            }
        }
        o.addProperty("updateTime", store.now());
        return null;
    }

    private Object orders(StubServer.Req r, String table) {
        JsonObject me = r.me();
        views.expireOrders();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (!s(me, "id").equals(s(o, "userId")) || sn(o, "subOrderType") != null || !ContentRoutes.eq(r, "status", o, "status")) {
                continue;
            }
            JsonObject item = table.equals("courseOrders") ? store.find("courses", s(o, "courseId")) : store.find("dailyEvents", s(o, "dailyEventId"));
            if (r.q("module") != null && item != null && sn(item, "module") != null && !r.q("module").equals(s(item, "module"))) {
                continue;
            }
            out.add(table.equals("courseOrders") ? views.courseOrder(o, me) : views.eventOrder(o, me));
        }
        Store.sort(out, "-createTime");
        return Store.page(r, out);
    }

    private Object subOrders(StubServer.Req r) {
        JsonObject me = r.me();
        String courseId = s(course(r.q("courseId")), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table("courseOrders")) {
            if (courseId.equals(s(o, "courseId")) && s(me, "id").equals(s(o, "userId")) && sn(o, "subOrderType") != null
                    && !"canceled".equals(s(o, "status"))) {
                out.add(views.subOrder(o));
            }
        }
        return out;
    }
}
