package unnamed;

import java.io.Serializable;

/**
 * A labelled schema element that makes copies of itself (see WildcardElement). Written from its
 * callers; the label keeps the field name the callers use.
 */
public abstract class SchemaElement implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The label given to the constructor; createCopy passes it on to the copy. */
    protected String StatusChecker;

    public SchemaElement(String label) {
        this.StatusChecker = label;
    }

    /** Returns a new element of the same kind with this element's state. */
    public abstract SchemaElement createCopy();

    /** Copies the state of rhs into this element. */
    public void copyFrom(SchemaElement rhs) {
        this.StatusChecker = rhs.StatusChecker;
    }
}
