/*
 * A Maybe that, on each subscription, hands the observer an already-disposed handle and then
 * reports the Throwable produced by the callable through onError. If the callable returns null or
 * throws, that failure becomes the reported error after the throwIfFatal check.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableErrorMaybe<T> extends AbstractMaybe<T> {


    final Callable<? extends Throwable> errorCallable;

    public CallableErrorMaybe(Callable<? extends Throwable> callable) {
        this.errorCallable = callable;
    }

    @Override
    protected void subscribeActual(MaybeListener<? super T> observer) {
        observer.onSubscribe(DisposedHandles.disposed());
        Throwable ex;
        try {
            ex = ObjectChecks.requireNonNull(errorCallable.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            ex = e;
        }
        observer.onError(ex);
    }
}
