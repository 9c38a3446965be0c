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

    private final BackendServer server;
    private final Map<String, Command> table = new HashMap<>();

    Commands(BackendServer server) {
        this.server = server;
    }

    JsonElement run(String cmd, JsonObject param, JsonObject base) throws Exception {
        Command command = table.get(cmd);
        if (command == null) {
            System.err.println("backend stand-in: unknown command " + cmd + " " + param);
            return reply(-1, "unknown command " + cmd, null);
        }
        return command.run(param, base);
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
