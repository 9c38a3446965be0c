/*
 * Fixed build settings: a release, non-debug build with empty flavor and version name, a -1
 * marker, and one library package name kept in a current and a deprecated field.
 */
package unnamed;

public final class BuildConfig3 {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final int NO_VALUE = -1;

    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME_DEPRECATED = "net.lucode.hackware.magicindicator";

    public static final String LIBRARY_PACKAGE_NAME = "net.lucode.hackware.magicindicator";

    public static final String VERSION_NAME = "";
}
