package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.IOException;

/**
 * Decodes a source of type T into a resource of type Z. Decoders answer whether they accept a
 * source under one of two names, handles or canDecode; each one's default asks the other, so a
 * decoder overrides one of them.
 */
public interface ModelDecoder<T, Z> {

    default boolean handles(@NonNull T source, @NonNull DecodeOptions options) {
        try {
            return canDecode(source, options);
        } catch (IOException e) {
            return false;
        }
    }

    default boolean canDecode(@NonNull T source, @NonNull DecodeOptions options) throws IOException {
        return handles(source, options);
    }

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull DecodeOptions options)
            throws IOException;
}
