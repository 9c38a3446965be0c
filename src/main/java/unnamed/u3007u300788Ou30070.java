package unnamed;

/**
 * An obfuscated name some operators use for an observable source: {@code 〇0〇oO08} subscribes an
 * observer.
 */
public interface u3007u300788Ou30070<T> {
    void 〇0〇oO08(u3007ou30070Ou3007800<? super T> observer);
}
