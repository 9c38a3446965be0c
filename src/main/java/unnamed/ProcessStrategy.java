package unnamed;

/**
 * How a processor handles a resource, as chosen from the decode options.
 */
public interface ProcessStrategy {
}
