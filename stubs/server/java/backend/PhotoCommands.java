/*
 * Part of the backend stand-in (see BackendServer): the AI photo tools, ID photos, hairstyles, magic photo.
 * The catalogues (ID-photo backgrounds, hairstyles, the styles of each AI portrait) come from
 * backend/photo.json; every result is a picture computed from the uploaded one and stored under
 * /files/. ID photos are tasks: 17120 creates one and each 17121 poll moves it on one state
 * (PENDING, RUNNING, then SUCCEEDED with the picture).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.Commands.ok;
import static backend.Commands.reply;

final class PhotoCommands {
    /** The states an ID-photo task goes through, one per poll. */
    private static final String[] TASK_STATES = {"PENDING", "RUNNING", "SUCCEEDED"};
    /** Pixel size per ID-photo size (AIIdentificationActivity's types 1..4; 0 as 1). */
    private static final int[][] ID_SIZES = {{295, 413}, {295, 413}, {413, 579}, {259, 377}, {413, 531}};

    private final Commands c;
    private final JsonObject data = Store.resource("photo.json");
    /** Colour of each template id: portrait styles, hairstyles, ID-photo backgrounds, templates. */
    private final Map<String, String> templateColors = new HashMap<>();
    private final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();

    PhotoCommands(Commands c) {
        this.c = c;
        collectColors(data.getAsJsonArray("idPhotos"));
        collectColors(data.getAsJsonArray("hairStyles"));
        collectColors(c.store.table("portraits"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("portraitStyles").entrySet()) {
            collectColors(e.getValue().getAsJsonArray());
        }
        for (JsonElement e : c.store.table("templates")) {
            JsonObject t = e.getAsJsonObject();
            templateColors.put(t.get("templateId").getAsString(), t.get("color").getAsString());
        }

        // ID-photo backgrounds (AIIdentificationListPresenter): groups, each with its backgrounds
        c.on("11001", (p, b) -> ok(catalogue("idphoto", data.getAsJsonArray("idPhotos"))));
        // hairstyles (AIHairStylePresenter): categories, each with its styles
        c.on("11003", (p, b) -> ok(catalogue("hair", data.getAsJsonArray("hairStyles"))));
        // cut-out: the background (the colour of the corners) made transparent
        c.on("17101", (p, b) -> result("cutfigure", cutOut(input(p.get("imageurl")))));
        // colourise: the picture's lightness on a warm colour ramp
        c.on("17103", (p, b) -> result("colorize", colorize(input(p.get("imageurl")))));
        // gender swap: hues turned one way for gender 0, the other for 1
        c.on("17105", (p, b) -> result("gender", turnHue(input(p.get("imageurl")),
                intOf(p, "gender", 0) == 0 ? 0.08f : -0.08f)));
        // makeup: a rose tint, as strong as strength (0..1); resourcetype picks the tint
        c.on("17106", (p, b) -> result("makeup", makeup(input(p.get("imageurl")),
                p.has("strength") ? p.get("strength").getAsDouble() : 0.5, intOf(p, "resourcetype", 1))));
        // upscale: scale times the size
        c.on("17107", (p, b) -> result("scale", scale(input(p.get("imageurl")), intOf(p, "scale", 2))));
        // face replace: the photo set into each template; imgurl lists one picture per template
        c.on("17110", (p, b) -> {
            BufferedImage photo = input(p.get("imageurl"));
            if (photo == null) {
                return reply(-1, "图片不存在", null);
            }
            StringBuilder urls = new StringBuilder();
            for (JsonElement id : p.getAsJsonArray("templateids")) {
                String color = templateColors.getOrDefault(id.getAsString(), "#9E9E9E");
                urls.append(urls.length() == 0 ? "" : ",").append(store("template", framed(photo, Color.decode(color))));
            }
            JsonObject out = new JsonObject();
            out.addProperty("imgurl", urls.toString());
            return ok(out);
        });
        // ID photo task: the photo cut out onto the template's background, in the size's pixels
        c.on("17120", (p, b) -> {
            JsonArray urls = p.has("userurls") ? p.getAsJsonArray("userurls") : new JsonArray();
            if (urls.isEmpty() || input(urls.get(0)) == null) {
                return reply(-1, "图片不存在", null);
            }
            JsonObject task = new JsonObject();
            task.add("imageurl", urls.get(0));
            task.addProperty("background", background(p.has("templateurl") ? p.get("templateurl").getAsString() : ""));
            task.addProperty("photosize", intOf(p, "photosize", 1));
            task.addProperty("polls", 0);
            String traceId = UUID.randomUUID().toString();
            tasks.put(traceId, task);
            JsonObject out = new JsonObject();
            out.addProperty("traceid", traceId);
            return ok(out);
        });
        // ID photo task state: each poll moves the task on one state; the last one has the picture
        c.on("17121", (p, b) -> {
            String traceId = p.has("traceid") ? p.get("traceid").getAsString() : "";
            JsonObject task = tasks.get(traceId);
            JsonObject out = new JsonObject();
            out.addProperty("traceid", traceId);
            if (task == null) {
                out.addProperty("taskstatus", "FAILED");
                out.addProperty("failReason", "任务不存在");
                return ok(out);
            }
            String state;
            synchronized (task) {
                int polls = task.get("polls").getAsInt();
                state = TASK_STATES[Math.min(polls, TASK_STATES.length - 1)];
                task.addProperty("polls", polls + 1);
                if ("SUCCEEDED".equals(state) && !task.has("result")) {
                    int[] size = ID_SIZES[Math.max(0, Math.min(ID_SIZES.length - 1, task.get("photosize").getAsInt()))];
                    task.addProperty("result", store("idphoto", idPhoto(input(task.get("imageurl")),
                            Color.decode(task.get("background").getAsString()), size[0], size[1])));
                }
            }
            out.addProperty("taskstatus", state);
            out.addProperty("taskstatusstr", state);
            if (task.has("result")) {
                out.add("imgurl", task.get("result"));
                out.add("ossurl", task.get("result"));
            }
            return ok(out);
        });
    }

    /** The styles of each AI portrait (11002 gives them as the portrait's list). */
    static JsonArray withStyles(JsonArray portraits) {
        JsonObject styles = Store.resource("photo.json").getAsJsonObject("portraitStyles");
        JsonArray out = new JsonArray();
        for (JsonElement e : portraits) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (n.has("list")) {
                n.add("list", withStyles(n.getAsJsonArray("list")));
            } else if (styles.has(n.get("templateid").getAsString())) {
                n.add("list", styles.get(n.get("templateid").getAsString()).deepCopy());
            }
            out.add(n);
        }
        return out;
    }

    private void collectColors(JsonArray nodes) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("templateid").getAsString().isEmpty()) {
                templateColors.put(n.get("templateid").getAsString(), n.get("color").getAsString());
            }
            if (n.has("list")) {
                collectColors(n.getAsJsonArray("list"));
            }
        }
    }

    /** The nodes as AIPortraitBean reads them, each cover drawn in the node's colour. */
    private JsonArray catalogue(String prefix, JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("coverurl", c.art(prefix + "-" + n.get("id").getAsString(), n.remove("color").getAsString()));
            if (n.has("list")) {
                n.add("list", catalogue(prefix, n.getAsJsonArray("list")));
            }
            out.add(n);
        }
        return out;
    }

    /** The background of an ID photo: the colour of the template's cover, or of its id. */
    private String background(String template) {
        if (template.contains("/files/")) {
            try {
                BufferedImage cover = Images.read(c.store.file(template.substring(template.indexOf("/files/") + 7)));
                return String.format("#%06X", cover.getRGB(cover.getWidth() / 2, cover.getHeight() / 2) & 0xFFFFFF);
            } catch (IOException e) {
                return "#FFFFFF";
            }
        }
        return templateColors.getOrDefault(template, "#FFFFFF");
    }

    /** The uploaded picture an URL of this server names; null for any other. */
    private BufferedImage input(JsonElement url) {
        String text = url == null || url.isJsonNull() ? "" : url.getAsString();
        int at = text.indexOf("/files/");
        if (at < 0) {
            return null;
        }
        try {
            return Images.read(c.store.file(text.substring(at + 7)));
        } catch (IOException e) {
            return null;
        }
    }

    /** {code 0, data {ossurl}} for a computed picture; code -1 when the input was no picture. */
    private JsonObject result(String prefix, BufferedImage image) {
        if (image == null) {
            return reply(-1, "图片不存在", null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ossurl", store(prefix, image));
        return ok(out);
    }

    private String store(String prefix, BufferedImage image) {
        String name = prefix + "-" + UUID.randomUUID() + ".png";
        c.store.putFile(name, Images.png(image));
        return c.server.fileUrl(name);
    }

    private static int intOf(JsonObject p, String key, int fallback) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsInt() : fallback;
    }

    private static BufferedImage cutOut(BufferedImage in) {
        if (in == null) {
            return null;
        }
        int w = in.getWidth();
        int h = in.getHeight();
        int[] corners = {in.getRGB(0, 0), in.getRGB(w - 1, 0), in.getRGB(0, h - 1), in.getRGB(w - 1, h - 1)};
        int r = 0, g = 0, bl = 0;
        for (int corner : corners) {
            r += (corner >> 16) & 0xFF;
            g += (corner >> 8) & 0xFF;
            bl += corner & 0xFF;
        }
        r /= 4;
        g /= 4;
        bl /= 4;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = in.getRGB(x, y);
                int d = Math.abs(((rgb >> 16) & 0xFF) - r) + Math.abs(((rgb >> 8) & 0xFF) - g) + Math.abs((rgb & 0xFF) - bl);
                out.setRGB(x, y, d < 48 ? 0 : rgb | 0xFF000000);
            }
        }
        return out;
    }

    private static BufferedImage colorize(BufferedImage in) {
        if (in == null) {
            return null;
        }
        Color[] ramp = {new Color(0x3E2723), new Color(0xC68642), new Color(0xFFF8E1)};
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = in.getRGB(x, y);
                float l = (0.299f * ((rgb >> 16) & 0xFF) + 0.587f * ((rgb >> 8) & 0xFF) + 0.114f * (rgb & 0xFF)) / 255f;
                Color from = l < 0.5f ? ramp[0] : ramp[1];
                Color to = l < 0.5f ? ramp[1] : ramp[2];
                float t = l < 0.5f ? l * 2 : (l - 0.5f) * 2;
                out.setRGB(x, y, mix(from, to, t).getRGB());
            }
        }
        return out;
    }

    private static BufferedImage turnHue(BufferedImage in, float turn) {
        if (in == null) {
            return null;
        }
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
        float[] hsb = new float[3];
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = in.getRGB(x, y);
                Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, hsb);
                out.setRGB(x, y, (rgb & 0xFF000000) | (Color.HSBtoRGB(hsb[0] + turn, hsb[1], hsb[2]) & 0xFFFFFF));
            }
        }
        return out;
    }

    private static BufferedImage makeup(BufferedImage in, double strength, int variant) {
        if (in == null) {
            return null;
        }
        Color[] tints = {new Color(0xE91E63), new Color(0xFF7043), new Color(0xAB47BC)};
        Color tint = tints[Math.floorMod(variant, tints.length)];
        float share = (float) Math.max(0, Math.min(1, strength)) * 0.5f;
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = in.getRGB(x, y);
                out.setRGB(x, y, (rgb & 0xFF000000) | (mix(new Color(rgb), tint, share).getRGB() & 0xFFFFFF));
            }
        }
        return out;
    }

    private static BufferedImage scale(BufferedImage in, int times) {
        if (in == null) {
            return null;
        }
        // no side beyond 4096 px
        double factor = Math.min(Math.max(1, times), 4096.0 / Math.max(in.getWidth(), in.getHeight()));
        int w = (int) Math.max(1, Math.round(in.getWidth() * factor));
        int h = (int) Math.max(1, Math.round(in.getHeight() * factor));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(in, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** The photo in a rounded window on a square of the template's colour. */
    private static BufferedImage framed(BufferedImage photo, Color color) {
        int size = 512;
        int inset = size / 8;
        BufferedImage out = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(color);
        g.fillRect(0, 0, size, size);
        g.setClip(new RoundRectangle2D.Float(inset, inset, size - 2 * inset, size - 2 * inset, size / 4f, size / 4f));
        drawCover(g, photo, inset, inset, size - 2 * inset, size - 2 * inset);
        g.dispose();
        return out;
    }

    /** The photo's figure (cut out) centred on the background, w x h pixels. */
    private static BufferedImage idPhoto(BufferedImage photo, Color background, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(background);
        g.fillRect(0, 0, w, h);
        g.setComposite(AlphaComposite.SrcOver);
        drawCover(g, cutOut(photo), 0, 0, w, h);
        g.dispose();
        return out;
    }

    /** Draws the image scaled to cover the box, centred (the overflow cut off). */
    private static void drawCover(Graphics2D g, BufferedImage image, int x, int y, int w, int h) {
        double factor = Math.max((double) w / image.getWidth(), (double) h / image.getHeight());
        int dw = (int) Math.round(image.getWidth() * factor);
        int dh = (int) Math.round(image.getHeight() * factor);
        g.clipRect(x, y, w, h);
        g.drawImage(image, x + (w - dw) / 2, y + (h - dh) / 2, dw, dh, null);
    }

    private static Color mix(Color a, Color b, float t) {
        return new Color(Math.round(a.getRed() + (b.getRed() - a.getRed()) * t),
                Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * t),
                Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * t));
    }
}
