// Stand-in backend for the app's tests, not the real service: sign-in, profile, configs, messages,
// uploads and the media files themselves.
// Start: java -cp gson-2.8.9.jar:<classes> backend.StubServer [port]   (default port 8080; build <classes> with
//        javac -cp gson-2.8.9.jar -d <classes> $(find stubs/server/java -name '*.java'))
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import static backend.StubServer.fail;
import static backend.Store.b;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.sn;

/** Routes of api.md "Auth / user / config", messages, feedback, mistakes and uploads. */
final class UserRoutes {

    private final Store store;
    private final Views views;

    UserRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(StubServer s) {
        s.on("POST", "/api/mobile/verify-code", this::verifyCode);
        s.on("POST", "/api/mobile/sign-in", this::signIn);
        s.on("POST", "/api/wx/sign-in", this::wxSignIn);
        s.on("GET", "/api/wx/sign-in", this::wxSignIn);
        s.on("POST", "/api/mobile/bind", this::bind);
        s.on("POST", "/api/sign-out", this::signOut);
        s.on("POST", "/api/me/cancel", this::cancel);
        s.on("GET", "/api/me/profile", r -> obj("user", views.user(r.me())));
        s.on("POST", "/api/me/profile", this::updateProfile);
        s.on("POST", "/api/me/profile/preferred-avatar", this::avatar);
        s.on("GET", "/api/questions-finish-rank", this::rank);
        s.on("GET", "/api/staff", r -> map(store.table("staff"), x -> obj("name", s(x, "name"), "wxName", s(x, "wxName"), "media", views.mediaOf(x))));
        s.on("GET", "/api/sys/configs", r -> map(store.table("configs"), UserRoutes::config));
        s.on("GET", "/api/sys/configs/{}", r -> config(store.get("configs", r.p(0), "配置")));
        s.on("GET", "/api/messages", this::messages);
        s.on("GET", "/api/messages/has-unread", this::hasUnread);
        s.on("POST", "/api/messages/{}", this::readMessage);
        s.on("POST", "/api/media", this::upload);
        s.on("POST", "/api/feedbacks", this::feedback);
        s.on("POST", "/api/mistakes", this::mistake);
        s.on("GET", "/media/{}", r -> file(r.p(0)));
        s.on("GET", "/media/u/{}/{}", r -> file("u/" + r.p(0) + "/" + r.p(1)));
    }

    interface Mapper {
        JsonObject map(JsonObject o);
    }

    static List<JsonObject> map(List<JsonObject> items, Mapper m) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(x -> out.add(m.map(x)));
        return out;
    }

    private static JsonObject config(JsonObject c) {
        return obj("id", s(c, "id"), "name", s(c, "name"), "content", s(c, "content"));
    }

    // ---- sign-in ----

    private Object verifyCode(StubServer.Req r) {
        String mobile = r.b("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        String code = store.sendSmsCode(mobile);
        System.out.println("[stub-backend] SMS code for " + mobile + ": " + code);
        return null;
    }

    private JsonObject login(JsonObject user, String token) {
        JsonElement wx = user.has("wx") ? user.get("wx") : JsonNull.INSTANCE;
        return obj("jwt", token, "tempCode", "", "user", views.user(user), "profile", wx);
    }

    private JsonObject newUser(String id, String mobile) {
        String tail = mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile;
        JsonObject u = obj("id", id == null ? store.newId() : id, "username", "u" + mobile, "name", "用户" + tail,
                "mobile", mobile, "type", "user");
        return store.insert("users", u);
    }

    private Object signIn(StubServer.Req r) {
        String mobile = r.b("mobile");
        if (mobile == null || !store.useSmsCode(mobile, r.b("verifyCode"))) {
            throw fail("验证码错误或已过期");
        }
        JsonObject u = store.userByMobile(mobile);
        if (u == null) {
            u = newUser(null, mobile);
        }
        return login(u, store.issueToken(u));
    }

    /** The WeChat profile behind an auth code: a seeded account or one derived from the code. */
    private JsonObject wxProfile(String code) throws Exception {
        for (JsonObject a : store.table("wxAccounts")) {
            if (code.equals(s(a, "code"))) {
                JsonObject p = a.deepCopy();
                p.remove("code");
                return p;
            }
        }
        // Unlike a real WeChat OAuth exchange, which accepts only a code WeChat issued and lets it
        // be used once, this accepts any code that no wxAccounts row names. It hashes that code
        // into a profile locally, so the same code gives the same openid and unionid every time it
        // is sent.
        byte[] h = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
        String hex = HexFormat.of().formatHex(h);
        return obj("openid", "o" + hex.substring(0, 27), "nickname", "微信用户" + hex.substring(0, 4), "sex", 0, "language", "zh_CN",
                "city", "", "province", "", "country", "CN", "headimgurl", store.mediaUrl("avatar-default.png"), "unionid", "un" + hex.substring(27, 50));
    }

    private Object wxSignIn(StubServer.Req r) throws Exception {
        String code = r.q("code") != null ? r.q("code") : r.b("code");
        if (code == null) {
            throw fail("缺少微信授权code");
        }
        JsonObject profile = wxProfile(code);
        for (JsonObject u : store.table("users")) {
            if (!b(u, "isCanceled") && u.has("wx") && u.get("wx").isJsonObject()
                    && s(profile, "openid").equals(s(u.getAsJsonObject("wx"), "openid"))) {
                return login(u, store.issueToken(u));
            }
        }
        String tempCode = store.newId().replace("-", "");
        String userId = store.newId();
        store.insert("wxPending", obj("id", tempCode, "userId", userId, "profile", profile));
        JsonObject provisional = obj("id", userId, "username", s(profile, "openid"), "name", s(profile, "nickname"), "mobile", "",
                "type", "user", "wx", profile, "createTime", store.now(), "updateTime", store.now());
        return obj("jwt", null, "tempCode", tempCode, "user", views.user(provisional), "profile", profile);
    }

    private Object bind(StubServer.Req r) {
        String mobile = r.b("mobile");
        if (mobile == null || !store.useSmsCode(mobile, r.b("verifyCode"))) {
            throw fail("验证码错误或已过期");
        }
        String tempCode = r.b("tempCode");
        if (tempCode == null) {
            JsonObject me = r.me();
            JsonObject other = store.userByMobile(mobile);
            if (other != null && other != me) {
                throw fail("该手机号已绑定其他账号");
            }
            me.addProperty("mobile", mobile);
            me.addProperty("updateTime", store.now());
            return login(me, r.token());
        }
        JsonObject pending = store.find("wxPending", tempCode);
        if (pending == null) {
            throw fail("微信授权已失效，请重新登录");
        }
        JsonObject u = store.userByMobile(mobile);
        if (u == null) {
            u = newUser(s(pending, "userId"), mobile);
            u.addProperty("name", s(pending.getAsJsonObject("profile"), "nickname"));
        }
        u.add("wx", pending.get("profile"));
        store.table("wxPending").remove(pending);
        return login(u, store.issueToken(u));
    }

    private Object signOut(StubServer.Req r) {
        r.me();
        store.revokeToken(r.token());
        return null;
    }

    private Object cancel(StubServer.Req r) {
        JsonObject me = r.me();
        me.addProperty("isCanceled", true);
        me.addProperty("canceledMobile", s(me, "mobile"));
        me.addProperty("mobile", "");
        me.remove("wx");
        me.addProperty("updateTime", store.now());
        store.revokeTokensOf(s(me, "id"));
        return null;
    }

    private Object updateProfile(StubServer.Req r) {
        JsonObject me = r.me();
        if (r.b("preferredName") != null) {
            me.addProperty("preferredName", r.b("preferredName").trim());
        }
        if (r.b("name") != null) {
            me.addProperty("name", r.b("name").trim());
        }
        if (r.body.has("extraJSON") && r.body.get("extraJSON").isJsonObject()) {
            JsonObject extra = r.body.getAsJsonObject("extraJSON");
            if (sn(extra, "avatarUrl") != null) {
                me.addProperty("externalAvatarUrl", s(extra, "avatarUrl"));
            }
            if (extra.has("wx") && extra.get("wx").isJsonObject()) {
                me.add("wx", extra.get("wx"));
            }
        }
        me.addProperty("updateTime", store.now());
        return login(me, r.token());
    }

    private Object avatar(StubServer.Req r) {
        JsonObject me = r.me();
        if (r.uploads.isEmpty()) {
            throw fail("请选择图片");
        }
        JsonObject m = store.addUpload(s(me, "id"), s(me, "id") + "-avatar", "image", null, r.uploads.get(0));
        me.addProperty("preferredAvatar", s(m, "id"));
        me.addProperty("updateTime", store.now());
        JsonArray ids = new JsonArray();
        ids.add(s(m, "id"));
        return obj("id", s(m, "id"), "mediaIds", ids);
    }

    private Object rank(StubServer.Req r) {
        String userId = r.q("userId");
        if (userId == null) {
            userId = s(r.me(), "id");
        }
        int mine = store.flagged(userId, "question", "isFinished").size();
        int rank = 1;
        for (JsonObject u : store.table("users")) {
            if (!s(u, "id").equals(userId) && store.flagged(s(u, "id"), "question", "isFinished").size() > mine) {
                rank++;
            }
        }
        return List.of(obj("userId", userId, "rank", rank, "finishCount", mine));
    }

    // ---- messages ----

    private List<JsonObject> visibleMessages(JsonObject me) {
        List<JsonObject> out = store.where("messages", m -> sn(m, "userId") == null || s(me, "id").equals(s(m, "userId")));
        out.sort((a, c) -> s(c, "createTime").compareTo(s(a, "createTime")));
        return out;
    }

    private Object messages(StubServer.Req r) {
        JsonObject me = r.me();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : visibleMessages(me)) {
            JsonObject o = obj("id", s(m, "id"), "title", s(m, "title"), "content", s(m, "content"), "createTime", s(m, "createTime"),
                    "isRead", b(store.relOrEmpty(me, "message", s(m, "id")), "isRead"), "type", s(m, "type"), "bizId", s(m, "bizId"),
                    "reason", s(m, "reason"));
            if (!s(m, "bizId").isEmpty()) {
                // the app opens the message's screen from the id named after its type (questionId, courseId ...)
                o.addProperty(s(m, "type") + "Id", s(m, "bizId"));
            }
            out.add(o);
        }
        return Store.page(r, out);
    }

    private Object hasUnread(StubServer.Req r) {
        JsonObject me = r.user();
        boolean unread = false;
        if (me != null) {
            for (JsonObject m : visibleMessages(me)) {
                unread |= !b(store.relOrEmpty(me, "message", s(m, "id")), "isRead");
            }
        }
        return obj("hasUnread", unread);
    }

    private Object readMessage(StubServer.Req r) {
        JsonObject me = r.me();
        String id = r.p(0);
        if (visibleMessages(me).stream().noneMatch(m -> id.equals(s(m, "id")))) {
            throw StubServer.notFound("消息");
        }
        Boolean read = r.bBool("isRead");
        store.flag(s(me, "id"), "message", id, "isRead", read == null || read);
        return null;
    }

    // ---- uploads, feedback, mistakes, files ----

    private Object upload(StubServer.Req r) {
        JsonObject me = r.me();
        if (r.uploads.isEmpty()) {
            throw fail("没有收到文件");
        }
        String bizId = r.form.get("bizId");
        JsonArray ids = new JsonArray();
        for (StubServer.Upload up : r.uploads) {
            ids.add(s(store.addUpload(s(me, "id"), bizId, r.form.get("type"), r.form.get("extraJSON"), up), "id"));
        }
        return obj("id", bizId != null ? bizId : ids.get(0).getAsString(), "mediaIds", ids);
    }

    private Object feedback(StubServer.Req r) {
        JsonObject me = r.me();
        if (r.b("content") == null) {
            throw fail("请填写反馈内容");
        }
        JsonObject f = store.insert("feedbacks", obj("userId", s(me, "id"), "content", r.b("content")));
        return obj("id", s(f, "id"), "title", "", "content", s(f, "content"), "createTime", s(f, "createTime"));
    }

    private Object mistake(StubServer.Req r) {
        JsonObject me = r.me();
        store.get("questions", r.b("questionId"), "题目");
        JsonObject m = store.insert("mistakes", obj("userId", s(me, "id"), "questionId", r.b("questionId"),
                "content", r.b("content"), "location", r.b("location")));
        return obj("id", s(m, "id"), "mediaIds", new JsonArray());
    }

    private Object file(String name) {
        byte[] bytes = store.file(name);
        if (bytes == null) {
            throw new StubServer.ApiError(404, 404, "文件不存在");
        }
        String type = Store.mimeOf(name);
        for (JsonObject m : store.table("media")) {
            if (name.equals(s(m, "file")) && sn(m, "mimetype") != null) {
                type = s(m, "mimetype");
            }
        }
        return new StubServer.Raw(bytes, type, null);
    }
}
