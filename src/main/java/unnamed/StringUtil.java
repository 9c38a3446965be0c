package unnamed;

/**
 * The string checks that files of this package call unqualified; they hand on to the app's
 * {@link com.velvabex.logoai.utils.StringUtil}.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNotEmpty(String str) {
        return com.velvabex.logoai.utils.StringUtil.isNotEmpty(str);
    }
}
