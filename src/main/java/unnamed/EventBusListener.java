/*
 * Callback run with an EventBus. NO_OP ignores it, and MAIN_THREAD_CHECKER throws
 * IllegalStateException when called off the main thread.
 */
package unnamed;

import android.os.Looper;

public interface EventBusListener {
   EventBusListener NO_OP = new EventBusListener() {
      @Override
      public void onEvent(EventBus eventBus) {
      }
   };
   EventBusListener MAIN_THREAD_CHECKER = new EventBusListener() {
      @Override
      public void onEvent(EventBus eventBus) {
         // A thread without a Looper gets null from myLooper, which also fails this check.
         if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Event bus " + eventBus + " accessed from non-main thread " + Looper.myLooper());
         }
      }
   };

   void onEvent(EventBus eventBus);
}
