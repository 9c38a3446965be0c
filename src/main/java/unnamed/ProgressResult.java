/*
 * Progress that can also carry a typed result, and toString reports the percent, both sizes and
 * that result.
 */
package unnamed;

public class ProgressResult<T> extends Progress {
    @Override
    public String toString() {
        return "ProgressT{" +
                "progress=" + super.getProgressPercent() +
                ", currentSize=" + super.getCurrentSize() +
                ", totalSize=" + super.getTotalSize() +
                ", result=" + progress +
                '}';
    }

    public T getProgress() {
        return progress;
    }

    private T progress;

    /**
     * Sets the percent and both sizes to 0, so only the result carries information.
     */
    public ProgressResult(final T progress) {
        super(0, 0L, 0L);
        this.progress = progress;
    }

    /**
     * Leaves the result null, so toString prints result=null.
     */
    public ProgressResult( int progress, long currentSize, long totalSize) {
        super(progress, currentSize, totalSize);
    }
}
