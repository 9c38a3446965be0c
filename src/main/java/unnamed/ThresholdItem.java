package unnamed;

/**
 * A sized item with a swipe threshold.
 */
public class ThresholdItem extends SizedItem {

    protected float threshold;

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
