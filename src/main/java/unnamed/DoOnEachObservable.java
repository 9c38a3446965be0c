/*
 * Wraps a source so that user callbacks run before each item, error and completion reach the
 * downstream observer, plus an after-terminate action once the downstream has been terminated.
 * Subscribing builds one DoOnEachObserver per subscriber, which stands between source and
 * downstream and forwards disposal straight to the upstream. A done flag lets termination happen
 * once; failures in callbacks become errors, or are reported as undeliverable when the downstream
 * can no longer receive them.
 */
package unnamed;

/**
 * Invokes the callbacks for each signal and propagates the original signal.
 *
 * @param <T> The value type of the elements in the source and output.
 */
public final class DoOnEachObservable<T> extends AbstractSingleOperator<T, T> {

   final Consumer3<? super T> onNext;
   final Consumer3<? super Throwable> onError;
   final Action2 onComplete;
   final Action2 onAfterTerminate;

   public DoOnEachObservable(
       SingleSource2<T> source,
       Consumer3<? super T> onNext,
       Consumer3<? super Throwable> onError,
       Action2 onComplete,
                             Action2 onAfterTerminate) {
      super(source);
      this.onNext = onNext;
      this.onError = onError;
      this.onComplete = onComplete;
      this.onAfterTerminate = onAfterTerminate;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      source.subscribe(new DoOnEachObservable.DoOnEachObserver<>(observer, onNext, onError, onComplete, onAfterTerminate));
   }

   static final class DoOnEachObserver<T> implements Observer<T>, Disposable2 {

      final Observer<? super T> downstream;
      final Consumer3<? super T> onNext;
      final Consumer3<? super Throwable> onError;
      final Action2 onComplete;
      final Action2 onAfterTerminate;
      Disposable2 upstream;
      /**
       * Set once a terminal signal has been accepted; later items are dropped and later errors are
       * reported as undeliverable.
       */
      boolean done;

      DoOnEachObserver(Observer<? super T> actual, Consumer3<? super T> onNext,
                        Consumer3<? super Throwable> onError,
                        Action2 onComplete, Action2 onAfterTerminate) {
         this.downstream = actual;
         this.onNext = onNext;
         this.onError = onError;
         this.onComplete = onComplete;
         this.onAfterTerminate = onAfterTerminate;
      }

      @Override
      public void onSubscribe(Disposable2 d) {
         if (DisposableHelper2.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
         }
      }

      @Override
      public boolean isDisposed() {
         return upstream.isDisposed();
      }

      @Override
      public void dispose() {
         upstream.dispose();
      }

      @Override
      public void onNext(T t) {
         if (done) {
            return;
         }
         try {
            onNext.accept(t);
         } catch (Throwable e) {
            // A failing onNext callback cancels the upstream and turns into an error, so the item
            // itself is never delivered.
            ErrorPlugins.handle(e);
            upstream.dispose();
            onError(e);
            return;
         }

         downstream.onNext(t);
      }

      @Override
      public void onError(Throwable t) {
         if (done) {
            RxPlugins.onErrorUndeliverable(t);
            return;
         }
         done = true;

         try {
            onError.accept(t);
         } catch (Throwable e) {
            ErrorPlugins.handle(e);
            // If the error callback also fails, both throwables go downstream together as a
            // CompositeException.
            t = new CompositeException(t, e);
         }

         downstream.onError(t);

         try {
            // Runs after the downstream has already terminated, so its failure cannot be delivered
            // and goes to the undeliverable hook.
            onAfterTerminate.run();
         } catch (Throwable e) {
            ErrorPlugins.handle(e);
            RxPlugins.onErrorUndeliverable(e);
         }
      }

      @Override
      public void onComplete() {
         if (done) {
            return;
         }
         try {
            onComplete.run();
         } catch (Throwable e) {
            ErrorPlugins.handle(e);
            // done is still false here, so onError proceeds and the callback's failure replaces
            // completion.
            onError(e);
            return;
         }
         done = true;

         downstream.onComplete();

         try {
            onAfterTerminate.run();
         } catch (Throwable e) {
            ErrorPlugins.handle(e);
            RxPlugins.onErrorUndeliverable(e);
         }
      }
   }
}
