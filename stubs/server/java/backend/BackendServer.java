/*
 * Stand-in for the app's backend server (not available here): a small HTTP server on this machine
 * (127.0.0.1 only) that speaks the app's own protocol. Requests are POST <base><path>?t=..&c=<cmd>
 * with {"cmd", "param", "base"} encrypted per host (Wire); uploads are PUT <biz>/upload/...; files
 * it stores or draws are served under /files/. The work is done by Commands on the data in Store.
 *
 * The app reaches it through the setting of unnamed/ConfigProvider: pointAppHere() sets the
 * system properties logoai.server (biz host) and logoai.server.<key> for the other hosts.
 * Run alone: java backend.BackendServer [port]  (prints its base URL).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BackendServer implements AutoCloseable {
    private final HttpServer http;
    public final Store store;
    private final Commands commands;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = Store.load();
        commands = new Commands(this);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Points every base URL of the app's ServerConfig at this server, one path per host. */
    public void pointAppHere() {
        System.setProperty("logoai.server", url() + "/biz");
        System.setProperty("logoai.server.CommonUrl", url() + "/common");
        System.setProperty("logoai.server.AiToolUrl", url() + "/ai");
        System.setProperty("logoai.server.RemoveWatermark", url() + "/rw");
        System.setProperty("logoai.server.TweetUrl", url() + "/tweet");
        System.setProperty("logoai.server.WritingUrl", url() + "/writing");
        System.setProperty("logoai.server.TestUrl", url() + "/test");
        System.setProperty("logoai.server.tts", url() + "/tts");
    }

    /** The URL under which a stored file is served. */
    public String fileUrl(String name) {
        return url() + "/files/" + name;
    }

    /** Test only: the owner (user id) gets {@code uses} uses of the function; rights are unpaid otherwise. */
    public void grantRight(String owner, int functionId, int uses) {
        commands.pay.grantRight(owner, functionId, uses);
    }

    /** Test only: the owner is a member until {@code endSeconds} (epoch seconds). */
    public void grantVip(String owner, long endSeconds) {
        commands.pay.grantVip(owner, endSeconds);
    }

    /** Test only: pays the order as the payment provider's notice would; orders stay unpaid otherwise. */
    public void payOrder(String outTradeNo) {
        commands.pay.payOrder(outTradeNo);
    }

    /** Test only: from now on the command is answered with an error, as a failing backend would. */
    public void refuse(String cmd) {
        commands.on(cmd, (p, b) -> Commands.reply(1, "服务繁忙", null));
    }

    /** The owner's order numbers, oldest first. */
    public java.util.List<String> orders(String owner) {
        return commands.pay.orders(owner);
    }

    /** The owner's feedback and ratings as sent (10501: title, type, content, contact, imgurl), oldest first. */
    public java.util.List<com.google.gson.JsonObject> advice(String owner) {
        return commands.mine.advice(owner);
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                byte[] data = store.file(path.substring("/files/".length()));
                if (data == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), data);
                }
            } else if ("PUT".equals(method) && path.contains("/upload/")) {
                // kept under the folders of the uploaded key, as the storage keeps them
                String key = path.substring(path.indexOf("/upload/") + "/upload/".length());
                int fileStart = key.lastIndexOf('/') + 1;
                String name = key.substring(0, fileStart) + UUID.randomUUID() + "-" + key.substring(fileStart);
                store.putFile(name, read(exchange.getRequestBody()));
                JsonObject reply = new JsonObject();
                reply.addProperty("url", fileUrl(name));
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method)) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String cmd = query.get("c");
                String t = query.get("t");
                Wire.Scheme scheme = path.startsWith("/biz") ? Wire.Scheme.DES_MY
                        : path.startsWith("/common") || path.startsWith("/ai") ? Wire.Scheme.AES : Wire.Scheme.PLAIN;
                String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
                String text = Wire.decrypt(scheme, body, cmd, t);
                JsonObject request = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                JsonElement reply = commands.run(cmd, param(request), request.has("base") ? request.getAsJsonObject("base") : new JsonObject());
                send(exchange, 200, "text/plain; charset=utf-8",
                        Wire.encrypt(scheme, reply.toString(), cmd, t).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 405, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The caller's parameters: a JSON object, or a JSON text inside a string. */
    private static JsonObject param(JsonObject request) {
        JsonElement param = request.get("param");
        if (param == null || param.isJsonNull()) {
            return new JsonObject();
        }
        if (param.isJsonPrimitive()) {
            String s = param.getAsString();
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }
        return param.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (path.endsWith(".json")) {
            return "application/json";
        }
        return "application/octet-stream";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
