/*
 * Constant build settings for a release, non-debug library build with no flavor. The static final
 * primitives and strings are inlined into code that reads them.
 */
package unnamed;

public final class BuildConfig4 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.scwang.smart.refresh.layout.kernel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
