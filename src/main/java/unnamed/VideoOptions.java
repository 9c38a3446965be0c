package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide options that load one frame of a video (as a cover image) instead of the whole file.
 */
public class VideoOptions extends BaseRequestOptions<VideoOptions> {

    /** The frame at timeMicros microseconds into the video. */
    @NonNull
    public VideoOptions setTime(long timeMicros) {
        return frame(timeMicros);
    }

    /** Locks the options, so the shared instance is not changed when a request applies it. */
    @NonNull
    public VideoOptions build() {
        return lock();
    }
}
