package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Turns a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {

    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull DecodeOptions options);
}
