package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Runs when the main screen starts: a logged-in user's profile and membership are fetched again,
 * so the rights gates and the profile page work on the current state rather than on the last
 * saved one.
 */
public class StartupChecker {

    private static final String TAG = "StartupChecker";

    private final Activity activity;

    public StartupChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        new UserInfoSyncer(activity.getApplicationContext()).fetchUserInfo("pronto", new UserInfoSyncer.RefreshListener() {
            @Override
            public void onSuccess(String msg) {
                Log.d(TAG, "user info refreshed");
            }

            @Override
            public void onFailed(String msg) {
                Log.w(TAG, "user info not refreshed: " + msg);
            }
        });
    }
}
