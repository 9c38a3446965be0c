package com.velvabex.logoai.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversion through one shared Gson instance.
 */
public class GsonUtils {

    private static Gson gson;

    /** The shared Gson; it keeps null fields out of the JSON it writes and tolerates lenient input. */
    public static synchronized Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        return gson;
    }

    public static String beanToJson(Object object) {
        return buildGson().toJson(object);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return buildGson().fromJson(json, clazz);
    }

    /** Parses a JSON array into a list of clazz; null or empty text gives an empty list. */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        Gson g = buildGson();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(g.fromJson(element, clazz));
        }
        return list;
    }
}
