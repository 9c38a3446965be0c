/*
 * Holds three string constants naming playback modes: list, seamless switching and small-window.
 */
package unnamed;

public final class PlaybackMode {

    /**
     * 列表模式
     */
    public static final String LIST = "list";

    /**
     * 无缝切换模式
     */
    public static final String SEAMLESS = "seamless";

    /**
     * 小窗模式
     */
    public static final String PIP = "pip";

}
