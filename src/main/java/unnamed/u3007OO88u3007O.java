package unnamed;

/**
 * An obfuscated name some operators use for {@link EmptySubscription}: a disposable that holds
 * nothing.
 */
public enum u3007OO88u3007O implements O80800 {
    INSTANCE;

    /** Subscribes {@code observer} to nothing and signals {@code e} to it. */
    public static void 〇〇0〇Oo8(Throwable e, u3007ou30070Ou3007800<?> observer) {
        observer.Oo(INSTANCE);
        observer.onError(e);
    }

    @Override
    public boolean Oo0() {
        return true;
    }

    @Override
    public void dispose() {
    }
}
