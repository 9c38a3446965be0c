/*
 * Lets a subscriber switch between successive upstream Subscriptions while keeping one running
 * count of outstanding demand. The AtomicInteger value is a work counter. The thread that raises
 * it from 0 to 1 may touch current and requested directly. Any caller that loses that race records
 * its change in one of the three missed fields and bumps the counter, so the owning thread replays
 * the change in drain. Demand at Long.MAX_VALUE is treated as unbounded and is no longer reduced.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public class SubscriptionArbiter extends AtomicInteger implements Subscription {
   private static final long serialVersionUID = -2189523197179400958L;
   /**
    * Set once by cancel; it is volatile so setSubscription can read it without holding the
    * counter.
    */
   volatile boolean cancelled;
   /**
    * Set when requested reaches Long.MAX_VALUE in request; after that, request and produced return
    * at once.
    */
   protected boolean done;
   /**
    * current and requested are touched only by the thread holding the counter, inside drain or a
    * fast path.
    */
   Subscription current;
   long requested;
   /**
    * When true, a replaced subscription is cancelled.
    */
   final boolean cancelOnReplace;
   final AtomicReference<Subscription> missedSubscription;
   final AtomicLong missedRequested;
   final AtomicLong missedProduced;

   public SubscriptionArbiter(boolean cancelOnReplace) {
      this.cancelOnReplace = cancelOnReplace;
      this.missedSubscription = new AtomicReference<>();
      this.missedRequested = new AtomicLong();
      this.missedProduced = new AtomicLong();
   }

   // Applies all missed subscription, request and produced changes
   final void drain() {
      // missed starts at 1 for this caller's own increment. addAndGet(-missed) releases the work
      // handled and loops again if others added work meanwhile.
      int missed = 1;
      long requestAmount = 0L;
      Subscription requestTarget = null;

      do {
         Subscription missedSub = this.missedSubscription.get();
         if (missedSub != null) {
            missedSub = this.missedSubscription.getAndSet(null);
         }

         long missedReq = this.missedRequested.get();
         if (missedReq != 0L) {
            missedReq = this.missedRequested.getAndSet(0L);
         }

         long missedProd = this.missedProduced.get();
         if (missedProd != 0L) {
            missedProd = this.missedProduced.getAndSet(0L);
         }

         Subscription currentSub = this.current;
         if (this.cancelled) {
            if (currentSub != null) {
               currentSub.cancel();
               this.current = null;
            }

            if (missedSub != null) {
               missedSub.cancel();
            }
         } else {
            long remaining = this.requested;
            if (remaining != Long.MAX_VALUE) {
               // Example: requested 5, missed request 3 and missed produced 6 give 2. addCap stops
               // at Long.MAX_VALUE instead of overflowing.
               remaining = BackpressureHelper.addCap(remaining, missedReq);
               if (remaining != Long.MAX_VALUE) {
                  remaining -= missedProd;
                  if (remaining < 0L) {
                     SubscriptionHelper.reportMoreProduced(remaining);
                     remaining = 0L;
                  }
               }

               this.requested = remaining;
            }

            // A new subscription has seen no earlier requests, so it gets all remaining demand.
            // Otherwise the current one gets only the newly missed amount.
            if (missedSub != null) {
               if (currentSub != null && this.cancelOnReplace) {
                  currentSub.cancel();
               }

               this.current = missedSub;
               if (remaining != 0L) {
                  requestAmount = BackpressureHelper.addCap(requestAmount, remaining);
                  requestTarget = missedSub;
               }
            } else if (currentSub != null && missedReq != 0L) {
               requestAmount = BackpressureHelper.addCap(requestAmount, missedReq);
               requestTarget = currentSub;
            }
         }

         missed = this.addAndGet(-missed);
      } while (missed != 0);

      // The request is made once, after the loop ends, to the last target picked.
      if (requestAmount != 0L) {
         requestTarget.request(requestAmount);
      }

   }

   final void tryDrain() {
      // Only the caller that lifts the counter from 0 drains. Others leave their increment so the
      // draining thread loops once more.
      if (this.getAndIncrement() == 0) {
         this.drain();
      }

   }

   public final boolean isCancelled() {
      return this.cancelled;
   }

   @Override
   public void cancel() {
      if (!this.cancelled) {
         this.cancelled = true;
         this.tryDrain();
      }

   }

   public final void produced(long n) {
      if (!this.done) {
         // Fast path: with the counter won, demand is adjusted in place. If the counter does not
         // fall back to 0, other work arrived and is drained.
         if (this.get() == 0 && this.compareAndSet(0, 1)) {
            long remaining = this.requested;
            if (remaining != Long.MAX_VALUE) {
               remaining -= n;
               if (remaining < 0L) {
                  SubscriptionHelper.reportMoreProduced(remaining);
                  remaining = 0L;
               }

               this.requested = remaining;
            }

            if (this.decrementAndGet() == 0) {
               return;
            }

            this.drain();
         } else {
            BackpressureHelper.add(this.missedProduced, n);
            this.tryDrain();
         }

      }
   }

   @Override
   public final void request(long n) {
      if (SubscriptionHelper.validate(n) && !this.done) {
         if (this.get() == 0 && this.compareAndSet(0, 1)) {
            long remaining = this.requested;
            if (remaining != Long.MAX_VALUE) {
               remaining = BackpressureHelper.addCap(remaining, n);
               this.requested = remaining;
               if (remaining == Long.MAX_VALUE) {
                  this.done = true;
               }
            }

            Subscription currentSub = this.current;
            if (this.decrementAndGet() != 0) {
               this.drain();
            }

            if (currentSub != null) {
               // n is forwarded to the subscription that was seen while holding the counter.
               currentSub.request(n);
            }

         } else {
            BackpressureHelper.add(this.missedRequested, n);
            this.tryDrain();
         }
      }
   }

   public final boolean isDone() {
      return this.done;
   }

   public final void setSubscription(Subscription s) {
      // After cancel, each new subscription is cancelled at once.
      if (this.cancelled) {
         s.cancel();
      } else {
         Objects.requireNonNull(s, "s is null");
         if (this.get() == 0 && this.compareAndSet(0, 1)) {
            Subscription previous = this.current;
            if (previous != null && this.cancelOnReplace) {
               previous.cancel();
            }

            long remaining = this.requested;
            this.current = s;
            if (this.decrementAndGet() != 0) {
               this.drain();
            }

            if (remaining != 0L) {
               s.request(remaining);
            }

         } else {
            // A pending subscription that has not yet been drained is replaced, and it is
            // cancelled when cancelOnReplace is set.
            Subscription previous = this.missedSubscription.getAndSet(s);
            if (previous != null && this.cancelOnReplace) {
               previous.cancel();
            }

            this.tryDrain();
         }
      }
   }
}
