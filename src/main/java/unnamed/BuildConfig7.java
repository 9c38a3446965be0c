/*
 * Fixed build constants for a release build: application id, build type, debug flag off, an empty
 * flavor and version values.
 */
package unnamed;

public final class BuildConfig7 {
  public static final String APPLICATION_ID = "cn.iwgang.countdownview";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = 1;
  
  public static final String VERSION_NAME = "1.0";
}
