package unnamed;

import java.io.File;

/**
 * Check of the tracker's configured path (BaseConfig.getConfPath()): RetainManager skips the
 * activation report when a file or folder stands at that path.
 */
public final class ConfPathCheck {

    private ConfPathCheck() {
    }

    /** True when path is set and something exists there; an empty or unset path is false. */
    public static boolean test(String path) {
        if (StringUtils4.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }
}
