/*
 * Opens the saved-result screen from a hand-built Intent that carries a file URI of a gallery
 * photo and checks that the picture is shown. It then taps reselect and answers the media picker
 * through Gallery.pickFirst. Last, it follows the activity that was started and checks that magic
 * photo gets the picked file's path and hides its tv_photo_add view.
 */
package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.IvResultActivity;
import com.velvabex.logoai.aiui.activity.MagicPhotoActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The saved-result screen, opened as magic photo opens it once a result is saved (that takes a
 * logged-in user): it shows the saved picture, and "reselect" goes back to magic photo with a new
 * photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SavedResultTest {

    @Test
    public void reselectTakesANewPhotoBackToMagicPhoto() throws Exception {
        // try-with-resources closes the driver even when an assertion fails, so each started
        // activity is destroyed and the backend is stopped.
        try (AppDriver app = new AppDriver()) {
            // takePhoto leaves this file as the gallery's only entry, so the picker's first item
            // later is this same file, and the final path check can compare against it.
            File saved = Gallery.takePhoto("saved");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), IvResultActivity.class);
            // The picture goes in the resultUri extra as the string form of a file: URI, not as a
            // Uri object.
            intent.putExtra("resultUri", Uri.fromFile(saved).toString());
            Activity result = app.start(intent);
            assertNotNull(((ImageView) result.findViewById(R.id.iv_result)).getDrawable());
            AppDriver.screenshot(result, "photo-saved-result");

            result.findViewById(R.id.tv_select).performClick();
            // The click only queues the picker start, so idle runs the main looper before
            // pickFirst peeks at the pending request.
            app.idle();
            Gallery.pickFirst(app, result);
            // The result screen finishes itself once it hands the new photo on, and follow then
            // starts the activity it launched.
            assertTrue(result.isFinishing());
            Activity magic = app.follow(result);
            assertTrue(String.valueOf(magic), magic instanceof MagicPhotoActivity);
            assertEquals(saved.getAbsolutePath(), magic.getIntent().getStringExtra("photoPath"));
            assertEquals(View.GONE, magic.findViewById(R.id.tv_photo_add).getVisibility());
        }
    }
}
