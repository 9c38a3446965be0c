/*
 * Builds an Android MediaSession from a context, tag and session-info Bundle.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public final class MediaSessionFactory {
    public static MediaSession create(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }
}
