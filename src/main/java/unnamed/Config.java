package unnamed;

/**
 * A configuration handed to a builder, which keeps it or passes it on.
 */
public interface Config {
}
