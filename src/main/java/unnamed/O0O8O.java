package unnamed;

/**
 * An obfuscated name some operators use for an operator on an upstream {@link O8oOu300788O}.
 */
public abstract class O0O8O<T, R> extends O8oOu300788O<R> {
    /** The upstream source. */
    protected final O8oOu300788O<T> 〇〇0;

    protected O0O8O(O8oOu300788O<T> source) {
        this.〇〇0 = Preconditions2.requireNonNull(source, "source is null");
    }
}
