/*
 * Subscribes source with an EmptyObserver wrapped around the downstream observer. The wrapper
 * passes on subscription, completion, errors and disposal, but as a fuseable queue it is always
 * empty and poll yields null. Only termination signals reach downstream, never items.
 */
package unnamed;

public final class ObservableFromSource<T> extends BufferSizes<T> {

   final ObservableOnSubscribe source;

   public ObservableFromSource(ObservableOnSubscribe source) {
      this.source = source;
   }

   @Override
   protected void subscribeActual(SimpleObserver<? super T> t) {
      Subscriber2 s = new EmptyObserver(t);
      source.subscribe(s);
   }

   static final class EmptyObserver extends BasicFuseableObserver<Void> implements Subscriber2 {

      final SimpleObserver<?> downstream;

      Disposable upstream;

      EmptyObserver(SimpleObserver<?> downstream) {
         this.downstream = downstream;
      }

      @Override
      public void onSubscribe(Disposable d) {
         // Downstream receives this wrapper in place of d only when validate accepts d.
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public boolean isDisposed() {
         // Needs onSubscribe to have run first, because upstream is null until then.
         return this.upstream.isDisposed();
      }

      @Override
      public void clear() {
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public boolean isEmpty() {
         return true;
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable t) {
         this.downstream.onError(t);
      }

      @Override
      public Void poll() throws Exception {
         return null;
      }

      @Override
      public int requestFusion(int mode) {
         // Grants only the bit with value 2 from the requested mode and returns 0 when that bit is
         // absent.
         return mode & 2;
      }
   }
}
