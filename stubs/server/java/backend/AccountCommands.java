/*
 * Part of the backend stand-in (see BackendServer): users, SMS codes, login, profile, phone binding and unregistering (issue: log in / account jobs).
 *
 * Users are kept in memory, keyed by their login (authtype + authunionid); a login answers the
 * user with a new session id. 10001 issues a random code per number: the app compares it itself,
 * and a real SMS can't be sent, so the stand-in logs it and a test reads it with issuedCode().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import static backend.Commands.ok;
import static backend.Commands.reply;
import static backend.Commands.text;

public final class AccountCommands {
    private static final Map<BackendServer, AccountCommands> BY_SERVER = new WeakHashMap<>();
    private static final Pattern MOBILE = Pattern.compile("1[3-9][0-9]{9}");
    /** The profile fields a user may change (10003), as the app names them. */
    private static final String[] PROFILE = {"name", "sex", "qq", "telephone", "weixin", "email", "photo"};

    /** A user with every field empty. */
    private static final JsonObject NOBODY = new JsonObject();

    static {
        for (String field : new String[] {"userid", "sid", "name", "sex", "qq", "telephone", "weixin", "email", "photo", "status"}) {
            NOBODY.addProperty(field, "");
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextId;
    /** userid -> user (the fields of the app's UserInfoData, plus its login). */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** authtype|authunionid -> userid */
    private final Map<String, String> logins = new ConcurrentHashMap<>();
    /** telephone -> the last code issued to it */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    AccountCommands(Commands c) {
        nextId = new AtomicLong(Store.resource("account.json").get("firstUserId").getAsLong());
        synchronized (BY_SERVER) {
            BY_SERVER.put(c.server, this);
        }
        c.on("10001", (p, b) -> sendAuthCode(text(p, "telephone")));
        c.on("10002", (p, b) -> login(p));
        c.on("10003", (p, b) -> update(p, b));
        // the session's user; without one, an empty user (the app reads the data either way)
        c.on("10004", (p, b) -> {
            JsonObject user = session(b);
            return user == null ? reply(1, "未登录", view(NOBODY)) : ok(view(user));
        });
        c.on("10005", (p, b) -> unregister(p));
        // the account's rights as it holds them: none. PayCommands registers its own 10006 after
        // this one, and that one answers.
        c.on("10006", (p, b) -> {
            JsonObject user = session(b);
            return user == null ? reply(1, "未登录", view(NOBODY)) : ok(view(user));
        });
        // one-key login: only the carrier's gateway can turn its token into a number, and there
        // is none here (the phone-auth stand-in gives no token)
        c.on("10007", (p, b) -> reply(1, "无法识别本机号码", null));
        // binding a number to the user: the code 10001 issued to it must match (no caller in the app yet)
        c.on("1066", (p, b) -> bindPhone(p, b));
        // ban and status: the user's status, "0" for a user in good standing
        c.on("1104", (p, b) -> status(b));
        c.on("1113", (p, b) -> status(b));
    }

    /** The code the stand-in last issued to {@code phone} (a real SMS can't be sent), or null. */
    public static String issuedCode(BackendServer server, String phone) {
        synchronized (BY_SERVER) {
            AccountCommands accounts = BY_SERVER.get(server);
            return accounts == null ? null : accounts.codes.get(phone);
        }
    }

    private JsonElement sendAuthCode(String phone) {
        if (!MOBILE.matcher(phone).matches()) {
            return reply(1, "手机号格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.err.println("backend stand-in: SMS code " + code + " for " + phone);
        JsonObject data = new JsonObject();
        data.addProperty("authcode", code);
        return ok(data);
    }

    private JsonElement login(JsonObject p) {
        String type = text(p, "authtype");
        String union = text(p, "authunionid");
        if (type.isEmpty() || union.isEmpty()) {
            return reply(1, "登录信息不完整", null);
        }
        String id = logins.get(type + "|" + union);
        JsonObject user = id == null ? null : users.get(id);
        boolean first = user == null;
        if (first) {
            user = new JsonObject();
            user.addProperty("userid", String.valueOf(nextId.getAndIncrement()));
            user.addProperty("authtype", type);
            user.addProperty("authunionid", union);
            user.addProperty("authpassword", text(p, "authpassword"));
            for (String field : PROFILE) {
                user.addProperty(field, text(p, field));
            }
            user.addProperty("status", "0");
            users.put(user.get("userid").getAsString(), user);
            logins.put(type + "|" + union, user.get("userid").getAsString());
        } else if (!user.get("authpassword").getAsString().equals(text(p, "authpassword"))) {
            return reply(1, "登录信息不正确", null);
        }
        user.addProperty("sid", UUID.randomUUID().toString());
        JsonObject data = view(user);
        data.addProperty("isfirstlogin", first);
        return ok(data);
    }

    private JsonElement update(JsonObject p, JsonObject b) {
        JsonObject user = session(b);
        if (user == null) {
            return reply(1, "未登录", null);
        }
        for (String field : PROFILE) {
            if (p.has(field) && !p.get(field).isJsonNull()) {
                user.addProperty(field, p.get(field).getAsString());
            }
        }
        return ok(view(user));
    }

    private JsonElement bindPhone(JsonObject p, JsonObject b) {
        JsonObject user = session(b);
        String phone = text(p, "telephone");
        if (user == null) {
            return reply(1, "未登录", null);
        }
        if (!text(p, "authcode").equals(codes.get(phone))) {
            return reply(1, "验证码不正确", null);
        }
        codes.remove(phone);
        user.addProperty("telephone", phone);
        return ok(view(user));
    }

    private JsonElement unregister(JsonObject p) {
        String key = text(p, "authtype") + "|" + text(p, "authunionid");
        String id = logins.get(key);
        JsonObject user = id == null ? null : users.get(id);
        if (user == null || !user.get("authpassword").getAsString().equals(text(p, "authpassword"))) {
            return reply(1, "账号不存在", null);
        }
        logins.remove(key);
        users.remove(id);
        return ok(null);
    }

    /** {status, descinfo, users: [{userid, status}]}, as ServiceRequester and BanBean read it. */
    private JsonElement status(JsonObject b) {
        JsonObject user = session(b);
        JsonObject o = new JsonObject();
        o.addProperty("status", user == null ? "1" : "0");
        o.addProperty("descinfo", user == null ? "未登录" : "success");
        JsonArray list = new JsonArray();
        if (user != null) {
            JsonObject u = new JsonObject();
            u.add("userid", user.get("userid"));
            u.add("status", user.get("status"));
            list.add(u);
        }
        o.add("users", list);
        return o;
    }

    /** The user of the request's session (base userid and sid), or null. */
    private JsonObject session(JsonObject b) {
        JsonObject user = users.get(text(b, "userid"));
        return user != null && user.has("sid") && user.get("sid").getAsString().equals(text(b, "sid")) ? user : null;
    }

    /** The user as the app's UserInfoData reads it. */
    private static JsonObject view(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("userid", user.get("userid"));
        o.add("sid", user.get("sid"));
        o.add("name", user.get("name"));
        o.add("qq", user.get("qq"));
        o.add("wexin", user.get("weixin"));
        o.add("email", user.get("email"));
        o.add("photo", user.get("photo"));
        o.add("sex", user.get("sex"));
        o.add("telephone", user.get("telephone"));
        o.add("status", user.get("status"));
        o.addProperty("vipendtime", 0);
        o.addProperty("svipendtime", 0);
        return o;
    }
}
