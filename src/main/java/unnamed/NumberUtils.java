package unnamed;

import java.util.regex.Pattern;

/**
 * Phone numbers of the login screens.
 */
public final class NumberUtils {

    /** Mainland mobile numbers: 11 digits, starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9][0-9]{9}");

    private NumberUtils() {
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * The number that would skip the SMS code check. This build has none, so every number must
     * confirm its code; null equals no entered number.
     */
    public static String getTestPhoneNumber() {
        return null;
    }

    /** The telephone value of a login that carries no phone number (WeChat, QQ, Xiaomi). */
    public static String getEmptyPhone() {
        return "";
    }
}
