package unnamed;

import java.io.File;

/**
 * Decides which cached files to keep; subclasses give the rule.
 */
public abstract class FileCacheTrimmer {

    /** Whether to keep the file; fileIndex is its place among the cached files. */
    protected abstract boolean shouldKeep(File file, long timestamp, int fileIndex);
}
