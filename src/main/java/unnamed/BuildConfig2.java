/*
 * Compile-time build constants: a release build with debugging off, an application identifier, two
 * empty strings and a -1 sentinel.
 */
package unnamed;

public final class BuildConfig2 {
    public static final String EMPTY_STRING_A = "";
    public static final boolean DEBUG = false;
    public static final int INVALID_VALUE = -1;
    public static final String EMPTY_STRING_B = "";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.hwangjr.rxbus";

}
