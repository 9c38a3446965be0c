package unnamed;

/**
 * Something whose run can be tracked, such as a {@link TimedTask}.
 */
public interface Trackable {
}
