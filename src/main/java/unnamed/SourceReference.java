package unnamed;

/**
 * Names the input a position belongs to.
 */
public class SourceReference {
}
