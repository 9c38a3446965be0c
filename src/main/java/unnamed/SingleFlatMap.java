/*
 * Completable operator that waits for a Maybe's success value, maps it to a CompletionSource, and
 * relays that source's completion or error downstream. One SingleFlatMapCallback observes both the
 * Maybe and the inner source and also serves as the downstream's Disposable, keeping the current
 * upstream Disposable in its AtomicReference. An empty Maybe completes the downstream directly.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMap<T> extends BaseCompletable {
   final MaybeSource<T> source;
   final ThrowingFunction2<? super T, ? extends CompletionSource> mapper;

   public SingleFlatMap(MaybeSource<T> source, ThrowingFunction2<? super T, ? extends CompletionSource> mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   protected void subscribeActual(Subscriber2 observer) {
      SingleFlatMap.SingleFlatMapCallback<T> parent = new SingleFlatMap.SingleFlatMapCallback(observer, this.mapper);
      // The downstream receives the disposable before the source is subscribed, so it can dispose
      // before any signal arrives.
      observer.onSubscribe(parent);
      this.source.subscribe(parent);
   }

   static final class SingleFlatMapCallback<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Subscriber2, Disposable {
      private static final long serialVersionUID = -2177128922851101253L;
      final Subscriber2 downstream;
      final ThrowingFunction2<? super T, ? extends CompletionSource> mapper;

      SingleFlatMapCallback(Subscriber2 observer, ThrowingFunction2<? super T, ? extends CompletionSource> mapper) {
         this.downstream = observer;
         this.mapper = mapper;
      }

      @Override
      public void onSubscribe(Disposable d) {
         // replace lets the inner source's Disposable take over the slot held by the Maybe's.
         DisposableHelper.replace(this, d);
      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed((Disposable)this.get());
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         this.downstream.onError(e);
      }

      @Override
      public void onSuccess(T value) {
         CompletionSource v;
         try {
            // A mapper exception or a null result goes to onError, and throwIfFatal rethrows fatal
            // errors first.
            v = (CompletionSource)Preconditions2.requireNonNull(this.mapper.apply(value), "The mapper returned a null CompletableSource");
         } catch (Throwable e) {
        	 ErrorReporter.throwIfFatal(e);
            this.onError(e);
            return;
         }

         // After disposal the inner source is never subscribed.
         if(!this.isDisposed()) {
            v.subscribe(this);
         }

      }
   }
}
