/*
 * Copies OkHttp Headers into a map from each header name to the list of all its values.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;

public final class MapUtils {
    /**
     * Instantiates a new Map utils.
     */
    private MapUtils() {
        super();
    }

    private static void putHeader(Map<String, List<String>> map, Headers headers, String name) {
        map.put(name, headers.values(name));
    }

    /**
     * Build map.
     * 
     * @param headers
     *            the headers
     * @return the map
     */
    public static Map<String, List<String>> toHeaderMap(Headers headers) {
        // Null headers give null, not an empty map.
        if (Objects.isNull(headers)) {
            return null;
        } else {
            Map<String, List<String>> headerMap = new LinkedHashMap<>();
            // The LinkedHashMap keeps the iteration order of headers.names(), and each name
            // appears once with every value from repeated header lines.
            headers.names().forEach(name -> putHeader(headerMap, headers, name));
            return headerMap;
        }
    }

}
