package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.velvabex.logoai.aiui.activity.mine.HelpActivity;

/**
 * Opens the target an action string names: a web page (http or https) in the in-app browser, or
 * any other URI as a link into this app, with the extras attached. An empty action opens nothing.
 */
public class ActionRouter {

    private static final String TAG = "ActionRouter";

    private final Context context;

    private ActionRouter(Context context) {
        this.context = context;
    }

    public static ActionRouter with(Context context) {
        return new ActionRouter(context);
    }

    /**
     * Returns whether a target was opened.
     */
    public boolean open(String action, Bundle extras) {
        if (context == null || TextUtils.isEmpty(action)) {
            return false;
        }
        Uri uri = Uri.parse(action.trim());
        String scheme = uri.getScheme();
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && context instanceof Activity) {
            String title = extras == null ? "" : extras.getString("title", "");
            HelpActivity.start((Activity) context, title, uri.toString());
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Log.w(TAG, "nothing handles " + action);
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
