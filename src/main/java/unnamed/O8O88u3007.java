package unnamed;

/**
 * An obfuscated name some operators use for {@link ErrorCollector}.
 */
public final class O8O88u3007 extends ErrorCollector {
    private static final long serialVersionUID = 1L;

    /** As {@link #tryAddThrowableOrReport}. */
    public boolean Oo(Throwable t) {
        return tryAddThrowableOrReport(t);
    }

    /** As {@link #tryTerminateAndReport}. */
    public void Oo0〇8() {
        tryTerminateAndReport();
    }
}
