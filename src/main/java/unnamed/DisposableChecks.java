package unnamed;

/**
 * The name some operators use for {@link DisposableHelper#validate}.
 */
public final class DisposableChecks {
    private DisposableChecks() {
    }

    public static boolean validate(Disposable current, Disposable next) {
        return DisposableHelper.validate(current, next);
    }
}
