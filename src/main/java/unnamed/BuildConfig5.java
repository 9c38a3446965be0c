/*
 * Compile-time constants for a release, non-debug library build, with an empty flavor and version
 * name.
 */
package unnamed;

public final class BuildConfig5 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.reactivex.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
