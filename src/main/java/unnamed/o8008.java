package unnamed;

/**
 * An obfuscated name some operators use for an observer: {@code Oo} takes the upstream disposable,
 * then come items and an error or completion.
 */
public interface o8008<T> {
    void Oo(ou3007O0u3007O0 d);
    void onNext(T t);
    void onError(Throwable e);
    void onComplete();
}
