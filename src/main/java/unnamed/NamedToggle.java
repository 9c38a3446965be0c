/*
 * Exposes a name together with an on/off state.
 */
package unnamed;

public interface NamedToggle {
    boolean isEnabled();
    String getName();
}
