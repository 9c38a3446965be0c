package unnamed;

/**
 * What a stream factory reads and writes through.
 */
public class Backend {
}
