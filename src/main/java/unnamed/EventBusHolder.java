/*
 * Lazily creates one shared EventBus with a no-op listener; synchronized, so concurrent first
 * calls get the same instance.
 */
package unnamed;

public class EventBusHolder {
   private static EventBus instance;

   public static synchronized EventBus getInstance() {
      if (instance == null) {
         instance = new EventBus(EventBusListener.NO_OP);
      }

      return instance;
   }
}
