package unnamed;

/**
 * The context a {@link ResourceLoader2} loads in.
 */
public class LoadContext {
}
