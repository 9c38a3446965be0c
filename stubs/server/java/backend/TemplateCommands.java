/*
 * Part of the backend stand-in (see BackendServer): template details, favourites.
 * 80209 lays out the seeded template (seed.json) with its layout from backend/template.json: plain
 * shapes drawn in the template's colour and its label as text, in the form of the app's
 * LogoTemplateDetailBean ({"list": [elements]}). 80205/80206 keep each owner's favourites in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static backend.Commands.ok;
import static backend.Commands.owner;
import static backend.Commands.reply;

final class TemplateCommands {
    private final Commands c;
    private final JsonObject layouts = Store.resource("template.json");
    /** Favourites per owner, oldest first: {recordId, templateId, templateLabel, templateUrl}. */
    private final Map<String, List<JsonObject>> favourites = new ConcurrentHashMap<>();
    private final AtomicLong nextRecord = new AtomicLong(1);

    TemplateCommands(Commands c) {
        this.c = c;
        // detail of a template (id): the elements the canvas lays out
        c.on("80209", (p, b) -> {
            JsonObject template = template(p.has("id") ? p.get("id").getAsString() : "");
            if (template == null) {
                return reply(-1, "template not found", null);
            }
            JsonObject detail = new JsonObject();
            detail.add("list", elements(template));
            return ok(detail);
        });
        // collect (operateType 1) or uncollect (2) templates; uncollect takes template or record ids
        c.on("80205", (p, b) -> {
            int operate = p.has("operateType") ? p.get("operateType").getAsInt() : 0;
            List<String> ids = new ArrayList<>();
            if (p.has("ids")) {
                for (JsonElement e : p.getAsJsonArray("ids")) {
                    ids.add(e.isJsonNull() ? "" : e.getAsString());
                }
            }
            synchronized (favourites) {
                List<JsonObject> mine = favourites.computeIfAbsent(owner(b), k -> new ArrayList<>());
                if (operate == 1) {
                    for (String id : ids) {
                        JsonObject template = template(id);
                        if (template == null) {
                            return reply(-1, "template not found", null);
                        }
                        if (mine.stream().noneMatch(r -> id.equals(r.get("templateId").getAsString()))) {
                            mine.add(record(template));
                        }
                    }
                } else if (operate == 2) {
                    mine.removeIf(r -> ids.contains(r.get("templateId").getAsString())
                            || ids.contains(r.get("recordId").getAsString()));
                } else {
                    return reply(-1, "unknown operateType " + operate, null);
                }
            }
            return ok(new JsonObject());
        });
        // the owner's favourites, newest first, paged
        c.on("80206", (p, b) -> {
            int page = p.has("pageNumber") ? p.get("pageNumber").getAsInt() : 1;
            int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20;
            JsonArray records = new JsonArray();
            synchronized (favourites) {
                List<JsonObject> mine = favourites.getOrDefault(owner(b), new ArrayList<>());
                for (int i = Math.max(0, (page - 1) * size); i < Math.min(mine.size(), page * size); i++) {
                    records.add(mine.get(mine.size() - 1 - i));
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return ok(data);
        });
    }

    /** The seeded template with this id, or null. */
    private JsonObject template(String id) {
        for (JsonElement e : c.store.table("templates")) {
            if (e.getAsJsonObject().get("templateId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject record(JsonObject template) {
        String id = template.get("templateId").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("recordId", String.valueOf(nextRecord.getAndIncrement()));
        r.addProperty("templateId", id);
        r.add("templateLabel", template.get("templateLabel"));
        r.addProperty("templateUrl", c.art("template-" + id, template.get("color").getAsString()));
        return r;
    }

    /** The template's layout with its colour and label filled in; shapes become served pictures. */
    private JsonArray elements(JsonObject template) {
        String id = template.get("templateId").getAsString();
        String color = template.get("color").getAsString();
        JsonObject names = layouts.getAsJsonObject("templates");
        JsonObject all = layouts.getAsJsonObject("layouts");
        String name = names.has(id) ? names.get(id).getAsString() : all.keySet().iterator().next();
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : all.getAsJsonArray(name)) {
            JsonObject src = e.getAsJsonObject();
            JsonObject el = new JsonObject();
            el.addProperty("id", id + "-" + n++);
            for (String key : new String[] {"x", "y", "width", "height"}) {
                el.add(key, src.get(key));
            }
            String fill = src.has("fill") ? src.get("fill").getAsString().replace("{color}", color) : color;
            if ("shape".equals(src.get("type").getAsString())) {
                String shape = src.get("shape").getAsString();
                String file = "shape-" + shape + "-" + fill.substring(1) + ".png";
                if (c.store.file(file) == null) {
                    c.store.putFile(file, shape(shape, fill, src.get("width").getAsInt(), src.get("height").getAsInt()));
                }
                el.addProperty("type", "image");
                el.addProperty("url", c.server.fileUrl(file));
            } else {
                el.addProperty("type", "text");
                el.addProperty("text", src.get("text").getAsString().replace("{label}", template.get("templateLabel").getAsString()));
                el.addProperty("fill", fill);
                el.add("fontSize", src.get("fontSize"));
            }
            el.addProperty("opacity", 1);
            out.add(el);
        }
        return out;
    }

    /** One plain shape ("circle" or "rect") of {@code fill} on a transparent picture. */
    private static byte[] shape(String shape, String fill, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(fill));
        if ("circle".equals(shape)) {
            g.fillOval(0, 0, width, height);
        } else {
            g.fillRect(0, 0, width, height);
        }
        g.dispose();
        return Images.png(image);
    }
}
