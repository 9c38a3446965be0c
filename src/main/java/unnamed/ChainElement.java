package unnamed;

/**
 * The constraints set on one referenced widget, known by its key.
 */
public class ChainElement {
    private final Object key;
    Object topToTop;
    Object topToBottom;
    Object bottomToTop;
    Object bottomToBottom;
    Object startTarget;
    Object startFallback;
    Object endTarget;
    Object endFallback;
    float bias = 0.5f;
    int chainStyle;

    public ChainElement(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }

    /** Drops every constraint and sets bias and chain style back to their defaults. */
    public void reset() {
        topToTop = null;
        topToBottom = null;
        bottomToTop = null;
        bottomToBottom = null;
        startTarget = null;
        startFallback = null;
        endTarget = null;
        endFallback = null;
        bias = 0.5f;
        chainStyle = 0;
    }

    /** The name chain helpers use for {@link #reset}. */
    public void clear() {
        reset();
    }

    public void topToTop(Object target) {
        topToTop = target;
    }

    public void topToBottom(Object target) {
        topToBottom = target;
    }

    public void bottomToTop(Object target) {
        bottomToTop = target;
    }

    public void bottomToBottom(Object target) {
        bottomToBottom = target;
    }

    public void setStartTarget(Object target) {
        startTarget = target;
    }

    public void setStartFallback(Object target) {
        startFallback = target;
    }

    public void setEndTarget(Object target) {
        endTarget = target;
    }

    public void setEndFallback(Object target) {
        endFallback = target;
    }

    public void setBias(float bias) {
        this.bias = bias;
    }

    /** The name chain helpers use for {@link #setBias}. */
    public void bias(float bias) {
        setBias(bias);
    }

    public void setChainStyle(int chainStyle) {
        this.chainStyle = chainStyle;
    }
}
