/*
 * Opens the guide video player from the main screen and hands it a surface by hand. It then checks
 * three things: the bundled asset is copied to files storage, the total and current time labels
 * follow the media player's clock, and the close button finishes the activity. The media info
 * provider has to be set before the player prepares, because the host has no decoder to find a
 * duration. A 2000 ms clip gives a total of "00:02"; after 1500 ms of play the label shows
 * "00:01", so the labels show whole elapsed seconds rather than rounding up.
 */
package com.velvabex.logoai.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.VideoPlayerActivity;
import com.velvabex.logoai.support.AppDriver;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The guide video of the one-tap logo: the bundled clip, played and closed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class VideoGuideTest {
    /** The length of the bundled placeholder clip (src/main/assets/yjsc_video.mov). */
    private static final int CLIP_MS = 2000;

    @Test
    public void guideVideoPlaysTheBundledClip() throws Exception {
        // the host's media player has no decoder: it is told the clip's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            main.findViewById(R.id.m_tianjia_ll).performClick();
            main.findViewById(R.id.iv_video).performClick();
            Activity player = app.follow(main);
            assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);

            // the window's surface arrives as the compositor would hand it over
            TextureView video = player.findViewById(R.id.video_view);
            // A TextureView under Robolectric never creates a surface, so the listener is called
            // directly with a SurfaceTexture. The file copy and the duration asserted below only
            // appear after this call and the 100 ms advance.
            video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), video.getWidth(), video.getHeight());
            app.advance(Duration.ofMillis(100));
            // The bundled asset and the copy in getFilesDir must match byte for byte, so the whole
            // file is copied.
            try (InputStream bundled = player.getAssets().open("yjsc_video.mov")) {
                assertTrue(Arrays.equals(bundled.readAllBytes(),
                        Files.readAllBytes(new File(player.getFilesDir(), "yjsc_video.mov").toPath())));
            }
            TextView total = player.findViewById(R.id.tv_total_time);
            // 2000 ms formatted as minutes and seconds.
            assertEquals("00:02", total.getText().toString());

            TextView play = player.findViewById(R.id.btn_play_or_stop);
            play.performClick();
            // Once playback starts, the button label switches to its stop text.
            assertEquals("停止观看", play.getText().toString());
            app.advance(Duration.ofMillis(1500));
            // 1500 ms into the clip the current-time label shows one second, not two.
            assertEquals("00:01", ((TextView) player.findViewById(R.id.tv_current_time)).getText().toString());
            AppDriver.screenshot(player, "logo-4-video");

            player.findViewById(R.id.btn_close).performClick();
            // The close button finishes the player activity.
            assertTrue(player.isFinishing());
        }
    }
}
