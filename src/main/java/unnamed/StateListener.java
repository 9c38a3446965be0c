/*
 * Receives a boolean state transition: the old value first, then the new one.
 */
package unnamed;

public interface StateListener {

  void onStateChanged(boolean lastState, boolean newState);
}
