/*
 * Part of the backend stand-in (see BackendServer): the catalogue. App configuration, the home
 * layout, dictionaries, template categories and templates, the AI-portrait catalogue, and each
 * owner's generated-logo records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Commands.ok;
import static backend.Commands.owner;

final class CatalogueCommands {
    private final Commands c;
    private final Store store;

    CatalogueCommands(Commands c) {
        this.c = c;
        this.store = c.store;
        // app configuration (AppConfig2)
        c.on("10301", (p, b) -> ok(store.seed.getAsJsonObject("config")));
        // home layout: the function grid (HomePresenter)
        c.on("80202", (p, b) -> {
            JsonArray functions = new JsonArray();
            for (JsonElement e : store.table("functions")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("imageUrl", c.art("function-" + f.get("functionid").getAsString(), f.remove("color").getAsString()));
                functions.add(f);
            }
            JsonObject layout = new JsonObject();
            layout.addProperty("openMember", true);
            layout.add("functionDataVos", functions);
            layout.add("imageDataVos", new JsonArray());
            return ok(layout);
        });
        // dictionary: industry types for the one-tap logo (LogoSignPresenter)
        c.on("80204", (p, b) -> ok(store.table("industries")));
        // template categories of a template configuration (id)
        c.on("80207", (p, b) -> {
            int config = p.has("id") ? p.get("id").getAsInt() : 5;
            JsonArray categories = new JsonArray();
            for (JsonElement e : store.table("categories")) {
                JsonObject category = e.getAsJsonObject();
                if (category.get("templateConfigId").getAsInt() == config) {
                    JsonObject copy = new JsonObject();
                    copy.add("id", category.get("id"));
                    copy.add("classificationName", category.get("classificationName"));
                    categories.add(copy);
                }
            }
            return ok(categories);
        });
        // templates of a category (id)
        c.on("80208", (p, b) -> {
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
        // AI portrait catalogue (PortraitBeanFactory), each portrait with its styles
        c.on("11002", (p, b) -> ok(portraits(PhotoCommands.withStyles(store.table("portraits")))));
        // generated logos of this device's user, newest first, paged (GenerateRecordsPresenter)
        c.on("80211", (p, b) -> {
            int page = p.has("pageNumber") ? p.get("pageNumber").getAsInt() : 1;
            int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20;
            JsonArray records = store.records(owner(b), page, size);
            JsonObject data = new JsonObject();
            data.add("records", records);
            return ok(data);
        });
    }

    private JsonObject template(JsonObject t, int index) {
        JsonObject o = new JsonObject();
        o.add("templateId", t.get("templateId"));
        o.add("templateLabel", t.get("templateLabel"));
        String url = c.art("template-" + t.get("templateId").getAsString(), t.get("color").getAsString());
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
            n.addProperty("coverurl", c.art("portrait-" + n.get("id").getAsString(), n.remove("color").getAsString()));
            if (n.has("list")) {
                n.add("list", portraits(n.getAsJsonArray("list")));
            }
            out.add(n);
        }
        return out;
    }
}
