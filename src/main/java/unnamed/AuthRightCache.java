/*
 * Gates paid functions in two ways: synchronous checks that read the login state and
 * FeedbackConfig's VIP flag and open a page at once, and backend checks sent with ApiClient whose
 * answers reach a Callback later. ApiClient's callbacks may run off the main thread, so answers go
 * through deliver, and the VIP page and toasts raised by replies are posted to the main looper.
 * Each check or use reply that arrives triggers loadFunctionRights.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.network.bean.FunctionRightBean;
import com.velvabex.logoai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gate in front of the paid functions.
 * <ul>
 * <li>checkAuth: the user must be logged in; otherwise the login page opens.</li>
 * <li>hasRight, checkRight(Activity), hasAuthRight: logged in and an active membership; otherwise
 * the login page or the VIP page opens.</li>
 * <li>checkRight(Context, id, callback), requestAuth, checkAuthRight: asks the backend whether the
 * user may use the function (10086 CheckUserRights) and answers on the main thread; a refusal or
 * a failed request answers false and opens the VIP page or shows the error.</li>
 * <li>consume, useRight: spends one use of the function (10083 ExpendUserRights).</li>
 * </ul>
 * functionRightList holds the uses left per function as the backend last reported them (10087
 * GetAllFunctionRights), refreshed after each check and each use.
 */
public class AuthRightCache {

    private static final String TAG = "AuthRightCache";

    public interface Callback {
        void onResult(boolean granted);
    }

    public interface AuthCallback extends Callback {
    }

    public interface RightCallback extends Callback {
    }

    /**
     * loadFunctionRights replaces this list as a whole rather than editing it; it stays non-null
     * because refused or unreadable refreshes keep the previous list.
     */
    public static volatile List<FunctionRightBean> functionRightList = new ArrayList<>();

    public static final AuthRightCache instance = new AuthRightCache();

    /**
     * Bound to the main looper, so runnables posted from ApiClient's callbacks run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AuthRightCache() {
    }

    public static AuthRightCache getInstance() {
        return instance;
    }

    // ── synchronous gates ────────────────────────────────────────────────

    public boolean checkAuth(Activity activity) {
        if (UserManager.getInstance().isLoggedIn()) {
            return true;
        }
        goLogin(activity);
        return false;
    }

    public boolean hasRight(Activity activity) {
        if (!checkAuth(activity)) {
            return false;
        }
        // VIP status is read locally from FeedbackConfig; no backend request is made here, unlike
        // checkRight with a function id.
        if (FeedbackConfig.getInstance().isVip()) {
            return true;
        }
        openVipCenter(activity);
        return false;
    }

    public boolean checkRight(Activity activity) {
        // Same login-then-VIP gate as hasRight, with the same result and the same pages opened.
        return hasRight(activity);
    }

    public boolean hasAuthRight(Activity activity) {
        return hasRight(activity);
    }

    // ── backend checks ───────────────────────────────────────────────────

    public void checkRight(Context context, int functionId, Callback callback) {
        // A null context answers false with no request and no page, since neither the login nor
        // the VIP page could be started.
        if (context == null) {
            deliver(callback, false);
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            goLogin(context);
            deliver(callback, false);
            return;
        }
        // The request, toast and rights refresh use the application context; the VIP page still
        // opens from the caller's context, so an Activity starts it without a new task.
        final Context appContext = context.getApplicationContext();
        ApiClient.post(appContext, "10086", "", functionBody(functionId), new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                final boolean granted = isGranted(result);
                if (!granted) {
                    Log.d(TAG, "no right for function " + functionId + ": " + result);
                    // Posted to the main handler so the VIP page opens on the UI thread, whatever
                    // thread delivers this reply.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            openVipCenter(context);
                        }
                    });
                }
                deliver(callback, granted);
                // Refreshes the remaining uses after any reply, granted or refused; the refresh is
                // a separate request, so the callback may still see the list from before this
                // check.
                loadFunctionRights(appContext);
            }

            @Override
            public void onFailed(String msg) {
                // A transport failure shows the message as a toast (nothing when it is empty) and
                // answers false without opening the VIP page.
                showToast(appContext, msg);
                deliver(callback, false);
            }
        });
    }

    public void requestAuth(Context context, int functionId, Callback callback) {
        checkRight(context, functionId, callback);
    }

    public void checkAuthRight(Context context, int functionId, Callback callback) {
        checkRight(context, functionId, callback);
    }

    /**
     * Spends one use of the function; the callback hears whether the backend took it.
     */
    public void consume(Context context, int functionId, Callback callback) {
        // Unlike checkRight, no login check is made; only a null context is refused locally.
        if (context == null) {
            deliver(callback, false);
            return;
        }
        final Context appContext = context.getApplicationContext();
        ApiClient.post(appContext, "10083", "", functionBody(functionId), new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                // Only code 0 counts as the use being taken; data is not read, and an unreadable
                // reply gives -1 and so false.
                deliver(callback, codeOf(result) == 0);
                loadFunctionRights(appContext);
            }

            @Override
            public void onFailed(String msg) {
                Log.w(TAG, "use of function " + functionId + " not recorded: " + msg);
                deliver(callback, false);
            }
        });
    }

    public void useRight(Context context, int functionId, Callback callback) {
        consume(context, functionId, callback);
    }

    // ── helpers ──────────────────────────────────────────────────────────

    private void loadFunctionRights(Context context) {
        ApiClient.post(context, "10087", "", "{}", new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A refused reply, or one without data, leaves the previous list in place.
                    if (object.optInt("code", -1) != 0 || !object.has("data")) {
                        return;
                    }
                    // data is turned back into text for Gson; data that is not a list of beans
                    // makes Gson throw a RuntimeException, caught below.
                    List<FunctionRightBean> list = new Gson().fromJson(object.get("data").toString(),
                            new TypeToken<List<FunctionRightBean>>() {
                            }.getType());
                    // A JSON null data, as in {"code":0,"data":null}, parses to null here and
                    // becomes an empty list.
                    functionRightList = list == null ? new ArrayList<>() : list;
                } catch (JSONException | RuntimeException e) {
                    Log.w(TAG, "function rights unreadable: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.w(TAG, "function rights not loaded: " + msg);
            }
        });
    }

    /**
     * functionId 12 gives the body {"functionid":12}; the check and the use requests both send
     * this body.
     */
    private static String functionBody(int functionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("functionid", functionId);
        return new Gson().toJson(params);
    }

    /**
     * -1 stands for a reply that is not JSON or has no code, so callers treat it like any other
     * nonzero code.
     */
    private static int codeOf(String result) {
        try {
            return new JSONObject(result).optInt("code", -1);
        } catch (JSONException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * The right is held only when the reply has code 0 and its data, if any, does not say
     * otherwise (false, or a count of 0).
     */
    private static boolean isGranted(String result) {
        // Examples: {"code":1,"data":true} is false; {"code":0} is true; data 0.5 is false
        // (intValue 0); data " False " is false after trim; data "2", an empty string or an object
        // is true; unparsable text is false.
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("code", -1) != 0) {
                return false;
            }
            Object data = object.opt("data");
            if (data instanceof Boolean) {
                return (Boolean) data;
            }
            if (data instanceof Number) {
                return ((Number) data).intValue() > 0;
            }
            if (data instanceof String && !TextUtils.isEmpty((String) data)) {
                String text = ((String) data).trim();
                return !"false".equalsIgnoreCase(text) && !"0".equals(text);
            }
            return true;
        } catch (JSONException | RuntimeException e) {
            return false;
        }
    }

    private void deliver(final Callback callback, final boolean granted) {
        if (callback == null) {
            return;
        }
        // On the main thread the callback runs at once, so a null context on the UI thread answers
        // before checkRight returns; otherwise the callback is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(granted);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(granted);
                }
            });
        }
    }

    private static void goLogin(Context context) {
        if (context != null) {
            Utils.goLogin(context);
        }
    }

    private static void openVipCenter(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipCenterActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void showToast(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Posted to the main looper because Toast needs a looper thread, and this is called from
        // ApiClient's failure callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
