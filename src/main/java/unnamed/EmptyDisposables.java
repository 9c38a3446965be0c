package unnamed;

/**
 * The name some operators use for the error helpers of {@link EmptySubscription}.
 */
public final class EmptyDisposables {
    private EmptyDisposables() {
    }

    public static void error(Throwable e, SimpleObserver<?> observer) {
        EmptySubscription.error(e, observer);
    }
}
