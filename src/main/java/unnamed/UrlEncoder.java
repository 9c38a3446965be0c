package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes text as UTF-8 for URLs: a space becomes %20 (not +), '*' becomes %2A and '~'
 * stays as is. With keepSlash, '/' stays as is too, for path segments.
 */
public final class UrlEncoder {
    private UrlEncoder() {
    }

    public static String encode(String value, boolean keepSlash) {
        String encoded;
        try {
            encoded = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new HeaderMap(e);
        }
        encoded = encoded.replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        return keepSlash ? encoded.replace("%2F", "/") : encoded;
    }
}
