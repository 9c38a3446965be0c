/*
 * Single-method callback that receives each ViewEvent.
 */
package unnamed;

public interface OnEventListener {

    void onEvent(ViewEvent event);
}
