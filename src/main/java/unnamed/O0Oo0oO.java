package unnamed;

/**
 * An obfuscated name some operators use for an operator on an upstream {@link u3007u300788Ou30070};
 * {@code O08o0O} does the subscribing.
 */
public abstract class O0Oo0oO<T, U> implements u3007u300788Ou30070<U> {
    /** The upstream source. */
    protected final u3007u300788Ou30070<T> oOO08O〇8;

    protected O0Oo0oO(u3007u300788Ou30070<T> source) {
        this.oOO08O〇8 = source;
    }

    @Override
    public final void 〇0〇oO08(u3007ou30070Ou3007800<? super U> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        O08o0O(observer);
    }

    /** Does the work of subscribing for each operator. */
    protected abstract void O08o0O(u3007ou30070Ou3007800<? super U> observer);
}
