package unnamed;

import java.io.Serializable;

/**
 * Base of a resolver made of two resolvers, the primary one asked first.
 */
public abstract class CombinerBase implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final Resolver first;

    protected final Resolver second;

    protected CombinerBase(Resolver first, Resolver second) {
        this.first = first;
        this.second = second;
    }
}
