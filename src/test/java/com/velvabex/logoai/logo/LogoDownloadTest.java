/*
 * Drives the app from launch to generating a logo, opening it from the records tab and saving it.
 * The first tap on save goes through the permission screen, and only the second writes one image
 * to the media store. allFilesAccess sets the all-files app-op twice: off before launch, then
 * allowed between the two taps on save, as a user would in system settings. AppDriver advances and
 * idles the looper so that asynchronous loads, dialogs and toasts are in place before each
 * assertion reads them.
 */
package com.velvabex.logoai.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.LogoCommands;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.permission.PermissionActivity;
import com.velvabex.logoai.aiui.activity.personal.LogoDownloadActivity;
import com.velvabex.logoai.aiui.adapter.PagerAdapter;
import com.velvabex.logoai.support.AppDriver;
import java.io.InputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A generated logo opened from the records, saved to the gallery after the storage permission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class LogoDownloadTest {

    @Test
    public void savingAsksForStorageThenWritesTheLogoToTheGallery() throws Exception {
        // The driver is closed by try-with-resources, so it is closed even when an assertion
        // fails.
        try (AppDriver app = new AppDriver()) {
            allFilesAccess(AppOpsManager.MODE_DEFAULT); // as on a device: off until the user turns it on
            Activity main = LogIn.startApp(app);
            // The record is created on the server for this device's id before the records tab is
            // opened, so the list has a first row to tap.
            LogoCommands.generateForDevice(app.server, BaseApplication.getAppDeviceId(), "星光咖啡", "餐饮");
            main.findViewById(R.id.m_love_guidance_ll).performClick();
            app.advance(Duration.ofMillis(100));
            ViewPager pager = main.findViewById(R.id.viewpager);
            // Page index 3 of the pager adapter is the records page. Its fragment view must
            // already exist, which is why the clock is advanced by 100 ms just before.
            RecyclerView list = ((PagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.recycler_view);
            // findViewHolderForAdapterPosition returns null until the row is laid out, so the test
            // polls for it; clicking without this wait would throw a NullPointerException.
            app.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();

            Activity download = app.follow(main);
            assertTrue(String.valueOf(download), download instanceof LogoDownloadActivity);
            ImageView result = download.findViewById(R.id.iv_logo_result);
            // The logo image loads asynchronously. The screenshot is taken only once the ImageView
            // has a drawable.
            app.idleUntil(() -> result.getDrawable() != null);
            AppDriver.screenshot(download, "logo-3-download");

            // no all-files access yet: the permission screen asks first
            download.findViewById(R.id.save_tv).performClick();
            Activity permission = app.follow(download);
            assertTrue(String.valueOf(permission), permission instanceof PermissionActivity);
            // The right-hand button of the latest dialog confirms the request, and the permission
            // screen then starts the system settings page for a result.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_rigth).performClick();
            app.idle();
            ShadowActivity.IntentForResult settings = shadowOf(permission).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
            allFilesAccess(AppOpsManager.MODE_ALLOWED); // the user turns it on in the system settings
            // The result code is RESULT_CANCELED on purpose. The screen still has to close once
            // the op is allowed, so the outcome depends on the access state and not on the code.
            shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            app.idle();
            assertTrue(permission.isFinishing());

            download.findViewById(R.id.save_tv).performClick();
            // Saving completes asynchronously, so the test polls for the toast text before
            // asserting it.
            app.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
            // the gallery holds the logo as drawn by the stand-in
            Bitmap saved;
            try (Cursor images = download.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Images.Media._ID}, null, null, null)) {
                // Exactly one row in the images table shows the save wrote a single file and no
                // duplicate.
                assertEquals(1, images.getCount());
                images.moveToFirst();
                Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.getLong(0));
                try (InputStream in = download.getContentResolver().openInputStream(image)) {
                    saved = BitmapFactory.decodeStream(in);
                }
            }
            // The stored file must decode to a bitmap 512 pixels wide. If decoding fails,
            // decodeStream returns null and this line throws a NullPointerException.
            assertEquals(512, saved.getWidth());
        }
    }

    /**
     * Sets the manage-external-storage app-op for the application's own uid and package. It uses
     * the application context, so it works before any activity exists: MODE_DEFAULT leaves access
     * off and MODE_ALLOWED grants it.
     */
    private static void allFilesAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
