package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.utils.CommonSetting;
import com.velvabex.logoai.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account. Login (10002) and the profile fetch (10004) fill the fields, save()
 * keeps them in SPUtils under "user_info", and load() reads them back once per process. userId and
 * sessionId are static because the request parameters read them without an instance. A user is
 * logged in while userId is not empty.
 */
public class UserManager {

    private static final String TAG = "UserManager";
    private static final String KEY_USER_INFO = "user_info";

    private static volatile UserManager instance;
    private static boolean loaded = false;

    public static String userId = "";
    public static String sessionId = "";

    public String userName = "";
    public String phone = "";
    public String wechatName = "";
    public String avatarUrl = "";
    public String qq = "";
    public String email = "";
    public int sex;
    public String status = "";
    public boolean firstLogin;

    /** Login type sent with 10002, such as "SMS", "weixin" or "qq". */
    public String loginType = "";
    public String authName = "";
    public String authPassword = "";
    public String authUnionId = "";
    /** Device id the account logged in with. */
    public String deviceId = "";

    public String nickname = "";
    public String openId = "";
    public String birthday = "";
    public String deviceToken = "";
    public String city = "";
    public String localId = "";
    public int vipStatus;
    public List<Object> orders = new ArrayList<>();

    private int coin;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        load();
        return instance;
    }

    /**
     * Reads the saved account the first time it is called; later calls keep the fields in memory,
     * which save() keeps in step with the store.
     */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        UserManager user = getInstance();
        String json;
        try {
            json = (String) SPUtils.get(KEY_USER_INFO, "");
        } catch (RuntimeException e) {
            // The store is not ready (no application context yet): read it on a later call.
            loaded = false;
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            userId = string(o, "userId");
            sessionId = string(o, "sessionId");
            user.userName = string(o, "userName");
            user.phone = string(o, "phone");
            user.wechatName = string(o, "wechatName");
            user.avatarUrl = string(o, "avatarUrl");
            user.qq = string(o, "qq");
            user.email = string(o, "email");
            user.sex = o.has("sex") ? o.get("sex").getAsInt() : 0;
            user.status = string(o, "status");
            user.firstLogin = o.has("firstLogin") && o.get("firstLogin").getAsBoolean();
            user.loginType = string(o, "loginType");
            user.authName = string(o, "authName");
            user.authPassword = string(o, "authPassword");
            user.authUnionId = string(o, "authUnionId");
            user.deviceId = string(o, "deviceId");
            user.coin = o.has("coin") ? o.get("coin").getAsInt() : 0;
        } catch (RuntimeException e) {
            Log.w(TAG, "user info unreadable: " + e.getMessage());
        }
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public synchronized void save() {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("sessionId", sessionId);
        o.addProperty("userName", userName);
        o.addProperty("phone", phone);
        o.addProperty("wechatName", wechatName);
        o.addProperty("avatarUrl", avatarUrl);
        o.addProperty("qq", qq);
        o.addProperty("email", email);
        o.addProperty("sex", sex);
        o.addProperty("status", status);
        o.addProperty("firstLogin", firstLogin);
        o.addProperty("loginType", loginType);
        o.addProperty("authName", authName);
        o.addProperty("authPassword", authPassword);
        o.addProperty("authUnionId", authUnionId);
        o.addProperty("deviceId", deviceId);
        o.addProperty("coin", coin);
        SPUtils.put(KEY_USER_INFO, new Gson().toJson(o));
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userId);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean hasDeviceId() {
        return !TextUtils.isEmpty(deviceId);
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        save();
    }

    /**
     * Ends the session: the membership state kept for this account is reset, as the other logout
     * paths do.
     */
    public void signOut(Context context) {
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
    }

    /**
     * Blanks every account field, keeping the device id, and saves the logged-out state.
     */
    public synchronized void clearUserInfo() {
        userId = "";
        sessionId = "";
        userName = "";
        phone = "";
        wechatName = "";
        avatarUrl = "";
        qq = "";
        email = "";
        sex = 0;
        status = "";
        firstLogin = false;
        loginType = "";
        authName = "";
        authPassword = "";
        authUnionId = "";
        nickname = "";
        openId = "";
        birthday = "";
        deviceToken = "";
        city = "";
        localId = "";
        vipStatus = 0;
        orders = new ArrayList<>();
        coin = 0;
        save();
    }

    /**
     * Fetches the profile and membership again from the server and saves them.
     */
    public void refreshUser() {
        if (!isLoggedIn()) {
            return;
        }
        new UserInfoSyncer(BaseApplication.getInstance()).fetchUserInfo("pronto",
                new UserInfoSyncer.RefreshListener() {
                    @Override
                    public void onSuccess(String msg) {
                        Log.d(TAG, "user refreshed");
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.w(TAG, "refreshUser failed: " + msg);
                    }
                });
    }
}
