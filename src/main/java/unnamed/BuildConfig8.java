/*
 * Holds fixed constants for a release build, with no flavor, an empty version name and debugging
 * turned off.
 */
package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig8 {
  public static final String APPLICATION_ID = "com.xhb.xmarqueeview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final boolean DEBUG = false;
}
