package unnamed;

import android.content.Context;

import com.velvabex.logoai.network.bean.ParamsInfos;
import com.velvabex.logoai.utils.SPUtils;

/**
 * Entry point of the login screens. The request itself (10002 ThirdPartyLogin, storing the account
 * and the tracking) is LoginHelper's; this class fills its arguments for a phone or third-party
 * login, counts the collected accounts for the personal-information list, and tells the app that
 * a user has logged in.
 */
public class LoginManager {

    public interface LoginCallback {
        void onSuccess();

        void onFailed(String msg);
    }

    private static volatile LoginManager instance;

    private final Context context;

    private LoginManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LoginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Third-party login with the account fields the platform returned (WeChat, QQ).
     */
    public void login(ParamsInfos info, LoginCallback callback) {
        loginWithThirdParty(info, callback);
    }

    public void loginWithThirdParty(ParamsInfos info, LoginCallback callback) {
        new LoginHelper(context).login(new HelperCallback(PersonalInfoStore.KEY_THIRD_LOGIN_COUNT, callback),
                info.authtype, info.authname, info.authpassword, info.name, info.sex, info.qq,
                info.telephone, info.weixin, info.email, info.photo, info.authunionid);
    }

    /**
     * Login with a phone number whose ownership was checked before (SMS code or one-key login).
     * The number is the account name, credential and union id of an "SMS" login.
     */
    public void loginWithPhone(String phone, LoginCallback callback) {
        new LoginHelper(context).login(new HelperCallback(PersonalInfoStore.KEY_PHONE_COUNT, callback),
                "SMS", phone, phone, "", "", "", phone, "", "", "", phone);
    }

    private static final class HelperCallback implements LoginHelper.LoginCallback {
        private final String countKey;
        private final LoginCallback callback;

        HelperCallback(String countKey, LoginCallback callback) {
            this.countKey = countKey;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String message) {
            int count = (Integer) SPUtils.get(countKey, 0);
            SPUtils.put(countKey, count + 1);
            EventBusHolder.getInstance().post("refresh", new CouponEvent("login"));
            EventBusHolder.getInstance().post("refresh", new CouponEvent("login_complete"));
            callback.onSuccess();
        }

        @Override
        public void onFailed(String error) {
            callback.onFailed(error);
        }
    }
}
