package unnamed;

/**
 * String checks of the MySdk requests.
 */
public final class StringUtils4 {

    private StringUtils4() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** Whether a response status means failure; "0" is the success status of these services. */
    public static boolean isFailedStatus(String status) {
        return !"0".equals(status);
    }
}
