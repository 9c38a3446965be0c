/*
 * Maps integer codes to component kinds: 0 is PROVIDER, 1 is PLUGIN, and any other code gives
 * UNKNOWN instead of an error.
 */
package unnamed;

public enum ComponentType {
    PROVIDER,
    PLUGIN,
    UNKNOWN;

    public static ComponentType fromCode(int i) {
        switch (i) {
            case 0:
                return PROVIDER;
            case 1:
                return PLUGIN;
            default:
                return UNKNOWN;
        }
    }
}
