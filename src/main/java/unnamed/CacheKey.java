/*
 * Contract for cache keys that write their identity into a MessageDigest and must define
 * value-based equals and hashCode.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    /** UTF-8 name. */
    String UTF8_NAME = "UTF-8";

    /** UTF-8 {@link Charset}. */
    Charset CHARSET = Charset.forName(UTF8_NAME);

    void updateDigest(@NonNull MessageDigest messageDigest);
    @Override
    boolean equals(Object o);
    @Override
    int hashCode();

}
