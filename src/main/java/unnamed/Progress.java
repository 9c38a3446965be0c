package unnamed;

/**
 * How far a transfer is: a percentage and the bytes done of the total.
 */
public class Progress {
    private final int progressPercent;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progressPercent, long currentSize, long totalSize) {
        this.progressPercent = progressPercent;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
