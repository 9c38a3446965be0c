/*
 * Holds settings and token state used with UniAccountHelper as static fields shared across the
 * whole process. The setters store values; reset clears the phone number, the token and both
 * times, and leaves appId, operator, traceId, language and resultListener untouched. isValidString
 * is a standalone check for strings.
 */
package unnamed;

import com.unicom.online.account.shield.ResultListener;
import com.unicom.online.account.shield.UniAccountHelper;

public final class UniAccountConfig {

    private static String appId = "";

    private static String phoneNumber = "";

    private static String authToken = "";

    public static String traceId = "";

    public static UniAccountHelper.Language language = UniAccountHelper.Language.SIMPLECHINESE;

    public static ResultListener resultListener = null;

    private static long requestTime = 0;

    private static long expireTime = 0;

    /**
     * Starts as "CU" and changes only through setOperator; reset does not restore it.
     */
    private static String operator = "CU";

    /**
     * 重置非必要参数
     */
    public static void reset() {
        phoneNumber = "";
        authToken = "";
        expireTime = 0; // 令牌过期时间
        // 获取token的时间
        requestTime = 0;
    }

    /**
     * 获取运营商ID
     *
     * @return 运营商ID
     */
    public static String getOperator() {
        return operator;
    }


    public static void setRequestTime(long requestTime) {
        UniAccountConfig.requestTime = requestTime;
    }


    public static void setPhoneNumber(String phoneNumber) {
        UniAccountConfig.phoneNumber = phoneNumber;
    }

    public static void setOperator(String operator) {
        UniAccountConfig.operator = operator;
    }

    public static void setAppId(String appId) {
        UniAccountConfig.appId = appId;
    }

    public static void setExpireTime(long expireTime) {
        UniAccountConfig.expireTime = expireTime;
    }

    public static void setAuthToken(String authToken) {
        UniAccountConfig.authToken = authToken;
    }

    /**
     * Returns false for null, for empty or whitespace-only text and for the literal "null". For
     * example, "  " fails the trim check, "null" fails the equals check, and "a" passes. The
     * result is a boxed Boolean that is never null.
     */
    public static Boolean isValidString(String var) {
        if (var == null) {
            return false;
        }
        if (var.length() == 0 || var.trim().length() == 0 || "null".equals(var) || var.equals("")) {
            return false;
        }
        return true;
    }
}
