/*
 * Base for operators that sit between an upstream Subscription and a downstream subscriber, and
 * that also serve as the downstream's subscription, so requests and cancellation pass straight
 * upstream. onSubscribe stores the upstream and keeps it as a fusion-capable queue when it is one.
 * It then exposes this object downstream only if the beforeDownstream hook allows it. The done
 * flag lets the first terminal signal win, and later errors go to RxPlugins. Subclasses ask for
 * fusion through requestFusion and report failures through fail.
 */
package unnamed;

import org.reactivestreams.Subscription;

public abstract class BasicFuseableSubscriber<T, R> implements UpstreamSubscriber<T>, FuseableQueueSubscription<R> {
   protected final UpstreamSubscriber<? super R> downstream;
   protected Subscription upstream;
   protected FuseableQueueSubscription<T> queueSubscription;
   protected boolean done;
   protected int sourceMode;

   public BasicFuseableSubscriber(UpstreamSubscriber<? super R> actual) {
      this.downstream = actual;
   }

   protected boolean beforeDownstream() {
      return true;
   }

   protected void afterDownstream() {
   }

   @Override
   public final void onSubscribe(Subscription s) {
      // A subscription is stored only when SubscriptionHelper.validate accepts it against the one
      // already held.
      if(SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         if(s instanceof FuseableQueueSubscription) {
            this.queueSubscription = (FuseableQueueSubscription)s;
         }

         // Returning false from beforeDownstream skips both the downstream onSubscribe and
         // afterDownstream.
         if(this.beforeDownstream()) {
            this.downstream.onSubscribe(this);
            this.afterDownstream();
         }
      }

   }

   @Override
   public void onError(Throwable t) {
      if(this.done) {
         RxPlugins.onError(t);
      } else {
         this.done = true;
         this.downstream.onError(t);
      }

   }

   @Override
   public void onComplete() {
      if(!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public void request(long n) {
      this.upstream.request(n);
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   protected final int requestFusion(int mode) {
      FuseableQueue qs = this.queueSubscription;
      // Fusion is refused with 0 when the upstream is not queue-capable or when bit 4 is set in
      // the requested mode; for example, mode 3 is forwarded but mode 6 returns 0.
      if(qs != null && (mode & 4) == 0) {
         int m = qs.requestFusionMode(mode);
         // A zero answer leaves sourceMode unchanged.
         if(m != 0) {
            this.sourceMode = m;
         }

         return m;
      } else {
         return 0;
      }
   }

   @Override
   public void clear() {
      // queueSubscription stays null unless the upstream was a FuseableQueueSubscription, and
      // clear and isEmpty read it directly.
      this.queueSubscription.clear();
   }

   @Override
   public boolean isEmpty() {
      return this.queueSubscription.isEmpty();
   }

   protected final void fail(Throwable t) {
      // Fatal errors are rethrown first; otherwise the upstream is cancelled before the error goes
      // downstream.
      ErrorPlugins.throwIfFatal(t);
      this.upstream.cancel();
      this.onError(t);
   }

   @Override
   public final boolean offer(R e) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final boolean offer(R v1, R v2) {
      throw new UnsupportedOperationException("Should not be called!");
   }
}
