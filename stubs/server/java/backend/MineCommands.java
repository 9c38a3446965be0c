/*
 * Part of the backend stand-in (see BackendServer): the Mine tab's pages: customer service, feedback, courses, user state.
 * 10501 keeps each owner's advice (feedback, ratings) in memory; 10502 draws a contact code picture
 * from the caller's remark; 1192 answers the course pages of backend/mine.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.Commands.ok;
import static backend.Commands.owner;
import static backend.Commands.reply;
import static backend.Commands.text;

final class MineCommands {
    /** Seconds a contact code stays valid (WxQrCodeBean.expirein). */
    private static final int QR_EXPIRES_IN = 7200;

    private final Commands c;
    private final JsonArray courses = Store.resource("mine.json").getAsJsonArray("courses");
    /** Advice per owner, oldest first (10501). */
    private final Map<String, List<JsonObject>> advice = new ConcurrentHashMap<>();

    MineCommands(Commands c) {
        this.c = c;
        // SendAdvice (FeedbackSubmitter): keeps the advice, answers its id
        c.on("10501", (p, b) -> {
            JsonObject a = new JsonObject();
            for (String key : new String[] {"title", "type", "content", "contact", "imgurl"}) {
                a.addProperty(key, text(p, key));
            }
            List<JsonObject> list = advice.computeIfAbsent(owner(b), k -> new ArrayList<>());
            synchronized (list) {
                list.add(a);
                a.addProperty("id", owner(b) + "-" + list.size());
            }
            return ok(a.get("id"));
        });
        // CreateQyQrCode (ContactCustomerServiceActivity): a code picture drawn from the remark
        c.on("10502", (p, b) -> {
            String remark = text(p, "remark");
            String name = "qrcode-" + hex(remark).substring(0, 16) + ".png";
            if (c.store.file(name) == null) {
                c.store.putFile(name, code(remark));
            }
            JsonObject data = new JsonObject();
            data.addProperty("qrcode", c.server.fileUrl(name));
            data.addProperty("expirein", QR_EXPIRES_IN);
            return ok(data);
        });
        // course pages (RelationshipCourseInfoActivity): action_type "detail" with the course id
        c.on("1192", (p, b) -> {
            String id = text(p, "id");
            for (JsonElement e : courses) {
                JsonObject course = e.getAsJsonObject();
                if ("detail".equals(text(p, "action_type")) && course.get("id").getAsString().equals(id)) {
                    JsonObject data = new JsonObject();
                    data.add("content", course.get("content"));
                    return ok(data);
                }
            }
            return reply(1, "no course " + id, null);
        });
    }

    /** The owner's advice and ratings (10501), oldest first. */
    List<JsonObject> advice(String owner) {
        List<JsonObject> list = advice.getOrDefault(owner, List.of());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static String hex(String s) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
            out.append(String.format("%02x", x));
        }
        return out.toString();
    }

    /** A 21 x 21 grid of dark cells taken from the text's digest, with three corner squares. */
    private static byte[] code(String text) throws Exception {
        byte[] bits = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
        int n = 21, cell = 12, size = (n + 2) * cell;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int i = y * n + x;
                boolean corner = (x < 8 && y < 8) || (x >= n - 8 && y < 8) || (x < 8 && y >= n - 8);
                boolean dark = corner ? finder(x % (n - 7), y % (n - 7))
                        : (bits[(i / 8) % bits.length] >> (i % 8) & 1) == 1;
                if (dark) {
                    g.fillRect((x + 1) * cell, (y + 1) * cell, cell, cell);
                }
            }
        }
        g.dispose();
        return Images.png(image);
    }

    private static boolean finder(int x, int y) {
        if (x > 6 || y > 6) {
            return false;
        }
        int ring = Math.min(Math.min(x, y), Math.min(6 - x, 6 - y));
        return ring != 1;
    }
}
