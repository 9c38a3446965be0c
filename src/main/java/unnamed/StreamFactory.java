package unnamed;

/**
 * Makes the parsers and generators a mapper reads and writes with.
 */
public class StreamFactory {
    public StreamFactory() {
    }
}
