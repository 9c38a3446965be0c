package unnamed;

/**
 * The shared rendering settings the spans of a document are made with.
 */
public class RequestExecutor {
}
