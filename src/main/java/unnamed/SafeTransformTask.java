/*
 * For each incoming subscriber, applies the lift operator and passes the result to the handler's
 * onNext.
 */
package unnamed;

public final class SafeTransformTask extends ObservableBase {

    final Handler handler;

    final LiftOperator mapper;

    public SafeTransformTask(Handler handler, LiftOperator mapper) {
        this.handler = handler;
        this.mapper = mapper;
    }

    @Override
    protected void processItem(Subscriber2 i) {
        try {
            Subscriber2 v = mapper.apply(i);
            handler.onNext(v);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable ex) {
            ErrorReporter.report(ex);
            RxJavaPlugins.onError(ex);
        }
    }
}
