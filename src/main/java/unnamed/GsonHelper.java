/*
 * Parses JSON into objects, lists and maps, and serialises objects back, all through one Gson
 * instance kept in a static field shared by every GsonHelper. Each method creates that instance on
 * first use, so the methods can be called in any order. The parsing methods return null when Gson
 * reports a JsonSyntaxException, except fromJsonList, which always returns a list, possibly empty
 * or partly filled.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GsonHelper
{
    /**
     * Public and static, so code outside this class can replace it and change how every method
     * here parses and serialises.
     */
    public static Gson gson;
    
    public <T> T fromJson(final String s, final Class<T> clazz) {
        try {
            // Lazy creation; the same check is repeated in every method so that none of them
            // depends on another having run first.
            if (GsonHelper.gson == null) {
                GsonHelper.gson = new Gson();
            }
            return GsonHelper.gson.fromJson(s, clazz);
        }
        catch (JsonSyntaxException ex) {
            return null;
        }
    }
    
    public <T> List<Map<String, T>> fromJsonListOfMaps(final String s) {
        try {
            if (GsonHelper.gson == null) {
                GsonHelper.gson = new Gson();
            }
            // An anonymous TypeToken subclass captures the full generic List-of-Map type, which a
            // plain Class argument cannot express.
            return (List<Map<String, T>>)GsonHelper.gson.fromJson(s, new TypeToken<List<Map<String, T>>>() {}.getType());
        }
        catch (JsonSyntaxException ex) {
            return null;
        }
    }
    
    public <T> List<T> fromJsonList(final String s, final Class<T> clazz) {
        final List<T> list = new ArrayList<T>();
        try {
            if (GsonHelper.gson == null) {
                GsonHelper.gson = new Gson();
            }
            // The text is parsed in full first, then each array element is converted on its own;
            // the top level must be a JSON array, since getAsJsonArray throws
            // IllegalStateException otherwise, and that exception is not caught here.
            final Iterator<JsonElement> iterator = JsonParser.parseString(s).getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                list.add(GsonHelper.gson.fromJson(iterator.next(), clazz));
            }
        }
        catch (JsonSyntaxException ex) {}
        // A syntax error while parsing leaves the list empty, and one while converting an element
        // keeps the elements converted before it; for example, a failure on the third element
        // returns two items.
        return list;
    }
    
    public <T> Map<String, T> fromJsonMap(final String s) {
        try {
            if (GsonHelper.gson == null) {
                GsonHelper.gson = new Gson();
            }
            return (Map<String, T>)GsonHelper.gson.fromJson(s, new TypeToken<Map<String, T>>() {}.getType());
        }
        catch (JsonSyntaxException ex) {
            return null;
        }
    }
    
    /**
     * Static, unlike the parsing methods, so it can be called without an instance.
     */
    public static String toJson(final Object o) {
        try {
            if (GsonHelper.gson == null) {
                GsonHelper.gson = new Gson();
            }
            return GsonHelper.gson.toJson(o);
        }
        catch (JsonSyntaxException ex) {
            return null;
        }
    }
}
