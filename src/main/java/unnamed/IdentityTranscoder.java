package unnamed;

import androidx.annotation.NonNull;

/**
 * A transcoder that returns the given resource unchanged, for a resource class that is already
 * the one asked for.
 */
public final class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    /** The shared instance; callers use it only where R is assignable from Z. */
    @SuppressWarnings("unchecked")
    public static <Z, R> Transcoder<Z, R> get() {
        return (Transcoder<Z, R>) INSTANCE;
    }

    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull DecodeOptions options) {
        return toTranscode;
    }
}
