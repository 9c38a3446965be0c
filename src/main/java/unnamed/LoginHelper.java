/*
 * Performs an account login on a new thread. login builds a parameter map from the supplied
 * credentials and profile fields and posts it as JSON through ApiClient. On a zero response code,
 * it copies the returned user data into the UserManager singleton and saves it. It then clears any
 * stored ban for that user, reports success through LoginCallback, and starts the tracking helper,
 * which records either a registration or a login. Non-zero codes, transport failures and caught
 * exceptions reach the caller through onFailed.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.manager.bean.BanInfo;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.network.bean.UserInfoData;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper {

    Context context;

    public LoginHelper(Context context) {
        this.context = context;
    }


    /**
     * Returns at once, and the result arrives later through callback. The catch path calls it from
     * the background thread, so callers that touch views must switch to the main thread.
     */
    public void login(final LoginCallback callback, final String authType,
                      final String authName, final String authPassword, final String name, final String sex,
                      final String qq, final String telephone, final String weixin,
                      final String email, final String photo, final String unionId) {
        // 在子线程中执行网络请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // 构建请求参数
                    Map<String, Object> params = new HashMap<>();
                    params.put("authtype", authType);
                    params.put("authname", authName);
                    params.put("authpassword", authPassword);
                    params.put("name", name);
                    params.put("sex", sex);
                    params.put("qq", qq);
                    params.put("telephone", telephone);
                    params.put("weixin", weixin);
                    params.put("email", email);
                    params.put("photo", photo);
                    // authunionid is sent unchanged for the three named social login types or when
                    // telephone equals NumberUtils.getEmptyPhone(). It gets a fixed suffix for
                    // SMS, and it is absent for any other type, so the authUnionId stored later
                    // becomes null. A null authType, or a null telephone with another type, makes
                    // equals throw, and the catch reports Exception.
                    if (authType.equals("xiaomi") || authType.equals("weixin") || authType.equals("qq")
                            || telephone.equals(NumberUtils.getEmptyPhone())) {
                        params.put("authunionid", unionId);
                    } else if (authType.equals("SMS")) {
                        //手机号登录
                        params.put("authunionid", unionId + "velvabex");
                    }


                    // 使用ApiClient发送登录请求
                    ApiClient.post(context, "10002", "", new Gson().toJson(params), new TypeReference<BaseNetBean<UserInfoData>>() {
                        @Override
                        public void onSuccess(BaseNetBean<UserInfoData> data) {
                            // Only code 0 counts as success. The fields below overwrite whatever
                            // the singleton held before.
                            if (data.getCode() == 0) {
                                UserInfoData userInfoData = data.getData();
                                UserManager.getInstance().userId = userInfoData.getUserid();
                                UserManager.getInstance().sessionId = userInfoData.getSid();
                                UserManager.getInstance().userName = userInfoData.getName();
                                UserManager.getInstance().qq = userInfoData.getQq();
                                UserManager.getInstance().wechatName = userInfoData.getWexin();
                                UserManager.getInstance().email = userInfoData.getEmail();
                                UserManager.getInstance().avatarUrl = userInfoData.getPhoto();

                                // Sex is reduced to an int. Null or empty becomes "0" and then 0,
                                // and a numeric string such as "2" is parsed to 2. "M" or "Man" is
                                // lower-cased to "m" or "man" and becomes 0, and any other text
                                // such as "f" becomes 1.
                                String sex = userInfoData.getSex() == null ? "" : userInfoData.getSex().toLowerCase();
                                // 服务器未返回性别时默认为"0"
                                if (StringUtil.isEmpty(sex)) {
                                    sex = "0";
                                }

                                // 如果是字符串数字（如"1"或"0"），转换为数字
                                if (StringUtil.isNumeric(sex)) {
                                    UserManager.getInstance().sex = Integer.parseInt(sex);
                                } else {
                                    // "m"或"man"记为0，其他记为1
                                    UserManager.getInstance().sex = sex.equals("m") || sex.equals("man") ? 0 : 1;
                                }


                                String responseTelephone = userInfoData.getTelephone();
                                // Falls back to the telephone sent in the request when the server
                                // returns none.
                                String telephone = StringUtil.isEmpty(responseTelephone) ? (String) params.get("telephone") : responseTelephone;
                                UserManager.getInstance().phone = telephone;
                                UserManager.getInstance().loginType = authType;
                                UserManager.getInstance().authName = authName;
                                UserManager.getInstance().authPassword = authPassword;
                                // Reads from params, so the stored union id is exactly the value
                                // sent, including the SMS suffix.
                                UserManager.getInstance().authUnionId = (String) params.get("authunionid");
                                UserManager.getInstance().firstLogin = userInfoData.isFirstLogin();

                                // A device id the singleton already holds is kept; only an empty
                                // one is filled in before save().
                                if (StringUtil.isEmpty(UserManager.getInstance().deviceId)) {
                                    UserManager.getInstance().deviceId = Utils.getDeviceId(context);
                                }
                                UserManager.getInstance().save();

                                BanInfo info = BanManager.getInstance().getBanInfo(UserManager.getInstance().userId);
                                // Resets the global ban-check flag on every successful login and
                                // deletes the stored ban record for this user id if one exists.
                                DefaultConfig.banChecked = false;
                                if (info != null) {
                                    BanManager.getInstance().removeBan(UserManager.getInstance().userId);
                                }

                                Utils.getDeviceId(context);
                                String androidId = Utils.getAndroidId();
                                Logger3.log("androidId:" + androidId);

                                // Both branches report success before the tracking helper starts.
                                // The caller is not held up by it, and a tracking failure, which
                                // onFailed2 ignores, never reaches the caller. The branches differ
                                // only in calling trackRegister for a first login and trackLogin
                                // otherwise.
                                if (userInfoData.isIsfirstlogin()) {
                                    callback.onSuccess("登录成功");
                                    GravityEngineHelper.initialize("YOUR_GRAVITY_ACCESS_TOKEN", androidId, userInfoData.getUserid(), Utils.getAppChannel(), true, new GravityEngineHelper.GravityCallback() {
                                        @Override
                                        public void onFailed2(String errorMsg) {

                                        }

                                        @Override
                                        public void onSuccess2(String click_company, String turbo_promoted_object_id) {
                                            GravityEngineHelper.trackRegister();

                                            // click_company is saved only when non-empty, so a
                                            // blank value never overwrites one stored earlier.
                                            if (click_company != null && !click_company.isEmpty()) {
                                                SPUtils.put("click_company", click_company);
                                                Logger3.log("已保存click_company: " + click_company);
                                            }

                                        }

                                    });

                                } else {
                                    callback.onSuccess("登录成功");
                                    GravityEngineHelper.initialize("YOUR_GRAVITY_ACCESS_TOKEN", androidId, userInfoData.getUserid(), Utils.getAppChannel(), true, new GravityEngineHelper.GravityCallback() {
                                        @Override
                                        public void onFailed2(String errorMsg) {

                                        }

                                        @Override
                                        public void onSuccess2(String click_company, String turbo_promoted_object_id) {
                                            GravityEngineHelper.trackLogin();

                                            if (click_company != null && !click_company.isEmpty()) {
                                                SPUtils.put("click_company", click_company);
                                                Logger3.log("已保存click_company: " + click_company);
                                            }

                                        }
                                    });


                                }

                            } else {
                                // Code 100027 is compared as a string and mapped to a fixed
                                // message. Any other failure code passes the server's message
                                // through.
                                if (String.valueOf(data.getCode()).equals("100027")){
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(data.getMessage());
                                }

                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            callback.onFailed(msg);
                        }
                    });

                } catch (Exception e) {
                    // Any exception caught here is reported as the literal text Exception, without
                    // its message or cause.
                    callback.onFailed("Exception");

                }
            }
        }).start();
    }


    /**
     * onSuccess receives a fixed success text. onFailed receives the server message, a fixed text
     * for code 100027, the transport message, or Exception.
     */
    public interface LoginCallback {
        void onSuccess(String message);
        void onFailed(String error);
    }


}
