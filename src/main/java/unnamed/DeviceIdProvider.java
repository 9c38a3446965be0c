package unnamed;

/**
 * A device-identifier source: {@link #getName()} answers the identifier, or null.
 */
public interface DeviceIdProvider extends NamedToggle {
}
