/*
 * Part of the backend stand-in (see BackendServer): the AI video tasks, their history, watermark removal.
 *
 * Three tools, each with its own tasks per owner: animate2 (photo dance: 17200 submit, 17201 poll,
 * 17204 list, 17205 delete), i2v (image to video: 17000, 17001, 17003, 17004) and SingSong (photo
 * sings: 17300, 17301, 17303, 17304). A task keeps the choice sent with the photo (the dance
 * template, the prompt, the song's audiourl) and moves on one state each time it is polled:
 * PENDING, RUNNING, then SUCCEEDED with a clip made from the uploaded photo between two bands in
 * the choice's colour (VideoClips), or FAILED when the photo is not one of this server's pictures.
 * 11004 lists the dance templates of backend/video.json; 17124 finds the link in a pasted share
 * text and answers a clip drawn from it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Commands.ok;
import static backend.Commands.owner;
import static backend.Commands.reply;

public final class VideoCommands {
    private static final Map<Store, VideoCommands> OF_STORE = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String[] STATES = {"PENDING", "RUNNING", "SUCCEEDED"};
    private static final Pattern LINK = Pattern.compile("https?://[A-Za-z0-9.-]+(:\\d+)?(/[^\\s]*)?");

    private final Commands c;
    /** Tasks per tool and owner, oldest first. */
    private final Map<String, List<JsonObject>> tasks = new ConcurrentHashMap<>();
    /** The colour of each dance template, by id. */
    private final Map<String, String> danceColours = new HashMap<>();

    VideoCommands(Commands c) {
        this.c = c;
        OF_STORE.put(c.store, this);
        JsonObject data = Store.resource("video.json");
        for (JsonElement e : data.getAsJsonArray("danceTemplates")) {
            danceColours.put(e.getAsJsonObject().get("templateid").getAsString(), e.getAsJsonObject().get("color").getAsString());
        }
        c.on("11004", (p, b) -> ok(templates(data.getAsJsonArray("danceTemplates"))));
        tool("animate2", "templateid", "17200", "17201", "17204", "17205");
        tool("i2v", "prompt", "17000", "17001", "17003", "17004");
        tool("sing", "audiourl", "17300", "17301", "17303", "17304");
        c.on("17124", (p, b) -> removeWatermark(p));
    }

    /**
     * For a test: a task of {@code tool} ("animate2", "i2v", "sing") that this device submitted
     * before, on a photo of one {@code color} (null: a file that is no picture), and that the app
     * then polled {@code polls} times.
     */
    public static void madeEarlier(Store store, String deviceId, String tool, String color, int polls) {
        VideoCommands video = OF_STORE.get(store);
        String photo;
        if (color == null) {
            photo = "photo-" + UUID.randomUUID() + ".png";
            store.putFile(photo, new byte[]{1, 2, 3});
            photo = video.c.server.fileUrl(photo);
        } else {
            photo = video.c.art("photo-" + UUID.randomUUID(), color);
        }
        JsonObject task = video.task(photo, "");
        video.list(tool, device(deviceId)).add(task);
        for (int i = 0; i < polls; i++) {
            video.advance(task);
        }
    }

    /** The owner of a device's records, as Commands.owner names it (a device without an id sends "0"). */
    private static String device(String deviceId) {
        return "device:" + (deviceId == null || deviceId.isEmpty() ? "0" : deviceId);
    }

    /** {@code choice}: the parameter that carries what the user chose besides the photo. */
    private void tool(String tool, String choice, String submit, String poll, String list, String delete) {
        c.on(submit, (p, b) -> {
            String image = text(p, "imageurl");
            if (image.isEmpty()) {
                return reply(-1, "请选择图片", null);
            }
            JsonObject task = task(image, text(p, choice));
            list(tool, owner(b)).add(task);
            return ok(result(task));
        });
        c.on(poll, (p, b) -> {
            JsonObject task = find(tool, owner(b), text(p, "traceid"));
            if (task == null) {
                return reply(-1, "任务不存在", null);
            }
            advance(task);
            return ok(result(task));
        });
        c.on(list, (p, b) -> {
            int page = p.has("pagenum") ? p.get("pagenum").getAsInt() : 1;
            int size = p.has("pagesize") ? p.get("pagesize").getAsInt() : 20;
            List<JsonObject> all = new ArrayList<>(list(tool, owner(b)));
            Collections.reverse(all);
            JsonArray items = new JsonArray();
            for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
                JsonObject task = all.get(i);
                JsonObject item = new JsonObject();
                for (String key : new String[]{"traceid", "imgurl", "videoossurl", "createtime", "taskstatus"}) {
                    item.add(key, task.get(key));
                }
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.add("list", items);
            return ok(data);
        });
        c.on(delete, (p, b) -> {
            List<String> ids = new ArrayList<>();
            if (p.has("traceids")) {
                for (JsonElement e : p.getAsJsonArray("traceids")) {
                    ids.add(e.getAsString());
                }
            }
            list(tool, owner(b)).removeIf(t -> ids.contains(t.get("traceid").getAsString()));
            return ok(null);
        });
    }

    private List<JsonObject> list(String tool, String owner) {
        return tasks.computeIfAbsent(tool + "/" + owner, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private JsonObject find(String tool, String owner, String traceid) {
        synchronized (list(tool, owner)) {
            for (JsonObject task : list(tool, owner)) {
                if (task.get("traceid").getAsString().equals(traceid)) {
                    return task;
                }
            }
        }
        return null;
    }

    private JsonObject task(String image, String choice) {
        JsonObject task = new JsonObject();
        task.addProperty("traceid", UUID.randomUUID().toString().replace("-", ""));
        task.addProperty("imgurl", image);
        task.addProperty("choice", choice);
        task.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        task.addProperty("taskstatus", STATES[0]);
        return task;
    }

    /** One state on; on reaching SUCCEEDED the clip is made from the task's photo and choice. */
    private synchronized void advance(JsonObject task) {
        String state = task.get("taskstatus").getAsString();
        if ("RUNNING".equals(state)) {
            try {
                String name = "video-" + task.get("traceid").getAsString() + ".mp4";
                BufferedImage photo = Images.read(photo(task.get("imgurl").getAsString()));
                c.store.putFile(name, VideoClips.clip(banded(photo, task.get("choice").getAsString())));
                task.addProperty("videoossurl", c.server.fileUrl(name));
                task.addProperty("taskstatus", "SUCCEEDED");
            } catch (Exception e) {
                task.addProperty("taskstatus", "FAILED");
                task.addProperty("failReason", "图片无法识别");
            }
        } else if ("PENDING".equals(state)) {
            task.addProperty("taskstatus", "RUNNING");
        }
    }

    /** The bytes of one of this server's files, from its URL. */
    private byte[] photo(String url) {
        String prefix = c.server.fileUrl("");
        return url.startsWith(prefix) ? c.store.file(url.substring(prefix.length())) : null;
    }

    /** The reply of a submit or a poll (AIToolsResultBean). */
    private static JsonObject result(JsonObject task) {
        JsonObject r = new JsonObject();
        r.add("traceid", task.get("traceid"));
        r.add("taskstatus", task.get("taskstatus"));
        r.addProperty("taskstatusstr", task.get("taskstatus").getAsString());
        r.add("imgurl", task.get("imgurl"));
        if (task.has("videoossurl")) {
            r.add("videourl", task.get("videoossurl"));
        }
        if (task.has("failReason")) {
            r.add("failReason", task.get("failReason"));
        }
        return r;
    }

    private JsonObject templates(JsonArray nodes) {
        JsonArray list = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject t = e.getAsJsonObject();
            String id = t.get("templateid").getAsString();
            String color = t.get("color").getAsString();
            String video = "dance-" + id + ".mp4";
            if (c.store.file(video) == null) {
                c.store.putFile(video, VideoClips.clip(solid(color)));
            }
            JsonObject o = new JsonObject();
            o.addProperty("templateid", id);
            o.add("name", t.get("name"));
            o.addProperty("coverurl", c.art("dance-" + id, color));
            o.addProperty("videourl", c.server.fileUrl(video));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        return data;
    }

    /** 17124: the first link in the pasted text; the clip is drawn in a colour taken from it. */
    private JsonObject removeWatermark(JsonObject p) {
        Matcher m = LINK.matcher(text(p, "url"));
        if (!m.find()) {
            return reply(-1, "链接无法识别,请粘贴短视频分享链接", null);
        }
        String link = m.group();
        String name = "nowatermark-" + Integer.toHexString(link.hashCode()) + ".mp4";
        c.store.putFile(name, VideoClips.clip(solid(colourOf(link))));
        JsonObject r = new JsonObject();
        r.addProperty("videourl", c.server.fileUrl(name));
        return ok(r);
    }

    /** A colour taken from a text ("#RRGGBB"). */
    private static String colourOf(String text) {
        return String.format("#%06X", text.hashCode() & 0xFFFFFF);
    }

    /** The photo at clip size between two bands in the colour of the choice: a dance template's own, else one taken from the text. */
    private BufferedImage banded(BufferedImage photo, String choice) {
        BufferedImage image = new BufferedImage(VideoClips.SIZE, VideoClips.SIZE, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.drawImage(photo, 0, 0, VideoClips.SIZE, VideoClips.SIZE, null);
        g.setColor(Color.decode(danceColours.getOrDefault(choice, colourOf(choice))));
        g.fillRect(0, 0, VideoClips.SIZE, VideoClips.SIZE / 8);
        g.fillRect(0, VideoClips.SIZE * 7 / 8, VideoClips.SIZE, VideoClips.SIZE / 8);
        g.dispose();
        return image;
    }

    private static BufferedImage solid(String color) {
        BufferedImage image = new BufferedImage(VideoClips.SIZE, VideoClips.SIZE, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, VideoClips.SIZE, VideoClips.SIZE);
        g.setColor(Color.WHITE);
        g.fillOval(VideoClips.SIZE / 4, VideoClips.SIZE / 4, VideoClips.SIZE / 2, VideoClips.SIZE / 2);
        g.dispose();
        return image;
    }

    /** The parameter's text without surrounding blanks. */
    private static String text(JsonObject p, String key) {
        return Commands.text(p, key).trim();
    }
}
