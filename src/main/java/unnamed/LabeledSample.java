/*
 * Immutable label and value pair whose timestamp is read from the clock on each call, not fixed at
 * construction.
 */
package unnamed;

import java.util.Date;

public class LabeledSample implements Sample {
    private final String label;
    private final Double value;

    public LabeledSample(final String label, final Double value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public long getTimestamp() {
        return (new Date()).getTime();
    }

    @Override
    public Double getValue() {
        return this.value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
