/*
 * Part of the backend stand-in (see BackendServer): users, SMS codes, login, profile, phone binding and unregistering (issue: log in / account jobs).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Commands.ok;

final class AccountCommands {
    private final Commands c;
    /** User id per login name, and each user's profile (minimal login and profile for the pay jobs' tests, issue #8). */
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();

    AccountCommands(Commands c) {
        this.c = c;
        // login (LoginHelper): UserInfoData; a name seen first gets a new user id
        c.on("10002", (p, b) -> {
            String name = p.get("authname").getAsString();
            boolean first;
            String id;
            synchronized (users) {
                first = !users.containsKey(name);
                id = users.computeIfAbsent(name, k -> String.valueOf(100000 + users.size() + 1));
            }
            JsonObject user = new JsonObject();
            user.addProperty("userid", id);
            user.addProperty("sid", UUID.randomUUID().toString());
            user.addProperty("name", name);
            user.addProperty("sex", "0");
            user.addProperty("telephone", p.has("telephone") ? p.get("telephone").getAsString() : "");
            user.addProperty("isfirstlogin", first);
            synchronized (users) {
                profiles.put(id, user);
            }
            return ok(user);
        });
        // the logged-in user's profile (UserInfoFetchTask): UserInfoData
        c.on("10004", (p, b) -> {
            synchronized (users) {
                JsonObject user = profiles.get(b.has("userid") ? b.get("userid").getAsString() : "");
                return user == null ? Commands.reply(1, "用户不存在", null) : ok(user);
            }
        });
    }
}
