package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvabex.logoai.utils.SPUtils;

/**
 * Offers the newest version that AppConfig2 names. checkUpdate(1) is the check at start-up: it
 * does not offer again a version the user has put off; checkUpdate(0) is the user's own check
 * and always offers it.
 */
public class UpdateManager {

    private static final String KEY_DECLINED_VERSION = "update_declined_version";

    private final Activity activity;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate(int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String versionCode = AppConfig2.getInstance().getNewVersionCode();
        if (type == 1 && versionCode.equals(SPUtils.get(KEY_DECLINED_VERSION, ""))) {
            return;
        }
        String desc = AppConfig2.getInstance().getNewVersionDesc();
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(desc) ? "有新版本可以更新，是否立即更新？" : desc)
                .setPositiveButton("立即更新", (dialog, which) -> openDownload())
                .setNegativeButton("以后再说", (dialog, which) -> SPUtils.put(KEY_DECLINED_VERSION, versionCode))
                .show();
    }

    /**
     * The configured download page, or the app's page in the store when none is configured.
     */
    private void openDownload() {
        String url = AppConfig2.getInstance().getNewVersionUrl();
        Uri uri = TextUtils.isEmpty(url) ? Uri.parse("market://details?id=" + activity.getPackageName()) : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到可用的应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
