/*
 * Part of the backend stand-in (see BackendServer): the command codes of the app's
 * unnamed/ServerConfig, each answered from the data in Store. Replies have the shapes the app's
 * beans and callers read ({code, msg, data} for most; see each command).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Commands {
    interface Command {
        JsonElement run(JsonObject param, JsonObject base) throws Exception;
    }

    private final BackendServer server;
    private final Store store;
    private final Map<String, Command> table = new HashMap<>();

    Commands(BackendServer server) {
        this.server = server;
        this.store = server.store;
        // app configuration (AppConfig2)
        table.put("10301", (p, b) -> ok(store.seed.getAsJsonObject("config")));
        // home layout: the function grid (HomePresenter)
        table.put("80202", (p, b) -> {
            JsonArray functions = new JsonArray();
            for (JsonElement e : store.table("functions")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("imageUrl", art("function-" + f.get("functionid").getAsString(), f.remove("color").getAsString()));
                functions.add(f);
            }
            JsonObject layout = new JsonObject();
            layout.addProperty("openMember", true);
            layout.add("functionDataVos", functions);
            layout.add("imageDataVos", new JsonArray());
            return ok(layout);
        });
        // dictionary: industry types for the one-tap logo (LogoSignPresenter)
        table.put("80204", (p, b) -> ok(store.table("industries")));
        // template categories of a template configuration (id)
        table.put("80207", (p, b) -> {
            int config = p.has("id") ? p.get("id").getAsInt() : 5;
            JsonArray categories = new JsonArray();
            for (JsonElement e : store.table("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("templateConfigId").getAsInt() == config) {
                    JsonObject copy = new JsonObject();
                    copy.add("id", c.get("id"));
                    copy.add("classificationName", c.get("classificationName"));
                    categories.add(copy);
                }
            }
            return ok(categories);
        });
        // templates of a category (id)
        table.put("80208", (p, b) -> {
            int category = p.has("id") ? p.get("id").getAsInt() : -1;
            JsonArray templates = new JsonArray();
            int index = 0;
            for (JsonElement e : store.table("templates")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("templateClassificationId").getAsInt() == category) {
                    templates.add(template(t, index++));
                }
            }
            return ok(templates);
        });
        // AI portrait catalogue (PortraitBeanFactory)
        table.put("11002", (p, b) -> ok(portraits(store.table("portraits"))));
        // generated logos of this device's user, newest first, paged (GenerateRecordsPresenter)
        table.put("80211", (p, b) -> {
            int page = p.has("pageNumber") ? p.get("pageNumber").getAsInt() : 1;
            int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20;
            JsonArray records = store.records(owner(b), page, size);
            JsonObject data = new JsonObject();
            data.add("records", records);
            return ok(data);
        });
    }

    JsonElement run(String cmd, JsonObject param, JsonObject base) throws Exception {
        Command command = table.get(cmd);
        if (command == null) {
            System.err.println("backend stand-in: unknown command " + cmd + " " + param);
            return reply(-1, "unknown command " + cmd, null);
        }
        return command.run(param, base);
    }

    /** Records and files belong to the user, or to the device while nobody is logged in. */
    private static String owner(JsonObject base) {
        String user = base.has("userid") ? base.get("userid").getAsString() : "0";
        return "0".equals(user) || user.isEmpty() ? "device:" + (base.has("deviceid") ? base.get("deviceid").getAsString() : "") : user;
    }

    private JsonObject template(JsonObject t, int index) {
        JsonObject o = new JsonObject();
        o.add("templateId", t.get("templateId"));
        o.add("templateLabel", t.get("templateLabel"));
        String url = art("template-" + t.get("templateId").getAsString(), t.get("color").getAsString());
        o.addProperty("templateUrl", url);
        o.addProperty("filterImgUrl", url);
        o.add("templateClassificationId", t.get("templateClassificationId"));
        o.addProperty("index", index);
        o.addProperty("collect", false);
        return o;
    }

    private JsonArray portraits(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("coverurl", art("portrait-" + n.get("id").getAsString(), n.remove("color").getAsString()));
            if (n.has("list")) {
                n.add("list", portraits(n.getAsJsonArray("list")));
            }
            out.add(n);
        }
        return out;
    }

    /** URL of the catalogue picture {@code key}, drawn once in {@code color}. */
    private String art(String key, String color) {
        String name = key + ".png";
        if (store.file(name) == null) {
            store.putFile(name, Images.tile(color, 240));
        }
        return server.fileUrl(name);
    }

    static JsonObject ok(JsonElement data) {
        return reply(0, "success", data);
    }

    /** {code, msg, data}: code 0 is success, as BaseNetBean reads it. */
    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
