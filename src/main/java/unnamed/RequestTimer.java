package unnamed;

import androidx.annotation.NonNull;

/**
 * Gives the time used when a document is rendered.
 */
public abstract class RequestTimer {
    @NonNull
    public static RequestTimer defaultInstance() {
        return new RequestTimer() {
            @Override
            public long now() {
                return System.currentTimeMillis();
            }
        };
    }

    public abstract long now();
}
