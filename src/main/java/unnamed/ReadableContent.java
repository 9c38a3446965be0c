/*
 * Describes a closeable content source that reports seekability, an optional name and type, and
 * opens a non-null input stream.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface ReadableContent extends Closeable {
    boolean isSeekable();

    @MaybeNull
    String getName();

    @NonNull
    InputStream openStream() throws IOException;

    @MaybeNull
    String contentType();
}
