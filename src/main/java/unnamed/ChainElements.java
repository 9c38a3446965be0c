package unnamed;

/**
 * Gives the {@link ChainElement} for a reference.
 */
public final class ChainElements {
    private ChainElements() {
    }

    /** The reference itself if it is an element, else a new element keyed by it. */
    public static ChainElement wrap(Object reference) {
        if (reference instanceof ChainElement) {
            return (ChainElement) reference;
        }
        return new ChainElement(reference);
    }
}
