package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * String helpers of RequestBuilder.
 */
public final class LangUtils {
    private LangUtils() {
    }

    /**
     * Percent-encodes value as UTF-8 (space as %20, '~' kept). With encodeSlash false, '/' is
     * kept as well.
     */
    public static String encode(String value, boolean encodeSlash) {
        try {
            String encoded = URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
            return encodeSlash ? encoded : encoded.replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items joined with the separator, e.g. "a=1&b=2". */
    public static String join(Iterator<String> items, char separator) {
        StringBuilder sb = new StringBuilder();
        while (items.hasNext()) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(items.next());
        }
        return sb.toString();
    }
}
