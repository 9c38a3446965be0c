/*
 * Declares an observer contract with callbacks for subscription, values, errors and completion.
 */
package unnamed;

public interface SimpleObserver<T> {

    void onSubscribe(@NotNullArg Disposable d);

    void onComplete();

    void onError(@NotNullArg Throwable t);

    void onNext(@NotNullArg T t);
}
