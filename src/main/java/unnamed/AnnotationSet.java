package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The body a request sends: its content type (null when none is given) and its bytes.
 */
public final class AnnotationSet {
    private final String contentType;
    private final byte[] content;

    private AnnotationSet(@Nullable String contentType, @NonNull byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    @NonNull
    public static AnnotationSet create(@Nullable String contentType, @NonNull byte[] content) {
        return new AnnotationSet(contentType, content);
    }
}
