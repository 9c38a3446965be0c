package unnamed;

import java.io.Serializable;

/**
 * A datatype known by a name, with a kind code. Written from its callers (IdRefType).
 */
public abstract class NamedDatatype implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final String name;

    protected NamedDatatype(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract int getKind();

    /** Keeps the instance a deserialization produced; singletons return their instance. */
    protected Object readResolve() {
        return this;
    }
}
