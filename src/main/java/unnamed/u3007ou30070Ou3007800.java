package unnamed;

/**
 * An obfuscated name some operators use for an observer: {@code Oo} takes the upstream disposable,
 * then come items and an error or completion.
 */
public interface u3007ou30070Ou3007800<T> {
    void Oo(O80800 d);
    void onNext(T t);
    void onError(Throwable e);
    void onComplete();
}
