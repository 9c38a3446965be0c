/*
 * Creates an AudioFocusRequest.Builder that starts from the settings of an existing request.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusHelper {
    public static AudioFocusRequest.Builder newBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
