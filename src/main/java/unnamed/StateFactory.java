package unnamed;

/**
 * Makes the {@link StateHandler} a read starts in. Written from its callers (SaxXmlParser).
 */
public interface StateFactory {
    /** The state under parent; null for the first state of a document. */
    StateHandler createContext(StateHandler parent);
}
