/*
 * String constants naming the kinds of sync.
 */
package unnamed;

public class SyncTypes {
    public static final String REFRESH = "refresh";
    public static final String MUSIC = "music";
    public static final String RECORD = "record";
}
