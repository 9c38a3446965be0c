/*
 * Keeps a per-user record of ban counts and states in a HashMap stored under BAN_KEY through
 * SPUtils. Each change reads the whole map, changes it and writes it back. showBanDialog adds one
 * to a user's count and sets the state by comparing the count with AppConfig2's ban number. It
 * then saves the record, posts a "refresh" userinfo event and shows a BanDialog with the new
 * count. The sensitive word is held only in memory on the singleton and is not stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.manager.bean.BanInfo;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BanManager {

    /**
     * Static and assigned by every constructor call, so the request callbacks can reach it for
     * toasts without holding the instance.
     */
    private static Context appContext;
    /**
     * The field is volatile so that the unlocked first check in getInstance does not see a
     * half-built object.
     */
    private static volatile BanManager instance;

    public static String BAN_KEY = "banAccount";
    private String sensitiveWord = null;

    public BanManager(){
        appContext = BaseApplication.getInstance();
    }

    // Sends request "1104" and refreshes the user info on success.
    private void postBanRequest() {
        ApiClient.request(appContext, "1104", "", new RequestCallback() {
            @Override
            public void onFailed(String info) {
                ToastUtils.show(BanManager.appContext, info);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A "status" of "0" takes the refresh branch. Any other status shows the
                    // server's "descinfo" text instead.
                    if (object.getString("status").equals("0")) {
                        EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo"));
                    } else {
                        ToastUtils.show(BanManager.appContext, object.getString("descinfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static BanManager getInstance() {
        if (instance == null) {
            synchronized (BanManager.class) {
                // The second check under the lock means only the first of two racing threads
                // builds the instance.
                if (instance == null) {
                    instance = new BanManager();
                }
            }
        }
        return instance;
    }

    public void removeBan(String userid) {
        ensureStore();
        if (SPUtils.contains(BAN_KEY)) {
            // The cast is unchecked and relies on BAN_KEY only ever being written with a
            // HashMap<String, BanInfo>.
            HashMap<String, BanInfo> banMap = (HashMap<String, BanInfo>) SPUtils.get(BAN_KEY, null);
            if (banMap.containsKey(userid)) {
                banMap.remove(userid);
                SPUtils.put(BAN_KEY, banMap);
            }
        }
    }

    public BanInfo getBanInfo(String userid) {
        ensureStore();
        if (SPUtils.contains(BAN_KEY)) {
            HashMap<String, BanInfo> banMap = (HashMap<String, BanInfo>) SPUtils.get(BAN_KEY, null);
            if (banMap.containsKey(userid)) {
                return banMap.get(userid);
            }
        }
        return null;
    }

    public HashMap<String, BanInfo> getBanMap() {
        return (HashMap<String, BanInfo>) SPUtils.get(BAN_KEY, null);
    }

    public void putBanInfo(String userid, BanInfo info) {
        ensureStore();
        if (SPUtils.contains(BAN_KEY)) {
            HashMap<String, BanInfo> banMap = (HashMap<String, BanInfo>) SPUtils.get(BAN_KEY, null);
            // An existing entry for the same userid is replaced, not merged.
            banMap.put(userid, info);
            SPUtils.put(BAN_KEY, banMap);
        } else {
            HashMap<String, BanInfo> banMap = new HashMap<>();
            banMap.put(userid, info);
            SPUtils.put(BAN_KEY, banMap);
        }
    }

    public void clearBans() {
        ensureStore();
        SPUtils.remove(BAN_KEY);
    }

    public boolean hasBans() {
        ensureStore();
        // This stays true while the key exists, even after removeBan has taken out every entry.
        // Only clearBans removes the key.
        if (SPUtils.contains(BAN_KEY)) {
            return true;
        } else {
            return false;
        }
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public void showBanDialog(Activity activity, String userid) {
        HashMap<String,BanInfo> map = getBanMap();
        BanInfo info;
        // With no stored map or no record for the user, the count starts at "1". An existing count
        // of "2" becomes "3".
        if(map == null){
            info = new BanInfo();
            info.userid = userid;
            info.number = "1";
        }else {
            info = map.get(userid);
            if(info == null){
                info = new BanInfo();
                info.userid = userid;
                info.number = "1";
            }else {
                info.number = (Integer.parseInt(info.number) + 1) + "";
            }
        }

        // For example, if getBanNum returns 3, counts 1 and 2 get state "0" and counts from 3 up
        // get "1".
        if(Integer.parseInt(info.number) < AppConfig2.getInstance().getBanNum()){
            info.state = "0";
        }else {
            info.state = "1";
        }

        // The record is saved before the refresh event is posted, so anything reading the map on
        // refresh sees the new count.
        putBanInfo(userid, info);
        EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo"));

        BanDialog dialog = new BanDialog(activity);
        dialog.setMode(2);
        dialog.setBanCount(Integer.parseInt(info.number));
        dialog.show();
    }

    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    public boolean hasSensitiveWord() {
        // This is true only after setSensitiveWord has been given a non-empty string.
        return !StringUtil.isEmpty(getSensitiveWord());
    }

    public void ensureStore() {
        // The ban map is kept with SPUtils, which opens its SharedPreferences file on each call, so
        // there is no store to build first.
    }

}
