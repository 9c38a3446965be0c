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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    /** The seeded catalogue: one JSON array per table name. */
    final JsonObject seed;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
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

    byte[] file(String name) {
        return files.get(name);
    }

    void putFile(String name, byte[] data) {
        files.put(name, data);
    }
}
