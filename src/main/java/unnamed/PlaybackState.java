/*
 * Process-wide state kept in static fields with plain accessors: a float scale, paused and enabled
 * flags, a level and a count. Nothing synchronizes or validates these fields, so setLevel takes
 * any int, not only the LEVEL constants.
 */
package unnamed;

public class PlaybackState {
   private static float scale;
   private static boolean paused;
   private static boolean enabled;
   private static int level;
   private static int count;
   /**
    * The named levels range from -5 to 6. The MODE constants are not read by any method in this
    * class.
    */
   public static final int LEVEL_MAX = 6;
   public static final int LEVEL_FOUR = 4;
   public static final int LEVEL_TWO = 2;
   public static final int LEVEL_ONE = 1;
   public static final int LEVEL_NONE = 0;
   public static final int LEVEL_NEG_FOUR = -4;
   public static final int LEVEL_NEG_FIVE = -5;
   public static final int MODE_NONE = 0;
   public static final int MODE_ONE = 1;
   public static final int MODE_TWO = 2;

   public static int getLevel() {
      return level;
   }

   public static void setScale(float scale) {
      PlaybackState.scale = scale;
   }

   public static float getScale() {
      return scale;
   }

   public static void clearPaused() {
      paused = false;
   }

   public static boolean isPaused() {
      return paused;
   }

   /**
    * The paused and enabled flags change through separate no-argument set and clear methods
    * instead of a boolean setter.
    */
   public static void setPaused() {
      paused = true;
   }

   public static void setLevel(int newLevel) {
      level = newLevel;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static int getCount() {
      return count;
   }

   public static void setEnabled() {
      enabled = true;
   }

   public static void setCount(int c) {
      count = c;
   }

   public static void clearEnabled() {
      enabled = false;
   }
}
