package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvabex.logoai.network.bean.PersonalInfo;
import com.velvabex.logoai.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of the personal information the app collected, one list per key, kept as JSON in
 * SPUtils for the personal-information disclosure screens. KEY_PHONE_COUNT and
 * KEY_THIRD_LOGIN_COUNT name plain counters in SPUtils.
 */
public class PersonalInfoStore {

    public static final String KEY_CLIPBOARD = "personal_clipboard";
    public static final String KEY_MODEL = "personal_model";
    public static final String KEY_OS_VERSION = "personal_os_version";
    public static final String KEY_SN = "personal_sn";
    public static final String KEY_OAID = "personal_oaid";
    public static final String KEY_ANDROID_ID = "personal_android_id";
    public static final String KEY_APP_INSTALL = "personal_app_install";
    public static final String KEY_RESOLUTION = "personal_resolution";
    public static final String KEY_LOGIN_IP = "personal_login_ip";
    public static final String KEY_OPERATOR = "personal_operator";
    public static final String KEY_SYSTEM_LOG = "personal_system_log";
    public static final String KEY_UNLOCK_PHONE_RECORD = "personal_unlock_phone_record";
    public static final String KEY_PHONE_COUNT = "personal_phone_count";
    public static final String KEY_THIRD_LOGIN_COUNT = "personal_third_login_count";

    /** Clipboard reads are listed under the clipboard entry. */
    public static final String PERSONAL_INFO_KEY = KEY_CLIPBOARD;
    /** The device brand and model records are listed under the model entry. */
    public static final String KEY_DEVICE_INFO = KEY_MODEL;

    private static volatile PersonalInfoStore instance;

    private PersonalInfoStore() {
    }

    public static PersonalInfoStore getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoStore.class) {
                if (instance == null) {
                    instance = new PersonalInfoStore();
                }
            }
        }
        return instance;
    }

    /**
     * The records saved under key, oldest first, as a new list the caller may change; empty when
     * nothing is saved.
     */
    public synchronized List<PersonalInfo> getList(String key) {
        String json = (String) SPUtils.get(key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<PersonalInfo> list = new Gson().fromJson(json, new TypeToken<List<PersonalInfo>>() {
                }.getType());
                if (list != null) {
                    return new ArrayList<>(list);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    public List<PersonalInfo> getRecords(String key) {
        return getList(key);
    }

    public synchronized void saveList(String key, List<PersonalInfo> list) {
        SPUtils.put(key, new Gson().toJson(list == null ? new ArrayList<PersonalInfo>() : list));
    }
}
