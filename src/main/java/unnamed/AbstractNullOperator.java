/*
 * Base for operators whose state factory is fixed to always return null.
 */
package unnamed;

public abstract class AbstractNullOperator extends BaseOperator {

    @Override
    protected final StateHandler createState(AttributeSet2 attributeSet) {
        return null;
    }
}
