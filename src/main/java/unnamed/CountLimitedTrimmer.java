/*
 * Trims a file cache by count, keeping files whose index is at most maxCount.
 */
package unnamed;

import java.io.File;

public class CountLimitedTrimmer extends FileCacheTrimmer {
    private final int maxCount;

    public CountLimitedTrimmer(int maxCount) {
        if (maxCount <= 0)
            throw new IllegalArgumentException("Max count must be positive number!");
        this.maxCount = maxCount;
    }

    @Override
    protected boolean shouldKeep(File file, long timestamp, int fileIndex) {
        // With maxCount 3, indexes up to 3 are kept and 4 onward are not; the timestamp plays no
        // part.
        return fileIndex <= maxCount;
    }
}
