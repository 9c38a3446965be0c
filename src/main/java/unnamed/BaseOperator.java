package unnamed;

/**
 * Makes the {@link StateHandler} for a child element. Written from its callers
 * (AbstractNullOperator).
 */
public abstract class BaseOperator {
    /** Returns the handler for the element of attributeSet, or null if it takes no child. */
    protected abstract StateHandler createState(AttributeSet2 attributeSet);
}
