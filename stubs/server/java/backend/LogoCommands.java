/*
 * Part of the backend stand-in (see BackendServer): one-tap logo generation. 80212 draws a logo
 * from the brand name and keeps it as a record of the owner; 80210 deletes the owner's records
 * (80211 in CatalogueCommands pages them).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import static backend.Commands.ok;
import static backend.Commands.owner;
import static backend.Commands.text;

public final class LogoCommands {
    /** The function id of the one-tap logo (LogoSignPresenter's right check). */
    static final String FUNCTION = "14312";
    private static final AtomicLong IDS = new AtomicLong(1000);

    LogoCommands(Commands c) {
        // generateLogo {brand, industryType, slogan}: LogoSignBean
        c.on("80212", (p, b) -> ok(generate(c.server, owner(b), text(p, "brand"), text(p, "industryType"), text(p, "slogan"))));
        // delGenerateRecord {ids, operateType}: how many records went
        c.on("80210", (p, b) -> {
            List<Long> ids = new ArrayList<>();
            for (JsonElement id : p.has("ids") ? p.getAsJsonArray("ids") : new JsonArray()) {
                ids.add(id.getAsLong());
            }
            return ok(new JsonPrimitive(c.store.deleteRecords(owner(b), ids)));
        });
    }

    /**
     * A logo that this device made earlier, for a test's own call (records, saving): the same
     * drawing and record as 80212.
     */
    public static JsonObject generateForDevice(BackendServer server, String deviceId, String brand, String industry) {
        JsonObject base = new JsonObject();
        base.addProperty("deviceid", deviceId);
        return generate(server, owner(base), brand, industry, "");
    }

    /** Draws the logo, keeps the file and the owner's record, and answers as LogoSignBean reads it. */
    private static JsonObject generate(BackendServer server, String owner, String brand, String industry, String slogan) {
        long id = IDS.incrementAndGet();
        String name = "logo-" + id + ".png";
        server.store.putFile(name, Images.png(draw(brand, industry, slogan)));
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        result.addProperty("functionType", FUNCTION);
        result.addProperty("generateResultUrl", server.fileUrl(name));
        result.addProperty("resultCode", "0");
        result.addProperty("resultMsg", "success");
        result.addProperty("status", "2");
        server.store.addRecord(owner, result);
        return result;
    }

    /**
     * A 512 px mark made from the brand: a disc in a colour from the industry, and one ring per
     * character of the brand in a colour from that character; the slogan sets the background.
     */
    static BufferedImage draw(String brand, String industry, String slogan) {
        int size = 512;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(slogan.isEmpty() ? Color.WHITE : hue(slogan.hashCode(), 0.12f, 1f));
        g.fillRect(0, 0, size, size);
        g.setColor(hue(industry.hashCode(), 0.6f, 0.8f));
        g.fillOval(56, 56, size - 112, size - 112);
        int[] chars = brand.codePoints().toArray();
        int step = chars.length == 0 ? 0 : (size / 2 - 80) / chars.length;
        for (int i = 0; i < chars.length; i++) {
            int inset = 80 + i * step;
            g.setColor(hue(chars[i] * 40503, 0.7f, 0.95f));
            g.fillOval(inset, inset, size - 2 * inset, size - 2 * inset);
        }
        g.dispose();
        return image;
    }

    private static Color hue(int seed, float saturation, float brightness) {
        return Color.getHSBColor((seed & 0xffff) / 65536f, saturation, brightness);
    }
}
