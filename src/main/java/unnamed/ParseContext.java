package unnamed;

/**
 * The context a parse runs in, handed to factories and entity declarations. Written from its
 * callers.
 */
public interface ParseContext {
}
