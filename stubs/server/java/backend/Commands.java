/*
 * Part of the backend stand-in (see BackendServer): the command codes of the app's
 * unnamed/ServerConfig, each answered from the data in Store. Replies have the shapes the app's
 * beans and callers read ({code, msg, data} for most; see each command).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Commands {
    interface Command {
        JsonElement run(JsonObject param, JsonObject base) throws Exception;
    }

    final BackendServer server;
    final Store store;
    final PayCommands pay;
    final MineCommands mine;
    private final Map<String, Command> table = new HashMap<>();

    Commands(BackendServer server) {
        this.server = server;
        this.store = server.store;
        new CatalogueCommands(this);
        new AccountCommands(this);
        pay = new PayCommands(this);
        new TemplateCommands(this);
        new LogoCommands(this);
        new PhotoCommands(this);
        new VideoCommands(this);
        mine = new MineCommands(this);
    }

    /** Registers the handler of one command code. */
    void on(String cmd, Command command) {
        table.put(cmd, command);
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
    static String owner(JsonObject base) {
        String user = base.has("userid") ? base.get("userid").getAsString() : "0";
        return "0".equals(user) || user.isEmpty() ? "device:" + (base.has("deviceid") ? base.get("deviceid").getAsString() : "") : user;
    }

    /** URL of the catalogue picture {@code key}, drawn once in {@code color}. */
    String art(String key, String color) {
        String name = key + ".png";
        if (store.file(name) == null) {
            store.putFile(name, Images.tile(color, 240));
        }
        return server.fileUrl(name);
    }

    /** The text of {@code key} in a command's parameters; empty when it is missing or null. */
    static String text(JsonObject param, String key) {
        JsonElement e = param.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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
