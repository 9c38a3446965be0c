package unnamed;

/**
 * An item an animated item builder binds.
 */
public interface ItemComponent {
}
