package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's remote configuration (10301 GrayControl): the newest version code, customer service
 * and contact details, ban and coupon limits and the switches of the VIP and feedback pages. The
 * last configuration received is kept in SPUtils, so the values hold until the next request
 * answers; before any answer the defaults below apply.
 */
public class AppConfig2 {

    private static final String TAG = "AppConfig2";
    private static final String KEY_CONFIG = "app_config2";

    public interface FinishCallback {
        void finish();
    }

    private static volatile AppConfig2 instance;

    private JSONObject config;

    private AppConfig2() {
    }

    public static AppConfig2 getInstance() {
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2();
                }
            }
        }
        return instance;
    }

    /**
     * Requests the configuration; callback.finish() runs once the request has ended, whether it
     * succeeded or not.
     */
    public void requestConfig(final FinishCallback callback) {
        ApiClient.post(BaseApplication.getAppContext(), "10301", "", "{}", new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.optJSONObject("data");
                    if (object.optInt("code", -1) == 0 && data != null) {
                        synchronized (AppConfig2.this) {
                            config = data;
                        }
                        SPUtils.put(KEY_CONFIG, data.toString());
                    } else {
                        Log.w(TAG, "config refused: " + object.optString("msg"));
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "config unreadable: " + e.getMessage());
                }
                if (callback != null) {
                    callback.finish();
                }
            }

            @Override
            public void onFailed(String error) {
                Log.w(TAG, "config not loaded: " + error);
                if (callback != null) {
                    callback.finish();
                }
            }
        });
    }

    private synchronized JSONObject config() {
        if (config == null) {
            String saved = (String) SPUtils.get(KEY_CONFIG, "");
            try {
                config = TextUtils.isEmpty(saved) ? new JSONObject() : new JSONObject(saved);
            } catch (JSONException e) {
                config = new JSONObject();
            }
        }
        return config;
    }

    /**
     * The newest published version code as a decimal text; "0" when none is known.
     */
    public String getNewVersionCode() {
        String code = config().optString("newversioncode", "0").trim();
        return code.matches("\\d{1,9}") ? code : "0";
    }

    /** Download page of the newest version; empty when none is known. */
    public String getNewVersionUrl() {
        return config().optString("newversionurl", "");
    }

    /** What the newest version changes, as shown in the update dialog. */
    public String getNewVersionDesc() {
        return config().optString("newversiondesc", "");
    }

    /** Apps whose customer service is unavailable at the moment. */
    public List<String> getCustomerService() {
        List<String> list = new ArrayList<>();
        JSONArray array = config().optJSONArray("customerservice");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    public String getContactNumber() {
        return config().optString("contactnumber", "");
    }

    public String getWXGetUrlAppId() {
        return config().optString("wxgeturlappid", "");
    }

    public String getWXGetUrlSecretId() {
        return config().optString("wxgeturlsecretid", "");
    }

    /** Number of bans after which an account counts as banned. */
    public int getBanNum() {
        return config().optInt("bannum", 3);
    }

    /** Seconds a coupon stays valid after it is first shown. */
    public int getCoupouTime() {
        return config().optInt("coupoutime", 24 * 60 * 60);
    }

    public String getEquityPicUrl() {
        return config().optString("equitypicurl", "");
    }

    /** Whether the VIP page hides coupons. */
    public boolean isCouponHidden() {
        return config().optBoolean("couponhidden", false);
    }

    /** Whether complaints start from the complaint-type list rather than the plain form. */
    public boolean isFeedbackEnabled() {
        return config().optBoolean("feedbackenabled", true);
    }
}
