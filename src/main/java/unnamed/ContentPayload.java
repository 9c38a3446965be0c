package unnamed;

import android.content.ClipData;
import androidx.annotation.NonNull;

/**
 * Content handed to a view: the clip, where it came from (e.g. 2 for a drag) and flags (bit 1: as
 * plain text).
 */
public final class ContentPayload {
    private final ClipData clip;
    private final int source;
    private final int flags;

    public ContentPayload(@NonNull ClipData clip, int source, int flags) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
    }

    @NonNull
    public ClipData getClip() {
        return clip;
    }

    public int getSource() {
        return source;
    }

    public int getFlags() {
        return flags;
    }

    @NonNull
    @Override
    public String toString() {
        return "ContentPayload{clip=" + clip.getDescription() + ", source=" + source + ", flags=" + flags + "}";
    }
}
