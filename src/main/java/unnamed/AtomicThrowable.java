package unnamed;

/**
 * The name some operators use for {@link ErrorCollector}.
 */
public final class AtomicThrowable extends ErrorCollector {
    private static final long serialVersionUID = 1L;

    /** The obfuscated name some operators call {@link #addThrowable} by. */
    public boolean Oo0(Throwable t) {
        return addThrowable(t);
    }
}
