/*
 * Calls Utils.goPermission directly with one tip and MANAGE_EXTERNAL_STORAGE, then checks
 * PermissionActivity's list row, its confirmation dialog, the launch of the system all-files
 * settings page, and the return. The all-files app-op is ignored on entry and allowed before the
 * result is delivered. As a result the page finishes, and the stored refuse_sdcard flag reads
 * false afterwards.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.permission.PermissionActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The permission page as the app opens it (Utils.goPermission, from the save and upload paths):
 * the tip of each permission, the confirmation, the system's all-files access page, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * The string form of AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, used with the shadow's
     * setMode.
     */
    private static final String ALL_FILES = "android:manage_external_storage";

    @Test
    public void storagePermissionIsExplainedThenAskedOnTheSettingsPage() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            // a device where the app has no all-files access yet
            AppOpsManager ops = main.getSystemService(AppOpsManager.class);
            // MODE_IGNORED denies access, so the page has to ask.
            shadowOf(ops).setMode(ALL_FILES, Process.myUid(), main.getPackageName(), AppOpsManager.MODE_IGNORED);
            // One tip and one permission, so the page lists exactly one row.
            Utils.goPermission(main, new ArrayList<>(List.of("存储权限用于保存图片!")),
                    new ArrayList<>(List.of(Manifest.permission.MANAGE_EXTERNAL_STORAGE)));
            Activity page = app.follow(main);
            assertTrue(String.valueOf(page), page instanceof PermissionActivity);
            ListView list = page.findViewById(R.id.m_permission_lv);
            assertEquals(1, list.getAdapter().getCount());
            android.view.View row = list.getAdapter().getView(0, null, list);
            // The heading comes from the permission, while the tip line below shows the text that
            // was passed in.
            assertEquals("读取手机存储权限使用说明:", ((TextView) row.findViewById(R.id.m_permission_tv)).getText().toString());
            assertEquals("存储权限用于保存图片!", ((TextView) row.findViewById(R.id.m_tip_tv)).getText().toString());

            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            // Confirming the dialog starts the system page for managing this app's all-files
            // access.
            TestViews.clickText(confirm.getWindow().getDecorView(), "确定");
            app.idle();
            Intent settings = shadowOf(page).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

            // the user allows it on the settings page and comes back
            shadowOf(ops).setMode(ALL_FILES, Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ALLOWED);
            // The op is set to allowed before the result arrives, so the page sees access granted
            // when it returns.
            shadowOf(page).receiveResult(settings, Activity.RESULT_OK, null);
            app.idle();
            assertTrue(page.isFinishing());
            // The default passed is true, so reading false proves the page stored a value under
            // refuse_sdcard.
            assertEquals(false, SPUtils.get("refuse_sdcard", true));
        }
    }
}
