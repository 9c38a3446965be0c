package unnamed;

/**
 * An obfuscated name some operators use for {@link DisposableHelper}.
 */
public final class OoO00O8 {
    private OoO00O8() {
    }

    /** As {@link DisposableHelper#validate}. */
    public static boolean oo(Disposable current, Disposable next) {
        return DisposableHelper.validate(current, next);
    }
}
