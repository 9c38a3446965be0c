/*
 * Fills the shared configuration singleton with request identity values: fixed ids, the saved
 * access token, a device id, OS and language tags, the app version, two user-agent strings and a
 * channel value read from manifest metadata. initConfig also appends device brand and model
 * entries, each with a formatted time and a raw millisecond timestamp, to two lists kept by
 * PersonalInfoStore, reading each list, adding to it and saving it back. The instance is built
 * lazily on the first getInstance call, and the inherited fields hold these values only after
 * initConfig has run.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;

import com.mingyang.common.bean.BaseConfig;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.network.bean.PersonalInfo;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.Utils;

import java.util.List;

public class AppConfig extends BaseConfig {

    /**
     * The JVM initialises InstanceHolder only when getInstance first touches it, and
     * class-initialisation locking makes sure exactly one AppConfig is built, even across threads.
     */
    private static final class InstanceHolder {
        static final AppConfig instance = new AppConfig();
    }

    public static AppConfig getInstance() {
        return InstanceHolder.instance;
    }

    private AppConfig() {
    }

    /**
     * On NameNotFoundException this prints the trace and returns null, so version can end up null.
     */
    private String getAppVersionName() {
        try {
            String packageName = BaseApplication.getInstance().getPackageName();
            return BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void initConfig() {
        appid = "YOUR_APP_ID";
        sha1 = "YOUR_SHA1";
        sign = "YOUR_SIGN";
        // Falls back to an empty string when no token is saved under this key.
        token = (String) SPUtils.get("access_token", "");
        // Prefers the device id held by UserManager and computes one from the application context
        // only when none is present.
        if (UserManager.getInstance().hasDeviceId()) {
            deviceid = UserManager.getInstance().deviceId;
        } else {
            deviceid = Utils.getDeviceId(BaseApplication.getInstance());
        }
        osid = "android";
        lg = "zh_hans";
        version = getAppVersionName();
        String separateBandModel = android.os.Build.BRAND;
        String deviceModel = android.os.Build.MODEL;
        // Joins brand, product, model and OS release with "|", then appends screen width "*"
        // height, e.g. "brandX|prodY|modelZ|13|1080*2400".
        ua = separateBandModel + "|" + android.os.Build.PRODUCT + "|" + deviceModel + "|" + android.os.Build.VERSION.RELEASE + "|" + Utils.getScreenW(BaseApplication.getInstance()) + "*" + Utils.getScreenH(BaseApplication.getInstance());
        uag = WebSettings.getDefaultUserAgent(BaseApplication.getInstance());
        // Each call appends new entries and never clears old ones, so repeated initConfig calls
        // keep growing both stored lists.
        List<PersonalInfo> data = PersonalInfoStore.getInstance().getList(PersonalInfoStore.KEY_DEVICE_INFO);
        PersonalInfo personalInfo = new PersonalInfo();
        // time formats the current epoch seconds with a year-month-day pattern, while timestamp
        // keeps milliseconds as a string.
        personalInfo.time = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        personalInfo.content = separateBandModel;
        personalInfo.timestamp = System.currentTimeMillis() + "";
        data.add(personalInfo);
        PersonalInfo personalDeviceModelInfo = new PersonalInfo();
        personalDeviceModelInfo.time = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        personalDeviceModelInfo.content = deviceModel;
        personalDeviceModelInfo.timestamp = System.currentTimeMillis() + "";
        data.add(personalDeviceModelInfo);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.KEY_DEVICE_INFO, data);
        List<PersonalInfo> unlock_phone_record = PersonalInfoStore.getInstance().getList(PersonalInfoStore.KEY_UNLOCK_PHONE_RECORD);
        PersonalInfo unlockPhoneRecord = new PersonalInfo();
        unlockPhoneRecord.time = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        unlockPhoneRecord.content = separateBandModel;
        unlockPhoneRecord.timestamp = System.currentTimeMillis() + "";
        unlock_phone_record.add(unlockPhoneRecord);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.KEY_UNLOCK_PHONE_RECORD, unlock_phone_record);
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled;
            // if the package lookup fails, df keeps its previous value.
            df = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), 128).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
