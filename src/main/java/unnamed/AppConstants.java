/*
 * Compile-time constants: version code 1 named "1.0", build type "release", a flag set to false,
 * an empty string and a library package name.
 */
package unnamed;

public final class AppConstants {
  public static final String EMPTY = "";

  public static final boolean enabled = false;

  public static final int versionCode = 1;

  public static final String versionName = "1.0";

  public static final String buildType = "release";

  public static final String libraryPackage = "com.scwang.smartrefresh.layout";
}
