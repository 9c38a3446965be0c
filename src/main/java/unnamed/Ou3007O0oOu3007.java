package unnamed;

/**
 * An obfuscated name some operators use for {@link DisposableHelper}.
 */
public final class Ou3007O0oOu3007 {
    private Ou3007O0oOu3007() {
    }

    /** As {@link DisposableHelper#validate}. */
    public static boolean oo(Disposable current, Disposable next) {
        return DisposableHelper.validate(current, next);
    }
}
