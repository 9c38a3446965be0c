/*
 * Part of the backend stand-in (see BackendServer): what it holds. The catalogue (template
 * categories and templates, products, coupons, dictionaries, portraits...) is seeded from
 * backend/seed.json; users, codes, rights, records and uploaded or drawn files are kept in memory
 * while the server runs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    /** The seeded catalogue: one JSON array per table name. */
    final JsonObject seed;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Generated logos per owner, oldest first (80211, 80210, 80212). */
    private final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    /** A JSON resource beside seed.json (backend/NAME), for the command groups' own data. */
    static JsonObject resource(String name) {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/" + name, e);
        }
    }

    static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json", e);
        }
    }

    JsonArray table(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    /** Page {@code page} (from 1) of the owner's records, newest first. */
    synchronized JsonArray records(String owner, int page, int size) {
        List<JsonObject> list = new ArrayList<>(records.getOrDefault(owner, new ArrayList<>()));
        Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    synchronized void addRecord(String owner, JsonObject record) {
        records.computeIfAbsent(owner, k -> new ArrayList<>()).add(record);
    }

    /** Removes the owner's records with these ids; returns how many went. */
    synchronized int deleteRecords(String owner, List<Long> ids) {
        List<JsonObject> list = records.getOrDefault(owner, new ArrayList<>());
        int before = list.size();
        list.removeIf(r -> ids.contains(r.get("id").getAsLong()));
        return before - list.size();
    }

    byte[] file(String name) {
        return files.get(name);
    }

    void putFile(String name, byte[] data) {
        files.put(name, data);
    }
}
