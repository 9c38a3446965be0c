package com.velvabex.logoai.video;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host has no video decoder: Robolectric's MediaPlayer plays a URL once it is told the
 * clip's length. That length is read here from the MP4 the stand-in serves (its mvhd box).
 */
final class Clips {
    private Clips() {
    }

    /** Fetches the clip at {@code url}, tells MediaPlayer its length, and returns that length in ms. */
    static int playable(String url) throws Exception {
        int duration = durationMs(bytes(url));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(duration, 100));
        return duration;
    }

    /** The clip at {@code url}. */
    static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The movie's duration from the version-0 mvhd box of an MP4 file. */
    static int durationMs(byte[] mp4) {
        ByteBuffer b = ByteBuffer.wrap(mp4);
        for (int i = 4; i + 24 < mp4.length; i++) {
            if (mp4[i] == 'm' && mp4[i + 1] == 'v' && mp4[i + 2] == 'h' && mp4[i + 3] == 'd') {
                long timescale = b.getInt(i + 16) & 0xFFFFFFFFL;
                long duration = b.getInt(i + 20) & 0xFFFFFFFFL;
                return (int) (duration * 1000 / timescale);
            }
        }
        throw new IllegalArgumentException("not an MP4 file");
    }
}
