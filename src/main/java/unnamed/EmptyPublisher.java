/*
 * Maybe that completes at once without a value, shared through INSTANCE; call returns null to mark
 * that no value exists.
 */
package unnamed;

public final class EmptyPublisher  extends AbstractMaybe<Object> implements ValueCallable<Object> {

        public static final EmptyPublisher INSTANCE = new EmptyPublisher();

        @Override
        protected void subscribeActual(MaybeObserver<? super Object> observer) {
            EmptySubscription.complete(observer);
        }

        @Override
        public Object call() {
            return null;
    }
}
