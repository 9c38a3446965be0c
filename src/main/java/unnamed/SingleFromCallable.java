/*
 * Turns completion of source into a single value. CallableEmitter is subscribed to source. When
 * source completes, it calls callable, or uses defaultValue if there is no callable, and sends
 * onSuccess downstream. A null result becomes a NullPointerException error. A failure thrown by
 * callable is reported to ErrorReporter and then sent downstream as an error.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends Single2<T> {

   final ObservableOnSubscribe source;

   final T defaultValue;

   final Callable<? extends T> callable;

   public SingleFromCallable(
      ObservableOnSubscribe source, Callable<? extends T> callable, T defaultValue) {
      this.source = source;
      this.defaultValue = defaultValue;
      this.callable = callable;
   }

   @Override
   protected void subscribeActual(SingleObserver2<? super T> obs) {
      Subscriber2 emitter = new SingleFromCallable.CallableEmitter(obs);
      this.source.subscribe(emitter);
   }

   /**
    * Non-static so it can read callable and defaultValue from the enclosing instance.
    */
   final class CallableEmitter implements Subscriber2 {

      private final SingleObserver2<? super T> downstream;

      CallableEmitter(SingleObserver2<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public void onSubscribe(Disposable d) {
         // Passes d on unchanged, so disposing downstream disposes the source subscription
         // directly.
         this.downstream.onSubscribe(d);
      }

      @Override
      public void onComplete() {
         Object result;
         // A non-null callable takes priority, and defaultValue is used only when no callable was
         // given.
         if (SingleFromCallable.this.callable != null) {
            try {
               result = SingleFromCallable.this.callable.call();
            } catch (Throwable e) {
               // The error is reported here and also delivered to downstream.
               ErrorReporter.report(e);
               this.downstream.onError(e);
               return;
            }
         } else {
            result = SingleFromCallable.this.defaultValue;
         }

         // A null from either callable or defaultValue becomes an error, so onSuccess never
         // receives null.
         if (result == null) {
            this.downstream.onError(new NullPointerException("The value supplied is null"));
         } else {
            this.downstream.onSuccess((T) result);
         }
      }

      @Override
      public void onError(Throwable e) {
         this.downstream.onError(e);
      }
   }
}
