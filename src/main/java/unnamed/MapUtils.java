package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MapUtils {
    /**
     * Instantiates a new Map utils.
     */
    private MapUtils() {
        super();
    }

    private static void putHeader(Map<String, List<String>> map, oo8o0u3007 headers, String name) {
        map.put(name, headers.o0oO0o0(name));
    }

    /**
     * Build map.
     * 
     * @param headers
     *            the headers
     * @return the map
     */
    public static Map<String, List<String>> toHeaderMap(oo8o0u3007 headers) {
        if (Objects.isNull(headers)) {
            return null;
        } else {
            Map<String, List<String>> headerMap = new LinkedHashMap<>();
            headers.〇O88〇〇〇().forEach(name -> putHeader(headerMap, headers, name));
            return headerMap;
        }
    }

}
