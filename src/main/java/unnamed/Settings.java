package unnamed;

/**
 * The settings an animated item builder holds.
 */
public interface Settings {
}
